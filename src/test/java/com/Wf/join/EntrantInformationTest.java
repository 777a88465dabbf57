/*
 * Works the fixed seven-row personal information form of the entrant that JoinSteps' entrant()
 * refers to. openForm verifies with ID and CODE and waits until the status is no longer "1". It
 * then opens PersonalInfoActivity from the hub, and openRow opens the row's section screen. Saves
 * are checked through the stored info and status. The hukou and missing-part tests instead read
 * and change the in-memory EntrantInformation held by EntrantDataManager. The local pick helper
 * drives the list picker popup that the code-list fields open.
 */
package com.Wf.join;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.common.CityPicker.CityPickerView;
import com.Wf.controller.join.JoinIllustrate;
import com.Wf.controller.join.JoinSubmitActivity;
import com.Wf.controller.join.personal.EntrantDataManager;
import com.Wf.controller.join.personal.PersonalInfoActivity;
import com.Wf.controller.join_leave.join.ContactInfoActivity;
import com.Wf.controller.join_leave.join.JoinFamilyAddActivity;
import com.Wf.controller.join_leave.join.JoinFamilyInfoActivity;
import com.Wf.controller.join_leave.join.OtherInfoActivity;
import com.Wf.controller.join_leave.join.RegisteredResidenceActivity;
import com.Wf.stub.Store;
import com.Wf.testing.AppTestBase;
import com.google.gson.JsonObject;
import com.solvotec.entity.join.EntrantInformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.Wf.join.JoinSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal information in the fixed seven-section form (service centre 132209850). */
@RunWith(RobolectricTestRunner.class)
public class EntrantInformationTest extends AppTestBase {

    private static PersonalInfoActivity openForm() throws Exception {
        JoinIllustrate guide = launch(verify(openVerification(), ID, CODE));
        // Opening the form a second time finds the status already past "1", so the wait returns at
        // once.
        waitFor("the guide read", () -> !"1".equals(Store.str(entrant(), "status")));
        JoinSubmitActivity hub = hubFrom(guide);
        hub.findViewById(R.id.ll_personalinfo).performClick();
        return launch(waitForStarted(hub));
    }

    /**
     * Reads the second text of a row, its completion state. Tests compare it with the
     * not_perfection string.
     */
    private static String rowState(PersonalInfoActivity form, int row) {
        ListView list = form.findViewById(R.id.lv_emp_info);
        return texts(list.getAdapter().getView(row, null, list)).get(1);
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Picks row i of the list picker once it opens, and confirms. */
    private static void pick(int i) {
        // A one-element array holds the popup because the lambda can only assign to an element of
        // an effectively final variable.
        PopupWindow[] popup = new PopupWindow[1];
        waitFor("the list picker", () -> (popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && popup[0].isShowing());
        ((CityPickerView) popup[0].getContentView().findViewById(R.id.picker_view)).setSelected(i);
        popup[0].getContentView().findViewById(R.id.dialog_confirm).performClick();
    }

    private static android.app.Activity openRow(PersonalInfoActivity form, int row) {
        ((ListView) form.findViewById(R.id.lv_emp_info)).performItemClick(null, row, row);
        return launch(waitForStarted(form));
    }

    /** A section filled in marks its row; the form then saves what was entered and the entrant moves on. */
    @Test
    public void theContactSectionIsSavedWithTheForm() throws Exception {
        PersonalInfoActivity form = openForm();
        String missing = form.getString(R.string.not_perfection);
        // Row 3, contact, starts as not_perfection, while row 0 does not.
        assertEquals(missing, rowState(form, 3));
        assertFalse(missing.equals(rowState(form, 0)));

        ((ListView) form.findViewById(R.id.lv_emp_info)).performItemClick(null, 3, 3);
        Intent toContact = waitForStarted(form);
        ContactInfoActivity contact = launch(toContact);
        type(contact, R.id.Hphone, "021-55550000");
        type(contact, R.id.Email, "zhaoxin@mail.example");
        type(contact, R.id.Ophone, "0571-8888000");
        type(contact, R.id.Urgencyname, "赵父");
        type(contact, R.id.Urgencyphone, "13600000001");
        contact.findViewById(R.id.btn_left).performClick();
        assertTrue(contact.isFinishing());
        // The RESULT_OK is delivered by hand so the form refreshes row 3's state.
        shadowOf(form).receiveResult(toContact, android.app.Activity.RESULT_OK, null);
        assertFalse(missing.equals(rowState(form, 3)));

        form.findViewById(R.id.btn_right).performClick();
        // The save is asynchronous. Success is seen through the "提交成功" toast, and only after it is
        // the store checked for the info and status "3".
        waitFor("the save", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject info = entrant().getAsJsonObject("info");
        assertEquals("021-55550000", Store.str(info, "Hphone"));
        assertEquals("赵父", Store.str(info, "Urgencyname"));
        assertEquals("3", Store.str(entrant(), "status"));
    }

    /** Values picked from the code lists and a family member added are saved, and shown when the form is opened again. */
    @Test
    public void pickedValuesAndAFamilyMemberAreSavedAndShownAgain() throws Exception {
        PersonalInfoActivity form = openForm();
        OtherInfoActivity other = (OtherInfoActivity) openRow(form, 5);
        // The health field showing its name means the code lists have loaded, which the pickers
        // need.
        waitFor("the codes shown", () -> "健康或良好".equals(text(other, R.id.healthy)));
        other.findViewById(R.id.marriage).performClick();
        // Index 1 of the marriage list is saved as Marry "2" and later shown as "已婚". Index 1 of
        // the education list is saved as "14" and shown as "硕士研究生".
        pick(1);
        other.findViewById(R.id.education).performClick();
        pick(1);
        other.findViewById(R.id.btn_left).performClick();
        assertTrue(other.isFinishing());

        JoinFamilyInfoActivity family = (JoinFamilyInfoActivity) openRow(form, 4);
        family.findViewById(R.id.btn_right).performClick();
        JoinFamilyAddActivity add = launch(waitForStarted(family));
        // Waits for the replies the add screen requests before the relation picker opens.
        waitForReplies();
        add.findViewById(R.id.ll_relation).performClick();
        // Index 4 of the relations is saved as relaitom "52". The tv_sex field then reads "女"
        // without being chosen.
        pick(4);
        type(add, R.id.et_name, "王芳");
        assertEquals("女", text(add, R.id.tv_sex));
        add.findViewById(R.id.btn_right).performClick();
        waitFor("the member saved", add::isFinishing);

        form.findViewById(R.id.btn_right).performClick();
        waitFor("the save", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", Store.str(entrant().getAsJsonObject("info"), "Marry"));
        assertEquals("14", Store.str(entrant().getAsJsonObject("info"), "Education"));
        JsonObject member = entrant().getAsJsonArray("family").get(0).getAsJsonObject();
        assertEquals("王芳 52 2", Store.str(member, "name") + " " + Store.str(member, "relaitom") + " " + Store.str(member, "sex"));

        // Opening the form again reloads from the store, so the screens show the names of the
        // saved codes.
        form = openForm();
        OtherInfoActivity again = (OtherInfoActivity) openRow(form, 5);
        waitFor("the codes shown", () -> "硕士研究生".equals(text(again, R.id.education)));
        assertEquals("已婚", text(again, R.id.marriage));
        JoinFamilyInfoActivity members = (JoinFamilyInfoActivity) openRow(form, 4);
        ListView list = members.findViewById(R.id.lv_info);
        waitFor("the family", () -> list.getAdapter().getCount() == 1);
        // The one member row shows the relation's name followed by the member's name.
        assertEquals("[母亲, 王芳]", texts(list.getAdapter().getView(0, null, list)).toString());
    }

    /** Choosing 本市户籍 again clears the area, so the earlier area's names aren't saved with the code it presets. */
    @Test
    public void aLocalHukouChosenAgainKeepsNoNamesOfTheEarlierArea() throws Exception {
        PersonalInfoActivity form = openForm();
        RegisteredResidenceActivity hukou = (RegisteredResidenceActivity) openRow(form, 1);
        waitForReplies();
        ListView rows = hukou.findViewById(R.id.rr_lv1);
        // Picks the first choice on hukou row 0, then, after its replies, the first choice on row
        // 1.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_item).performClick();
        pick(0);
        waitForReplies();
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.tv_item).performClick();
        pick(0);
        hukou.findViewById(R.id.btn_left).performClick();
        // Nothing is saved here. The result is read from EntrantDataManager's in-memory info:
        // regicity "310108" with all three area names empty.
        EntrantInformation info = EntrantDataManager.getInstance().GetPersonEntInfo();
        assertEquals("310108", info.getRegicity());
        assertEquals("", info.getRegiProvinceName() + info.getRegiCityName() + info.getRegiDistrictName());
    }

    /** Checks: short phone numbers and a malformed e-mail keep the contact section open. */
    @Test
    public void theContactSectionChecksPhonesAndEmail() throws Exception {
        PersonalInfoActivity form = openForm();
        ((ListView) form.findViewById(R.id.lv_emp_info)).performItemClick(null, 3, 3);
        ContactInfoActivity contact = launch(waitForStarted(form));
        // "123456" has six digits, one below the seven the toast requires. Once the phone is
        // valid, "zhaoxin@" fails the e-mail check instead.
        type(contact, R.id.Urgencyphone, "123456");
        contact.findViewById(R.id.btn_left).performClick();
        assertEquals("电话格式要求最短为7位号码", ShadowToast.getTextOfLatestToast());
        type(contact, R.id.Urgencyphone, "13600000001");
        type(contact, R.id.Email, "zhaoxin@");
        contact.findViewById(R.id.btn_left).performClick();
        assertEquals("电子邮件需要符合规范", ShadowToast.getTextOfLatestToast());
        assertFalse(contact.isFinishing());
    }

    /** Checks: the required parts (hukou category, contact address, the residence's postal code) refuse the form while missing. */
    @Test
    public void theFormRefusesMissingRequiredParts() throws Exception {
        // The store is changed before openForm, so the form loads an empty hukou category.
        entrant().getAsJsonObject("info").addProperty("Nonlocalsocial", "");
        PersonalInfoActivity form = openForm();
        form.findViewById(R.id.btn_right).performClick();
        assertEquals("户籍类别必须填写", ShadowToast.getTextOfLatestToast());

        // The form is already loaded, so later fixes go to EntrantDataManager's in-memory info.
        // Each submit reports the first missing part, in order: category, address, then postal
        // code.
        com.Wf.controller.join.personal.EntrantDataManager.getInstance().GetPersonEntInfo().setNonlocalsocial("1");
        com.Wf.controller.join.personal.EntrantDataManager.getInstance().GetPersonEntInfo().setLinkaddr("");
        form.findViewById(R.id.btn_right).performClick();
        assertEquals("联系地址未填写", ShadowToast.getTextOfLatestToast());

        com.Wf.controller.join.personal.EntrantDataManager.getInstance().GetPersonEntInfo().setLinkaddr("示例路1号");
        com.Wf.controller.join.personal.EntrantDataManager.getInstance().GetPersonEntInfo().setRegizip("");
        form.findViewById(R.id.btn_right).performClick();
        assertEquals("邮编未填写", ShadowToast.getTextOfLatestToast());
        waitForReplies();
        // None of the refused submits saved anything, so the status stays "2".
        assertEquals("2", Store.str(entrant(), "status"));
    }
}
