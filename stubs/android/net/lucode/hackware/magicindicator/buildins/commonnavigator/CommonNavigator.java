/*
 * Stand-in for MagicIndicator's CommonNavigator
 * (net.lucode.hackware.magicindicator.buildins.commonnavigator), an outside library no reachable
 * registry serves: a horizontally scrolling row of the adapter's titles with its indicator laid
 * over them. Only what the app calls.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class CommonNavigator extends FrameLayout {
    private HorizontalScrollView mScrollView;
    private IPagerIndicator mIndicator;
    private final List<IPagerTitleView> mTitleViews = new ArrayList<>();
    private int mCurrentIndex;

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * Builds one title view per page of the adapter, plus its indicator, and selects the current
     * page's title.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        // The titles are built here once. This stub's adapter has no notifyDataSetChanged, which
        // the library's adapter uses to rebuild them after a data change.
        removeAllViews();
        mTitleViews.clear();
        Context context = getContext();
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.setFillViewport(true);
        FrameLayout content = new FrameLayout(context);
        LinearLayout titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        titleContainer.setGravity(Gravity.CENTER_VERTICAL);
        content.addView(titleContainer, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = adapter.getTitleView(context, i);
            mTitleViews.add(titleView);
            titleContainer.addView((View) titleView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        mIndicator = adapter.getIndicator(context);
        if (mIndicator != null) {
            content.addView((View) mIndicator, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mScrollView.addView(content, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        onPageSelected(mCurrentIndex);
    }

    /**
     * Selects the title of this page, deselects the others, and moves the indicator and the
     * scroll position to it.
     */
    public void onPageSelected(int position) {
        mCurrentIndex = position;
        int count = mTitleViews.size();
        for (int i = 0; i < count; i++) {
            if (i == position) {
                mTitleViews.get(i).onSelected(i, count);
            } else {
                mTitleViews.get(i).onDeselected(i, count);
            }
        }
        followSelected();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Title widths are known only after layout (and change with a selected title's size).
        followSelected();
    }

    private void followSelected() {
        if (mCurrentIndex < 0 || mCurrentIndex >= mTitleViews.size()) {
            return;
        }
        View title = (View) mTitleViews.get(mCurrentIndex);
        if (mIndicator != null) {
            mIndicator.onSelectedTitle(mCurrentIndex, title.getLeft(), title.getRight());
        }
        if (mScrollView != null && title.getWidth() > 0) {
            // Keeps the selected title in the middle of the visible row as far as the row allows.
            mScrollView.smoothScrollTo((title.getLeft() + title.getRight()) / 2 - mScrollView.getWidth() / 2, 0);
        }
    }
}
