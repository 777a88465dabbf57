/*
 * Robolectric tests that drive the claims screens through taps and check the notices, toasts,
 * dialogs and started activities they produce, and the confirm-button text the detail page shows
 * for a claim's status. Each test starts with both storage permissions granted by the @Before
 * method and reaches its screen through the shared flow helpers: hub, claims list or detail. The
 * tests edit the Store records to set up backend state, and some change that state partway
 * through. The step 2 tests call step2 and then fillInvoice, in that order, because the invoice
 * list can only be reached once step 1 is confirmed.
 */
package com.Wf.claims;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.controller.claims.ClaimsActivity;
import com.Wf.controller.claims.apply.ApplyControlActivity;
import com.Wf.controller.claims.apply.ApplyStep1Fragment;
import com.Wf.controller.claims.apply.ApplyStep2Fragment;
import com.Wf.controller.claims.apply.ClaimsSubmitSignatureActivity;
import com.Wf.controller.claims.detail.AppealActivity;
import com.Wf.controller.claims.detail.ClaimsDetailActivity;
import com.Wf.controller.home.HomeActivity;
import com.Wf.stub.Store;
import com.Wf.testing.AppTestBase;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.Wf.claims.ClaimsFlows.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The checks the claims screens make, and the data binding of the claim detail. */
@RunWith(RobolectricTestRunner.class)
public class ClaimsRulesTest extends AppTestBase {

    /**
     * Runs before every test: it calls resetCompressor and grants read and write storage. A test
     * that needs storage denied must revoke it itself, as the signature test does.
     */
    @Before
    public void storageGranted() throws Exception {
        resetCompressor();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Joins every text under the newest dialog's window with '|' so that callers can match a
     * notice with contains(). If latestDialog() returns null, the getWindow call throws, which is
     * why the employee-number test checks for null first.
     */
    private static String dialogText() {
        return String.join("|", texts(latestDialog().getWindow().getDecorView()));
    }

    /** Step 2 of an application, as zhangsan reaches it for himself. */
    private static ApplyStep2Fragment step2(ApplyControlActivity apply) {
        // Step 1 is found by its fragment tag. The confirm tap waits until mFLSuccess is true, so
        // it never runs before the claimants have loaded.
        ApplyStep1Fragment step1 = (ApplyStep1Fragment) apply.getSupportFragmentManager().findFragmentByTag("step1");
        waitFor("the claimants", () -> (Boolean) field(step1, "mFLSuccess"));
        step1.getView().findViewById(R.id.apply_step_1_confirm).performClick();
        ApplyStep2Fragment step2 = apply.getApplyStep2Fragment();
        // Returns only once step 2 is visible, so callers can look up its views straight away.
        waitFor("step 2", step2::isVisible);
        return step2;
    }

    /**
     * Fills the first invoice row with the amount text and a date from the picker, and optionally
     * a photo. The photo flag lets a test leave the picture out to hit the completeness rule on
     * its own.
     */
    private static void fillInvoice(ApplyControlActivity apply, ApplyStep2Fragment step2, String amount, boolean picture) throws Exception {
        View invoice = cell(step2.getView().findViewById(R.id.apply_step_2_bill_rv), 0);
        ((EditText) invoice.findViewById(R.id.apply_step_2_bill_et)).setText(amount);
        invoice.findViewById(R.id.apply_step_2_bill_date).performClick();
        pickDate();
        if (picture) {
            pickPhoto(apply, invoice.findViewById(R.id.apply_step_2_bill_pic));
        }
    }

    /** Entry "32": an account without an employee number is told so; nothing opens. */
    @Test
    public void claimsNeedAnEmployeeNumber() throws Exception {
        // Signs in with the account that has no employee number, then clicks each grid entry whose
        // url equals CLAIMS_MENU.
        HomeActivity home = signInToHome("wangwu");
        android.widget.GridView menu = home.findViewById(R.id.gv_menu);
        // Scans the whole menu adapter instead of a fixed position, so the test does not depend on
        // menu order. A match is clicked with its position also used as its id.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (CLAIMS_MENU.equals(((com.solvotec.entity.common.HomeMenuEntity.ResultDataBean.HomeItemBean)
                    menu.getAdapter().getItem(i)).url)) {
                menu.performItemClick(null, i, i);
            }
        }
        waitFor("the notice", () -> latestDialog() != null && dialogText().contains("您当前非外服雇员，暂不能使用该功能"));
        // No activity may start; the notice is the only reaction.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** Step 1: a blacklisted employee is stopped with a notice; step 2 is not reached. */
    @Test
    public void blacklistedEmployeeCannotApply() throws Exception {
        // Marks the employee with regNo R20180001 as blacklisted before the hub opens, so step 1
        // sees the flag when confirm is tapped.
        Store.find("employees", "regNo", "R20180001").addProperty("isInBlackList", "1");
        ApplyControlActivity apply = tapAndLaunch(openHub(), R.id.claims3);
        ApplyStep1Fragment step1 = (ApplyStep1Fragment) apply.getSupportFragmentManager().findFragmentByTag("step1");
        waitFor("the claimants", () -> (Boolean) field(step1, "mFLSuccess"));
        step1.getView().findViewById(R.id.apply_step_1_confirm).performClick();
        String notice = apply.getString(R.string.claims_a111);
        waitFor("the blacklist notice", () -> dialogText().contains(notice));
        // The blacklist notice keeps the flow on step 1.
        assertFalse(apply.getApplyStep2Fragment().isVisible());
    }

    /** Step 2: the invoices may total at most 3000; an invoice needs amount, date and picture. */
    @Test
    public void invoicesNeedAPictureAndStayUnderTheCap() throws Exception {
        ApplyControlActivity apply = tapAndLaunch(openHub(), R.id.claims3);
        ApplyStep2Fragment step2 = step2(apply);
        Button confirm = step2.getView().findViewById(R.id.apply_step_2_confirm);

        // 3500 exceeds the 3000 cap, but with no picture the first refusal is the
        // missing-information toast. This shows that completeness is checked before the total.
        fillInvoice(apply, step2, "3500", false);
        confirm.performClick();
        assertEquals(apply.getString(R.string.claims_enter_invoice_information), ShadowToast.getTextOfLatestToast());

        // Adding the picture to the same row leaves only the cap broken. The next toast is
        // therefore the cap notice, and the add-invoice layout is disabled.
        pickPhoto(apply, cell(step2.getView().findViewById(R.id.apply_step_2_bill_rv), 0).findViewById(R.id.apply_step_2_bill_pic));
        confirm.performClick();
        assertEquals(apply.getString(R.string.claims_no_more_than), ShadowToast.getTextOfLatestToast());
        assertFalse(step2.getView().findViewById(R.id.apply_step_2_bill_add_layout).isEnabled());
        assertNull(shadowOf(apply).getNextStartedActivity());
    }

    /** Step 2: the expense detail pictures, the authorisation and the signature are required, in that order. */
    @Test
    public void detailPicturesAuthorisationAndSignatureAreRequired() throws Exception {
        ApplyControlActivity apply = tapAndLaunch(openHub(), R.id.claims3);
        ApplyStep2Fragment step2 = step2(apply);
        Button confirm = step2.getView().findViewById(R.id.apply_step_2_confirm);
        // An amount of 300 with a picture passes the invoice checks, so each confirm below stops
        // at the next missing item: detail pictures, then authorisation.
        fillInvoice(apply, step2, "300", true);

        confirm.performClick();
        assertTrue(dialogText().contains(apply.getString(R.string.claims_list_report_tips)));

        pickPhoto(apply, cell(step2.getView().findViewById(R.id.apply_step_detailed_list), 0));
        confirm.performClick();
        assertTrue(dialogText().contains(apply.getString(R.string.claims_instructions_tips)));

        ((CheckBox) step2.getView().findViewById(R.id.cb_auth)).setChecked(true);
        confirm.performClick();
        // Once the box is checked, confirm starts the signature page, which is launched from the
        // intent step 2 started.
        ClaimsSubmitSignatureActivity signPage = launch(waitForStarted(apply));
        // a blank pad cannot be submitted
        assertFalse(signPage.findViewById(R.id.btn_put).isEnabled());
        sign(signPage.findViewById(R.id.signature_pad));
        assertTrue(signPage.findViewById(R.id.btn_put).isEnabled());
    }

    /** Signature: storage granted on the screen's own request before signing uploads no blank pad; the screen stays. */
    @Test
    public void storageGrantedBeforeSigningUploadsNothing() throws Exception {
        ApplyControlActivity apply = tapAndLaunch(openHub(), R.id.claims3);
        ApplyStep2Fragment step2 = step2(apply);
        fillInvoice(apply, step2, "300", true);
        pickPhoto(apply, cell(step2.getView().findViewById(R.id.apply_step_detailed_list), 0));
        ((CheckBox) step2.getView().findViewById(R.id.cb_auth)).setChecked(true);
        // Write storage is revoked here so that the signature page must request it, and the
        // request code it used is checked next.
        shadowOf(apply.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE); // not yet granted
        step2.getView().findViewById(R.id.apply_step_2_confirm).performClick();
        ClaimsSubmitSignatureActivity signPage = launch(waitForStarted(apply));
        ShadowActivity.PermissionsRequest asked = shadowOf(signPage).getLastRequestedPermission();
        assertEquals(1, asked.requestCode);
        // The stored picture count is taken before the grant, so the comparison after the replies
        // shows that nothing was uploaded.
        int pictures = Store.list("claimPics").size();

        // Grants what was asked and then delivers the result by hand, as the system would after a
        // permission dialog.
        shadowOf(apply.getApplication()).grantPermissions(asked.requestedPermissions);
        signPage.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        waitForReplies();
        assertEquals(pictures, Store.list("claimPics").size());
        assertFalse(signPage.isFinishing());
    }

    /** My claims: the default range is the last two years; a chosen date range narrows the list. */
    @Test
    public void claimsListDateRange() throws Exception {
        // Copies an existing claim and gives it a new number and a 2023 input date, so that it
        // falls outside the default two-year range.
        JsonObject old = claim("A900004").deepCopy();
        old.addProperty("app_sno", "A800000");
        old.addProperty("input_date", "2023-01-05");
        Store.list("claims").add(old);
        ClaimsActivity list = openClaimsList();
        // The count is unchanged by the added claim, showing that the default range excludes it.
        assertEquals(4 + 2, rows(list).getAdapter().getCount()); // not the claim of 2023

        list.findViewById(R.id.claims_filter).performClick();
        list.findViewById(R.id.claims_start_time).performClick();
        DatePickerDialog start = (DatePickerDialog) latestDialog();
        // DatePicker months are zero-based: 0 is January and, below, 9 is October. Together they
        // give the range 2026-01-01 to 2026-10-31.
        start.updateDate(2026, 0, 1);
        start.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the dialog delivers its button by message
        assertEquals("2026-01-01", ((TextView) list.findViewById(R.id.claims_start_time)).getText().toString());
        list.findViewById(R.id.claims_end_time).performClick();
        DatePickerDialog end = (DatePickerDialog) latestDialog();
        end.updateDate(2026, 9, 31);
        end.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.findViewById(R.id.claims_filter_confirm).performClick();
        // After the filter is confirmed, the count drops from 4 + 2 to 2 + 2, which the wait polls
        // for.
        waitFor("the claims of 2026-01-01 .. 2026-10-31", () -> rows(list).getAdapter().getCount() == 2 + 2);
        String shown = String.join("|", texts(rows(list)));
        // The joined row texts are the assertion message, so a failure shows what was listed.
        assertTrue(shown, shown.contains("李梅") && !shown.contains("张小宝"));
    }

    /** Cancel: refused once the claim was taken into review meanwhile; the user is told why and it stays. */
    @Test
    public void cancelIsRefusedOnceUnderReview() throws Exception {
        ClaimsActivity list = openClaimsList();
        ClaimsDetailActivity detail = launch(tapClaim(list, "A900001"));
        waitFor("the detail page", () -> detail.findViewById(R.id.claims_submitted_confirm) != null);
        claim("A900001").addProperty("show_status", "2"); // the insurer took it meanwhile
        detail.findViewById(R.id.claims_submitted_confirm).performClick();
        // Confirms the cancel dialog. The refusal arrives as a toast after the reply, hence the
        // wait.
        latestDialog().findViewById(R.id.tv_confirm_ok).performClick();
        waitFor("the refusal", () -> "该申请已受理，不能撤销".equals(ShadowToast.getTextOfLatestToast()));
        // The status stays 2, so the refused cancel changed nothing in the Store.
        assertEquals("2", status("A900001"));
        assertFalse(detail.isFinishing());
    }

    /** Appeal: a reason is required. */
    @Test
    public void appealNeedsAReason() throws Exception {
        // The intent is built, then the user signs in, and only then is the page launched with the
        // RCV_SNO and APP_SNO extras.
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), AppealActivity.class);
        signInToHome("zhangsan");
        intent.putExtra("RCV_SNO", "R800002");
        intent.putExtra("APP_SNO", "A900002");
        AppealActivity appeal = launch(intent);
        appeal.findViewById(R.id.appeal_confirm).performClick();
        assertEquals(appeal.getString(R.string.claims_input_reson), ShadowToast.getTextOfLatestToast());
        // Status 6 is unchanged, so the empty appeal was never sent.
        assertEquals("6", status("A900002"));
    }

    /**
     * Data binding: the online detail page binds its "status" variable; the confirm button reads
     * 申诉 (appeal) for a closed claim and 补充材料 (supplement) for one waiting for materials.
     */
    @Test
    public void detailStatusBindsTheConfirmButton() throws Exception {
        ClaimsActivity list = openClaimsList();
        ClaimsDetailActivity closed = launch(tapClaim(list, "A900002"));
        waitFor("the detail page", () -> closed.findViewById(R.id.claims_detail_confirm) != null);
        assertEquals("申诉", ((TextView) closed.findViewById(R.id.claims_detail_confirm)).getText().toString());

        // Changing show_status alone does not reach the list. Posting ClaimsRefreshEvent makes it
        // reload, and the wait checks the reloaded row before the detail is opened again.
        claim("A900002").addProperty("show_status", "3");
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.solvotec.entity.event.ClaimsRefreshEvent());
        waitFor("the list to reload", () -> "3".equals(rowOf(list, "A900002").show_status));
        ClaimsDetailActivity waiting = launch(tapClaim(list, "A900002"));
        waitFor("the detail page", () -> waiting.findViewById(R.id.claims_detail_confirm) != null);
        assertEquals("补充材料", ((TextView) waiting.findViewById(R.id.claims_detail_confirm)).getText().toString());
    }
}
