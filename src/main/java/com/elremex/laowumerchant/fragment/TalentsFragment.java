/*
 * Hosts the talents section as a tab strip linked to a ViewPager of child fragments. The pager and
 * the tab adapter both take their page count from `mTitle`. Two list fragments are kept in
 * `fragments`, and getItem returns them by position. With one title, only position 0, the talents
 * list, is ever requested. Tapping a tab moves the pager, and ViewPagerHelper keeps the tab
 * indicator in step with the pager.
 */
package com.elremex.laowumerchant.fragment;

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
import com.elremex.laowumerchant.databinding.FragmentBusinessTalentsBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 企业中心人才fragment
 */

public class TalentsFragment extends BaseLasyFragment {

    private FragmentBusinessTalentsBinding binding;

    /**
     * One title here means one tab and one pager page, because getCount returns this list's size.
     */
    private List<String> mTitle = Arrays.asList("人才");

    /**
     * Pages held by position; getItem indexes this list, so its order must match `mTitle`.
     */
    private List<BaseLasyFragment> fragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_business_talents, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {

        fragments.add(new TalentsListFragment());
        fragments.add(new TalentsListCollectFragment());

        TalentsTitleAdapter adapter = new TalentsTitleAdapter(mTitle, false, R.color.name_color, R.color.tv_title, 18, 20);
        // A tab tap selects the pager page at the same index.
        adapter.setOnItemClickListener(position -> {
            binding.viewPage.setCurrentItem(position);
        });
        CommonNavigator navigator = new CommonNavigator(getActivity());
        navigator.setAdapter(adapter);
        // CommonNavigator renders the tabs that TalentsTitleAdapter supplies into the `magicTab`
        // view.
        binding.magicTab.setNavigator(navigator);
        binding.viewPage.setCurrentItem(0);
        // Links the indicator to the pager so that page swipes move the tab selection.
        ViewPagerHelper.bind(binding.magicTab, binding.viewPage);

        // Uses the child fragment manager, so the pages are nested inside this fragment.
        binding.viewPage.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instance stored in `fragments` rather than creating a new one.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // Counts from titles, not from `fragments`. With one title and two fragments,
                // index 1 is never requested.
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
