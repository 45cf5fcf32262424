package com.jauker.widget;

// Stands in for BadgeView of the jauker BadgeView library, which no registry serves here. Only the
// members the project calls.

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small count drawn over the top right corner of a target view. A count of 0 hides it.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
        // No background is set here, so until setBackground is called the badge is white text with
        // nothing behind it, unlike the library, which starts it on a red rounded background.
        setTextColor(Color.WHITE);
        setTextSize(11);
        setGravity(Gravity.CENTER);
        int padding = dipToPixels(4);
        setPadding(padding, 0, padding, 0);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP));
        setVisibility(GONE);
    }

    /** A rounded background of the given corner radius (dip) and colour. */
    public void setBackground(int dipRadius, int badgeColor) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dipToPixels(dipRadius));
        background.setColor(badgeColor);
        setBackground(background);
    }

    /**
     * Shows the badge over target. The target's parent is used when it is a FrameLayout; otherwise
     * the target is wrapped in a new FrameLayout that takes its place. Calling it again with the
     * same target leaves the badge where it is.
     */
    public void setTargetView(View target) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // A null target throws here, unlike the library, which returns without adding the badge.
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null) {
            return;
        }
        if (parent instanceof FrameLayout) {
            parent.addView(this);
            return;
        }
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout frame = new FrameLayout(getContext());
        frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(this);
        parent.addView(frame, index, targetParams);
    }

    public void setBadgeMargin(int leftDip, int topDip, int rightDip, int bottomDip) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.setMargins(dipToPixels(leftDip), dipToPixels(topDip), dipToPixels(rightDip), dipToPixels(bottomDip));
        setLayoutParams(params);
    }

    public void setBadgeCount(int count) {
        setText(String.valueOf(count));
        setVisibility(count == 0 ? GONE : VISIBLE);
    }

    private int dipToPixels(int dip) {
        return (int) (dip * getResources().getDisplayMetrics().density + 0.5f);
    }
}
