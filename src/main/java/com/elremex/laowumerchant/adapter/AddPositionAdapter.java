/*
 * Binds job-list beans into a selectable card list in which each row shows the yearly pay range
 * and the tags, and its highlight follows the bean's checked flag. Clicking a card only reports
 * the row's position to the item listener, and the adapter never changes the flag itself.
 */
package com.elremex.laowumerchant.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.bean.JobListByCondition;
import com.elremex.laowumerchant.databinding.ItemAddPositionBinding;

import java.util.List;

public class AddPositionAdapter extends BaseBindingAdapter<JobListByCondition.RetValBean> {
    private ItemAddPositionBinding binding;


    public AddPositionAdapter(Context context, List<JobListByCondition.RetValBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, JobListByCondition.RetValBean bean, int position) {
        binding = DataBindingUtil.getBinding(holder.itemView);

        // Both pay bounds go into one label, so 10 and 20 give "10万-20万/年".
        binding.tvPrice.setText(bean.getPayStartYear() + "万-" + bean.getPayEndYear() + "万/年");
        // Comma-separated tag names become pipe-separated, so "a,b" shows as "a  |  b".
        binding.tvTag.setText(bean.getTagName().replace(",", "  |  "));

        binding.tvTag.setSelected(true);
        binding.setBean(bean);

        // Both branches set the background and the elevation, so a recycled card never keeps the
        // previous row's highlight.
        if (bean.isChecked()) {
            binding.rlAll.setBackground(context.getResources().getDrawable(R.drawable.bg_item_stroke_select));
            binding.rlAll.setElevation(4.0f);
        } else {
            binding.rlAll.setBackground(context.getResources().getDrawable(R.drawable.bg_item_stroke));
            binding.rlAll.setElevation(0.0f);
        }

        binding.rlAll.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getLayoutPosition());
            }
        });
        binding.executePendingBindings();
    }


}
