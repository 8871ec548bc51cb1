package com.elremex.laowumerchant.business.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.elremex.laowumerchant.activity.VideoPlayActivity;
import com.elremex.laowumerchant.adapter.BaseBindingAdapter;
import com.elremex.laowumerchant.adapter.RecyclerViewHolder;
import com.elremex.laowumerchant.bean.VideoListBean;
import com.elremex.laowumerchant.databinding.ItemVideoManagerListBinding;

import java.util.List;

/**
 * 视频管理
 *
 */
@SuppressWarnings("ALL")
public class VideoManagerListAdapter extends BaseBindingAdapter<VideoListBean.RetValBean> {

    private ItemVideoManagerListBinding binding;
    public VideoManagerListAdapter(Context context, List<VideoListBean.RetValBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, VideoListBean.RetValBean item, int position) {
        binding = (ItemVideoManagerListBinding) DataBindingUtil.getBinding(holder.itemView);
        binding.setBean(item);
        // The click starts the player with no extras, so the item's video is not passed to the
        // activity.
        binding.rlAll.setOnClickListener(v -> {
            context.startActivity(new Intent(context, VideoPlayActivity.class));
        });
        binding.executePendingBindings();
    }
}
