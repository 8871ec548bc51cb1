/*
 * A text title for a pager indicator that switches between two colors and two text sizes as the
 * navigator selects and deselects it. The four values stay 0 until their setters are called, so
 * they must be set before the first selection callback.
 */
package com.elremex.laowumerchant.customView;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 导航标题：选中时使用选中的颜色和字号，未选中时使用普通的颜色和字号（字号单位 sp）
 */
public class MyIPagerTitleView extends TextView implements IPagerTitleView {
    private int mNormalColor;
    private int mSelectedColor;
    private int mNormalSize;
    private int mSelectedSize;

    public MyIPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        setPadding(UIUtil.dip2px(context, 10), 0, UIUtil.dip2px(context, 10), 0);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        // The int size goes to TextView.setTextSize(float), which reads it as sp. The index and
        // totalCount arguments are not used.
        setTextSize(mSelectedSize);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        setTextSize(mNormalSize);
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public void setmNormalSize(int mNormalSize) {
        this.mNormalSize = mNormalSize;
    }

    public void setmSelectedSize(int mSelectedSize) {
        this.mSelectedSize = mSelectedSize;
    }
}
