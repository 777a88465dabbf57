/*
 * Robolectric tests of the payment step of a booking that includes a paid add-on. payScreen chains
 * the ExamBookTest helpers to reach the payment screen with ￥380.00 due. Each test then pays by
 * one method and checks which screen opens next, along with the first order in the card's
 * "orderInfo" array. The Alipay outcome follows PayTask.setStandInPaid, and the @After method sets
 * it back to false so a paid setting does not carry into later tests.
 */
package com.Wf.exam;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.controller.exam.BookActivity;
import com.Wf.controller.exam.BookPayActivity;
import com.Wf.controller.exam.ExamActivity;
import com.Wf.controller.exam.ExamUpgradeReWriteActivity;
import com.Wf.controller.exam.PayFailActivity;
import com.Wf.controller.exam.PaySuccessActivity;
import com.Wf.controller.exam.TicketDetailActivity;
import com.Wf.stub.Store;
import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A booking with a paid add-on goes to payment; each outcome's screen. */
@RunWith(RobolectricTestRunner.class)
public class ExamPayTest extends ExamTestBase {

    /**
     * Runs after each test so only paidAlipayShowsThePaySuccessPage sees a paid Alipay result.
     */
    @After
    public void unpaid() {
        PayTask.setStandInPaid(false);
    }

    /** Booking with the paid add-on (心脏彩超, 380) -> "下一步" -> the payment screen. */
    private static BookPayActivity payScreen() throws Exception {
        TicketDetailActivity form = ExamBookTest.bookingForm();
        // Choosing add-on 1 adds the 380 charge; the price check below confirms this is the amount
        // due.
        ExamBookTest.chooseAddOn(form, 1);
        BookActivity book = ExamBookTest.chooseInstituteAndTime(form, "2099-06-01（周一）", "07:30-08:30");
        book.findViewById(R.id.tv_next).performClick();
        BookPayActivity pay = launch(waitForStarted(book));
        assertEquals("￥380.00", ((TextView) pay.findViewById(R.id.payvalue)).getText().toString());
        return pay;
    }

    private static JsonObject lastOrder() {
        com.google.gson.JsonArray orders = Store.find("examTickets", "ticketCode", ExamBookTest.CARD).getAsJsonArray("orderInfo");
        // Returns null while the card has no order, so callers can poll before one is created;
        // only the first order is read.
        return orders.size() == 0 ? null : orders.get(0).getAsJsonObject();
    }

    /** Alipay: the result notice, then its screen. */
    private static Intent payByAlipay(BookPayActivity pay) {
        // Selects Alipay; the WeChat test taps submit without choosing a method and gets the
        // WeChat order type "02".
        pay.findViewById(R.id.phonealipay).performClick();
        pay.findViewById(R.id.btn_enter).performClick();
        // The Alipay result arrives asynchronously, so this polls until the latest dialog is an
        // AlertDialog that is still showing.
        waitFor("the Alipay result", () -> ShadowAlertDialog.getLatestDialog() instanceof AlertDialog
                && ShadowAlertDialog.getLatestDialog().isShowing());
        AlertDialog notice = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Accepting the result notice starts the outcome screen, whose intent is returned.
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return waitForStarted(pay);
    }

    @Test
    public void unpaidAlipayShowsThePayFailPage() throws Exception {
        BookPayActivity pay = payScreen();
        PayFailActivity failed = launch(payByAlipay(pay));
        // A failed payment still leaves an order with status "1", price "380.00" and pay type
        // "03".
        assertEquals("1", Store.str(lastOrder(), "orderStatus"));
        assertEquals("380.00", Store.str(lastOrder(), "orderPrice"));
        assertEquals("03", Store.str(lastOrder(), "orderPayType"));
        // the booking is not made while the add-on is unpaid
        assertEquals("", Store.str(Store.find("examTickets", "ticketCode", ExamBookTest.CARD), "checkDate"));

        // back on the tickets, booking the card again asks the order's pay state: unpaid, the booking form opens
        failed.findViewById(R.id.tv_back).performClick();
        ExamActivity tickets = launch(waitForStarted(failed));
        ExamFlow.loaded(tickets);
        ExamUpgradeReWriteActivity actions = launch(ExamFlow.tapRight(tickets, ExamBookTest.CARD));
        // Records the toast count before the tap so the assertion below can show that no new
        // toast, and so no error, appeared.
        int toasts = ShadowToast.shownToastCount();
        actions.findViewById(R.id.ll_order).performClick();
        // Because the add-on is still unpaid, booking the card again opens the booking form.
        assertEquals(TicketDetailActivity.class.getName(), waitForStarted(actions).getComponent().getClassName());
        assertEquals("no error shown", toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void paidAlipayShowsThePaySuccessPage() throws Exception {
        PayTask.setStandInPaid(true);
        BookPayActivity pay = payScreen();
        assertEquals(PaySuccessActivity.class.getName(), payByAlipay(pay).getComponent().getClassName());
    }

    @Test
    public void weChatPayWithoutTheWeChatAppShowsNoResult() throws Exception {
        BookPayActivity pay = payScreen();
        pay.findViewById(R.id.btn_enter).performClick();
        // Waits until an order exists whose pay type is "02", the one this path creates.
        waitFor("the WeChat order", () -> lastOrder() != null && "02".equals(Store.str(lastOrder(), "orderPayType")));
        // the pay parameters reach the app (its loading dialog closes) and go to the WeChat SDK
        waitFor("the pay parameters", () -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d instanceof com.Wf.common.dialog.LoadingDialog && d.isShowing()) {
                    return false;
                }
            }
            return true;
        });
        assertEquals("1", Store.str(lastOrder(), "orderStatus"));
        // With no WeChat app to report back, no result screen is started and the order keeps
        // status "1".
        assertNull(shadowOf(pay).getNextStartedActivity());
    }
}
