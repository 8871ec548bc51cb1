/*
 * A custom View that has only the three standard constructors, so it can be built in code or
 * inflated from XML. It adds no drawing of its own.
 */
package com.elremex.laowumerchant.imui.ImView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {
    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs, defStyle);

    }

}
