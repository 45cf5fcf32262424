/*
 * Requests the phone-state permission for a fragment and starts its identify flow once it is
 * granted. requestPhonePermission does one of three things: it calls startIdentifyApply at once,
 * it hands the fragment a rationale callback, or it asks the system under
 * REQUEST_PHONE_PERMISSION. onRequestPermissionsResult handles that code.
 */
package com.wellavik.yiqilai.main;

import android.Manifest;
import android.os.Build;

import java.lang.ref.WeakReference;

import unnamed.PermissionRequest;
import unnamed.PermissionUtils;

final class PhonePermissions {

    static void requestPhonePermission(MyFragment fragment){
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), PHONE_PERMISSIONS)) {
            fragment.startIdentifyApply();
        } else if(PermissionUtils.shouldShowRationale(fragment.getActivity(), PHONE_PERMISSIONS)) {
            // Explain the permission request to the user before asking again
            fragment.runCallback(new PhonePermissionCallback(fragment));
        }
        else {
            // Permission has not been granted yet. Request it directly.
            fragment.requestPermissions(PHONE_PERMISSIONS, REQUEST_PHONE_PERMISSION);
        }
    }

    /**
     * Only a grant leads anywhere. A pre-M target with the permission missing returns early. A
     * refusal leaves the switch with no call to the fragment.
     */
    static void onRequestPermissionsResult(MyFragment fragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PHONE_PERMISSION:
                if (PermissionUtils.getTargetSdkVersion(fragment.getActivity()) < Build.VERSION_CODES.M
                        && !PermissionUtils.hasSelfPermissions(fragment.getActivity(), PHONE_PERMISSIONS)) {
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.startIdentifyApply();
                }
                break;
        }
    }

    private static final String[] PHONE_PERMISSIONS = new String[] {
            Manifest.permission.READ_PHONE_STATE };

    /**
     * Sent with every phone request and matched in onRequestPermissionsResult. It differs from the
     * codes 2 and 3 used by MainPermissions.
     */
    private static final int REQUEST_PHONE_PERMISSION = 4;

    private static final class PhonePermissionCallback implements PermissionRequest {

        /**
         * Weak, so a pending callback does not hold the fragment; proceed skips the request if the
         * fragment has been collected.
         */
        private final WeakReference<MyFragment> fragmentRef;

        private  PhonePermissionCallback(MyFragment fragment) {
            fragmentRef = new WeakReference<MyFragment>(fragment);
        }

        @Override
        public void proceed() {
            MyFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.requestPermissions(PHONE_PERMISSIONS, REQUEST_PHONE_PERMISSION);
            }
        }
    }
}
