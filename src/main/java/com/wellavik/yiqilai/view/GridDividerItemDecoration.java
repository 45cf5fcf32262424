/*
 * Draws dividers between the cells of a RecyclerView grid and reserves room for them.
 * getItemOffsets gives each cell a right offset and a bottom offset sized from its divider
 * drawables. It drops the right offset for the last column and the bottom offset for the last row.
 * onDraw paints a vertical divider after each attached child's right edge and a horizontal divider
 * below its bottom edge. Drawables come from the DividerProvider stored for the item's view type,
 * or else from the theme's listDivider. Two position-keyed caches keep the sizes: getItemOffsets
 * fills only missing entries, and each draw pass overwrites them.
 */
package com.wellavik.yiqilai.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Index 0 of the TypedArray read in initDivider is this listDivider attribute.
     */
    private final static int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable horizontalDivider;
    private Drawable verticalDivider;

    private int orientation;

    /**
     * Keyed by adapter position. widthCache holds the right offset and heightCache holds the
     * bottom offset used by getItemOffsets.
     */
    private final SparseIntArray widthCache = new SparseIntArray();
    private final SparseIntArray heightCache = new SparseIntArray();

    /**
     * Keyed by adapter view type. A type with no entry uses the default horizontalDivider and
     * verticalDivider.
     */
    private final SparseArray<DividerProvider> providers = new SparseArray<>();

    public GridDividerItemDecoration(Context context, int orientation) {
        initDivider(context);
        setOrientation(orientation);
    }

    private void initDivider(Context context) {
        // Both defaults start as the same listDivider drawable until a setter replaces one. The
        // TypedArray is recycled once the drawable has been read.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        horizontalDivider = a.getDrawable(0);
        verticalDivider = horizontalDivider;
        a.recycle();
    }

    public void setOrientation(int orientation) {
        // Compared with GridLayoutManager.VERTICAL in isLastRow and isLastColumn; any other value
        // takes their horizontal branches.
        this.orientation = orientation;
    }

    public void setHorizontalDivider(Drawable divider) {
        horizontalDivider = divider;
    }

    public void setVerticalDivider(Drawable divider) {
        verticalDivider = divider;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Vertical lines are drawn first, so horizontal lines paint over them where they cross.
        drawVertical(canvas, parent);
        drawHorizontal(canvas, parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        // This is the adapter's total item count, not the number of attached views, because the
        // last row and last column depend on the whole data set.
        int childCount = parent.getAdapter().getItemCount();
        int position = parent.getChildAdapterPosition(view);

        // A position is filled only the first time it is seen here; later sizes come from the draw
        // passes, which write to the caches on every frame.
        if (widthCache.indexOfKey(position) < 0) {
            widthCache.put(position, getVerticalDivider(parent, position).getIntrinsicHeight());
        }
        if (heightCache.indexOfKey(position) < 0) {
            heightCache.put(position, getHorizontalDivider(parent, position).getIntrinsicHeight());
        }
        // Left and top stay 0, so each cell reserves space only on its right and bottom, where the
        // dividers are drawn.
        outRect.set(0, 0, widthCache.get(position), heightCache.get(position));
        if (isLastRow(position, spanCount, childCount)) {// 如果是最后一行，则不需要绘制底部
            outRect.bottom = 0;
        }
        if (isLastColumn(position, spanCount, childCount)) {// 如果是最后一列，则不需要绘制右边
            outRect.right = 0;
        }
    }

    /**
     * In vertical orientation, a cell is in the last column when (pos + 1) is a multiple of
     * spanCount; with 3 spans that is positions 2, 5, 8. Otherwise the final partial group counts
     * as the last column. For 7 items and 3 spans, the remainder is 1, the threshold is 6, and
     * only position 6 qualifies. For 6 items the remainder is 0, so 3 is subtracted and positions
     * 3 to 5 qualify.
     */
    private boolean isLastColumn(int pos, int spanCount, int childCount) {
        // orientation 1 is vertical
        if (orientation == GridLayoutManager.VERTICAL) {
            if ((pos + 1) % spanCount == 0) {// 如果是最后一列，则不需要绘制右边
                return true;
            }
        } else {
            int remainder = childCount % spanCount;
            childCount = childCount - (remainder != 0 ? remainder : spanCount);
            if (pos >= childCount)// 如果是最后一列，则不需要绘制右边
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Mirrors isLastColumn with the axes swapped. In vertical orientation, 8 items with 3 spans
     * leave a remainder of 2, so positions 6 and 7 form the last row. Otherwise a position is last
     * when (pos + 1) is a multiple of spanCount.
     */
    private boolean isLastRow(int pos, int spanCount, int childCount) {
        // orientation 1 is vertical
        if (orientation == GridLayoutManager.VERTICAL) {
            int remainder = childCount % spanCount;
            childCount = childCount - (remainder != 0 ? remainder : spanCount);
            if (pos >= childCount) {// 如果是最后一行，则不需要绘制底部
                return true;
            }
        } else if ((pos + 1) % spanCount == 0) {// 如果是最后一行，则不需要绘制底部
            return true;
        }
        return false;
    }

    /**
     * Both supported managers report their span count directly. Any other layout manager, such as
     * a linear one, throws UnsupportedOperationException.
     */
    private int getSpanCount(RecyclerView parent) {
        int spanCount = 0;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        } else {
            throw new UnsupportedOperationException(
                    "the GridDividerItemDecoration can only be used in the RecyclerView which use a GridLayoutManager or StaggeredGridLayoutManager");
        }
        return spanCount;
    }

    // 绘制水平分隔线
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        // Each horizontal divider spans the parent's full padded width, not just the child's
        // width.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            Drawable divider = getHorizontalDivider(parent, params.getViewAdapterPosition());
            // The top includes the bottom margin and the rounded translationY, so the line follows
            // a child that is moving or animating.
            int top = child.getBottom() + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
            int bottom = top + divider.getIntrinsicHeight();

            // Records the drawn height so the next getItemOffsets call for this position reserves
            // the same space.
            heightCache.put(params.getViewAdapterPosition(), divider.getIntrinsicHeight());
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    // 绘制垂直分隔线
    public void drawVertical(Canvas c, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            Drawable divider = getVerticalDivider(parent, params.getViewAdapterPosition());
            // Starts past the right margin and includes translationX, so the line follows a child
            // that is shifted horizontally.
            int left = child.getRight() + params.rightMargin + Math.round(ViewCompat.getTranslationX(child));
            int right = left + divider.getIntrinsicHeight();

            widthCache.put(params.getViewAdapterPosition(), divider.getIntrinsicHeight());
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * The adapter's view type at this position selects the provider. Without one, the shared
     * default drawable is returned.
     */
    private Drawable getHorizontalDivider(RecyclerView parent, int position) {
        int type = parent.getAdapter().getItemViewType(position);
        DividerProvider provider = providers.get(type);
        return provider != null ? provider.getHorizontalDivider(parent, position) : horizontalDivider;
    }

    private Drawable getVerticalDivider(RecyclerView parent, int position) {
        int type = parent.getAdapter().getItemViewType(position);
        DividerProvider provider = providers.get(type);
        return provider != null ? provider.getVerticalDivider(parent, position) : verticalDivider;
    }

    /**
     * Lets one view type supply its own drawables per position. A returned drawable must not be
     * null, because callers read its intrinsic height straight away.
     */
    public interface DividerProvider {
        Drawable getHorizontalDivider(RecyclerView parent, int position);

        Drawable getVerticalDivider(RecyclerView parent, int position);
    }

}
