/*
 * Stand-in for PermissionsDispatcher's @RuntimePermissions (permissions.dispatcher, the old
 * support-library API), an outside library no reachable registry serves. It only marks a class
 * whose permission gate is the checked-in *PermissionsDispatcher class; no annotation processor runs.
 */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an activity or fragment that has methods needing runtime permissions.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface RuntimePermissions {
}
