/*
 * Shows an icon with a line of text beneath a shared inflated layout, as an empty-state notice.
 * The XML constructor reads the icon, text, color, size and top text padding from the NoDataView
 * styleable. The code-only constructor gives the view RecyclerView layout params, so it can be
 * added directly as a list item that fills its parent.
 */
package com.wellavik.yiqilai.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.utils.UiUtils;

public class NoDataView extends FrameLayout {

    private ImageView iconView;
    private TextView textView;

    public NoDataView(Context context) {
        super(context);

        initView(context);
        //设置宽度为全屏
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
    }

    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
        // Reads indices 2 to 6 of the NoDataView styleable. Missing values fall back to a 12px
        // text size, a top padding of 0 and white text.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NoDataView);
        Drawable icon = a.getDrawable(2);
        int textSize = a.getDimensionPixelSize(5, 12);
        int textPadding = a.getInt(6, 0);

        setNoticeIcon(icon);
        setNoticeText(a.getString(3));
        setNoticeTextColor(a.getInt(4, Color.WHITE));
        // setTextSize(float) expects sp, so the pixel dimension is converted back to sp first.
        textView.setTextSize(UiUtils.px2sp(textSize));
        textView.setPadding(0, textPadding, 0, 0);
        a.recycle();
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout inside the frame, so the lookups
        // below search this view's own tree.
        View view = inflate(context, R.layout.layout_inside, this);

        iconView = (ImageView) view.findViewById(R.id.ins_image);
        textView = (TextView) view.findViewById(R.id.ins_text);
    }

    public void setNoticeText(String text) {
        textView.setText(text);
    }

    public void setNoticeTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setNoticeIconResource(int res) {
        // Resolves the resource through the view's Context before handing the drawable to
        // setNoticeIcon.
        setNoticeIcon(getContext().getResources().getDrawable(res));
    }

    public void setNoticeIcon(Drawable drawable) {
        iconView.setImageDrawable(drawable);
    }
}
