/*
 * An ImageView measured as a square whose side is the width it gets from normal measurement.
 */
package com.elremex.laowumerchant.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 正方形的ImageView：高度取测量出的宽度
 */
public class SquaredImageView extends ImageView {

    public SquaredImageView(Context context) {
        super(context);
    }

    public SquaredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquaredImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height spec is ignored. A view measured 300 wide becomes 300 x 300, even if the
        // layout asked for less height.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
