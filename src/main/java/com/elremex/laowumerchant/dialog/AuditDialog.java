package com.elremex.laowumerchant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.elremex.laowumerchant.R;

/**
 * Tells the user that the submitted papers are under review; the only button closes it.
 */
public class AuditDialog extends Dialog {

    public AuditDialog(Context context) {
        super(context);
        // Must come before setContentView, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_audit);
        findViewById(R.id.tv_sure).setOnClickListener(v -> dismiss());
    }
}
