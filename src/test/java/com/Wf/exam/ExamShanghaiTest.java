/*
 * Robolectric tests of a Shanghai exam card. They check the booking details screen, a date change
 * that moves the stored checkDate, and how a Shanghai slot reply is parsed with Gson. The change
 * test waits on two private fields of BookDetailActivity, read by reflection through loaded,
 * before it taps change.
 */
package com.Wf.exam;

import android.widget.EditText;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.controller.exam.BookChangeActivity;
import com.Wf.controller.exam.BookDetailActivity;
import com.Wf.controller.exam.BookSuccessActivity;
import com.Wf.controller.exam.ExamActivity;
import com.Wf.controller.exam.ExamUpgradeReWriteActivity;
import com.Wf.entity.exam.ShExamTicketItemInfo;
import com.Wf.stub.Store;
import com.Wf.controller.exam.shanghai.SHExamBookActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A Shanghai card's booking details, and changing its date. */
@RunWith(RobolectricTestRunner.class)
public class ExamShanghaiTest extends ExamTestBase {
    private static final String CARD = "20250801240000000010";

    @Test
    public void shanghaiBookingShowsItsCentreAndDate() throws Exception {
        ExamActivity tickets = ExamFlow.tickets();
        tickets.findViewById(R.id.rb_record).performClick();
        // Tapping this card opens the Shanghai booking screen rather than the generic one.
        SHExamBookActivity details = launch(ExamFlow.tapRight(tickets, CARD));
        ExamFlow.waitForText(details, R.id.tv_tjd, "上海示例体检中心（黄浦）");
        assertEquals("2099-07-01", ((TextView) details.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("上海市黄浦区示例路20号", ((TextView) details.findViewById(R.id.tv_tjadress)).getText().toString());
    }

    @Test
    public void shanghaiDateChangeMovesTheBooking() throws Exception {
        ExamUpgradeReWriteActivity actions = ExamChangeTest.actions(CARD);
        actions.findViewById(R.id.ll_change_physical_examination).performClick();
        BookDetailActivity detail = launch(waitForStarted(actions));
        // The detail screen loads the card into "info" and its booking record into
        // "ticketDetailInfo"; change is tapped only once both fields are non-null.
        waitFor("the card and its booking record", () -> loaded(detail, "info") && loaded(detail, "ticketDetailInfo"));
        detail.findViewById(R.id.btn_change).performClick();
        BookChangeActivity change = launch(waitForStarted(detail));
        ExamFlow.waitForText(change, R.id.tv_orignal_date, "2099-07-01");
        change.findViewById(R.id.ll_date).performClick();
        // The date popup appears only after the Shanghai dates arrive, so the test polls for it
        // before picking.
        waitFor("the Shanghai dates",
                () -> shadowOf(change.getApplication()).getLatestPopupWindow() != null);
        // Index 1 is the second date, "2099-07-02", as the assertion below shows.
        ExamFlow.pickInPopup(1);
        assertEquals("2099-07-02", ((TextView) change.findViewById(R.id.tv_date)).getText().toString());
        ((EditText) change.findViewById(R.id.tv_mobile)).setText("13800000001");
        change.findViewById(R.id.tv_next).performClick();
        assertEquals(BookSuccessActivity.class.getName(),
                waitForStarted(change).getComponent().getClassName());
        // The stored booking now carries the new checkDate.
        assertEquals("2099-07-02", Store.str(Store.find("examTickets", "ticketCode", CARD), "checkDate"));
    }

    /** A Shanghai card's open slots are read from the reply's days_list, one row per slot. */
    @Test
    public void shanghaiSlotsAreReadFromTheirDaysList() {
        // The reply nests the slots under an upper-case "DAYS_LIST" key inside "days_list"; the
        // test asserts these reach info.days_list.days_list with both rows in order.
        ShExamTicketItemInfo info = new Gson().fromJson("{\"status\":\"Y\",\"days_list\":{\"DAYS_LIST\":["
                + "{\"DAYS\":\"2099-07-01\",\"CHECK_NAME\":\"上海示例体检中心（黄浦）\",\"BEGIN_TIME\":\"09:00\"},"
                + "{\"DAYS\":\"2099-07-02\",\"CHECK_NAME\":\"上海示例体检中心（黄浦）\",\"BEGIN_TIME\":\"13:00\"}]}}",
                ShExamTicketItemInfo.class);
        assertNotNull("the slot list", info.days_list.days_list);
        assertEquals(2, info.days_list.days_list.size());
        assertEquals("2099-07-01", info.days_list.days_list.get(0).DAYS);
        assertEquals("上海示例体检中心（黄浦）", info.days_list.days_list.get(0).CHECK_NAME);
    }

    /**
     * Reads a private field of the screen by reflection; a missing or inaccessible field fails the
     * test with an AssertionError.
     */
    private static boolean loaded(BookDetailActivity screen, String field) {
        try {
            java.lang.reflect.Field f = BookDetailActivity.class.getDeclaredField(field);
            f.setAccessible(true);
            return f.get(screen) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
