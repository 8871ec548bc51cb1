/*
 * Binds each job posting to a row, building the publisher, annual pay range and total service fee
 * texts by concatenation and mapping the review state to a label; tapping the row opens the job
 * detail screen with the posting's id.
 */
package com.elremex.laowumerchant.business.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.elremex.laowumerchant.adapter.BaseBindingAdapter;
import com.elremex.laowumerchant.adapter.RecyclerViewHolder;
import com.elremex.laowumerchant.business.bean.JobListBusi;
import com.elremex.laowumerchant.databinding.ItemPositionBusinessBinding;
import com.elremex.laowumerchant.router.PositionDetailActivityRouter;

import java.util.List;

/**
 * 岗位管理
 *
 */
public class PositionBusinessListAdapter extends BaseBindingAdapter<JobListBusi.RetValBean> {

    private ItemPositionBusinessBinding binding;
    public PositionBusinessListAdapter(Context context, List<JobListBusi.RetValBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, JobListBusi.RetValBean item, int position) {
        binding = (ItemPositionBusinessBinding) DataBindingUtil.getBinding(holder.itemView);
        binding.setBean(item);
        binding.tvSender.setText("发布人:"+item.getRealName());
        // The pay bounds are joined with 万 units, so a start of 10 and an end of 20 display as
        // "10万-20万".
        binding.tvPrice.setText(item.getPayStartYear()+"万-"+item.getPayEndYear()+"万");
        binding.tvAllMoney.setText("总服务费:"+item.getConsulteFee());
        // State 0 reads as under review and 1 as reviewed; other values set no text.
        switch (item.getState()){
            case 0:
                binding.tvState.setText("审核中");
                break;
            case 1:
                binding.tvState.setText("已审核");
                break;
        }
        // The listener is replaced on each bind and captures this item, so a tap opens the posting
        // the row currently shows.
        binding.rlAll.setOnClickListener(v -> {
            new PositionDetailActivityRouter().open(context,item.getId());
        });
        binding.executePendingBindings();
    }
}
