/*
 * Binds job postings offered for agency, each row showing the name, total fee, bond and yearly pay
 * range as plain text. The agency button sends the row's layout position to the item click
 * listener. Tapping elsewhere on the row opens the posting details through
 * PostDetailsActivityRouter with true as the last argument, where MyPositionAdapter passes false.
 */
package com.elremex.laowumerchant.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.elremex.laowumerchant.bean.JobListByCondition;
import com.elremex.laowumerchant.databinding.ItemPositionAgencyBinding;
import com.elremex.laowumerchant.router.PostDetailsActivityRouter;

import java.util.List;

public class PositionAgencyAdapter extends BaseBindingAdapter<JobListByCondition.RetValBean> {
    private ItemPositionAgencyBinding binding;

    public PositionAgencyAdapter(Context context, List<JobListByCondition.RetValBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, JobListByCondition.RetValBean bean, int position) {
        binding = DataBindingUtil.getBinding(holder.itemView);
        binding.tvName.setText(bean.getName());
        binding.tvAll.setText("总服务费: " + bean.getConsulteFee());
        binding.tvBond.setText("保证金: " + bean.getBond());
        // Pay 5 and 9 give "5万-9万/年".
        binding.tvPrice.setText(bean.getPayStartYear() + "万-" + bean.getPayEndYear() + "万/年");
        binding.tvAgency.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getLayoutPosition());
            }

        });
        binding.all.setOnClickListener(view -> {
            new PostDetailsActivityRouter().open(context, bean.getId(), true);
        });
        binding.executePendingBindings();
    }


}
