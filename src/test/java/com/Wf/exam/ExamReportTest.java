/*
 * Robolectric tests of the exam report flow. The same query button opens a different screen
 * depending on the card's state: the satisfaction survey, the SMS check for a family member's
 * card, or the report itself. reports and queryReport reach that button. rate taps a star bar at
 * its right edge. questions waits for the three survey rows and lays them out, and waitForPdf
 * waits until the report PDF has one page. Results of the survey screen are handed back to the
 * list by hand, since Robolectric does not pass them between these activities.
 */
package com.Wf.exam;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.Wf.R;
import com.Wf.controller.exam.ExamEvaluateActivity;
import com.Wf.controller.exam.ExamMobileFamilySend;
import com.Wf.controller.exam.ExamReportActivity;
import com.Wf.controller.exam.ExamReportDetailActivity;
import com.Wf.stub.Store;
import com.Wf.util.IRatingBar;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.JsonArray;
import com.solvotec.entity.exam.TicketInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reports: the satisfaction survey first, the SMS check for a family member's report, the encrypted fetch and the PDF. */
@RunWith(RobolectricTestRunner.class)
public class ExamReportTest extends ExamTestBase {
    /**
     * The user's own card; its report needs the survey first.
     */
    private static final String MINE = "20240101500000000002";
    /**
     * A family member's card; its report needs an SMS code.
     */
    private static final String FAMILY = "20240601500000000005";

    /** Exam home -> "体检报告" -> the report list, loaded. */
    private static ExamReportActivity reports() throws Exception {
        // Enters the report list from the exam home and waits for at least one row.
        ExamReportActivity reports = launch(ExamFlow.enter(ExamFlow.examHome(), R.id.claims2));
        ListView lv = reports.findViewById(R.id.lv);
        waitFor("the reports", () -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        return reports;
    }

    private static Intent queryReport(ExamReportActivity reports, String ticketCode) {
        // Taps the query button in the row for that ticket and returns the intent it starts.
        ExamFlow.row(reports, ticketCode).findViewById(R.id.examreport_list_query_report).performClick();
        return waitForStarted(reports);
    }

    private static void rate(IRatingBar bar) {
        long t = SystemClock.uptimeMillis();
        // Touching one pixel inside the right edge picks the highest rating, which is stored as
        // "5", as the first test checks.
        float x = bar.getWidth() - 1;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        // Down and up at the same point, 50 ms apart, act as a single tap on the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 5, 0));
    }

    private static RecyclerView questions(ExamEvaluateActivity survey) {
        RecyclerView rv = survey.findViewById(R.id.rcy_exam_evaluate);
        // Waits for the three survey items, then lays the list out at 1080 by up to 4000 px so
        // their rows exist as children.
        waitFor("the survey", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    private static void waitForPdf(ExamReportDetailActivity report) {
        PDFView pdf = report.findViewById(R.id.pdfView);
        // A page count of one shows the downloaded report was decoded and shown.
        waitFor("the report PDF", () -> pdf.getPageCount() == 1);
    }

    @Test
    public void surveyFirstThenTheReportOpensAsPdf() throws Exception {
        // Storage permission is granted before the report opens; both tests that reach the PDF
        // grant it.
        shadowOf(RuntimeEnvironmentHolder.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ExamReportActivity reports = reports();
        Intent toSurvey = queryReport(reports, MINE);
        ExamEvaluateActivity survey = launch(toSurvey);
        RecyclerView rv = questions(survey);
        // Rates the first two rows; the commit that follows is accepted.
        rate((IRatingBar) rv.getChildAt(0).findViewById(R.id.tv_star));
        rate((IRatingBar) rv.getChildAt(1).findViewById(R.id.tv_star));
        survey.findViewById(R.id.btn_commit).performClick();
        waitFor("the survey to close", survey::isFinishing);
        // The survey is stored on the card as a satisfaction object with score1 set to "5".
        assertEquals("5", Store.str(Store.find("examTickets", "ticketCode", MINE).getAsJsonObject("satisfaction"), "score1"));
        // Hands the survey's result back to the list by hand so the list reloads.
        shadowOf(reports).receiveResult(toSurvey, shadowOf(survey).getResultCode(), shadowOf(survey).getResultIntent());
        ListView lv = reports.findViewById(R.id.lv);
        // The reloaded list marks the card with hasSubmitSatisfaction "1"; the query must not be
        // retried until then, or it would lead to the survey again.
        waitFor("the list again", () -> {
            for (int i = 0; i < lv.getAdapter().getCount(); i++) {
                TicketInfo.TicketItem item = (TicketInfo.TicketItem) lv.getAdapter().getItem(i);
                if (MINE.equals(item.ticketCode)) {
                    return "1".equals(item.hasSubmitSatisfaction);
                }
            }
            return false;
        });
        // With the survey done, the same query now opens the report.
        waitForPdf(launch(queryReport(reports, MINE)));
    }

    @Test
    public void everyQuestionMustBeRated() throws Exception {
        ExamEvaluateActivity survey = launch(queryReport(reports(), MINE));
        RecyclerView rv = questions(survey);
        rate((IRatingBar) rv.getChildAt(0).findViewById(R.id.tv_star));
        survey.findViewById(R.id.btn_commit).performClick();
        // With only one question rated, commit is refused with a toast and the survey stays open.
        assertEquals("请完成所有评价后再提交", ShadowToast.getTextOfLatestToast());
        assertTrue(!survey.isFinishing());
    }

    @Test
    public void familyReportNeedsTheSmsCode() throws Exception {
        shadowOf(RuntimeEnvironmentHolder.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ExamMobileFamilySend check = launch(queryReport(reports(), FAMILY));
        check.findViewById(R.id.btn_send).performClick();
        // Each sent SMS is logged in "examSmsSent" with its mobile number and code.
        JsonArray sent = Store.list("examSmsSent");
        waitFor("the SMS", () -> sent.size() == 1);
        assertEquals("13900000042", Store.str(sent.get(0).getAsJsonObject(), "mobile"));
        ((EditText) check.findViewById(R.id.edt_codes)).setText("000000");
        check.findViewById(R.id.btn_register).performClick();
        waitFor("the refusal", () -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) check.findViewById(R.id.edt_codes)).setText(Store.str(sent.get(0).getAsJsonObject(), "code"));
        check.findViewById(R.id.btn_register).performClick();
        waitForPdf(launch(waitForStarted(check)));
    }

    /** The application of the running test. */
    static final class RuntimeEnvironmentHolder {
        /**
         * Returns the Application of the running Robolectric test, for granting permissions.
         */
        static android.app.Application app() {
            return org.robolectric.RuntimeEnvironment.getApplication();
        }
    }
}
