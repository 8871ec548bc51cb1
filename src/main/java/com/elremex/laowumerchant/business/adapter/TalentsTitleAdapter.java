/*
 * Feeds a MagicIndicator common navigator with one tab title view per string in the titles list
 * and an optional line indicator. Each title view takes the adapter's color resource ids and
 * sizes, from the short constructor's defaults or the full constructor, and reports taps by index
 * to an optional click listener. getCount sets how many title views there are, and the underline
 * flag decides whether getIndicator returns a line or null.
 */
package com.elremex.laowumerchant.business.adapter;

import android.content.Context;

import com.elremex.laowumerchant.R;
import com.elremex.laowumerchant.customView.MyIPagerTitleView;
import com.elremex.laowumerchant.interfaces.OnItemClickListener;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 适配器
 *
 */

public class TalentsTitleAdapter extends CommonNavigatorAdapter {
    /*是否有下划线*/
    private boolean isUnderline = false;

    /*文字颜色*/
    private int normalColor = R.color.text_hint;
    /**
     * Both colors are resource ids, not color values; they are resolved against the context each
     * time a title view is built.
     */
    private int selectedColor = R.color.colorPrimary;

    /*文字大小*/
    private int normalSize = 16;
    private int selectedSize = 18;

    private List<String> titles;
    /**
     * Optional; taps on titles do nothing until this is set.
     */
    private OnItemClickListener onItemClickListener;
    public TalentsTitleAdapter(List<String> titles){
        this.titles = titles;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The colors passed here must be color resource ids, because getTitleView resolves them with
     * getResources().getColor.
     */
    public TalentsTitleAdapter(List<String> titles, boolean isUnderline, int normalColor, int selectedColor, int normalSize, int selectedSize){
        this.titles = titles;
        this.isUnderline = isUnderline;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        this.normalSize = normalSize;
        this.selectedSize = selectedSize;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        MyIPagerTitleView pagerTitleView = new MyIPagerTitleView(context);
        pagerTitleView.setText(titles.get(index));
        pagerTitleView.setNormalColor(context.getResources().getColor(normalColor));
        pagerTitleView.setSelectedColor(context.getResources().getColor(selectedColor));
        pagerTitleView.setmNormalSize(normalSize);
        pagerTitleView.setmSelectedSize(selectedSize);

        pagerTitleView.setPadding(UIUtil.dip2px(context, 20), UIUtil.dip2px(context, 0), UIUtil.dip2px(context, 20), UIUtil.dip2px(context, 0));
        // The lambda captures this view's index, so the listener receives the tab position, for
        // example 2 for the third title.
        pagerTitleView.setOnClickListener(view -> {
            if (onItemClickListener != null){
                onItemClickListener.onItemClick(index);
            }
        });
        return pagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // The line is always built at a fixed 32dp width, 2dp thick and raised 3dp from the
        // bottom, but it is returned only when isUnderline is set; otherwise the method returns
        // null.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setYOffset(UIUtil.dip2px(context, 3));
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        indicator.setLineWidth(UIUtil.dip2px(context, 32));
        indicator.setColors(context.getResources().getColor(R.color.colorPrimary));
        if (isUnderline){
            return indicator;
        }
        return null;
    }

    @Override
    public int getCount() {
        // A null list counts as zero titles, so getCount returns 0 instead of throwing.
        return titles == null ? 0 :titles.size();
    }

    public boolean isUnderline() {
        return isUnderline;
    }

    public void setUnderline(boolean underline) {
        isUnderline = underline;
    }
}
