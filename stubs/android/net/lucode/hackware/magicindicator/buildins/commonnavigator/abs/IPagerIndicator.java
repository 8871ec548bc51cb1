/*
 * Stand-in for MagicIndicator's IPagerIndicator
 * (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs), an outside library no
 * reachable registry serves. Implemented by a View that CommonNavigator lays over its titles.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
    /**
     * The selected title now spans left..right (pixels, in the indicator's own coordinates).
     */
    void onSelectedTitle(int index, int left, int right);
}
