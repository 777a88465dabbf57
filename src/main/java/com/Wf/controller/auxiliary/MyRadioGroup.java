/*
 * Joins RadioButtons at any depth inside nested layouts into one exclusive choice. After inflation
 * it walks the view tree once, records the button that starts checked and hooks a listener on
 * every button. When a button turns on, every other button in the tree is turned off and the
 * listener receives the new id. A flag is raised while other buttons are being turned off.
 */
package com.Wf.controller.auxiliary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A RadioGroup whose RadioButtons may sit inside nested layouts: checking one unchecks the
 * others and reports its id to the listener.
 */
public class MyRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }

    private OnCheckedChangeListener mListener;
    /**
     * The id of the checked button; NO_ID until one starts checked or the user checks one.
     */
    private int mCheckedId = View.NO_ID;
    /**
     * True only while uncheckOthers runs, so that check-change callbacks fired during that walk
     * return at once.
     */
    private boolean mProtectFromCheckedChange = false;

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs once, after the children from XML exist; buttons added in code later are not
        // hooked.
        bindButtons(this);
    }

    private void bindButtons(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton button = (RadioButton) child;
                // If several buttons start checked, the last one in tree order is recorded.
                if (button.isChecked()) {
                    mCheckedId = button.getId();
                }
                button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Unchecking events are ignored; only a button turning on drives the
                        // group.
                        if (mProtectFromCheckedChange || !isChecked) {
                            return;
                        }
                        setChecked(buttonView.getId());
                    }
                });
            } else if (child instanceof ViewGroup) {
                bindButtons((ViewGroup) child);
            }
        }
    }

    private void setChecked(int id) {
        // The flag wraps only the unchecking walk, so the listener is notified once, after the
        // other buttons are cleared.
        mProtectFromCheckedChange = true;
        uncheckOthers(this, id);
        mProtectFromCheckedChange = false;
        mCheckedId = id;
        if (mListener != null) {
            mListener.onCheckedChanged(this, id);
        }
    }

    private void uncheckOthers(ViewGroup parent, int id) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof RadioButton) {
                // Buttons are matched by id, so the chosen button keeps its state and every button
                // with a different id is cleared.
                if (child.getId() != id) {
                    ((RadioButton) child).setChecked(false);
                }
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, id);
            }
        }
    }
}
