/*
 * Robolectric tests that drive an exam card's invoice screens from the card's action menu. They
 * cover the apply form, the company-title search, the detail view and the invoice picture, and
 * check both the widgets and the "examInvoices" records in Store. invoiceEntry taps the menu entry
 * and returns the intent it starts. applyForm launches that intent and waits until the holder name
 * and all three provinces have loaded, so each test starts on a ready form. A submission is submit
 * followed by confirm; a successful one needs a second confirm to close the result dialog.
 */
package com.Wf.exam;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Wf.R;
import com.Wf.common.dialog.BaseConfirmDialog;
import com.Wf.controller.exam.ExamActivity;
import com.Wf.controller.exam.ExamUpgradeReWriteActivity;
import com.Wf.controller.exam.invoice.ApplyInvoiceActivity;
import com.Wf.controller.exam.invoice.InvoiceDetailActivity;
import com.Wf.controller.exam.invoice.InvoiceImgActivity;
import com.Wf.controller.exam.invoice.RiseListActivity;
import com.Wf.stub.Store;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Apply for an invoice (person or company title), view it, and the checks of the form. */
@RunWith(RobolectricTestRunner.class)
public class ExamInvoiceTest extends ExamTestBase {
    /**
     * Card with no invoice record in titleAndEmailAreRequired, which asserts that none is written;
     * appliedInvoiceShowsAsProcessing creates one through the form.
     */
    private static final String CARD = "20240101500000000002";
    /** A family card whose electronic invoice application is being processed (seed). */
    private static final String APPLIED = "20240601500000000005";

    /** A picture the backend replacement serves. */
    private static final String PICTURE = "https://images.example/stub/icon.png?invoice";

    /**
     * The APPLIED card already has a record, so its menu entry opens the detail screen instead of
     * the form. The method waits for the status text "处理中" so callers can click views that depend
     * on the loaded data.
     */
    private static InvoiceDetailActivity appliedDetail() throws Exception {
        InvoiceDetailActivity detail = launch(invoiceEntry(ExamChangeTest.actions(APPLIED)));
        ExamFlow.waitForText(detail, R.id.tv_exam_type2, "处理中");
        return detail;
    }

    /** The card's action menu -> "申请发票" / "查看发票". */
    private static Intent invoiceEntry(ExamUpgradeReWriteActivity actions) {
        // The same menu view opens the apply form or the invoice detail, depending on the card;
        // once an application exists its label reads "查看发票", as the first test checks.
        actions.findViewById(R.id.ll_detail_of_apply_invoice).performClick();
        return waitForStarted(actions);
    }

    private static ApplyInvoiceActivity applyForm() throws Exception {
        return applyForm(ExamChangeTest.actions(CARD));
    }

    private static ApplyInvoiceActivity applyForm(ExamUpgradeReWriteActivity actions) throws Exception {
        ApplyInvoiceActivity form = launch(invoiceEntry(actions));
        // The form fills in asynchronously, so waiting for the holder name "张三" proves the card's
        // data has arrived.
        ExamFlow.waitForText(form, R.id.tv_detail_name, "张三");
        android.widget.Spinner provinces = form.findViewById(R.id.spinner_province);
        // Three entries in the province spinner means the region list has loaded; a submit made
        // before that would race the load.
        waitFor("the provinces", () -> provinces.getAdapter().getCount() == 3);
        return form;
    }

    /** Lets the data binding apply what the screen set (it rebinds on the next frame). */
    private static void idle() {
        // Runs every pending task on the main looper, so rebinds posted for the next frame are
        // applied before a test reads the views.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void submit(ApplyInvoiceActivity form) {
        form.findViewById(R.id.btn_invoice_submit).performClick();
    }

    private static void confirm() {
        // ExamFlow.shown returns the showing dialog of that class; its OK button both sends the
        // form and closes the result notice.
        ExamFlow.shown(BaseConfirmDialog.class).findViewById(R.id.tv_confirm_ok).performClick();
    }

    @Test
    public void appliedInvoiceShowsAsProcessing() throws Exception {
        ActivityController<ExamActivity> ticketsRun = ExamFlow.ticketsRun();
        ExamActivity tickets = ticketsRun.get();
        // Selects the tab the card is listed under before the test taps it.
        tickets.findViewById(R.id.rb_record).performClick();
        ExamUpgradeReWriteActivity cardMenu = launch(ExamFlow.tapLeft(tickets, CARD));
        ApplyInvoiceActivity form = applyForm(cardMenu);
        form.findViewById(R.id.tv_invoice_rise_choice).performClick();
        AlertDialog titles = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Picks the first title in the title dialog; after idle, the title name reads the holder's
        // name "张三".
        titles.getListView().performItemClick(null, 0, 0);
        idle();
        assertEquals("张三", ((TextView) form.findViewById(R.id.tv_invoice_rise_name)).getText().toString());
        ((EditText) form.findViewById(R.id.et_email)).setText("zhangsan@mail.example");
        submit(form);
        confirm();
        // Saving is asynchronous, so the test polls Store until the record appears before reading
        // its fields.
        waitFor("the application", () -> Store.find("examInvoices", "ticketCode", CARD) != null);
        JsonObject saved = Store.find("examInvoices", "ticketCode", CARD);
        // The new record is stored with status "0", which the detail screen later shows as "处理中".
        assertEquals("0", Store.str(saved, "invoiceStatus"));
        assertEquals("2", Store.str(saved, "invoiceApplyType"));
        assertEquals("zhangsan@mail.example", Store.str(saved, "invoiceReceiveEmail"));
        // The second confirm closes the success notice; that closes both the form and the card
        // menu that opened it.
        confirm();
        assertTrue(form.isFinishing());
        assertTrue(cardMenu.isFinishing());

        // back on the tickets, which reload as they come back, the card's menu offers the invoice to view
        ticketsRun.pause().resume();
        // Waits for the reload started by resume, so the tap below sees the card's new state.
        waitForReplies();
        ExamUpgradeReWriteActivity actions = launch(ExamFlow.tapLeft(tickets, CARD));
        assertEquals("查看发票", ((TextView) actions.findViewById(R.id.ll_detail_of_apply_invoice)).getText().toString());
        InvoiceDetailActivity detail = launch(invoiceEntry(actions));
        ExamFlow.waitForText(detail, R.id.tv_exam_type2, "处理中");
    }

    @Test
    public void companyTitleComesFromTheSearch() throws Exception {
        ApplyInvoiceActivity form = applyForm();
        // Switching to a company title makes the title choice start the search screen instead of
        // showing a dialog.
        form.findViewById(R.id.tv_enterprise).performClick();
        form.findViewById(R.id.tv_invoice_rise_choice).performClick();
        Intent request = waitForStarted(form);
        RiseListActivity search = launch(request);
        ((EditText) search.findViewById(R.id.et_rise_company)).setText("示例健康");
        RecyclerView rv = search.findViewById(R.id.rv_enterprise_list);
        waitFor("the companies", () -> rv.getAdapter().getItemCount() == 1);
        // A RecyclerView creates its rows only during layout, so measuring and laying it out at
        // 1080 by up to 2000 px is needed before getChildAt(0) returns a row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 2000);
        rv.getChildAt(0).performClick();
        // Robolectric does not deliver results between activities launched this way, so the
        // search's result code and intent are handed back to the form by hand.
        shadowOf(form).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        idle();
        assertEquals("示例健康管理有限公司", ((TextView) form.findViewById(R.id.tv_invoice_rise_name)).getText().toString());
        // The chosen company fills in both the title and its tax number.
        assertEquals("91310000MA1FL00002", ((EditText) form.findViewById(R.id.tv_duty_paragraph)).getText().toString());
    }

    @Test
    public void titleAndEmailAreRequired() throws Exception {
        ApplyInvoiceActivity form = applyForm();
        // On an empty form the title is checked first; the email checks come only after a title is
        // chosen.
        submit(form);
        assertEquals("请选择发票抬头", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.tv_invoice_rise_choice).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        submit(form);
        assertEquals("请输入接收邮箱", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_email)).setText("zhangsan@mail");
        submit(form);
        assertEquals("请输入合法的邮箱", ShadowToast.getTextOfLatestToast());
        // None of the three refused submits wrote a record.
        assertNull(Store.find("examInvoices", "ticketCode", CARD));
    }

    @Test
    public void appliedInvoiceCanBeModified() throws Exception {
        InvoiceDetailActivity detail = appliedDetail();
        detail.findViewById(R.id.btn_detail_modify).performClick();
        ApplyInvoiceActivity form = launch(waitForStarted(detail));
        EditText email = form.findViewById(R.id.et_email);
        // The form prefills the saved email asynchronously; editing before it arrives could let
        // the prefill overwrite the new text.
        waitFor("the saved application", () -> "zhaoli@mail.example".contentEquals(email.getText()));
        email.setText("zhaoli@work.example");
        submit(form);
        confirm();
        // Polls the stored email until the form's change reaches Store.
        waitFor("the change", () -> "zhaoli@work.example".equals(
                Store.str(Store.find("examInvoices", "ticketCode", APPLIED), "invoiceReceiveEmail")));
        confirm();
        assertTrue(form.isFinishing());
    }

    @Test
    public void issuedInvoiceShowsItsPicture() throws Exception {
        // the office issues the invoice: the backend now holds its picture
        JsonObject saved = Store.find("examInvoices", "ticketCode", APPLIED);
        // The test edits the seeded record directly, before the detail screen reads it, so the
        // screen shows the issued state "已开具".
        saved.addProperty("invoiceStatus", "1");
        saved.addProperty("picUrl", PICTURE);
        InvoiceDetailActivity detail = launch(invoiceEntry(ExamChangeTest.actions(APPLIED)));
        ExamFlow.waitForText(detail, R.id.tv_exam_type2, "已开具");
        // Tapping this block opens the picture screen.
        detail.findViewById(R.id.constraintLayout3).performClick();
        InvoiceImgActivity picture = launch(waitForStarted(detail));
        // The picture URL reaches InvoiceImgActivity as an intent extra.
        assertEquals(PICTURE, picture.getIntent().getStringExtra(InvoiceImgActivity.INVOICE_URL));
        assertTrue(texts(picture.getWindow().getDecorView()).contains("发票图片"));
    }
}
