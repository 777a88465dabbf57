package com.Wf.joinleave;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.Wf.R;
import com.Wf.common.dialog.JoinLeaveDialog;
import com.Wf.controller.home.HomeActivity;
import com.Wf.stub.Store;
import com.Wf.testing.AppTestBase;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the joining and leaving tests share: the home prompt, photo picking, store look-ups. */
final class JoinLeaveSteps {
    static final String CHOICE = "com.Wf.controller.join_leave.ChoiceActivity";

    private JoinLeaveSteps() {
    }

    /** Sets the employee's joinAndLeaveStatus the backend keeps. */
    static void setState(String regNo, String state) {
        Store.find("empStatus", "regNo", regNo).addProperty("joinAndLeaveStatus", state);
    }

    static String state(String regNo) {
        return Store.str(Store.find("empStatus", "regNo", regNo), "joinAndLeaveStatus");
    }

    /** Signs in as lisi and waits for the home screen's joining/leaving prompt. */
    static JoinLeaveDialog promptOnHome(HomeActivity[] home) throws Exception {
        return promptOnHome(home, "lisi");
    }

    /** Signs in as that employee and waits for the home screen's joining/leaving prompt. */
    static JoinLeaveDialog promptOnHome(HomeActivity[] home, String loginName) throws Exception {
        home[0] = AppTestBase.signInToHome(loginName);
        // lisi also gets the changed-agreement dialog; the two answers may come in either order
        JoinLeaveDialog[] prompt = new JoinLeaveDialog[1];
        AppTestBase.waitFor("the joining/leaving prompt", () -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof JoinLeaveDialog && d.isShowing()) {
                    prompt[0] = (JoinLeaveDialog) d;
                }
            }
            return prompt[0] != null;
        });
        return prompt[0];
    }

    /** Accepts the prompt and launches the screen it opens. */
    static <T extends Activity> T acceptPrompt(HomeActivity home, JoinLeaveDialog dialog) {
        dialog.findViewById(R.id.tv_confirm_ok).performClick();
        return AppTestBase.launch(AppTestBase.waitForStarted(home));
    }

    static JsonObject material(String regNo, String code) {
        for (JsonElement e : Store.list("joinMaterials")) {
            JsonObject m = e.getAsJsonObject();
            if (regNo.equals(Store.str(m, "regNo")) && code.equals(Store.str(m, "materialCode"))) {
                return m;
            }
        }
        throw new AssertionError("no material " + code);
    }

    /** A small PNG file as a gallery would hand it back. */
    static Uri pictureFile(String name, Color color) throws Exception {
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 30; y++) {
            for (int x = 0; x < 40; x++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        File file = File.createTempFile(name, ".png");
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }

    /** After a tap that calls imageOnClick: chooses the album in the dialog and returns the picture. */
    static void pickFromAlbum(Activity activity, Uri picture) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView items = ((AlertDialog) dialog).getListView();
        items.performItemClick(null, 1, 1);
        Intent pick = AppTestBase.waitForStarted(activity);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
    }

    static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void tap(View root, int id) {
        root.findViewById(id).performClick();
    }

    static void waitForToast(String text) {
        AppTestBase.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static boolean contains(List<String> texts, String part) {
        for (String t : texts) {
            if (t.contains(part)) {
                return true;
            }
        }
        return false;
    }
}
