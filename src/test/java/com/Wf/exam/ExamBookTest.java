package com.Wf.exam;

import android.Manifest;
import android.content.Intent;
import android.widget.ListView;

import com.Wf.R;
import com.Wf.controller.exam.BookActivity;
import com.Wf.controller.exam.BookSuccessActivity;
import com.Wf.controller.exam.ExamActivity;
import com.Wf.controller.exam.TicketDetailActivity;
import com.Wf.controller.exam.add.AddItemSelActivity;
import com.Wf.controller.exam.exampoint.ExamPointActivity;
import com.Wf.stub.Store;
import com.Wf.testing.AppTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** E6 + E7: book an appointment for a card: add-ons, city, institute, date and period. */
@RunWith(RobolectricTestRunner.class)
public class ExamBookTest extends AppTestBase {
    static final String CARD = "20250101500000000001";

    /** My tickets -> the card's "预约" -> the booking form, loaded. */
    static TicketDetailActivity bookingForm() throws Exception {
        ExamActivity tickets = ExamFlow.tickets();
        TicketDetailActivity form = launch(ExamFlow.tapLeft(tickets, CARD));
        ExamFlow.waitForText(form, R.id.tv_ticketName, "员工年度体检套餐A");
        return form;
    }

    /** The add-on list of the form; returns it after the given row is tapped (or none: -1), with the back key. */
    static void chooseAddOn(TicketDetailActivity form, int row) {
        form.findViewById(R.id.ll_add_content).performClick();
        Intent request = waitForStarted(form);
        AddItemSelActivity addOns = launch(request);
        ListView lv = addOns.findViewById(R.id.lv);
        waitFor("the add-ons", () -> lv != null && lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
        if (row >= 0) {
            lv.performItemClick(lv.getAdapter().getView(row, null, lv), row, row);
        }
        addOns.onBackPressed();
        shadowOf(form).receiveResult(request, shadowOf(addOns).getResultCode(), shadowOf(addOns).getResultIntent());
    }

    /** Booking form -> "下一步" -> city 上海 -> institute P3101 -> 2099-06-01 -> 07:30-08:30. */
    static BookActivity chooseInstituteAndTime(TicketDetailActivity form) {
        form.findViewById(R.id.tv_next).performClick();
        BookActivity book = launch(waitForStarted(form));
        book.findViewById(R.id.ll_position).performClick();
        ExamFlow.pickInPopup(0);
        shadowOf(book.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        book.findViewById(R.id.ll_agency).performClick();
        Intent request = waitForStarted(book);
        ExamPointActivity points = launch(request);
        ListView lv = ExamPointTest.list(points);
        int row = ExamPointTest.rowOf(lv, "示例健康体检中心（浦东分院）");
        lv.performItemClick(lv.getAdapter().getView(row, null, lv), row, row);
        ExamFlow.pickInDateDialog("2099-06-01（周一）");
        ExamFlow.pickInDateDialog("07:30-08:30");
        shadowOf(book).receiveResult(request, shadowOf(points).getResultCode(), shadowOf(points).getResultIntent());
        return book;
    }

    @Test
    public void bookingReservesTheDateAndPeriod() throws Exception {
        TicketDetailActivity form = bookingForm();
        chooseAddOn(form, -1);
        BookActivity book = chooseInstituteAndTime(form);
        assertEquals("示例健康体检中心（浦东分院）", ((android.widget.TextView) book.findViewById(R.id.tv_org)).getText().toString());
        book.findViewById(R.id.tv_next).performClick();
        assertEquals(BookSuccessActivity.class.getName(), waitForStarted(book).getComponent().getClassName());
        JsonObject card = Store.find("examTickets", "ticketCode", CARD);
        assertEquals("2099-06-01", Store.str(card, "checkDate"));
        assertEquals("07:30-08:30", Store.str(card, "checkTime"));
        assertEquals("P3101", Store.str(card, "pointId"));
        assertEquals("A01", Store.str(card, "addItem"));
    }
}
