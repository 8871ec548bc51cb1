/*
 * Shows a static screen from the activity_abort_us layout, setting only the toolbar title after
 * the content view is bound; nothing else is loaded or handled here.
 */
package com.elremex.laowumerchant.business.actitvty;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.activity.BaseActivity;
import com.elremex.laowumerchant.databinding.ActivityAbortUsBinding;

public class AbortUsActivity extends BaseActivity {
    private ActivityAbortUsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_abort_us);
        initView();
    }
    private void initView() {
        binding.toolbar.title.setText("关于我们");
    }
}
