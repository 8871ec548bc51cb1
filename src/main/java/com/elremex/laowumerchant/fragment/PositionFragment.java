/*
 * Shows two tabs, one listing the user's own positions and one listing positions offered for
 * agency, each held as a child fragment in a ViewPager. A CommonNavigator tab bar draws the
 * titles, and tapping a title moves the pager. ViewPagerHelper carries pager moves back to the tab
 * bar, so the two stay in step both ways. The add-position row is hidden for platform type 5. The
 * layout's buttons call postRelease and filter on this fragment.
 */
package com.elremex.laowumerchant.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.activity.PostReleaseActivity;
import com.elremex.laowumerchant.business.adapter.TalentsTitleAdapter;
import com.elremex.laowumerchant.databinding.FragmentPositionWorkerBinding;
import com.elremex.laowumerchant.dialog.PopPositionFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class PositionFragment extends BaseLasyFragment {

    private FragmentPositionWorkerBinding binding;

    private List<BaseLasyFragment> fragments = new ArrayList<>();
    /**
     * The pager's getCount uses this list's size while getItem indexes fragments, so the two lists
     * must keep the same length and order.
     */
    private List<String> mTitle = Arrays.asList("我的岗位", "可代理岗位");

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_position_worker, container, false);
        // Lets the layout call postRelease and filter on this fragment.
        binding.setFragment(this);
        initView();
        return binding.getRoot();
    }

    public PositionFragment() {

    }

    private void initView() {
        // Platform type 5 hides the add-position row; every other type shows it.
        if (MyApplication.getPlatType() == 5) {
            binding.rlAddPosition.setVisibility(View.GONE);
        } else {
            binding.rlAddPosition.setVisibility(View.VISIBLE);
        }
        // Index 0 is the own-positions list and index 1 the agency list, matching the order of the
        // titles in mTitle.
        fragments.add(new PositionListFragment());
        fragments.add(new PositionListAgencyFragment());
        TalentsTitleAdapter positionTitleAdapter = new TalentsTitleAdapter(mTitle, true,
                R.color.color_black_333333, R.color.colorPrimary,18,24);
        positionTitleAdapter.setOnItemClickListener(position -> binding.viewPage.
                setCurrentItem(position));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(positionTitleAdapter);
        binding.tabLayout.setNavigator(commonNavigator);
        binding.viewPage.setCurrentItem(0);
        ViewPagerHelper.bind(binding.tabLayout, binding.viewPage);
        // Uses the child fragment manager because the pages live inside this fragment rather than
        // directly in the activity.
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

    public void postRelease(View view) {
        startActivity(new Intent(getActivity(), PostReleaseActivity.class));
    }

    public void filter(View view) {
        // Builds a new popup on each tap, anchored to the rlFilter view and using the
        // pop_position_filter layout.
        new PopPositionFilter(getActivity(), binding.rlFilter, R.layout.pop_position_filter).showPop();
    }
}
