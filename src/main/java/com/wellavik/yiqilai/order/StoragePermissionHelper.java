/*
 * Gates two OrderAppraiseFragment actions on storage read and write permissions: opening the image
 * picker and uploading a comment image. If the permissions are held, the action runs at once.
 * Otherwise a request goes out with code 5 or 6, and the fragment must pass the result to
 * onRequestPermissionsResult, which resumes the action. For uploads, the file waits in a static
 * pending callback, so only the latest pending upload is kept.
 */
package com.wellavik.yiqilai.order;

import android.Manifest;

import java.io.File;
import java.lang.ref.WeakReference;

import unnamed.PermissionCallback;
import unnamed.PermissionUtils;

final class StoragePermissionHelper {

    private static final int REQUEST_EXTERNAL_STORAGE_PERMISSION = 5;

    private static final int REQUEST_EXTERNAL_SAVE_PERMISSION = 6;

    private static PermissionCallback pendingCallback;

    private static final String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private static final String[] filePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    static void checkStoragePermission(OrderAppraiseFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), storagePermissions)) {
            //权限已被授予
            fragment.openImagePicker();
        } else {
            //发送权限请求
            fragment.requestPermissions(storagePermissions, REQUEST_EXTERNAL_STORAGE_PERMISSION);
        }
    }

    static void saveWithPermission(OrderAppraiseFragment fragment,File file) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), filePermissions)) {
            //权限已被授予
            fragment.uploadCommentImage(file);
        } else {
            // Overwrites any earlier pending upload, so only one upload can wait for a result.
            pendingCallback =
                    new StoragePermissionCallback(fragment,file);
            //发送权限请求
            fragment.requestPermissions(filePermissions, REQUEST_EXTERNAL_SAVE_PERMISSION);
        }
    }

    static void onRequestPermissionsResult(OrderAppraiseFragment fragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE_PERMISSION:

                // Apps targeting SDK 23 or later go straight to grantResults. Older targets go on
                // only if the permissions are actually held, and grantResults still decides.
                if (PermissionUtils.getTargetSdkVersion(fragment.getActivity()) >= 23 ||
                        PermissionUtils.hasSelfPermissions(fragment.getActivity(), storagePermissions)) {

                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        fragment.openImagePicker();
                    }
                }
                break;
            case REQUEST_EXTERNAL_SAVE_PERMISSION:
                if (PermissionUtils.getTargetSdkVersion(fragment.getActivity()) >= 23 ||
                        PermissionUtils.hasSelfPermissions(fragment.getActivity(), filePermissions)) {

                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        if (pendingCallback != null) {
                            pendingCallback.onPermissionGranted();
                        }
                    }
                    // Cleared whether or not the permissions were granted, once this branch runs.
                    pendingCallback = null;
                }
                break;
        }
    }

    private static final class StoragePermissionCallback
            implements PermissionCallback {

        /**
         * A weak reference, so the static pending callback does not by itself keep the fragment
         * from being garbage collected. If the fragment has been collected, the callbacks do
         * nothing.
         */
        private final WeakReference<OrderAppraiseFragment>
                fragmentRef;

        private final File file;

        private StoragePermissionCallback(OrderAppraiseFragment fragment,File file) {
            fragmentRef = new WeakReference<>(fragment);
            this.file = file;
        }

        @Override
        public void proceed() {
            OrderAppraiseFragment host = fragmentRef.get();
            if (host != null) {
                host.requestPermissions(
                        filePermissions, REQUEST_EXTERNAL_SAVE_PERMISSION);
            }
        }

        @Override
        public void onPermissionGranted() {
            OrderAppraiseFragment host = fragmentRef.get();
            if (host != null) {
                host.uploadCommentImage(file);
            }
        }
    }
}
