/*
 * Shows the collection screen titled 发起收款, binds a MakeCollectionActivityVM to the layout and
 * passes it the jobId from the launching intent.
 */
package com.elremex.laowumerchant.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.databinding.ActivityMakeCollectionBinding;
import com.elremex.laowumerchant.vm.MakeCollectionActivityVM;

public class MakeCollectionActivity extends BaseActivity {

    private ActivityMakeCollectionBinding binding;
    private MakeCollectionActivityVM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_make_collection);
        initView();
    }

    private void initView() {
        binding.toolbar.title.setText("发起收款");
        vm = new MakeCollectionActivityVM(this);
        binding.setViewModel(vm);
        Intent intent = getIntent();
        // A missing extra yields -1, which reaches vm.jobId unchanged.
        int jobId = intent.getIntExtra("jobId", -1);
        vm.jobId.set(jobId);
    }


}
