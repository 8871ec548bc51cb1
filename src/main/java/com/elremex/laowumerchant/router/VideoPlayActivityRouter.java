/*
 * Starts the video player with the job id and four strings: cover image URL, video URL, title and
 * summary. Each goes under an extra named after its parameter.
 */
package com.elremex.laowumerchant.router;

import android.content.Context;
import android.content.Intent;

import com.elremex.laowumerchant.activity.VideoPlayActivity;

public class VideoPlayActivityRouter {
    public void open(Context context, int jobId,String imageUrl,String videoUrl,String title,String summary) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("jobId", jobId);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("title", title);
        intent.putExtra("summary", summary);
        context.startActivity(intent);
    }
}
