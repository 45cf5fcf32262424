package com.chad.library.adapter.base;

// Stands in for BaseQuickAdapter of BaseRecyclerViewAdapterHelper (com.chad.library), which no
// registry serves here. Only the members the project calls: data list, header rows, empty view
// and the load-more footer.

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter binding one layout per data item through {@link #convert}. Rows are laid out as:
 * header views, then the data items (or the empty view while there are none), then the load-more
 * footer.
 * <p>
 * Load-more: after {@link #openLoadMore(int)} and with a listener set, the footer is shown once the
 * list holds at least a page of items; binding it asks the listener for the next page once, until
 * {@link #addData(List)} delivers it. {@link #loadComplete()} ends paging, until
 * {@link #setNewData(List)} starts it again.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** View types of the special rows; header i has HEADER_VIEW + i. */
    public static final int HEADER_VIEW = 0x10000;
    public static final int EMPTY_VIEW = 0x20000;
    public static final int LOADING_VIEW = 0x30000;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    protected int layoutResId;

    protected List<T> data;

    private final List<View> headerViews = new ArrayList<>();

    private View emptyView;

    private RequestLoadMoreListener loadMoreListener;

    private int pageSize;

    private boolean nextLoadEnable;

    private boolean loading;

    private boolean loadFailed;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        if (loadMoreListener != null) {
            nextLoadEnable = true;
        }
        loading = false;
        loadFailed = false;
        notifyDataSetChanged();
    }

    public void addData(List<T> newData) {
        // The whole list is redrawn here, while the library reports only the inserted range, so
        // its insert animations do not run here.
        data.addAll(newData);
        loading = false;
        loadFailed = false;
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // The whole list is redrawn here, while the library reports only the removed row, counting
        // the headers before it.
        data.remove(position);
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        headerViews.add(header);
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        return headerViews.size();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }

    public void openLoadMore(int pageSize) {
        this.pageSize = pageSize;
        nextLoadEnable = true;
        loadFailed = false;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        loadMoreListener = listener;
        notifyDataSetChanged();
    }

    /** No more pages: the footer goes away and the listener is not asked again. */
    public void loadComplete() {
        nextLoadEnable = false;
        loading = false;
        loadFailed = false;
        notifyDataSetChanged();
    }

    /** Ends paging like loadComplete, with a footer that asks for the page again when tapped. */
    public void showLoadMoreFailedView() {
        loadComplete();
        loadFailed = true;
        notifyDataSetChanged();
    }

    private boolean isEmptyShown() {
        return emptyView != null && data.isEmpty();
    }

    private boolean isFooterShown() {
        if (isEmptyShown()) {
            return false;
        }
        return loadMoreListener != null && (loadFailed || (nextLoadEnable && data.size() >= pageSize));
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + (isEmptyShown() ? 1 : data.size()) + (isFooterShown() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerViews.size()) {
            return HEADER_VIEW + position;
        }
        int dataPosition = position - headerViews.size();
        if (isEmptyShown()) {
            return EMPTY_VIEW;
        }
        if (dataPosition < data.size()) {
            return getDefItemViewType(dataPosition);
        }
        return LOADING_VIEW;
    }

    /** View type of data item position; subclasses with several row kinds override it. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW) {
            return createSpecialViewHolder(emptyView);
        }
        if (viewType == LOADING_VIEW) {
            return createSpecialViewHolder(createFooterView(parent));
        }
        if (viewType >= HEADER_VIEW && viewType < HEADER_VIEW + headerViews.size()) {
            return createSpecialViewHolder(headerViews.get(viewType - HEADER_VIEW));
        }
        return onCreateDefViewHolder(parent, viewType);
    }

    /** Holder of a data row; subclasses with several row kinds override it. */
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // Always builds a plain BaseViewHolder and casts it, while the library uses reflection to
        // build the adapter's own holder subclass K.
        return (K) new BaseViewHolder(view);
    }

    private K createSpecialViewHolder(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return createBaseViewHolder(view);
    }

    private View createFooterView(ViewGroup parent) {
        // A plain text row here, while the library inflates its own load-more layout with a
        // progress indicator.
        TextView footer = new TextView(parent.getContext());
        footer.setGravity(Gravity.CENTER);
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        footer.setPadding(padding, padding, padding, padding);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return footer;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == LOADING_VIEW) {
            bindFooter((TextView) holder.itemView);
        } else if (viewType != EMPTY_VIEW && (viewType < HEADER_VIEW || viewType >= HEADER_VIEW + headerViews.size())) {
            convert(holder, data.get(position - headerViews.size()));
        }
    }

    private void bindFooter(TextView footer) {
        if (loadFailed) {
            footer.setText("加载失败，点击重试");
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadFailed = false;
                    nextLoadEnable = true;
                    loading = true;
                    notifyDataSetChanged();
                    loadMoreListener.onLoadMoreRequested();
                }
            });
            return;
        }
        footer.setText("正在加载…");
        footer.setOnClickListener(null);
        if (!loading) {
            // Asked once the footer is on screen, outside the layout pass that binds it.
            loading = true;
            final RequestLoadMoreListener listener = loadMoreListener;
            footer.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLoadMoreRequested();
                }
            });
        }
    }

    /** Header, empty and footer rows take the whole width of a grid. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);
                    boolean special = viewType == EMPTY_VIEW || viewType == LOADING_VIEW
                            || (viewType >= HEADER_VIEW && viewType < HEADER_VIEW + headerViews.size());
                    return special ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }
}
