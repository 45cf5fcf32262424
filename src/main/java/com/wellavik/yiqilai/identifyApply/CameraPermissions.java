package com.wellavik.yiqilai.identifyApply;

import android.Manifest;
import android.os.Build;

import java.lang.ref.WeakReference;

import unnamed.PermissionRequest;
import unnamed.PermissionUtils;

/**
 * Gates the image picker on the CAMERA permission, using request code 0 for every request.
 */
final class CameraPermissions {

  private static final String[] CAMERA_PERMISSIONS = {
      Manifest.permission.CAMERA
  };

  /**
   * Opens the image picker once the camera permission is available.
   * @param target the fragment that opens the picker
   */

  static void openImagePickerWithCheck(PostIDCardPhotoFragment target) {
    // If the permission is already granted, the picker opens with no prompt.
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), CAMERA_PERMISSIONS)) {
      // Sufficient permissions

      target.openImagePicker();
    } else {
      // Permission request is required

      if (PermissionUtils.shouldShowRationale(target.getActivity(), CAMERA_PERMISSIONS)) {

        // Provide an additional rationale to the user.

        target.onShowRationale(new PermissionRetry(target));
      } else {

        // Request permission

        target.requestPermissions(CAMERA_PERMISSIONS, 0);
      }
    }
  }

  /**
   * Handle the result of permission request
   * @param target the fragment that opens the picker
   * @param requestCode request code received in {@code onRequestPermissionsResult(int, String[],
   * int[])}
   * @param grantResults result received in {@code onRequestPermissionsResult(int, String[],
   * int[])}
   */

  static void handlePermissionResult(PostIDCardPhotoFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case 0:
        // Below API 23 the permission is also checked directly. If it is missing there, or
        // grantResults holds any denial, the picker does not open.
        if ((PermissionUtils.getTargetSdkVersion(target.getActivity()) < Build.VERSION_CODES.M
            && !PermissionUtils.hasSelfPermissions(target.getActivity(), CAMERA_PERMISSIONS))
            || !PermissionUtils.verifyPermissions(grantResults)) {
          break;
        }
        target.openImagePicker();
        break;

      default:
        break;
    }
  }

  private static final class PermissionRetry implements PermissionRequest {
    /**
     * Weak so a pending retry does not keep a destroyed fragment alive. Once the fragment is gone,
     * proceed does nothing.
     */
    private final WeakReference<PostIDCardPhotoFragment> targetRef;

    private PermissionRetry(PostIDCardPhotoFragment target) {
      this.targetRef = new WeakReference<PostIDCardPhotoFragment>(target);
    }

    @Override
    public void proceed() {
      PostIDCardPhotoFragment target = targetRef.get();
      if (target == null) return;

      target.requestPermissions(CAMERA_PERMISSIONS, 0);
    }
  }
}
