/*
 * On each broadcast, reads the network state from NetUtil and shows a short "no network" toast
 * when it is -1.
 */
package com.elremex.laowumerchant.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class NetWorkStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int netWorkState = NetUtil.getNetWorkState(context);
        switch (netWorkState){
            // Only -1 is handled; every other state passes silently.
            case -1:
                Toast.makeText(context,"当前无网络",Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
