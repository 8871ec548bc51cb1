/*
 * Collects a withdrawal request and leaves the work to WithdrawalAmountActivityVM. initView sets
 * the record id from the intent and mirrors the view model's summary into a label. It also feeds
 * every amount edit to vm.inputAmount and turns radio choices into withdrawType codes. The two
 * click handlers only forward to the view model.
 */
package com.elremex.laowumerchant.activity;

import android.databinding.Observable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.databinding.ToolBarBinding;
import com.elremex.laowumerchant.vm.WithdrawalAmountActivityVM;

/**
 * Applies for a withdrawal on an application record (extra "jobId"): fee type, amount and
 * withdrawal method go to WithdrawalAmountActivityVM, which closes this screen once the request
 * succeeds.
 */
public class WithdrawalAmountActivity extends BaseActivity {

    private WithdrawalAmountActivityVM vm;
    private TextView tvSummary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_amount);
        initView();
    }

    private void initView() {
        ToolBarBinding toolbar = ToolBarBinding.bind(findViewById(R.id.toolbar));
        toolbar.title.setText("申请提现");
        vm = new WithdrawalAmountActivityVM(this);
        // A missing extra gives -1.
        vm.jobId.set(getIntent().getIntExtra("jobId", -1));
        tvSummary = findViewById(R.id.tv_summary);
        // Initial fill; the callback below fires only on later changes.
        tvSummary.setText(vm.summary.get());
        // The fee-type popup changes the summary; the label follows it.
        vm.summary.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                tvSummary.setText(vm.summary.get());
            }
        });
        EditText etAmount = findViewById(R.id.et_amount);
        // vm.inputAmount is a TextWatcher, so the view model sees every change of the amount text.
        etAmount.addTextChangedListener(vm.inputAmount);
        RadioGroup rgType = findViewById(R.id.rg_type);
        // rb_wechat sets 1, rb_alipay 2 and rb_bank 3; any other id leaves withdrawType as it was.
        rgType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_wechat) {
                vm.withdrawType.set(1);
            } else if (checkedId == R.id.rb_alipay) {
                vm.withdrawType.set(2);
            } else if (checkedId == R.id.rb_bank) {
                vm.withdrawType.set(3);
            }
        });
    }

    public void chooseFeeType(View v) {
        vm.chooseFeeType(v);
    }

    public void applyWithdraw(View v) {
        vm.applyWithdraw(v);
    }
}
