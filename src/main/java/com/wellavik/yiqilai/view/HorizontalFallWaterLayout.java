/*
 * Places children left to right in rows and starts a new row when a child would pass the measured
 * width. The left padding doubles as the gap before each child and above each row. onMeasure
 * stores the width it was given and sizes the height from the row count and child heights.
 * onLayout reuses that stored width and each child's measured size, so a measure pass must come
 * first.
 */
package com.wellavik.yiqilai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class HorizontalFallWaterLayout extends ViewGroup{

    public HorizontalFallWaterLayout(Context context) {
        super(context);
    }

    public HorizontalFallWaterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalFallWaterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Set in onMeasure and read in onLayout as the wrap limit. It is 0 until the first measure.
     */
    private int measuredWidth;

    @Override
    protected void onMeasure(int width, int height) {
        measuredWidth = MeasureSpec.getSize(width);
        int childCount = getChildCount();
        int measureHeight = 0;
        int row = 1;
        int right = 0;
        int padding = getPaddingLeft();

        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            // Passing 0 for both specs means UNSPECIFIED, so each child reports its own desired
            // size regardless of this layout's bounds.
            childView.measure(0, 0);

            // Rows and gaps as onLayout places them: the lowest child bottom is the height.
            right += padding + childView.getMeasuredWidth();
            if (right > measuredWidth) {
                row++;
                right = padding + childView.getMeasuredWidth();
            }
            // For example, with padding 10 and a 40px-tall child in row 2, the height becomes (10
            // + 40) × 2 = 100 if nothing taller came before.
            measureHeight = Math.max(measureHeight, (padding + childView.getMeasuredHeight()) * row);
        }

        setMeasuredDimension(measuredWidth, measureHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int row = 1;

        int left = 0;
        int right = 0;
        int top = 0;
        int bottom = 0;

        int padding = getPaddingLeft();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            int width = childView.getMeasuredWidth();
            int height = childView.getMeasuredHeight();

            left = 0 + right + padding;
            right = left + width;
            // Row 1 starts at one padding from the top. With padding 10 and height 40, row 2
            // starts at 10 × 2 + 40 = 60.
            top = padding * row + height * (row - 1);
            bottom = top + height;

            // wrap to the next row when the child does not fit
            if (right > measuredWidth) {
                row++;

                // The wrapped child restarts at one padding from the left edge, and later children
                // continue from its right edge.
                left = 0 + padding;
                right = left + width;
                top = padding * row + height * (row - 1);
                bottom = top + height;
            }
            childView.layout(left, top, right, bottom);
        }
    }
}
