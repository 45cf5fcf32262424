/*
 * Runs the storage-permission flow for the launch fragment. requestStoragePermission checks
 * whether write access is held, then whether a rationale should be shown, and otherwise asks the
 * system. handlePermissionResult maps the system's answer to the fragment's granted, denied or
 * never-ask-again callbacks. Both sides share request code 1 and the same permission array, and
 * the rationale path hands the fragment a retry object that issues the same request.
 */
package com.wellavik.yiqilai.launch;

import android.Manifest;
import android.os.Build;

import java.lang.ref.WeakReference;

import unnamed.PermissionRequest;
import unnamed.PermissionUtils;

final class PermissionHelper {
        private static final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        static void requestStoragePermission(LaunchFragment fragment) {
                // When permission is already granted, the system dialog is skipped and the flow
                // goes straight to the granted callback.
                if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), storagePermissions)) {
                        fragment.onPermissionGranted();
                        return;
                }
                if (PermissionUtils.shouldShowRationale(fragment.getActivity(), storagePermissions)) {
                        fragment.showPermissionRationale(new RetryPermissionRequest(fragment));
                        return;
                }

                fragment.requestPermissions(
                        storagePermissions, 1);

        }

        static void handlePermissionResult(LaunchFragment fragment, int requestCode, int[] grantResults) {
                switch (requestCode) {
                        case 1:
                                // For apps targeting below M, the held permission is checked
                                // directly, and a missing one is treated as denied before the
                                // grant results are looked at.
                                if (PermissionUtils.getTargetSdkVersion(fragment.getActivity()) < Build.VERSION_CODES.M) {
                                        if (!PermissionUtils.hasSelfPermissions(fragment.getActivity(), storagePermissions)) {
                                                fragment.onPermissionDenied();
                                                return;
                                        }
                                }
                                if (PermissionUtils.verifyPermissions(grantResults)) {
                                        fragment.onPermissionGranted();
                                } else {
                                        // A refusal with no rationale due means the user chose not
                                        // to be asked again, while a refusal with a rationale
                                        // still due is a plain denial.
                                        if (!PermissionUtils.shouldShowRationale(fragment.getActivity(), storagePermissions)) {
                                                fragment.onPermissionNeverAskAgain();
                                        } else {
                                                fragment.onPermissionDenied();
                                        }
                                }

                                break;
                        default:
                                break;
                }
        }

        private static final class RetryPermissionRequest implements PermissionRequest {
                /**
                 * A weak reference lets the fragment be collected while the request waits, and
                 * proceed then does nothing.
                 */
                private final WeakReference<LaunchFragment> fragmentRef;

                private RetryPermissionRequest(LaunchFragment fragment) {
                        this.fragmentRef = new WeakReference<>(fragment);
                }

                @Override
                public void proceed() {
                        LaunchFragment fragment = fragmentRef.get();
                        if (fragment == null) {
                                return;
                        }
                        fragment.requestPermissions(
                                storagePermissions, 1);
                }
        }
}
