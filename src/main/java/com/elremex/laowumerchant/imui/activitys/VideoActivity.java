package com.elremex.laowumerchant.imui.activitys;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.activity.BaseActivity;

/**
 * Plays the video of a chat message, given as a URL or local path in the "VIDEO_PATH" extra, with
 * the standard play/pause/seek controls.
 */
public class VideoActivity extends BaseActivity {

    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("VIDEO_PATH"));
        // Playback starts as soon as the source is ready, so the clip plays without a tap on the
        // controls.
        videoView.setOnPreparedListener(mp -> videoView.start());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses when the screen leaves the foreground; the controls resume playback.
        videoView.pause();
    }
}
