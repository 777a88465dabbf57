/*
 * Tests the change-password screen reached from account security. openChangePwd opens the screen
 * for zhangsan and checks the phone shown. askCode types the displayed captcha, requests the SMS
 * code and returns it. submit types the code and both new passwords and taps OK. Results are
 * checked through sign-in responses and the stored password.
 */
package com.Wf.personal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.Wf.R;
import com.Wf.controller.personal.AccountSecurityActivity;
import com.Wf.controller.usercenter.ChangePwdActivity;
import com.Wf.testing.AppTestBase;
import com.Wf.testing.SignIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.Wf.personal.PersonalSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Change the password with an image captcha and an SMS code; the screen's checks. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest extends AppTestBase {

    @After
    public void release() {
        // JUnit runs this after every test, including failed ones, releasing the screens that
        // AccountSecurityTest's helpers opened.
        AccountSecurityTest.releaseSecurityScreens();
    }

    private static ChangePwdActivity openChangePwd() throws Exception {
        AccountSecurityActivity security = AccountSecurityTest.openSecurity("zhangsan");
        ChangePwdActivity pwd = openById(security, R.id.account_cpwd);
        assertEquals("13800000001", text(pwd, R.id.tv_phone));
        return pwd;
    }

    /** Types the captcha shown and asks for the SMS code; returns the code sent. */
    private static String askCode(ChangePwdActivity pwd) {
        type(pwd, R.id.et_captcha, captchaShown());
        tap(pwd, R.id.tv_msg_code);
        return codeSentTo("13800000001");
    }

    private static void submit(ChangePwdActivity pwd, String code, String newPwd, String again) {
        type(pwd, R.id.et_verficat_code, code);
        type(pwd, R.id.etd_new_pwd, newPwd);
        type(pwd, R.id.etd_verify_pwd, again);
        tapText(pwd, pwd.getString(R.string.button_ok));
    }

    @Test
    public void theNewPasswordSignsInAndTheOldOneNoLonger() throws Exception {
        ChangePwdActivity pwd = openChangePwd();
        submit(pwd, askCode(pwd), "NewPass2024", "NewPass2024");
        // The success notice is found as Robolectric's latest alert dialog, which must both exist
        // and be showing before its button is pressed.
        waitFor("the success notice", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = waitForStarted(pwd);
        assertEquals(SignIn.LOGIN_PAGE, next.getStringExtra("URL"));
        // The new password signs in with resultCode "1", while the old one now gets "0".
        assertTrue(SignIn.post("zhangsan", "NewPass2024").contains("\"resultCode\":\"1\""));
        assertTrue(SignIn.post("zhangsan", "Abc@123456").contains("\"resultCode\":\"0\""));
    }

    @Test
    public void passwordsThatDoNotMatchOrAreWeakAreRefusedBeforeSending() throws Exception {
        ChangePwdActivity pwd = openChangePwd();
        String code = askCode(pwd);
        // The same code serves both refused attempts: first a mismatched confirmation, then an
        // all-digit password rejected by the format rule. The stored password stays unchanged.
        submit(pwd, code, "NewPass2024", "NewPass2025");
        waitTip(pwd, pwd.getString(R.string.dig_pwdshouldsame));
        submit(pwd, code, "12345678", "12345678");
        waitTip(pwd, pwd.getString(R.string.dig_write_pwd_format));
        assertEquals("Abc@123456", accountField("zhangsan", "password"));
    }

    @Test
    public void aWrongCaptchaAWrongCodeAndAnExpiredCodeAreRefused() throws Exception {
        ChangePwdActivity pwd = openChangePwd();
        // A captcha is displayed first, so the wrong value typed next is checked against a real
        // captcha.
        captchaShown();
        type(pwd, R.id.et_captcha, "????");
        tap(pwd, R.id.tv_msg_code);
        waitToast("图形验证码错误");
        // Tapping the captcha image comes before asking again; askCode then reads whichever
        // captcha is currently shown.
        tap(pwd, R.id.iv_captcha);
        String code = askCode(pwd);
        // Sends a code that differs from the genuine one. The genuine code is then refused after
        // expireCodes.
        submit(pwd, code.equals("000000") ? "111111" : "000000", "NewPass2024", "NewPass2024");
        waitToast("验证码错误");
        expireCodes();
        submit(pwd, code, "NewPass2024", "NewPass2024");
        waitToast("验证码已过期，请重新获取");
        assertEquals("Abc@123456", accountField("zhangsan", "password"));
    }
}
