/*
 * Robolectric test of the institute picker reached from a booking. The test places the device near
 * one institute and reaches the institute list through the booking screen. It then checks the
 * default order by distance, the re-sorts by score and by popularity, and an area filter. list,
 * rowOf and names read the pull-to-refresh ListView, whose adapter also counts a header and a
 * footer row; sortBy opens a header menu and taps one of its rows. rowOf is not used in this file.
 */
package com.Wf.exam;

import android.Manifest;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Wf.R;
import com.Wf.controller.exam.BookActivity;
import com.Wf.controller.exam.TicketDetailActivity;
import com.Wf.controller.exam.exampoint.ExamPointActivity;
import com.baidu.location.LocationClient;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The institute list of a booking, sorted by distance, score or popularity, filtered by area. */
@RunWith(RobolectricTestRunner.class)
public class ExamPointTest extends ExamTestBase {

    /** The institutes' list view (with the pull-to-refresh header and footer rows), once loaded. */
    static ListView list(ExamPointActivity points) {
        // The pull-to-refresh widget wraps the real ListView. A count above 2 means at least one
        // institute row exists alongside the header and footer.
        ListView lv = ((PullToRefreshListView) points.findViewById(R.id.lv_exam_point)).getRefreshableView();
        waitFor("the institutes", () -> lv.getAdapter() != null && lv.getAdapter().getCount() > 2);
        return lv;
    }

    /** The list position (header included) of the row naming that institute. */
    static int rowOf(ListView lv, String name) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Each row is built fresh with a null convertView and matched on any text inside it;
            // the returned position counts the header as 0.
            if (texts(lv.getAdapter().getView(i, null, lv)).contains(name)) {
                return i;
            }
        }
        throw new AssertionError("no institute " + name);
    }

    private static List<String> names(ListView lv) {
        List<String> out = new ArrayList<>();
        // Starting at 1 and stopping one short of the count skips the header and footer, so three
        // institutes come back as a list of three names.
        for (int i = 1; i < lv.getAdapter().getCount() - 1; i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            out.add(((TextView) row.findViewById(R.id.tv_point_name)).getText().toString());
        }
        return out;
    }

    /** Opens a header menu of the institute screen and taps its row with that text. */
    private static void sortBy(ExamPointActivity points, int header, String row) {
        points.findViewById(header).performClick();
        // Runs the main looper so the menu opened by the click is shown before its list is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView rv = points.findViewById(R.id.rv_sort);
        // Lays the menu list out at 1080 by up to 4000 px so its rows exist as children and can be
        // clicked.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(row)) {
                rv.getChildAt(i).performClick();
                return;
            }
        }
        // Lists every text in the menu, to show which rows were offered.
        throw new AssertionError("no sort row " + row + " in " + texts(rv));
    }

    @Test
    public void institutesAreSortedAndFiltered() throws Exception {
        // the user stands near the Jing'an institute
        LocationClient.setStandInLocation(31.2285, 121.4585);
        TicketDetailActivity form = ExamBookTest.bookingForm();
        ExamBookTest.chooseAddOn(form, -1);
        form.findViewById(R.id.tv_next).performClick();
        BookActivity book = launch(waitForStarted(form));
        book.findViewById(R.id.ll_position).performClick();
        // Picks the first choice in the position popup.
        ExamFlow.pickInPopup(0);
        // Location permission is granted before the institute screen opens; the distance order
        // below depends on it.
        shadowOf(book.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        book.findViewById(R.id.ll_agency).performClick();
        ExamPointActivity points = launch(waitForStarted(book));
        ListView lv = list(points);
        assertEquals(Arrays.asList("康和体检（静安门诊部）", "示例健康体检中心（徐汇分院）", "示例健康体检中心（浦东分院）"), names(lv));

        sortBy(points, R.id.tv_sort_type, "评分最高");
        // Re-sorting is asynchronous, so the test waits for the new first row before checking the
        // whole order.
        waitFor("sorted by score", () -> names(lv).get(0).equals("示例健康体检中心（浦东分院）"));
        assertEquals(Arrays.asList("示例健康体检中心（浦东分院）", "示例健康体检中心（徐汇分院）", "康和体检（静安门诊部）"), names(lv));

        sortBy(points, R.id.tv_sort_type, "人气最高");
        waitFor("sorted by popularity", () -> names(lv).get(0).equals("康和体检（静安门诊部）"));

        sortBy(points, R.id.tv_sort_area, "徐汇区");
        // The filter leaves one institute, and the area header then shows the chosen area.
        waitFor("the area filter", () -> names(lv).size() == 1);
        assertEquals("示例健康体检中心（徐汇分院）", names(lv).get(0));
        assertEquals("徐汇区", ((TextView) points.findViewById(R.id.tv_sort_area)).getText().toString());
    }
}
