/*
 * Hosts the service charge tabs: three titles in mTitle, each paired with its own
 * ServiceChargeListFragment page in a ViewPager, with a MagicIndicator tab bar kept in step with
 * the pager. Both the page list and the pager count are sized from mTitle, so adding a title adds
 * a page. The pages are created without arguments, so all three start out identical.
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
import com.elremex.laowumerchant.databinding.FragmentServiceChargeBinding;
import com.elremex.laowumerchant.fragment.BaseLasyFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class ServiceChargeFragment extends BaseLasyFragment {
    private FragmentServiceChargeBinding binding;
    private List<String> mTitle = Arrays.asList("全部", "待结算", "已结算");
    /**
     * Holds one page for each title, in title order, and getItem indexes it by pager position.
     */
    private List<BaseLasyFragment> fragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_service_charge, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        for (int i = 0; i < mTitle.size(); i++) {
            fragments.add(new ServiceChargeListFragment());
        }
        TalentsTitleAdapter adapter = new TalentsTitleAdapter(mTitle);
        // Tab taps move the pager, and the helper below moves the tab indicator when the user
        // swipes.
        adapter.setOnItemClickListener(position -> binding.viewPage.setCurrentItem(position));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(adapter);
        binding.magicTab.setNavigator(commonNavigator);
        // Position 0 is also the pager's default, so the first tab opens even though this call
        // comes before the adapter is set.
        binding.viewPage.setCurrentItem(0);
        ViewPagerHelper.bind(binding.magicTab, binding.viewPage);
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
}
