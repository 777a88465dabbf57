package com.Wf.exam;

import android.widget.TextView;

import com.Wf.R;
import com.Wf.controller.exam.ExamActivity;
import com.Wf.controller.exam.shanghai.SHExamBookActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** E10: a Shanghai card's booking details (the only Shanghai screen the ticket list opens). */
@RunWith(RobolectricTestRunner.class)
public class ExamShanghaiTest extends ExamTestBase {
    private static final String CARD = "20250801240000000010";

    @Test
    public void shanghaiBookingShowsItsCentreAndDate() throws Exception {
        ExamActivity tickets = ExamFlow.tickets();
        tickets.findViewById(R.id.rb_record).performClick();
        SHExamBookActivity details = launch(ExamFlow.tapRight(tickets, CARD));
        ExamFlow.waitForText(details, R.id.tv_tjd, "上海示例体检中心（黄浦）");
        assertEquals("2099-07-01", ((TextView) details.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("上海市黄浦区示例路20号", ((TextView) details.findViewById(R.id.tv_tjadress)).getText().toString());
    }
}
