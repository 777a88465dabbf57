/*
 * Exercises RegisterActivity in its email and mobile modes, from the sign-in screen's register
 * button to a first sign-in with the new account. The register button is tapped twice. The first
 * tap sends a request and waits for its progress dialog to close (tapRegister). The second tap
 * moves on to RegisterResultActivity or, in mobile mode, to MobileVerActivity for the SMS code.
 * Mail and SMS sent to the registrant are read back with lastMessage. The new accounts are checked
 * in Store by regNo before SignIn.as signs in with them.
 */
package com.Wf.login;

import android.content.Intent;

import com.Wf.R;
import com.Wf.base.WebViewActivity;
import com.Wf.controller.login.LoginActivity;
import com.Wf.controller.login.register.MobileVerActivity;
import com.Wf.controller.login.register.RegisterActivity;
import com.Wf.controller.login.register.RegisterResultActivity;
import com.Wf.stub.Store;
import com.Wf.testing.SignIn;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Registration by email or by mobile with SMS activation; the new account then signs in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends LoginTestSupport {

    /**
     * Card numbers typed into the card-number field by fill, one per registrant.
     */
    private static final String ZHAOLIU_ID = "31010419930303123X";
    private static final String SUNQI_ID = "320502199404042342";

    /** From the sign-in screen's link: registration by email. */
    private static RegisterActivity openByEmail() {
        LoginActivity login = openLogin();
        // The sign-in screen's register button must lead to RegisterActivity, which opens in email
        // mode.
        tap(login, R.id.btn_register);
        Intent next = waitForStarted(login);
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        return launch(next);
    }

    /** The email screen's switch to registration by mobile. */
    private static RegisterActivity openByMobile() {
        RegisterActivity byEmail = openByEmail();
        tap(byEmail, R.id.register_btn_mobile);
        Intent next = waitForStarted(byEmail);
        // regType 1 marks mobile mode. getIntExtra returns the default 0 when the extra is absent,
        // so an Intent without it fails here.
        assertEquals(1, next.getIntExtra("regType", 0));
        return launch(next);
    }

    private static void fill(RegisterActivity screen, String name, String id) {
        type(screen, R.id.edt_name, name);
        type(screen, R.id.edt_card_no, id);
    }

    /** Taps register and waits for the request it sends to come back (its progress dialog closes). */
    private static void tapRegister(RegisterActivity screen) {
        tap(screen, R.id.btn_register);
        // The reply counts as arrived once the most recent dialog exists and is no longer showing.
        // Until the request's dialog appears, latestDialog is null and the wait keeps polling.
        waitFor("the reply", () -> latestDialog() != null && !latestDialog().isShowing());
    }

    @Test
    public void registerByEmailThenSignInWithTheMailedPassword() throws Exception {
        RegisterActivity screen = openByEmail();
        fill(screen, "赵六", ZHAOLIU_ID);
        type(screen, R.id.edt_email, "zhaoliu@mail.example");
        // The agreement checkbox is ticked before register, as the request requires.
        tap(screen, R.id.card_id_cb_agreement);
        tapRegister(screen);
        // After the first round trip the email field is locked. The second tap then goes on to the
        // result screen.
        assertFalse(screen.findViewById(R.id.edt_email).isEnabled());
        tap(screen, R.id.btn_register);
        Intent next = waitForStarted(screen);
        assertEquals(RegisterResultActivity.class.getName(), next.getComponent().getClassName());
        RegisterResultActivity result = launch(next);
        tap(result, R.id.reg_result_btn);
        // The result screen's button opens the web sign-in page, which is identified by its URL
        // extra.
        assertEquals(SignIn.LOGIN_PAGE, waitForStarted(result).getStringExtra("URL"));

        JsonObject mail = lastMessage("email", "zhaoliu@mail.example");
        // The initial password is cut out of the mail text. replaceAll keeps only the word
        // characters between the label ending in the full-width colon and the following full stop.
        // For example, a text containing that label followed by Ab12cd and a full stop gives
        // "Ab12cd".
        String password = Store.str(mail, "text").replaceAll(".*初始密码：(\\w+)。.*", "$1");
        // The account is keyed by its email and must receive regNo R20210004.
        assertEquals("R20210004", Store.str(account("zhaoliu@mail.example"), "regNo"));
        WebViewActivity page = SignIn.as("zhaoliu@mail.example", password);
        waitForStarted(page);
    }

    @Test
    public void registerByMobileAndActivateWithTheSmsCode() throws Exception {
        RegisterActivity screen = openByMobile();
        fill(screen, "孙七", SUNQI_ID);
        type(screen, R.id.edt_mobile, "13900000005");
        tap(screen, R.id.mobile_cb_agreement);
        tapRegister(screen);
        // The number is typed again before the second tap. The tap must open MobileVerActivity
        // carrying the new account's humbasNo.
        type(screen, R.id.edt_mobile, "13900000005");
        tap(screen, R.id.btn_register);
        Intent next = waitForStarted(screen);
        assertEquals(MobileVerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("H0001005", next.getStringExtra("humbasNo"));
        MobileVerActivity verify = launch(next);

        // The SMS code is read from the last message sent to the number and submitted with a
        // matching password pair.
        String code = Store.str(lastMessage("sms", "13900000005"), "code");
        type(verify, R.id.edt_codes, code);
        type(verify, R.id.edt_pwd, "Sun@20240404");
        type(verify, R.id.edt_vef_pwd, "Sun@20240404");
        tap(verify, R.id.btn_register);
        Intent done = waitForStarted(verify);
        assertEquals(RegisterResultActivity.class.getName(), done.getComponent().getClassName());

        assertEquals("R20210005", Store.str(account("13900000005"), "regNo"));
        WebViewActivity page = SignIn.as("13900000005", "Sun@20240404");
        waitForStarted(page);
    }

    @Test
    public void aMalformedEmailOrMobileIsRefusedOnTheScreen() {
        RegisterActivity byEmail = openByEmail();
        fill(byEmail, "孙七", SUNQI_ID);
        type(byEmail, R.id.edt_email, "sunqi@mail");
        tap(byEmail, R.id.card_id_cb_agreement);
        tap(byEmail, R.id.btn_register);
        // Malformed input is refused on the screen itself. The tip shows, latestDialog stays null
        // so no request was sent, and no activity starts.
        waitForTip(byEmail, "请输入正确的邮箱");

        tap(byEmail, R.id.register_btn_mobile);
        RegisterActivity byMobile = launch(waitForStarted(byEmail));
        fill(byMobile, "孙七", SUNQI_ID);
        type(byMobile, R.id.edt_mobile, "1390000");
        tap(byMobile, R.id.mobile_cb_agreement);
        tap(byMobile, R.id.btn_register);
        waitForTip(byMobile, "请输入正确的手机号");
        assertNull(latestDialog());
        assertNull(shadowOf(byMobile).getNextStartedActivity());
    }

    @Test
    public void aMobileAlreadyHeldOrAWrongCodeOrMismatchedPasswordsAreRefused() {
        RegisterActivity screen = openByMobile();
        fill(screen, "孙七", SUNQI_ID);
        // 13800000001 already belongs to an existing account, so the second step is refused with a
        // tip and no SMS is sent to that number.
        type(screen, R.id.edt_mobile, "13800000001");
        tap(screen, R.id.mobile_cb_agreement);
        tapRegister(screen);
        type(screen, R.id.edt_mobile, "13800000001");
        tap(screen, R.id.btn_register);
        waitForTip(screen, "该手机号已被注册");
        assertNull(lastMessage("sms", "13800000001"));

        // The same screen then continues with a free number and reaches MobileVerActivity.
        type(screen, R.id.edt_mobile, "13900000005");
        tap(screen, R.id.btn_register);
        MobileVerActivity verify = launch(waitForStarted(screen));
        String code = Store.str(lastMessage("sms", "13900000005"), "code");
        // The wrong code always differs from the sent one: "111111" if the real code is "000000",
        // otherwise "000000".
        type(verify, R.id.edt_codes, code.equals("000000") ? "111111" : "000000");
        type(verify, R.id.edt_pwd, "Sun@20240404");
        type(verify, R.id.edt_vef_pwd, "Sun@20240404");
        tap(verify, R.id.btn_register);
        waitForTip(verify, "验证码错误");
        type(verify, R.id.edt_codes, code);
        // With the right code but a confirmation password that differs in its last character, the
        // screen refuses again. No account may exist for the number afterwards.
        type(verify, R.id.edt_vef_pwd, "Sun@20240405");
        tap(verify, R.id.btn_register);
        waitForTip(verify, "两次输入的密码不一致");
        assertNull(account("13900000005"));
        assertNull(shadowOf(verify).getNextStartedActivity());
    }
}
