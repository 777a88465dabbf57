package com.Wf.testing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.Wf.R;
import com.Wf.base.BaseActivity;
import com.Wf.base.WebViewActivity;
import com.Wf.common.DeviceAgreement.DeviceAgreement;
import com.Wf.common.UserCenter;
import com.Wf.controller.home.HomeActivity;
import com.Wf.service.HttpUtils;
import com.Wf.service.TaskHttpRequest;
import com.Wf.util.compressor.Compressor;
import com.zhy.http.okhttp.OkHttpUtils;
import com.Wf.stub.BackendStub;
import com.Wf.stub.Sessions;
import com.Wf.stub.Store;
import com.solvotec.entity.common.HomeMenuEntity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the backend replacement with its seed data; helpers to wait for the app's async work. */
public abstract class AppTestBase {

    @Before
    public void startBackend() throws Exception {
        BackendStub.start();
        Store.reload();
        Sessions.expireAllSessions();
        // The app's singletons outlive one test's Application in the same sandbox: start each test anew.
        for (Class<?> c : new Class<?>[]{UserCenter.class, DeviceAgreement.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        HttpUtils.TOKEN = null;
        Field showing = BaseActivity.class.getDeclaredField("showingQueryAgreement");
        showing.setAccessible(true);
        showing.set(null, false);
    }

    /**
     * Lets the work a test left (pictures being compressed for upload, requests in flight, replies not yet handled)
     * finish before the next test's application takes over the request bus.
     */
    @After
    public void drainRequests() {
        long end = System.currentTimeMillis() + 10000;
        ShadowLooper.idleMainLooper();
        while (!quiet() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * True when the app is quiet after the main looper was idled: no picture compressing (its upload is sent
     * afterwards), no request in flight, and no reply waiting on the main looper. Checked in that order, as
     * each posts to the next.
     */
    private static boolean quiet() {
        return compressorIdle() && !requestsInFlight() && shadowOf(Looper.getMainLooper()).isIdle();
    }

    private static boolean compressorIdle() {
        try {
            Field instance = Compressor.class.getDeclaredField("instance");
            instance.setAccessible(true);
            Object compressor = instance.get(null);
            if (compressor == null) {
                return true;
            }
            Field executor = Compressor.class.getDeclaredField("mExecutor");
            executor.setAccessible(true);
            // One thread, in order: once a no-op has run, the pictures handed in before it are compressed.
            ((ExecutorService) executor.get(compressor)).submit(() -> { }).get();
            return true;
        } catch (ReflectiveOperationException | InterruptedException | ExecutionException e) {
            throw new RuntimeException(e);
        }
    }

    private static boolean requestsInFlight() {
        try {
            Field executor = TaskHttpRequest.class.getDeclaredField("executor");
            executor.setAccessible(true);
            ThreadPoolExecutor pool = (ThreadPoolExecutor) executor.get(TaskHttpRequest.shareInstance());
            return pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()
                    || OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the main looper until the condition holds (the app's requests answer on worker threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out waiting for " + what, false);
    }

    /** Waits until the app is quiet: its pictures compressed, its requests answered and the replies handled on the screen. */
    public static void waitForReplies() {
        waitFor("the replies in flight", AppTestBase::quiet);
    }

    /** Waits for the next activity the given one starts. */
    public static Intent waitForStarted(Activity from) {
        final Intent[] started = new Intent[1];
        waitFor("an activity started by " + from.getClass().getSimpleName(),
                () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * Creates, starts and resumes the activity an intent names (or whose action it declares), as the system would,
     * once the screens before it have handled their replies.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        waitForReplies();
        try {
            String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                    : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
            Class<T> cls = (Class<T>) Class.forName(name);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Signs in through the web sign-in page and the app's bridge, and opens the home screen with its menu. */
    public static HomeActivity signInToHome(String loginName) throws Exception {
        WebViewActivity page = SignIn.as(loginName, "Abc@123456");
        HomeActivity home = launch(waitForStarted(page));
        GridView menu = home.findViewById(R.id.gv_menu);
        waitFor("the home menu", () -> menu.getAdapter() != null && menu.getAdapter().getCount() > 0);
        return home;
    }

    /** Taps the home menu entry whose url (the target screen's action) is given; returns the intent it starts. */
    public static Intent tapMenu(HomeActivity home, String url) {
        GridView menu = home.findViewById(R.id.gv_menu);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (url.equals(((HomeMenuEntity.ResultDataBean.HomeItemBean) menu.getAdapter().getItem(i)).url)) {
                menu.performItemClick(null, i, i);
                return waitForStarted(home);
            }
        }
        throw new AssertionError("no home menu entry " + url);
    }

    /** Signs in as zhangsan and opens the screen of a home menu entry, the way a user gets there. */
    public static <T extends Activity> T openFromHome(String url) throws Exception {
        return launch(tapMenu(signInToHome("zhangsan"), url));
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The shown dialog that holds a view with that id, or null. */
    public static Dialog shownDialogWith(int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** The texts a view tree shows (visible TextViews), in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
