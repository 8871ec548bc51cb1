/*
 * Binds chosen work entries into removable chips. Each row shows the entry name, and its delete
 * icon reports the row's layout position, read at tap time, to the item click listener. The
 * adapter removes nothing itself.
 */
package com.elremex.laowumerchant.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.elremex.laowumerchant.bean.ChooseWork;
import com.elremex.laowumerchant.databinding.ItemFlowChooseBinding;

import java.util.List;

public class FlowChooseWorkAdapter extends BaseBindingAdapter<ChooseWork> {
    private ItemFlowChooseBinding binding;

    public FlowChooseWorkAdapter(Context context, List<ChooseWork> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, ChooseWork work, int position) {
        binding = DataBindingUtil.getBinding(holder.itemView);
        binding.tvWork.setText(work.getName() );
        binding.imDelete.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getLayoutPosition());
            }
        });
        binding.executePendingBindings();
    }


}
