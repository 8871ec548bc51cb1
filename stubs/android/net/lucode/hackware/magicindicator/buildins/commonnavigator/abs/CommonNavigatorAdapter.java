/*
 * Stand-in for MagicIndicator's CommonNavigatorAdapter
 * (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs), an outside library no
 * reachable registry serves. Only what the app calls.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Supplies CommonNavigator with its titles and, optionally, the indicator drawn under the selected
 * one.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    /**
     * The title of page index; the returned object must be a View.
     */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /**
     * The indicator (a View), or null for none.
     */
    public abstract IPagerIndicator getIndicator(Context context);
}
