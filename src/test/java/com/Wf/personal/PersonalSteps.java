package com.Wf.personal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.controller.home.HomeActivity;
import com.Wf.controller.personal.PersonalActivity;
import com.Wf.stub.Store;
import com.Wf.testing.AppTestBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Steps a user takes in the personal centre, and what the backend replacement holds. */
final class PersonalSteps {

    private PersonalSteps() {
    }

    /** Signs in and taps the home screen's head icon. */
    static PersonalActivity openPersonal(String loginName) throws Exception {
        return openPersonal(AppTestBase.signInToHome(loginName));
    }

    static PersonalActivity openPersonal(HomeActivity home) {
        home.findViewById(R.id.url_iv_head).performClick();
        Intent intent = AppTestBase.waitForStarted(home);
        assertEquals(PersonalActivity.class.getName(), intent.getComponent().getClassName());
        return AppTestBase.launch(intent);
    }

    /** Taps the view showing that text (e.g. a row wired by android:onClick) and opens the screen it starts. */
    static <T extends Activity> T openByText(Activity from, int text) {
        tapText(from, from.getString(text));
        return AppTestBase.launch(AppTestBase.waitForStarted(from));
    }

    static <T extends Activity> T openById(Activity from, int id) {
        from.findViewById(id).performClick();
        return AppTestBase.launch(AppTestBase.waitForStarted(from));
    }

    static void tapText(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, v);
        v.performClick();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for a toast with that text. */
    static void waitToast(String text) {
        AppTestBase.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the red tip (TipUtils) in the screen's layout_content. */
    static void waitTip(Activity activity, String text) {
        AppTestBase.waitFor("tip " + text,
                () -> AppTestBase.texts(activity.findViewById(R.id.layout_content)).contains(text));
    }

    /** Waits for a BaseConfirmDialog (showBaseTips, notices, confirmations) showing that message. */
    static Dialog waitDialog(String message) {
        AppTestBase.waitFor("dialog " + message, () -> {
            Dialog d = AppTestBase.latestDialog();
            return d != null && d.isShowing() && AppTestBase.texts(d.getWindow().getDecorView()).contains(message);
        });
        return AppTestBase.latestDialog();
    }

    /** Confirms the dialog showing that message. */
    static void confirm(String message) {
        waitDialog(message).findViewById(R.id.tv_confirm_ok).performClick();
    }

    /** Picks an entry of the bottom choice popup (CommenPopupWindow). */
    static void pickFromPopup(String item) {
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", popup);
        ListView list = popup.getContentView().findViewById(R.id.lv_choices);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no popup entry " + item);
    }

    /** The text of the image captcha the screen shows (as the user reads it). */
    static String captchaShown() {
        JsonArray captchas = Store.list("captchas");
        AppTestBase.waitFor("a captcha", () -> captchas.size() > 0);
        AppTestBase.waitForReplies();
        return captchas.get(captchas.size() - 1).getAsJsonObject().get("code").getAsString();
    }

    /** The last code sent to that phone or mail (as the user reads it), waiting for it. */
    static String codeSentTo(String target) {
        AppTestBase.waitFor("a code to " + target, () -> code(target) != null);
        AppTestBase.waitForReplies();
        return code(target).get("code").getAsString();
    }

    static JsonObject code(String target) {
        JsonObject last = null;
        for (JsonElement e : Store.list("codes")) {
            if (target.equalsIgnoreCase(e.getAsJsonObject().get("target").getAsString())) {
                last = e.getAsJsonObject();
            }
        }
        return last;
    }

    static void expireCodes() {
        for (JsonElement e : Store.list("codes")) {
            e.getAsJsonObject().addProperty("expiresAt", 0L);
        }
    }

    static JsonObject account(String loginName) {
        return Store.find("accounts", "loginName", loginName);
    }

    static String accountField(String loginName, String field) {
        return Store.str(account(loginName), field);
    }

    static JsonObject employee(String regNo) {
        return Store.find("employees", "regNo", regNo);
    }
}
