/*
 * Opens the web screen with a URL, a title and an int type, each stored as an extra named after
 * its parameter.
 */
package com.elremex.laowumerchant.router;

import android.content.Context;
import android.content.Intent;

import com.elremex.laowumerchant.activity.WebActivity;

public class WebActivityRouter {
    public void open(Context context,String url,String title,int type) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
