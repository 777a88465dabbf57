package com.Wf.benefit;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.Wf.R;
import com.Wf.common.AreaGbPicker.AreaGbPicker;
import com.Wf.common.dialog.LoadingDialog;
import com.Wf.stub.Store;
import com.Wf.testing.AppTestBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.Wf.testing.AppTestBase.texts;
import static com.Wf.testing.AppTestBase.waitFor;

/** What the benefit tests do on the screens, the way a user does it. */
final class BenefitScreens {
    private BenefitScreens() {
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** A finger lifted on the view (what the login screen listens to on its fields). */
    static void touch(View v) {
        long t = SystemClock.uptimeMillis();
        MotionEvent up = MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0);
        v.dispatchTouchEvent(up);
        up.recycle();
    }

    /** The code of the image captcha the screen shows now (the last one issued). */
    static String captcha() {
        waitFor("an image code", () -> Store.list("captchas").size() > 0);
        AppTestBase.waitForReplies();
        JsonArray all = Store.list("captchas");
        return Store.str(all.get(all.size() - 1).getAsJsonObject(), "code");
    }

    /** Waits until no loading dialog shows (the screen's requests have come back). */
    public static void settle() {
        waitFor("the screen's requests", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof LoadingDialog && d.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    static int captchasIssued() {
        return Store.list("captchas").size();
    }

    private static final java.util.Set<Dialog> SEEN = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

    /** The texts of a notice dialog that shows now and was not read before (loading dialogs left out). */
    static List<String> newDialog() {
        Dialog[] found = new Dialog[1];
        waitFor("a dialog", () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                Dialog d = shown.get(i);
                if (!(d instanceof LoadingDialog) && d.isShowing() && !SEEN.contains(d)) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        SEEN.add(found[0]);
        return texts(found[0].getWindow().getDecorView());
    }

    /** The captcha record issued last (the one the screen shows). */
    static JsonObject lastCaptcha() {
        JsonArray all = Store.list("captchas");
        return all.size() == 0 ? null : all.get(all.size() - 1).getAsJsonObject();
    }

    static String toastAfter(String before) {
        waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null
                && !ShadowToast.getTextOfLatestToast().equals(before));
        return ShadowToast.getTextOfLatestToast();
    }

    /** The row views of a list (its header rows left out), built as the list would. */
    static List<View> rows(ListView lv) {
        ListAdapter adapter = lv.getAdapter();
        ListAdapter rowsAdapter = adapter instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
        List<View> out = new ArrayList<>();
        for (int i = 0; rowsAdapter != null && i < rowsAdapter.getCount(); i++) {
            out.add(rowsAdapter.getView(i, null, lv));
        }
        return out;
    }

    static View header(ListView lv) {
        return lv.getAdapter().getView(0, null, lv);
    }

    /** Fills a confirm screen's header: buyer, consignee, the first area and a street address. */
    static void fillBuyerConsigneeAndAddress(View head) {
        type(head, R.id.item_gift_confirm_purchaser_name, "张三");
        type(head, R.id.item_gift_confirm_purchaser_mp, "13800000001");
        type(head, R.id.item_gift_confirm_consignee_name, "王芳");
        type(head, R.id.item_gift_confirm_consignee_mp, "13900000009");
        pickFirstArea(head.findViewById(R.id.item_gift_confirm_address));
        type(head, R.id.item_gift_confirm_address1, "示例路1号");
    }

    /** Opens the area picker from the given field, waits for its three levels, and confirms the first area. */
    static void pickFirstArea(View field) {
        field.performClick();
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AreaGbPicker picker = popup.getContentView().findViewById(R.id.dialog_area_code_city_picker);
        waitFor("the area picker", () -> picker.getCouny() != null && !picker.getCouny().isEmpty());
        popup.getContentView().findViewById(R.id.dialog_confirm).performClick();
    }

    static List<JsonObject> records(String list, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Store.list(list)) {
            if (value.equals(Store.str(e.getAsJsonObject(), field))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }
}
