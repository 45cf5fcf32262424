package com.baidu.location;

// Stands in for the Baidu location SDK (com.baidu.location), which no registry serves here: a plain
// stand-in with no positioning device. Only the members the project calls.

/**
 * Settings of a LocationClient. Only the address setting matters here: without it a fix carries no
 * city or district. The others concern a real positioning device and are accepted as they are.
 */
public class LocationClientOption {

    public enum LocationMode {
        Battery_Saving
    }

    boolean needAddress;

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    /**
     * The span is ignored here, while in the SDK a span of at least 1000 ms repeats the fix at
     * that interval.
     */
    public void setScanSpan(int scanSpan) {
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setIsNeedLocationDescribe(boolean needLocationDescribe) {
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
    }

    public void setLocationNotify(boolean locationNotify) {
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
    }

    public void setIsNeedLocationPoiList(boolean needLocationPoiList) {
    }

    public void SetIgnoreCacheException(boolean ignoreCacheException) {
    }

    public void setIsNeedAltitude(boolean needAltitude) {
    }
}
