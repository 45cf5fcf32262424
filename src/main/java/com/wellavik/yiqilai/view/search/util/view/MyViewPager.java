/*
 * Turns off swiping on a ViewPager by refusing every touch, so the shown page changes only when
 * code sets it.
 */
package com.wellavik.yiqilai.view.search.util.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that does not swipe: its pages are switched only through setCurrentItem by the
 * radio group above it, which a swipe would leave out of step.
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false never steals a drag from the pages, so their own scrolling and taps
        // still work.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
