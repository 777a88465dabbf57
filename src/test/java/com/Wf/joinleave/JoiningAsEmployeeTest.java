/*
 * Drives the employee joining flow under Robolectric against the records kept in Store. Each test
 * sets a registration's join/leave state, gets the home screen's JoinLeaveDialog through
 * promptOnHome, accepts it with acceptPrompt and checks which screen that state opens. The helpers
 * openChecklist, page and row reach the FormSubmitActivity material list and its per-status
 * fragments, and openSheet and section reach EmpInfoActivity from the list's first row. Screens
 * started by another screen are launched by hand, acted on, and then their result is delivered
 * back with receiveResult, in that order. Assertions then read what the backend kept in Store.
 */
package com.Wf.joinleave;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.Wf.R;
import com.Wf.common.dialog.JoinLeaveDialog;
import com.Wf.controller.home.HomeActivity;
import com.Wf.controller.join_leave.join.emp.BankCardActivity;
import com.Wf.controller.join_leave.join.emp.EmpInfoActivity;
import com.Wf.controller.join_leave.join.emp.FundStatusActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.Wf.controller.join_leave.join.FormSubmitActivity;
import com.Wf.controller.join_leave.join.FormSubmitFragment;
import com.Wf.controller.join_leave.join.IdentificationPhotoActivity;
import com.Wf.controller.join_leave.join.JoinExplainActivity;
import com.Wf.controller.join_leave.join.JoinStateActivity;
import com.Wf.stub.Store;
import com.Wf.testing.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.Color;
import java.util.List;

import androidx.fragment.app.Fragment;

import static com.Wf.joinleave.JoinLeaveSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Joining as an employee: the home prompt by the kept state, materials, the information sheet, progress. */
@RunWith(RobolectricTestRunner.class)
public class JoiningAsEmployeeTest extends AppTestBase {
    /**
     * Registration number that keys state, materials and entrant information in Store; the
     * no-argument openChecklist pairs it with login name "lisi".
     */
    private static final String LISI = "R20190002";
    /**
     * Second registration number; only the cross-employee test copies records to it and opens its
     * checklist as "zhangsan".
     */
    private static final String ZHANGSAN = "R20180001";

    /** State 1 prompts for joining; the explanation offers "next" to the material checklist. */
    @Test
    public void stateOnePromptsTheEntryExplanation() throws Exception {
        // One-element array so that promptOnHome can hand back the HomeActivity it opened along
        // with the returned dialog; acceptPrompt needs both.
        HomeActivity[] home = new HomeActivity[1];
        JoinLeaveDialog prompt = promptOnHome(home);
        // texts gives every text in the dialog window, and List.contains matches a whole text by
        // equals, not a substring.
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("您还未完成入职手续，是否在线办理"));
        JoinExplainActivity explain = acceptPrompt(home[0], prompt);
        // The state arrives as an int extra with 0 as the fallback, so reading 1 shows the prompt
        // passed state 1 rather than nothing.
        assertEquals(1, explain.getIntent().getIntExtra("joinAndLeaveState", 0));
        View next = explain.findViewById(R.id.tv_next);
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        // The next screen is only recorded as started, not launched, so the check is on the target
        // class of the intent.
        assertEquals(FormSubmitActivity.class.getName(), waitForStarted(explain).getComponent().getClassName());
    }

    private static FormSubmitActivity openChecklist() throws Exception {
        return openChecklist("lisi", LISI);
    }

    private static FormSubmitActivity openChecklist(String loginName, String regNo) throws Exception {
        // State 2 makes accepting the home prompt open FormSubmitActivity. It is set before
        // promptOnHome because the prompt is built from the kept state.
        setState(regNo, "2");
        HomeActivity[] home = new HomeActivity[1];
        JoinLeaveDialog prompt = promptOnHome(home, loginName);
        FormSubmitActivity form = acceptPrompt(home[0], prompt);
        // mUndoneList is filled by an asynchronous response. Idling the main looper afterwards
        // lets the tabs and fragments be built before callers read them.
        waitFor("the material list", () -> form.mUndoneList != null);
        shadowOf(form.getMainLooper()).idle();
        return form;
    }

    /**
     * Returns the FormSubmitFragment whose "position" argument matches, skipping other fragment
     * types. Position 0 is the unfinished page here, and no match fails the test instead of
     * returning null.
     */
    private static FormSubmitFragment page(FormSubmitActivity form, int position) {
        for (Fragment f : form.getSupportFragmentManager().getFragments()) {
            if (f instanceof FormSubmitFragment && f.getArguments().getInt("position") == position) {
                return (FormSubmitFragment) f;
            }
        }
        throw new AssertionError("no page " + position);
    }

    private static View row(FormSubmitFragment page, int position) {
        ListView list = (ListView) page.getView();
        // The row is built fresh from the adapter with no recycled view, so it reflects current
        // data even if the list never laid it out. The page's root view must be the ListView.
        return page.mAdapter.getView(position, null, list);
    }

    /** The checklist splits by status; a retaken photo is uploaded, kept and served by the backend. */
    @Test
    public void aPhotoUploadedForAnItemIsKeptAndServed() throws Exception {
        FormSubmitActivity form = openChecklist();
        // Loading the checklist leaves the state at 2.
        assertEquals("2", state(LISI));
        // The tab labels carry counts: three unfinished materials and one finished one for LISI in
        // the kept data.
        assertEquals("未完成(3)", ((android.widget.TextView) form.findViewById(R.id.rb_un_done)).getText().toString());
        assertEquals("已完成(1)", ((android.widget.TextView) form.findViewById(R.id.rb_done)).getText().toString());

        FormSubmitFragment undone = page(form, 0);
        View photoRow = row(undone, 2); // 0002 一寸免冠照片, 错误
        assertTrue(texts(photoRow).contains("错误"));
        // Before the retake, the list item holds the full image URL.
        assertEquals("https://images.example/joinPic?R20190002_0002.jpg", form.mUndoneList.get(2).materialDirectory);
        photoRow.findViewById(R.id.btn_repeat).performClick();
        // pickFromAlbum answers the picker that the retake button started with a generated picture
        // file; the upload ends in the success toast.
        pickFromAlbum(form, pictureFile("photo", Color.BLUE));
        waitForToast("照片上传成功");

        // The backend keeps status 2 and the directory without the host, while the list item shows
        // the host-prefixed URL.
        assertEquals("2", Store.str(material(LISI, "0002"), "status"));
        assertEquals("joinPic?R20190002_0002.jpg", Store.str(material(LISI, "0002"), "materialDirectory"));
        // A separate OkHttpClient fetches the full URL to show that the image host serves
        // non-empty bytes for the uploaded file.
        okhttp3.Response served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url("https://images.example/joinPic?R20190002_0002.jpg").build()).execute();
        assertEquals(200, served.code());
        assertTrue(served.body().bytes().length > 0);
    }

    /** The ID card needs front and back; both are merged into one upload. */
    @Test
    public void theIdCardNeedsBothSidesAndIsUploadedMerged() throws Exception {
        FormSubmitActivity form = openChecklist();
        // Tapping the image area of row 1 starts IdentificationPhotoActivity. The intent is kept
        // so that its result can be delivered back later.
        row(page(form, 0), 1).findViewById(R.id.rl_img).performClick();
        Intent started = waitForStarted(form);
        IdentificationPhotoActivity id = launch(started);

        id.findViewById(R.id.identification_iv_positive).performClick();
        pickFromAlbum(id, pictureFile("front", Color.RED));
        id.findViewById(R.id.tv_next).performClick();
        // With only the front picked, "next" is refused with a toast that is already there, so
        // lastToast is read without waiting.
        assertEquals("必须有正面和反面的照片", lastToast());

        id.findViewById(R.id.identification_iv_negative).performClick();
        pickFromAlbum(id, pictureFile("back", Color.GREEN));
        id.findViewById(R.id.tv_next).performClick();
        // The activity finishes itself once the merged upload is done, so the test waits on
        // isFinishing.
        waitFor("the upload", id::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(id).getResultCode());
        assertEquals("2", Store.str(material(LISI, "0001"), "status"));

        // The result intent is handed to the checklist by hand. The checklist's copy of the item
        // becomes status 1 with a .jpg directory, unlike the status 2 the backend keeps.
        shadowOf(form).receiveResult(started, Activity.RESULT_OK, shadowOf(id).getResultIntent());
        assertEquals("1", form.mUndoneList.get(1).status);
        assertTrue(form.mUndoneList.get(1).materialDirectory.endsWith(".jpg"));
    }

    /**
     * Reads a private field declared on the object's own class only, not an inherited one. A
     * missing field fails the test with an AssertionError.
     */
    private static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The information sheet, opened from the checklist's first row once its entrant information is in. */
    private static EmpInfoActivity openSheet(FormSubmitActivity form) {
        ListView undone = (ListView) page(form, 0).getView();
        // Clicking row 0 of the unfinished page starts EmpInfoActivity, whose intent is then
        // launched by hand.
        undone.performItemClick(row(page(form, 0), 0), 0, 0);
        EmpInfoActivity sheet = launch(waitForStarted(form));
        // mEntrantInfoApp is private and filled asynchronously, so readiness is read through the
        // reflective field helper.
        waitFor("the sheet", () -> field(sheet, "mEntrantInfoApp") != null);
        return sheet;
    }

    /**
     * Texts of one section row, built fresh from the sheet's adapter; used to read a section's
     * finished or unfinished label.
     */
    private static List<String> section(EmpInfoActivity sheet, int position) {
        ListView sections = sheet.findViewById(R.id.lv_emp_info);
        return texts(sections.getAdapter().getView(position, null, sections));
    }

    /** The sheet opened from the checklist; the wage card and fund sections come back and are uploaded. */
    @Test
    public void theInformationSheetSubmitsWhatTheSectionsReturn() throws Exception {
        EmpInfoActivity sheet = openSheet(openChecklist());
        ListView sections = sheet.findViewById(R.id.lv_emp_info);
        // Six sections; positions 3 and 4 are the wage card and fund sections that this test
        // opens.
        assertEquals(6, sections.getAdapter().getCount());

        sections.performItemClick(null, 3, 3);
        Intent toCard = waitForStarted(sheet);
        // The card screen gets the account name from the loaded entrant information as an extra.
        assertEquals("李四", toCard.getStringExtra("bankAccountName"));
        BankCardActivity card = launch(toCard);
        ((android.widget.EditText) card.findViewById(R.id.bank_edt_bankAccount)).setText("6222020000000000001");
        // btn_left here and btn_right on the fund screen each set a result, which is relayed to
        // the sheet with receiveResult.
        card.findViewById(R.id.btn_left).performClick();
        shadowOf(sheet).receiveResult(toCard, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());

        sections.performItemClick(null, 4, 4);
        Intent toFund = waitForStarted(sheet);
        FundStatusActivity fund = launch(toFund);
        fund.findViewById(R.id.btn_right).performClick();
        shadowOf(sheet).receiveResult(toFund, shadowOf(fund).getResultCode(), shadowOf(fund).getResultIntent());

        // Submitting uploads and then finishes the sheet. The kept entrantInfoApp holds the typed
        // account, the passed-in name and "0" for both flags, and material 0040 becomes status 2.
        sheet.findViewById(R.id.btn_right).performClick();
        waitFor("the upload", sheet::isFinishing);
        JsonObject app = Store.find("entrantInfo", "regNo", LISI).getAsJsonObject("entrantInfoApp");
        assertEquals("6222020000000000001", Store.str(app, "bankAccount"));
        assertEquals("李四", Store.str(app, "bankAccountName"));
        assertEquals("0", Store.str(app, "isBlockedAccount"));
        assertEquals("0", Store.str(app, "accfundStatus"));
        assertEquals("2", Store.str(material(LISI, "0040"), "status"));
    }

    /** A section one employee finished still shows as unfinished on the sheet of the next employee signed in. */
    @Test
    public void aSectionFinishedByOneEmployeeIsUnfinishedForTheNext() throws Exception {
        // zhangsan is joining too, with lisi's materials and entrant information
        for (String list : new String[]{"joinMaterials", "entrantInfo"}) {
            // Iterating a deepCopy means the appended records are not visited again. Each LISI
            // copy is retargeted to ZHANGSAN and appended, and the originals stay untouched.
            for (JsonElement e : Store.list(list).deepCopy()) {
                if (LISI.equals(Store.str(e.getAsJsonObject(), "regNo"))) {
                    e.getAsJsonObject().addProperty("regNo", ZHANGSAN);
                    Store.list(list).add(e);
                }
            }
        }
        EmpInfoActivity sheet = openSheet(openChecklist());
        ((ListView) sheet.findViewById(R.id.lv_emp_info)).performItemClick(null, 3, 3);
        Intent toCard = waitForStarted(sheet);
        BankCardActivity card = launch(toCard);
        ((android.widget.EditText) card.findViewById(R.id.bank_edt_bankAccount)).setText("6222020000000000001");
        card.findViewById(R.id.btn_left).performClick();
        shadowOf(sheet).receiveResult(toCard, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        // After the card result, section 3 on LISI's sheet shows the finished label.
        assertTrue(section(sheet, 3).contains(sheet.getString(R.string.already_perfect)));

        // A second checklist and sheet under the other login. Its section 3 must still show the
        // unfinished label, so the finished mark is not carried over between sign-ins.
        EmpInfoActivity his = openSheet(openChecklist("zhangsan", ZHANGSAN));
        assertTrue(section(his, 3).toString(), section(his, 3).contains(his.getString(R.string.not_perfection)));
    }

    /** State 3 opens the progress, whose material group shows what the backend received. */
    @Test
    public void theProgressShowsTheReceivedMaterials() throws Exception {
        // State 3 makes the prompt open JoinStateActivity. Material 0001 is marked received before
        // the prompt is made, so the count includes it.
        setState(LISI, "3");
        material(LISI, "0001").addProperty("status", "2");
        HomeActivity[] home = new HomeActivity[1];
        JoinLeaveDialog prompt = promptOnHome(home);
        JoinStateActivity progress = acceptPrompt(home[0], prompt);
        ExpandableListView list = progress.findViewById(R.id.exLv);
        waitFor("the progress", () -> list.getExpandableListAdapter() != null);
        // Three groups; group 0 is the materials group, whose header reads received over total: 1
        // of 4 after the single status change.
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        list.expandGroup(0);
        List<String> shown = texts(list.getExpandableListAdapter().getGroupView(0, true, null, list));
        assertTrue(shown.toString(), shown.contains("入职材料") && shown.contains("已收1/4"));
        // Child 1 of group 0 is the ID card item, labelled as received.
        List<String> detail = texts(list.getExpandableListAdapter().getChildView(0, 1, false, null, list));
        assertTrue(detail.toString(), detail.contains("身份证正反面") && detail.contains("已收"));
    }
}
