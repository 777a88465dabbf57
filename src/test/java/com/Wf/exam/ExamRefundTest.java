/*
 * Robolectric test of a refund request for a card's paid add-on. It starts from the card's action
 * menu, checks the order status stored in Store, and then follows the refund progress screen
 * reached from the refreshed menu.
 */
package com.Wf.exam;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.Wf.R;
import com.Wf.controller.exam.ExamActivity;
import com.Wf.controller.exam.ExamUpgradeReWriteActivity;
import com.Wf.controller.exam.RefundDetailActivity;
import com.Wf.stub.Store;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Ask for a refund of a paid add-on from the card's menu, then follow its progress. */
@RunWith(RobolectricTestRunner.class)
public class ExamRefundTest extends ExamTestBase {
    /**
     * Card whose order can be refunded from its menu.
     */
    private static final String CARD = "20250401500000000006";

    @Test
    public void refundRequestShowsItsProgress() throws Exception {
        ExamUpgradeReWriteActivity actions = ExamChangeTest.actions(CARD);
        // The refund-progress entry is hidden before any refund is requested.
        assertEquals(View.GONE, actions.findViewById(R.id.ll_detail_of_refuse).getVisibility());
        // The request is made through a dialog, which the test answers with its negative button.
        actions.findViewById(R.id.ll_refund_application).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // the request made, the app goes back to the tickets; the card's menu now offers the refund progress
        ExamActivity tickets = launch(waitForStarted(actions));
        JsonObject card = Store.find("examTickets", "ticketCode", CARD);
        // After the request, the card's first order has status "3".
        assertEquals("3", Store.str(card.getAsJsonArray("orderInfo").get(0).getAsJsonObject(), "orderStatus"));
        ExamFlow.loaded(tickets);
        // Selects the tab that lists the card before it is tapped again.
        tickets.findViewById(R.id.rb_record).performClick();
        ExamUpgradeReWriteActivity again = launch(ExamFlow.tapLeft(tickets, CARD));
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_detail_of_refuse).getVisibility());
        again.findViewById(R.id.ll_detail_of_refuse).performClick();
        RefundDetailActivity progress = launch(waitForStarted(again));
        ListView lv = progress.findViewById(R.id.refundlv);
        // Waits until the progress list holds exactly the one refund just requested.
        waitFor("the refunds", () -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1);
        View row = lv.getAdapter().getView(0, null, lv);
        assertTrue(texts(row).contains("P2025040100006"));
        assertTrue(texts(row).contains("申请退款"));
        // The remark block stays hidden while the refund has no remark.
        assertEquals(View.GONE, row.findViewById(R.id.rf1).getVisibility()); // no remark yet
    }
}
