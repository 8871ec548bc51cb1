/*
 * Supplies the four top-level page fragments to BaseFragmentAdapter through the addFragment hook.
 */
package com.elremex.laowumerchant.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elremex.laowumerchant.fragment.ChartFragment;
import com.elremex.laowumerchant.fragment.MineFragment;
import com.elremex.laowumerchant.fragment.PositionFragment;
import com.elremex.laowumerchant.fragment.TalentsFragment;

import java.util.List;

public class MainFragmentAdapter extends BaseFragmentAdapter {
    public MainFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void addFragment(List<Fragment> list) {
        // The list is cleared first, so repeated calls replace its contents instead of appending.
        // The order of the adds sets each fragment's index.
        list.clear();
        list.add(new MineFragment());
        list.add(new TalentsFragment());
        list.add(new PositionFragment());
        list.add(new ChartFragment());
    }
}
