/*
 * Wraps a location client configured with battery-saving mode, gcj02 coordinates, a scan span of 0
 * and address info requested. Listeners are registered on the client directly, and start starts it
 * only when it is not already running. The lock belongs to each instance, so it only orders calls
 * made on the same helper.
 */
package unnamed;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationHelper {

    private LocationClient client = null;

    private LocationClientOption locationOption;

    /**
     * Per-instance, so two helpers never block each other.
     */
    private Object lock = new Object();

    public LocationHelper(Context context) {
        synchronized (lock) {
            // Always true here, since the field starts as null; each helper creates its own
            // client.
            if (client == null) {
                client = new LocationClient(context);
                client.setLocOption(getLocationOption());
            }
        }
    }

    /**
     * Returns true when the listener was registered and false for null, which is ignored.
     */
    public boolean addListener(BDLocationListener listener) {
        boolean added = false;
        if (listener != null) {
            client.registerLocationListener(listener);
            added = true;
        }
        return added;
    }

    public void removeListener(BDLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /**
     * Built on the first call; later calls return the same object, so changes made to it affect
     * that shared option instance.
     */
    public LocationClientOption getLocationOption() {
        if (locationOption == null) {
            locationOption = new LocationClientOption();
            locationOption.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
            locationOption.setCoorType("gcj02");
            locationOption.setScanSpan(0);
            locationOption.setIsNeedAddress(true);
            locationOption.setIsNeedLocationDescribe(false);
            locationOption.setNeedDeviceDirect(false);
            locationOption.setLocationNotify(false);
            locationOption.setIgnoreKillProcess(true);
            locationOption.setIsNeedLocationPoiList(false);
            locationOption.SetIgnoreCacheException(false);
            locationOption.setIsNeedAltitude(false);
        }
        return locationOption;
    }

    /**
     * Skips the call while the client is already running, so calling start more than once is
     * harmless.
     */
    public void start() {
        synchronized (lock) {
            if (client != null && !client.isStarted()) {
                client.start();
            }
        }
    }
}
