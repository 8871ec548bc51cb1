/*
 * Shows the registration form bound to RegisterActivityViewModel, chooses the title from the
 * launching intent's type extra, and mirrors the certificate checkbox into the view model.
 */
package com.elremex.laowumerchant.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.databinding.ActivityRegistBinding;
import com.elremex.laowumerchant.vm.RegisterActivityViewModel;

public class RegisterActivity extends BaseActivity {


    private ActivityRegistBinding binding;
    private RegisterActivityViewModel vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_regist);

        initView();
    }

    private void initView() {
        vm = new RegisterActivityViewModel(this);

        Intent intent = getIntent();
        // A missing type extra defaults to 1, which selects the merchant title; any other value
        // selects the agent title.
        vm.type.set(intent.getIntExtra("type",1));
        binding.setViewModel(vm);
        if (vm.type.get() == 1) {
            binding.title.setText("商家账号");
        }else {
            binding.title.setText("经纪人账号");

        }
        binding.cbHave.setOnCheckedChangeListener((buttonView, isChecked) -> {
            vm.haveCertify.set(isChecked);
        });

    }

}
