/*
 * Draws a vertical strip of 27 index labels in equal cells and turns touches into label callbacks.
 * onTouchEvent maps the finger's y to a cell, stores it in choose and reports only changes of
 * cell. onDraw reads choose to draw that label in the primary color. Lifting or cancelling the
 * gesture clears choose and reports onCancel.
 */
package com.elremex.laowumerchant.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.elremex.laowumerchant.R;

/**
 * 右侧字母索引条：A-Z 和 #，从上到下平分高度。按下或滑动到某个字母时回调 onHit，抬起时回调 onCancel。
 */
public class LetterIndexView extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the letter under the finger, -1 when not touched.
     */
    private int choose = -1;

    public LetterIndexView(Context context) {
        super(context);
        init();
    }

    public LetterIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LetterIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        float cellHeight = (float) getHeight() / LETTERS.length;
        // The text is 70% of the smaller of cell height and view width. For example, a height of
        // 540 gives cells of 20, and with a width of 30 the size is min(14, 21) = 14.
        paint.setTextSize(Math.min(cellHeight * 0.7f, width * 0.7f));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(ContextCompat.getColor(getContext(), i == choose ? R.color.colorPrimary : R.color.color_black_333333));
            // Baseline so the letter sits in the middle of its cell.
            float y = cellHeight * i + cellHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], width / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The cast truncates. With a height of 540, y = 100 gives 100 / 540 * 27 = 5.0, which is
        // index 5, "F". A y just above the view, such as -10, gives -0.5 and truncates to 0, so it
        // still hits "A". A y of -30 gives -1.5, which becomes -1 and is rejected below.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Further moves within the same cell, and positions past the top or bottom, fire
                // no callback and cause no redraw.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onHit(LETTERS[index]);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (onTouchingLetterChangedListener != null) {
                    onTouchingLetterChangedListener.onCancel();
                }
                invalidate();
                break;
        }
        // Consuming every event, including the down, keeps the following moves and the up coming
        // to this view.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        /**
         * The finger is on a new letter.
         */
        void onHit(String letter);

        /**
         * The finger left the bar.
         */
        void onCancel();
    }
}
