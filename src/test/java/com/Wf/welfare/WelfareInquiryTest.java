/*
 * Robolectric tests of the welfare inquiry flow: the activity list opened from the home menu, one
 * activity's detail, and the confirm page with submit or pay. The static helpers are chained as
 * `openList` then `openDetail` then `openConfirm`. Each one opens its screen from the intent the
 * previous screen started and waits until that screen's requested data is shown before returning,
 * so the caller can assert at once. `WelfareChoiceRulesTest` reuses these helpers and edits the
 * stored activity JSON through `activity` before it opens the screens. The tests check both what
 * the screens show and what the store holds afterwards.
 */
package com.Wf.welfare;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Wf.R;
import com.Wf.controller.welfareinquiry.ActivityIntroduceActivity;
import com.Wf.controller.welfareinquiry.InquiryListActivity;
import com.Wf.controller.welfareinquiry.MakeSureChoiceActivity;
import com.Wf.stub.Store;
import com.Wf.testing.AppTestBase;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Welfare inquiry from the home menu: my activities, one activity's detail, confirm and submit or pay. */
@RunWith(RobolectricTestRunner.class)
public class WelfareInquiryTest extends AppTestBase {

    /** Lets the last screen's requests come back before the next test starts the app anew. */
    @org.junit.After
    public void requestsAnswered() {
        // Without this wait, a reply from this test's last screen could arrive during the next
        // test.
        com.Wf.benefit.RequestsDrained.await();
    }

    /**
     * The screen is named by class name because `openFromHome` takes it as a string.
     */
    static final String LIST = "com.Wf.controller.welfareinquiry.InquiryListActivity";

    static InquiryListActivity openList() throws Exception {
        InquiryListActivity list = openFromHome(LIST);
        ListView lv = list.findViewById(R.id.welfare_inquriy_lv);
        // The rows come from a request, so the adapter is empty until its answer arrives.
        waitFor("the welfare list", () -> lv.getAdapter().getCount() > 0);
        return list;
    }

    static List<String> row(InquiryListActivity list, int i) {
        ListView lv = list.findViewById(R.id.welfare_inquriy_lv);
        // A null convertView makes the adapter inflate a fresh row. Its texts come back in layout
        // order, for example ["2026年度弹性福利", "可用积分：", "500", "待支付"].
        return texts(lv.getAdapter().getView(i, null, lv));
    }

    /** Taps the list row of that activity name and state, and opens the detail it starts. */
    static ActivityIntroduceActivity openDetail(InquiryListActivity list, String name, String state) {
        ListView lv = list.findViewById(R.id.welfare_inquriy_lv);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View v = lv.getAdapter().getView(i, null, lv);
            // Name and state must both appear in the same row; a row that matches only one of them
            // is passed over.
            if (texts(v).contains(name) && texts(v).contains(state)) {
                v.performClick();
                // The tap on the row view starts the detail screen, and `waitForStarted` picks up
                // that intent.
                ActivityIntroduceActivity detail = launch(waitForStarted(list));
                TextView title = detail.findViewById(R.id.tv_activity_name);
                // The title stays empty until the detail response is shown.
                waitFor("the activity detail", () -> title.getText().length() > 0);
                return detail;
            }
        }
        // The error names both values that were not found.
        throw new AssertionError("no row " + name + " " + state);
    }

    /** What a tree list shows, every row laid out. */
    static List<String> shown(RecyclerView rv) {
        // A RecyclerView creates its row views only during measure and layout. The exact width and
        // unspecified height let every row be laid out, not just those that fit a screen.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        // `getChildCount` counts only laid-out children, which the measure and layout above make
        // cover every row.
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.addAll(texts(rv.getChildAt(i)));
        }
        return out;
    }

    static MakeSureChoiceActivity openConfirm(ActivityIntroduceActivity detail) {
        detail.findViewById(R.id.tv_to_pay).performClick();
        MakeSureChoiceActivity confirm = launch(waitForStarted(detail));
        TextView spent = confirm.findViewById(R.id.tv_spent_point);
        // The spent points are filled in from a response, so an empty text means the page has not
        // loaded yet.
        waitFor("the confirm page", () -> spent.getText().length() > 0);
        return confirm;
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static JsonObject activity(String sno) {
        return Store.find("welfareActivities", "sno", sno);
    }

    @Test
    public void theMenuEntryListsMyWelfareActivities() throws Exception {
        InquiryListActivity list = openList();
        ListView lv = list.findViewById(R.id.welfare_inquriy_lv);
        // Three activities are stored for this user; the first two rows are checked below.
        assertEquals(3, lv.getAdapter().getCount());
        assertEquals(java.util.Arrays.asList("2026年度弹性福利", "可用积分：", "500", "待支付"), row(list, 0));
        assertEquals(java.util.Arrays.asList("2025年度节日福利", "可用积分：", "300", "已提交"), row(list, 1));
    }

    @Test
    public void aRowShowsTheActivityWithTheChoicesMade() throws Exception {
        ActivityIntroduceActivity detail = openDetail(openList(), "2026年度弹性福利", "待支付");
        assertEquals("500", text(detail, R.id.tv_activity_point));
        List<String> chosen = shown(detail.findViewById(R.id.rv_choose_products));
        assertTrue(chosen.toString(), chosen.contains("体检套餐标准套餐"));
        assertTrue(chosen.contains("张小"));
        assertFalse(chosen.contains("体检套餐高级套餐"));
        assertFalse(chosen.contains("王芳"));
        assertTrue(shown(detail.findViewById(R.id.rv_base_products)).contains("补充医疗A档"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_to_pay).getVisibility());
    }

    @Test
    public void confirmingWithNothingToPaySubmitsTheChoices() throws Exception {
        ActivityIntroduceActivity detail = openDetail(openList(), "2026年度节日福利", "待支付");
        MakeSureChoiceActivity confirm = openConfirm(detail);
        // 100 points spent is within the 300 available, so nothing is owed and the pay card stays
        // hidden.
        assertEquals("100", text(confirm, R.id.tv_spent_point));
        assertEquals(View.GONE, confirm.findViewById(R.id.cv_out_pay).getVisibility());
        confirm.findViewById(R.id.tv_submission).performClick();
        InquiryListActivity back = launch(waitForStarted(confirm));
        ListView lv = back.findViewById(R.id.welfare_inquriy_lv);
        // After submit the list loads again, so the test waits for all three rows.
        waitFor("the list again", () -> lv.getAdapter().getCount() == 3);
        // The stored state becomes "5", and the row now shows 已提交.
        assertEquals("5", Store.str(activity("WS2026003"), "states"));
        assertEquals(java.util.Arrays.asList("2026年度节日福利", "可用积分：", "300", "已提交"), row(back, 2));
    }

    @Test
    public void confirmingBeyondThePointsAsksToPayAndStaysUnpaid() throws Exception {
        ActivityIntroduceActivity detail = openDetail(openList(), "2026年度弹性福利", "待支付");
        MakeSureChoiceActivity confirm = openConfirm(detail);
        assertEquals("670", text(confirm, R.id.tv_spent_point));
        // 670 points against 500 available leaves 170 over, shown as 170.00 to pay.
        assertEquals("170.00", text(confirm, R.id.tv_should_pay_money));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.cv_out_pay).getVisibility());
        // Because something is owed, the submit button reads 继续支付 and starts a payment instead of
        // a submit.
        assertEquals("继续支付", text(confirm, R.id.tv_submission));
        confirm.findViewById(R.id.tv_submission).performClick();
        // A prepay id in the store shows that the payment order was created. States stays "3" and
        // paid stays "0", because no payment result comes back.
        waitFor("the prepay order", () -> Store.str(activity("WS2026001"), "prepayId") != null);
        assertEquals("3", Store.str(activity("WS2026001"), "states"));
        assertEquals("0", Store.str(activity("WS2026001"), "paid"));
    }
}
