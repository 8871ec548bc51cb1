package com.elremex.laowumerchant.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.bean.JobDetails;
import com.elremex.laowumerchant.databinding.ActivityVideoPlayBinding;
import com.elremex.laowumerchant.request.GetJobDetailRequest;

import cn.jzvd.Jzvd;

/**
 * Plays one video (extras from VideoPlayActivityRouter: jobId, imageUrl, videoUrl, title,
 * summary) with its cover as the thumbnail. When the video is linked to a job (jobId not 0), the
 * job is loaded and shown below the player; otherwise that block stays hidden.
 */
public class VideoPlayActivity extends BaseActivity {

    /**
     * Created in onCreate and used by the job callback, which may run after the player is already
     * playing.
     */
    private ActivityVideoPlayBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_play);
        initView();
    }

    private void initView() {
        int jobId = getIntent().getIntExtra("jobId", 0);
        String imageUrl = getIntent().getStringExtra("imageUrl");
        String videoUrl = getIntent().getStringExtra("videoUrl");
        String title = getIntent().getStringExtra("title");
        binding.jzVideo.setUp(videoUrl, title);
        Glide.with(this).load(imageUrl).into(binding.jzVideo.thumbImageView);
        // Hidden before any request, so the job block appears only once its details are bound;
        // without a jobId it stays hidden.
        binding.llBottom.setVisibility(View.GONE);
        if (jobId != 0) {
            GetJobDetailRequest getJobDetail = new GetJobDetailRequest(this);
            getJobDetail.setOnGetDataListener((tag, data) -> {
                JobDetails jobDetails = (JobDetails) data;
                // The cast relies on GetJobDetailRequest passing a JobDetails reply to this
                // listener.
                binding.setBean(jobDetails.getRetVal());
                binding.llBottom.setVisibility(View.VISIBLE);
            });
            getJobDetail.getJobDetails(jobId);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves full screen first, if the player is in it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player when the screen is paused, so playback does not go on behind
        // another screen.
        Jzvd.releaseAllVideos();
    }
}
