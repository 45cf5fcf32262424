/*
 * Gates the shop call behind the CALL_PHONE runtime permission for ShopMainActivity.
 * requestCallPermission calls straight through when the permission is held, goes through the
 * activity's rationale hook when one should be shown, and otherwise asks the system for it. The
 * activity forwards its permission results to onPermissionResult, which ends in callShop or
 * showPermissionDenied. Request code 7 links the request to its result and must match in all three
 * places that use it.
 */
package com.wellavik.yiqilai.shopmain;

import android.Manifest;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import unnamed.PermissionRequest;
import unnamed.PermissionUtils;

final class CallPhonePermission {
    private static final String[] callPermissions = { Manifest.permission.CALL_PHONE };
    static void requestCallPermission(ShopMainActivity activity){
        if(PermissionUtils.hasSelfPermissions(activity,callPermissions)){
            activity.callShop();
        }else if(PermissionUtils.shouldShowRationale(activity,callPermissions)){
            activity.showRationale(new PermissionRationale(activity));
        }else{
            // The answer arrives later through the activity's onRequestPermissionsResult, not
            // here.
            ActivityCompat.requestPermissions(activity,callPermissions,7);
        }
    }

    static void onPermissionResult(ShopMainActivity activity, int requestCode, int[] results){
        switch (requestCode){
            // Any other request code falls through the switch and is ignored.
            case 7:
                // Apps targeting below API 23 check the actual permission state instead of the results
                if(PermissionUtils.getTargetSdkVersion(activity)<Build.VERSION_CODES.M
                        &&!PermissionUtils.hasSelfPermissions(activity,callPermissions)){
                    activity.showPermissionDenied();
                    break;
                }else if(!PermissionUtils.verifyPermissions(results)){
                    activity.showPermissionDenied();
                    break;
                }else{
                    activity.callShop();
                }
                break;
        }
    }

    private static final class PermissionRationale implements PermissionRequest{

        /**
         * Held weakly so a pending rationale does not keep a finished activity alive; proceed then
         * does nothing.
         */
        private final WeakReference<ShopMainActivity> activityRef;

        private PermissionRationale(ShopMainActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            ShopMainActivity activity = activityRef.get();
            if(activity!=null){
                ActivityCompat.requestPermissions(activity,callPermissions,7);
            }
        }
    }
}
