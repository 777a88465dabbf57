/*
 * Tests the card action menu reached from the booked tab, and changing a booking to another
 * institute, date and period. The change screen's institute list opens as a separate activity. Its
 * result is returned by hand with receiveResult before the change is submitted. The outcome is
 * checked on the stored record of ExamBookTest.BOOKED.
 */
package com.Wf.exam;

import android.Manifest;
import android.content.Intent;
import android.widget.ListView;

import com.Wf.R;
import com.Wf.controller.exam.BookDetailActivity;
import com.Wf.controller.exam.BookSuccessActivity;
import com.Wf.controller.exam.ExamActivity;
import com.Wf.controller.exam.ExamUpgradeReWriteActivity;
import com.Wf.controller.exam.exampoint.ExamPointActivity;
import com.Wf.stub.Store;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The card's action menu, and changing a booking to another institute, date and period. */
@RunWith(RobolectricTestRunner.class)
public class ExamChangeTest extends ExamTestBase {

    /** My tickets -> booked tab -> the card -> its action menu. */
    static ExamUpgradeReWriteActivity actions(String ticketCode) throws Exception {
        ExamActivity tickets = ExamFlow.tickets();
        // Booked cards only appear after switching to the rb_record tab, so the tab is selected
        // before the row is looked up.
        tickets.findViewById(R.id.rb_record).performClick();
        return launch(ExamFlow.tapLeft(tickets, ticketCode));
    }

    @Test
    public void changeMovesTheBooking() throws Exception {
        ExamUpgradeReWriteActivity actions = actions(ExamBookTest.BOOKED);
        actions.findViewById(R.id.ll_change_physical_examination).performClick();
        BookDetailActivity change = launch(waitForStarted(actions));
        // Waiting for the current institute name means the change screen has loaded the existing
        // booking.
        ExamFlow.waitForText(change, R.id.tv_org, "示例健康体检中心（浦东分院）");
        shadowOf(change.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        change.findViewById(R.id.ll_agency).performClick();
        Intent request = waitForStarted(change);
        ExamPointActivity points = launch(request);
        ListView lv = ExamPointTest.list(points);
        // The new institute is found by its name, not by row position, so a change in list order
        // does not break the test.
        int row = ExamPointTest.rowOf(lv, "康和体检（静安门诊部）");
        lv.performItemClick(lv.getAdapter().getView(row, null, lv), row, row);
        ExamFlow.pickInDateDialog("2099-06-08（周一）");
        ExamFlow.pickInDateDialog("08:00-09:00");
        // The institute screen is launched on its own, so its chosen date and period reach the
        // change screen only through this receiveResult call.
        shadowOf(change).receiveResult(request, shadowOf(points).getResultCode(), shadowOf(points).getResultIntent());
        change.findViewById(R.id.btn_change).performClick();
        // A successful change starts the same success screen as a new booking.
        assertEquals(BookSuccessActivity.class.getName(), waitForStarted(change).getComponent().getClassName());
        JsonObject card = Store.find("examTickets", "ticketCode", ExamBookTest.BOOKED);
        assertEquals("P3103", Store.str(card, "pointId"));
        assertEquals("2099-06-08", Store.str(card, "checkDate"));
        assertEquals("08:00-09:00", Store.str(card, "checkTime"));
    }
}
