/*
 * Stand-in for PermissionsDispatcher's @OnNeverAskAgain (permissions.dispatcher, the old
 * support-library API), an outside library no reachable registry serves. It only documents the
 * method the checked-in *PermissionsDispatcher class calls; no annotation processor runs.
 */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the method that runs when the given permissions were denied with "never ask again".
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface OnNeverAskAgain {
    String[] value();
}
