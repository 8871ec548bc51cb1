/*
 * Opens MyPositionActivity with the video id under "videoId"; UpdateInfoRequest casts its Context
 * to this screen.
 */
package com.elremex.laowumerchant.router;

import android.content.Context;
import android.content.Intent;

import com.elremex.laowumerchant.activity.MyPositionActivity;

public class MyPositionActivityRouter {
    public void open(Context context,int videoId) {
        Intent intent = new Intent(context, MyPositionActivity.class);
        intent.putExtra("videoId", videoId);
        context.startActivity(intent);
    }
}
