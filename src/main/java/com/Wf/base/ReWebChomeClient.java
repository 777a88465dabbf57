/*
 * Routes file-picker requests from web pages to the host. Both the older openFileChooser entry
 * point and onShowFileChooser forward their ValueCallback to the matching overload of
 * OpenFileChooserCallBack, and that receiver must later deliver the chosen file or files.
 */
package com.Wf.base;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 把网页里 &lt;input type="file"&gt; 的选择文件请求转给页面所在的 Activity。
 */
public class ReWebChomeClient extends WebChromeClient {

    /**
     * Must be non-null: both chooser paths call it without checking.
     */
    private final OpenFileChooserCallBack mOpenFileChooserCallBack;

    public ReWebChomeClient(OpenFileChooserCallBack openFileChooserCallBack) {
        mOpenFileChooserCallBack = openFileChooserCallBack;
    }

    /** Android 4.1 – 4.4 的 WebView 调用的（隐藏）方法 */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        mOpenFileChooserCallBack.openFileChooserCallBack(uploadMsg, acceptType);
    }

    /** Android 5.0 起 */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        mOpenFileChooserCallBack.openFileChooserCallBack(filePathCallback, fileChooserParams);
        // Returning true tells WebView the chooser is being handled, so the receiver owns
        // filePathCallback and must answer it.
        return true;
    }

    public interface OpenFileChooserCallBack {
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

        void openFileChooserCallBack(ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams);
    }
}
