package com.Wf.testing;

import android.content.Intent;
import android.webkit.WebView;

import com.Wf.R;
import com.Wf.base.WebViewActivity;
import com.Wf.webview.JsInterface;

import org.robolectric.Robolectric;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does the sign-in page's part (Robolectric runs no page script): posts the account to the sign-in
 * service as the page's form does, and hands the answer to the app's own bridge found on the WebView.
 */
public final class SignIn {

    public static final String LOGIN_PAGE = "https://api.portal.example/ucm/cas/app/login.html?getosVersion=android";

    private SignIn() {
    }

    /** Opens the sign-in page as BaseActivity.toLogin() does. */
    public static WebViewActivity openPage() {
        Intent intent = new Intent();
        intent.putExtra("Title", "");
        intent.putExtra("isShow", false);
        intent.putExtra("URL", LOGIN_PAGE);
        intent.putExtra("REMOVE_COOKIE", true);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    public static JsInterface bridge(WebViewActivity page) {
        WebView webView = page.findViewById(R.id.webview);
        return (JsInterface) shadowOf(webView).getJavascriptInterface("android");
    }

    /** The page's login request; returns the service's answer as the page's script gets it. */
    public static String post(String loginName, String password) throws IOException {
        String json = "{\"loginName\":\"" + loginName + "\",\"password\":\"" + password + "\"}";
        Request request = new Request.Builder().url("https://api.portal.example/ucm/cas/app/login")
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** Signs in through the page and the bridge; returns the page (the bridge starts the home screen). */
    public static WebViewActivity as(String loginName, String password) throws IOException {
        WebViewActivity page = openPage();
        bridge(page).loginSuccess(post(loginName, password));
        return page;
    }
}
