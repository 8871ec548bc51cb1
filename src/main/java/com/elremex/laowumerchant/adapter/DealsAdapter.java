/*
 * Binds exchange records into rows whose state label is chosen from the bean's integer order
 * status. Only status 3 shows the two-button bar. Its left button reports the row position to the
 * UpDateStatusListener set here, and its right button reports it to the shared item click
 * listener, so the host gets the two choices through separate callbacks.
 */
package com.elremex.laowumerchant.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.elremex.laowumerchant.bean.RecordDetailBean;
import com.elremex.laowumerchant.databinding.ItemDealBinding;

import java.util.List;

public class DealsAdapter extends BaseBindingAdapter<RecordDetailBean.RetValBean.ExchangeInfoBean> {
    private ItemDealBinding binding;
    private UpDateStatusListener upDateStatusListener;

    public void setUpDateStatusListener(UpDateStatusListener upDateStatusListener) {
        this.upDateStatusListener = upDateStatusListener;
    }


    public DealsAdapter(Context context, List<RecordDetailBean.RetValBean.ExchangeInfoBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, RecordDetailBean.RetValBean.ExchangeInfoBean bean, int position) {
        binding = DataBindingUtil.getBinding(holder.itemView);
        // The button bar is hidden before the switch and only status 3 shows it again, so a
        // recycled row never keeps the buttons of an earlier status-3 row.
        binding.rlButton.setVisibility(View.GONE);
        // Each code from 1 to 16 maps to one fixed label, and any other code sets no label.
        switch (bean.getOrderStatus()) {
            case 1:
                binding.tvState.setText("正在进行");
                break;
            case 2:
                binding.tvState.setText("已付款");
                break;
            case 3:
                binding.tvState.setText("退款中");
                binding.rlButton.setVisibility(View.VISIBLE);
                binding.tvRight.setText("同意退款");
                binding.tvLeft.setText("拒绝退款");
                break;
            case 4:
                binding.tvState.setText("已退款");
                break;
            case 5:
                binding.tvState.setText("确认后退款处理");
                break;
            case 6:
                binding.tvState.setText("确认中");
                break;
            case 7:
                binding.tvState.setText("已确认");
                break;
            case 8:
                binding.tvState.setText("放款中");
                break;
            case 9:
                binding.tvState.setText("已放款");
                break;
            case 10:
                binding.tvState.setText("拒绝放款");
                break;
            case 11:
                binding.tvState.setText("拒绝退款 ");
                break;
            case 12:
                binding.tvState.setText("确认后拒绝退款");
                break;
            case 13:
                binding.tvState.setText("申请提现");
                break;
            case 14:
                binding.tvState.setText("同意提现");
                break;
            case 15:
                binding.tvState.setText("拒绝提现");
                break;
            case 16:
                binding.tvState.setText("已提现");
                break;
            default:

                break;
        }
        // Both buttons read getLayoutPosition when tapped, so the listener gets the row's position
        // in the current layout and not the one captured at bind time.
        binding.tvLeft.setOnClickListener(view -> {
            if (upDateStatusListener != null) {
                upDateStatusListener.clickLeft(holder.getLayoutPosition());
            }
        });
        binding.tvRight.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getLayoutPosition());
            }
        });
        binding.executePendingBindings();
    }


    /**
     * Callback for the left button of the status-3 bar. The argument is the row's layout position.
     */
    public interface UpDateStatusListener {
        void clickLeft(int posiion);
    }
}
