/*
 * Binds each recommended work type to a row showing its name, coloured with the primary colour
 * when its ischoose flag is set and the hint colour otherwise. A tap on the text goes to the base
 * adapter's item-click listener, so the caller decides how the selection changes.
 */
package com.elremex.laowumerchant.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.bean.RecommendWork;
import com.elremex.laowumerchant.databinding.ItemFlowRecommendWorkBinding;

import java.util.List;

public class RecommendWorkAdapter extends BaseBindingAdapter<RecommendWork.RetValBean> {

    private ItemFlowRecommendWorkBinding binding;

    public RecommendWorkAdapter(Context context, List<RecommendWork.RetValBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void onBindData(final RecyclerViewHolder viewHolder, RecommendWork.RetValBean item, int position) {
        // The field holds only the binding of the row bound last, because every bind reassigns it
        // before use.
        binding = DataBindingUtil.getBinding(viewHolder.itemView);
        binding.tvWork.setText(item.getWorkTypeName());
        if (item.isIschoose()) {
            binding.tvWork.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {
            binding.tvWork.setTextColor(ContextCompat.getColor(context, R.color.text_hint));
        }
        binding.tvWork.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                // The layout position is read when the tap happens, so it still points at the
                // right row after later inserts or removals.
                onItemClickListener.onItemClick(viewHolder.getLayoutPosition());
            }
        });
        binding.executePendingBindings();
    }
}
