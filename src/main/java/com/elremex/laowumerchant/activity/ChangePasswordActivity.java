package com.elremex.laowumerchant.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.databinding.ActivityChangePasswordBinding;
import com.elremex.laowumerchant.vm.ChangePasswordActivityVM;

/**
 * Worker/agent password change (business accounts use CompanyPassActivity): old, new and repeated
 * password go to ChangePasswordActivityVM.makeSure.
 */
public class ChangePasswordActivity extends BaseActivity {

    private ActivityChangePasswordBinding binding;
    private ChangePasswordActivityVM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app's mapper builds ActivityChangePasswordBinding for this layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        initView();
    }

    private void initView() {
        binding.toolbar.title.setText("修改密码");
        vm = new ChangePasswordActivityVM(this);
        // Until this call the layout's bindings have no view model to read from or call into.
        binding.setViewModel(vm);
    }
}
