/*
 * Shows one row per string in its list but never reads the string. Each bind only looks up the
 * row's generated binding and flushes it, so nothing in a row depends on its item.
 */
package com.elremex.laowumerchant.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.elremex.laowumerchant.databinding.ItemRecordCallBinding;

import java.util.List;

public class RecordCallAdapter extends BaseBindingAdapter<String> {

    private ItemRecordCallBinding binding;

    public RecordCallAdapter(Context context, List<String> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void onBindData(RecyclerViewHolder viewHolder, String item, int position) {
        binding = DataBindingUtil.getBinding(viewHolder.itemView);
        binding.executePendingBindings();
    }
}
