/*
 * Stand-in for MagicIndicator's ViewPagerHelper (net.lucode.hackware.magicindicator), an outside
 * library no reachable registry serves. Only what the app calls.
 */
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

public class ViewPagerHelper {

    /**
     * Makes the indicator follow the pager: every page the pager selects is selected in the
     * indicator too.
     */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        // Forwards selections only; the library forwards scrolling too.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }
        });
    }
}
