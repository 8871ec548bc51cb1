/*
 * Starts MainActivity from the given Context with no extras and no intent flags.
 */
package com.elremex.laowumerchant.router;

import android.content.Context;
import android.content.Intent;

import com.elremex.laowumerchant.activity.MainActivity;

public class MainActivityRouter {
    public void open(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }
}
