/*
 * Checks the package contents and add-on screens reached from the booking form. Each RecyclerView
 * is waited on until its adapter has the expected item count. It is then measured and laid out so
 * that its rows exist as views whose texts can be collected.
 */
package com.Wf.exam;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.Wf.R;
import com.Wf.controller.exam.ExamAddContentActivity;
import com.Wf.controller.exam.ExamContentActivity;
import com.Wf.controller.exam.TicketDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertTrue;

/** The package's contents (tree list) and its add-on packages. */
@RunWith(RobolectricTestRunner.class)
public class ExamContentTest extends ExamTestBase {

    /**
     * A RecyclerView creates row views only during layout. Without this measure and layout, texts
     * would find no rows. The width is exactly 1080, and the height is up to 8000, enough for
     * every row to be created.
     */
    private static List<String> shown(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 8000);
        return texts(rv);
    }

    @Test
    public void packageContentsAndAddOnsAreListed() throws Exception {
        TicketDetailActivity form = ExamBookTest.bookingForm();
        form.findViewById(R.id.ll_content).performClick();
        ExamContentActivity contents = launch(waitForStarted(form));
        RecyclerView meal = contents.findViewById(R.id.rv_meal_test);
        // Exactly three content groups must be loaded; rows join a group name and its items with a
        // colon.
        waitFor("the package contents", () -> meal.getAdapter() != null && meal.getAdapter().getItemCount() == 3);
        List<String> rows = shown(meal);
        assertTrue(rows.toString(), rows.contains("一般检查:身高、体重、体重指数"));
        assertTrue(rows.toString(), rows.contains("实验室检查:血常规18项"));

        contents.findViewById(R.id.ll_add_content).performClick();
        ExamAddContentActivity addOns = launch(waitForStarted(contents));
        RecyclerView add = addOns.findViewById(R.id.rv_meal_add);
        // The add-on screen lists two packages, each shown as name, colon, description.
        waitFor("the add-ons", () -> add.getAdapter() != null && add.getAdapter().getItemCount() == 2);
        List<String> addRows = shown(add);
        assertTrue(addRows.toString(), addRows.contains("心脏彩超加项包:心脏彩超检测，早期筛查"));
    }
}
