/*
 * Adds a grant callback to PermissionRequest's proceed step.
 */
package unnamed;

/**
 * A pending permission request that also runs its work once the permission is granted.
 */
public interface PermissionCallback extends PermissionRequest {
    void onPermissionGranted();
}
