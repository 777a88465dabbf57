/*
 * Robolectric tests that open the app's in-app web screens through the UI and check what each one
 * loads and how it handles links, phone numbers, file inputs, the session cookie and request
 * headers. The static helpers are shared by the tests: `fromPersonal` signs in and reaches a web
 * screen from the personal centre, `webView` finds that screen's WebView, and `served` fetches a
 * URL over HTTP to check the page behind it. The tests do not render pages. They read the
 * WebView's Robolectric shadow for the last loaded URL and headers, and call its installed
 * WebViewClient and WebChromeClient directly as the page would.
 */
package com.Wf.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.WebViewActivity;
import com.Wf.base.WebViewBenefitActivity;
import com.Wf.base.WebViewOriginalActivity;
import com.Wf.common.LaunchWXMiniProgram;
import com.Wf.controller.MainActivity;
import com.Wf.controller.home.HomeActivity;
import com.Wf.controller.personal.PersonalActivity;
import com.Wf.testing.AppTestBase;
import com.Wf.util.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The in-app web pages: the start's agreement links, WebViewActivity and its extras, the benefit page, WeChat. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends AppTestBase {

    /** The page the backend replacement serves at that URL. */
    static String served(String url) throws IOException {
        // try-with-resources closes the response, so the body has to be read inside the block;
        // OkHttp cannot read a body after its response is closed.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // A status other than 200 fails the test here, so a missing page is never mistaken for
            // an error body that happens to contain the expected text.
            assertEquals(200, r.code());
            return r.body().string();
        }
    }

    static WebView webView(Activity a) {
        // Every screen tested here is expected to lay out its WebView under `R.id.webview`;
        // `findViewById` gives null when a layout has no such view.
        return a.findViewById(R.id.webview);
    }

    /** Opens the personal centre from home and one of its web entries. */
    static WebViewActivity fromPersonal(java.util.function.Consumer<PersonalActivity> entry) throws Exception {
        HomeActivity home = signInToHome("zhangsan");
        // Tapping the head image starts the personal centre; `waitForStarted(home)` picks up that
        // intent and `launch` builds the activity from it.
        home.findViewById(R.id.url_iv_head).performClick();
        PersonalActivity personal = launch(waitForStarted(home));
        entry.accept(personal);
        return launch(waitForStarted(personal));
    }

    @Test
    public void theAgreementDialogsLinksOpenTheirPages() throws Exception {
        // `setup()` runs the activity through create, start and resume, and that is when the
        // agreement dialog that `latestDialog()` returns is shown.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView message = latestDialog().findViewById(R.id.dialog_message);
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The message carries four clickable links; index 1 is taken as the second of them, so the
        // test depends on the order in which `getSpans` returns them.
        assertEquals(4, links.length);
        // The span is clicked directly with the message view as its argument, which is the same
        // path a tap on the link text takes.
        links[1].onClick(message);
        Intent open = waitForStarted(main);
        // This link opens `WebViewOriginalActivity`, not `WebViewActivity`.
        assertEquals(WebViewOriginalActivity.class.getName(), open.getComponent().getClassName());
        WebViewOriginalActivity page = launch(open);
        String url = open.getStringExtra("URL");
        // The screen loads the "URL" extra unchanged.
        assertEquals(url, shadowOf(webView(page)).getLastLoadedUrl());
        // the link text names the page the backend serves there
        assertTrue(served(url).contains("<title>" + open.getStringExtra("Title").replaceAll("[《》]", "") + "</title>"));
    }

    @Test
    public void aWebPageShowsItsTitleCarriesTheSessionCookieAndGoesBack() throws Exception {
        // The handler is called with a null view, so it must not use its View argument.
        WebViewActivity page = fromPersonal(p -> p.userAgressment(null));
        String url = "http://www.hr-service.example/public/protocol/201809/t20180903_23689.shtml";
        assertEquals(url, shadowOf(webView(page)).getLastLoadedUrl());
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        String cookie = SharedPreferenceUtil.getString("cookie");
        // The session cookie is saved in shared preferences at sign-in, so it has to be non-empty
        // before it can be matched.
        assertTrue(cookie.length() > 0);
        // `getCookie` returns only name=value pairs, so only the first pair of the stored header
        // is compared. For example, "S=abc; Path=/" is reduced to "S=abc".
        assertTrue(CookieManager.getInstance().getCookie(url).contains(cookie.split(";")[0]));
        assertTrue(served(url).contains("用户服务协议"));

        // next: the feedback page in a new web screen
        page.nextOnClick(null);
        // The next button starts a new web screen rather than loading the feedback page in this
        // one.
        Intent next = waitForStarted(page);
        assertEquals("新增反馈", next.getStringExtra("Title"));
        // The feedback page holds the same tel: link that `aPhoneLinkAsksBeforeDialling` feeds to
        // the client.
        assertTrue(served(next.getStringExtra("URL")).contains("tel:4000000001"));
        // back with no page history leaves the screen
        page.backOnClick(null);
        // No history is loaded in the shadow WebView, so the back button finishes the activity.
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPhoneLinkAsksBeforeDialling() throws Exception {
        WebViewActivity page = fromPersonal(p -> p.privacyPolicy(null));
        WebView web = webView(page);
        // `true` means the app handles the URL itself. For tel: the app shows a confirm dialog
        // instead of loading anything.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4000000001"));
        Dialog confirm = latestDialog();
        assertTrue(confirm.isShowing());
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确定拨打4000000001?"));
        // The permission is granted before the confirm tap, so the next started activity checked
        // below is the ACTION_CALL intent.
        shadowOf(page.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        confirm.findViewById(R.id.tv_confirm_ok).performClick();
        Intent call = waitForStarted(page);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000001", call.getDataString());
        // an ordinary link stays in the web view
        String other = "http://www.hr-service.example/public/protocol/202301/t20230116_34353.shtml";
        // An ordinary http link also returns `true`, but the client loads it into the same
        // WebView, as the next line checks.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, other));
        assertEquals(other, shadowOf(web).getLastLoadedUrl());
        // a malformed number is refused
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:1:2");
        // A number that the app rejects gives only a toast; no call intent is started.
        assertEquals("电话号码有误，请确认后重试", ShadowToast.getTextOfLatestToast());
    }

    /**
     * These params carry a single accept type and nothing else. Because `createIntent` returns
     * null, any chooser intent the test sees was built by the app.
     */
    static WebChromeClient.FileChooserParams accepting(String type) {
        return new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{type}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        };
    }

    @Test
    public void aPagesFileInputGetsTheChosenFileOrNothing() throws Exception {
        WebViewActivity page = fromPersonal(p -> p.userAgressment(null));
        WebView web = webView(page);
        // The lambda cannot assign to locals, so the result travels through one-element arrays.
        // `answered` separates a null answer from no answer at all.
        final Uri[][] given = new Uri[1][];
        final boolean[] answered = new boolean[1];
        ValueCallback<Uri[]> callback = v -> { given[0] = v; answered[0] = true; };

        // a document: the system chooser, its answer goes to the page
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, accepting(".pdf"));
        // The intent has to be the one started for result, because `receiveResult` matches it to
        // the request that is waiting.
        Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri file = Uri.parse("content://com.example.files/doc/1");
        // The data URI of the result comes back to the page as a one-element array.
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file, given[0][0]);

        // an image: album or camera; backing out of the album gives the page nothing
        answered[0] = false;
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, accepting("image/*"));
        // For an image the app first shows a list dialog; item 0 is the album, which starts
        // ACTION_PICK.
        shadowOf((AlertDialog) latestDialog()).clickOnItem(0);
        Intent album = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // The result is cancelled with no data. The page's callback must still be answered, with
        // null, as the next two lines check.
        shadowOf(page).receiveResult(album, Activity.RESULT_CANCELED, null);
        assertTrue(answered[0]);
        assertNull(given[0]);
    }

    @Test
    public void theBenefitPageSendsTheTokenItWasGiven() {
        // The benefit screen is started directly with all the extras it reads, not reached through
        // the menus.
        Intent intent = new Intent()
                .setClass(org.robolectric.RuntimeEnvironment.getApplication(), WebViewBenefitActivity.class)
                .putExtra("Title", "在线客服").putExtra("Type", WebViewActivity.PAGE_TYPE).putExtra("isShow", false)
                .putExtra("token", "tok-123").putExtra("URL", "https://mp.portal.example/lier/index.html");
        WebViewBenefitActivity page = launch(intent);
        WebView web = webView(page);
        assertEquals("https://mp.portal.example/lier/index.html", shadowOf(web).getLastLoadedUrl());
        // The token extra goes out as a "token" header on the first load, not as part of the URL.
        assertEquals("tok-123", shadowOf(web).getLastAdditionalHttpHeaders().get("token"));
        assertEquals("在线客服", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theMiniProgramNeedsWeChatWhichIsNotInstalled() throws Exception {
        HomeActivity home = signInToHome("zhangsan");
        // The mini-program launcher shows a notice first; WeChat is checked for only after that
        // notice is confirmed.
        LaunchWXMiniProgram.processAlterNewWorld(home);
        Dialog notice = latestDialog();
        assertNotNull(notice);
        notice.findViewById(R.id.tv_confirm_ok).performClick();
        // No WeChat app is installed in the test environment, so confirming ends with this toast
        // instead of a launch.
        assertEquals(home.getString(R.string.account_security_weixin_tip), ShadowToast.getTextOfLatestToast());
    }
}
