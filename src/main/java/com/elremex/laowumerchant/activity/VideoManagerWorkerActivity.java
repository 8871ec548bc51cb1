/*
 * Builds a two-tab screen: one VideoManagerWorkerListFragment per tab, created up front with an
 * argument of -1 or 1, a CommonNavigator tab strip driven by TalentsTitleAdapter, and a
 * FragmentPagerAdapter that hands out those fragments by index. Tapping a tab moves the pager
 * through the adapter's click listener, while ViewPagerHelper.bind passes the pager's scroll and
 * page changes back to the tab strip.
 */
package com.elremex.laowumerchant.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.business.adapter.TalentsTitleAdapter;
import com.elremex.laowumerchant.databinding.ActivityVideoManagerWorkerBinding;
import com.elremex.laowumerchant.fragment.BaseLasyFragment;
import com.elremex.laowumerchant.fragment.VideoManagerWorkerListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * The worker/agent's videos in two tabs (own videos, isAgent -1; agent-job videos, isAgent 1);
 * the add icon opens SendVideoActivity to publish a new one. mTitle and fragments stay in the
 * same order.
 */
public class VideoManagerWorkerActivity extends BaseActivity {

    private ActivityVideoManagerWorkerBinding binding;
    /**
     * Arrays.asList gives a fixed-size list, so no tab can be added to it at run time; the pager's
     * page count is taken from this list.
     */
    private List<String> mTitle = Arrays.asList("我的视频", "代理岗视频");
    private List<BaseLasyFragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_manager_worker);
        initView();
    }

    private void initView() {
        // FragmentPagerAdapter calls getItem only when the fragment manager has no fragment for
        // that position, so after the activity is recreated from saved state the restored
        // fragments are shown and these new instances go unused.
        fragments.add(VideoManagerWorkerListFragment.newInstance(-1));
        fragments.add(VideoManagerWorkerListFragment.newInstance(1));

        TalentsTitleAdapter adapter = new TalentsTitleAdapter(mTitle, true, R.color.text_hint, R.color.color_black_333333,
                14, 20);
        adapter.setOnItemClickListener(position -> binding.viewPage.setCurrentItem(position));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        adapter.setUnderline(true);
        commonNavigator.setAdapter(adapter);
        binding.tabLayout.setNavigator(commonNavigator);
        binding.viewPage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // The count comes from mTitle, not from fragments; both hold two entries, and
                // getItem would fail if mTitle ever grew longer than fragments.
                return mTitle.size();
            }

            @Override
            @Nullable
            public CharSequence getPageTitle(int position) {
                return mTitle.get(position);
            }
        });
        ViewPagerHelper.bind(binding.tabLayout, binding.viewPage);
        // Started without a request code, so this screen gets no result back when
        // SendVideoActivity closes.
        binding.imAdd.setOnClickListener(v -> startActivity(new Intent(this, SendVideoActivity.class)));
    }
}
