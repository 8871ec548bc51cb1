/*
 * Binds a worker's uploaded videos to rows, showing an audit tag and which follow-up action is
 * offered. isAudit 0 marks the video not passed and hides both actions. Any other value marks it
 * passed: jobId 0 then shows the add-work action, and a non-zero jobId shows the sync tag instead.
 * Tapping the row opens the player with the job id, image, video, title and summary. Tapping
 * add-work opens the position screen with the video's own id.
 */
package com.elremex.laowumerchant.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.bean.VideoListBean;
import com.elremex.laowumerchant.databinding.ItemVideoManagerWorkerBinding;
import com.elremex.laowumerchant.router.MyPositionActivityRouter;
import com.elremex.laowumerchant.router.VideoPlayActivityRouter;

import java.util.List;

public class VideoManagerWorkerAdapter extends BaseBindingAdapter<VideoListBean.RetValBean> {

    private ItemVideoManagerWorkerBinding binding;

    public VideoManagerWorkerAdapter(Context context, List<VideoListBean.RetValBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void onBindData(RecyclerViewHolder viewHolder, VideoListBean.RetValBean item, int position) {
        binding = DataBindingUtil.getBinding(viewHolder.itemView);
        binding.setBean(item);
        // Each branch sets the visibility of both views, so a recycled row never keeps the
        // previous video's action state.
        if (item.getIsAudit() == 0) {
            binding.tvAddWork.setVisibility(View.GONE);
            binding.tvSync.setVisibility(View.GONE);
            binding.tvState.setText("未通过");
            binding.tvState.setBackground(context.getResources().getDrawable(R.drawable.tag_video_no_pass));
        } else {
            binding.tvState.setText("已通过");
            binding.tvState.setBackground(context.getResources().getDrawable(R.drawable.tag_video_pass));
            if (item.getJobId() == 0) {
                binding.tvSync.setVisibility(View.GONE);
                binding.tvAddWork.setVisibility(View.VISIBLE);
            } else {
                binding.tvSync.setVisibility(View.VISIBLE);
                binding.tvAddWork.setVisibility(View.GONE);
            }
        }
        // The listeners capture this item, so a tap acts on the video bound to the row, not on an
        // index.
        binding.rlAll.setOnClickListener(view -> new VideoPlayActivityRouter().open(context, item.getJobId(),
                item.getImgPath(), item.getVideoPath(), item.getTitle(), item.getSummary()));
        binding.tvAddWork.setOnClickListener(view -> new MyPositionActivityRouter().open(context, item.getId()));
        binding.executePendingBindings();
    }
}
