/*
 * Stateless wrappers around the ContextCompat and ActivityCompat permission calls. Each loops over
 * its varargs and returns at the first entry that decides the answer.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Static checks shared by the permission helpers.
 */
public class PermissionUtils {

    /**
     * True when every one of the permissions is granted.
     */
    public static boolean hasSelfPermissions(Context context, String... permissions) {
        // With no permissions the loop never runs and the result is true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the system advises a rationale for any of the permissions.
     */
    public static boolean shouldShowRationale(Activity activity, String... permissions) {
        // With no permissions the result is false; one advised permission is enough for true.
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the SDK level the app declares as its target, not the level of the device it runs on.
     */
    public static int getTargetSdkVersion(Context context) {
        return context.getApplicationInfo().targetSdkVersion;
    }

    /**
     * True when there are results and all of them are granted.
     */
    public static boolean verifyPermissions(int... grantResults) {
        // An empty results array, as delivered when a request is interrupted, counts as not
        // granted rather than as vacuously granted.
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
