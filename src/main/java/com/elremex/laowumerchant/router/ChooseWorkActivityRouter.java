/*
 * Starts the work-choice screen for a result with request code 600, passing the current choice as
 * "chooseWork". The Context must be a PostReleaseActivity, which receives the result.
 */
package com.elremex.laowumerchant.router;

import android.content.Context;
import android.content.Intent;

import com.elremex.laowumerchant.activity.ChooseWorkActivity;
import com.elremex.laowumerchant.activity.PostReleaseActivity;

public class ChooseWorkActivityRouter {
    public void open(Context context, String chooseWork) {
        Intent intent = new Intent(context, ChooseWorkActivity.class);
        intent.putExtra("chooseWork", chooseWork);
        ((PostReleaseActivity) context).startActivityForResult(intent, 600);
    }
}
