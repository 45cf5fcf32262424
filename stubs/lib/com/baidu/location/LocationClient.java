package com.baidu.location;

// Stands in for the Baidu location SDK (com.baidu.location), which no registry serves here: a plain
// stand-in with no positioning device. Only the members the project calls.

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Locates the device once per start. The place comes from the Java system properties
 * "baidu.location.city" and "baidu.location.district", read at start; the listeners get it on the
 * main thread. Without the city property there is no fix and the listeners hear nothing.
 */
public class LocationClient {

    public static final String CITY_PROPERTY = "baidu.location.city";

    public static final String DISTRICT_PROPERTY = "baidu.location.district";

    private final List<BDLocationListener> listeners = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private LocationClientOption option = new LocationClientOption();

    private boolean started;

    /**
     * The context is ignored here, while the SDK's client uses it to bind to its location service.
     */
    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        String city = System.getProperty(CITY_PROPERTY);
        if (city == null) {
            return;
        }
        final BDLocation location = option.needAddress
                ? new BDLocation(city, System.getProperty(DISTRICT_PROPERTY)) : new BDLocation(null, null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }
}
