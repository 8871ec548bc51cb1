/*
 * View model for the withdrawal request screen, whose public observable fields and text watcher
 * are bound by the layout. Typed text flows into amount, and the fee type popup sets feeType and
 * the summary text together. applyWithdraw checks both values, builds a parameter map with the
 * credentials nested inside it, and sends it through the update request. The request reports back
 * to getData, which casts the context to WithdrawalAmountActivity, so the constructor must be
 * given that activity.
 */
package com.elremex.laowumerchant.vm;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.elremex.laowumerchant.MyApplication;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.activity.WithdrawalAmountActivity;
import com.elremex.laowumerchant.interfaces.OnGetDataListener;
import com.elremex.laowumerchant.request.UpdateExchangeRecordRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Description：<申请提现VM>
 */
public class WithdrawalAmountActivityVM extends BaseViewModel implements OnGetDataListener {
    /**
     * 兼职id
     */
    public ObservableInt jobId = new ObservableInt();
    /**
     * 收款类型，-1 表示未选择
     */
    private int feeType = 1;
    /**
     * 摘要
     */
    public ObservableField<String> summary = new ObservableField<>();
    /**
     * 提现金额
     */
    private ObservableField<String> amount = new ObservableField<>();
    /**
     * 提现方式
     */
    public ObservableInt withdrawType = new ObservableInt();
    /**
     * 输入金额
     */
    public MyTextWatcher inputAmount = new MyTextWatcher() {
        @Override
        protected void textChanged(CharSequence s, int start, int before, int count) {
            // Copies every edit as raw text, so amount is sent as a string and is never parsed as
            // a number here.
            amount.set(s.toString());
        }
    };
    /**
     * 更新兑换记录请求
     */
    private UpdateExchangeRecordRequest updateExchangeRecord;

    public WithdrawalAmountActivityVM(Context context) {
        super(context);
        // These defaults match the first popup option, so the summary and feeType 1 agree before
        // the user picks anything.
        summary.set("保证金");
        withdrawType.set(1);
        updateExchangeRecord = new UpdateExchangeRecordRequest(context);
        // Registering this view model as the listener routes the request's result into getData.
        updateExchangeRecord.setOnGetDataListener(this);
    }

    /**
     * 申请提现
     */
    public void applyWithdraw(View view) {
        // Rejects the -1 "not chosen" value before any request is built.
        if (feeType == -1) {
            Toast.makeText(context, "请选择收款类型", Toast.LENGTH_SHORT).show();
            return;
        }
        // TextUtils.isEmpty is true for both null and "", so an untouched or cleared field stops
        // here; whitespace or non-numeric text still passes.
        if (TextUtils.isEmpty(amount.get())) {
            Toast.makeText(context, "请填写数字", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("withdrawalType", withdrawType.get());
        param.put("feeType", feeType);
        param.put("amount", amount.get());
        // The id key carries jobId, and orderStatus is always sent as 13.
        param.put("id", jobId.get());
        param.put("orderStatus", 13);
        // The credentials go in as their own map under the "token" key rather than being flattened
        // into param.
        Map<String, Object> tokenMap = new HashMap<>();
        tokenMap.put("userId", MyApplication.getUserId());
        tokenMap.put("token", MyApplication.getToken());
        tokenMap.put("platType", MyApplication.getPlatType());
        param.put("token", tokenMap);
        updateExchangeRecord.updateExchangeRecord(param);
    }

    @Override
    public void getData(String what, Object data) {
        // Every callback is treated as success, whatever the values of what and data are.
        Toast.makeText(context, "提现已申请", Toast.LENGTH_SHORT).show();
        ((WithdrawalAmountActivity) context).finish();
    }

    /**
     * 选择收款类型弹出框
     */
    public void chooseFeeType(View view) {
        PopupWindow pop = new PopupWindow(context);
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_fee_type, null);
        pop.setContentView(popView);
        pop.setOutsideTouchable(true);
        // A new popup is built on each call and shown 10 pixels below the tapped view.
        pop.showAsDropDown(view, 0, 10);
        TextView tv1 = pop.getContentView().findViewById(R.id.tv_1);
        TextView tv2 = pop.getContentView().findViewById(R.id.tv_2);
        TextView tv3 = pop.getContentView().findViewById(R.id.tv_3);
        TextView tv4 = pop.getContentView().findViewById(R.id.tv_4);
        // Each option sets the fee type and its summary text and closes the popup.
        tv1.setOnClickListener((v) -> {
            summary.set("保证金");
            feeType = 1;
            pop.dismiss();
        });
        tv2.setOnClickListener((v) -> {
            summary.set("面试费");
            feeType = 2;
            pop.dismiss();
        });
        tv3.setOnClickListener((v) -> {
            summary.set("签证费");
            feeType = 3;
            pop.dismiss();
        });
        tv4.setOnClickListener((v) -> {
            summary.set("代理费");
            // The fourth option stores 5, not 4, so feeType values don't follow the order of the
            // options.
            feeType = 5;
            pop.dismiss();
        });
    }
}
