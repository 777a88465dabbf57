/*
 * Drives the personal centre's settings screens end to end against the backend replacement. Each
 * test signs in, opens screens by tapping as a user would, and then checks what the screen shows
 * and what Store holds afterwards. Push switches are proven by reopening the screen and reading
 * them back. The version check is steered by editing the stored version record before the screen
 * opens. Account deletion is proven by posting a fresh sign-in afterwards.
 */
package com.Wf.personal;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Switch;

import com.Wf.R;
import com.Wf.controller.personal.AccountSecurityActivity;
import com.Wf.controller.personal.LogoutExplainActivity;
import com.Wf.controller.personal.PersonalActivity;
import com.Wf.controller.personal.PushSettingActivity;
import com.Wf.controller.personal.UsActivity;
import com.Wf.controller.personal.VersionActivity;
import com.Wf.stub.Store;
import com.Wf.testing.AppTestBase;
import com.Wf.testing.SignIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import static com.Wf.personal.PersonalSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push settings; about us, version and update; account deletion. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndVersionTest extends AppTestBase {

    @After
    public void release() {
        // JUnit 4 runs this subclass @After before AppTestBase.drainRequests, and it runs after
        // every test here, including tests that never open a security screen.
        AccountSecurityTest.releaseSecurityScreens();
    }

    @Test
    public void pushSwitchesShowAndSaveThePersonsSettings() throws Exception {
        PersonalActivity personal = openPersonal("zhangsan");
        // The row labelled personal_bind is the one that starts PushSettingActivity; if another
        // screen started, the generic cast in openByText would throw ClassCastException.
        PushSettingActivity push = openByText(personal, R.string.personal_bind);
        Switch salary = push.findViewById(R.id.switchSalary);
        Switch physical = push.findViewById(R.id.switchPhyscial);
        Switch report = push.findViewById(R.id.switchReport);
        // The switches are only set once the stored settings arrive, so this waits rather than
        // asserting at once. The seed has salary and report on and physical off.
        waitFor("the settings", () -> salary.isChecked() && report.isChecked());
        assertFalse(physical.isChecked());
        // The wait polls Store until androidPhyscialStatus becomes "1", so it passes only once the
        // toggle has actually been saved, however late the reply comes.
        physical.performClick();
        waitFor("the saved setting", () -> "1".equals(PersonalHandlersData.push("R20180001", "androidPhyscialStatus")));
        // A second screen opened from the same personal screen has to read the value back from the
        // backend, not from the first screen's views.
        PushSettingActivity again = openByText(personal, R.string.personal_bind);
        Switch physicalAgain = again.findViewById(R.id.switchPhyscial);
        waitFor("the setting read back", physicalAgain::isChecked);
    }

    @Test
    public void aboutUsOpensItsPage() throws Exception {
        UsActivity us = openByText(openPersonal("zhangsan"), R.string.personal_about_us);
        // texts collects only visible TextViews, so this also requires the title to be shown.
        assertTrue(texts(us.getWindow().getDecorView()).contains(us.getString(R.string.personal_about_us)));
    }

    @Test
    public void theVersionScreenSaysWhenTheAppIsCurrent() throws Exception {
        VersionActivity version = openByText(openPersonal("zhangsan"), R.string.personal_version);
        // The version name is set at once, while newVer is filled only after the check answers,
        // hence the wait on the next line.
        assertEquals("3.2.0", text(version, R.id.tv_version_name));
        waitFor("the check", () -> version.getString(R.string.version_newest).equals(text(version, R.id.newVer)));
    }

    @Test
    public void aNewerVersionIsDownloadedFromItsAddress() throws Exception {
        // Raising the stored Android version before the screen opens makes the check report an
        // update.
        Store.find("versions", "clinetType", "Android").addProperty("version", "3.3.0");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VersionActivity version = openByText(openPersonal("zhangsan"), R.string.personal_version);
        // The label is the version_newversion string followed directly by the number, e.g. the
        // prefix then 3.3.0.
        waitFor("the new version", () -> (version.getString(R.string.version_newversion) + "3.3.0").equals(text(version, R.id.newVer)));
        tap(version, R.id.version_btn_update);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // In this dialog the negative button is the one that goes on to download.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
        // The shadow records each enqueued request, and exactly one is expected.
        waitFor("the download", () -> downloads.getRequestCount() == 1);
        DownloadManager.Request request = downloads.getRequest(0);
        // The download address carries the new version as its query.
        assertEquals("https://api.example/stub/apk?3.3.0", shadowOf(request).getUri().toString());
    }

    @Test
    public void aDeletedAccountNoLongerSignsIn() throws Exception {
        AccountSecurityActivity security = AccountSecurityTest.openSecurity("zhangsan");
        LogoutExplainActivity explain = openById(security, R.id.account_logout);
        // Submitting before ticking agree must only give the need-agree toast.
        tapText(explain, explain.getString(R.string.logout_explain_submit));
        waitToast(explain.getString(R.string.logout_explain_need_agree));
        tap(explain, R.id.logout_explain_agree);
        tapText(explain, explain.getString(R.string.logout_explain_submit));
        // After agreeing, the submit goes through a confirmation dialog first.
        confirm(explain.getString(R.string.logout_explain_confirm));
        waitToast(explain.getString(R.string.logout_explain_success));
        // A successful deletion leads back to the sign-in web page, whose URL extra is LOGIN_PAGE.
        assertEquals(SignIn.LOGIN_PAGE, waitForStarted(explain).getStringExtra("URL"));
        // A direct sign-in post with the old credentials must answer resultCode "0", which the
        // test name ties to a refused sign-in.
        assertTrue(SignIn.post("zhangsan", "Abc@123456").contains("\"resultCode\":\"0\""));
    }
}
