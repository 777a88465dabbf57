package com.Wf.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.controller.login.LoginActivity;
import com.Wf.stub.Store;
import com.Wf.testing.AppTestBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The native sign-in screen as claims' ApplyActivity opens it, and what the backend replacement sent. */
abstract class LoginTestSupport extends AppTestBase {

    /** Opens LoginActivity (presentController(LoginActivity.class)) and waits for its captcha image. */
    static LoginActivity openLogin() {
        LoginActivity login = launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ImageView image = login.findViewById(R.id.edt_login_ver_code_img);
        waitFor("the captcha image", () -> image.getDrawable() instanceof BitmapDrawable);
        return login;
    }

    /** The text of the newest captcha the backend made. */
    static String captchaText() {
        JsonArray captchas = Store.list("captchas");
        return Store.str(captchas.get(captchas.size() - 1).getAsJsonObject(), "code");
    }

    static void signIn(LoginActivity login, String name, String password, String captcha) {
        type(login, R.id.edt_login_name, name);
        type(login, R.id.edt_login_pwd, password);
        type(login, R.id.edt_login_ver_code, captcha);
        login.findViewById(R.id.btn_login).performClick();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The newest message of that channel ("sms" / "email") sent to that address, or null. */
    static JsonObject lastMessage(String channel, String to) {
        JsonObject found = null;
        for (int i = 0; i < Store.list("sentMessages").size(); i++) {
            JsonObject m = Store.list("sentMessages").get(i).getAsJsonObject();
            if (channel.equals(Store.str(m, "channel")) && to.equals(Store.str(m, "to"))) {
                found = m;
            }
        }
        return found;
    }

    static void waitForToast(String text) {
        waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for a tip (Crouton) in the screen's layout_content. */
    static void waitForTip(Activity activity, String text) {
        waitFor("the tip " + text, () -> texts(activity.findViewById(R.id.layout_content)).contains(text));
    }

    static JsonObject account(String loginName) {
        return Store.find("accounts", "loginName", loginName);
    }
}
