/*
 * Grid view that measures its height against a huge AT_MOST bound, so its measured height covers
 * every row rather than scrolling internally.
 */
package com.wellavik.yiqilai.my;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 功能：自定义的GridView
 * 测量时给出极大的高度上限，使所有条目完全展开
 */
// 自定义的GridView控件
public class MyGridView extends GridView {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The incoming heightSpec is ignored; the size is shifted right by two because MeasureSpec
     * keeps the mode in the top two bits of the int.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightSpec) {

        // 高度上限取极大值，显示全部条目
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2, MeasureSpec.AT_MOST));
    }
}
