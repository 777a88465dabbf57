/*
 * Checks the start from the launcher. The device agreement dialog comes first: declining finishes
 * the app, and agreeing leads to the guide and from there to the sign-in page. The test also
 * covers the error layout shown when the backend is down, whose retry button continues the start
 * once the backend is back. Each test builds MainActivity through create, start and resume, then
 * works through the dialog found by latestDialog.
 */
package com.Wf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.Wf.base.WebViewActivity;
import com.Wf.common.UserCenter;
import com.Wf.controller.GuideActivity;
import com.Wf.controller.MainActivity;
import com.Wf.stub.BackendStub;
import com.Wf.testing.AppTestBase;
import com.Wf.testing.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start from the launcher: device agreement, notice and version check, next screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    @Test
    public void agreementAcceptedThenNoticeAnsweredOpensGuideThenSignIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog agreement = latestDialog();
        assertTrue(agreement.isShowing());
        // Accepting lets the start continue with the backend requests, and the next started
        // activity is the guide.
        agreement.findViewById(R.id.dialog_agree_btn).performClick();

        Intent next = waitForStarted(main);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity finishes itself after starting the guide, so back from the guide does not
        // return to it.
        assertTrue(main.isFinishing());

        GuideActivity guide = launch(next);
        ((ViewPager) guide.findViewById(R.id.vp_guide)).setCurrentItem(2);
        guide.findViewById(R.id.btn_enter).performClick();
        Intent signIn = shadowOf(guide).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), signIn.getComponent().getClassName());
        assertEquals(SignIn.LOGIN_PAGE, signIn.getStringExtra("URL"));
        // After entering from the guide, isShowGuide is false, so later starts skip the guide.
        assertFalse(UserCenter.shareInstance().isShowGuide());
    }

    @Test
    public void agreementDeclinedExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        latestDialog().findViewById(R.id.dialog_disagree_btn).performClick();
        assertTrue(main.isFinishing());
        // Nothing was started, so declining only finishes.
        assertFalse(shadowOf(main).getNextStartedActivity() != null);
    }

    @Test
    public void noticeFailingShowsErrorLayoutWhoseRetryWorks() {
        // With the backend stopped, the requests after agreeing fail and the error layout is shown
        // instead of the next screen.
        BackendStub.stop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        latestDialog().findViewById(R.id.dialog_agree_btn).performClick();
        View error = main.findViewById(R.id.home_error_reload);
        // The view is looked up once, and the condition reads its visibility again on each check.
        waitFor("the error layout", () -> error.getVisibility() == View.VISIBLE);

        BackendStub.start();
        // Only the retry button brings the start back. Restarting the backend alone does not,
        // because the test needs a click before the guide is started.
        main.findViewById(R.id.error_reload).performClick();
        Intent next = waitForStarted(main);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
    }
}
