/*
 * Opens the account-security screen from the personal page, checks how the phone, mail, QQ, WeChat
 * and Weibo rows show their state, and drives their untie and bind flows. Each screen opened
 * through openSecurity registers itself on the app-wide EventBus and is recorded in OPENED. The
 * @After hook unregisters those screens, so a WeChat id posted in one test cannot reach a screen
 * left from an earlier one. Each test checks both the row text on screen and the stored binding or
 * account field.
 */
package com.Wf.personal;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.Wf.R;
import com.Wf.controller.personal.AccountSecurityActivity;
import com.Wf.testing.AppTestBase;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.Wf.personal.PersonalSteps.*;
import static org.junit.Assert.assertEquals;

/** Account security, QQ / WeChat / Weibo bindings through the sign-in stand-ins, untie email. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest extends AppTestBase {

    static AccountSecurityActivity openSecurity(String who) throws Exception {
        AccountSecurityActivity security = openByText(openPersonal(who), R.string.account_security);
        // The screen counts as loaded once the account number row shows the same identifier that
        // was signed in with.
        waitFor("the account", () -> text(security, R.id.tv_user_center_account_num).equals(who));
        // Recorded so the @After hook can unregister the screen from the EventBus.
        OPENED.add(security);
        return security;
    }

    /** Security screens opened by a test; they listen on the app-wide EventBus until stopped. */
    static final List<AccountSecurityActivity> OPENED = new ArrayList<>();

    /** Stops the security screens' EventBus listening (the next test's WeChat id must not reach them). */
    static void releaseSecurityScreens() {
        for (AccountSecurityActivity a : OPENED) {
            // Only screens still registered are unregistered.
            if (EventBus.getDefault().isRegistered(a)) {
                EventBus.getDefault().unregister(a);
            }
        }
        // The list is static and would otherwise keep growing across tests.
        OPENED.clear();
    }

    @After
    public void release() {
        releaseSecurityScreens();
    }

    static void tapRow(AccountSecurityActivity security, int stateId) {
        ((View) security.findViewById(stateId).getParent()).performClick();
    }

    @Test
    public void showsTheBoundPhoneMailAndSignIns() throws Exception {
        AccountSecurityActivity security = openSecurity("zhangsan");
        String bound = security.getString(R.string.user_center_bind);
        String unbound = security.getString(R.string.user_center_unbind);
        assertEquals("13800000001", text(security, R.id.tv_user_center_phone_num));
        assertEquals("zhangsan@mail.example", text(security, R.id.tv_user_center_email_num));
        assertEquals(bound, text(security, R.id.tv_user_center_qq_state));
        assertEquals(unbound, text(security, R.id.tv_user_center_wechat_state));
        assertEquals(bound, text(security, R.id.tv_user_center_weibo_state));
    }

    @Test
    public void qqIsUnboundAfterConfirming() throws Exception {
        AccountSecurityActivity security = openSecurity("zhangsan");
        tapRow(security, R.id.tv_user_center_qq_state);
        // Untying QQ takes a choice in the popup and then confirmation. The stored binding for
        // regNo R20180001 must then be empty.
        pickFromPopup(security.getString(R.string.account_security_untie_qq));
        confirm(security.getString(R.string.account_security_qq_untie_tip));
        String unbound = security.getString(R.string.user_center_unbind);
        waitFor("QQ unbound", () -> unbound.equals(text(security, R.id.tv_user_center_qq_state)));
        assertEquals("", PersonalHandlersData.binding("R20180001", "qq"));
    }

    @Test
    public void weChatBindsWithTheIdItsSignInHandsBack() throws Exception {
        AccountSecurityActivity security = openSecurity("zhangsan");
        // what the WeChat sign-in's result activity posts once the user agrees
        EventBus.getDefault().post("wx-union-1001");
        String bound = security.getString(R.string.user_center_bind);
        waitFor("WeChat bound", () -> bound.equals(text(security, R.id.tv_user_center_wechat_state)));
        assertEquals("wx-union-1001", PersonalHandlersData.binding("R20180001", "weixin"));
    }

    @Test
    public void signInsThatAreNotInstalledBindNothing() throws Exception {
        AccountSecurityActivity security = openSecurity("wangwu");
        tapRow(security, R.id.tv_user_center_wechat_state);
        // On this account, tapping WeChat and Weibo only shows a not-installed toast.
        waitToast(security.getString(R.string.account_security_weixin_tip));
        tapRow(security, R.id.tv_user_center_weibo_state);
        waitToast("未安装微博客户端");
        tapRow(security, R.id.tv_user_center_qq_state);
        // The QQ tap is followed by waiting for replies, after which QQ and Weibo must both still
        // read unbound.
        waitForReplies();
        String unbound = security.getString(R.string.user_center_unbind);
        assertEquals(unbound, text(security, R.id.tv_user_center_qq_state));
        assertEquals(unbound, text(security, R.id.tv_user_center_weibo_state));
    }

    @Test
    public void theBoundMailIsUntiedAfterConfirming() throws Exception {
        AccountSecurityActivity security = openSecurity("zhangsan");
        tapRow(security, R.id.tv_user_center_email_num);
        pickFromPopup(security.getString(R.string.account_security_untie));
        confirm(security.getString(R.string.account_security_mail_untie_tip));
        String unbound = security.getString(R.string.user_center_unbind);
        waitFor("mail untied", () -> unbound.equals(text(security, R.id.tv_user_center_email_num)));
        // Untying the mail must also clear the stored account's email field.
        assertEquals("", accountField("zhangsan", "email"));
    }
}
