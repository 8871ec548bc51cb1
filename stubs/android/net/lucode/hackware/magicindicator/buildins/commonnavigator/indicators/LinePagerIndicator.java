/*
 * Stand-in for MagicIndicator's LinePagerIndicator
 * (net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators), an outside library no
 * reachable registry serves: a line drawn under the selected title. Only what the app calls.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole width of the selected title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line is lineWidth wide, centred under the selected title. */
    public static final int MODE_EXACTLY = 2;

    private int mMode = MODE_MATCH_EDGE;
    private float mYOffset;
    private float mLineHeight;
    private float mLineWidth;
    private Integer[] mColors;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean mHasSelection;
    private int mSelectedIndex;
    private int mSelectedLeft;
    private int mSelectedRight;

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    /**
     * Distance of the line from the bottom edge.
     */
    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    /**
     * Width of the line in MODE_EXACTLY.
     */
    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    /**
     * Line colours, taken in turn by page index (one colour colours every page).
     */
    public void setColors(Integer... colors) {
        mColors = colors;
        invalidate();
    }

    @Override
    public void onSelectedTitle(int index, int left, int right) {
        if (mHasSelection && mSelectedIndex == index && mSelectedLeft == left && mSelectedRight == right) {
            return;
        }
        mHasSelection = true;
        mSelectedIndex = index;
        mSelectedLeft = left;
        mSelectedRight = right;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mHasSelection) {
            return;
        }
        float left;
        float right;
        // Any other mode, including the library's MODE_WRAP_CONTENT (1), spans the full title
        // width here.
        if (mMode == MODE_EXACTLY) {
            float center = (mSelectedLeft + mSelectedRight) / 2f;
            left = center - mLineWidth / 2;
            right = center + mLineWidth / 2;
        } else {
            left = mSelectedLeft;
            right = mSelectedRight;
        }
        float bottom = getHeight() - mYOffset;
        mPaint.setColor(mColors == null || mColors.length == 0 ? Color.BLACK : mColors[mSelectedIndex % mColors.length]);
        // This line jumps from title to title. The library's line slides while scrolling and can
        // round its ends.
        canvas.drawRect(left, bottom - mLineHeight, right, bottom, mPaint);
    }
}
