/*
 * Robolectric tests cover push handling and app updates. PushStandIn.deliver hands JPush actions
 * to the app, and their effects are checked through SharedPreferenceUtil keys, dialogs on screens
 * and started intents. The update tests raise the Android entry in the Store's versions list so
 * that a newer release is found. They then follow its download either through the app's own
 * download, which ends in an ACTION_VIEW install intent with a FileProvider uri, or through the
 * system DownloadManager, whose fetching and completion broadcast the test performs itself. Before
 * each test, FileProvider's static root cache is cleared.
 */
package com.Wf.web;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.HROApplication;
import com.Wf.controller.MainActivity;
import com.Wf.controller.UpgradeDialogFragment;
import com.Wf.controller.home.HomeActivity;
import com.Wf.controller.news.NewsContentActivity;
import com.Wf.controller.personal.PersonalActivity;
import com.Wf.controller.personal.VersionActivity;
import com.Wf.news.Screens;
import com.Wf.service.update.DownloadUtils;
import com.Wf.stub.BackendStub;
import com.Wf.stub.Store;
import com.Wf.testing.AppTestBase;
import com.Wf.util.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.PushStandIn;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push (registration id, messages shown on the next screen, a notification opened) and the app update. */
@RunWith(RobolectricTestRunner.class)
public class PushAndUpdateTest extends AppTestBase {
    /**
     * This is the MIME type that an install intent for an APK carries.
     */
    static final String APK = "application/vnd.android.package-archive";

    /** Each test is a new app process: FileProvider's per-process cache of its roots starts empty. */
    @Before
    public void newFileProviderRoots() throws Exception {
        // sCache is FileProvider's static map of path strategies per authority; Robolectric can
        // keep static fields from one test to the next, and stale roots would map files of the new
        // test's directories wrongly.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void receive(String text) {
        Bundle b = new Bundle();
        // A null text leaves EXTRA_ALERT out entirely, so this models a notification without text.
        if (text != null) {
            b.putString(JPushInterface.EXTRA_ALERT, text);
        }
        PushStandIn.deliver(app(), JPushInterface.ACTION_NOTIFICATION_RECEIVED, b);
    }

    static String message(AlertDialog dialog) {
        // android.R.id.message is the standard AlertDialog's message view.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void theRegistrationIdIsKept() {
        Bundle b = new Bundle();
        b.putString(JPushInterface.EXTRA_REGISTRATION_ID, "rid-0001");
        PushStandIn.deliver(app(), JPushInterface.ACTION_REGISTRATION_ID, b);
        // The id is kept under the JPush registration key of the app's preferences.
        waitFor("the id stored", () -> "rid-0001".equals(SharedPreferenceUtil.getString("cn.jpush.android.REGISTRATION_ID")));
    }

    @Test
    public void receivedMessagesShowOneByOneOnTheNextScreenEvenWithoutText() throws Exception {
        HomeActivity home = signInToHome("zhangsan");
        receive("本月工资已发放，请查收。");
        receive(null);
        // Both notifications are kept in one preference value, which stays non-empty until they
        // are shown.
        waitFor("both stored", () -> !SharedPreferenceUtil.getString("cn.jpush.android.intent.NOTIFICATION_RECEIVED").isEmpty());

        home.findViewById(R.id.rl_remind).performClick();
        // The stored messages appear as dialogs on the screen opened next, not on home.
        NewsContentActivity next = launch(waitForStarted(home));
        AlertDialog first = (AlertDialog) latestDialog();
        assertEquals("通知", texts(first.getWindow().getDecorView()).get(0));
        assertEquals("本月工资已发放，请查收。", message(first));
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the first dialog opens a new dialog for the next message.
        waitFor("the next message", () -> latestDialog() != first);
        AlertDialog second = (AlertDialog) latestDialog();
        assertTrue(second.isShowing());
        // The message without text shows as an empty string.
        assertEquals("", message(second));
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the last one closed", () -> !second.isShowing());
        // No third dialog follows the last one, and the preference is emptied once all messages
        // have been shown.
        assertTrue(latestDialog() == second);
        assertEquals("", SharedPreferenceUtil.getString("cn.jpush.android.intent.NOTIFICATION_RECEIVED"));
        assertNotNull(next);
    }

    @Test
    public void anOpenedNotificationShowsItsMessageOnTheOpenScreen() throws Exception {
        signInToHome("zhangsan");
        receive("请于本周内完成年度体检预约。");
        // With a screen running, opening the notification shows the received text in a dialog
        // there.
        PushStandIn.deliver(app(), JPushInterface.ACTION_NOTIFICATION_OPENED, null);
        waitFor("the message", () -> latestDialog() instanceof AlertDialog
                && "请于本周内完成年度体检预约。".equals(message((AlertDialog) latestDialog())));
    }

    @Test
    public void anOpenedNotificationStartsTheAppWhenNothingRuns() {
        // The activity manager being empty means no screen runs, so opening the notification must
        // start the app.
        assertTrue(HROApplication.shareInstance().activityManager.isEmpty());
        PushStandIn.deliver(app(), JPushInterface.ACTION_NOTIFICATION_OPENED, null);
        final Intent[] started = new Intent[1];
        waitFor("the app started", () -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        // The start comes from the application context, which requires FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started[0].getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** Starts the app with a newer version published; returns the start screen showing the upgrade dialog. */
    static MainActivity startWithNewVersion() {
        // The versions entry (key "clinetType" as stored) is raised so that the published release
        // is newer than the app's.
        Store.find("versions", "clinetType", "Android").addProperty("version", "3.3.0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This accepts the first dialog shown at start, after which the upgrade fragment appears
        // under the tag "upgrade".
        latestDialog().findViewById(R.id.dialog_agree_btn).performClick();
        waitFor("the upgrade dialog", () -> main.getSupportFragmentManager().findFragmentByTag("upgrade") != null);
        return main;
    }

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        MainActivity main = startWithNewVersion();
        UpgradeDialogFragment upgrade = (UpgradeDialogFragment) main.getSupportFragmentManager().findFragmentByTag("upgrade");
        assertEquals("员工服务 3.2.0", ((TextView) upgrade.getView().findViewById(R.id.tv_title)).getText().toString());
        upgrade.getView().findViewById(R.id.btn_upgrade).performClick();
        Intent install = waitForStarted(main);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(APK, install.getType());
        // The install data is a content uri of the app's FileProvider, and the read grant lets the
        // installer open it.
        assertEquals("com.Wf.provider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File apk = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "hro_3.3.0_release.apk");
        // The downloaded file is saved under the app's downloads folder with the new version in
        // its name.
        assertEquals("stand-in apk of version 3.3.0", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aFailedDownloadSaysSoAndInstallsNothing() {
        MainActivity main = startWithNewVersion();
        UpgradeDialogFragment upgrade = (UpgradeDialogFragment) main.getSupportFragmentManager().findFragmentByTag("upgrade");
        // With the backend down, the download fails; the test restarts it only after the error
        // toast appears.
        BackendStub.stop();
        upgrade.getView().findViewById(R.id.btn_upgrade).performClick();
        waitFor("the error", () -> ShadowToast.getTextOfLatestToast() != null);
        BackendStub.start();
        // No installer is started after a failure.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        // the upgrade button is back for a retry
        assertEquals(View.VISIBLE, upgrade.getView().findViewById(R.id.ll_btn).getVisibility());
        assertEquals(View.VISIBLE, upgrade.getView().findViewById(R.id.btn_upgrade).getVisibility());
    }

    @Test
    public void theAboutScreenDownloadsTheNewVersionThroughTheDownloadManager() throws Exception {
        Store.find("versions", "clinetType", "Android").addProperty("version", "3.3.0");
        HomeActivity home = signInToHome("zhangsan");
        home.findViewById(R.id.url_iv_head).performClick();
        PersonalActivity personal = launch(waitForStarted(home));
        // checkVersion is called directly with a null view.
        personal.checkVersion(null);
        VersionActivity about = launch(waitForStarted(personal));
        waitFor("the new version", () -> ((TextView) about.findViewById(R.id.newVer)).getText().toString().endsWith("3.3.0"));

        about.findViewById(R.id.version_btn_update).performClick();
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        DownloadManager dm = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager sdm = shadowOf(dm);
        waitFor("the download queued", () -> sdm.getRequestCount() == 1);
        // downloadUtils is private, so it is read by reflection to get the id of the queued
        // request.
        long id = ((DownloadUtils) Screens.field(about, "downloadUtils")).getDownloadId();
        ShadowDownloadManager.ShadowRequest request = shadowOf(sdm.getRequest(id));
        String url = request.getUri().toString();
        // the system's download manager does its part: fetch the file, mark it done, announce it
        File apk = new File(app().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "hro_wf_3.3.0_release.apk");
        // The test fetches the request's url and writes the file itself, since Robolectric's
        // DownloadManager only records requests.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
             FileOutputStream out = new FileOutputStream(apk)) {
            out.write(r.body().bytes());
        }
        // The request is marked successful and its id is broadcast, so that the app's completion
        // receiver finds the file and hands it to the installer.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        final Intent[] install = new Intent[1];
        // The installer is started from the application context, so the test looks for it there
        // rather than on the about screen.
        waitFor("the installer", () -> (install[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(APK, install[0].getType());
        assertEquals("com.Wf.provider", install[0].getData().getAuthority());
        assertFalse(install[0].getData().toString().isEmpty());
    }
}
