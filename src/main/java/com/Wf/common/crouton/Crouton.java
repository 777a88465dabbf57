/*
 * Shows one message view at a time, and sShowing is the shared slot that tracks it. show() first
 * hides whichever Crouton holds the slot. It then builds a TextView from the Style, inserts it as
 * the first child of the container found in the activity, and schedules its own hide after the
 * Configuration's duration. hide removes the view only while it is still in that container, and
 * clears the slot only if this instance still owns it, so a late timer from a replaced Crouton
 * changes nothing.
 */
package com.Wf.common.crouton;

import android.app.Activity;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 页面顶部的一条提示：show() 把它放到 activity 中 id 为 viewGroupResId 的容器最上面，
 * 到时长后自动移除。同时只显示一条，新的会先移除旧的。
 */
public final class Crouton {

    /**
     * This field is static, so it spans activities. Only the owning instance's hide clears it.
     */
    private static Crouton sShowing;

    private final Activity activity;
    private final CharSequence text;
    private final Style style;
    private final int viewGroupResId;
    /**
     * The duration is 3000 ms unless setConfiguration replaces this before show() runs.
     */
    private Configuration configuration = new Configuration.Builder().build();
    private TextView croutonView;
    private ViewGroup parent;

    private Crouton(Activity activity, CharSequence text, Style style, int viewGroupResId) {
        this.activity = activity;
        this.text = text;
        this.style = style;
        this.viewGroupResId = viewGroupResId;
    }

    public static Crouton makeText(Activity activity, CharSequence text, Style style, int viewGroupResId) {
        return new Crouton(activity, text, style, viewGroupResId);
    }

    public Crouton setConfiguration(Configuration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void show() {
        if (sShowing != null) {
            sShowing.hide();
        }
        parent = (ViewGroup) activity.findViewById(viewGroupResId);
        croutonView = buildView();
        // A resource id of 0 means no height resource, so the view wraps its text.
        int height = style.heightDimensionResId != 0
                ? activity.getResources().getDimensionPixelSize(style.heightDimensionResId)
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        // Index 0 places the message before the container's other children.
        parent.addView(croutonView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        sShowing = this;
        // The delay is read now, so changing the configuration after show() does not move this
        // timer.
        croutonView.postDelayed(new Runnable() {
            @Override
            public void run() {
                hide();
            }
        }, configuration.durationInMilliseconds);
    }

    private void hide() {
        // Example: A is shown, then B is shown before A's timer fires. B's show removes A's view.
        // When A's timer fires, A's view has no parent and sShowing is B, so nothing is touched.
        if (croutonView != null && croutonView.getParent() == parent) {
            parent.removeView(croutonView);
        }
        if (sShowing == this) {
            sShowing = null;
        }
    }

    private TextView buildView() {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(style.textColorValue);
        view.setGravity(Gravity.CENTER);
        // A resource id of 0 means no background, which leaves the TextView's default.
        if (style.backgroundDrawableResourceId != 0) {
            Drawable background = activity.getResources().getDrawable(style.backgroundDrawableResourceId);
            if (style.isTileEnabled && background instanceof BitmapDrawable) {
                ((BitmapDrawable) background).setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }
            view.setBackgroundDrawable(background);
        }
        return view;
    }
}
