/*
 * Covers password recovery from the sign-in screen: openFindPwd follows its link to
 * FindPwdActivity, and smsStep submits an ID number there to reach FindPwdMsgActivity. The SMS
 * path reads the code from the message recorded in sentMessages, sets a new password, and uses
 * SignIn.post to show that the new password is accepted and the old one refused. The email path
 * reads the mailed password and signs in with it. The refusal cases check toasts or tips, and that
 * the stored password and started screens stay unchanged.
 */
package com.Wf.login;

import android.content.Intent;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.WebViewActivity;
import com.Wf.controller.login.FindPwdActivity;
import com.Wf.controller.login.FindPwdMsgActivity;
import com.Wf.controller.login.FindPwdSuccessActivity;
import com.Wf.controller.login.LoginActivity;
import com.Wf.stub.Store;
import com.Wf.testing.SignIn;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A forgotten password, found by ID number, reset through an SMS code or a mailed password. */
@RunWith(RobolectricTestRunner.class)
public class FindPwdTest extends LoginTestSupport {

    /**
     * ID number of the zhangsan account, whose SMS and mail go to the phone and address the tests
     * look up.
     */
    private static final String ZHANGSAN_ID = "110101199001010015";

    /** From the sign-in screen's link to the ID step. */
    private static FindPwdActivity openFindPwd() {
        LoginActivity login = openLogin();
        tap(login, R.id.btn_find_pwd);
        Intent next = waitForStarted(login);
        assertEquals(FindPwdActivity.class.getName(), next.getComponent().getClassName());
        return launch(next);
    }

    /**
     * Submits the ID on the default SMS choice and launches the message step; the email test taps
     * emailc instead.
     */
    private static FindPwdMsgActivity smsStep(String id) {
        FindPwdActivity byId = openFindPwd();
        type(byId, R.id.edt_card_no, id);
        tap(byId, R.id.btn_next);
        Intent next = waitForStarted(byId);
        assertEquals(FindPwdMsgActivity.class.getName(), next.getComponent().getClassName());
        return launch(next);
    }

    private static void enter(FindPwdMsgActivity screen, String code, String pwd, String again) {
        type(screen, R.id.edt_codes, code);
        type(screen, R.id.edt_vef_pwd, pwd);
        type(screen, R.id.edt_sure_pwd, again);
        tap(screen, R.id.btn_register);
    }

    @Test
    public void resetBySmsCodeThenSignInWithTheNewPassword() throws Exception {
        FindPwdMsgActivity screen = smsStep(ZHANGSAN_ID);
        tap(screen, R.id.btn_send);
        // The SMS is recorded asynchronously, and waitForReplies is awaited before the code is
        // read and typed.
        waitFor("the SMS", () -> lastMessage("sms", "13800000001") != null);
        waitForReplies();
        JsonObject sms = lastMessage("sms", "13800000001");
        // The message text contains the code stored with it, so the typed code is the one a user
        // would read.
        assertTrue(Store.str(sms, "text").contains(Store.str(sms, "code")));

        enter(screen, Store.str(sms, "code"), "Xyz@987654", "Xyz@987654");
        waitForToast("密码重置成功，请重新登录");
        Intent next = waitForStarted(screen);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // A successful reset opens the web login page, not the native sign-in screen.
        assertEquals(SignIn.LOGIN_PAGE, next.getStringExtra("URL"));
        // SignIn.post returns the raw reply. resultCode 1 for the new password and 0 for the old
        // one show that the reset replaced it.
        assertTrue(SignIn.post("zhangsan", "Xyz@987654").contains("\"resultCode\":\"1\""));
        assertTrue(SignIn.post("zhangsan", "Abc@123456").contains("\"resultCode\":\"0\""));
    }

    @Test
    public void resetByEmailMailsANewPassword() throws Exception {
        FindPwdActivity byId = openFindPwd();
        tap(byId, R.id.emailc);
        type(byId, R.id.edt_card_no, ZHANGSAN_ID);
        tap(byId, R.id.btn_next);
        Intent next = waitForStarted(byId);
        assertEquals(FindPwdSuccessActivity.class.getName(), next.getComponent().getClassName());
        FindPwdSuccessActivity done = launch(next);
        // The address is shown masked, keeping its first two characters and the domain.
        assertEquals("zh****@mail.example", ((TextView) done.findViewById(R.id.tv_email)).getText().toString());

        JsonObject mail = lastMessage("email", "zhangsan@mail.example");
        assertNotNull(mail);
        // The regex keeps the word characters between 新密码： and 。 in the mail text as the new
        // password.
        String password = Store.str(mail, "text").replaceAll(".*新密码：(\\w+)。.*", "$1");
        WebViewActivity page = SignIn.as("zhangsan", password);
        waitForStarted(page);
    }

    @Test
    public void theNewPasswordScreenRefusesAWrongCodeAndMismatchedPasswords() {
        FindPwdMsgActivity screen = smsStep(ZHANGSAN_ID);
        tap(screen, R.id.btn_send);
        waitFor("the SMS", () -> lastMessage("sms", "13800000001") != null);
        waitForReplies();
        String code = Store.str(lastMessage("sms", "13800000001"), "code");

        enter(screen, code, "Xyz@987654", "Xyz@987655");
        waitForToast("两次输入的密码不一致");
        // The wrong code is always six digits that differ from the real one, even when the real
        // code is 000000.
        enter(screen, code.equals("000000") ? "111111" : "000000", "Xyz@987654", "Xyz@987654");
        waitForToast("验证码错误");
        // A correct code with a weak password fails the format rule. After all three refusals no
        // screen has started and the password is unchanged.
        enter(screen, code, "short1", "short1");
        waitForToast(screen.getString(R.string.dig_write_pwd_format));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("Abc@123456", Store.str(account("zhangsan"), "password"));
    }

    @Test
    public void anIdWithoutAnAccountIsRefused() {
        FindPwdActivity byId = openFindPwd();
        // An ID with no account gets the findpwd_3 tip on the SMS path, and a separate tip after
        // switching to email. No screen starts.
        type(byId, R.id.edt_card_no, "31010419930303123X");
        tap(byId, R.id.btn_next);
        waitForTip(byId, byId.getString(R.string.findpwd_3));
        tap(byId, R.id.emailc);
        tap(byId, R.id.btn_next);
        waitForTip(byId, "该证件号尚未注册");
        assertNull(shadowOf(byId).getNextStartedActivity());
    }
}
