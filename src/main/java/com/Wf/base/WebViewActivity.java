/*
 * Hosts one WebView page chosen by the launching Intent's extras, and adds Weibo, QQ and WeChat
 * login whose results are passed back to page JavaScript, tel-link and payment-link interception,
 * and a file-upload chooser. onCreate builds the view through initView, which reads the extras,
 * applies cookies and settings, then loads the URL; the login SDK objects are created after that.
 * A page file input arrives through openFileChooserCallBack, which stores a pending ValueCallback.
 * chooseMethod and showOptions launch a picker, and onActivityResult or initWebViewChoose
 * completes that callback and nulls it. The WeChat result reaches the page as a String event
 * through EventBus.
 */
package com.Wf.base;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.Wf.R;
import com.Wf.common.clipview.utils.FileUtils;
import com.Wf.common.dialog.ConfirmDialogBtnClickListener;
import com.Wf.okhttp.EntityCallback;
import com.Wf.okhttp.RequestManager;
import com.Wf.util.AppUtils;
import com.Wf.util.DialogUtils;
import com.Wf.util.LogUtil;
import com.Wf.util.SharedPreferenceUtil;
import com.Wf.util.StatusBarUtil;
import com.Wf.webview.JsInterface;
import com.solvotec.entity.personal.QqLoginInfo;
import com.facebook.soloader.SoLoader;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the chooser callback that ReWebChomeClient calls and the EasyPermissions callbacks,
 * so file requests and permission outcomes are both handled in this class.
 */
public class WebViewActivity extends BaseActivity implements ReWebChomeClient.OpenFileChooserCallBack,
        EasyPermissions.PermissionCallbacks {

    private static final String TAG = "WebViewActivity";
    /**
     * Compared with the "Type" extra by both back handlers; when they match, back closes the
     * activity without walking WebView history. Because it is a mutable static, changing it
     * affects every instance.
     */
    public static int PAGE_TYPE = 1;
    private String mTitle;
    private String mUrl;
    private TextView mTvTitle;
    private ProgressBar progressBar;
    private WebView webview;
    /**
     * From the "isShow" extra, default true; when true, onPageFinished replaces the title bar text
     * with the loaded document's title.
     */
    private boolean isShow;
    /**
     * Controls the right-hand add icon; onPageStarted reapplies it on every page start except
     * feedbackdetails pages, which hide it.
     */
    private boolean isShowAdd;
    /**
     * Sent as a "token" request header only on the initial load in initView; later loads from
     * isIntercept carry no header.
     */
    private String token;
    /**
     * Pending multi-Uri chooser callback; onActivityResult checks it before mUploadMsg, and it is
     * nulled once answered.
     */
    ValueCallback<Uri[]> mUploadMessageForAndroid5;
    BroadcastReceiver mReceiver;
    private JsInterface mJsInterface;
    /**
     * Number parsed from the last tel: link, kept so the confirm dialog and onPermissionsGranted
     * can both dial it later.
     */
    private String mPhone;

    //调用摄像头时，应用内部的一个地址，用于存储拍摄的图片
    private String mCameraFilePath;
    /**
     * WeChat API object; the broadcast receiver registers the app with it again each time the
     * refresh action arrives.
     */
    IWXAPI api;

    /**
     * Read from the persisted store in onCreate and replaced when Weibo authorization succeeds.
     */
    Oauth2AccessToken mAccessToken;
    /**
     * Stays null until WeiBo() runs, so onActivityResult forwards results to it only after an
     * authorization has started.
     */
    SsoHandler ssoHandler;
    BaseUiListener baseUiListener;
    Tencent mTencent;
    AuthInfo mAuthInfo;

    /**
     * Value of the "Type" extra, default 0; compared with PAGE_TYPE in the back handlers.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first so getData can receive String events for the whole life of the
        // activity; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        StatusBarUtil.setStatusBarMode(this, true, R.color.blue_06);
        setContentView(R.layout.activity_webview);
        initView();

        mAuthInfo = new AuthInfo(WebViewActivity.this, "YOUR_WEIBO_APP_KEY", "https://www.app.example/app", "");
        // Any Throwable from loading the native library or installing the Weibo SDK is printed and
        // swallowed, so the activity still opens.
        try {
            SoLoader.loadLibrary("wind");
            WbSdk.install(this, mAuthInfo);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        mAccessToken = AccessTokenKeeper.readAccessToken(this);

        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);

        baseUiListener = new BaseUiListener();

        //微信
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);

        //向自己的信令注册
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //通知刷新
                api.registerApp("YOUR_WECHAT_APP_ID");
            }
        };
        //注册自己的信令
        registerReceiver(mReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * Starts Weibo SSO authorization; the outcome comes back through onActivityResult, which calls
     * authorizeCallBack, and then reaches SelfWbAuthListener.
     */
    public void WeiBo() {
        ssoHandler = new SsoHandler(this);
        ssoHandler.authorize(new SelfWbAuthListener());
    }

    /**
     * Handles QQ login results: on completion it exchanges the returned access_token at the QQ
     * Graph "me" endpoint and passes the unionid to the page's sedQQOpenId function.
     */
    private class BaseUiListener implements IUiListener{

        @Override
        public void onComplete(Object o) {
            // The cast expects a JSONObject; if "access_token" is missing, getString throws
            // JSONException, and the catch below dismisses the progress.
            JSONObject jsonObject = (JSONObject) o;
            try {
                // Progress is shown before the request and dismissed in both the error and
                // response callbacks.
                showProgress(false);
                RequestManager.get("https://graph.qq.com/oauth2.0/me?access_token=" +
                        jsonObject.getString("access_token") + "&unionid=1&fmt=json", new EntityCallback<QqLoginInfo>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgress();
                    }

                    @Override
                    public void onResponse(QqLoginInfo response, int id) {
                        dismissProgress();
                        if(response != null){
                            // JSONObject.quote wraps and escapes the value as a JS string literal,
                            // so unionid abc becomes javascript:sedQQOpenId("abc"); String.valueOf
                            // turns a null unionid into the text "null".
                            webview.loadUrl("javascript:sedQQOpenId("
                                    + JSONObject.quote(String.valueOf(response.getUnionid())) + ")");
                        }
                    }
                });
            } catch (JSONException e) {
                dismissProgress();
                e.printStackTrace();
            }
        }


        @Override
        public void onError(UiError uiError) {
            Log.d(TAG, "QQ，onError");
        }

        @Override
        public void onCancel() {
            Log.d(TAG, "QQ，onCancel");
        }
    }

    /**
     * Receives the Weibo authorization outcome: success saves the token and sends the uid to the
     * page's sendWeiboUid function, and cancel or failure shows a toast.
     */
    private class SelfWbAuthListener implements WbAuthListener {
        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            mAccessToken = token;
            // Persisting the token lets the next onCreate load it through readAccessToken.
            AccessTokenKeeper.writeAccessToken(WebViewActivity.this, token);
            LogUtil.i(TAG, "token.getUid() = " + token.getUid());
            webview.loadUrl("javascript:sendWeiboUid(" + JSONObject.quote(String.valueOf(token.getUid())) + ")");
        }

        @Override
        public void cancel() {
            Log.d(TAG, "weibo，cancel:");
            Toast.makeText(WebViewActivity.this, "取消", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            Log.d(TAG, "weibo，onFailure:");
            Toast.makeText(WebViewActivity.this, errorMessage.getErrorMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Toggles the QQ session: with no valid session it starts login, with BaseUiListener receiving
     * the result; with a valid one it logs out and sends nothing to the page.
     */
    public void QQ(){
        //腾讯QQ
        if (!mTencent.isSessionValid()) {
            IUiListener listener = new BaseUiListener();
            // Both operands are fixed strings and differ, so the else branch with the ucm callback
            // URL is the one taken.
            if ("develop".equals("product".toLowerCase())) {
                mTencent.login(WebViewActivity.this, "https://api.app.example/uctest/cas/oauth/callback.html", listener);
            } else {
                mTencent.login(WebViewActivity.this, "https://api.app.example/ucm/cas/oauth/callback.html", listener);
            }
        } else { // 注销
            mTencent.logout(WebViewActivity.this);
        }
    }

    /**
     * Sends a user-info authorization request through the WeChat API object; this method gets no
     * reply itself.
     */
    public void WeChat(){
        //微信
        final SendAuth.Req req = new SendAuth.Req();
        req.openId = "YOUR_WECHAT_APP_ID";
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);

    }

    /**
     * 拦截电话链接并确认拨打，红包与支付宝链接交给系统打开，其余在WebView内加载
     */
    protected boolean isIntercept(WebView view, String url) {
        // Returns true in every branch, so the WebView does not perform the navigation itself.
        if (url.startsWith("tel:")) {
            // The split must give exactly two parts: "tel:10086" gives ["tel","10086"] and dials
            // after confirmation, while "tel:" gives ["tel"] because trailing empty strings are
            // dropped, so the toast is shown.
            String[] tel = url.split(":");
            if (tel.length == 2) {
                mPhone = tel[1];
                DialogUtils.showNoticeDailog(WebViewActivity.this, "拨打电话", String.format("确定拨打%s?", tel[1]),
                        new ConfirmDialogBtnClickListener() {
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
            return true;
        } else if ((url.contains("api/envelopes") && url.contains("token-pack/"))
                || url.contains("openapi.alipay.com/gateway")) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
            return true;
        }
        // All other URLs load into the same WebView; because true is returned, this loadUrl is the
        // only load.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void backOnClick(View view) {
        if (mUrl.startsWith("http://mp.app.example/activities/wx") && ("More".equals(mTitle) || "Ftimes".equals(mTitle))
                || type == PAGE_TYPE) {
            super.backOnClick(view);
        } else if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.backOnClick(view);
        }
    }

    @Override
    public void nextOnClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("Title", "新增反馈");
        intent.putExtra("isShow", false);
        intent.putExtra("URL", "http://statictest.app.example/mobile/feedback/feedbackadd.html");
        presentController(WebViewActivity.class, intent);
    }

    @Override
    public void onBackPressed() {
        if (mUrl.startsWith("http://digital.erp.example/activity/wx/") && ("More".equals(mTitle) || "Ftimes".equals(mTitle))
                || type == PAGE_TYPE) {
            finish();
            super.onBackPressed();
        } else if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (mReceiver != null)
                unregisterReceiver(mReceiver);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        EventBus.getDefault().unregister(this);
        webview.clearCache(true);
        webview.reload();
        webview.removeAllViews();
        webview.destroy();
    }


    /**
     * Reads the launch extras and sets up the title bar, then clears the cache, applies cookies
     * and settings, and starts the first load. initWebSettings runs before loadUrl so the JS
     * bridge and clients are in place for the first page.
     */
    private void initView() {
        mTitle = getIntent().getStringExtra("Title");
        token = getIntent().getStringExtra("token");
        isShowAdd = getIntent().getBooleanExtra("isShowAdd", false);
        type = getIntent().getIntExtra("Type", 0);
        View layoutTitle = findViewById(R.id.layout_title);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        // An empty or missing title hides the whole title bar.
        if (!TextUtils.isEmpty(mTitle)) {
            mTvTitle.setText(mTitle);
            layoutTitle.setVisibility(View.VISIBLE);
        } else {
            mTvTitle.setText(R.string.app_name);
            layoutTitle.setVisibility(View.GONE);
        }
        ImageView iconRight = (ImageView) findViewById(R.id.icon_right);
        //设置加号按钮
        iconRight.setImageResource(R.drawable.ic_add);
        iconRight.setVisibility(isShowAdd ? View.VISIBLE : View.INVISIBLE);

        isShow = getIntent().getBooleanExtra("isShow", true);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        webview = (WebView) findViewById(R.id.webview);

        webview.clearCache(true);

        //按需清除cookie
        boolean is_remove_cookie = getIntent().getBooleanExtra("REMOVE_COOKIE", false);
        // Cookies are cleared before setCookie, so the stored cookie is written into an empty
        // store.
        if (is_remove_cookie) {
            LogUtil.d(TAG, "REMOVE_COOKIE");
            CookieManager.getInstance().removeAllCookie();
        }
        initWebSettings();
        mUrl = getIntent().getStringExtra("URL");
        //取出本地保存的cookie并写入WebView
        String string = SharedPreferenceUtil.getString("cookie");
        setCookie(string, mUrl);
        LogUtil.i("URL:" + mUrl);
        // With no URL nothing is loaded; with a token the first request carries it as a header.
        if (!TextUtils.isEmpty(mUrl)) {
            if (!TextUtils.isEmpty(token)) {
                HashMap<String, String> header = new HashMap<String, String>();
                header.put("token", token);
                webview.loadUrl(mUrl, header);
            } else {
                webview.loadUrl(mUrl);
            }
        }
    }

    /**
     * Enables JavaScript and storage, exposes the JS bridge, and installs the WebView and Chrome
     * clients that track the current URL, update the title and report progress.
     */
    private void initWebSettings() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        // File access is allowed, but pages loaded from file URLs cannot read other files or reach
        // other origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // The "/appandroid" suffix lets pages tell that they are running inside this app.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "/appandroid");

        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationDatabasePath(dir);
        mJsInterface = new JsInterface(this);
        mJsInterface.setContext(this);
        mJsInterface.setWebView(webview);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(false);
        }
        // The same JsInterface object is exposed under both "android" and "app", so pages that use
        // either name reach it.
        webview.addJavascriptInterface(mJsInterface, "android");
        webview.addJavascriptInterface(mJsInterface, "app");
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                //挂起连接，不信任出错的证书
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return isIntercept(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mUrl = url;
                if (mUrl.contains("feedbackdetails")) {
                    ((TextView) findViewById(R.id.tv_title)).setText("反馈详情");
                    findViewById(R.id.icon_right).setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) findViewById(R.id.tv_title)).setText(mTitle);
                    findViewById(R.id.icon_right).setVisibility(isShowAdd ? View.VISIBLE : View.INVISIBLE);
                }
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // If isShow is set, the document title replaces the bar text; the script then
                // removes the #header element through jQuery, which works only if the page defines
                // $.
                super.onPageFinished(view, url);
                if (isShow) {
                    mTitle = view.getTitle();
                    updateTitle(mTitle);
                }
                view.loadUrl("javascript:$('#header').remove();");
            }
        });
        // Shows the bar while progress is below 100 and hides it at 100 or more. The header
        // removal runs at exactly 90 and again at 100 or more, so if progress jumps from 85 to 95
        // the 90 call is skipped but the final one still runs.
        webview.setWebChromeClient(new ReWebChomeClient(this) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress < 100) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                if (newProgress == 90) {
                    view.loadUrl("javascript:$('#header').remove();");
                }
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                    view.loadUrl("javascript:$('#header').remove();");
                }
                progressBar.setProgress(newProgress);//设置进度值
                progressBar.postInvalidate();
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return true;
            }

        });
    }

    private void updateTitle(String title) {
        mTvTitle.setText(title);
    }

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
        mUploadMsg = uploadMsg;
        chooseMethod(acceptType);
    }

    ValueCallback<Uri> mUploadMsg;

    /**
     * 运行在Android5.0以上
     */
    @Override
    public void openFileChooserCallBack(ValueCallback<Uri[]> filePathCallback,
                                        WebChromeClient.FileChooserParams fileChooserParams) {
        mUploadMessageForAndroid5 = filePathCallback;
        chooseMethod(Arrays.toString(fileChooserParams.getAcceptTypes()));
    }

    /**
     * REQUEST_CODE_PICK_IMAGE : 打开系统图片
     * REQUEST_CODE_IMAGE_CAPTURE : 照相机图片
     * REQUEST_CODE_PICK_FILE : 选择文件
     */
    final static int REQUEST_CODE_PICK_IMAGE = 111;
    final static int REQUEST_CODE_IMAGE_CAPTURE = 110;
    final static int REQUEST_CODE_PICK_FILE = 112;

    /**
     * 打开系统图库，相册
     */
    public void showOptions() {
        CharSequence[] items = {"相册", "拍照"}; //拍照

        AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this);
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                initWebViewChoose();
            }
        });
        builder.setTitle("选择图片");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
                } else {
                    // 拍照
                    if (requestCameraPermission()) {
                        File imageFile = FileUtils.getImageFile();
                        // The path is kept because onActivityResult reads the captured file from
                        // here, not from the returned Intent.
                        mCameraFilePath = imageFile.getAbsolutePath();
                        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
                        imageCaptureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                        startActivityForResult(imageCaptureIntent, REQUEST_CODE_IMAGE_CAPTURE);
                    } else {
                        initWebViewChoose();
                    }
                }
            }
        });


        builder.show();
    }

    /**
     * @param acceptType 值：
     *                   "*"/"":表示选择所有类型的文件 distinguish type by MIME-type
     *                   image ;video; *
     */
    public void chooseMethod(String acceptType) {
        String title = "选择文件";

        int chooseType = 0;
        if (acceptType.contains("image") || acceptType.contains("jpg") || acceptType.contains("png")) {
            chooseType = 0;
        } else if (acceptType.contains("mp3") || acceptType.contains("mp4")) {
            chooseType = 2;
        } else {
            chooseType = 1;
        }
        switch (chooseType) {
            //图片
            case 0:
                showOptions();
                break;
            //其他类型
            case 1:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                // 设置文件类型
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                try {
                    startActivityForResult(Intent.createChooser(intent, title), REQUEST_CODE_PICK_FILE);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(this, "请安装文件管理程序", Toast.LENGTH_SHORT).show();
                }
                break;
            //视频音频
            case 2:
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                // 设置文件类型
                intent.setType("*/*");
                String[] mediaType = new String[]{"audio/*", "video/*"};
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mediaType);
                try {
                    startActivityForResult(Intent.createChooser(intent, title), REQUEST_CODE_PICK_FILE);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(this, "请安装文件管理程序", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Tencent.onActivityResultData(requestCode, resultCode, data, baseUiListener);

        if (ssoHandler != null)
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        if (requestCode == 11101) {
            Tencent.handleResultData(data, baseUiListener);
        } else {
            if (resultCode != RESULT_OK) {//点击返回按钮的时候resultCode为0
                initWebViewChoose();
                return;
            } else {
                // The multi-Uri callback takes precedence: a capture yields the file Uri if the
                // file exists, other picks yield the data Uri, and an empty array is sent when
                // there is nothing.
                if (mUploadMessageForAndroid5 != null) {
                    Uri[] results = null;
                    if (requestCode == REQUEST_CODE_IMAGE_CAPTURE) {
                        try {
                            File file = new File(mCameraFilePath);
                            if (file.exists()) {
                                Uri uri = Uri.fromFile(file);
                                results = new Uri[]{uri};
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (data != null && data.getData() != null) {
                            results = new Uri[]{data.getData()};
                        }
                    }
                    if (results != null) {
                        mUploadMessageForAndroid5.onReceiveValue(results);
                    } else {
                        mUploadMessageForAndroid5.onReceiveValue(new Uri[0]);
                    }
                    // Cleared so the next chooser request starts with no stale callback.
                    mUploadMessageForAndroid5 = null;
                } else if (mUploadMsg != null) {
                    Uri result = null;
                    // Request codes other than the three chooser codes leave the result null, so
                    // the callback receives null.
                    switch (requestCode) {
                        case REQUEST_CODE_IMAGE_CAPTURE:
                            try {
                                File file = new File(mCameraFilePath);
                                if (file.exists()) {
                                    result = Uri.fromFile(file);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case REQUEST_CODE_PICK_IMAGE:
                        case REQUEST_CODE_PICK_FILE:
                            if (data != null) {
                                result = data.getData();
                            }
                            break;
                    }
                    if (result != null) {
                        mUploadMsg.onReceiveValue(result);
                    } else {
                        mUploadMsg.onReceiveValue(null);
                    }
                    mUploadMsg = null;
                }
            }
        }
    }

    /**
     * Completes whichever pending chooser callbacks exist with null and clears them; it does
     * nothing when none is pending.
     */
    private void initWebViewChoose() {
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

        //调用EasyPermissions的库
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            String permissionTips = "";
            switch (requestCode) {
                case MY_PERMISSIONS_REQUEST_CAMEAR:
                    permissionTips = "您拒绝了系统授权摄像头及存储权限，将不能正常使用拍照功能。您可以通过设置开启权限恢复拍照上传功能";
                    break;
                case PERMISSIONS_REQUEST_CALL_PHONE:
                    permissionTips = "您拒绝了系统授权电话权限，将不能正常使用拨打电话功能。您可以通过设置开启权限恢复功能";
                    break;
            }
            //跳转设置打开权限
            AppUtils.showPermissionDialog(this, permissionTips, true);
        } else {
            showToast("未获取到权限，请开启后重试");
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CAMEAR:
                if (perms.size() == 2) {
                    initWebViewChoose();
                }
                break;
            case PERMISSIONS_REQUEST_CALL_PHONE:
                callPhone(mPhone);
                break;
        }
    }

    /**
     * Turns on cookie acceptance, and third-party cookies for this WebView on API 21 and above,
     * then stores the cookie string for the URL. It persists with flush on API 21 and above, or
     * with CookieSyncManager.sync below that.
     */
    private void setCookie(String cookie, String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        //Android 5.0 及更高版本需允许第三方Cookie
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //  5.0 以上
            CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true);
        }
        cookieManager.setCookie(url, cookie);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //  5.0 以上
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(String str) {
        webview.loadUrl("javascript:sendWeChatUnionId(" + JSONObject.quote(String.valueOf(str)) + ")");
    }
}
