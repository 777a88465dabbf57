/*
 * Drives the package upgrade on card CARD, starting from its action screen, in three ways. A free
 * upgrade saves the new upgrade type on the stored card at once and shows the new package in the
 * list. A paid one creates an order on the card, opens the payment screen and ends at
 * PayFailActivity, leaving the card's upgradeType unset. The last test seeds a pending order and
 * starts ExamUpgradeActivity directly, then expects to be sent back to ExamActivity.
 */
package com.Wf.exam;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.controller.exam.ExamActivity;
import com.Wf.controller.exam.ExamUpgradeActivity;
import com.Wf.controller.exam.ExamUpgradeDetailActivity;
import com.Wf.controller.exam.ExamUpgradeReWriteActivity;
import com.Wf.controller.exam.PayFailActivity;
import com.Wf.controller.exam.UpgradePayActivity;
import com.Wf.stub.Store;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.solvotec.entity.exam.TicketInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Upgrade a card's package from its action menu, free or paid. */
@RunWith(RobolectricTestRunner.class)
public class ExamUpgradeTest extends ExamTestBase {
    /**
     * Every test here acts on this card. The tests read and change the record that Store.find
     * returns for this ticketCode.
     */
    private static final String CARD = "20250601500000000008";

    @Test
    public void freeUpgradeChangesThePackage() throws Exception {
        ExamActivity tickets = ExamFlow.tickets();
        // tapRight returns the intent started by tapping the right-hand part of CARD's row, and
        // launch opens the action screen from it.
        ExamUpgradeReWriteActivity actions = launch(ExamFlow.tapRight(tickets, CARD));
        actions.findViewById(R.id.ll_upgrade).performClick();
        ExamUpgradeDetailActivity upgrade = launch(waitForStarted(actions));
        // Waits until the upgrade package's name has arrived before reading the description next
        // to it.
        ExamFlow.waitForText(upgrade, R.id.tv_year, "套餐A升级版");
        assertEquals("在套餐A的基础上增加胸部CT", ((TextView) upgrade.findViewById(R.id.tkdetail)).getText().toString());
        upgrade.findViewById(R.id.btn_register).performClick();
        ExamActivity after = launch(waitForStarted(upgrade));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The free path stores "U1" as upgradeType directly on the card, with no order involved.
        assertEquals("U1", Store.str(Store.find("examTickets", "ticketCode", CARD), "upgradeType"));
        ExamFlow.loaded(after);
        // ExamFlow.loaded waits for the reloaded list, so the row shows the package name taken
        // from the updated card.
        assertTrue(texts(ExamFlow.row(after, CARD)).contains("套餐A升级版"));
    }

    @Test
    public void paidUpgradeGoesToPaymentAndStaysUnpaid() throws Exception {
        ExamActivity tickets = ExamFlow.tickets();
        ExamUpgradeReWriteActivity actions = launch(ExamFlow.tapRight(tickets, CARD));
        actions.findViewById(R.id.ll_upgrade).performClick();
        ExamUpgradeDetailActivity upgrade = launch(waitForStarted(actions));
        ExamFlow.waitForText(upgrade, R.id.tv_year, "套餐A升级版");
        // Opens the position chooser. The popup line below picks item 1 of its list, which makes
        // this upgrade a paid one priced at ￥680.00.
        upgrade.findViewById(R.id.ll_position).performClick();
        ((android.widget.ListView) org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView().findViewById(R.id.lv_choices)).performItemClick(null, 1, 1);
        upgrade.findViewById(R.id.btn_register).performClick();
        UpgradePayActivity pay = launch(waitForStarted(upgrade));
        assertEquals("￥680.00", ((TextView) pay.findViewById(R.id.payvalue)).getText().toString());
        com.google.gson.JsonObject card = Store.find("examTickets", "ticketCode", CARD);
        // The card object is fetched once and then polled. This relies on the store adding the new
        // order to that same object while the payment screen starts.
        waitFor("the upgrade order", () -> card.getAsJsonArray("orderInfo").size() == 1);
        pay.findViewById(R.id.phonealipay).performClick();
        pay.findViewById(R.id.btn_enter).performClick();
        // After Alipay is chosen and confirmed, the result arrives as an AlertDialog. The test
        // waits until that dialog is showing before pressing its positive button.
        waitFor("the Alipay result", () -> ShadowAlertDialog.getLatestDialog() instanceof AlertDialog
                && ShadowAlertDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(PayFailActivity.class.getName(), waitForStarted(pay).getComponent().getClassName());
        com.google.gson.JsonObject order = card.getAsJsonArray("orderInfo").get(0).getAsJsonObject();
        assertEquals("2", Store.str(order, "orderType"));
        assertEquals("U2", Store.str(order, "toUpgradeType"));
        assertEquals("1", Store.str(order, "orderStatus"));
        // The failed payment leaves the order with orderStatus "1" and toUpgradeType "U2". The
        // card's own upgradeType is never set, so it reads as null.
        assertEquals(null, Store.str(card, "upgradeType"));
    }

    /** With an upgrade order still pending on the card, booking first asks whether it was paid, and a paid one sends the user back to the card list. */
    @Test
    public void pendingUpgradeOrderIsCheckedBeforeBooking() throws Exception {
        // This test launches ExamUpgradeActivity directly rather than through ExamFlow.tickets, so
        // it signs in first.
        signInToHome("zhangsan");
        // The order stored on the card has orderStatus "2", but the copy passed in the intent at
        // the next lines says "1". Returning to ExamActivity is the outcome the stored order leads
        // to, not the intent's copy.
        Store.find("examTickets", "ticketCode", CARD).getAsJsonArray("orderInfo").add(JsonParser.parseString(
                "{\"orderNumber\":\"U2025060100001\",\"orderType\":\"2\",\"orderStatus\":\"2\"}"));
        ArrayList<TicketInfo.TicketItem.OrderInfoItem> orders = new ArrayList<>();
        orders.add(new Gson().fromJson("{\"orderNumber\":\"U2025060100001\",\"orderType\":\"2\",\"orderStatus\":\"1\"}",
                TicketInfo.TicketItem.OrderInfoItem.class));
        ExamUpgradeActivity upgrade = launch(new Intent(RuntimeEnvironment.getApplication(), ExamUpgradeActivity.class)
                .putExtra("ticketCode", CARD).putExtra("TicketDetailInfo", orders));
        upgrade.findViewById(R.id.upgrade1).performClick();
        assertEquals(ExamActivity.class.getName(), waitForStarted(upgrade).getComponent().getClassName());
    }
}
