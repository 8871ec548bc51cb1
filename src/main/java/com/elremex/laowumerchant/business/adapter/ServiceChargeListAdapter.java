/*
 * Backs a service charge list whose String items are never read: each bind only fetches the row's
 * data binding and flushes it.
 */
package com.elremex.laowumerchant.business.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.elremex.laowumerchant.adapter.BaseBindingAdapter;
import com.elremex.laowumerchant.adapter.RecyclerViewHolder;
import com.elremex.laowumerchant.databinding.ItemServiceChargeBinding;

import java.util.List;

/**
 * 服务费用
 *
 */
public class ServiceChargeListAdapter extends BaseBindingAdapter<String> {

    private ItemServiceChargeBinding binding;
    public ServiceChargeListAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, String item, int position) {
        // No variable is set on the binding, so the item and position passed in have no effect on
        // what the row shows.
        binding = (ItemServiceChargeBinding) DataBindingUtil.getBinding(holder.itemView);
        binding.executePendingBindings();
    }
}
