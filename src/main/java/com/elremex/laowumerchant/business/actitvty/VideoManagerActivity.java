/*
 * Shows a two-tab screen of video lists: a MagicIndicator CommonNavigator draws the tabs from
 * mTitle, and a ViewPager shows one VideoManagerListFragment per tab, each built with a different
 * argument. A tap on a tab moves the pager. ViewPagerHelper feeds pager scrolling back to the
 * indicator, so tabs and pages stay in step whichever one the user drives.
 */
package com.elremex.laowumerchant.business.actitvty;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.activity.BaseActivity;
import com.elremex.laowumerchant.business.adapter.TalentsTitleAdapter;
import com.elremex.laowumerchant.business.fragment.VideoManagerListFragment;
import com.elremex.laowumerchant.databinding.ActivityVideoManagerBinding;
import com.elremex.laowumerchant.fragment.BaseLasyFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class VideoManagerActivity extends BaseActivity {

    private ActivityVideoManagerBinding binding;
    /**
     * getCount returns this list's size and getItem indexes fragments with the same position, so
     * both lists must have equal length and matching order; a longer mTitle would make
     * fragments.get throw.
     */
    private List<String> mTitle = Arrays.asList("我的视频", "代理岗视频");
    private List<BaseLasyFragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_manager);
        initView();
    }

    private void initView() {
        // Add order fixes the pairing with mTitle: page 0, the first title, gets -1 and page 1,
        // the second title, gets 1.
        fragments.add(VideoManagerListFragment.newInstance(-1));
        fragments.add(VideoManagerListFragment.newInstance(1));

        TalentsTitleAdapter adapter = new TalentsTitleAdapter(mTitle, true, R.color.text_hint, R.color.color_black_333333,
                14, 20);
        adapter.setOnItemClickListener(position -> binding.viewPage.setCurrentItem(position));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        adapter.setUnderline(true);
        commonNavigator.setAdapter(adapter);
        binding.tabLayout.setNavigator(commonNavigator);
        binding.viewPage.setCurrentItem(0);
        // Swipes reach the indicator through this binding, while taps reach the pager through the
        // listener set above; both are needed for two-way sync.
        ViewPagerHelper.bind(binding.tabLayout, binding.viewPage);
        // FragmentPagerAdapter looks up an already-added fragment by position before calling
        // getItem, so after recreation the list entries may not be the instances shown.
        binding.viewPage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return mTitle.size();
            }

            @Override
            @Nullable
            public CharSequence getPageTitle(int position) {
                return mTitle.get(position);
            }
        });
    }
}
