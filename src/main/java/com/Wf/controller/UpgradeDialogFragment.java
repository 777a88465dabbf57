/*
 * Non-cancelable dialog that shows a server version's title and message, then downloads and
 * installs the new APK. getInstance stores the version bean and a mode in the arguments, which
 * onCreate reads back. Mode 0 shows a next button that returns to MainActivity.nextPage. Mode 1
 * hides the button row while downloading. Mode 2 turns the upgrade button into an exit that kills
 * the process. Below Android 13 an upgrade first checks storage permission, then downloads into
 * the app's external downloads directory with progress shown, and opens the package installer.
 */
package com.Wf.controller;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.Wf.R;
import com.Wf.okhttp.RequestManager;
import com.Wf.util.AppUtils;
import com.Wf.util.PermissionsUtil;
import com.Wf.util.ToastUtil;
import com.solvotec.entity.home.VersionEntity;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

public class UpgradeDialogFragment extends DialogFragment  implements EasyPermissions.PermissionCallbacks{


	private VersionEntity.ResultDataBean mSerVer;
	private int toForceUpdate;
	private LinearLayout llProgress;
	private LinearLayout llBtn;
	private TextView tvHint;
	private TextView tvContent;
	private TextView tvTitle;
	private TextView tvProgress;
	private Button btnNext;
	private Button btnUpgrade;
	private ProgressBar progressBar;
	private String name;
	public static String[] PERMISSIONS_STORAGE = {
			Manifest.permission.WRITE_EXTERNAL_STORAGE
	};
	/**
	 * This request code is matched in onPermissionsGranted to restart the download after the user
	 * grants access.
	 */
	private static final int REQUEST_EXTERNAL_STORAGE = 1;


	public static UpgradeDialogFragment getInstance(VersionEntity.ResultDataBean versionEntity,int toForceUpdate){
		Bundle bundle = new Bundle();
		bundle.putParcelable("version",versionEntity);
		bundle.putInt(
				"toForceUpdate", toForceUpdate);
		UpgradeDialogFragment fragment = new UpgradeDialogFragment();
		// Being non-cancelable, the dialog closes only through its own buttons or a process kill.
		fragment.setCancelable(false);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no arguments, mSerVer stays null and the mode defaults to 0.
		if (getArguments() != null){
			mSerVer = getArguments().getParcelable("version");
			toForceUpdate = getArguments().getInt("toForceUpdate");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
	                         ViewGroup container,
	                         Bundle savedInstanceState) {
		return inflater.inflate(R.layout.layout_upgrade_dialog, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		llBtn = (LinearLayout) view.findViewById(R.id.ll_btn);
		llProgress = (LinearLayout) view.findViewById(R.id.ll_progress);
		tvHint = (TextView) view.findViewById(R.id.tv_hint);
		tvContent = (TextView) view.findViewById(R.id.tv_upgrade_content);
		tvTitle = (TextView) view.findViewById(R.id.tv_title);
		tvProgress = (TextView) view.findViewById(R.id.tv_progress);
		btnNext = (Button) view.findViewById(R.id.btn_next);
		btnUpgrade = (Button) view.findViewById(R.id.btn_upgrade);
		progressBar = (ProgressBar) view.findViewById(R.id.pb_upgrade);
		initVersionViews();
	}

	private void initVersionViews() {
		if (mSerVer != null && mSerVer.getVersion() != null){
			// An empty title or message from the server is replaced by built-in default text.
			tvTitle.setText(TextUtils.isEmpty(mSerVer.getVersion().getTitle())?"版本更新" : mSerVer.getVersion().getTitle());
			tvContent.setText(TextUtils.isEmpty(mSerVer.getVersion().getMessage())?"修复已知Bug，优化使用体验。" : mSerVer.getVersion().getMessage());
		}

		btnNext.setVisibility(toForceUpdate == 0 ? View.VISIBLE : View.GONE);
		btnUpgrade.setText(toForceUpdate == 2 ? R.string.exit : R.string.update_now);
		// This casts the host to MainActivity, so the next button only works when the dialog is
		// shown from there.
		btnNext.setOnClickListener(view -> {
            this.dismiss();
            ((MainActivity)getActivity()).nextPage();
        });

		btnUpgrade.setOnClickListener(view -> {
			// A mode other than 2 downloads only when the URL is non-empty; otherwise the tap does
			// nothing.
			if (toForceUpdate != 2) {
				if (!TextUtils.isEmpty(mSerVer.getVersion().getDownloadUrl())){
					downloadApk();
				}
			}else {
                //强升点击退出应用
                android.os.Process.killProcess(android.os.Process.myPid());
			}
        });
	}

    /**下载最新应用*/
	private void downloadApk() {
		// The package goes to the app's own external files dir; from Android 13 on the storage
		// permission is never granted, so it is asked for only before that.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && !PermissionsUtil.checkPermissions(getActivity(),PERMISSIONS_STORAGE)){
			PermissionsUtil.requestPermissionWithAlert(getActivity(), getString(R.string.storage_permission_alert_tip),
					getString(R.string.refuse_storage_permission_tip),REQUEST_EXTERNAL_STORAGE, PERMISSIONS_STORAGE);
		} else {
			download();
		}
	}

	private void download() {
		llProgress.setVisibility(View.VISIBLE);
		tvHint.setVisibility(View.VISIBLE);
		// The upgrade button is hidden so a second tap cannot start another download. Mode 1 also
		// hides the row so the user cannot skip.
		btnUpgrade.setVisibility(View.GONE);
		if (toForceUpdate == 1){
			llBtn.setVisibility(View.GONE);
		}
		// For example, version 2.1.0 gives hro_2.1.0_release.apk, so downloads of the same version
		// reuse one file name.
		name = "hro_" +  mSerVer.getVersion().getVersion() + "_release.apk";
		RequestManager.get(mSerVer.getVersion().getDownloadUrl(), new FileCallBack(getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(),name) {
			@Override
			public void inProgress(float progress, long total, int id) {
				// progress is a fraction from 0 to 1. For example, 0.457 becomes 45, and the int
				// cast truncates rather than rounds.
				tvProgress.setText((int)(progress*100)+"%");
				progressBar.setProgress((int)(progress*100));
			}

			@Override
			public void onError(Call call, Exception e, int id) {
                ToastUtil.showLongToast(e.getMessage());
                // The buttons are restored so the user can retry or, in mode 0, skip.
                llBtn.setVisibility(View.VISIBLE);
                btnUpgrade.setVisibility(View.VISIBLE);
			}

			@Override
			public void onResponse(File response, int id) {
				// The installer is launched only when the downloaded file exists; otherwise the
				// progress stays on screen.
				if (response != null && response.exists()) {
					installAPK(response.getAbsolutePath());
				}
			}
		});
	}

	private void installAPK(String absolutePath) {
		setPermission(absolutePath);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// NEW_TASK is set because the activity is started from the fragment's context rather than
		// directly from an activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// 由于没有在Activity环境下启动Activity,设置下面的标签
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //适配Android 7.0
			File file = new File(absolutePath);
			// The authority string must match the FileProvider declared for the app, or
			// getUriForFile throws.
			Uri apkUri = FileProvider.getUriForFile(getContext(),"com.Wf.provider", file);

			//添加这一句表示对目标应用临时授权该Uri所代表的文件
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
		} else {
			// A plain file URI is used below Android 7; setPermission has already made the file
			// readable by all users so the installer can open it.
			Uri uri = Uri.fromFile(new File(absolutePath));
			intent.setDataAndType(uri, "application/vnd.android.package-archive");
		}
		getContext().startActivity(intent);
	}

    /**
     * 给新下载的安装包赋予权限
     * @param absolutePath
     */
    private void setPermission(String absolutePath) {
        File file = new File(absolutePath);
        // Passing false as ownerOnly grants read access to every user. A failure is only logged,
        // and installation still goes ahead.
        if (!file.setReadable(true, false)) {
            new IOException("setReadable failed: " + absolutePath).printStackTrace();
        }
    }

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// EasyPermissions turns the raw result into calls to onPermissionsGranted or
		// onPermissionsDenied.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@Override
	public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
		// Only a permanent denial shows the settings dialog. An ordinary denial leaves the dialog
		// waiting for another tap.
		if (EasyPermissions.somePermissionPermanentlyDenied(this, list)){
            AppUtils.showPermissionDialog(getActivity(), "您拒绝了系统存储权限，将不能正常使用相关功能。您可以通过设置开启权限恢复功能",toForceUpdate == 0);
		}
	}

	@Override
	public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
		if (requestCode == REQUEST_EXTERNAL_STORAGE){
			// downloadApk checks the permission again, then calls download.
			downloadApk();
		}
	}



}
