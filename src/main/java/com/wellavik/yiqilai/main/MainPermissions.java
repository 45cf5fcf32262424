/*
 * Routes the main activity's location and camera permission requests. Each request method does one
 * of three things: it reports a grant at once, it hands the activity a rationale callback, or it
 * asks the system. onRequestPermissionsResult then turns the system's answer into one of the
 * activity's granted, denied or never-ask-again callbacks. The rationale callback's proceed sends
 * the same system request later, so both paths end in onRequestPermissionsResult under the same
 * request code. Holds no state beyond the two constant permission arrays.
 */
package com.wellavik.yiqilai.main;

import android.Manifest;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import unnamed.PermissionRequest;
import unnamed.PermissionUtils;

final class MainPermissions {

    /**
     * Passed as one group to every check and request made under code 2.
     */
    private static final String[] LOCATION_PERMISSIONS = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION };

    /**
     * Codes 2 and 3 used here and in proceed must match the cases in
     * onRequestPermissionsResult.
     */
    static void requestLocationPermission(MainActivity activity) {
        // The three branches are checked in order. Already held ends at once. A rationale that is
        // due defers to the activity, which gets a callback to continue. Otherwise the system
        // prompt is shown. The last two finish later, through the result handler.
        if (PermissionUtils.hasSelfPermissions(activity, LOCATION_PERMISSIONS)) {
            activity.onLocationPermissionGranted();
        } else if(PermissionUtils.shouldShowRationale(activity, LOCATION_PERMISSIONS)) {
            // Explain the permission request to the user before asking again
            activity.showLocationRationale(new LocationPermissionCallback(activity));
        }
        else {
            // Permission has not been granted yet. Request it directly.
            ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, 2);
        }
    }

    /**
     * Mirrors requestLocationPermission for CAMERA_PERMISSIONS and the camera callbacks.
     */
    static void requestCameraPermission(MainActivity activity){
        if (PermissionUtils.hasSelfPermissions(activity, CAMERA_PERMISSIONS)) {
            activity.onCameraPermissionGranted();
        } else if(PermissionUtils.shouldShowRationale(activity, CAMERA_PERMISSIONS)) {
            // Explain the permission request to the user before asking again
            activity.showCameraRationale(new CameraPermissionCallback(activity));
        }
        else {
            // Permission has not been granted yet. Request it directly.
            ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, 3);
        }
    }

    /**
     * Declared after the methods that read it, but as a static final field it is set when the
     * class initializes, before any of them can run.
     */
    private static final String[] CAMERA_PERMISSIONS = new String[] {
            Manifest.permission.CAMERA , Manifest.permission.VIBRATE};

    /**
     * Codes other than 2 and 3 fall through the switch and are ignored.
     */
    static void onRequestPermissionsResult(MainActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 2:
                // If the app targets an SDK below M and the permissions are found missing, the
                // answer counts as a denial without reading grantResults.
                if (PermissionUtils.getTargetSdkVersion(activity) < Build.VERSION_CODES.M
                        && !PermissionUtils.hasSelfPermissions(activity, LOCATION_PERMISSIONS)) {
                    activity.onLocationPermissionDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onLocationPermissionGranted();
                }
                else if (PermissionUtils.shouldShowRationale(activity, LOCATION_PERMISSIONS)) {
                    // A rationale that is still due after a refusal means the user may be asked
                    // again, so this is a plain denial. When no rationale is due, the refusal is
                    // taken as never-ask-again.
                    activity.onLocationPermissionDenied();
                }
                else {
                    activity.onLocationNeverAskAgain();
                }
                break;
            // Same decision tree as case 2, using CAMERA_PERMISSIONS and the camera callbacks.
            case 3:
                if (PermissionUtils.getTargetSdkVersion(activity) < Build.VERSION_CODES.M
                        && !PermissionUtils.hasSelfPermissions(activity, CAMERA_PERMISSIONS)) {
                    activity.onCameraPermissionDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onCameraPermissionGranted();
                }
                else if (PermissionUtils.shouldShowRationale(activity, CAMERA_PERMISSIONS)) {
                    activity.onCameraPermissionDenied();
                }
                else {
                    activity.onCameraNeverAskAgain();
                }

                break;
        }
    }


    /**
     * Lets the rationale path resume later: proceed sends the system request under code 2.
     */
    private static final class LocationPermissionCallback implements PermissionRequest {

        /**
         * Weak, so a callback kept past the activity's lifetime does not stop the activity from
         * being collected.
         */
        private final WeakReference<MainActivity> activityRef;

        private LocationPermissionCallback(MainActivity activity) {
            activityRef = new WeakReference<MainActivity>(activity);
        }

        @Override
        public void proceed() {
            MainActivity activity = activityRef.get();
            // If the activity is gone, the request is dropped and no result callback follows.
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, 2);
            }
        }
    }

    /**
     * Camera counterpart of LocationPermissionCallback, requesting under code 3.
     */
    private static final class CameraPermissionCallback implements PermissionRequest {

        private final WeakReference<MainActivity> activityRef;

        private CameraPermissionCallback(MainActivity activity) {
            activityRef = new WeakReference<MainActivity>(activity);
        }

        @Override
        public void proceed() {
            MainActivity activity = activityRef.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, 3);
            }
        }
    }


}
