/*
 * Tests the basic-info list and its three editors: text, selection and mobile. A row is found by
 * matching an InfoItem's title to a string resource, not by its position. Each edit follows the
 * same path: tapRow clicks the row and returns the intent the info screen started, launch builds
 * the editor from that intent, and returnTo waits for the editor to finish and passes its result
 * code and intent back to the info screen through Robolectric's shadow. Assertions then read the
 * row's value and the stored employee or account record.
 */
package com.Wf.personal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.Wf.R;
import com.Wf.controller.personal.InfoActivity;
import com.Wf.controller.personal.common.MobileEditActivity;
import com.Wf.controller.personal.common.SelEditActivity;
import com.Wf.controller.personal.common.TextEditActivity;
import com.Wf.testing.AppTestBase;
import com.solvotec.entity.personal.InfoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.Wf.personal.PersonalSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** View and edit basic info (InfoActivity -> TextEdit / SelEdit / MobileEdit), with the editors' checks. */
@RunWith(RobolectricTestRunner.class)
public class BasicInfoTest extends AppTestBase {

    /**
     * Scans the adapter linearly and returns the first row whose title matches. If no row matches
     * it throws an AssertionError naming the string, so a missing row fails the test with a
     * readable message.
     */
    private static int row(InfoActivity info, int title) {
        ListView list = info.findViewById(R.id.info_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (info.getString(title).equals(((InfoItem) list.getAdapter().getItem(i)).getTitle())) {
                return i;
            }
        }
        throw new AssertionError("no row " + info.getString(title));
    }

    private static String value(InfoActivity info, int title) {
        ListView list = info.findViewById(R.id.info_list);
        // getOldValue is the value the row currently shows, so after an edit it reflects whatever
        // the info screen reloaded.
        return ((InfoItem) list.getAdapter().getItem(row(info, title))).getOldValue();
    }

    /** Taps the row; returns the started editor and the intent it was started with. */
    private static Intent tapRow(InfoActivity info, int title) {
        ListView list = info.findViewById(R.id.info_list);
        int i = row(info, title);
        // The click uses a null view, with the row index as both the position and the id.
        list.performItemClick(null, i, i);
        return waitForStarted(info);
    }

    /** The editor finished with a result: hands it back to the info screen, as the system does. */
    private static void returnTo(InfoActivity info, Intent request, Activity editor) {
        // The result code and intent are read only once the editor is finishing, which is when the
        // editor has already set its result.
        waitFor("the editor to finish", editor::isFinishing);
        // Passing the original request intent lets the info screen's result handler match the
        // request it made.
        shadowOf(info).receiveResult(request, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    private static InfoActivity openInfo(String who) throws Exception {
        InfoActivity info = openByText(openPersonal(who), R.string.personal_basic_info);
        // Rows appear only after loading. Waiting for a non-empty adapter keeps row() from
        // throwing before the data arrives.
        waitFor("the info rows", () -> ((ListView) info.findViewById(R.id.info_list)).getAdapter().getCount() > 0);
        return info;
    }

    @Test
    public void anEditedPostCodeIsSavedAndShownOnTheNextRead() throws Exception {
        InfoActivity info = openInfo("zhangsan");
        // The post code starts at 200120; after the edit both the row and the employee record's
        // "zip" field read 200135.
        assertEquals("200120", value(info, R.string.business_post_code));
        Intent request = tapRow(info, R.string.business_post_code);
        TextEditActivity edit = launch(request);
        type(edit, R.id.edt_common, "200135");
        tap(edit, R.id.icon_right);
        returnTo(info, request, edit);
        waitFor("the new post code", () -> "200135".equals(value(info, R.string.business_post_code)));
        assertEquals("200135", employee("R20180001").get("zip").getAsString());
    }

    @Test
    public void anEditedAddressIsShownInTheAddressRow() throws Exception {
        InfoActivity info = openInfo("zhangsan");
        Intent request = tapRow(info, R.string.address_list_item_02);
        TextEditActivity edit = launch(request);
        type(edit, R.id.edt_common, "上海市静安区新路8号");
        tap(edit, R.id.icon_right);
        returnTo(info, request, edit);
        waitFor("the new address", () -> "上海市静安区新路8号".equals(value(info, R.string.address_list_item_02)));
    }

    @Test
    public void textEditRefusesABadEmailOrPostCode() throws Exception {
        InfoActivity info = openInfo("zhangsan");
        TextEditActivity mail = launch(tapRow(info, R.string.email));
        type(mail, R.id.edt_common, "zhangsan.mail.example");
        tap(mail, R.id.icon_right);
        // The editor's error tip is the field's title followed by 格式输入错误.
        waitTip(mail, mail.getString(R.string.email) + "格式输入错误");
        TextEditActivity zip = launch(tapRow(info, R.string.business_post_code));
        // "99" is too short to be a post code, so it is refused.
        type(zip, R.id.edt_common, "99");
        tap(zip, R.id.icon_right);
        waitTip(zip, zip.getString(R.string.business_post_code) + "格式输入错误");
        // Lets pending replies arrive, so the unchanged email is not just a save that has yet to
        // land.
        waitForReplies();
        assertEquals("zhangsan@mail.example", accountField("zhangsan", "email"));
    }

    @Test
    public void aChosenSexIsSaved() throws Exception {
        InfoActivity info = openInfo("zhangsan");
        assertEquals(info.getString(R.string.male), value(info, R.string.sex));
        Intent request = tapRow(info, R.string.sex);
        SelEditActivity sel = launch(request);
        ((View) sel.findViewById(R.id.tv_girl).getParent()).performClick();
        tap(sel, R.id.icon_right);
        returnTo(info, request, sel);
        waitFor("the new sex", () -> info.getString(R.string.female).equals(value(info, R.string.sex)));
        // Female is stored as sex code "2".
        assertEquals("2", employee("R20180001").get("sex").getAsString());
    }

    @Test
    public void aSexConfirmedWithoutATapIsSavedAsItsCode() throws Exception {
        InfoActivity info = openInfo("zhangsan");
        Intent request = tapRow(info, R.string.sex);
        SelEditActivity sel = launch(request);
        // Confirming without picking anything keeps the current value: the record stores code "1"
        // and the row still shows the male text.
        tap(sel, R.id.icon_right);
        returnTo(info, request, sel);
        waitForReplies();
        assertEquals("1", employee("R20180001").get("sex").getAsString());
        assertEquals(info.getString(R.string.male), value(info, R.string.sex));
    }

    @Test
    public void theContactPhoneChangesWithItsSmsCode() throws Exception {
        InfoActivity info = openInfo("zhangsan");
        Intent request = tapRow(info, R.string.contact_phone);
        MobileEditActivity edit = launch(request);
        // The current number is shown read-only next to the field for the new one.
        assertEquals("13800000001", text(edit, R.id.tv_old_mobile));
        type(edit, R.id.et_new_mobile, "13700000011");
        tap(edit, R.id.btn_get_code);
        type(edit, R.id.et_msg_code, codeSentTo("13700000011"));
        tapText(edit, edit.getString(R.string.button_ok));
        returnTo(info, request, edit);
        waitFor("the new phone", () -> "13700000011".equals(value(info, R.string.contact_phone)));
        assertEquals("13700000011", accountField("zhangsan", "mobile"));
    }

    @Test
    public void thePhoneEditorRefusesABadNumberAWrongCodeAndAnExpiredOne() throws Exception {
        InfoActivity info = openInfo("zhangsan");
        MobileEditActivity edit = launch(tapRow(info, R.string.contact_phone));
        // A seven-digit number is refused before any code is sent.
        type(edit, R.id.et_new_mobile, "1370000");
        tap(edit, R.id.btn_get_code);
        waitTip(edit, "手机号码格式有误");
        type(edit, R.id.et_new_mobile, "13700000011");
        tap(edit, R.id.btn_get_code);
        String code = codeSentTo("13700000011");
        type(edit, R.id.et_msg_code, code.equals("000000") ? "111111" : "000000");
        tapText(edit, edit.getString(R.string.button_ok));
        waitTip(edit, "验证码错误");
        // Expires the codes after the wrong-code attempt, so typing the genuine code next is
        // refused as expired, and the editor stays open.
        expireCodes();
        type(edit, R.id.et_msg_code, code);
        tapText(edit, edit.getString(R.string.button_ok));
        waitTip(edit, "验证码已过期，请重新获取");
        assertTrue(!edit.isFinishing());
        assertEquals("13800000001", accountField("zhangsan", "mobile"));
    }
}
