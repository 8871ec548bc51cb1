package com.elremex.laowumerchant.router;

import android.content.Context;
import android.content.Intent;

import com.elremex.laowumerchant.activity.AuthenticationActivity;

public class AuthenticationActivityRouter {
    /**
     * The images already uploaded go under the keys "first" and "second", which the
     * receiving screen must read by those names.
     */
    public void open(Context context, boolean haveCertify,int userId,String token,String firstImage,String secondImage) {
        Intent intent = new Intent(context, AuthenticationActivity.class);
        intent.putExtra("haveCertify", haveCertify);
        intent.putExtra("userId",userId );
        intent.putExtra("token", token);
        intent.putExtra("first", firstImage);
        intent.putExtra("second", secondImage);
        context.startActivity(intent);
    }
}
