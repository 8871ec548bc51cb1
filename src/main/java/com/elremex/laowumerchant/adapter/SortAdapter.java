/*
 * Shows SortData rows grouped by the first character of their sort letters. Only the first row of
 * each letter gets a visible letter header, found by scanning the list from the top. A tap on the
 * row's text goes to the item-click listener with the current layout position. Headers fall at
 * group starts only when the list is already ordered by letter.
 */
package com.elremex.laowumerchant.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.elremex.laowumerchant.bean.SortData;
import com.elremex.laowumerchant.databinding.ItemSortBinding;

import java.util.List;

public class SortAdapter extends BaseBindingAdapter<SortData> {
    private ItemSortBinding binding;

    public SortAdapter(Context context, List<SortData> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void onBindData(RecyclerViewHolder viewHolder, SortData item, int position) {
        binding = DataBindingUtil.getBinding(viewHolder.itemView);
        // The section is the first character's code; for example 'B' gives 66. The row gets a
        // header only when its position equals the first index whose uppercased first letter is
        // 66.
        int section = getSectionForItem(item);
        if(position == getPositionForSection(section)){
            // Both branches set the visibility, because a recycled row would otherwise keep the
            // previous item's header.
            binding.letter.setVisibility(View.VISIBLE);
            binding.letter.setText(item.getSortLetters());
        }else{
            binding.letter.setVisibility(View.GONE);
        }
        binding.setData(item);
        binding.tvProvince.setOnClickListener( view -> {
            if (onItemClickListener != null){
                onItemClickListener.onItemClick(viewHolder.getLayoutPosition());
            }
        });

        binding.executePendingBindings();
    }

    /**
     * Linear scan that returns the index of the first item whose uppercased sort letters start
     * with the given code, or -1 when none does. An empty sort string throws at charAt(0).
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getSortLetters().toUpperCase().charAt(0) == section) {

                return i;
            }
        }

        return -1;
    }

    private int getSectionForItem(SortData item) {
        return item.getSortLetters().charAt(0);
    }

}
