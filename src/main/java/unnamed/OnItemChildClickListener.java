/*
 * Narrows ItemTapListener's callback to whole-row taps: onTap forwards only when no registered
 * child view was hit, passing the row view and the position.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Item-click listener for a BaseQuickAdapter list, despite the name: fires when a tap lands on a
 * row but on none of the views the row registered with addOnClickListener (those belong to
 * ItemChildClickListener). The row's view is passed.
 */
public abstract class OnItemChildClickListener extends ItemTapListener {

    @Override
    void onTap(BaseQuickAdapter adapter, View itemView, View childView, int position) {
        // Taps on registered children arrive with a non-null childView and are dropped here.
        if (childView == null) {
            onItemClick(adapter, itemView, position);
        }
    }

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);
}
