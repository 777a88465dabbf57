package com.handmark.pulltorefresh.library;

// Stand-in for Android-PullToRefresh (com.handmark, not served): pull-to-refresh ListView. Like
// the library, the inner ListView carries one header row (the "refreshing" label), so item
// positions given to OnItemClickListener start at 1; a footer row holds the "loading" label.

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {
    private TextView mHeaderLabel;
    private TextView mFooterLabel;

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView lv = new ListView(context, attrs);
        // The layout's id and tag (data binding) stay on this wrapper only.
        lv.setId(android.R.id.list);
        lv.setTag(null);
        // Plain text labels replace the library's loading layouts, which also show pull and
        // release states with an icon and animation; here a label only becomes visible through
        // onRefreshing and is hidden again by onReset.
        mHeaderLabel = label(context, "正在刷新...");
        mFooterLabel = label(context, "正在加载...");
        lv.addHeaderView(frame(context, mHeaderLabel), null, false);
        lv.addFooterView(frame(context, mFooterLabel), null, false);
        return lv;
    }

    private static TextView label(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(0, pad, 0, pad);
        tv.setVisibility(View.GONE);
        return tv;
    }

    private static FrameLayout frame(Context context, View child) {
        FrameLayout frame = new FrameLayout(context);
        frame.addView(child, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        return frame;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView lv = getRefreshableView();
        if (lv.getAdapter() == null || lv.getAdapter().isEmpty()) {
            return true;
        }
        if (lv.getFirstVisiblePosition() <= 1) {
            View first = lv.getChildAt(0);
            return first != null && first.getTop() >= 0;
        }
        return false;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView lv = getRefreshableView();
        if (lv.getAdapter() == null || lv.getAdapter().isEmpty()) {
            return true;
        }
        int lastItem = lv.getAdapter().getCount() - 1;
        int lastVisible = lv.getLastVisiblePosition();
        if (lastVisible >= lastItem - 1) {
            View last = lv.getChildAt(lastVisible - lv.getFirstVisiblePosition());
            return last != null && last.getBottom() <= lv.getHeight();
        }
        return false;
    }

    @Override
    protected void onRefreshing(Mode from) {
        (from == Mode.PULL_FROM_START ? mHeaderLabel : mFooterLabel).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onReset() {
        mHeaderLabel.setVisibility(View.GONE);
        mFooterLabel.setVisibility(View.GONE);
    }
}
