/*
 * A banner page: createView builds the page's view once, then bindView fills that view for each
 * item.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * One page of a ConvenientBanner: createView builds the page's view once, bindView fills it with
 * the item at position.
 */
public interface ViewHolder<T> {
    View createView(Context context);

    void bindView(Context context, int position, T data);
}
