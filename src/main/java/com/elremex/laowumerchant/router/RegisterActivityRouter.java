/*
 * Opens the registration screen, passing the caller's type value unchanged as the int extra
 * "type".
 */
package com.elremex.laowumerchant.router;

import android.content.Context;
import android.content.Intent;

import com.elremex.laowumerchant.activity.RegisterActivity;

public class RegisterActivityRouter {
    public void open(Context context,int type) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
