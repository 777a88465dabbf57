/*
 * Robolectric tests of the claims area, each reaching its screen from the home menu entry or from
 * the screen that starts it, and driving it with clicks, typing, signature strokes, picked photos
 * and picker choices. Screens load by asynchronous request, so most checks poll with waitFor, and
 * each next screen is built by launch from the intent the previous one started. Results are
 * checked in visible texts, started intents and the records in Store. Before each test the picture
 * compressor singleton is reset and the storage permissions are granted, because photo picking
 * needs both.
 */
package com.Wf.claims;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.controller.claims.ClaimsActivity;
import com.Wf.controller.claims.InsuredActivity;
import com.Wf.controller.claims.MainClaimContent;
import com.Wf.controller.claims.MainClaimsActivity;
import com.Wf.controller.claims.apply.ClaimObjectActivity;
import com.Wf.controller.claims.apply.FamilyMembersManagerActivity;
import com.Wf.controller.claims.image.ImagePagerActivity;
import com.Wf.controller.claims.information.BankInfoActivity;
import com.Wf.controller.claims.information.CompleteInfoActivity;
import com.Wf.controller.claims.information.FamilyMembersInfoActivity;
import com.Wf.controller.claims.ncp.NcpQrCodeActivity;
import com.Wf.controller.claims.offline.OfflineClaimsActivity;
import com.Wf.controller.claims.offline.OfflineDetailActivity;
import com.Wf.controller.claims.offline.OfflineDetailListActivity;
import com.Wf.controller.claims.apply.InsuranceNoticeActivity;
import com.Wf.controller.claims.apply.InsuranceNoticeSignatureActivity;
import com.Wf.controller.claims.apply.ApplyControlActivity;
import com.Wf.controller.claims.apply.ApplyStep1Fragment;
import com.Wf.controller.claims.apply.ApplyStep2Fragment;
import com.Wf.controller.claims.apply.ClaimsSubmitSignatureActivity;
import com.Wf.controller.claims.detail.AppealActivity;
import com.Wf.controller.claims.detail.ClaimsAnnexActivity;
import com.Wf.controller.claims.detail.ClaimsDetailActivity;
import com.Wf.controller.claims.detail.ClaimsOfflineFragment;
import com.Wf.controller.claims.detail.ClaimsOnlineFragment;
import com.Wf.controller.claims.detail.ClaimsSubmittedFragment;
import com.Wf.controller.home.HomeActivity;
import com.Wf.controller.news.PartyActivity;
import com.Wf.controller.news.PartyMenuActivity;
import com.Wf.controller.news.PartyPhotoActivity;
import com.Wf.controller.news.PartyViewImageActivity;
import com.Wf.stub.Store;
import com.Wf.testing.AppTestBase;
import com.google.gson.JsonArray;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import androidx.fragment.app.Fragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.Wf.claims.ClaimsFlows.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The claims screens, each from the home menu entry "32" (or the screen that starts it); a relative added
 * to an exam card from the tickets screen is exam.ExamFamilyTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimsJobsTest extends AppTestBase {

    @org.junit.Before
    public void storageGranted() throws Exception {
        // Compressor keeps a static instance that would otherwise carry one test's state into the
        // next in the same sandbox.
        resetCompressor();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * The detail screen adds its page fragment into the container only after its data arrives, so
     * this polls before returning it.
     */
    private static Fragment detailFragment(ClaimsDetailActivity detail) {
        waitFor("the claim's detail page", () -> detail.getSupportFragmentManager()
                .findFragmentById(R.id.claims_detail_container) != null);
        return detail.getSupportFragmentManager().findFragmentById(R.id.claims_detail_container);
    }

    /** The account lisi has not signed: "32" opens the notice; agree, sign, and the hub opens; the agreement is kept. */
    @Test
    public void noticeIsSignedOnceThenTheHubOpens() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // This account has not signed, so the claims entry starts the notice instead of the hub.
        HomeActivity home = signInToHome("lisi");
        InsuranceNoticeActivity notice = launch(tapMenu(home, CLAIMS_MENU));
        Button next = notice.findViewById(R.id.btn_next);
        // Next stays disabled until the agreement box is checked.
        assertFalse(next.isEnabled());
        ((CheckBox) notice.findViewById(R.id.cb_agreement)).setChecked(true);
        next.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the notice is captured after 500 ms
        Intent toSign = waitForStarted(notice);
        InsuranceNoticeSignatureActivity signPage = launch(toSign);
        sign(signPage.findViewById(R.id.signature_pad));
        signPage.findViewById(R.id.btn_put).performClick();
        // Uploading the signature finishes the page with RESULT_OK. The agreement record for the
        // account's humbasNo then has isRead "1".
        waitFor("the agreement to be recorded", signPage::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(signPage).getResultCode());
        assertEquals("1", Store.str(Store.find("mbpAgreements", "humbasNo", "H0001002"), "isRead"));

        // Handing RESULT_OK back to the notice is what makes it start the hub.
        shadowOf(notice).receiveResult(toSign, Activity.RESULT_OK, null);
        assertEquals(MainClaimsActivity.class.getName(), waitForStarted(notice).getComponent().getClassName());
        // next time "32" goes straight to the hub
        assertEquals(MainClaimsActivity.class.getName(), tapMenu(home, CLAIMS_MENU).getComponent().getClassName());
    }

    /** The hub's entries open their screens. */
    @Test
    public void hubEntriesOpenTheirScreens() throws Exception {
        MainClaimsActivity hub = openHub();
        // The two arrays pair by index, and the names are relative to the claims controller
        // package. claims4 opens no claims screen but a web page, checked by the end of its URL
        // extra.
        int[] entries = {R.id.claims1, R.id.claims2, R.id.claims3, R.id.claims5, R.id.claims6};
        String[] screens = {"ClaimsActivity", "InsuredActivity", "apply.ApplyControlActivity", "ncp.NcpQrCodeActivity",
                "information.CompleteInfoActivity"};
        for (int i = 0; i < entries.length; i++) {
            hub.findViewById(entries[i]).performClick();
            assertEquals("com.Wf.controller.claims." + screens[i], waitForStarted(hub).getComponent().getClassName());
        }
        hub.findViewById(R.id.claims4).performClick();
        assertTrue(waitForStarted(hub).getStringExtra("URL").endsWith("mbpController.do?lipeizhinan"));
    }

    /** My claims, newest first, only mine, 20 a page; the filter narrows by status. */
    @Test
    public void myClaimsListPagingAndFilter() throws Exception {
        // Adds 21 copies of an existing claim with distinct app_sno values A700010 to A700030,
        // whose input_date rises by one day each, so A700010 is the oldest.
        for (int i = 0; i < 21; i++) {
            JsonObject older = claim("A900004").deepCopy();
            older.addProperty("app_sno", "A7000" + (10 + i));
            older.addProperty("input_date", "2025-05-" + (10 + i));
            Store.list("claims").add(older);
        }
        ClaimsActivity list = openClaimsList();
        // The adapter count includes a header and a footer, so 22 means a full first page of 20.
        assertEquals(20 + 2, rows(list).getAdapter().getCount()); // a page + header + footer
        assertTrue(texts(rows(list)).contains("李梅"));
        assertFalse(texts(rows(list)).contains("李四"));
        pullUp((PullToRefreshListView) list.findViewById(R.id.lv_exam_point));
        // The second page brings the total to 25: the 21 copies plus this account's 4 stored
        // claims.
        waitFor("the second page", () -> rows(list).getAdapter().getCount() == 25 + 2);
        // Position 25 is the last data row because the header takes position 0. Finding the oldest
        // copy there shows the newest-first order.
        assertEquals("A700010", ((com.solvotec.entity.claims.ClaimBean.claimdataListEntity) rows(list).getAdapter().getItem(25)).app_sno);
        pullUp((PullToRefreshListView) list.findViewById(R.id.lv_exam_point));
        // A third pull finds nothing more to load and shows the no-more toast.
        assertEquals(list.getString(R.string.nor_d3), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        list.findViewById(R.id.claims_filter).performClick();
        ((CheckBox) list.findViewById(R.id.claims_order_status_rg_committed)).setChecked(true);
        list.findViewById(R.id.claims_filter_confirm).performClick();
        // Of this account's claims, only A900001 passes the committed-status filter.
        waitFor("the filtered list", () -> rows(list).getAdapter().getCount() == 1 + 2);
        assertEquals("A900001", ((com.solvotec.entity.claims.ClaimBean.claimdataListEntity) rows(list).getAdapter().getItem(1)).app_sno);
    }

    /** A claim's detail page depends on its status: submitted, online, offline. */
    @Test
    public void detailPageByStatus() throws Exception {
        // The three stored claims differ in status, and each one maps to a different detail
        // fragment.
        ClaimsActivity list = openClaimsList();
        String[] claims = {"A900001", "A900002", "A900003"};
        Class<?>[] pages = {ClaimsSubmittedFragment.class, ClaimsOnlineFragment.class, ClaimsOfflineFragment.class};
        for (int i = 0; i < claims.length; i++) {
            ClaimsDetailActivity detail = launch(tapClaim(list, claims[i]));
            assertEquals(pages[i], detailFragment(detail).getClass());
        }
    }

    /** A submitted claim is withdrawn: its status changes and it leaves the list. */
    @Test
    public void cancelASubmittedClaim() throws Exception {
        ClaimsActivity list = openClaimsList();
        ClaimsDetailActivity detail = launch(tapClaim(list, "A900001"));
        View page = detailFragment(detail).getView();
        page.findViewById(R.id.claims_submitted_confirm).performClick(); // 撤销
        // Withdrawing asks for confirmation in a dialog first.
        latestDialog().findViewById(R.id.tv_confirm_ok).performClick();
        waitFor("the cancel", () -> "0".equals(status("A900001")));
        // One of the 4 stored claims is withdrawn, so the reloaded list holds 3 rows plus the
        // header and footer.
        waitFor("the list to reload", () -> rows(list).getAdapter().getCount() == 3 + 2);
        assertTrue(detail.isFinishing());
    }

    /** An appeal on a closed claim sends it back to review with the reason. */
    @Test
    public void appealAClosedClaim() throws Exception {
        ClaimsActivity list = openClaimsList();
        ClaimsDetailActivity detail = launch(tapClaim(list, "A900002"));
        detailFragment(detail).getView().findViewById(R.id.claims_detail_confirm).performClick();
        Intent toAppeal = waitForStarted(detail);
        // The appeal screen gets the claim's RCV_SNO as an extra.
        assertEquals("R800002", toAppeal.getStringExtra("RCV_SNO"));
        AppealActivity appeal = launch(toAppeal);
        ((EditText) appeal.findViewById(R.id.appeal_et)).setText("自付比例计算有误");
        appeal.findViewById(R.id.appeal_confirm).performClick();
        waitFor("the appeal", appeal::isFinishing);
        // The appeal sets status "2" and stores the typed reason in appeal_reason.
        assertEquals("2", status("A900002"));
        assertEquals("自付比例计算有误", Store.str(claim("A900002"), "appeal_reason"));
    }

    /** A claim waiting for materials (offline, status 3) gets a detail picture; the backend keeps it and reviews again. */
    @Test
    public void supplementMaterials() throws Exception {
        ClaimsActivity list = openClaimsList();
        ClaimsDetailActivity detail = launch(tapClaim(list, "A900003"));
        detailFragment(detail).getView().findViewById(R.id.claims_offline_confirm).performClick();
        ClaimsAnnexActivity annex = launch(waitForStarted(detail));
        // The first cell of the annex's detail list is its add-picture view.
        pickPhoto(annex, cell(annex.findViewById(R.id.claims_annex_detailed_list), 0));
        annex.findViewById(R.id.claims_annex_confirm).performClick();
        // Supplementing sets status "2" and appends the new picture after the existing one, typed
        // "01".
        waitFor("the supplement", () -> "2".equals(status("A900003")));
        JsonArray pics = claim("A900003").getAsJsonArray("claimsListModel");
        assertEquals(2, pics.size());
        String url = Store.str(pics.get(1).getAsJsonObject(), "pic_url");
        assertEquals("01", Store.str(pics.get(1).getAsJsonObject(), "pic_type"));
        // the kept picture is served back
        assertEquals(200, fetch("https://claims.example/wechatO2O/" + url).code());
        String done = annex.getString(R.string.toast_hint_supplement_success);
        waitFor("the success notice", () -> !org.robolectric.shadows.ShadowDialog.getShownDialogs().isEmpty());
        // Collects the showing state and texts of every dialog, so a failed check reports what did
        // appear.
        StringBuilder shown = new StringBuilder();
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            shown.append(d.isShowing()).append(texts(d.getWindow().getDecorView())).append(';');
        }
        assertTrue(shown.toString(), shown.toString().contains(done));
    }

    /** The two-step online application with invoice, detail picture, authorisation and signature. */
    @Test
    public void applyOnlineInTwoSteps() throws Exception {
        ApplyControlActivity apply = tapAndLaunch(openHub(), R.id.claims3);
        // Step 1 is found by its tag, and step 2 through the activity's getter.
        ApplyStep1Fragment step1 = (ApplyStep1Fragment) apply.getSupportFragmentManager().findFragmentByTag("step1");
        ApplyStep2Fragment step2 = apply.getApplyStep2Fragment();
        // mFLSuccess is read reflectively because no view shows that the claimants have loaded.
        waitFor("the claimants", () -> (Boolean) field(step1, "mFLSuccess"));
        step1.getView().findViewById(R.id.apply_step_1_confirm).performClick(); // 本人
        waitFor("step 2", step2::isVisible);

        // cell lays the RecyclerView out so that its first view holder exists.
        View invoice = cell(step2.getView().findViewById(R.id.apply_step_2_bill_rv), 0);
        ((EditText) invoice.findViewById(R.id.apply_step_2_bill_et)).setText("500");
        invoice.findViewById(R.id.apply_step_2_bill_date).performClick();
        // pickDate accepts the date the dialog opened with and idles the looper so the choice
        // reaches the screen.
        pickDate();
        pickPhoto(apply, invoice.findViewById(R.id.apply_step_2_bill_pic));
        pickPhoto(apply, cell(step2.getView().findViewById(R.id.apply_step_detailed_list), 0));
        ((CheckBox) step2.getView().findViewById(R.id.cb_auth)).setChecked(true);
        // Submitting with the authorisation box checked starts the signature page.
        step2.getView().findViewById(R.id.apply_step_2_confirm).performClick();

        Intent toSign = waitForStarted(apply);
        ClaimsSubmitSignatureActivity signPage = launch(toSign);
        sign(signPage.findViewById(R.id.signature_pad));
        signPage.findViewById(R.id.btn_put).performClick();
        waitFor("the signature upload", signPage::isFinishing);
        // The signature page's own result intent is passed back to the apply screen, which then
        // sends the application.
        shadowOf(apply).receiveResult(toSign, Activity.RESULT_OK, shadowOf(signPage).getResultIntent());

        int before = Store.list("claims").size();
        // Waits until exactly one claim record is added, then takes the last one as the new claim.
        waitFor("the application", () -> Store.list("claims").size() == before + 1);
        JsonObject claim = lastOf("claims");
        assertEquals("1", Store.str(claim, "show_status"));
        // The typed 500 is stored with two decimals, as 500.00.
        assertEquals("500.00", Store.str(claim, "apply_fee"));
        assertEquals("张三", Store.str(claim, "name"));
        StringBuilder types = new StringBuilder();
        for (JsonElement pic : claim.getAsJsonArray("claimsListModel")) {
            types.append(Store.str(pic.getAsJsonObject(), "pic_type")).append(' ');
        }
        // Type codes 00, 01 and 04 must all appear among the claim's pictures; order and repeats
        // are ignored.
        assertTrue(types.toString(), types.toString().contains("00") && types.toString().contains("01") && types.toString().contains("04"));

        // the new claim shows in my claims, and its detail page ("submitted") shows its invoice
        waitForReplies();
        ClaimsActivity list = openClaimsList();
        ClaimsDetailActivity detail = launch(tapClaim(list, Store.str(claim, "app_sno")));
        Fragment page = detailFragment(detail);
        assertEquals(ClaimsSubmittedFragment.class, page.getClass());
        View invoiceRow = cell(page.getView().findViewById(R.id.claims_submitted_invoice), 0);
        assertTrue(texts(invoiceRow).toString(), String.join("|", texts(invoiceRow)).contains("500"));
    }

    /** Claimants: from step 1 (spouse) the manager lists them; one is added, then deleted. */
    @Test
    public void manageClaimants() throws Exception {
        ApplyControlActivity apply = tapAndLaunch(openHub(), R.id.claims3);
        ApplyStep1Fragment step1 = (ApplyStep1Fragment) apply.getSupportFragmentManager().findFragmentByTag("step1");
        waitFor("the claimants", () -> (Boolean) field(step1, "mFLSuccess"));
        ((android.widget.Spinner) step1.getView().findViewById(R.id.tv_claim_name)).setSelection(1); // 配偶
        waitFor("the spouse row", () -> step1.getView().findViewById(R.id.layout_claim_object_manager).getVisibility() == View.VISIBLE);
        step1.getView().findViewById(R.id.layout_claim_object_manager).performClick();
        // The manager is built through a kept controller, so that pause and resume can be driven
        // later.
        org.robolectric.android.controller.ActivityController<FamilyMembersManagerActivity> managerRun =
                org.robolectric.Robolectric.buildActivity(FamilyMembersManagerActivity.class, waitForStarted(apply)).setup();
        FamilyMembersManagerActivity manager = managerRun.get();
        ListView members = ((PullToRefreshListView) manager.findViewById(R.id.family_members_list)).getRefreshableView();
        // Two stored claimants plus the header and footer.
        waitFor("the claimants list", () -> members.getAdapter().getCount() == 2 + 2);

        ClaimObjectActivity add = tapAndLaunch(manager, R.id.add_family_member);
        ((EditText) add.findViewById(R.id.edt_claim_name)).setText("张小贝");
        android.widget.Spinner relation = add.findViewById(R.id.claims_spinner);
        relation.setSelection(2); // 子女
        // Idling delivers the spinner selection to the screen before save reads it.
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.claims_save).performClick();
        waitFor("the add screen to close", add::isFinishing);
        // Relation position 2 is stored as "20".
        assertEquals("20", Store.str(Store.find("claimFamily", "name", "张小贝"), "relation"));

        // back on the manager the list is loaded again; the new claimant is opened and deleted
        managerRun.pause().resume();
        waitFor("the new claimant in the list", () -> members.getAdapter().getCount() == 3 + 2);
        // Position 3 is the third claimant, the one just added, because the header takes position
        // 0.
        members.performItemClick(null, 3, 3);
        ClaimObjectActivity edit = launch(waitForStarted(manager));
        assertEquals("张小贝", ((EditText) edit.findViewById(R.id.edt_claim_name)).getText().toString());
        edit.findViewById(R.id.claims_object_del).performClick();
        ((android.app.AlertDialog) latestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the deletion", () -> Store.find("claimFamily", "name", "张小贝") == null);
    }

    /** Coverage of the latest month, another month from the month picker, and one benefit's description. */
    @Test
    public void coverageByMonth() throws Exception {
        InsuredActivity insured = tapAndLaunch(openHub(), R.id.claims2);
        ListView items = insured.findViewById(R.id.list_claim);
        // The coverage screen opens on the latest month, whose benefits include medical cover but
        // not accidental death.
        waitFor("the coverage", () -> items.getAdapter() != null && items.getAdapter().getCount() > 0);
        String december = String.join("|", texts(items));
        assertTrue(december, december.contains("医疗保障"));
        assertFalse(december, december.contains("意外身故"));

        insured.findViewById(R.id.btn_right1).performClick();
        android.widget.PopupWindow months = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((com.Wf.common.CityPicker.CityPickerView) months.getContentView().findViewById(R.id.picker_view)).setSelected(0);
        months.getContentView().findViewById(R.id.dialog_confirm).performClick();
        waitFor("November's coverage", () -> String.join("|", texts(items)).contains("1、意外身故：50万元"));
        assertTrue(((TextView) insured.findViewById(R.id.select_title)).getText().toString().contains("2026年11月"));

        // a benefit row opens its description
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Builds each row fresh to find the one holding the benefit text, then clicks that
            // position with the built row.
            View row = items.getAdapter().getView(i, null, items);
            if (texts(row).contains("1、意外身故：50万元")) {
                items.performItemClick(row, i, i);
                break;
            }
        }
        MainClaimContent benefit = launch(waitForStarted(insured));
        // The description screen titles itself with the benefit's name, loaded by request.
        waitFor("the benefit's description", () -> "意外身故".equals(((TextView) benefit.findViewById(R.id.tv_title)).getText().toString()));
    }

    /** Offline (paper) claim records -> a record's rows -> one row's detail. */
    @Test
    public void offlineClaimRecords() throws Exception {
        ClaimsActivity list = openClaimsList();
        OfflineClaimsActivity offline = tapAndLaunch(list, R.id.btn_check);
        ListView records = ((PullToRefreshListView) offline.findViewById(R.id.lv_claims_offline)).getRefreshableView();
        // Two paper-claim records plus the header and footer; the first record has one row.
        waitFor("the records", () -> records.getAdapter().getCount() == 2 + 2);
        records.performItemClick(null, 1, 1);
        OfflineDetailListActivity rowsPage = launch(waitForStarted(offline));
        ListView rowList = ((PullToRefreshListView) rowsPage.findViewById(R.id.lv_claims_offline)).getRefreshableView();
        waitFor("the record's rows", () -> rowList.getAdapter().getCount() == 1 + 2);
        rowList.performItemClick(null, 1, 1);
        OfflineDetailActivity detail = launch(waitForStarted(rowsPage));
        // The row detail shows its category and result names directly, with no wait.
        assertEquals("住院", ((TextView) detail.findViewById(R.id.tv_input_category)).getText().toString());
        assertEquals("已赔付", ((TextView) detail.findViewById(R.id.tv_proc_resultname)).getText().toString());
    }

    /** The NCP allowance page. */
    @Test
    public void ncpPage() throws Exception {
        NcpQrCodeActivity ncp = tapAndLaunch(openHub(), R.id.claims5);
        // Only checks that both texts are not empty.
        assertTrue(((TextView) ncp.findViewById(R.id.tv_requirement)).getText().length() > 0);
        assertTrue(((TextView) ncp.findViewById(R.id.tv_cost)).getText().length() > 0);
    }

    /** Personal info, then the bank card is saved, then a family member's name is changed (two-way binding) and a card category picked. */
    @Test
    public void bankCardAndFamilyInformation() throws Exception {
        CompleteInfoActivity info = tapAndLaunch(openHub(), R.id.claims6);
        waitFor("the personal info", () -> "110101199001010015".equals(((TextView) info.findViewById(R.id.tv_ci_id)).getText().toString()));

        BankInfoActivity bank = tapAndLaunch(info, R.id.ll_bank_info);
        waitFor("the bank card", () -> "示例银行上海分行".equals(((EditText) bank.findViewById(R.id.et_account_bank)).getText().toString()));
        ((EditText) bank.findViewById(R.id.et_account_id)).setText("6222020100099998888");
        ((EditText) bank.findViewById(R.id.et_confirm_id)).setText("6222020100099998888");
        bank.findViewById(R.id.button4).performClick();
        waitFor("the saved card", bank::isFinishing);
        // The saved account is kept Base64-encoded, so it is decoded before comparing with the
        // typed number.
        assertEquals("6222020100099998888", new String(java.util.Base64.getDecoder().decode(
                Store.str(Store.find("mbpBankCards", "empNo", "E100001"), "bankAccount"))));

        FamilyMembersInfoActivity family = tapAndLaunch(info, R.id.ll_member_info);
        androidx.recyclerview.widget.RecyclerView rv = family.findViewById(R.id.rv_family_member);
        waitFor("the family members", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        // The name field is found by its current text, as the first matching EditText in the first
        // cell.
        EditText name = findEditTextWith(cell(rv, 0), "李梅");
        name.setText("李美");
        android.widget.Spinner category = cell(rv, 0).findViewById(R.id.sn_bank);
        assertEquals("存折", category.getAdapter().getItem(2));
        category.setSelection(2);
        // Lays the list out again so the changed item is bound before saving.
        cell(rv, 0);
        family.findViewById(R.id.button5).performClick();
        waitFor("the family update", family::isFinishing);
        assertEquals("李美", Store.str(Store.find("normFamily", "familySno", "NF01"), "familyName"));
        // The new name and the category position 2, stored as "2", both reach the family record.
        assertEquals("2", Store.str(Store.find("normFamily", "familySno", "NF01"), "familyBankcardcode"));
    }

    /**
     * Depth-first search in child order. It returns the first EditText whose text matches exactly,
     * or null if none does.
     */
    private static EditText findEditTextWith(View root, String text) {
        if (root instanceof EditText && text.equals(((EditText) root).getText().toString())) {
            return (EditText) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                EditText found = findEditTextWith(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The photo viewer pages through the photos of a party album, opened from the album's photo list. */
    @Test
    public void photoViewer() throws Exception {
        PartyActivity party = launch(tapMenu(signInToHome("lisi"), "com.Wf.controller.news.PartyActivity"));
        // Calling the click handler with a null view starts the party menu.
        party.nextOnClick(null);
        PartyMenuActivity menu = launch(waitForStarted(party));
        menu.findViewById(R.id.party4).performClick();
        PartyPhotoActivity albums = launch(waitForStarted(menu));
        ListView albumList = albums.findViewById(R.id.photolv);
        // The album list shows two albums, and the second is opened.
        waitFor("the albums", () -> albumList.getAdapter() != null && albumList.getAdapter().getCount() == 2);
        albumList.performItemClick(null, 1, 1);
        PartyViewImageActivity photos = launch(waitForStarted(albums));
        ListView photoList = photos.findViewById(R.id.photolv);
        // Tapping the picture of the photo at position 1 opens the pager on that photo.
        photoList.getAdapter().getView(1, null, photoList).findViewById(R.id.iv_invoice).performClick();
        ImagePagerActivity viewer = launch(waitForStarted(photos));
        androidx.viewpager.widget.ViewPager pager = viewer.findViewById(R.id.image_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The indicator is 1-based, as current/total: item 1 of 2 shows 2/2, and moving to item 0
        // shows 1/2.
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.image_pager_indicator)).getText().toString());
        pager.setCurrentItem(0);
        assertEquals("1/2", ((TextView) viewer.findViewById(R.id.image_pager_indicator)).getText().toString());
    }
}
