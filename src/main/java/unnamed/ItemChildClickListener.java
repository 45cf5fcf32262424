/*
 * Narrows ItemTapListener to child taps: only taps on a registered, shown child reach
 * onItemChildClick.
 */
package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Child-click listener for a BaseQuickAdapter list: fires when a tap lands on a view that the row
 * registered with addOnClickListener. That view is passed, so callers switch on its id.
 */
public abstract class ItemChildClickListener extends ItemTapListener {

    @Override
    void onTap(BaseQuickAdapter adapter, View itemView, View childView, int position) {
        // null means the tap landed on the row but outside every registered child, so it is
        // dropped.
        if (childView != null) {
            onItemChildClick(adapter, childView, position);
        }
    }

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
