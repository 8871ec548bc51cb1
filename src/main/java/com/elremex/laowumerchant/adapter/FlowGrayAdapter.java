/*
 * Binds plain strings into gray chips, each showing its string as a province label. A click
 * anywhere on the chip's rlAll container sends the row's layout position, read at tap time, to the
 * item click listener from BaseBindingAdapter.
 */
package com.elremex.laowumerchant.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.elremex.laowumerchant.databinding.ItemFlowGrayBinding;

import java.util.List;

public class FlowGrayAdapter extends BaseBindingAdapter<String> {
    private ItemFlowGrayBinding binding;

    public FlowGrayAdapter(Context context, List<String> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, String province, int position) {
        binding = DataBindingUtil.getBinding(holder.itemView);
        binding.tvProvince.setText(province);
        binding.rlAll.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getLayoutPosition());
            }
        });
        binding.executePendingBindings();
    }


}
