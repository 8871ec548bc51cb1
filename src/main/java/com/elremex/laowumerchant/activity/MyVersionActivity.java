/*
 * Shows the installed app's version name, read through Utils.getVersionName, under the title 版本信息.
 */
package com.elremex.laowumerchant.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.Utils.Utils;
import com.elremex.laowumerchant.databinding.ActivityMyVersionBinding;

public class MyVersionActivity extends BaseActivity {

    private ActivityMyVersionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_version);
        initView();
    }

    private void initView() {
        binding.toolbar.title.setText("版本信息");
        binding.tvVersion.setText(Utils.getVersionName(this));
    }
}
