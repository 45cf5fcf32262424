package com.bigkoo.convenientbanner;

// Stands in for ConvenientBanner of the ConvenientBanner library (com.bigkoo), which no registry
// serves here. Only the members the project calls; its page holders are the project's own
// unnamed.ViewHolder and unnamed.ViewHolderCreator.

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewHolder;
import unnamed.ViewHolderCreator;

/**
 * Pages through a list of items, each page built by a holder from the creator, with a row of dots
 * showing the current page. It can turn the pages by itself at a fixed interval, going from the
 * last page back to the first. While it loops (the default), paging by hand also goes on from the
 * last page to the first one.
 */
public class ConvenientBanner<T> extends FrameLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    /** A looping pager holds this many copies of the list and starts in the middle. */
    private static final int LOOP_ROUNDS = 200;

    private final ViewPager viewPager;

    private final LinearLayout indicatorLayout;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private List<T> data = new ArrayList<>();

    private ViewHolderCreator<?> creator;

    private boolean canLoop = true;

    private int[] indicatorRes;

    private boolean turning;

    private long turningTime;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount());
            }
            handler.postDelayed(this, turningTime);
        }
    };

    /**
     * Only the superclass gets the attributes here, while the library's banner also reads its own
     * attributes, such as whether it loops.
     */
    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        int margin = (int) (8 * getResources().getDisplayMetrics().density);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.setMargins(margin, margin, margin, margin);
        addView(indicatorLayout, indicatorParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    /**
     * Returns nothing here, while the library's setPages returns the banner so that calls can be
     * chained, as its setPageIndicator and startTurning do.
     */
    public void setPages(ViewHolderCreator<?> creator, List<T> data) {
        this.creator = creator;
        this.data = data == null ? new ArrayList<T>() : data;
        viewPager.setAdapter(new BannerPagerAdapter());
        viewPager.setCurrentItem(firstItem(), false);
        buildIndicator();
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null && !data.isEmpty()) {
            int current = viewPager.getCurrentItem() % data.size();
            adapter.notifyDataSetChanged();
            viewPager.setCurrentItem(firstItem() + current, false);
        }
    }

    /** Two drawables: the dot of the other pages, then the dot of the current one. */
    public void setPageIndicator(int[] indicatorRes) {
        this.indicatorRes = indicatorRes;
        buildIndicator();
    }

    public void setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) indicatorLayout.getLayoutParams();
        if (align == PageIndicatorAlign.ALIGN_PARENT_LEFT) {
            params.gravity = Gravity.BOTTOM | Gravity.LEFT;
        } else if (align == PageIndicatorAlign.ALIGN_PARENT_RIGHT) {
            params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        } else {
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
        indicatorLayout.setLayoutParams(params);
    }

    /** Turns to the next page every turningTime ms; it may be called before the pages are set. */
    public void startTurning(long turningTime) {
        // A touch does not pause the turning here, while the library's banner stops turning on
        // touch down and starts again on release.
        stopTurning();
        this.turning = true;
        this.turningTime = turningTime;
        handler.postDelayed(turnTask, turningTime);
    }

    public void stopTurning() {
        turning = false;
        handler.removeCallbacks(turnTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            handler.removeCallbacks(turnTask);
            handler.postDelayed(turnTask, turningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pauses the turning while the banner is off screen; it goes on when it is attached again.
        handler.removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    private boolean isLooping() {
        return canLoop && data.size() > 1;
    }

    private int firstItem() {
        return isLooping() ? data.size() * LOOP_ROUNDS / 2 : 0;
    }

    private void buildIndicator() {
        indicatorLayout.removeAllViews();
        if (indicatorRes == null || data.size() < 2) {
            return;
        }
        int spacing = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(spacing, 0, spacing, 0);
            indicatorLayout.addView(dot);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        if (indicatorRes == null || indicatorLayout.getChildCount() != data.size()) {
            return;
        }
        int current = viewPager.getCurrentItem() % data.size();
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            ((ImageView) indicatorLayout.getChildAt(i)).setImageResource(i == current ? indicatorRes[1] : indicatorRes[0]);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return isLooping() ? data.size() * LOOP_ROUNDS : data.size();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int position) {
            int index = position % data.size();
            ViewHolder<T> holder = (ViewHolder<T>) creator.createHolder();
            View page = holder.createView(getContext());
            holder.bindView(getContext(), index, data.get(index));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
