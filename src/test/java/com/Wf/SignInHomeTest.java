/*
 * Checks sign-in through the sign-in page's script bridge and the home menu built from the
 * backend's reply. It also checks that a wrong password leaves the user signed out, that a menu
 * entry starts its screen by an action string, and that an expired session sends the user back to
 * the sign-in page. The backend stub's data fixes the expected menu size and entries.
 */
package com.Wf;

import android.content.Intent;
import android.widget.GridView;

import com.Wf.base.WebViewActivity;
import com.Wf.common.UserCenter;
import com.Wf.controller.home.HomeActivity;
import com.Wf.stub.Sessions;
import com.solvotec.entity.common.HomeMenuEntity;
import com.Wf.testing.AppTestBase;
import com.Wf.testing.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web sign-in through the app's bridge, the home menu from the backend, and session expiry. */
@RunWith(RobolectricTestRunner.class)
public class SignInHomeTest extends AppTestBase {

    /**
     * Both an intent action and the url of a home menu entry, kept as a string because the test
     * never refers to the activity class itself.
     */
    private static final String SFMENU = "com.Wf.controller.security.SFMenuActivity";

    private static HomeMenuEntity.ResultDataBean.HomeItemBean menuItem(GridView menu, int position) {
        // The adapter's items are the backend's menu entries, so the cast holds only while the
        // grid is filled from HomeMenuEntity data.
        return (HomeMenuEntity.ResultDataBean.HomeItemBean) menu.getAdapter().getItem(position);
    }

    @Test
    public void signInThroughTheBridgeShowsTheHomeMenu() throws Exception {
        HomeActivity home = signInToHome("zhangsan");
        assertTrue(UserCenter.shareInstance().isLogin());
        GridView menu = home.findViewById(R.id.gv_menu);
        // Sixteen entries come back for this account, and the entry at position 2, the third,
        // carries the SFMENU url.
        assertEquals(16, menu.getAdapter().getCount());
        assertEquals(SFMENU, menuItem(menu, 2).url);
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        WebViewActivity page = SignIn.openPage();
        // Calls the bridge method the page would call, with a sign-in posted using the wrong
        // password.
        SignIn.bridge(page).loginSuccess(SignIn.post("zhangsan", "wrong-password"));
        waitFor("nothing", () -> true);
        // No activity is started, so the app stays on the sign-in page.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(UserCenter.shareInstance().isLogin());
    }

    @Test
    public void aMenuEntryOpensItsScreenByAction() throws Exception {
        HomeActivity home = signInToHome("zhangsan");
        Intent started = tapMenu(home, SFMENU);
        assertEquals(SFMENU, started.getAction());
        // Resolving the action proves the manifest declares a filter for it, so an entry's url
        // works as a screen's address.
        assertNotNull(home.getPackageManager().resolveActivity(started, 0));
    }

    @Test
    public void anExpiredSessionLeadsBackToSignIn() throws Exception {
        WebViewActivity page = SignIn.as("zhangsan", "Abc@123456");
        Intent home = waitForStarted(page);
        // Sessions expire after sign-in but before home is created, so home's first requests meet
        // an expired session.
        Sessions.expireAllSessions();
        HomeActivity activity = launch(home);
        Intent next = waitForStarted(activity);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // Home answers by starting the web page again, with the same LOGIN_PAGE address the guide
        // uses.
        assertEquals(SignIn.LOGIN_PAGE, next.getStringExtra("URL"));
    }
}
