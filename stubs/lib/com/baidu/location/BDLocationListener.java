package com.baidu.location;

// Stands in for the Baidu location SDK (com.baidu.location), which no registry serves here: a plain
// stand-in with no positioning device. Only the members the project calls.

/** Receives the fixes of a LocationClient. */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
