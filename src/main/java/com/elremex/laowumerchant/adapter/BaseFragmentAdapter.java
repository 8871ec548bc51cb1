package com.elremex.laowumerchant.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter of the main screens: the subclass fills the pages in addFragment, which the
 * constructor calls; the page order is the order of adding.
 */
public abstract class BaseFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Initialised before the constructor body, so the list exists when addFragment fills it.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public BaseFragmentAdapter(FragmentManager fm) {
        super(fm);
        // Runs before the subclass's own field initialisers and constructor body, so addFragment
        // must not use the subclass's fields.
        addFragment(fragments);
    }

    public abstract void addFragment(List<Fragment> list);

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
