package com.baidu.mapapi.search.geocode;

// Stand-in for the Baidu Map SDK (not served): no network. Every address geocodes to one
// configurable point (setStandInLocation; null makes every search "not found"). The answer echoes
// the address and comes later on the main thread.

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

public class GeoCoder {
    private static LatLng standInLocation = new LatLng(39.915, 116.404);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public static void setStandInLocation(LatLng location) {
        standInLocation = location;
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        final GeoCodeResult result = new GeoCodeResult(option.address, standInLocation);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
