/*
 * Password-change screen bound to a CompanyPassActivityVM created with this activity; countDown
 * locks the SMS code button while a timer runs.
 */
package com.elremex.laowumerchant.business.actitvty;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.activity.BaseActivity;
import com.elremex.laowumerchant.business.vm.CompanyPassActivityVM;
import com.elremex.laowumerchant.customView.MyCountDownTimer;
import com.elremex.laowumerchant.databinding.ActivityCompanyPassBinding;

public class CompanyPassActivity extends BaseActivity {
    private ActivityCompanyPassBinding binding;
    private CompanyPassActivityVM vm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_company_pass);
        initView();
    }
    private void initView() {
        binding.toolbar.title.setText("修改密码");
        vm = new CompanyPassActivityVM(this);
        binding.setViewModel(vm);
    }
    /**
     * Makes tvGetSms unclickable, then starts a MyCountDownTimer of 60000 ms that ticks every 1000
     * ms, giving 60 one-second steps, with that view and this activity.
     */
    public  void countDown(){
        binding.tvGetSms.setClickable(false);
        MyCountDownTimer countDownTimer = new MyCountDownTimer(60000L, 1000L, binding.tvGetSms,this);
        countDownTimer.start();
    }
}
