package com.Wf.wage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.YearMonth;

import static com.Wf.testing.AppTestBase.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the wage / fund / social-security / HR-service tests. */
final class Screens {
    private Screens() {
    }

    /** "yyyyMM" of the month that many months before the current one. */
    static String ym(int monthsAgo) {
        YearMonth m = YearMonth.now().minusMonths(monthsAgo);
        return String.format("%04d%02d", m.getYear(), m.getMonthValue());
    }

    /** Waits until the list has an adapter with rows, and returns the list. */
    static ListView rows(ListView list) {
        waitFor("rows of the list", () -> list.getAdapter() != null
                && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        return list;
    }

    /** The row view at a position, as the list would show it. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with that text. */
    static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The started activity's class name (intent by component). */
    static void assertStarted(Class<? extends Activity> cls, Intent intent) {
        assertEquals(intent.toString(), cls.getName(),
                intent.getComponent() == null ? null : intent.getComponent().getClassName());
    }

    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
