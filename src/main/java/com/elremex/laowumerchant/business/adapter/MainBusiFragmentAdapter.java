/*
 * Fills the list passed to addFragment with four new page fragments for the merchant home screen;
 * the order they are added in sets each page's index.
 */
package com.elremex.laowumerchant.business.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elremex.laowumerchant.adapter.BaseFragmentAdapter;
import com.elremex.laowumerchant.business.fragment.MineBusiFragment;
import com.elremex.laowumerchant.business.fragment.PositionBusinessFragment;
import com.elremex.laowumerchant.business.fragment.WorkerFragment;
import com.elremex.laowumerchant.fragment.TalentsFragment;

import java.util.List;

/**
 * 主页的Fragment的Adapter
 *
 */

public class MainBusiFragmentAdapter extends BaseFragmentAdapter {

    public MainBusiFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public void addFragment(List<Fragment> mBaseFragments) {
        // Clearing first means a repeated call rebuilds the list with exactly four fresh fragments
        // instead of appending duplicates; the order below puts MineBusiFragment at index 0 and
        // WorkerFragment at index 3.
        mBaseFragments.clear();
        mBaseFragments.add(new MineBusiFragment());
        mBaseFragments.add(new TalentsFragment());
        mBaseFragments.add(new PositionBusinessFragment());
        mBaseFragments.add(new WorkerFragment());
    }

}
