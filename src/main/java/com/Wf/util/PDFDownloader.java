/*
 * Downloads a PDF over HTTP, caches it on disk and shows it in a PDFView, reporting the result
 * through the caller's Handler. The constructor starts the request at once. OkHttp delivers the
 * response on a background thread, where save writes the whole body to mFile, and only then is
 * show posted to the main thread. Every failure, from a bad URL to a PDFView load error, goes
 * through onFailed, which shows a toast and sends MSG_FAILED.
 */
package com.Wf.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.Wf.okhttp.HeaderInterceptor;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载 PDF 并在 PDFView 中显示。创建即开始下载（带 TOKEN/version/Cookie 请求头），
 * 文件存到缓存目录 pdf/ 下，然后 pdfView.fromFile(file).load()。
 * 结束时给 handler 发消息：显示成功 what = 1，下载或显示失败 what = 0（同时 toast 提示）。
 */
public class PDFDownloader {
    public static final int MSG_SUCCESS = 1;
    public static final int MSG_FAILED = 0;

    /**
     * One client is shared by all instances and created lazily. The synchronized accessor keeps
     * two threads from building separate clients.
     */
    private static OkHttpClient sClient;

    /**
     * PDFView is a View, so show is posted through this handler to run on the UI thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final PDFView mPdfView;
    private final Handler mHandler;
    private final File mFile;

    public PDFDownloader(Context context, String url, PDFView pdfView, Handler handler) {
        mPdfView = pdfView;
        mHandler = handler;
        File dir = new File(context.getCacheDir(), "pdf");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The file name is the URL's hashCode in hex, so the same URL overwrites the same file. A
        // null url becomes "null" here instead of throwing.
        mFile = new File(dir, Integer.toHexString(String.valueOf(url).hashCode()) + ".pdf");
        download(url);
    }

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .addInterceptor(new HeaderInterceptor())
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return sClient;
    }

    private void download(String url) {
        Request request;
        try {
            // A malformed URL throws IllegalArgumentException and a null URL throws
            // NullPointerException. onFailed then runs synchronously, before the constructor
            // returns.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException | NullPointerException e) {
            onFailed();
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                onFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status or a missing body counts as failure; the finally block
                    // still closes the response.
                    if (!response.isSuccessful() || response.body() == null) {
                        onFailed();
                        return;
                    }
                    // The whole body is on disk before show is posted, so the view reads a
                    // complete file.
                    save(response.body().byteStream());
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            show();
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    onFailed();
                } finally {
                    // Closing the response releases the connection in every branch, including
                    // after a failed save.
                    response.close();
                }
            }
        });
    }

    private void save(InputStream in) throws IOException {
        // Opening the file truncates any earlier download with the same name.
        OutputStream out = new FileOutputStream(mFile);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } finally {
            out.close();
        }
    }

    private void show() {
        mPdfView.fromFile(mFile)
                .defaultPage(0)
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                        // Success is reported only once the PDFView has loaded the file, not when
                        // the download ends.
                        mHandler.sendEmptyMessage(MSG_SUCCESS);
                    }
                })
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        onFailed();
                    }
                })
                .load();
    }

    private void onFailed() {
        ToastUtil.showShortToast("报告加载失败，请稍后重试");
        mHandler.sendEmptyMessage(MSG_FAILED);
    }
}
