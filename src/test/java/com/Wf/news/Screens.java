package com.Wf.news;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Field;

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
