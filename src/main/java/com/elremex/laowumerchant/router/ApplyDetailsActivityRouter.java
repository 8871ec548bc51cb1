/*
 * Opens the apply-details screen, passing the record id as the int extra "id", which the screen
 * must read under that key.
 */
package com.elremex.laowumerchant.router;

import android.content.Context;
import android.content.Intent;

import com.elremex.laowumerchant.activity.ApplyDetailsActivity;

public class ApplyDetailsActivityRouter {
    public void open(Context context, int id) {
        Intent intent = new Intent(context, ApplyDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
