/*
 * downloadAPK queues the file with DownloadManager, remembers its id and registers a receiver for
 * download-complete broadcasts. The receiver ignores other ids and calls onDownloadFinished, which
 * reads the final status, resets the id, unregisters the receiver and then either starts the
 * installer or shows a failure toast. One instance follows one download at a time; a second
 * downloadAPK overwrites the stored id and file.
 */
package com.Wf.service.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.Wf.util.ToastUtil;

import java.io.File;

/**
 * 用系统 DownloadManager 下载安装包，下载完成后打开安装界面。
 * 文件保存在应用专属外部目录 Download 下（不需要存储权限），
 * 安装通过 FileProvider（authority "com.Wf.provider"）授权给安装器。
 */
public class DownloadUtils {
    private static final String AUTHORITY = "com.Wf.provider";
    private static final String APK_MIME = "application/vnd.android.package-archive";

    private final Context mContext;
    private final DownloadManager mDownloadManager;
    private long mDownloadId;
    private File mApkFile;

    /**
     * The completion broadcast arrives for any download queued by the app, so the id check keeps
     * other downloads from triggering the install.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (id != mDownloadId) {
                return;
            }
            onDownloadFinished();
        }
    };

    public DownloadUtils(Context context) {
        // The application context keeps the receiver and the later startActivity independent of
        // any screen, which is why installApk adds FLAG_ACTIVITY_NEW_TASK.
        mContext = context.getApplicationContext();
        mDownloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * 开始下载 url，保存为 name；下载中通知栏显示进度，完成后自动打开安装界面
     */
    public void downloadAPK(String url, String name) {
        mApkFile = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name);
        // Clearing a leftover file of the same name means installApk later opens the freshly
        // downloaded file at this path, not an older one.
        if (mApkFile.exists()) {
            mApkFile.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(name);
        request.setDescription("正在下载新版本");
        request.setMimeType(APK_MIME);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, name);
        mDownloadId = mDownloadManager.enqueue(request);

        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The flagged registerReceiver overload exists from API 33; RECEIVER_EXPORTED lets the
        // broadcast sent by the download service reach this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, filter);
        }
    }

    /**
     * 正在进行的下载 id；没有下载或下载已结束时为 0
     */
    public long getDownloadId() {
        return mDownloadId;
    }

    private void onDownloadFinished() {
        // Starts as failed, so a null cursor or an id DownloadManager no longer knows leads to the
        // failure toast.
        int status = DownloadManager.STATUS_FAILED;
        Cursor cursor = mDownloadManager.query(new DownloadManager.Query().setFilterById(mDownloadId));
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            }
            cursor.close();
        }
        // Reset before installing, so getDownloadId reports 0 once the download has ended, whether
        // it succeeded or not.
        mDownloadId = 0;
        mContext.unregisterReceiver(mReceiver);
        if (status == DownloadManager.STATUS_SUCCESSFUL) {
            installApk(mApkFile);
        } else {
            ToastUtil.showShortToast("下载失败，请稍后重试");
        }
    }

    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mContext, AUTHORITY, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, APK_MIME);
        mContext.startActivity(intent);
    }
}
