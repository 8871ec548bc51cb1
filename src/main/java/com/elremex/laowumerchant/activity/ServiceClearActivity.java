/*
 * Shows three tabs of service records in a ViewPager under a MagicIndicator tab strip, one
 * ServiceListFragment for each title in mTitle. Tapping a title moves the pager, and
 * ViewPagerHelper.bind makes the strip follow pager scrolling, so the two stay in sync both ways.
 */
package com.elremex.laowumerchant.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.business.adapter.TalentsTitleAdapter;
import com.elremex.laowumerchant.databinding.ActivityServiceClearBinding;
import com.elremex.laowumerchant.fragment.BaseLasyFragment;
import com.elremex.laowumerchant.fragment.ServiceListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class ServiceClearActivity extends BaseActivity {

    private ActivityServiceClearBinding binding;
    private List<BaseLasyFragment> fragments = new ArrayList<>();
    private List<String> mTitle = Arrays.asList("全部", "待结算", "已结算");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_service_clear);
        initView();
    }

    private void initView() {

        // Builds one fragment per title, so getItem(position) and getCount line up; adding a title
        // adds a page.
        for (int i = 0; i < mTitle.size(); i++) {
            fragments.add(new ServiceListFragment());
        }

        TalentsTitleAdapter titleAdapter = new TalentsTitleAdapter(mTitle);
        // Tab index and page index are the same number, so a tap maps straight to setCurrentItem.
        titleAdapter.setOnItemClickListener(position -> {
            binding.viewPage.setCurrentItem(position);
        });

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(titleAdapter);
        binding.magicTab.setNavigator(commonNavigator);
        binding.viewPage.setCurrentItem(0);
        ViewPagerHelper.bind(binding.magicTab,binding.viewPage);

        // getItem hands back the prebuilt instances from fragments rather than creating new ones,
        // and the page titles come from the same mTitle list the tab strip uses.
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
