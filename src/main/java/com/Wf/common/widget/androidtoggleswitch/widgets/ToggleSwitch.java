/*
 * A horizontal two-segment switch built from two text views. Tapping a segment stores its index as
 * the checked position, and updateToggles then recolours both segments: the checked one gets the
 * checked colours and the other gets the unchecked ones. The position starts at 0.
 * checkedTogglePosition is the only state, and updateToggles is the single place that turns it
 * into appearance.
 */
package com.Wf.common.widget.androidtoggleswitch.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.Wf.R;

/**
 * 两段式切换开关：位置 0 为“否”，位置 1 为“是”，点击哪段就选中哪段。
 */
public class ToggleSwitch extends LinearLayout {

    private final TextView[] toggles = new TextView[2];
    /**
     * The index of the checked segment: 0 is the left one, 1 is the right one.
     */
    private int checkedTogglePosition = 0;

    public ToggleSwitch(Context context) {
        super(context);
        init();
    }

    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        int[] labels = {R.string.common_toggle_left, R.string.common_toggle_right};
        for (int i = 0; i < toggles.length; i++) {
            // Copied to a final local so that each click listener keeps its own index.
            final int position = i;
            TextView tv = new TextView(getContext());
            tv.setText(labels[i]);
            tv.setGravity(Gravity.CENTER);
            // 8dp in pixels; at density 2.0 this gives 16px vertical and 32px horizontal padding.
            int pad = (int) (getResources().getDisplayMetrics().density * 8);
            tv.setPadding(pad * 2, pad, pad * 2, pad);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCheckedTogglePosition(position);
                }
            });
            toggles[i] = tv;
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // Applies the initial state, so segment 0 is already highlighted before any tap.
        updateToggles();
    }

    public int getCheckedTogglePosition() {
        return checkedTogglePosition;
    }

    public void setCheckedTogglePosition(int position) {
        // Any int is accepted; with a value other than 0 or 1, no segment is drawn as checked.
        checkedTogglePosition = position;
        updateToggles();
    }

    private void updateToggles() {
        for (int i = 0; i < toggles.length; i++) {
            // The selected state is set as well as the colours, so any selector drawables on the
            // segments follow the same choice.
            boolean checked = i == checkedTogglePosition;
            toggles[i].setSelected(checked);
            toggles[i].setBackgroundColor(ContextCompat.getColor(getContext(),
                    checked ? R.color.common_toggle_checked_bg : R.color.common_toggle_unchecked_bg));
            toggles[i].setTextColor(ContextCompat.getColor(getContext(),
                    checked ? R.color.common_toggle_checked_text : R.color.common_toggle_unchecked_text));
        }
    }
}
