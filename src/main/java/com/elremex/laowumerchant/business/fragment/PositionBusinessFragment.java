/*
 * Hosts the position tabs: a ViewPager of PositionBusinessListFragment pages, a MagicIndicator tab
 * bar built from mTitle, and a filter popup anchored to rlFilter. mTitle drives everything. One
 * page fragment is created for each title, and the pager adapter reads its count and titles from
 * the same list, so tabs and pages stay aligned. With a single title there is one tab and one
 * page.
 */
package com.elremex.laowumerchant.business.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.business.adapter.TalentsTitleAdapter;
import com.elremex.laowumerchant.databinding.FragmentPositionBusinessBinding;
import com.elremex.laowumerchant.dialog.PopPositionFilter;
import com.elremex.laowumerchant.fragment.BaseLasyFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class PositionBusinessFragment extends BaseLasyFragment {
    private FragmentPositionBusinessBinding binding;
    /**
     * Fixed-size list from Arrays.asList; adding a title here also adds a page, because initView
     * creates one page for each title.
     */
    private List<String>                    mTitle    = Arrays.asList("我的岗位");
    private List<PositionBusinessListFragment> fragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_position_business, container, false);
        binding.setFragment(this);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        for (int i = 0; i < mTitle.size(); i++) {
            fragments.add(new PositionBusinessListFragment());
        }
        TalentsTitleAdapter adapter = new TalentsTitleAdapter(mTitle);
        // Tapping a tab switches the pager, and ViewPagerHelper below handles the other direction
        // by moving the indicator as pages are swiped.
        adapter.setOnItemClickListener(position -> binding.viewPage.setCurrentItem(position));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(adapter);
        binding.magicTab.setNavigator(commonNavigator);
        binding.viewPage.setCurrentItem(0);
        ViewPagerHelper.bind(binding.magicTab, binding.viewPage);
        // Using the child fragment manager ties the page fragments to this fragment's lifecycle
        // instead of the activity's.
        binding.viewPage.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return mTitle.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle.get(position);
            }
        });
    }

    public void filter(View view) {
        // A new popup is built on each tap, anchored to the filter bar view.
        new PopPositionFilter(getActivity(), binding.rlFilter, R.layout.pop_position_filter).showPop();
    }
}
