/*
 * Unrelated static helpers used across screens: network check, keyboard hiding, window dimming,
 * text formatting of amounts and card numbers, JPEG-to-Base64 encoding and a small text popup.
 * Most depend only on their arguments; the popup takes its padding from ScreenUtils.dp2px, and the
 * Base64 helper takes its JPEG quality from BitmapUtils.
 */
package com.Wf.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 通用工具类：网络状态、软键盘、窗口透明度、金额/卡号格式化、图片转 Base64、提示气泡
 */
public class ToolUtils {

    /**
     * 当前是否有可用的网络连接
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A null active network means no connection at all; isConnected then rules out a network
        // that exists but is not yet usable.
        return info != null && info.isConnected();
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view, the decor view still supplies the window token that
        // hideSoftInputFromWindow needs.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 设置窗口透明度（弹窗出现时变暗，1.0f 恢复）
     */
    public static void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        // Changing the returned attributes does nothing until they are set back on the window;
        // alpha runs from 0 for fully transparent to 1 for opaque.
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 金额格式化：保留两位小数并按千分位分隔（四舍五入），例如 "1234.5" 变为 "1,234.50"；
     * 空串变为 "0.00"，不是数字时原样返回
     */
    public static String formatMoney(String money) {
        if (TextUtils.isEmpty(money)) {
            return "0.00";
        }
        try {
            // BigDecimal keeps the decimal exact, so HALF_UP turns "0.005" into "0.01" without
            // binary rounding errors, and "-1234567.891" becomes "-1,234,567.89".
            BigDecimal value = new BigDecimal(money.trim());
            // US symbols keep "," as the grouping mark and "." as the decimal point, whatever the
            // device locale.
            DecimalFormat format = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
            format.setRoundingMode(RoundingMode.HALF_UP);
            return format.format(value);
        } catch (NumberFormatException e) {
            // Covers text such as "abc" and whitespace-only input: "  " is not empty for
            // TextUtils, trims to "" and fails to parse, so it comes back unchanged.
            return money;
        }
    }

    /**
     * 卡号每 4 位加一个空格，末尾不加，例如 "123456789" 变为 "1234 5678 9"
     */
    public static String formatCardNumber(String cardNumber) {
        if (TextUtils.isEmpty(cardNumber)) {
            return "";
        }
        // Existing spaces are stripped first, so formatting an already formatted number gives the
        // same result: "1234 5678" stays "1234 5678".
        String number = cardNumber.replaceAll(" ", "");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < number.length(); i++) {
            // A space goes before every fourth character except the first, so no space ever leads
            // or trails.
            if (i > 0 && i % 4 == 0) {
                builder.append(' ');
            }
            builder.append(number.charAt(i));
        }
        return builder.toString();
    }

    /**
     * 图片按 JPEG(质量 90) 压缩后转成 Base64 字符串（单行）
     */
    public static String convertBitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, BitmapUtils.JPEG_QUALITY, baos);
        // NO_WRAP leaves out the line breaks Base64 would otherwise insert, so the result can go
        // into a request parameter as one line.
        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
    }

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * 在 view 下方弹出一个显示 text 的气泡，点外部关闭
     */
    public static void showPopupWindow(Activity activity, View view, String text) {
        TextView textView = new TextView(activity);
        int padding = ScreenUtils.dp2px(activity, 10);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(0xCC333333);
        textView.setText(text);
        textView.setTextIsSelectable(true);
        PopupWindow popupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // Anchors the popup below the view's bottom-left corner.
        popupWindow.showAsDropDown(view);
    }
}
