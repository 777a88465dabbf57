/*
 * Keeps a copy of an EditText's latest text. It registers itself as the field's TextWatcher and
 * updates mText after each edit, so an adapter can read values through getText even after the
 * row's view has been rebound.
 */
package com.Wf.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 记住 EditText 的最新文本。列表复用行时，取值读 getText() 而不是读 View。
 */
public class EditTextWatcher implements TextWatcher {
    private EditText mEditText;
    private String mText = "";

    /**
     * 绑定 EditText 并监听它的输入（只需绑定一次）
     */
    public void setEditText(EditText editText) {
        // Detaching from the previous field stops that field from overwriting mText. mText is not
        // cleared, so it keeps the old value until the new field changes.
        if (mEditText != null) {
            mEditText.removeTextChangedListener(this);
        }
        mEditText = editText;
        // A null editText throws here, after the old field has already been detached.
        mEditText.addTextChangedListener(this);
    }

    /**
     * 当前文本，没有输入时为 ""
     */
    public String getText() {
        return mText;
    }

    /**
     * 直接设置记住的文本（不改 EditText 的显示）
     */
    public void setText(String text) {
        mText = text == null ? "" : text;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        mText = s.toString();
    }
}
