/*
 * Opens the login-or-register screen with no extras, started from whatever Context the caller
 * passes.
 */
package com.elremex.laowumerchant.router;

import android.content.Context;
import android.content.Intent;

import com.elremex.laowumerchant.activity.LoginOrRegisterActivity;

public class LoginPasswordActivityRouter {
    public void open(Context context) {
        Intent intent = new Intent(context, LoginOrRegisterActivity.class);
        context.startActivity(intent);
    }
}
