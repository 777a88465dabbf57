package com.baidu.location;

// Stand-in for the Baidu Location SDK (not served): no GPS or network. start() reports one fix,
// later on the main thread, at the point set with setStandInLocation (a latitude of 0 stands for
// "no fix", as the app reads it).

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static double standInLatitude = 39.915;
    private static double standInLongitude = 116.404;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public static void setStandInLocation(double latitude, double longitude) {
        standInLatitude = latitude;
        standInLongitude = longitude;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        final BDLocation location = new BDLocation();
        location.setLatitude(standInLatitude);
        location.setLongitude(standInLongitude);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }
}
