/*
 * Pages the user's favourite products from the API into a grid adapter that has an empty-state
 * view and load-more. initView builds the adapter before the first loadData, because the success
 * callback writes into it. The page counter is shared by the first load, the load-more listener
 * and the event reload, and each successful response advances it by one. Tapping a child view in a
 * row opens the product screen when the item has both a goods id and a mall id.
 */
package com.wellavik.yiqilai.collect;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.product.CollectionListResponse;
import com.wellavik.yiqilai.product.ProductActivity;
import com.wellavik.yiqilai.product.ProductEvent;
import com.wellavik.yiqilai.view.NoDataView;

import java.util.ArrayList;

import unnamed.ApiService;
import unnamed.ItemChildClickListener;
import unnamed.ProductCollectionAdapter;
import unnamed.RequestHandle;
import unnamed.EventCallback;

/**
 * Shows favourite products in a two-column grid. It loads pageSize items per page and reloads from
 * page 1 when a ProductEvent of type 8 arrives.
 */
public class CollectionFragment extends BaseFragment {

    @BindView(R.id.collection_recycleview)
    RecyclerView recyclerView;

    /**
     * Created in setupRecyclerView and dropped in onDestroyView.
     */
    private ProductCollectionAdapter adapter;
    /**
     * The next page to request, starting at 1; only a successful response advances it.
     */
    private int page = 1;
    /**
     * The same value is passed to openLoadMore and used as the request size.
     */
    private int pageSize = 10;

    @Override
    protected Integer getLayoutId() {
        return R.layout.collection_fragment;
    }

    public static CollectionFragment newInstance() {
        return new CollectionFragment();
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        this.setupRecyclerView();
        // Must follow setupRecyclerView, since onSuccess calls methods on the adapter.
        this.loadData();
        subscribeEvent(ProductEvent.class, new EventCallback<ProductEvent>() {
            @Override
            public void call(ProductEvent event) {
                onProductEvent(event);
            }

            public void onProductEvent(ProductEvent event) {
                switch (event.getType()) {
                    case 8:
                        page = 1;
                        loadData();
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the adapter together with the view it was built for.
        adapter = null;
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new ProductCollectionAdapter(R.layout.item_product, new ArrayList<>(), getImageLoader());
        NoDataView noDataView = new NoDataView(getContext());
        noDataView.setNoticeText("暂无数据");
        adapter.setEmptyView(noDataView);
        // Load-more is opened with the same page size that each request uses.
        adapter.openLoadMore(pageSize);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests whatever page the counter holds, for example 2 after the first
                // successful load.
                loadData();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new ItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Any child view of the row lands here. The product opens only when goodsId and
                // mallId are both non-null, and the launch passes goodsId, stationId and centerId.
                if (CollectionFragment.this.adapter.getItem(position).getGoodsId()!=null&&CollectionFragment.this.adapter.getItem(position).getMallId()!=null){
                    ProductActivity.start(CollectionFragment.this.adapter.getItem(position).getGoodsId(),CollectionFragment.this.adapter.getItem(position).getStationId(),CollectionFragment.this.adapter.getItem(position).getCenterId() ,getActivity());
                }
            }
        });
    }

    private void loadData() {
        // Sends page and pageSize, then stores the returned handle in the request map keyed by the
        // handle's toString.
        RequestHandle requestHandle = getApiService().
                loadCollections(page, pageSize, new ApiService.Callback2<CollectionListResponse>() {
                    @Override
                    public void onSuccess(CollectionListResponse collectionListResponse) {
                        // Page 1 replaces the list (a reload after a change) and opens paging again,
                        // later pages append to it.
                        if (page == 1) {
                            adapter.setNewData(collectionListResponse.getCollectionList());
                        } else {
                            adapter.addData(collectionListResponse.getCollectionList());
                        }
                        // For example, with total 3 the response for page 3 gives 3 >= 3, so
                        // loadComplete ends load-more; an empty page ends it as well.
                        if (collectionListResponse.getCollectionList().isEmpty() || page >= collectionListResponse.getTotal()) {
                            adapter.loadComplete();
                        }
                        // The counter advances even after loadComplete, so a reload must reset it
                        // to 1 first, as the type 8 handler does.
                        page++;
                    }

                    @Override
                    public void onStatus(Status status) {
                        // A status only shows its message as a toast. page is left unchanged, so
                        // the next load-more asks for the same page again.
                        Toast.makeText(getActivity(), status.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                });
        getRequestMap().put(requestHandle.toString(), requestHandle);
    }

}
