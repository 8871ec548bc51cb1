/*
 * Stand-in for PermissionsDispatcher's @NeedsPermission (permissions.dispatcher, the old
 * support-library API), an outside library no reachable registry serves. It only documents the
 * permissions the checked-in *PermissionsDispatcher class asks for; no annotation processor runs.
 */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the method that runs once all the given permissions are granted.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface NeedsPermission {
    /**
     * Lacks the library's maxSdkVersion element.
     */
    String[] value();
}
