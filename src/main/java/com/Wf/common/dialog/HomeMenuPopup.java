/*
 * Focusable popup menu that animates in when shown and animates out before it closes. The
 * constructor inflates the menu layout, sets the size and makes outside taps close it. show
 * measures the content and places the popup to the left of and just below the anchor. The
 * overridden dismiss starts an exit animation and calls PopupWindow.dismiss only when that
 * animation ends. presentController starts an activity and closes the popup at once, without the
 * exit animation.
 */
package com.Wf.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import com.Wf.R;

public class HomeMenuPopup extends PopupWindow {

    public View popupView;
    private Context mContext;
    private final int[] mLocation = new int[2];
    private Rect mRect = new Rect();
    private int mScreenHeight;
    private int mScreenWidth;
    private int popupGravity = Gravity.NO_GRAVITY;


    /**
     * Both dimensions default to WRAP_CONTENT, so the popup takes the size of the inflated layout.
     */
    public HomeMenuPopup(Context context) {
        this(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    public HomeMenuPopup(Context context, int width, int height) {
        this.mContext = context;
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mScreenWidth = wm.getDefaultDisplay().getWidth();
        mScreenHeight = wm.getDefaultDisplay().getHeight();
        this.setWidth(width);
        this.setHeight(height);
        // Without a background drawable, setOutsideTouchable does not close the popup on older
        // Android versions.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.popupView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_popup, null);
        this.setContentView(popupView);
    }


    @Override
    public void dismiss() {
        // The real close waits for onAnimationEnd, so the popup stays on screen, and isShowing
        // stays true, for as long as the exit animation runs.
        Animation hide = AnimationUtils.loadAnimation(this.mContext, R.anim.home_pop_out);
        popupView.startAnimation(hide);
        hide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Calls the PopupWindow method directly; calling dismiss() here would start the
                // animation again and never close.
                HomeMenuPopup.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


    }

    public void show(View anchor) {
        // setAnimation attaches the enter animation so it plays when the view is next drawn, which
        // happens after showAtLocation below.
        popupView.setAnimation(AnimationUtils.loadAnimation(this.mContext, R.anim.home_pop_in));
        anchor.getLocationOnScreen(mLocation);
        mRect.set(mLocation[0], mLocation[1], mLocation[0] + anchor.getWidth(),
                mLocation[1] + anchor.getHeight());

        // Measuring with UNSPECIFIED gives the content's natural width before it is on screen,
        // when getWidth would still be zero.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        int w = popupView.getMeasuredWidth();

        // x is anchorLeft minus anchorWidth minus half the popup width: an anchor at 900 with
        // width 60 and a popup width of 200 gives 900-60-100 = 740. y is the anchor's bottom minus
        // its bottom padding.
        showAtLocation(anchor, Gravity.NO_GRAVITY, mLocation[0] - anchor.getWidth() - (w / 2),
                mLocation[1] + anchor.getHeight() - anchor.getPaddingBottom());
        update();

    }

    //打开目标页面并关闭弹出框

    public void presentController(Activity activity, Class aClass) {
        // Opens the target screen with a custom transition, then closes the popup.
        Intent intent = new Intent(activity, aClass);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.inside_translate, R.anim.outside_translate);
        // super.dismiss closes the popup at once, skipping the animated override.
        super.dismiss();
    }
}
