/*
 * Robolectric tests of a new entrant's path: verification, guide, materials hub, courier booking,
 * material review and services. Each test enters from the home menu through JoinSteps and seeds
 * the entrant's record in the stub Store (status, uploaded materials, addresses, courier, review)
 * before the first screen opens. The tests then assert on view text, toasts, dialogs, the intents
 * each screen starts and what the backend wrote back into the Store. text and dialogText read what
 * is visible so that assertions can match on it.
 */
package com.Wf.join;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.common.dialog.BaseConfirmDialog;
import com.Wf.controller.join.JoinAuthentication;
import com.Wf.controller.join.JoinGuide;
import com.Wf.controller.join.JoinIllustrate;
import com.Wf.controller.join.JoinSubmitActivity;
import com.Wf.controller.join.JoinSubmitMaterialFinishedActivity;
import com.Wf.controller.join.personal.LabourInfoActivity;
import com.Wf.controller.join.personal.LabourSubmitActivity;
import com.Wf.controller.join.personal.ServicesStatusActivity;
import com.Wf.stub.Store;
import com.Wf.testing.AppTestBase;
import com.Wf.util.SharedPreferenceUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.Wf.join.JoinSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new entrant: verification, guide, materials hub, courier, review, services. */
@RunWith(RobolectricTestRunner.class)
public class EntrantTest extends AppTestBase {

    private static String text(android.app.Activity a, int id) {
        // The view must be a TextView, or the cast fails.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The right ID number and entry code go on to the guide and are remembered. */
    @Test
    public void aVerifiedEntrantGoesOnToTheGuide() throws Exception {
        JoinAuthentication auth = openVerification();
        Intent guide = verify(auth, ID, CODE);
        assertEquals(JoinIllustrate.class.getName(), guide.getComponent().getClassName());
        // A successful verification saves both values in shared preferences under these keys.
        assertEquals(ID, SharedPreferenceUtil.getString("JOIN_USER"));
        assertEquals(CODE, SharedPreferenceUtil.getString("JOIN_CODE"));
    }

    /** Checks: a missing ID number, a wrong code, a closed entrance are refused. */
    @Test
    public void wrongCodesAndClosedEntrancesAreRefused() throws Exception {
        JoinAuthentication auth = openVerification();
        // An empty ID number is refused before any request, so the toast is checked at once rather
        // than waited for.
        type(auth, R.id.edt_join_certid, "");
        type(auth, R.id.edt_join_code, CODE);
        auth.findViewById(R.id.btn_join_commit).performClick();
        assertEquals(auth.getString(R.string.input_hint_card_id), ShadowToast.getTextOfLatestToast());

        type(auth, R.id.edt_join_certid, ID);
        type(auth, R.id.edt_join_code, "WRONG1");
        auth.findViewById(R.id.btn_join_commit).performClick();
        // A wrong code is refused by the backend's reply, so the toast has to be waited for.
        waitForToast("入职信息校验失败");

        // This second ID and code pair is answered by the backend with the closed-entrance text.
        type(auth, R.id.edt_join_certid, "310101199902020044");
        type(auth, R.id.edt_join_code, "RZ9999");
        auth.findViewById(R.id.btn_join_commit).performClick();
        waitForToast("入职通道已关闭，请联系HR");
        // None of the three attempts starts a screen.
        assertNull(shadowOf(auth).getNextStartedActivity());
    }

    /** The name must match before the code is sent by SMS to the phone given. */
    @Test
    public void theCodeIsSentByMessageAfterTheNameCheck() throws Exception {
        JoinAuthentication auth = openVerification();
        type(auth, R.id.edt_join_certid, ID);
        auth.findViewById(R.id.edt_join_certid).requestFocus();
        // Moving focus from the ID field to the name field triggers the look-up that shows alert1.
        auth.findViewById(R.id.edt_join_name).requestFocus();
        waitFor("the entrant's phone", () -> auth.findViewById(R.id.alert1).getVisibility() == View.VISIBLE);
        // Tapping textView4 fills in the phone number the backend holds for this entrant.
        auth.findViewById(R.id.textView4).performClick();
        assertEquals("13700000009", text(auth, R.id.edt_join_phone));

        type(auth, R.id.edt_join_name, "别人");
        auth.findViewById(R.id.btn_join_commit1).performClick();
        // A name that doesn't match is refused at once, with no request sent.
        assertEquals(auth.getString(R.string.hint_join_authentication_name), ShadowToast.getTextOfLatestToast());

        type(auth, R.id.edt_join_name, "赵新");
        type(auth, R.id.edt_join_phone, "12345");
        auth.findViewById(R.id.btn_join_commit1).performClick();
        // A phone number of only 5 digits is refused with join_msg01.
        assertEquals(auth.getString(R.string.join_msg01), ShadowToast.getTextOfLatestToast());

        type(auth, R.id.edt_join_phone, "13912345678");
        auth.findViewById(R.id.btn_join_commit1).performClick();
        // The button's countdown label shows the request was accepted.
        waitFor("the countdown", () -> text(auth, R.id.btn_join_commit1).endsWith("s后重新发送"));
        // The stub records the sent message; it goes to the phone typed in, not to the stored one,
        // and carries the entry code.
        JsonObject sms = Store.list("joinSms").get(0).getAsJsonObject();
        assertEquals("13912345678", Store.str(sms, "mp"));
        assertTrue(Store.str(sms, "text").contains(CODE));
    }

    private static JoinIllustrate guide() throws Exception {
        return launch(verify(openVerification(), ID, CODE));
    }

    /** The guide names the company, marks the guide read at the backend and links the guide text. */
    @Test
    public void theGuideIsShownAndMarkedRead() throws Exception {
        JoinIllustrate guide = guide();
        TextView tips = guide.findViewById(R.id.tv_join_illustrate);
        // The link is added to the text after the backend answers, so the test waits for it.
        waitFor("the guide link", () -> tips.getText().toString().contains("查看入职指南"));
        assertTrue(tips.getText().toString().contains("示例科技（上海）有限公司"));
        // Waits for outstanding replies so that the mark-read request has reached the Store.
        waitForReplies();
        assertEquals("2", Store.str(entrant(), "status"));
        Spanned spanned = (Spanned) tips.getText();
        // Clicks the first clickable span directly, as a tap on the link would.
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(tips);
        Intent html = waitForStarted(guide);
        assertEquals(JoinGuide.class.getName(), html.getComponent().getClassName());
        assertTrue(html.getStringExtra("content").contains("入职指南"));
    }

    private static JoinSubmitActivity hub() throws Exception {
        // The status is left unset here, so hubFrom reaches the hub through the guide's button.
        return hubFrom(guide());
    }

    /** The hub shows the entrant; before the information is saved no material sections are offered. */
    @Test
    public void theHubShowsTheEntrantAndItsSectionsByStatus() throws Exception {
        JoinSubmitActivity hub = hub();
        assertEquals("赵新", text(hub, R.id.edt_join_name));
        assertEquals(ID, text(hub, R.id.edt_join_certid));
        // Before the information is saved, the materials section and the submit button stay
        // hidden.
        assertEquals(View.GONE, hub.findViewById(R.id.ll_abs_materials).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.btn_join_submit_material).getVisibility());
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Joins every text under the dialog's decor view with "|", so that one contains check can
        // match text in any of its views.
        return String.join("|", texts(d.getWindow().getDecorView()));
    }

    /** Checks: materials are submitted only when every non-physical one is uploaded; then the review screen follows. */
    @Test
    public void materialsAreSubmittedOnlyWhenComplete() throws Exception {
        setStatus("3");
        // Only the ID card is uploaded; the signature and the photo are still missing.
        uploaded("0001");
        JoinSubmitActivity hub = hub();
        hub.findViewById(R.id.btn_join_submit_material).performClick();
        waitFor("the refusal", () -> ShadowDialog.getLatestDialog() instanceof BaseConfirmDialog
                && dialogText().contains("以下材料尚未上传：电子签名、一寸免冠照片"));
        // A refused submission leaves the status at 3.
        assertEquals("3", Store.str(entrant(), "status"));

        uploaded("0060");
        uploaded("0010");
        hub.findViewById(R.id.btn_join_submit_material).performClick();
        waitFor("the answer", () -> dialogText().contains("材料已提交，请等待审核"));
        // Confirming the success dialog opens the review screen, and the backend has moved the
        // status to 4.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_ok).performClick();
        assertEquals(JoinSubmitMaterialFinishedActivity.class.getName(), waitForStarted(hub).getComponent().getClassName());
        assertEquals("4", Store.str(entrant(), "status"));
    }

    private static LabourInfoActivity bookCourier() throws Exception {
        setStatus("3");
        JoinSubmitActivity hub = hub();
        hub.findViewById(R.id.ll_materials).performClick();
        LabourSubmitActivity book = launch(waitForStarted(hub));
        waitFor("the material", () -> text(book, R.id.lb_materialname).contains("退工单原件"));
        // Submitting before an address is chosen shows the labour tip.
        book.findViewById(R.id.btn_submit).performClick();
        assertEquals(book.getString(R.string.join_labour_tips), ShadowToast.getTextOfLatestToast());

        book.findViewById(R.id.tv_address).performClick();
        PopupWindow picker = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirming the picker without typing takes the saved address.
        picker.getContentView().findViewById(R.id.dialog_confirm).performClick();
        type(book, R.id.edt_mp, "13700000009");
        book.findViewById(R.id.btn_submit).performClick();
        // The confirm dialog holding the order text appears once the backend has booked the
        // courier.
        waitFor("the order", () -> ShadowDialog.getLatestDialog() instanceof BaseConfirmDialog && dialogText().contains("SF"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_ok).performClick();
        LabourInfoActivity info = launch(waitForStarted(book));
        // The order screen fills its address after loading, so the test waits for it.
        waitFor("the order details", () -> text(info, R.id.tv_address).length() > 0);
        return info;
    }

    /** With no saved address, the address picker confirmed untyped changes nothing. */
    @Test
    public void theAddressPickerWithoutSavedAddressesChangesNothing() throws Exception {
        setStatus("3");
        // An empty address array means there is no saved address to offer.
        entrant().add("addresses", new JsonArray());
        JoinSubmitActivity hub = hub();
        hub.findViewById(R.id.ll_materials).performClick();
        LabourSubmitActivity book = launch(waitForStarted(hub));
        waitFor("the material", () -> text(book, R.id.lb_materialname).contains("退工单原件"));
        String area = text(book, R.id.lb_area);
        book.findViewById(R.id.tv_address).performClick();
        PopupWindow picker = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        picker.getContentView().findViewById(R.id.dialog_confirm).performClick();
        // Confirming the picker with nothing saved leaves the address empty and the area as it
        // was.
        assertEquals("", text(book, R.id.tv_address));
        assertEquals(area, text(book, R.id.lb_area));
    }

    /** A courier booked has an order; the courier's scans then show as its trace. */
    @Test
    public void aCourierBookedHasAnOrderAndATrace() throws Exception {
        LabourInfoActivity info = bookCourier();
        JsonObject courier = entrant().getAsJsonObject("courier");
        // The booking stored the city number of the chosen address.
        assertEquals("310115", Store.str(courier, "cityNo"));
        assertEquals(Store.str(courier, "orderNo"), text(info, R.id.tv_orderNo));
        assertEquals("示例路1号 示例科技", text(info, R.id.tv_address));
        // Cancel is offered while the order has no scans.
        assertEquals(View.VISIBLE, info.findViewById(R.id.btn_cancel).getVisibility());

        JsonObject scan = new JsonObject();
        scan.addProperty("desc", "快递员已取件");
        scan.addProperty("scanDate", "2026-12-16 10:00:00");
        // A scan added to the stored trace stands in for the courier's pick-up.
        courier.getAsJsonArray("trace").add(scan);
        // A fresh screen loads the trace again from the backend.
        LabourInfoActivity again = launch(new Intent(info, LabourInfoActivity.class));
        ListView trace = again.findViewById(R.id.lv_logistic);
        waitFor("the trace", () -> trace.getAdapter() != null);
        assertTrue(texts(trace.getAdapter().getView(0, null, trace)).contains("快递员已取件"));
        // Once the trace has a scan, cancelling is no longer offered.
        assertEquals(View.GONE, again.findViewById(R.id.btn_cancel).getVisibility());
    }

    /** Before pick-up the order can be cancelled, and booking is offered again. */
    @Test
    public void aCourierOrderCanBeCancelledBeforePickUp() throws Exception {
        LabourInfoActivity info = bookCourier();
        info.findViewById(R.id.btn_cancel).performClick();
        // Confirming the cancel dialog reopens the booking screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_ok).performClick();
        assertEquals(LabourSubmitActivity.class.getName(), waitForStarted(info).getComponent().getClassName());
        // The backend removes the courier or leaves it as JSON null; either counts as cancelled.
        assertTrue(entrant().get("courier") == null || entrant().get("courier").isJsonNull());
    }

    /** A passed review leads on to step 5, whose services are those the backend keeps. */
    @Test
    public void aPassedReviewLeadsToTheServiceStatus() throws Exception {
        setStatus("4");
        // A review of "0" is answered as passed.
        entrant().addProperty("review", "0");
        JoinIllustrate guide = guide();
        // At status 4 the guide starts the review screen by itself, without a tap.
        JoinSubmitMaterialFinishedActivity review = launch(waitForStarted(guide));
        TextView result = review.findViewById(R.id.tv_back);
        waitFor("the review result", () -> result.getText().toString().contains("审核通过"));
        result.performClick();
        ServicesStatusActivity services = launch(waitForStarted(review));
        // Opening the services moves the entrant to status 5.
        assertEquals("5", Store.str(entrant(), "status"));
        ListView list = services.findViewById(R.id.lv_info);
        // The list shows the three services the backend keeps, and the first row names the
        // registration service.
        waitFor("the services", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("用工登记"));
    }
}
