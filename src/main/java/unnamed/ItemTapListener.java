/*
 * Watches a RecyclerView's touches without consuming them and turns single taps into item or child
 * taps. Every event is fed to a gesture detector. On a single tap, the row under the finger is
 * mapped to a data index and its registered children are hit-tested before the subclass is called.
 */
package unnamed;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Tap detection shared by ItemChildClickListener and OnItemChildClickListener. A tap on a visible
 * view that the row registered with addOnClickListener is a child tap; a tap anywhere else on a
 * data row is an item tap. Header, empty and footer rows are skipped, and the position is the
 * index in the adapter's data.
 */
abstract class ItemTapListener extends ItemTouchListenerAdapter {

    private GestureDetectorCompat gestureDetector;

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView rv, MotionEvent e) {
        // Made on the first touch because it needs the list's context; it keeps that first
        // RecyclerView, so one instance serves one list.
        if (gestureDetector == null) {
            gestureDetector = new GestureDetectorCompat(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    onTap(rv, event);
                    return false;
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        // Always false: the list keeps scrolling and its children still get the events, because
        // the detector only observes.
        return false;
    }

    private void onTap(RecyclerView rv, MotionEvent event) {
        View itemView = rv.findChildViewUnder(event.getX(), event.getY());
        if (itemView == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        RecyclerView.ViewHolder holder = rv.getChildViewHolder(itemView);
        // Example: with one header, the row at layout position 3 is data index 2, and the header
        // itself gives -1 and is dropped below.
        int position = holder.getLayoutPosition() - adapter.getHeaderLayoutCount();
        // Footer rows sit past the data, so their index reaches size and is dropped; with no data,
        // every row fails this check.
        if (position < 0 || position >= adapter.getData().size() || !(holder instanceof BaseViewHolder)) {
            return;
        }
        onTap(adapter, itemView, findChildUnder(rv, (BaseViewHolder) holder, event), position);
    }

    /** The registered child view under the tap, or null when the tap hit none. */
    private View findChildUnder(RecyclerView rv, BaseViewHolder holder, MotionEvent event) {
        int[] listLocation = new int[2];
        int[] childLocation = new int[2];
        rv.getLocationOnScreen(listLocation);
        // The tap is relative to the list while getLocationOnScreen gives screen positions, so the
        // tap is moved to screen space. Example: a list at (0, 200) and a tap at (50, 30) give
        // (50, 230), inside a 20 by 20 child at (40, 220).
        float x = listLocation[0] + event.getX();
        float y = listLocation[1] + event.getY();
        for (int id : holder.getChildClickViewIds()) {
            View child = holder.itemView.findViewById(id);
            if (child == null || !child.isShown()) {
                continue;
            }
            child.getLocationOnScreen(childLocation);
            if (x >= childLocation[0] && x < childLocation[0] + child.getWidth()
                    && y >= childLocation[1] && y < childLocation[1] + child.getHeight()) {
                return child;
            }
        }
        return null;
    }

    /** childView is the registered child under the tap, or null. */
    abstract void onTap(BaseQuickAdapter adapter, View itemView, View childView, int position);
}
