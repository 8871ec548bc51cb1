/*
 * Shows one row per string without binding the string itself, and gives each whole row a click
 * handler that constructs a talents info router.
 */
package com.elremex.laowumerchant.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.elremex.laowumerchant.business.router.TalentsInfoActivityRouter;
import com.elremex.laowumerchant.databinding.ItemTalentsCollectBinding;

import java.util.List;

public class TalentsCollectAdapter extends BaseBindingAdapter<String> {

    /**
     * Only the most recently bound row's binding is kept; onBindData reassigns it each time before
     * use.
     */
    private ItemTalentsCollectBinding binding;
    public TalentsCollectAdapter(Context context, List<String> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void onBindData(RecyclerViewHolder viewHolder, String item, int position) {
        binding = DataBindingUtil.getBinding(viewHolder.itemView);
        binding.rlAll.setOnClickListener( v -> new TalentsInfoActivityRouter());
        binding.executePendingBindings();
    }
}
