/*
 * Single callback that request classes call to signal that a refresh has ended.
 */
package com.elremex.laowumerchant.interfaces;

public interface RefreshEndListener {
    void refreshEnd();
}
