package com.Wf.news;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.common.CityPicker.CityPickerView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/** Small helpers for the news, feedback, tools and web tests: list rows behind a pull-to-refresh header. */
public final class Screens {
    private Screens() {
    }

    /** The rows a pull-to-refresh list shows (its adapter without the refresh header and footer). */
    public static ListAdapter rows(PullToRefreshListView ptr) {
        return rows(ptr.getRefreshableView());
    }

    public static ListAdapter rows(ListView list) {
        ListAdapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    public static int count(PullToRefreshListView ptr) {
        ListAdapter a = rows(ptr);
        return a == null ? 0 : a.getCount();
    }

    /** Taps row i (0 = first row under the refresh header), as the user does. */
    public static void tapRow(PullToRefreshListView ptr, int i) {
        ListView list = ptr.getRefreshableView();
        int position = i + list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The row's view as the list draws it. */
    public static View row(PullToRefreshListView ptr, int i) {
        return rows(ptr).getView(i, null, ptr.getRefreshableView());
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Picks row i of the wheel popup just opened (SelectPickerPopup, SingleSelectPopup) and confirms it. */
    public static void pick(int i) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((CityPickerView) popup.getContentView().findViewById(R.id.picker_view)).setSelected(i);
        popup.getContentView().findViewById(R.id.dialog_confirm).performClick();
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
