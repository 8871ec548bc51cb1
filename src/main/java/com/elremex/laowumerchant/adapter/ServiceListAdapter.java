/*
 * Lists strings as service rows without reading the item. Each bind looks up the row's generated
 * binding and flushes its pending expressions, so a row's content comes from its layout alone.
 */
package com.elremex.laowumerchant.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.elremex.laowumerchant.databinding.ItemServiceBinding;

import java.util.List;

public class ServiceListAdapter extends BaseBindingAdapter<String> {
    private ItemServiceBinding binding;

    public ServiceListAdapter(Context context, List<String> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void onBindData(RecyclerViewHolder viewHolder, String item, int position) {
        binding = DataBindingUtil.getBinding(viewHolder.itemView);

        binding.executePendingBindings();
    }
}
