package com.baidu.mapapi.map;

// Stand-in for the Baidu Map SDK (not served): keeps the map status and overlays in memory. Status
// animations end at once; their listener calls and the loaded callback come later on the main
// thread, as with the real asynchronous map.

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final TextureMapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Overlay> overlays = new ArrayList<>();
    private OnMapLoadedCallback loadedCallback;
    private OnMapStatusChangeListener statusChangeListener;
    private boolean loaded;
    private MapStatus status = new MapStatus(null, 12f, null);
    private InfoWindow infoWindow;

    BaiduMap(TextureMapView mapView) {
        this.mapView = mapView;
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded) {
            postLoaded();
        }
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    void onViewLoaded() {
        if (!loaded) {
            loaded = true;
            postLoaded();
        }
    }

    private void postLoaded() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loadedCallback != null) {
                    loadedCallback.onMapLoaded();
                }
            }
        });
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        return overlay;
    }

    /** The status with targetScreen defaulting to the centre of the map view. */
    public MapStatus getMapStatus() {
        Point screen = status.targetScreen != null ? new Point(status.targetScreen)
                : new Point(mapView.getWidth() / 2, mapView.getHeight() / 2);
        return new MapStatus(status.target, status.zoom, screen);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        MapStatus next = update.status;
        status = new MapStatus(next.target != null ? next.target : status.target,
                Float.isNaN(next.zoom) ? status.zoom : next.zoom,
                next.targetScreen != null ? new Point(next.targetScreen) : status.targetScreen);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (statusChangeListener != null) {
                    MapStatus now = getMapStatus();
                    statusChangeListener.onMapStatusChangeStart(now);
                    statusChangeListener.onMapStatusChange(now);
                    statusChangeListener.onMapStatusChangeFinish(now);
                }
            }
        });
    }

    /** Shows the window's view on the map (one window at a time). */
    public void showInfoWindow(InfoWindow window) {
        if (infoWindow != null) {
            mapView.removeView(infoWindow.view);
        }
        infoWindow = window;
        // Here the view is always centred in the map view, whereas the SDK anchors an info window
        // at its map position, raised by its y offset.
        mapView.addView(window.view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    void destroy() {
        handler.removeCallbacksAndMessages(null);
        loadedCallback = null;
        statusChangeListener = null;
        overlays.clear();
    }
}
