/*
 * Checks the exam card list that ExamFlow.tickets() opens. The bookable list must show the card's
 * package name and its validity as a label followed by the date. Switching to the record tab must
 * then show a past ticket with its date and time slot.
 */
package com.Wf.exam;

import com.Wf.R;
import com.Wf.controller.exam.ExamActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Exam home, the sign gate and agreement, my tickets. */
@RunWith(RobolectricTestRunner.class)
public class ExamTicketsTest extends ExamTestBase {

    @Test
    public void ticketsShowTheBookableCardAndTheHistory() throws Exception {
        ExamActivity tickets = ExamFlow.tickets();
        assertTrue(texts(ExamFlow.row(tickets, "20250101500000000001")).contains("员工年度体检套餐A"));
        // the validity: its label, then the date
        assertTrue(String.join("", texts(ExamFlow.row(tickets, "20250101500000000001"))).contains("有效期：至2099-12-31"));
        // The history row for 20240101500000000002 is looked up only after this click switches the
        // list to rb_record. A single text of that row must hold the date, a line break, then the
        // time slot.
        tickets.findViewById(R.id.rb_record).performClick();
        assertTrue(texts(ExamFlow.row(tickets, "20240101500000000002")).contains("2024-05-20\n08:00-09:00"));
    }
}
