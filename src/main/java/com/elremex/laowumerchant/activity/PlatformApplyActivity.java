/*
 * Lists application orders in four tabs, each a PlatformApplyFragment filtered by a status value
 * and by the isAgent value. A MagicIndicator tab bar and the ViewPager move together: tapping a
 * title moves the pager, and ViewPagerHelper.bind moves the indicator as the pager scrolls. The
 * isAgent intent extra picks the screen title and is passed to all four fragments.
 */
package com.elremex.laowumerchant.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.business.adapter.TalentsTitleAdapter;
import com.elremex.laowumerchant.databinding.ActivityPlatformApplyBusinessBinding;
import com.elremex.laowumerchant.fragment.BaseLasyFragment;
import com.elremex.laowumerchant.fragment.PlatformApplyFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class PlatformApplyActivity extends BaseActivity {

    private ActivityPlatformApplyBusinessBinding binding;
    /**
     * Tab titles, in the same order as the fragments list; getCount uses this list's size while
     * getItem indexes fragments, so both lists must keep the same length.
     */
    private List<String> mTitle= Arrays.asList("全部","面试","办签证","已完结");
    private List<BaseLasyFragment> fragments = new ArrayList<>();
    private int isAgent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_platform_apply_business);
        initView();
    }

    private void initView() {
        isAgent = getIntent().getIntExtra("isAgent", 0);
        // A value of 0, or a missing extra, shows 平台应聘单; any other value shows 代应聘订单.
        if (isAgent == 0) {
            binding.toolbar.title.setText("平台应聘单");
        } else {
            binding.toolbar.title.setText("代应聘订单");
        }

        // Status -1 goes with the first tab, 全部; 1, 2 and 3 follow the other three titles in
        // order.
        fragments.add(PlatformApplyFragment.newInstance(-1, isAgent));
        fragments.add(PlatformApplyFragment.newInstance(1, isAgent));
        fragments.add(PlatformApplyFragment.newInstance(2, isAgent));
        fragments.add(PlatformApplyFragment.newInstance(3, isAgent));

        TalentsTitleAdapter  mAdapter = new TalentsTitleAdapter(mTitle);
        mAdapter.setOnItemClickListener(position -> binding.viewPage.setCurrentItem(position));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(mAdapter);
        binding.magicTab.setNavigator(commonNavigator);
        binding.viewPage.setCurrentItem(0);
        ViewPagerHelper.bind(binding.magicTab,binding.viewPage);
        binding.viewPage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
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
