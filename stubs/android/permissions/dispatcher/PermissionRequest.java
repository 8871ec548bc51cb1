/*
 * Stand-in for PermissionsDispatcher's PermissionRequest (permissions.dispatcher, the old
 * support-library API), an outside library no reachable registry serves.
 */
package permissions.dispatcher;

/**
 * A pending permission request: proceed asks the system again, cancel gives it up.
 */
public interface PermissionRequest {
    void proceed();

    void cancel();
}
