package io.techery.properratingbar;

// Stands in for ProperRatingBar of the ProperRatingBar library (io.techery), which no registry
// serves here. Only the members the project calls; it reads no XML attributes.

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of five ticks. Tapping tick n sets the rating to n, fills ticks 1 to n and tells the
 * listener. The rating starts at 0.
 */
public class ProperRatingBar extends LinearLayout {

    private static final int TICK_COUNT = 5;

    private static final int TICK_ON_COLOR = Color.rgb(0xFF, 0xB3, 0x00);

    private static final int TICK_OFF_COLOR = Color.rgb(0xBD, 0xBD, 0xBD);

    private int rating;

    private RatingListener listener;

    public ProperRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 1; i <= TICK_COUNT; i++) {
            TextView tick = new TextView(context);
            tick.setText("\u2605");
            tick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            tick.setTag(i);
            tick.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    rating = (Integer) v.getTag();
                    updateTicks();
                    if (listener != null) {
                        listener.onRatePicked(ProperRatingBar.this);
                    }
                }
            });
            addView(tick);
        }
        updateTicks();
    }

    private void updateTicks() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < rating ? TICK_ON_COLOR : TICK_OFF_COLOR);
        }
    }

    public void setListener(RatingListener listener) {
        this.listener = listener;
    }

    public int getRating() {
        return rating;
    }
}
