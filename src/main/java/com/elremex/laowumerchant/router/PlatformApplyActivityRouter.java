/*
 * Opens the platform application screen with isAgent stored as an int, so the screen must read
 * "isAgent" as an int.
 */
package com.elremex.laowumerchant.router;

import android.content.Context;
import android.content.Intent;

import com.elremex.laowumerchant.activity.PlatformApplyActivity;

public class PlatformApplyActivityRouter {
    public void open(Context context,int isAgent) {
        Intent intent = new Intent(context, PlatformApplyActivity.class);
        intent.putExtra("isAgent",isAgent );
        context.startActivity(intent);
    }
}
