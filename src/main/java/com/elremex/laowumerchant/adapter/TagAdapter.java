/*
 * Binds job tags to rows showing each tag's name, coloured primary when the tag's choose flag is
 * set and hint-coloured otherwise. A tap on the tag passes its current layout position to the
 * item-click listener, which is left to toggle the flag and refresh.
 */
package com.elremex.laowumerchant.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.bean.JobTag;
import com.elremex.laowumerchant.databinding.ItemFlowNormalBinding;

import java.util.List;

public class TagAdapter extends BaseBindingAdapter<JobTag.RetValBean> {

    private ItemFlowNormalBinding binding;

    public TagAdapter(Context context, List<JobTag.RetValBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void onBindData(RecyclerViewHolder viewHolder, JobTag.RetValBean item, int position) {
        binding = DataBindingUtil.getBinding(viewHolder.itemView);
        binding.tvTag.setText(item.getName());
        // The colour is set in both branches because holders are recycled. Without the else, a
        // reused row would keep the previous tag's highlight.
        if (item.isChoose()) {
            binding.tvTag.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {
            binding.tvTag.setTextColor(ContextCompat.getColor(context, R.color.text_hint));
        }
        binding.tvTag.setOnClickListener( view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(viewHolder.getLayoutPosition());
            }
        });

        binding.executePendingBindings();
    }
}
