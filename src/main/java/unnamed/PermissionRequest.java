/*
 * One method, through which implementations issue the deferred system request.
 */
package unnamed;

/**
 * A permission request held back to show a rationale first; proceed() asks the system.
 */
public interface PermissionRequest {
    void proceed();
}
