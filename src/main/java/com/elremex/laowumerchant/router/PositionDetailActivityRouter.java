/*
 * Opens the business-side position detail screen, passing the position id as the int extra "id".
 */
package com.elremex.laowumerchant.router;

import android.content.Context;
import android.content.Intent;

import com.elremex.laowumerchant.business.actitvty.PositionDetailActivity;

public class PositionDetailActivityRouter {
    public void open(Context context, int id) {
        Intent intent = new Intent(context, PositionDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
