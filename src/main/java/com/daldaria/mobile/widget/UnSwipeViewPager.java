/*
 * A ViewPager whose touch handling can be switched off, so swipe gestures do not change pages
 * while it is disabled.
 */
package com.daldaria.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class UnSwipeViewPager extends ViewPager {

    private boolean disableSwipe = true;    // 禁止滑动

    public UnSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false declines the gesture, so swiping cannot move pages; this holds from
        // construction until setDisableSwipe(false).
        if (disableSwipe) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves touches to the child views inside the pages.
        if (disableSwipe) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public boolean getDisableSwipe() {
        return disableSwipe;
    }

    public void setDisableSwipe(boolean disableSwipe) {
        this.disableSwipe = disableSwipe;
    }
}
