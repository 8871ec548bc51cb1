/*
 * Binds application records, the same type PlatformApplyAdapter shows, into a wallet row layout by
 * setting each record as the layout's bean.
 */
package com.elremex.laowumerchant.business.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.elremex.laowumerchant.adapter.BaseBindingAdapter;
import com.elremex.laowumerchant.adapter.RecyclerViewHolder;
import com.elremex.laowumerchant.bean.ApplyRecordList;
import com.elremex.laowumerchant.databinding.ItemWalletListBinding;

import java.util.List;

/**
 * 钱袋
 *
 */

public class WalletBusinessAdapter extends BaseBindingAdapter<ApplyRecordList.RetValBean> {
    private ItemWalletListBinding binding;
    public WalletBusinessAdapter(Context context, List<ApplyRecordList.RetValBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, ApplyRecordList.RetValBean item, int position) {
        binding = (ItemWalletListBinding) DataBindingUtil.getBinding(holder.itemView);
        // No view text is set in code here, so any formatting or null handling for the record's
        // fields is left to the layout's binding expressions.
        binding.setBean(item);
        binding.executePendingBindings();
    }
}
