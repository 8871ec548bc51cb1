/*
 * Reads the activity's default display metrics once, in the constructor, so getWindowWidth keeps
 * returning the width from that moment, even after the window later changes size.
 */
package com.elremex.laowumerchant.Utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Size of an activity's window in pixels.
 */
public class WindowInfo {
    private final DisplayMetrics metrics = new DisplayMetrics();

    public WindowInfo(Activity activity) {
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    public int getWindowWidth() {
        return metrics.widthPixels;
    }
}
