/*
 * An edit text whose right compound drawable is a clear icon. The icon shows only while the field
 * is enabled, focused and non-empty, and isShowImgAble allows it. Focus, text and enabled changes
 * all lead to updateDelImg, which swaps only the right drawable and keeps the other three. The
 * view registers itself as its own focus listener and text watcher. An outside focus listener is
 * therefore stored and called from onFocusChange rather than replacing it. Releasing a tap over
 * the icon empties the text and notifies EditTextClear.
 */
package com.Wf.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.Wf.R;

/**
 * 带删除按钮的输入框：有焦点且有内容时右侧显示删除图标，点击清空内容并回调 EditTextClear。
 */
public class EditTextWithDel extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    private Drawable imgDel;
    /**
     * 删除图标左侧额外可点击的宽度（px）
     */
    private int offsetRight;
    private boolean isShowImgAble = true;
    /**
     * This is optional; when it is null, clearing happens without notice.
     */
    private EditTextClear editTextClear;
    private OnFocusChangeListener outFocusListener;

    public EditTextWithDel(Context context) {
        super(context);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        imgDel = ContextCompat.getDrawable(getContext(), R.drawable.common_ic_edit_del);
        imgDel.setBounds(0, 0, imgDel.getIntrinsicWidth(), imgDel.getIntrinsicHeight());
        // super is called because this class's own setOnFocusChangeListener only stores an outside
        // listener.
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
        updateDelImg();
    }

    public void setOffsetRight(int offsetRight) {
        this.offsetRight = offsetRight;
    }

    /**
     * false 时始终不显示删除图标
     */
    public void setIsShowImgAble(boolean isShowImgAble) {
        this.isShowImgAble = isShowImgAble;
        updateDelImg();
    }

    public void setEditTextClear(EditTextClear editTextClear) {
        this.editTextClear = editTextClear;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        // 自己要监听焦点，外部的监听转发调用
        outFocusListener = l;
    }

    private void updateDelImg() {
        Drawable[] ds = getCompoundDrawables();
        boolean show = isShowImgAble && isEnabled() && hasFocus() && length() > 0;
        // setCompoundDrawables needs bounds on the drawable, and init set them on imgDel once.
        setCompoundDrawables(ds[0], ds[1], show ? imgDel : null, ds[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This reacts only on ACTION_UP, and only while the icon is shown.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            // The hit area runs from the icon's left edge, widened by offsetRight, to the view's
            // right edge including padding. For example, width 600, paddingRight 20, icon width 40
            // and offset 10 give x from 530 to 600.
            int left = right - imgDel.getBounds().width() - offsetRight;
            if (event.getX() >= left && event.getX() <= getWidth()) {
                // Clearing the text triggers afterTextChanged, which hides the icon again.
                setText("");
                if (editTextClear != null) {
                    editTextClear.onTextClear(this);
                }
                // Consuming the UP keeps the base class from acting on this tap.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        updateDelImg();
        if (outFocusListener != null) {
            outFocusListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // setEnabled can run from the superclass constructor before init has loaded imgDel.
        if (imgDel != null) {
            updateDelImg();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateDelImg();
    }

    public interface EditTextClear {
        void onTextClear(View v);
    }
}
