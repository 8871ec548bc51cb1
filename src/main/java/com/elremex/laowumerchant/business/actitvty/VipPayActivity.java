/*
 * Payment confirmation screen that shows the amount for the VIP plan type read from the "vipType"
 * intent extra.
 */
package com.elremex.laowumerchant.business.actitvty;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.activity.BaseActivity;
import com.elremex.laowumerchant.databinding.ActivityVipPayBinding;

public class VipPayActivity extends BaseActivity {

    private ActivityVipPayBinding binding;
    private int vipType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vip_pay);
        initView();
    }

    private void initView() {
        binding.toolbar.title.setText("确认支付");
        // A missing extra counts as type 1. Since the switch has no default branch, any value
        // other than 1 or 2 leaves tvMoney with its layout text; for example, 3 shows no amount
        // from here.
        vipType = getIntent().getIntExtra("vipType", 1);
        switch (vipType) {
            case 1:
                binding.tvMoney.setText("1800元");
                break;
            case 2:
                binding.tvMoney.setText("2800元");
                break;
        }
    }
}
