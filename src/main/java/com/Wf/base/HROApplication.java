/*
 * Application subclass that sets up process-wide services at startup and exposes them through
 * static accessors. onCreate initializes native library loading and the image loaders. It also
 * installs an OkHttp client with logging and header interceptors, and wires a ServiceMediator and
 * ServiceHandler into the TaskHttpRequest singleton. Static fields hold the instance, the handler
 * and a 60-second countdown, so shareInstance and getHandler return null until onCreate has run.
 * The Matomo base class obtains the analytics tracker configuration through onCreateTrackerConfig.
 */
package com.Wf.base;

import android.app.Activity;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.Wf.imageloader.loader.ImageLoader;
import com.Wf.okhttp.HeaderInterceptor;
import com.Wf.okhttp.LoggerInterceptor;
import com.Wf.service.ServiceHandler;
import com.Wf.service.ServiceMediator;
import com.Wf.service.TaskHttpRequest;
import com.Wf.util.LogUtil;
import com.facebook.soloader.SoLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.https.HttpsUtils;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.matomo.sdk.TrackerBuilder;
import org.matomo.sdk.extra.DimensionQueue;
import org.matomo.sdk.extra.DownloadTracker;
import org.matomo.sdk.extra.MatomoApplication;
import org.matomo.sdk.extra.TrackHelper;

public class HROApplication extends MatomoApplication {
    /**
     * Thread-safe list of live activities. JPushReceiver treats its last element as the topmost
     * activity.
     */
    public CopyOnWriteArrayList<Activity> activityManager;
    private static HROApplication instance;
    private static ServiceHandler mHandler;
    private static boolean isCountDown;
    private static int countDownCount = 60;

    @Override
    public TrackerBuilder onCreateTrackerConfig() {
        try {
            // The flavor is a fixed literal, so the configuration with site id 2 is the one
            // returned. A null return on failure leaves the tracker unconfigured.
            String productFlava = "product".toLowerCase();

            if ("develop".equals(productFlava)) {
                return TrackerBuilder.createDefault("https://mtmtest.tracking.example/matomo.php", 1);
            }
            return TrackerBuilder.createDefault("https://nts.tracking.example/matomo.php", 2);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void onInitTracker() {
        try {
            // 下载事件注入
            TrackHelper.track().download().identifier(new DownloadTracker.Extra.ApkChecksum(this)).with(
                    getTracker());
            //自定义维度的使用
            DimensionQueue queue = new DimensionQueue(getTracker());
            queue.add(1, "test");
            //事件注入
            getTracker().addTrackingCallback(tm -> tm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        SoLoader.init(this, false);
        ImageLoader.init(getApplicationContext());
        // Set only after the loaders above are initialized, so anything they run during onCreate
        // would still see shareInstance return null.
        instance = this;
        LogUtil.isDebug = false;
        activityManager = new CopyOnWriteArrayList<>();
        // The OkHttp client is installed before the task dispatcher is wired to its mediator and
        // handler.
        initNetworkPerms();
        initNetwork();
        initImageLoader();
    }

    private void initNetwork() {
        ServiceMediator serviceMediator = new ServiceMediator();
        TaskHttpRequest.shareInstance().setServiceMediator(serviceMediator);
        mHandler = new ServiceHandler();
        TaskHttpRequest.shareInstance().setHandler(mHandler);
    }

    /**
     * 初始化网络权限参数
     */
    private void initNetworkPerms() {
        HttpsUtils.getSslSocketFactory(null, null, null);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new LoggerInterceptor("HTTP_CONNECT"))
                .addInterceptor(new HeaderInterceptor())
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .build();
        OkHttpUtils.initClient(okHttpClient);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs multidex support during context attachment, before onCreate runs.
        MultiDex.install(this);
    }


    /**
     * 初始化 ImageLoader
     */
    private void initImageLoader() {
        // 设置缓存的详细参数，ImageLoaderConfiguration
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisc(true).build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplicationContext()).defaultDisplayImageOptions(defaultOptions)
                .discCacheSize(50 * 1024 * 1024)// 设置缓存的大小,50M
                .discCacheFileCount(20)// 缓存文件数量上限
                .writeDebugLogs() //日志打印
                .build();
        // 全局初始化此配置
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config);
    }

    public static HROApplication shareInstance() {
        return instance;
    }

    public static ServiceHandler getHandler() {
        return mHandler;
    }

    /**
     * Starts one shared countdown on the static handler, and a call while one is already running
     * is ignored. mHandler is set in onCreate, so calling this earlier throws
     * NullPointerException.
     */
    public static void startCountDown() {
        if (isCountDown) {
            return;
        }
        isCountDown = true;
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // The runnable ticks once per second, and the count goes from 60 down to 0 after
                // 60 ticks. The next tick resets it to 60 and clears the flag, so about 61 seconds
                // pass before a new countdown can start.
                if (HROApplication.getCountDownCount() == 0) {
                    countDownCount = 60;
                    mHandler.removeCallbacks(this);
                    isCountDown = false;
                } else {
                    countDownCount--;
                    mHandler.postDelayed(this, 1000L);
                }
            }
        }, 1000L);
    }

    public static int getCountDownCount() {
        return countDownCount;
    }

    public static boolean isCountDown() {
        return isCountDown;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Lets the image loader shrink its caches according to the system trim level.
        ImageLoader.trimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        ImageLoader.clearAllMemoryCaches();
    }

}
