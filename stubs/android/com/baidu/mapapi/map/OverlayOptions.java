package com.baidu.mapapi.map;

// Stand-in for the Baidu Map SDK (not served): description of an overlay to add.

public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
