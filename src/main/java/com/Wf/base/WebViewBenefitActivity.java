/*
 * Hosts a web page in a WebView taken from intent extras, optionally sending a token header, and
 * routes clicked links through isIntercept so tel: links turn into a confirmed phone call.
 * Page-load callbacks keep the current URL and title up to date, and back navigation reads them to
 * decide between going back in history and leaving the screen. When the page asks for a file, the
 * chooser callback is stored in mUploadMsg or mUploadMessageForAndroid5. chooseMethod then opens a
 * gallery/camera dialog or a file picker, and onActivityResult or initWebViewChoose answers the
 * callback and clears it. Permission results come back through EasyPermissions to resume the
 * camera flow or the call.
 */
package com.Wf.base;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.common.clipview.utils.FileUtils;
import com.Wf.common.dialog.ConfirmDialogBtnClickListener;
import com.Wf.util.AppUtils;
import com.Wf.util.DialogUtils;
import com.Wf.util.StatusBarUtil;

import java.io.File;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * <p/>
 * 使用WebView浏览员工在线
 * <p/>
 */
public class WebViewBenefitActivity extends BaseActivity implements ReWebChomeClient.OpenFileChooserCallBack,
        EasyPermissions.PermissionCallbacks {

    private ProgressBar progressBar;
    private WebView webview;
    /**
     * Starts as the "URL" extra and is replaced on every page start, so back handling tests the
     * page now loading rather than the first one.
     */
    private String mUrl;

    /**
     * Sent as a "token" request header only on the first load in initView; links loaded later
     * through isIntercept go without it.
     */
    private String token;
    /**
     * Starts as the "Title" extra and is overwritten with the page title each time a load
     * finishes.
     */
    private String mTitle;
    /**
     * When true (the default), each finished page's title is written into the title bar.
     */
    private boolean isShow;
    private boolean isShowScrollbar;

    /**
     * Number parsed from the last tel: link, kept so onPermissionsGranted can still dial it after
     * a permission request returns.
     */
    private String mPhone;//需要拨打的电话

    /**
     * When the "Type" extra equals this value, back actions close the screen instead of walking
     * the web history.
     */
    public static int PAGE_TYPE = 1;

    private int type;

    /* 拍照 */
    private String mCameraFilePath;// 拍照保存路径
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell
     * camera, gallery and file picker results apart.
     */
    static final int REQUEST_CODE_IMAGE_CAPTURE = 110;// 拍照结果
    static final int REQUEST_CODE_PICK_IMAGE = 111;//本地图片
    static final int REQUEST_CODE_PICK_FILE = 112;//本地文件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_benefit);
        StatusBarUtil.setStatusBarMode(this, false, R.color.white);
        // initView looks up views and starts loading, so it has to run after setContentView has
        // inflated the layout.
        initView();

    }

    /**
     * 拦截可处理的URL
     */
    protected boolean isIntercept(WebView webView, String url) {
        // A tel: URL is split on ':'. "tel:123" gives ["tel","123"], so exactly two parts means a
        // number is present and a confirm dialog is shown. "tel:" gives only ["tel"], and a number
        // with another colon gives three parts; both show the bad-number toast.
        if (url.startsWith("tel:")) {
            String[] tels = url.split(":");
            if (null != tels && tels.length == 2) {
                mPhone = tels[1];
                DialogUtils.showNoticeDailog(this, "拨打电话", String.format("确定拨打%s?", tels[1]), new ConfirmDialogBtnClickListener() {
                    @Override
                    public void onOKBtnClick() {
                        callPhone(mPhone);
                    }

                    @Override
                    public void onCancelBtnClick() {

                    }
                });
            } else {
                showToast("电话号码有误，请确认后重试");
            }
            // Returning true tells the WebView the URL was handled here, so it does not try to
            // load the tel: link itself.
            return true;
        }
        // Every other URL is loaded into this same WebView, keeping navigation inside the screen;
        // no token header is added on these loads.
        webView.loadUrl(url);
        return true;
    }

    @Override
    public void backOnClick(View v) {
        // Pages under the fixed activity prefix whose title is "More" or "Ftimes", and any screen
        // opened with Type equal to PAGE_TYPE, close directly without going back through web
        // history. mUrl and mTitle change on each page load, so this test follows the current
        // page.
        if ((mUrl.startsWith("http://activity.example/activity/wx/") && ("More".equals(mTitle) || "Ftimes".equals(mTitle)))
                || type == PAGE_TYPE) {
            super.backOnClick(v);
            return;
        }
        if (webview.canGoBack()) {
            webview.goBack();
            return;
        }
        super.backOnClick(v);
    }

    @Override
    public void nextOnClick(View v) {
        // Pops the whole history so the WebView returns to its first page; the screen itself stays
        // open.
        while (webview.canGoBack()) {
            webview.goBack();
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as backOnClick, except that finish() runs before super.onBackPressed().
        if ((mUrl.startsWith("http://activity.example/activity/wx/") && ("More".equals(mTitle) || "Ftimes".equals(mTitle)))
                || type == PAGE_TYPE) {
            finish();
            super.onBackPressed();
            return;
        }
        if (webview.canGoBack()) {
            webview.goBack();
            return;
        }
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webview.clearCache(true);
        webview.reload();
        webview.removeAllViews();
        webview.destroy();
    }

    private void initView() {
        mTitle = getIntent().getStringExtra("Title");
        token = getIntent().getStringExtra("token");
        // Type defaults to 0, so only callers that pass PAGE_TYPE get the direct-close back
        // behaviour.
        type = getIntent().getIntExtra("Type", 0);

        View layout_title = findViewById(R.id.layout_title);

        TextView title_en_text = (TextView) findViewById(R.id.title_en_text);
        title_en_text.setText(getString(R.string.employee_benefits_online_custormer_en));

        // With no title extra, the whole title layout is hidden and the back title falls back to
        // the app name.
        if (!TextUtils.isEmpty(mTitle)) {
            setBackTitle(mTitle);
            layout_title.setVisibility(View.VISIBLE);
        } else {
            setBackTitle(R.string.app_name);
            layout_title.setVisibility(View.GONE);
        }

        isShow = getIntent().getBooleanExtra("isShow", true);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        webview = (WebView) findViewById(R.id.webview);
        // The cache is cleared before the first load, so the page is fetched again rather than
        // taken from cache.
        webview.clearCache(true);

        // The settings and both clients are installed before loadUrl below, so the first load
        // already reports to the page callbacks and the progress handler.
        initWebSettings();

        mUrl = getIntent().getStringExtra("URL");

        // With an empty URL nothing is loaded. Without a token the plain loadUrl is used.
        if (!TextUtils.isEmpty(mUrl)) {
            if (!TextUtils.isEmpty(token)) {
                Map<String, String> extraHeaders = new HashMap<String, String>();
                extraHeaders.put("token", token);
                webview.loadUrl(mUrl, extraHeaders);
            } else {
                webview.loadUrl(mUrl);
            }
        }
    }

    private void initWebSettings() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);//可用JS
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // The geolocation permissions database is placed in the app-private "database" directory.
        webSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // Any SSL error cancels the load, so a page with a certificate problem is not
                // shown.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return isIntercept(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Records each URL as it starts loading; backOnClick and onBackPressed read this
                // value.
                mUrl = url;
                log("正在打开的地址为 : " + mUrl);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Takes the finished page's own title, replacing the one passed in the intent.
                mTitle = view.getTitle();
                log("TITLE=" + mTitle);
                if (isShow) {
                    updateTitle(mTitle);
                }
                // Runs a jQuery call that removes the element with id "header" from the finished
                // page; it has an effect only if the page defines $.
                view.loadUrl("javascript:$('#header').remove();");
            }
        });
        // ReWebChomeClient is built with this activity, which implements its
        // OpenFileChooserCallBack, so the page's file requests arrive at openFileChooserCallBack.
        webview.setWebChromeClient(new ReWebChomeClient(this) {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                // The bar shows below 100 and hides at 100. The header-removal script also runs
                // when progress is reported as exactly 90 and again at 100, on top of
                // onPageFinished.
                if (newProgress < 100) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                // 移除页面头部
                if (newProgress == 90) {
                    webView.loadUrl("javascript:$('#header').remove();");
                }
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                    webView.loadUrl("javascript:$('#header').remove();");
                }
                progressBar.setProgress(newProgress);
                progressBar.postInvalidate();
            }
        });
    }

    /**
     * 更新标题
     */
    private void updateTitle(String Title) {
        ((TextView) findViewById(R.id.tv_title)).setText(Title);
    }


    /**
     * 解码
     */
    protected String decodeURL(final String data) {
        // Returns null if decoding fails, for example on a malformed escape such as "%zz", which
        // makes URLDecoder throw.
        String result = null;
        try {
            result = URLDecoder.decode(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 编码
     */
    protected String encodeURL(final String data) {
        // Returns null if encoding fails; otherwise, for example, "a b" becomes "a+b".
        String result = null;
        try {
            result = URLEncoder.encode(data, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * mUploadMsg holds the single-Uri chooser callback and mUploadMessageForAndroid5 the Uri-array
     * one. Each is answered in onActivityResult or initWebViewChoose and then set to null.
     */
    ValueCallback<Uri> mUploadMsg;
    ValueCallback<Uri[]> mUploadMessageForAndroid5;

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
        mUploadMsg = uploadMsg;
        chooseMethod(acceptType);
    }

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri[]> uploadFile, WebChromeClient.FileChooserParams fileChooserParams) {
        mUploadMessageForAndroid5 = uploadFile;
        chooseMethod(Arrays.toString(fileChooserParams.getAcceptTypes()));
    }

    /**
     * 显示选择对话框
     */
    public void showOptions() {// 调用相册功能
        CharSequence[] items = {"相册", "拍照"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Dismissing the dialog without picking answers the pending callback with null, which
        // releases the page's file input.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                initWebViewChoose();
            }
        });
        builder.setTitle("选择图片");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Item 0 opens the gallery; item 1 opens the camera.
                if (which == 0)// 从相册中获取
                {
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
                } else {//调用拍照功能
                    // When requestCameraPermission returns false, the pending upload is answered
                    // with null right away instead of opening the camera.
                    if (requestCameraPermission()) {
                        File imageFile = FileUtils.getImageFile();
                        // The path is stored so that onActivityResult can find the photo. With
                        // EXTRA_OUTPUT set, the camera writes to this file instead of returning a
                        // URI.
                        mCameraFilePath = imageFile.getAbsolutePath();
                        Uri uri = Uri.fromFile(imageFile);
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        // 设置相片质量
                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                        startActivityForResult(intent, REQUEST_CODE_IMAGE_CAPTURE);
                    } else {
                        initWebViewChoose();
                    }
                }
            }
        });
        builder.show();
    }

    /**
     * 调用方式
     */
    public void chooseMethod(String acceptType) {
        String fileType = "*/*";

        boolean isImageType;
        isImageType = acceptType.contains("image");
        if (!isImageType) {
            isImageType = acceptType.contains("jpg") || acceptType.contains("png");
        }

        boolean isVideoType;
        isVideoType = acceptType.contains("mp3") || acceptType.contains("mp4");
        int chooseType;
        if (isImageType) {
            chooseType = 0;
        } else if (isVideoType) {
            chooseType = 2;
        } else {
            chooseType = 1;
        }

        switch (chooseType) {
            case 0:// image
                showOptions();
                break;
            case 1:// file
                // Case 1 lets the user pick any openable file of any type.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType(fileType);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                try {
                    startActivityForResult(Intent.createChooser(intent, "选择文件"), REQUEST_CODE_PICK_FILE);
                } catch (ActivityNotFoundException ex) {
                    showToast("请安装文件管理程序");
                }
                break;
            case 2:// audio/video
                Intent intentAV = new Intent(Intent.ACTION_GET_CONTENT);
                intentAV.setType(fileType);
                String[] fileTypes = {"audio/*", "video/*"};
                intentAV.addCategory(Intent.CATEGORY_OPENABLE);
                intentAV.putExtra(Intent.EXTRA_MIME_TYPES, fileTypes);
                try {
                    startActivityForResult(Intent.createChooser(intentAV, "选择文件"), REQUEST_CODE_PICK_FILE);
                } catch (ActivityNotFoundException ex) {
                    showToast("请安装文件管理程序");
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled or failed result answers whichever callback is pending with null.
        if (resultCode != RESULT_OK) {
            initWebViewChoose();
        } else {
            // When both callbacks are set, the array callback is served and the single-Uri one is
            // left as is.
            if (mUploadMessageForAndroid5 != null) {
                Uri result = null;
                // A camera result carries no URI, so the result is the file at mCameraFilePath,
                // and only if it exists.
                if (requestCode == REQUEST_CODE_IMAGE_CAPTURE) {
                    try {
                        File imageFile = new File(mCameraFilePath);
                        if (imageFile.exists()) {
                            result = Uri.fromFile(imageFile);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (intent != null && resultCode == RESULT_OK) {
                    result = intent.getData();
                }
                if (null != result) {
                    mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
                } else {
                    // When there is no result, this path sends an empty array rather than null.
                    mUploadMessageForAndroid5.onReceiveValue(new Uri[0]);
                }
                mUploadMessageForAndroid5 = null;
            } else if (mUploadMsg != null) {
                Uri result = null;
                // Any other request code leaves result null, so the callback receives null.
                switch (requestCode) {
                    case REQUEST_CODE_IMAGE_CAPTURE:
                        try {
                            File imageFile = new File(mCameraFilePath);
                            if (imageFile.exists()) {
                                result = Uri.fromFile(imageFile);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case REQUEST_CODE_PICK_IMAGE:
                    case REQUEST_CODE_PICK_FILE:
                        if (intent != null && resultCode == RESULT_OK) {
                            result = intent.getData();
                        }
                        break;
                }
                if (null != result) {
                    mUploadMsg.onReceiveValue(result);
                } else {
                    mUploadMsg.onReceiveValue(null);
                }
                mUploadMsg = null;
            }
        }
    }

    /**
     * 初始化选择
     */
    private void initWebViewChoose() {
        // Answers both pending callbacks with null and clears them; when none is pending it does
        // nothing.
        if (mUploadMsg != null) {
            mUploadMsg.onReceiveValue(null);
            mUploadMsg = null;
        }
        if (mUploadMessageForAndroid5 != null) {
            mUploadMessageForAndroid5.onReceiveValue(null);
            mUploadMessageForAndroid5 = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Permanently denied permissions get a dialog that explains the lost feature and points to
        // settings; other denials get a toast. Any other request code leaves the tip empty.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            String tip = "";
            switch (requestCode) {
                case MY_PERMISSIONS_REQUEST_CAMEAR:// 拍照权限
                    tip = "您拒绝了系统授权摄像头及存储权限，将不能正常使用拍照功能。您可以通过设置开启权限恢复拍照上传功能";
                    break;
                case PERMISSIONS_REQUEST_CALL_PHONE:// 拨打电话权限
                    tip = "您拒绝了系统授权电话权限，将不能正常使用拨打电话功能。您可以通过设置开启权限恢复功能";
                    break;
            }
            AppUtils.showPermissionDialog(WebViewBenefitActivity.this, tip, true);
        } else {
            showToast("未获取到权限，请开启后重试");
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            //拍照权限
            case MY_PERMISSIONS_REQUEST_CAMEAR:
                // The camera request covers two permissions. Only when both come back granted is
                // the pending upload answered with null, so the user picks the file again from the
                // page.
                if (perms.size() == 2) {
                    initWebViewChoose();
                }
                break;
            //拨打电话权限
            case PERMISSIONS_REQUEST_CALL_PHONE:
                // Dials the number saved by isIntercept before the permission request.
                callPhone(mPhone);
                break;
        }
    }

}
