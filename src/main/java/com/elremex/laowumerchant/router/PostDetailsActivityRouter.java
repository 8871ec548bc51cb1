/*
 * Opens the post detail screen with the post id as the int "id" and isAgent as a boolean extra,
 * whereas PlatformApplyActivityRouter sends it as an int.
 */
package com.elremex.laowumerchant.router;

import android.content.Context;
import android.content.Intent;

import com.elremex.laowumerchant.activity.PostDetailsActivity;

public class PostDetailsActivityRouter {
    public void open(Context context, int id,boolean isAgent) {
        Intent intent = new Intent(context, PostDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isAgent", isAgent);
        context.startActivity(intent);
    }
}
