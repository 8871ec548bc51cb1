/*
 * Starts the business-side main screen, MainBusiActivity, with no extras and no intent flags.
 */
package com.elremex.laowumerchant.router;

import android.content.Context;
import android.content.Intent;

import com.elremex.laowumerchant.business.actitvty.MainBusiActivity;

public class MainBusiActivityRouter {
    public void open(Context context) {
        Intent intent = new Intent(context, MainBusiActivity.class);
        context.startActivity(intent);
    }
}
