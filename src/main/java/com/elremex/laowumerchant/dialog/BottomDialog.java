package com.elremex.laowumerchant.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;

/**
 * A dialog without title that sits at the bottom of the screen. The caller sets the content view
 * and the window size; touching outside closes it.
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context) {
        super(context);
        // Must come before any content is set, or the window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // A transparent background drops the default dialog frame, so the content spans the
        // width the caller sets.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touching outside cancels, so an OnCancelListener, if set, also runs.
        setCanceledOnTouchOutside(true);
    }
}
