package com.Wf.claims;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.Wf.R;
import com.Wf.controller.claims.ClaimsActivity;
import com.Wf.controller.claims.MainClaimsActivity;
import com.Wf.stub.Store;
import com.Wf.testing.AppTestBase;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** The claims area's ways in, as a user takes them: home menu "32" -> hub -> its entries. */
public final class ClaimsFlows {
    static final String CLAIMS_MENU = "com.Wf.controller.claims.MainClaimsActivity";

    private ClaimsFlows() {
    }

    /** zhangsan (agreed already): home menu "32" -> checkSign -> queryMBPAgreement -> the hub. */
    static MainClaimsActivity openHub() throws Exception {
        return AppTestBase.openFromHome(CLAIMS_MENU);
    }

    /** Taps a view of the activity and launches the screen it starts. */
    static <T extends Activity> T tapAndLaunch(Activity from, int id) {
        from.findViewById(id).performClick();
        return AppTestBase.launch(AppTestBase.waitForStarted(from));
    }

    /** Hub -> "我的理赔": the list with its first page loaded. */
    static ClaimsActivity openClaimsList() throws Exception {
        ClaimsActivity list = tapAndLaunch(openHub(), R.id.claims1);
        waitForRows(list);
        return list;
    }

    static ListView rows(Activity list) {
        return ((PullToRefreshListView) list.findViewById(R.id.lv_exam_point)).getRefreshableView();
    }

    static void waitForRows(Activity list) {
        AppTestBase.waitFor("the claims list", () -> rows(list).getAdapter() != null
                && rows(list).getAdapter().getCount() > 2 && !list.isFinishing() && mainLooperIdled());
    }

    static boolean mainLooperIdled() {
        ShadowLooper.idleMainLooper();
        return true;
    }

    /** Pulls the list up past its end, as the pull-to-refresh view reports a finished pull (load the next page). */
    @SuppressWarnings("unchecked")
    public static void pullUp(PullToRefreshListView view) throws Exception {
        Class<?> base = com.handmark.pulltorefresh.library.PullToRefreshBase.class;
        java.lang.reflect.Field mode = base.getDeclaredField("mCurrentMode");
        java.lang.reflect.Field refreshing = base.getDeclaredField("mRefreshing");
        java.lang.reflect.Field listener = base.getDeclaredField("mOnRefreshListener");
        mode.setAccessible(true);
        refreshing.setAccessible(true);
        listener.setAccessible(true);
        mode.set(view, com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_END);
        refreshing.set(view, true);
        ((com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView>) listener.get(view)).onRefresh(view);
    }

    /** The claim shown in the list with that app_sno, or null. */
    static com.solvotec.entity.claims.ClaimBean.claimdataListEntity rowOf(Activity list, String appSno) {
        ListView lv = rows(list);
        for (int i = 1; i < lv.getAdapter().getCount() - 1; i++) {
            Object item = lv.getAdapter().getItem(i);
            if (appSno.equals(((com.solvotec.entity.claims.ClaimBean.claimdataListEntity) item).app_sno)) {
                return (com.solvotec.entity.claims.ClaimBean.claimdataListEntity) item;
            }
        }
        return null;
    }

    /** The app's singletons outlive one test in the same sandbox: the picture compressor starts anew. */
    static void resetCompressor() throws Exception {
        java.lang.reflect.Field instance = com.Wf.util.compressor.Compressor.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Taps the list row (header is row 0) whose claim has that app_sno; returns the started intent. */
    static Intent tapClaim(Activity list, String appSno) {
        ListView lv = rows(list);
        for (int i = 1; i < lv.getAdapter().getCount() - 1; i++) {
            Object item = lv.getAdapter().getItem(i);
            if (appSno.equals(((com.solvotec.entity.claims.ClaimBean.claimdataListEntity) item).app_sno)) {
                lv.performItemClick(null, i, i);
                return AppTestBase.waitForStarted(list);
            }
        }
        throw new AssertionError("no row for claim " + appSno);
    }

    /** Draws a stroke on a signature pad as a finger would. */
    static void sign(View pad) {
        long t = android.os.SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 10 + i * 15, 10 + i * 8, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 160, 90, 0));
    }

    /** A small JPEG in the app's cache, as a gallery would hand it over. */
    static android.net.Uri photo(Activity activity, int color) throws Exception {
        java.io.File file = new java.io.File(activity.getCacheDir(), "photo_" + System.nanoTime() + ".jpg");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return android.net.Uri.fromFile(file);
    }

    /** Taps an "add picture" view, chooses the album in PhotoBaseActivity's chooser and returns a photo from it. */
    static void pickPhoto(Activity activity, View add) throws Exception {
        add.performClick();
        android.app.Dialog chooser = AppTestBase.latestDialog();
        android.widget.ListView items = chooser instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) chooser).getListView() : ((android.app.AlertDialog) chooser).getListView();
        items.performItemClick(null, 1, 1); // 从相册选择
        Intent album = AppTestBase.waitForStarted(activity);
        org.robolectric.Shadows.shadowOf(activity).receiveResult(album, Activity.RESULT_OK,
                new Intent().setData(photo(activity, 0xff3366cc)));
    }

    /** The item view at a position of a RecyclerView, laid out first. */
    static View cell(androidx.recyclerview.widget.RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks the date the date dialog opened with. */
    static void pickDate() {
        android.app.DatePickerDialog dialog = (android.app.DatePickerDialog) AppTestBase.latestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); // delivered by message
    }

    /** A plain GET from the test, e.g. a picture URL the app would load. */
    static okhttp3.Response fetch(String url) throws java.io.IOException {
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            return r;
        }
    }

    /** A screen's private state, where nothing shows it (e.g. "the claimants were loaded"). */
    static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static JsonObject claim(String appSno) {
        return Store.find("claims", "app_sno", appSno);
    }

    static String status(String appSno) {
        return Store.str(claim(appSno), "show_status");
    }

    static JsonObject lastOf(String collection) {
        List<JsonElement> all = new java.util.ArrayList<>();
        Store.list(collection).forEach(all::add);
        assertEquals(false, all.isEmpty());
        return all.get(all.size() - 1).getAsJsonObject();
    }
}
