/*
 * Frame layout that paints a scrim drawable over the system-window insets it receives, as four
 * strips along the top, bottom, left and right edges. fitSystemWindows stores a copy of the insets
 * and enables drawing only when a scrim exists. It then schedules a redraw and reports the insets
 * to an optional callback. draw paints the strips after the normal content, so they sit on top.
 * The scrim's drawable callback is tied to window attachment.
 */
package com.wellavik.yiqilai.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.wellavik.yiqilai.R;

public class ScrimInsetsFrameLayout extends FrameLayout {

    private Drawable scrimDrawable;

    /**
     * Reused for every strip so that draw allocates nothing.
     */
    private Rect tempBounds = new Rect();

    private OnInsetsCallback insetsCallback;

    /**
     * Stays null until the first fitSystemWindows call; draw paints no scrim until then.
     */
    private Rect insets;

    public interface OnInsetsCallback {
        void onInsetsChanged(Rect insets);
    }


    public ScrimInsetsFrameLayout(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public ScrimInsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ScrimInsetsView, defStyleAttr, 0);
        if (array != null) {
            scrimDrawable = array.getDrawable(0);
            array.recycle();
            // Drawing starts disabled, and fitSystemWindows turns it on later only when a scrim
            // drawable was found.
            setWillNotDraw(true);
        }
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        // Copied so the stored value does not follow later changes to the caller's Rect.
        this.insets = new Rect(insets);
        setWillNotDraw(scrimDrawable == null);
        ViewCompat.postInvalidateOnAnimation(this);
        if (insetsCallback != null) {
            insetsCallback.onInsetsChanged(insets);
        }
        // Returning true reports the insets as consumed by this view.
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        int width = getWidth();
        int height = getHeight();
        if (insets != null && scrimDrawable != null) {
            int saveCount = canvas.save();
            // Offsets by the scroll position so the strips stay pinned to the view's visible edges
            // while the content scrolls.
            canvas.translate(getScrollX(), getScrollY());

            // Top
            tempBounds.set(0, 0, width, insets.top);
            scrimDrawable.setBounds(tempBounds);
            scrimDrawable.draw(canvas);

            // Bottom
            tempBounds.set(0, height - insets.bottom, width, height);
            scrimDrawable.setBounds(tempBounds);
            scrimDrawable.draw(canvas);

            // Left
            tempBounds.set(0, insets.top, insets.left, height - insets.bottom);
            scrimDrawable.setBounds(tempBounds);
            scrimDrawable.draw(canvas);

            // Right
            tempBounds.set(width - insets.right, insets.top, width, height - insets.bottom);
            scrimDrawable.setBounds(tempBounds);
            scrimDrawable.draw(canvas);

            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrimDrawable != null) {
            // While attached, the drawable's invalidations redraw this view. The callback is
            // cleared on detach.
            scrimDrawable.setCallback(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (scrimDrawable != null) {
            scrimDrawable.setCallback(null);
        }
    }

    public void setOnInsetsCallback(OnInsetsCallback callback) {
        this.insetsCallback = callback;
    }
}
