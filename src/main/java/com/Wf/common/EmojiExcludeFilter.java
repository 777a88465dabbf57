/*
 * Input filter that refuses a whole inserted chunk, with a toast, when any character in it is a
 * surrogate half or an other-symbol character, which covers most emoji; otherwise it returns null
 * and the text is kept as typed.
 */
package com.Wf.common;

import android.text.InputFilter;
import android.text.Spanned;

import com.Wf.util.ToastUtil;

public class EmojiExcludeFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned spanned, int dStart, int dEnd) {
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                ToastUtil.showShortToast("请使用纯文本格式输入");
                return "";
            }
        }
        return null;
    }
}
