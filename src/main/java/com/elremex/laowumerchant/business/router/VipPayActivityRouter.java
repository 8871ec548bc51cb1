/*
 * Starts VipPayActivity and passes the chosen VIP type as the int extra "vipType". As with the
 * other routers, the caller's context starts the activity.
 */
package com.elremex.laowumerchant.business.router;

import android.content.Context;
import android.content.Intent;

import com.elremex.laowumerchant.business.actitvty.VipPayActivity;

public class VipPayActivityRouter {
    public void open(Context context,int vipType){
        Intent intent = new Intent(context, VipPayActivity.class);
        intent.putExtra("vipType",vipType);
        context.startActivity(intent);
    }
}
