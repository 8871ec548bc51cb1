/*
 * Binds work types to rows named through the layout's bean, coloured primary when the type is
 * checked and city-text coloured otherwise. A tap anywhere on the row reports its current layout
 * position to the item-click listener.
 */
package com.elremex.laowumerchant.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.bean.WorkType;
import com.elremex.laowumerchant.databinding.ItemWorkTypeBinding;

import java.util.List;

public class WorkTypeAdapter extends BaseBindingAdapter<WorkType.RetValBean> {

    private ItemWorkTypeBinding binding;
    public WorkTypeAdapter(Context context, List<WorkType.RetValBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void onBindData(RecyclerViewHolder viewHolder, WorkType.RetValBean item, int position) {
        binding = DataBindingUtil.getBinding(viewHolder.itemView);
        binding.setBean(item);
        // The checked flag lives on the item, so the listener's owner must change it and refresh
        // the row before the colour changes.
        if (item.isChecked()) {
            binding.tvName.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {
            binding.tvName.setTextColor(ContextCompat.getColor(context, R.color.text_city));
        }
        binding.rlAll.setOnClickListener( view -> {
            if (onItemClickListener != null){
                onItemClickListener.onItemClick(viewHolder.getLayoutPosition());
            }
        });
        binding.executePendingBindings();
    }
}
