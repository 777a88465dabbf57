/*
 * Robolectric tests of the identity-authentication screen opened from the personal centre,
 * covering the proof of a registered phone or mail that follows it. openAuth waits for the id-type
 * spinner to be ready. submit types the name and id and taps bind. claimStaffRecord confirms the
 * tip dialog and launches the options screen from the intent the authentication screen started.
 * signOutAfterChange confirms the sign-out notice and checks that the sign-in page opens. Outcomes
 * are checked by reading the stored employee and account records, not only the screens.
 */
package com.Wf.personal;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.Wf.R;
import com.Wf.controller.usercenter.AuthEmailActivity;
import com.Wf.controller.usercenter.AuthMobileActivity;
import com.Wf.controller.usercenter.AuthOptionsActivity;
import com.Wf.controller.usercenter.AuthenticationActivity;
import com.Wf.testing.AppTestBase;
import com.Wf.testing.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.Wf.personal.PersonalSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Identity authentication, and the account-type change after proving a registered phone or mail. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationTest extends AppTestBase {

    /**
     * Id number used by the claim and refusal tests. With the name 王五 it leads to the tip that
     * opens the proof options; with 王六 it is refused as a mismatch.
     */
    static final String STAFF_ID = "110101199509090035";

    private static AuthenticationActivity openAuth(String who) throws Exception {
        AuthenticationActivity auth = openByText(openPersonal(who), R.string.personal_authentication);
        // The spinner gets its adapter only once the id types have loaded, so waiting here keeps
        // the test from typing into a form that is still being set up.
        waitFor("the id types", () -> ((Spinner) auth.findViewById(R.id.spinner_type)).getAdapter() != null);
        return auth;
    }

    private static void submit(AuthenticationActivity auth, String name, String id) {
        type(auth, R.id.et_name, name);
        type(auth, R.id.et_id_num, id);
        tap(auth, R.id.btn_bind);
    }

    /** Submits the staff record's id and confirms going to prove it; returns the options screen. */
    private static AuthOptionsActivity claimStaffRecord() throws Exception {
        AuthenticationActivity auth = openAuth("wangwu");
        submit(auth, "王五", STAFF_ID);
        confirm(auth.getString(R.string.auth_info_tip_1_content));
        // waitForStarted gives the intent the authentication screen started after the
        // confirmation, and launch builds the options screen from it, so that screen receives the
        // same extras the app passed.
        return launch(waitForStarted(auth));
    }

    /** The type-change notice asks to sign out; confirming leads to the sign-in page. */
    private static void signOutAfterChange(android.app.Activity screen) {
        confirm(screen.getString(R.string.auth_info_tip_3));
        // The sign-in page is recognised by the started intent's "URL" extra matching
        // SignIn.LOGIN_PAGE.
        assertEquals(SignIn.LOGIN_PAGE, waitForStarted(screen).getStringExtra("URL"));
    }

    @Test
    public void aPersonAuthenticatesTheirOwnRecord() throws Exception {
        AuthenticationActivity auth = openAuth("wangwu");
        assertEquals("王五", text(auth, R.id.et_name));
        assertEquals(View.VISIBLE, auth.findViewById(R.id.btn_bind).getVisibility());
        // This id differs from STAFF_ID, so there is no proof step: a success dialog appears and
        // record R20200003 gets authStatus "1" and the submitted id.
        submit(auth, "王五", "11010119950909001X");
        waitDialog(auth.getString(R.string.auth_info_tip_2_content));
        assertEquals("1", employee("R20200003").get("authStatus").getAsString());
        assertEquals("11010119950909001X", employee("R20200003").get("id").getAsString());
    }

    @Test
    public void anAuthenticatedEmployeeSeesTheFormLocked() throws Exception {
        AuthenticationActivity auth = openAuth("zhangsan");
        assertEquals("110101199001010015", text(auth, R.id.et_id_num));
        // For an already authenticated employee the id is prefilled and the bind button is hidden,
        // so the form cannot be submitted again.
        assertEquals(View.GONE, auth.findViewById(R.id.btn_bind).getVisibility());
    }

    @Test
    public void provingTheRegisteredPhoneMakesTheAccountTheEmployees() throws Exception {
        AuthOptionsActivity options = claimStaffRecord();
        // For this record both proof rows are shown: linearLayout7 for the phone and linearLayout8
        // for the mail.
        assertEquals(View.VISIBLE, options.findViewById(R.id.linearLayout7).getVisibility());
        assertEquals(View.VISIBLE, options.findViewById(R.id.linearLayout8).getVisibility());
        AuthMobileActivity mobile = openById(options, R.id.linearLayout7);
        assertEquals("13900000009", text(mobile, R.id.et_phone));
        // The image captcha must be filled in before the SMS code is requested; captchaShown
        // supplies the value currently displayed.
        type(mobile, R.id.et_captcha, captchaShown());
        tap(mobile, R.id.tv_msg_code);
        type(mobile, R.id.et_verficat_code, codeSentTo("13900000009"));
        tapText(mobile, mobile.getString(R.string.auth_verify));
        signOutAfterChange(mobile);
        // After the change the account points at the staff record R20210009, and signing in with
        // the old password returns a response containing E100009.
        assertEquals("R20210009", accountField("wangwu", "regNo"));
        assertTrue(SignIn.post("wangwu", "Abc@123456").contains("E100009"));
    }

    @Test
    public void provingTheRegisteredMailChangesTheAccountType() throws Exception {
        AuthEmailActivity mail = openById(claimStaffRecord(), R.id.linearLayout8);
        assertEquals("wangwu@corp.example", text(mail, R.id.et_email));
        tap(mail, R.id.tv_get_email_code);
        type(mail, R.id.et_email_verfication_code, codeSentTo("wangwu@corp.example"));
        tapText(mail, mail.getString(R.string.auth_verify));
        signOutAfterChange(mail);
        assertEquals("1", accountField("wangwu", "accountType"));
    }

    @Test
    public void aBadIdNumberAMismatchedNameAndAWrongCodeAreRefused() throws Exception {
        AuthenticationActivity auth = openAuth("wangwu");
        // A ten-character id number is rejected with a dialog.
        submit(auth, "王五", "1101011995");
        waitDialog(auth.getString(R.string.auth_info_tip_id_2));
        submit(auth, "王六", STAFF_ID);
        waitToast("姓名与证件号码不匹配");
        submit(auth, "王五", STAFF_ID);
        confirm(auth.getString(R.string.auth_info_tip_1_content));
        AuthEmailActivity mail = openById(launch(waitForStarted(auth)), R.id.linearLayout8);
        // A code typed before any code was requested is refused with the get-code prompt.
        type(mail, R.id.et_email_verfication_code, "123456");
        tapText(mail, mail.getString(R.string.auth_verify));
        waitToast(mail.getString(R.string.get_vcode));
        tap(mail, R.id.tv_get_email_code);
        String code = codeSentTo("wangwu@corp.example");
        // Picks a code that is guaranteed to differ from the one sent: "000000", or "111111" when
        // the sent code is itself "000000".
        type(mail, R.id.et_email_verfication_code, code.equals("000000") ? "111111" : "000000");
        tapText(mail, mail.getString(R.string.auth_verify));
        waitToast("验证码错误");
        // After every refusal the account still points at the person's own record.
        assertEquals("R20200003", accountField("wangwu", "regNo"));
    }
}
