/*
 * Static helpers with no shared state: each takes the Context or Activity it needs.
 * getBase64HeaderStr builds on getVersionName and reads the version through
 * HROApplication.shareInstance().
 */
package com.Wf.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.Wf.base.HROApplication;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用相关工具类：版本号、请求头、软键盘、权限设置引导、拨号、复制
 */
public class AppUtils {

    /**
     * 当前应用的版本名，取不到时返回 ""
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 请求头 "version" 的值：JSON 字符串 {"version":"&lt;versionName&gt;","os":"android"}
     * 按 UTF-8 取字节后做 Base64（NO_WRAP，单行），例如版本 1.0.0 时为
     * Base64("{\"version\":\"1.0.0\",\"os\":\"android\"}")。
     */
    public static String getBase64HeaderStr() {
        JSONObject json = new JSONObject();
        try {
            json.put("version", getVersionName(HROApplication.shareInstance()));
            json.put("os", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // NO_WRAP keeps the value on one line, since a line break inside an HTTP header value
        // would break the header.
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view's window token still identifies this window, so
            // its keyboard can be hidden.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 权限被永久拒绝后的提示框，"去设置"打开本应用的系统设置页。
     *
     * @param cancelable true 时有"取消"按钮且可点外部关闭；false 时只能去设置
     */
    public static void showPermissionDialog(final Activity activity, String msg, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A package: URI with this app's own name selects its details page in the
                        // system settings.
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                });
        if (cancelable) {
            // A null listener just closes the dialog when Cancel is tapped.
            builder.setNegativeButton("取消", null);
        }
        builder.show();
    }

    /**
     * 打开拨号界面（不直接拨出，因此不需要 CALL_PHONE 权限）
     */
    public static void callPhone(Context context, String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        // Starting an activity from a context that is not an Activity, such as the application
        // context, requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 复制文本到剪贴板，成功返回 true
     */
    public static boolean copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return false;
        }
        // The label "text" only describes the clip; pasting uses the text itself.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    /**
     * 是否安装了包名为 packageName 的应用
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            // NameNotFoundException is the not-installed answer; from Android 11, packages hidden
            // by package visibility rules also come back as not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
