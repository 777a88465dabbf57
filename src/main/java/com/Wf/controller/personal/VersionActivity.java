/*
 * Shows the installed version and checks the server for a newer one. onCreate starts getVersion;
 * onSuccess compares the two version strings, sets Flag and the status text, and creates the
 * DownloadUtils that downloadApk needs. A download starts only after a confirm dialog and, below
 * Android 13, only with storage permission. The EasyPermissions callbacks route a grant back to
 * either the phone call or the download, and a separate row opens a fixed web page in an external
 * browser.
 */
package com.Wf.controller.personal;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.service.IResponse;
import com.Wf.service.update.DownloadUtils;
import com.Wf.util.AppUtils;
import com.Wf.util.PermissionsUtil;
import com.solvotec.entity.home.GetVersion;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class VersionActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Request code that tells storage-permission results apart from the inherited phone-call code.
     */
    private final static int REQUEST_EXTERNAL_STORAGE = 10002;
    /**
     * Created only when the server reply has a version, so a non-null value means serVer.version
     * was present at that point.
     */
    DownloadUtils downloadUtils;
    GetVersion serVer = null;
    /**
     * True only when the server version is newer; gates the dialog in reviewVersion.
     */
    private Boolean Flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version);
        findViewById(R.id.version_btn_update).setOnClickListener(this);
        setTrackByTitle(getString(R.string.track_screen_title_version_info));
        this.setBackTitle(getString(R.string.personal_version));
        ((TextView) this.findViewById(R.id.tv_version_name)).setText(AppUtils.getVersionName(this));

        findViewById(R.id.ll_icp).setOnClickListener(this);

        // Until this answer arrives, downloadUtils stays null and a confirmed download returns
        // without doing anything.
        doTask2("getVersion", null);

    }

    //点击版本更新按钮事件
    public void reviewVersion(View view) {
        // Unlike the update button in onClick, this path asks only when a newer version was found.
        if (Flag) {
            // The button labelled 否 (no) is the positive one and does nothing; the negative one, 是
            // (yes), starts the download.
            new AlertDialog.Builder(this).setTitle(getString(R.string.system_prompt)).setMessage("此过程将产生流量，建议在WiFi环境下进行，请确认是否下载？")
                    .setPositiveButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                        }
                    }).setNegativeButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    downloadApk();

                }
            }).show();
        }
    }

    /**
     * 电话联系
     */
    public void checkTel(View view) {
        callPhone(cutPhoneNumber(R.string.version_tel));

    }

    /**
     * 网络跳转
     */
    public void checkWeb(View view) {
        openBrowser(getResources().getString(R.string.version_web));

    }

    /**
     * 将号码中的"-"去掉
     */
    public String cutPhoneNumber(int rid) {
        // Strips every hyphen; for example, "12-34" becomes "1234".
        return getResources().getString(rid).replace("-", "");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.version_btn_update:
                // Asks on every tap, whether or not a newer version was found.
                new AlertDialog.Builder(this).setTitle(getString(R.string.system_prompt))
                        .setMessage("此过程将产生流量，建议在WiFi环境下进行，请确认是否下载？")
                        .setPositiveButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                            }
                        }).setNegativeButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        downloadApk();
                    }
                }).show();
                break;
            case R.id.ll_icp: {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse("https://beian.miit.gov.cn/");
                intent.setData(content_url);
                // NEW_TASK starts the browser in its own task, and resolveActivity guards against
                // devices with no app that can view the address.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    showToast("启动外部浏览器失败");
                }
            }
            break;
        }
    }

    private void downloadApk() {
        // DownloadUtils saves to the app's own external files dir; from Android 13 on the storage
        // permission is never granted, so it is needed only before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                || PermissionsUtil.checkPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            // 版本信息尚未获取成功时无可下载的安装包
            if (downloadUtils == null) {
                return;
            }
            // A download id of 0 or less means none is running, so a repeat tap only toasts while
            // one is in progress.
            if (downloadUtils.getDownloadId() <= 0) {
                // The file name is built from the server version; for example, version 2.1.0 gives
                // hro_wf_2.1.0_release.apk.
                downloadUtils.downloadAPK(serVer.version.downloadUrl, "hro_wf_" + serVer.version.version + "_release.apk");
            } else
                showToast(getString(R.string.downloading));
        }else{
            PermissionsUtil.requestPermissionWithAlert(VersionActivity.this,
                    getString(R.string.storage_permission_alert_tip), getString(R.string.refuse_storage_permission_tip),REQUEST_EXTERNAL_STORAGE, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }


    @Override
    public void onSuccess(String method, IResponse response) {
        // Results of other methods, or of other types, are ignored.
        if (method.contentEquals("getVersion") && response.resultData instanceof GetVersion) {
            serVer = (GetVersion) response.resultData;
            String curVer = AppUtils.getVersionName(this);
            if (serVer != null && serVer.version != null) {
                downloadUtils = new DownloadUtils(this);
                // Dots are removed, the shorter length is used to compare both prefixes as
                // numbers, and on a tie the longer string counts as newer. For example, 2.1.0
                // against installed 2.0.9 compares 210 with 209 and is newer; 1.2.1 against 1.2
                // ties at 12 and is newer because 121 is longer; 1.2 against 1.2.1 ties and is not
                // newer.
                String newVersion = serVer.version.version.replace(".", "");
                String oldVersion = curVer.replace(".", "");
                Integer size;
                if (newVersion.length() > oldVersion.length()) {
                    size = oldVersion.length();
                } else {
                    size = newVersion.length();
                }
                Double ndv = Double.valueOf(newVersion.substring(0, size));
                Double odv = Double.valueOf(oldVersion.substring(0, size));
                if (ndv > odv || (ndv.equals(odv) && (newVersion.length() > oldVersion.length()))) {
                    Flag = true;
                    ((TextView) this.findViewById(R.id.newVer)).setText(getString(R.string.version_newversion) + serVer.version.version);
                } else {
                    Flag = false;
                    ((TextView) this.findViewById(R.id.newVer)).setText(getString(R.string.version_newest));
                }
            }

        }
    }

    @Override
    public void onError(String method, IResponse responseData) {
        super.onError(method, responseData);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which calls back into onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The phone-call code comes from the base class; any other granted code, the storage one
        // included, resumes the download.
        if (requestCode == PERMISSIONS_REQUEST_CALL_PHONE) {
            callPhone(cutPhoneNumber(R.string.version_tel));
        } else {
            downloadApk();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == PERMISSIONS_REQUEST_CALL_PHONE) {
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                AppUtils.showPermissionDialog(this, "您拒绝了系统授权电话权限，将不能在应用内拨打电话。您可以通过设置开启权限恢复功能", true);
            } else {
                showToast("未获取到权限，请开启后重试");
            }
        }
        else if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            // On a storage denial, downloadApk runs again, checks the permission again and asks
            // once more if it is still missing.
            downloadApk();
        }
    }

}
