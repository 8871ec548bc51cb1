/*
 * Starts PlatformApplyBusinessActivity with the caller's isAgent int under the extra key
 * "isAgent". No new-task flag is set, so the context passed in should be an Activity.
 */
package com.elremex.laowumerchant.business.router;

import android.content.Context;
import android.content.Intent;

import com.elremex.laowumerchant.business.actitvty.PlatformApplyBusinessActivity;

public class PlatformApplyBusinessActivityRouter {
    public void open(Context context,int isAgent){
        Intent intent = new Intent(context, PlatformApplyBusinessActivity.class);
        intent.putExtra("isAgent",isAgent);
        context.startActivity(intent);
    }
}
