package com.elremex.laowumerchant.dialog;

import android.app.Activity;
import android.view.View;

/**
 * Filter for the talents list: the same work-type filter as the positions list.
 */
public class PopTalentsFilter extends PopPositionFilter {

    public PopTalentsFilter(Activity activity, View anchor, int layoutId) {
        // Adds nothing; same layout, grid and work-type request as PopPositionFilter.
        super(activity, anchor, layoutId);
    }
}
