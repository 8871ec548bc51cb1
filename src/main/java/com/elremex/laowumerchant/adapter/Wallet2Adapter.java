/*
 * Binds each job from a condition-filtered job list to a wallet row purely through the layout's
 * bean variable, with no click handling or view logic here. executePendingBindings applies the
 * values at once, so a recycled row does not briefly show the previous job.
 */
package com.elremex.laowumerchant.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.elremex.laowumerchant.bean.JobListByCondition;
import com.elremex.laowumerchant.databinding.ItemWallet2Binding;

import java.util.List;

public class Wallet2Adapter extends BaseBindingAdapter<JobListByCondition.RetValBean> {
    private ItemWallet2Binding binding;

    public Wallet2Adapter(Context context, List<JobListByCondition.RetValBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void onBindData(RecyclerViewHolder viewHolder, JobListByCondition.RetValBean item, int position) {
        binding = DataBindingUtil.getBinding(viewHolder.itemView);
        binding.setBean(item);
        binding.executePendingBindings();
    }
}
