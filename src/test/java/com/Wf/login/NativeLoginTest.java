/*
 * Drives LoginActivity through each of its sign-in outcomes with Robolectric and checks where the
 * flow ends: the next activity started, the UserCenter session and the records kept in Store. Each
 * test opens the screen with openLogin, fills and submits it with signIn or type and tap, then
 * takes the started Intent from waitForStarted and launches that screen itself. Robolectric only
 * records a started activity and does not run it. When a case needs different account data, the
 * stored account is changed before openLogin, as the weak-password test does.
 */
package com.Wf.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.Wf.R;
import com.Wf.common.UserCenter;
import com.Wf.controller.home.HomeActivity;
import com.Wf.controller.login.FindPwdActivity;
import com.Wf.controller.login.LoginActivity;
import com.Wf.controller.login.UserAgreementActivity;
import com.Wf.stub.Store;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native sign-in with account, password and image captcha, and re-accepting a changed
 * agreement. Nothing started from the launcher reaches LoginActivity: its only caller is claims'
 * ApplyActivity, which nothing starts; the tests open it as that caller does.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeLoginTest extends LoginTestSupport {

    /** A page as the WebView would get it from the backend replacement. */
    private static String get(String url) throws IOException {
        // Robolectric's WebView only records the URL it was asked to load, so the page is fetched
        // here with OkHttp to check its content. try-with-resources closes the Response once its
        // body has been read as a string.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void signInWithCaptchaOpensHome() throws Exception {
        LoginActivity login = openLogin();
        // The captcha is typed in lower case and must still be accepted, so the test requires the
        // check to ignore letter case.
        signIn(login, "zhangsan", "Abc@123456", captchaText().toLowerCase());
        Intent next = waitForStarted(login);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(UserCenter.shareInstance().isLogin());
        assertEquals("R20180001", UserCenter.shareInstance().getUserInfo().getRegNo());
        // waitFor polls until a device-binding record for this user exists. Its humbasNo is then
        // read from that same record.
        waitFor("the device binding", () -> Store.find("deviceBindings", "userName", "zhangsan") != null);
        assertEquals("H0001001", Store.str(Store.find("deviceBindings", "userName", "zhangsan"), "humbasNo"));

        HomeActivity home = launch(next);
        GridView menu = home.findViewById(R.id.gv_menu);
        // The menu grid counts as filled once its adapter is set and holds at least one entry.
        waitFor("the home menu", () -> menu.getAdapter() != null && menu.getAdapter().getCount() > 0);
    }

    @Test
    public void wrongCaptchaOrPasswordIsRefused() {
        LoginActivity login = openLogin();
        String shown = captchaText();
        ImageView image = login.findViewById(R.id.edt_login_ver_code_img);
        // The current drawable is kept so a refresh can be seen by identity: the new captcha must
        // be a different drawable object and a BitmapDrawable.
        Drawable shownImage = image.getDrawable();
        // The wrong code always differs from the shown one: "YYYY" if the captcha happens to read
        // "XXXX", otherwise "XXXX".
        signIn(login, "zhangsan", "Abc@123456", "XXXX".equals(shown) ? "YYYY" : "XXXX");
        waitForToast("验证码输入错误");
        assertEquals("", ((TextView) login.findViewById(R.id.edt_login_ver_code)).getText().toString());
        waitFor("a new captcha", () -> image.getDrawable() != shownImage && image.getDrawable() instanceof BitmapDrawable);

        // Second attempt with a fresh captcha but a wrong password. It must leave the session
        // logged out and start no activity.
        type(login, R.id.edt_login_pwd, "Abc@654321");
        type(login, R.id.edt_login_ver_code, captchaText());
        tap(login, R.id.btn_login);
        waitForToast("用户名或密码错误");
        assertFalse(UserCenter.shareInstance().isLogin());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void aWeakPasswordLeadsToItsReset() {
        // The stored account is changed before the screen opens, so the sign-in sees the weak
        // password "abc123". This account must go to FindPwdActivity, not home, and stay logged
        // out.
        account("wangwu").addProperty("password", "abc123");
        LoginActivity login = openLogin();
        signIn(login, "wangwu", "abc123", captchaText());
        Intent next = waitForStarted(login);
        assertEquals(FindPwdActivity.class.getName(), next.getComponent().getClassName());
        FindPwdActivity reset = launch(next);
        assertTrue(texts(reset.getWindow().getDecorView()).contains(reset.getString(R.string.reset_pwd)));
        assertFalse(UserCenter.shareInstance().isLogin());
    }

    @Test
    public void aChangedAgreementIsAcceptedInTabsBeforeHome() throws Exception {
        LoginActivity login = openLogin();
        signIn(login, "lisi", "Abc@123456", captchaText());
        Intent request = waitForStarted(login);
        // This account's agreement must be accepted again, so sign-in stops at
        // UserAgreementActivity and passes the account's humbasNo "H0001002" along.
        assertEquals(UserAgreementActivity.class.getName(), request.getComponent().getClassName());
        assertEquals("H0001002", request.getStringExtra("humbasNo"));

        UserAgreementActivity agreement = launch(request);
        TabLayout tabs = agreement.findViewById(R.id.user_agreement_tablayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("用户协议", tabs.getTabAt(0).getText().toString());
        assertEquals("隐私政策", tabs.getTabAt(1).getText().toString());
        ViewPager pager = agreement.findViewById(R.id.user_agreement_vp);
        assertNotNull(pager.getAdapter());
        // The pager's first child is the WebView of the first tab. The last URL it loaded is
        // fetched with get to check the page title.
        WebView page = (WebView) ((ViewGroup) pager).getChildAt(0);
        assertTrue(get(shadowOf(page).getLastLoadedUrl()).contains("<title>用户服务协议</title>"));
        // The accept button stays disabled until the checkbox is ticked. Accepting must finish the
        // screen with RESULT_OK and store agreementState "1".
        assertFalse(agreement.findViewById(R.id.user_agreement_btn).isEnabled());
        tap(agreement, R.id.user_agreement_cb);
        tap(agreement, R.id.user_agreement_btn);
        waitFor("the agreement accepted", agreement::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(agreement).getResultCode());
        assertEquals("1", Store.str(account("lisi"), "agreementState"));

        // Robolectric does not route the finished screen's result back to LoginActivity, so it is
        // delivered by hand for the same request Intent. HomeActivity is then read without
        // waiting, so the login screen must start it at once.
        shadowOf(login).receiveResult(request, Activity.RESULT_OK, null);
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(UserCenter.shareInstance().isLogin());
        assertNotNull(UserCenter.shareInstance().getUserInfo());
    }
}
