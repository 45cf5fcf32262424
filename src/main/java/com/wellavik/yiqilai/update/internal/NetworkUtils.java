/*
 * Reduces the active connection to a small int code that callers can compare without handling
 * NetworkInfo.
 */
package com.wellavik.yiqilai.update.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * 0 when there is no connection, 1 on Wi-Fi, 2 on any other connection.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null NetworkInfo means no active network, and a network that exists but is not
        // connected counts the same way.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Only TYPE_WIFI gives 1, so a mobile or ethernet connection both give 2.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }
}
