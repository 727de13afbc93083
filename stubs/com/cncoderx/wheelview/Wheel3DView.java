/*
 * Stands in for com.cncoderx.wheelview.Wheel3DView of the WheelView library, which no registry here
 * serves. A vertical picker drawn on a Canvas: the entry in the middle row is the current one, rows
 * above and below shrink and fade like the sides of a drum, and a drag or fling scrolls the list and
 * settles on the nearest entry.
 */
package com.cncoderx.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

public class Wheel3DView extends View {

    private static final int VISIBLE_ITEMS = 5;
    private static final int SNAP_DURATION_MS = 200;

    private CharSequence[] mEntries = new CharSequence[0];
    private int mSelectedColor = Color.BLACK;
    private int mUnselectedColor = Color.GRAY;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final int mItemHeight;
    private final float mTextSize;
    /** Scroll position in pixels: entry i is in the middle row when it equals i * mItemHeight. */
    private int mScrollOffset;
    private boolean mTouching;
    private final OverScroller mScroller;
    private final GestureDetector mGestureDetector;

    public Wheel3DView(Context context) {
        this(context, null);
    }

    public Wheel3DView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics());
        mItemHeight = (int) (mTextSize * 2);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mScroller = new OverScroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                setScrollOffset(mScrollOffset + (int) distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                mScroller.fling(0, mScrollOffset, 0, (int) -velocityY, 0, 0, 0, maxOffset());
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setEntries(CharSequence... entries) {
        mEntries = entries == null ? new CharSequence[0] : entries;
        mScroller.forceFinished(true);
        setScrollOffset(mScrollOffset);
        requestLayout();
        invalidate();
    }

    /**
     * The entry in the middle row, or "" when there are no entries.
     */
    public CharSequence getCurrentItem() {
        int index = getCurrentIndex();
        return index < 0 ? "" : mEntries[index];
    }

    private int getCurrentIndex() {
        if (mEntries.length == 0) {
            return -1;
        }
        int index = Math.round((float) mScrollOffset / mItemHeight);
        return Math.max(0, Math.min(mEntries.length - 1, index));
    }

    public void setCurrentIndex(int index) {
        mScroller.forceFinished(true);
        setScrollOffset(index * mItemHeight);
    }

    public void setSelectedColor(int color) {
        mSelectedColor = color;
        invalidate();
    }

    public void setUnselectedColor(int color) {
        mUnselectedColor = color;
        invalidate();
    }

    private int maxOffset() {
        return Math.max(0, (mEntries.length - 1) * mItemHeight);
    }

    private void setScrollOffset(int offset) {
        mScrollOffset = Math.max(0, Math.min(maxOffset(), offset));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mTouching = true;
            mScroller.forceFinished(true);
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        mGestureDetector.onTouchEvent(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mTouching = false;
            if (mScroller.isFinished()) {
                snap();
            }
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            setScrollOffset(mScroller.getCurrY());
            if (mScroller.isFinished() && !mTouching) {
                snap();
            }
            postInvalidateOnAnimation();
        }
    }

    /** Settles the nearest entry in the middle row. */
    private void snap() {
        int target = Math.max(0, getCurrentIndex()) * mItemHeight;
        if (target != mScrollOffset) {
            mScroller.startScroll(0, mScrollOffset, 0, target - mScrollOffset, SNAP_DURATION_MS);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (CharSequence entry : mEntries) {
            textWidth = Math.max(textWidth, mTextPaint.measureText(entry, 0, entry.length()));
        }
        int width = (int) textWidth + mItemHeight + getPaddingLeft() + getPaddingRight();
        int height = mItemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        float centerY = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
        float radius = mItemHeight * (VISIBLE_ITEMS / 2 + 1);

        mLinePaint.setColor(mUnselectedColor);
        canvas.drawLine(getPaddingLeft(), centerY - mItemHeight / 2f,
                getWidth() - getPaddingRight(), centerY - mItemHeight / 2f, mLinePaint);
        canvas.drawLine(getPaddingLeft(), centerY + mItemHeight / 2f,
                getWidth() - getPaddingRight(), centerY + mItemHeight / 2f, mLinePaint);

        int current = getCurrentIndex();
        for (int i = 0; i < mEntries.length; i++) {
            float distance = i * mItemHeight - mScrollOffset;
            if (Math.abs(distance) >= radius) {
                continue;
            }
            // Rows lie on a drum: the farther from the middle, the flatter and fainter.
            float scale = (float) Math.cos(distance / radius * Math.PI / 2);
            mTextPaint.setColor(i == current ? mSelectedColor : mUnselectedColor);
            mTextPaint.setAlpha((int) (255 * (0.3f + 0.7f * scale)));
            float y = centerY + distance;
            canvas.save();
            canvas.scale(1f, scale, centerX, y);
            Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
            float baseline = y - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(mEntries[i], 0, mEntries[i].length(), centerX, baseline, mTextPaint);
            canvas.restore();
        }
    }
}
