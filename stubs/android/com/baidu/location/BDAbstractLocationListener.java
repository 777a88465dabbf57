package com.baidu.location;

// Stand-in for the Baidu Location SDK (not served).

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
