/*
 * Shows platform job applications in four tabs (all, interview, visa processing, finished) over a
 * ViewPager. Each tab is a PlatformApplyBusinessListFragment created with a status code and the
 * isAgent value from the launching intent. A CommonNavigator indicator is bound to the pager, so
 * tab taps and swipes stay in step.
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
import com.elremex.laowumerchant.business.fragment.PlatformApplyBusinessListFragment;
import com.elremex.laowumerchant.databinding.ActivityPlatformApplyBusinessBinding;
import com.elremex.laowumerchant.fragment.BaseLasyFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class PlatformApplyBusinessActivity extends BaseActivity {

    /**
     * The titles decide the page count; fragments are added in the same order, so page i shows
     * title i.
     */
    private List<String> mTitle = Arrays.asList("全部", "面试", "办签证", "已完结");
    private List<BaseLasyFragment> fragments = new ArrayList<>();
    private ActivityPlatformApplyBusinessBinding binding;
    /**
     * Read from the intent extra isAgent, 0 when absent, and passed unchanged to each list
     * fragment.
     */
    private int isAgent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_platform_apply_business);
        initView();
    }

    private void initView() {
        binding.toolbar.title.setText("平台应聘");
        isAgent = getIntent().getIntExtra("isAgent", 0);
        // Status -1 goes to the first tab (all), and 1 to 3 go to the other tabs in title order.
        fragments.add(PlatformApplyBusinessListFragment.newInstance(-1, isAgent));
        fragments.add(PlatformApplyBusinessListFragment.newInstance(1, isAgent));
        fragments.add(PlatformApplyBusinessListFragment.newInstance(2, isAgent));
        fragments.add(PlatformApplyBusinessListFragment.newInstance(3, isAgent));
        TalentsTitleAdapter adapter = new TalentsTitleAdapter(mTitle, true, R.color.color_black_333333, R.color.color_black_333333, 15, 16);
        // Tapping a tab title moves the pager to the same index.
        adapter.setOnItemClickListener(position -> binding.viewPage.setCurrentItem(position));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(adapter);
        binding.magicTab.setNavigator(commonNavigator);
        binding.viewPage.setCurrentItem(0);
        ViewPagerHelper.bind(binding.magicTab, binding.viewPage);
        // getItem returns the prebuilt fragments rather than new ones, and getCount uses the title
        // list, so the two lists have to stay the same size.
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
