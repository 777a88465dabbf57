package com.Wf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.Wf.base.WebViewActivity;
import com.Wf.controller.home.HomeActivity;
import com.Wf.controller.news.NewsContentActivity;
import com.Wf.controller.personal.PersonalActivity;
import com.Wf.stub.Store;
import com.Wf.testing.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's own controls, the changed-agreement dialog and the portalapp:// link. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {

    @Test
    public void headIconRemindAndMoreOpenTheirScreens() throws Exception {
        HomeActivity home = signInToHome("zhangsan");
        home.findViewById(R.id.url_iv_head).performClick();
        // getNextStartedActivity removes the intent it returns, so each assertion sees only the
        // start caused by the click just before it.
        assertEquals(PersonalActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.rl_remind).performClick();
        assertEquals(NewsContentActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.ib_more).performClick();
        Intent ai = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), ai.getComponent().getClassName());
        // The URL must end with the AI client id and the session token from HttpUtils.TOKEN, in
        // that order, as the query's last parameters.
        assertTrue(ai.getStringExtra("URL").endsWith("clientId=customerServiceAI&token=" + com.Wf.service.HttpUtils.TOKEN));
    }

    @Test
    public void aChangedAgreementIsAcceptedOnTheServer() throws Exception {
        signInToHome("lisi");
        // The dialog appears after sign-in, so the test waits for a shown dialog that has the
        // agree button.
        waitFor("the agreement dialog", () -> shownDialogWith(R.id.dialog_agree_btn) != null);
        Dialog agreement = shownDialogWith(R.id.dialog_agree_btn);
        agreement.findViewById(R.id.dialog_agree_btn).performClick();
        // Checks the backend stub's stored account, not the app's own state, so this passes only
        // after the acceptance request has reached the server and set agreementState to 1.
        waitFor("the server to record it", () -> "1".equals(Store.str(Store.find("accounts", "loginName", "lisi"), "agreementState")));
        assertFalse(agreement.isShowing());
    }

    @Test
    public void backTwiceExitsAndAPortalappLinkOpensItsPage() throws Exception {
        HomeActivity home = signInToHome("zhangsan");
        // The first back press is consumed, returning true, without finishing.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(home.isFinishing());
        // A second back press then finishes the activity.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("portalapp://https://mp.portal.example/news/1.html"));
        // Non-null only if the manifest declares a filter that matches the portalapp scheme.
        assertNotNull(home.getPackageManager().resolveActivity(link, 0));
        // setClassName makes the intent explicit, so it is delivered to HomeActivity, which was
        // just shown to be a target of such links.
        HomeActivity opened = launch(link.setClassName(home, HomeActivity.class.getName()));
        Intent page = shadowOf(opened).getNextStartedActivity();
        assertEquals("https://mp.portal.example/news/1.html", page.getStringExtra("URL"));
    }
}
