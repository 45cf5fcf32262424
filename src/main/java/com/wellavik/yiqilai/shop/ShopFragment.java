/*
 * Lists malls page by page, either right away or only after a name search. newInstance stores the
 * isSearch flag; initView reads it, builds the adapter and the request parameters, and loads page
 * 1 unless in search mode. loadMalls sends mallParam with the current page, then fills or extends
 * the adapter and advances page on success. The adapter's load-more callback and searchByName both
 * go through loadMalls, sharing page and mallParam.
 */
package com.wellavik.yiqilai.shop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.source.remote.request.MallListParam;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.mall.MallListResponse;
import com.wellavik.yiqilai.shopmain.ShopMainActivity;
import com.wellavik.yiqilai.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiService;
import unnamed.ItemChildClickListener;
import unnamed.MallAdapter;
import unnamed.RequestHandle;
import unnamed.ToastUtils;

public class ShopFragment extends BaseFragment {
    @BindView(R.id.buss_recycleview)
    RecyclerView recyclerView;
    private MallAdapter adapter;
    /**
     * Next page to request; set to 1 in initView and by searchByName, and increased after each
     * successful response.
     */
    private Integer page;
    private List<MallListResponse.Records> malls = new ArrayList<>();

    private MallListParam mallParam;
    private boolean isSearch = false;

    public static ShopFragment newInstance(boolean isSearch) {

        ShopFragment fragment = new ShopFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSearch", isSearch);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        page = 1;
        if (getArguments() != null) {
            isSearch = getArguments().getBoolean("isSearch", false);
        }

        // The adapter has to exist before any load, since onSuccess writes straight into it.
        setupRecyclerView();
        mallParam = new MallListParam();
        mallParam.setCenterId(getApiService().getClient().getSelectCenterId());

        // In search mode nothing loads until searchByName supplies a name.
        if (!isSearch) {
            loadMalls();
        }
    }

    private void loadMalls() {
        mallParam.setPage(page);
        RequestHandle handle = getApiService().searchMalls(UiUtils.toMap(mallParam), new ApiService.Callback2<MallListResponse>() {
            @Override
            public void onSuccess(MallListResponse mallListResponse) {

                Integer endIndex = mallListResponse.getMallList().getPageindex().getEndindex();
                malls = mallListResponse.getMallList().getRecords();
                // Page 1 (a new search) replaces the rows and opens paging again.
                if (page == 1) {
                    adapter.setNewData(malls);
                } else {
                    adapter.addData(malls);
                }
                // With endindex 3, pages 1 to 3 are loaded; after page 3, the test 3 >= 3 ends
                // loading and page moves to 4. An empty page ends loading as well.
                if (mallListResponse.getMallList().getRecords().isEmpty() || page >= endIndex) {
                    adapter.loadComplete(); //整体加载结束
                }
                page++;
            }

            @Override
            public void onStatus(Status status) {
                // On a failed status page is not advanced, so the next load asks for the same page
                // again.
                ToastUtils.show(status.getMsg());
            }
        });
        // Cancelled in onDestroy as the screen closes, so no answer reaches the adapter that
        // onDestroyView dropped.
        getRequestMap().put(handle.toString(), handle);
    }


    private void setupRecyclerView() {
        adapter = new MallAdapter(R.layout.item_shop, new ArrayList<MallListResponse.Records>(), getImageLoader());
        // Turns on the adapter's load-more; each request from it fetches the next page through
        // loadMalls.
        adapter.openLoadMore(10);
        adapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMalls();
            }
        });
        recyclerView.addOnItemTouchListener(new ItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

                // The fragment's adapter field is read here, not the callback's parameter; the
                // image and the go-to-shop button both open the mall's main screen.
                MallListResponse.Records mall = (MallListResponse.Records) ShopFragment.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.item_busines_image:
                        ShopMainActivity.start(mall.getMallId(), mall.getCenterId(), getActivity());
                        break;
                    case R.id.item_busines_goshop_btn:
                        ShopMainActivity.start(mall.getMallId(), mall.getCenterId(), getActivity());
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Starts a new search from page 1 with the given name; initView must have run first, since
     * mallParam is created there.
     */
    public void searchByName(String text) {
        page = 1;
        mallParam.setMallName(text);
        loadMalls();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter = null;
    }
}
