/*
 * Starts the country picker for a result with request code 500. The Context is cast to
 * PostReleaseActivity, so any other caller throws ClassCastException.
 */
package com.elremex.laowumerchant.router;

import android.content.Context;
import android.content.Intent;

import com.elremex.laowumerchant.activity.CountryActivity;
import com.elremex.laowumerchant.activity.PostReleaseActivity;

public class CountryActivityRouter {
    public void open(Context context) {
        Intent intent = new Intent(context, CountryActivity.class);
        ((PostReleaseActivity) context).startActivityForResult(intent, 500);
    }
}
