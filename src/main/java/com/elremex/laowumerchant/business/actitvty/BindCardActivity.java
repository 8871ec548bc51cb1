/*
 * Shows the card-binding screen, putting a save label on the toolbar's right text and binding a
 * BindCardActivityVM created with this activity. Tapping that text calls the view model's change
 * method, so the view model must already exist, which initView ensures during onCreate.
 */
package com.elremex.laowumerchant.business.actitvty;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.activity.BaseActivity;
import com.elremex.laowumerchant.business.vm.BindCardActivityVM;
import com.elremex.laowumerchant.databinding.ActivityBindCardBinding;

public class BindCardActivity extends BaseActivity {
    private ActivityBindCardBinding binding;
    private BindCardActivityVM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_card);
        initView();
    }

    private void initView() {
        binding.toolbar.title.setText("卡号绑定");
        binding.toolbar.toolbarRightText.setText("保存");
        vm = new BindCardActivityVM(this);
        binding.setViewModel(vm);
    }
    public void toolbarRightText(View view) {
        vm.change();
    }
}
