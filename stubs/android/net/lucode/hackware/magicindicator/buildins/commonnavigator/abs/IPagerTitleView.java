/*
 * Stand-in for MagicIndicator's IPagerTitleView
 * (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs), an outside library no
 * reachable registry serves. Implemented by a View that CommonNavigator shows as one tab title.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    /**
     * This title's page became the selected one.
     */
    void onSelected(int index, int totalCount);

    /**
     * Another page is selected.
     */
    void onDeselected(int index, int totalCount);
}
