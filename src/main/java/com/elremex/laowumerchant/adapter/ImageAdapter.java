/*
 * Loads one image url per row into a thumbnail with Picasso and reports thumbnail taps as item
 * clicks. Non-empty urls load asynchronously with the same icon as placeholder and as error image,
 * so a slow or failed load still shows that icon.
 */
package com.elremex.laowumerchant.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;

import com.squareup.picasso.Picasso;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.databinding.ItemImageShowBinding;

import java.util.List;

public class ImageAdapter extends BaseBindingAdapter<String> {
    private ItemImageShowBinding binding;

    public ImageAdapter(Context context, List<String> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, String url, int position) {
        binding = DataBindingUtil.getBinding(holder.itemView);
        // An empty url cancels a load still pending for a recycled view and shows the placeholder.
        if (!TextUtils.isEmpty(url)) {
            // Picasso ties the request to the ImageView, so a newer load into the same recycled
            // view replaces an older one.
            Picasso.with(context)
                    .load(url)
                    .placeholder(R.mipmap.icon_bitmap)
                    .error(R.mipmap.icon_bitmap)
                    .into(binding.imShow);
        } else {
            Picasso.with(context).cancelRequest(binding.imShow);
            binding.imShow.setImageResource(R.mipmap.icon_bitmap);
        }

        binding.imShow.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getLayoutPosition());
            }
        });
        binding.executePendingBindings();
    }
}
