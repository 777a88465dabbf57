package com.baidu.mapapi.map;

// Stand-in for the Baidu Map SDK (not served): something placed on the map.

public abstract class Overlay {
}
