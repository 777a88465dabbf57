package com.baidu.mapapi.map;

// Stand-in for the Baidu Map SDK (not served): gesture switches, kept but unused (no map drawn).

public class UiSettings {
    private boolean zoomGestures = true;
    private boolean rotateGestures = true;
    private boolean compass = true;

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }
}
