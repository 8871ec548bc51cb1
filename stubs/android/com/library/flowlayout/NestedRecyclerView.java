/*
 * Stand-in for NestedRecyclerView (com.library.flowlayout), an outside library no reachable
 * registry serves: a RecyclerView for use inside a scroll view, which shows all its items at full
 * height and leaves the scrolling to the scroll view around it.
 */
package com.library.flowlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class NestedRecyclerView extends RecyclerView {

    public NestedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // As tall as all the items need, however little room the parent offers.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
