package com.Wf.exam;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Wf.R;
import com.Wf.common.CityPicker.CityPickerView;
import com.Wf.common.dialog.ComplianceAgreementDialog;
import com.Wf.controller.exam.exampoint.ExamPointDateDialog;
import com.Wf.controller.exam.ExamActivity;
import com.Wf.controller.exam.MainExamActivity;
import com.Wf.testing.AppTestBase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.Wf.testing.AppTestBase.launch;
import static com.Wf.testing.AppTestBase.openFromHome;
import static com.Wf.testing.AppTestBase.waitFor;
import static com.Wf.testing.AppTestBase.waitForStarted;
import static org.robolectric.Shadows.shadowOf;

/** Steps of the exam area's jobs, as a user takes them from the home menu. */
final class ExamFlow {
    static final String MENU_URL = "com.Wf.controller.exam.MainExamActivity";

    private ExamFlow() {
    }

    /** Home menu "健康服务" -> exam home. */
    static MainExamActivity examHome() throws Exception {
        return openFromHome(MENU_URL);
    }

    /** Taps an entry of the exam home, accepts the compliance agreement, returns what it starts. */
    static Intent enter(MainExamActivity home, int entry) {
        home.findViewById(entry).performClick();
        Dialog agreement = shown(ComplianceAgreementDialog.class);
        agreement.findViewById(R.id.cb_user_agreenment).performClick();
        agreement.findViewById(R.id.tv_confirm_ok).performClick();
        return waitForStarted(home);
    }

    /** Like enter, for a gate that opens nothing (the toast tells why). */
    static void enterExpectingNothing(MainExamActivity home, int entry) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            d.dismiss();
        }
        home.findViewById(entry).performClick();
        Dialog agreement = shown(ComplianceAgreementDialog.class);
        agreement.findViewById(R.id.cb_user_agreenment).performClick();
        agreement.findViewById(R.id.tv_confirm_ok).performClick();
    }

    /** Waits for a dialog of that class to show. */
    static <T extends Dialog> T shown(Class<T> cls) {
        final Dialog[] found = new Dialog[1];
        waitFor("a " + cls.getSimpleName(), () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (cls.isInstance(d) && d.isShowing()) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return cls.cast(found[0]);
    }

    /** Exam home -> "体检预约" -> my tickets, loaded. */
    static ExamActivity tickets() throws Exception {
        return ticketsRun().get();
    }

    /** Like tickets, with the screen's lifecycle, to bring the user back to it. */
    static ActivityController<ExamActivity> ticketsRun() throws Exception {
        ActivityController<ExamActivity> run = Robolectric.buildActivity(ExamActivity.class, enter(examHome(), R.id.claims1)).setup();
        loaded(run.get());
        return run;
    }

    /** Picks an entry of the bottom choice popup. */
    static void pick(String item) {
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_choices);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no popup entry " + item);
    }

    static void loaded(ExamActivity tickets) {
        ListView lv = tickets.findViewById(R.id.lv);
        waitFor("the ticket list", () -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0
                || tickets.findViewById(R.id.include_no_data).getVisibility() == View.VISIBLE);
    }

    /** The list row of a ticket code. */
    static View row(Activity screen, String ticketCode) {
        ListView lv = screen.findViewById(R.id.lv);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            if (AppTestBase.texts(row).contains(ticketCode)) {
                return row;
            }
        }
        throw new AssertionError("no row for " + ticketCode + " in " + screen.getClass().getSimpleName());
    }

    /** Taps the left (book / card) part of a ticket row. */
    static Intent tapLeft(Activity screen, String ticketCode) {
        row(screen, ticketCode).findViewById(R.id.rv_left).performClick();
        return waitForStarted(screen);
    }

    /** Taps the right (details / actions) part of a ticket row. */
    static Intent tapRight(Activity screen, String ticketCode) {
        row(screen, ticketCode).findViewById(R.id.rv_right).performClick();
        return waitForStarted(screen);
    }

    /** Picks a row of the bottom popup picker (city and the like) and confirms. */
    static void pickInPopup(int index) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        ((CityPickerView) content.findViewById(R.id.picker_view)).setSelected(index);
        content.findViewById(R.id.dialog_confirm).performClick();
    }

    /** Taps the row with that text in the latest date / period dialog. */
    static void pickInDateDialog(String text) {
        ExamPointDateDialog dialog = shown(ExamPointDateDialog.class);
        RecyclerView rv = dialog.findViewById(R.id.rv_date_list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            for (View v : allViews(child)) {
                if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                    v.performClick();
                    dialog.dismiss();
                    return;
                }
            }
        }
        throw new AssertionError("no row " + text + " in the dialog: " + AppTestBase.texts(rv));
    }

    /** The rows a date / period dialog offers. */
    static List<String> dialogTexts(Dialog dialog) {
        RecyclerView rv = dialog.findViewById(R.id.rv_date_list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
        return AppTestBase.texts(rv);
    }

    static List<View> allViews(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(allViews(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /** Waits until a text view shows that text. */
    static void waitForText(Activity screen, int id, String text) {
        TextView tv = screen.findViewById(id);
        waitFor(text + " on " + screen.getClass().getSimpleName(), () -> text.contentEquals(tv.getText()));
    }
}
