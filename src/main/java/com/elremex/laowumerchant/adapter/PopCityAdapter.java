/*
 * Binds a list of city strings into popup rows. The only per-row work is to show the tv view on
 * the first row and hide it on every other row. Both branches set the visibility, so a view that
 * was once the first row does not keep it visible when reused lower down.
 */
package com.elremex.laowumerchant.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.elremex.laowumerchant.databinding.ItemPopCityBinding;

import java.util.List;

public class PopCityAdapter extends BaseBindingAdapter<String> {
    private ItemPopCityBinding binding;

    public PopCityAdapter(Context context, List<String> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, String city, int position) {
        binding = DataBindingUtil.getBinding(holder.itemView);
        if (position == 0) {
            binding.tv.setVisibility(View.VISIBLE);
        } else {
            binding.tv.setVisibility(View.GONE);
        }
        binding.executePendingBindings();
    }


}
