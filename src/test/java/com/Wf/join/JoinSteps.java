package com.Wf.join;

import android.widget.EditText;
import android.widget.ListView;

import com.Wf.R;
import com.Wf.controller.join.JoinAuthentication;
import com.Wf.controller.join_leave.ChoiceActivity;
import com.Wf.stub.Store;
import com.Wf.testing.AppTestBase;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowToast;

/** Steps the entrant tests share: the way in from the home menu and the entrant's record. */
final class JoinSteps {
    static final String CHOICE = "com.Wf.controller.join_leave.ChoiceActivity";
    static final String ID = "310101199801010033";
    static final String CODE = "RZ2024";

    private JoinSteps() {
    }

    /** Home menu entry -> choice -> "entry" row -> the verification screen. */
    static JoinAuthentication openVerification() throws Exception {
        ChoiceActivity choice = AppTestBase.openFromHome(CHOICE);
        ((ListView) choice.findViewById(R.id.lv_choices)).performItemClick(null, 0, 0);
        return AppTestBase.launch(AppTestBase.waitForStarted(choice));
    }

    static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Enters ID number and code and commits; returns the intent of the guide it opens. */
    static android.content.Intent verify(JoinAuthentication auth, String id, String code) {
        type(auth, R.id.edt_join_certid, id);
        type(auth, R.id.edt_join_code, code);
        auth.findViewById(R.id.btn_join_commit).performClick();
        return AppTestBase.waitForStarted(auth);
    }

    static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * From the guide to the materials hub: from status 3 on the guide goes there by itself,
     * before that its button does. Waits until the hub has its status.
     */
    static com.Wf.controller.join.JoinSubmitActivity hubFrom(com.Wf.controller.join.JoinIllustrate guide) {
        AppTestBase.waitFor("the guide's status", () -> field(guide, "m_JoinStatus") != null);
        if (!guide.isFinishing()) {
            guide.findViewById(R.id.btn_join_commit).performClick();
        }
        com.Wf.controller.join.JoinSubmitActivity hub = AppTestBase.launch(AppTestBase.waitForStarted(guide));
        AppTestBase.waitFor("the hub", () -> field(hub, "mJoinStatus") != null);
        return hub;
    }

    static JsonObject entrant() {
        return Store.find("entrants", "id", ID);
    }

    static void setStatus(String status) {
        entrant().addProperty("status", status);
    }

    static JsonObject material(String code) {
        for (JsonElement m : entrant().getAsJsonArray("materials")) {
            if (code.equals(Store.str(m.getAsJsonObject(), "materialCode"))) {
                return m.getAsJsonObject();
            }
        }
        throw new AssertionError(code);
    }

    static void uploaded(String code) {
        material(code).addProperty("materialDirectory", "/entrant/" + code + ".jpg");
        material(code).addProperty("status", "1");
    }

    static void waitForToast(String text) {
        AppTestBase.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
