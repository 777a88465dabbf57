package com.baidu.mapapi.map;

// Stand-in for the Baidu Map SDK (not served): a change of map status to apply.

public class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
