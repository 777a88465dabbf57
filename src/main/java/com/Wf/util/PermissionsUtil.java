/*
 * Checks runtime permissions and asks for them behind an explaining dialog.
 * requestPermissionWithAlert picks a message and shows a non-cancelable dialog. Only the confirm
 * button calls ActivityCompat.requestPermissions, whose result arrives later in the activity's
 * onRequestPermissionsResult under requestCode.
 */
package com.Wf.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 运行时权限工具类。结果通过 Activity.onRequestPermissionsResult 交给 EasyPermissions 处理。
 */
public class PermissionsUtil {

    /**
     * 是否已获得全部权限
     */
    public static boolean checkPermissions(Context context, String[] permissions) {
        return EasyPermissions.hasPermissions(context, permissions);
    }

    /**
     * 先弹框说明用途再申请权限：首次用 tip 说明，曾被拒绝过则用 refusedTip 说明。
     * 点"取消"不申请。
     */
    public static void requestPermissionWithAlert(final Activity activity, String tip, String refusedTip,
                                                  final int requestCode, final String[] permissions) {
        // refusedTip is used when EasyPermissions reports that any of the permissions was denied
        // before; otherwise tip is used.
        String message = EasyPermissions.somePermissionDenied(activity, permissions) ? refusedTip : tip;
        // Back presses and outside taps cannot close the dialog, so the user must press a button.
        // Cancel only closes it, and nothing is reported back.
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // requestCode is passed through unchanged so the activity can match the
                        // result.
                        ActivityCompat.requestPermissions(activity, permissions, requestCode);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
