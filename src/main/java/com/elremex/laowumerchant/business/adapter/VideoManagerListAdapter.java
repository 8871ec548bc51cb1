/*
 * Binds each video record to a row through its layout bean and, on tap, opens the player screen
 * with the record's job id, image path, video path, title and summary.
 */
package com.elremex.laowumerchant.business.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.elremex.laowumerchant.adapter.BaseBindingAdapter;
import com.elremex.laowumerchant.adapter.RecyclerViewHolder;
import com.elremex.laowumerchant.bean.VideoListBean;
import com.elremex.laowumerchant.databinding.ItemVideoManagerListBinding;
import com.elremex.laowumerchant.router.VideoPlayActivityRouter;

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
        // The listener is reattached on every bind and captures the current item, so a recycled
        // row opens the video it now shows.
        binding.rlAll.setOnClickListener(v -> {
            new VideoPlayActivityRouter().open(context, item.getJobId(), item.getImgPath(), item.getVideoPath(), item.getTitle(), item.getSummary());
        });
        binding.executePendingBindings();
    }
}
