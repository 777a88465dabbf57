/*
 * Tests binding and changing the mobile and mail from account security, reusing
 * AccountSecurityTest's openSecurity and tapRow. Binding a phone is one sequence in bindPhone:
 * phone, captcha, SMS code, then submit. A change first proves the old phone or mail on a change
 * screen, which then starts the bind screen for the new one. In the area test, the picker's result
 * is handed back to the bind screen by hand through Robolectric's shadow. Checks read stored
 * account fields and the stored code request.
 */
package com.Wf.personal;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.Wf.R;
import com.Wf.controller.personal.AccountSecurityActivity;
import com.Wf.controller.usercenter.BindEmailActivity;
import com.Wf.controller.usercenter.BindMobileActivity;
import com.Wf.controller.usercenter.ChangeEmailActivity;
import com.Wf.controller.usercenter.ChangeMobileActivity;
import com.Wf.controller.usercenter.ChoosePhoneArea;
import com.Wf.stub.Store;
import com.Wf.testing.AppTestBase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.Wf.personal.AccountSecurityTest.openSecurity;
import static com.Wf.personal.AccountSecurityTest.tapRow;
import static com.Wf.personal.PersonalSteps.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Bind or change the mobile, bind or change the email; their checks. */
@RunWith(RobolectricTestRunner.class)
public class MobileAndEmailTest extends AppTestBase {

    @After
    public void release() {
        AccountSecurityTest.releaseSecurityScreens();
    }

    /** On the bind screen: phone, captcha, SMS code, bind. */
    private static void bindPhone(BindMobileActivity bind, String phone) {
        // Does not wait for an outcome; callers check the screen started afterwards or the toast.
        type(bind, R.id.et_phone, phone);
        type(bind, R.id.et_captcha, captchaShown());
        tap(bind, R.id.tv_msg_code);
        type(bind, R.id.et_verficat_code, codeSentTo(phone));
        tapText(bind, bind.getString(R.string.bind_submit));
    }

    @Test
    public void anAccountWithoutPhoneBindsOneAndReturnsToSecurity() throws Exception {
        AccountSecurityActivity security = openSecurity("wangwu");
        // wangwu has no phone, so the row leads straight to the bind screen. For zhangsan a popup
        // offers the change option instead.
        tapRow(security, R.id.tv_user_center_phone_num);
        BindMobileActivity bind = launch(waitForStarted(security));
        bindPhone(bind, "13700000003");
        Intent back = waitForStarted(bind);
        // After a successful bind the app returns to the account security screen.
        assertEquals(AccountSecurityActivity.class.getName(), back.getComponent().getClassName());
        waitToast(bind.getString(R.string.auth_info_tip_2));
        assertEquals("13700000003", accountField("wangwu", "mobile"));
    }

    @Test
    public void anAreaPickedOtherThanTheMainlandIsShownAndSentWithTheCodeRequest() throws Exception {
        AccountSecurityActivity security = openSecurity("wangwu");
        tapRow(security, R.id.tv_user_center_phone_num);
        BindMobileActivity bind = launch(waitForStarted(security));
        ((View) bind.findViewById(R.id.tv_global_roaming).getParent()).performClick();
        Intent toAreas = waitForStarted(bind);
        ChoosePhoneArea areas = launch(toAreas);
        ListView list = areas.findViewById(R.id.lv_phone_area_list);
        // Waits until exactly three areas have loaded. Position 1 is then picked.
        waitFor("the areas", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        list.performItemClick(null, 1, 1); // 中国香港
        shadowOf(bind).receiveResult(toAreas, shadowOf(areas).getResultCode(), shadowOf(areas).getResultIntent());
        assertEquals("+852", text(bind, R.id.tv_global_roaming));
        assertEquals("中国香港", text(bind, R.id.tv_country_area));
        type(bind, R.id.et_phone, "91234567");
        type(bind, R.id.et_captcha, captchaShown());
        tap(bind, R.id.tv_msg_code);
        codeSentTo("91234567");
        // The stored code request for this number records the area prefix "+852" under
        // "phoneCode".
        assertEquals("+852", Store.str(code("91234567"), "phoneCode"));
    }

    @Test
    public void theBoundPhoneIsChangedAfterProvingTheOldOne() throws Exception {
        AccountSecurityActivity security = openSecurity("zhangsan");
        tapRow(security, R.id.tv_user_center_phone_num);
        // Chooses the change option from the popup that appears for an account that already has a
        // phone.
        pickFromPopup(security.getString(R.string.account_security_change_phone));
        ChangeMobileActivity change = launch(waitForStarted(security));
        type(change, R.id.et_captcha, captchaShown());
        tap(change, R.id.tv_get_code);
        type(change, R.id.et_verfication_code, codeSentTo("13800000001"));
        // Next step proceeds only after the old phone's code, and starts the bind screen for the
        // new number.
        tapText(change, change.getString(R.string.next_step));
        BindMobileActivity bind = launch(waitForStarted(change));
        bindPhone(bind, "13700000021");
        waitForStarted(bind);
        assertEquals("13700000021", accountField("zhangsan", "mobile"));
    }

    @Test
    public void aBadPhoneOrOneHeldByAnotherAccountIsRefused() throws Exception {
        AccountSecurityActivity security = openSecurity("wangwu");
        tapRow(security, R.id.tv_user_center_phone_num);
        BindMobileActivity bind = launch(waitForStarted(security));
        // A ten-digit number starting with 2 is refused with a dialog before any captcha is
        // needed.
        type(bind, R.id.et_phone, "2370000000");
        tap(bind, R.id.tv_msg_code);
        waitDialog(bind.getString(R.string.auth_info_tip_phone_2));
        type(bind, R.id.et_phone, "13800000002");
        type(bind, R.id.et_captcha, captchaShown());
        tap(bind, R.id.tv_msg_code);
        // 13800000002 belongs to another account, so the code request is refused.
        waitToast("该手机号已被其他账号绑定");
        // wangwu's mobile stays an empty string.
        assertEquals("", accountField("wangwu", "mobile"));
    }

    @Test
    public void theMailIsChangedAfterProvingTheOldOne() throws Exception {
        AccountSecurityActivity security = openSecurity("zhangsan");
        tapRow(security, R.id.tv_user_center_email_num);
        pickFromPopup(security.getString(R.string.account_security_change_mail));
        ChangeEmailActivity change = launch(waitForStarted(security));
        assertEquals("zhangsan@mail.example", text(change, R.id.tv_email));
        tap(change, R.id.tv_get_email_code);
        type(change, R.id.et_email_verfication_code1, codeSentTo("zhangsan@mail.example"));
        tapText(change, change.getString(R.string.next_step));
        BindEmailActivity bind = launch(waitForStarted(change));
        type(bind, R.id.et_email, "zs@corp.example");
        tap(bind, R.id.tv_get_email_code);
        type(bind, R.id.et_email_verfication_code, codeSentTo("zs@corp.example"));
        tapText(bind, bind.getString(R.string.bind_submit));
        waitToast(bind.getString(R.string.auth_info_tip_2));
        assertEquals("zs@corp.example", accountField("zhangsan", "email"));
    }

    @Test
    public void aWrongMailCodeAndABadNewMailAreRefused() throws Exception {
        AccountSecurityActivity security = openSecurity("zhangsan");
        tapRow(security, R.id.tv_user_center_email_num);
        pickFromPopup(security.getString(R.string.account_security_change_mail));
        ChangeEmailActivity change = launch(waitForStarted(security));
        tap(change, R.id.tv_get_email_code);
        String code = codeSentTo("zhangsan@mail.example");
        // Sends a code that differs from the genuine one, then retypes the genuine code to reach
        // the bind screen.
        type(change, R.id.et_email_verfication_code1, code.equals("000000") ? "111111" : "000000");
        tapText(change, change.getString(R.string.next_step));
        waitToast("验证码错误");
        type(change, R.id.et_email_verfication_code1, code);
        tapText(change, change.getString(R.string.next_step));
        BindEmailActivity bind = launch(waitForStarted(change));
        // An address without "@" is refused with a dialog before any code is sent.
        type(bind, R.id.et_email, "zs.corp.example");
        tap(bind, R.id.tv_get_email_code);
        waitDialog(bind.getString(R.string.auth_info_error_email));
        assertEquals("zhangsan@mail.example", accountField("zhangsan", "email"));
    }
}
