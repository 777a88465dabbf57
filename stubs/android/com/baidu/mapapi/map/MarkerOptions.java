package com.baidu.mapapi.map;

// Stand-in for the Baidu Map SDK (not served).

import com.baidu.mapapi.model.LatLng;

/**
 * Holds only position and icon, unlike the SDK.
 */
public class MarkerOptions extends OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    @Override
    Overlay createOverlay() {
        return new Marker(position, icon);
    }
}
