package com.baidu.mapapi.map;

// Stand-in for the Baidu Map SDK (not served): a marker on the map (not drawn).

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    final LatLng position;
    final BitmapDescriptor icon;

    Marker(LatLng position, BitmapDescriptor icon) {
        this.position = position;
        this.icon = icon;
    }
}
