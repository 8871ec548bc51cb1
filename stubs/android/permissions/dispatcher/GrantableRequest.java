/*
 * Stand-in for PermissionsDispatcher's GrantableRequest (permissions.dispatcher, the old
 * support-library API), an outside library no reachable registry serves.
 */
package permissions.dispatcher;

/**
 * A permission request that carries the call's arguments, so grant can run the call once the
 * permissions arrive.
 */
public interface GrantableRequest extends PermissionRequest {
    void grant();
}
