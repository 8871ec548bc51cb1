/*
 * Binds each per-day headcount entry of the merchant statistics to a row by setting it as the
 * layout's bean, so every displayed value comes from the layout's binding expressions.
 */
package com.elremex.laowumerchant.business.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.elremex.laowumerchant.adapter.BaseBindingAdapter;
import com.elremex.laowumerchant.adapter.RecyclerViewHolder;
import com.elremex.laowumerchant.bean.WorkStatisticsBean;
import com.elremex.laowumerchant.databinding.ItemStatiscsBusinessBinding;

import java.util.List;

/**
 * 商家统计的每日的人数
 *
 */

public class StatisticsBusinessAdapter extends BaseBindingAdapter<WorkStatisticsBean.RetValBean.ListBean> {

    private ItemStatiscsBusinessBinding binding;

    public StatisticsBusinessAdapter(Context context, List<WorkStatisticsBean.RetValBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, WorkStatisticsBean.RetValBean.ListBean item, int position) {
        binding = (ItemStatiscsBusinessBinding) DataBindingUtil.getBinding(holder.itemView);
        // Setting the bean and then calling executePendingBindings applies the new entry right
        // away, before the recycled row is drawn, instead of waiting for the next frame.
        binding.setBean(item);
        binding.executePendingBindings();
    }
}
