/*
 * Pages the user's favourite shops into a vertical list. setupRecyclerView creates the adapter
 * with an empty view and load-more, and initView then requests the first page and subscribes to
 * ShopMainEvent. A type 1 event resets page to 1 and reloads, so the next response replaces the
 * list instead of appending to it. Tapping a row's go-to-shop button or its image opens that
 * shop's main screen with its mall id and center id; other child views do nothing.
 */
package com.wellavik.yiqilai.collect;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.model.MallCollectionInfo;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.mall.MallCollectionListResponse;
import com.wellavik.yiqilai.shopmain.ShopMainActivity;
import com.wellavik.yiqilai.shopmain.ShopMainEvent;
import com.wellavik.yiqilai.view.NoDataView;

import java.util.ArrayList;

import unnamed.ApiService;
import unnamed.ItemChildClickListener;
import unnamed.MallCollectionAdapter;
import unnamed.RequestHandle;
import unnamed.EventCallback;

/**
 * 收藏商家
 */
public class CollectionShopFragment extends BaseFragment {
    @BindView(R.id.collection_shop_recycleview)
    RecyclerView recyclerView;
    /**
     * Built in setupRecyclerView and set to null in onDestroyView.
     */
    private MallCollectionAdapter adapter;
    /**
     * The next page to request; it is set back to 1 only by the type 1 event.
     */
    private int page = 1;
    /**
     * Used both as the request size and as the adapter's load-more page size.
     */
    private int pageSize = 10;

    public static CollectionShopFragment newInstance() {
        return new CollectionShopFragment();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.collection_shop_fragment;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        this.setupRecyclerView();
       // Runs after setupRecyclerView because onSuccess writes into the adapter.
       this.loadData();
        subscribeEvent(ShopMainEvent.class, new EventCallback<ShopMainEvent>() {
            @Override
            public void call(ShopMainEvent event) {
                onShopMainEvent(event);
            }

            public void onShopMainEvent(ShopMainEvent event) {
                switch (event.getType()) {
                    case 1:
                        page = 1;
                        loadData();
                        break;
                }
            }
        });

    }

    private void loadData() {
        RequestHandle requestHandle = getApiService().loadMallCollections(page, pageSize,
                new ApiService.Callback2<MallCollectionListResponse>() {
                    @Override
                    public void onSuccess(MallCollectionListResponse mallCollectionListResponse) {
                        // total is compared with page below; for example, with total 2 the
                        // response for page 2 ends paging.
                        Integer total = mallCollectionListResponse.getTotal();
                        // Page 1 replaces the list (a reload after a change) and opens paging again,
                        // later pages append to it.
                        if (page == 1) {
                            adapter.setNewData(mallCollectionListResponse.getMallCollectionList());
                        } else {
                            adapter.addData(mallCollectionListResponse.getMallCollectionList());
                        }
                        // Paging also ends on an empty page, whatever total says. After either
                        // case page is still incremented, for example from 2 to 3.
                        if (mallCollectionListResponse.getMallCollectionList().isEmpty()||page >= total) {
                            adapter.loadComplete();
                        }
                        page++;
                    }

                    @Override
                    public void onStatus(Status status) {
                        // The toast shows status.toString(), so its text is whatever Status
                        // renders.
                        Toast.makeText(getActivity(), status.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
        getRequestMap().put(requestHandle.toString(), requestHandle);
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MallCollectionAdapter(R.layout.item_shop, new ArrayList<>(), getImageLoader());
        NoDataView noDataView = new NoDataView(getContext());
        noDataView.setNoticeText("暂无数据");
        adapter.setEmptyView(noDataView);
        adapter.openLoadMore(pageSize);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new ItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is looked up for every child click, before the view id is checked.
                MallCollectionInfo item = CollectionShopFragment.this.adapter.getItem(position);
                  // The button and the image share one branch, so both open the same shop screen.
                  switch (view.getId()){
                      case R.id.item_busines_goshop_btn:
                      case R.id.item_busines_image:
                          ShopMainActivity.start(item.getMallId(), item.getCenterId(), getActivity());
                          break;
                  }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the adapter along with the destroyed view it was attached to.
        adapter = null;
    }
}
