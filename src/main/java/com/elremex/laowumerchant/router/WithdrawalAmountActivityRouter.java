/*
 * Opens the withdrawal-amount screen for one job, passing the job id as the int extra "jobId".
 */
package com.elremex.laowumerchant.router;

import android.content.Context;
import android.content.Intent;

import com.elremex.laowumerchant.activity.WithdrawalAmountActivity;

public class WithdrawalAmountActivityRouter {
    public void open(Context context, int jobId) {
        Intent intent = new Intent(context, WithdrawalAmountActivity.class);
        intent.putExtra("jobId", jobId);
        context.startActivity(intent);
    }
}
