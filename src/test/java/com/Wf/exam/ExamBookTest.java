/*
 * Robolectric tests that walk a card through booking: my tickets, the booking form, optional
 * add-ons, city, institute, date and period, then submission. Each step ends by checking the data
 * in Store rather than only the screens. The static helpers are shared with the other exam tests.
 * chooseInstituteAndTime stores the institute screen and its request in two static fields, and
 * finishPointPick reads them back. So finishPointPick only works after a chooseInstituteAndTime
 * call, and it reads whatever the latest call left there.
 */
package com.Wf.exam;

import android.Manifest;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.controller.exam.AppointmentDetailActivity;
import com.Wf.controller.exam.BookActivity;
import com.Wf.controller.exam.BookSuccessActivity;
import com.Wf.controller.exam.ExamActivity;
import com.Wf.controller.exam.TicketDetailActivity;
import com.Wf.controller.exam.add.AddItemSelActivity;
import com.Wf.controller.exam.bind.BindFailuredActivity;
import com.Wf.controller.exam.exampoint.ExamPointDateDialog;
import com.Wf.controller.exam.exampoint.ExamPointActivity;
import com.Wf.stub.Store;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Book an appointment for a card: add-ons, city, institute, date and period. */
@RunWith(RobolectricTestRunner.class)
public class ExamBookTest extends ExamTestBase {
    /**
     * Ticket code of the card being booked. It is the key for Store lookups in "examTickets" and
     * the text used to find its row in the ticket lists.
     */
    static final String CARD = "20250101500000000001";
    /**
     * A card that already holds an appointment at the institute. ExamChangeTest reuses it, and the
     * taken-period test copies its record to stage a competing booking.
     */
    static final String BOOKED = "20250301500000000004";

    /** My tickets -> the card's "预约" -> the booking form, loaded. */
    static TicketDetailActivity bookingForm() throws Exception {
        ExamActivity tickets = ExamFlow.tickets();
        // Tapping the left part of the card's row is what starts the booking form; tapLeft returns
        // the started intent, which launch then turns into a live activity.
        TicketDetailActivity form = launch(ExamFlow.tapLeft(tickets, CARD));
        // Waiting for the ticket name means the form has received its data, so callers can read
        // its fields straight away.
        ExamFlow.waitForText(form, R.id.tv_ticketName, "员工年度体检套餐A");
        return form;
    }

    /** The add-on list of the form; returns it after the given row is tapped (or none: -1), with the back key. */
    static void chooseAddOn(TicketDetailActivity form, int row) {
        form.findViewById(R.id.ll_add_content).performClick();
        // The request intent is kept because the add-on screen's result must later be paired with
        // it in receiveResult.
        Intent request = waitForStarted(form);
        AddItemSelActivity addOns = launch(request);
        ListView lv = addOns.findViewById(R.id.lv);
        // The list must hold exactly two rows before anything is tapped. With any other add-on
        // count this wait never succeeds.
        waitFor("the add-ons", () -> lv != null && lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
        if (row >= 0) {
            // performItemClick gets a real row view, position and id, all equal to row. With row
            // -1 nothing is selected, but the screen is still closed and its result is returned.
            lv.performItemClick(lv.getAdapter().getView(row, null, lv), row, row);
        }
        // Pressing back lets the add-on screen set its result code and intent before they are read
        // below.
        addOns.onBackPressed();
        // Each screen is launched on its own, so its result is not returned by itself.
        // receiveResult passes the add-on screen's result to the form as if it had finished.
        shadowOf(form).receiveResult(request, shadowOf(addOns).getResultCode(), shadowOf(addOns).getResultIntent());
    }

    /**
     * Set by chooseInstituteAndTime and read by finishPointPick. The pending result can only be
     * returned after the period dialog, which may happen outside the helper.
     */
    private static ExamPointActivity points;
    private static Intent pointRequest;

    /**
     * Booking form -> "下一步" -> city 上海 -> institute P3101 -> that date -> that period (none: the
     * period dialog is left open, finish with finishPointPick).
     */
    static BookActivity chooseInstituteAndTime(TicketDetailActivity form, String date, String period) {
        // "下一步" on the form starts the booking screen, which is then launched from the captured
        // intent.
        form.findViewById(R.id.tv_next).performClick();
        BookActivity book = launch(waitForStarted(form));
        book.findViewById(R.id.ll_position).performClick();
        // Index 0 of the city picker is the city named in the method comment; the popup's confirm
        // button applies it.
        ExamFlow.pickInPopup(0);
        // The location permission is granted before the institute entry is tapped, because that
        // tap starts the institute list.
        shadowOf(book.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        book.findViewById(R.id.ll_agency).performClick();
        Intent request = waitForStarted(book);
        points = launch(request);
        pointRequest = request;
        ListView lv = ExamPointTest.list(points);
        int row = ExamPointTest.rowOf(lv, "示例健康体检中心（浦东分院）");
        // Tapping the institute's row opens the date dialog; the first pickInDateDialog picks the
        // date, and the period dialog follows.
        lv.performItemClick(lv.getAdapter().getView(row, null, lv), row, row);
        ExamFlow.pickInDateDialog(date);
        // With a null period the period dialog stays open, so a caller can read its rows and pick
        // later, then call finishPointPick itself.
        if (period != null) {
            ExamFlow.pickInDateDialog(period);
            finishPointPick(book);
        }
        return book;
    }

    /** Hands the institute screen's result back to the booking screen. */
    static void finishPointPick(BookActivity book) {
        // Returns the institute screen's result for the most recent pointRequest. It fails if no
        // chooseInstituteAndTime call came first.
        shadowOf(book).receiveResult(pointRequest, shadowOf(points).getResultCode(), shadowOf(points).getResultIntent());
    }

    @Test
    public void bookingReservesTheDateAndPeriod() throws Exception {
        TicketDetailActivity form = bookingForm();
        // The form shows the card's validity end date, prefixed with "至".
        assertEquals("至2099-12-31", text(form, R.id.tv_during));
        // Passing -1 opens and closes the add-on screen without tapping a row.
        chooseAddOn(form, -1);
        BookActivity book = chooseInstituteAndTime(form, "2099-06-01（周一）", "07:30-08:30");
        assertEquals("示例健康体检中心（浦东分院）", text(book, R.id.tv_org));
        book.findViewById(R.id.tv_next).performClick();
        BookSuccessActivity done = launch(waitForStarted(book));
        assertEquals("预约成功，预约信息将以短信发送至13800000001", text(done, R.id.iv_text));
        // The booking is checked in the stored record itself: date, period, institute id and
        // add-on code must all be written to the card.
        JsonObject card = Store.find("examTickets", "ticketCode", CARD);
        assertEquals("2099-06-01", Store.str(card, "checkDate"));
        assertEquals("07:30-08:30", Store.str(card, "checkTime"));
        assertEquals("P3101", Store.str(card, "pointId"));
        assertEquals("A01", Store.str(card, "addItem"));
        // Back to my tickets, where the card is now among the booked ones
        done.findViewById(R.id.tv_back).performClick();
        ExamActivity tickets = launch(waitForStarted(done));
        ExamFlow.loaded(tickets);
        // rb_record switches the tickets screen to the booked tab. The card's row there shows date
        // and period on two lines joined by a newline.
        tickets.findViewById(R.id.rb_record).performClick();
        assertTrue(texts(ExamFlow.row(tickets, CARD)).contains("2099-06-01\n07:30-08:30"));
    }

    @Test
    public void bookedAppointmentShowsInTheDetails() throws Exception {
        ExamActivity tickets = ExamFlow.tickets();
        // Booked cards are listed under the rb_record tab, so it must be selected before their row
        // can be found.
        tickets.findViewById(R.id.rb_record).performClick();
        AppointmentDetailActivity details = launch(ExamFlow.tapRight(tickets, BOOKED));
        // Waiting for the institute name ensures the details have arrived before the date, period,
        // city and validity fields are read.
        ExamFlow.waitForText(details, R.id.tv_point_name, "示例健康体检中心（浦东分院）");
        assertEquals("2099-06-02", text(details, R.id.tv_check_date));
        assertEquals("08:30-09:30", text(details, R.id.tv_check_time));
        assertEquals("上海", text(details, R.id.tv_city_name));
        assertEquals("至2099-12-31", text(details, R.id.tv_during));
    }

    @Test
    public void finishedExamShowsItsDetails() throws Exception {
        ExamActivity tickets = ExamFlow.tickets();
        tickets.findViewById(R.id.rb_record).performClick();
        // its order is done (status 3): the examination details, not the appointment
        com.Wf.controller.exam.HealthExaminationDetailActivity details =
                launch(ExamFlow.tapRight(tickets, "20240101500000000002"));
        // The same institute name shows on the examination details screen, and the check date
        // comes from the finished examination.
        ExamFlow.waitForText(details, R.id.tv_point_name, "示例健康体检中心（浦东分院）");
        assertEquals("2024-05-20", text(details, R.id.tv_check_date));
    }

    @Test
    public void takenPeriodsAreNotOfferedAndCannotBeBooked() throws Exception {
        TicketDetailActivity form = bookingForm();
        chooseAddOn(form, -1);
        // another card holds 2099-06-02 08:30-09:30 at this institute (one place per period)
        BookActivity book = chooseInstituteAndTime(form, "2099-06-02（周二）", null);
        List<String> offered = ExamFlow.dialogTexts(ExamFlow.shown(ExamPointDateDialog.class));
        // Only two periods are offered. The one held by BOOKED on that date is left out, since
        // each period has one place.
        assertEquals(Arrays.asList("07:30-08:30", "09:30-10:30"), offered);
        ExamFlow.pickInDateDialog("07:30-08:30");
        // while the user hesitates someone else books that period
        JsonObject other = Store.find("examTickets", "ticketCode", BOOKED).deepCopy();
        other.addProperty("ticketCode", "20250101500000000099");
        other.addProperty("checkTime", "07:30-08:30");
        Store.list("examTickets").add(other);
        // The result is returned only after the competing booking has been added, so the
        // submission meets the taken period.
        finishPointPick(book);
        book.findViewById(R.id.tv_next).performClick();
        // Submitting a taken period starts the failure screen instead of the success screen.
        assertEquals(BindFailuredActivity.class.getName(), waitForStarted(book).getComponent().getClassName());
        // The card's check date stays empty, so nothing was reserved for it.
        assertEquals("", Store.str(Store.find("examTickets", "ticketCode", CARD), "checkDate"));
    }

    static String text(android.app.Activity screen, int id) {
        // The cast requires the id to name a TextView; any other view type throws
        // ClassCastException.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
