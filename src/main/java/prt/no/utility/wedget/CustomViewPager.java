/*
 * A ViewPager whose touch paging can be switched off with one flag, which starts as true. While
 * the flag is false the pager neither intercepts nor handles touches.
 */
package prt.no.utility.wedget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swipe paging can be switched off; pages can still be changed from code.
 */
public class CustomViewPager extends ViewPager {
    private boolean isCanScroll = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置ViewPager是否允许滑动
     */
    public void setCanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves the gesture to child views instead of taking it as a swipe.
        // The flag is checked first, so the super call is skipped entirely when paging is off.
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }
}
