/*
 * Hosts a two-page pager for login and registration under a tab strip whose titles come from
 * mTitle. initTable builds the tab navigator and binds it to the pager; initPage then attaches the
 * fragment adapter. Tab count and page count both follow mTitle's size.
 */
package com.elremex.laowumerchant.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.customView.MyIPagerTitleView;
import com.elremex.laowumerchant.databinding.ActivityLoginOrRegisterBinding;
import com.elremex.laowumerchant.fragment.LoginFragment;
import com.elremex.laowumerchant.fragment.RegisterChooseFragment;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class LoginOrRegisterActivity extends BaseActivity {

    /**
     * Title order must match getItem: index 0 is login, index 1 is registration.
     */
    private List<String> mTitle = Arrays.asList("登录", "注册");
    private ActivityLoginOrRegisterBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_or_register);

        initTable();
        initPage();
    }

    private void initTable() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MyIPagerTitleView pagerTitleView = new MyIPagerTitleView(context);
                pagerTitleView.setText(mTitle.get(index));
                // Unselected tabs use the hint colour at size 18; the selected tab uses dark text
                // at size 24.
                pagerTitleView.setNormalColor(context.getResources().getColor(R.color.text_hint));
                pagerTitleView.setSelectedColor(context.getResources().getColor(R.color.color_black_333333));
                pagerTitleView.setmNormalSize(18);
                pagerTitleView.setmSelectedSize(24);
                // Tapping a tab selects the page with the same index.
                pagerTitleView.setOnClickListener(v -> binding.viewPage.setCurrentItem(index));
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn; the selected tab is shown only by its colour and size.
                return null;
            }
        });
        binding.tabLayout.setNavigator(commonNavigator);
        binding.viewPage.setCurrentItem(0);
        // Forwards pager scrolling and page changes to the tab strip so the highlighted title
        // follows the page.
        ViewPagerHelper.bind(binding.tabLayout, binding.viewPage);
    }

    private void initPage() {
        binding.viewPage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 yields the registration fragment.
                if (position == 0)
                    return new LoginFragment();
                else
                    return new RegisterChooseFragment();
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
