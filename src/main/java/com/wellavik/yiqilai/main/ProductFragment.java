/*
 * Shows a two-column grid of products for the selected center, loaded ten at a time from
 * searchProducts. It supports pull-to-refresh, load-more paging, and three tabs for default, price
 * or sales-count order. One ProductListParam holds the whole query; the tabs, searchByName,
 * setListParam and the user-status listener all change it. refreshData sends the query as page 1
 * and replaces the grid, while the load-more listener sends the current page and appends to it.
 * Pending requests sit in the base class's request map under two keys, and responses check
 * isViewAlive before touching the grid.
 */
package com.wellavik.yiqilai.main;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;
import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.manage.event.UserEvent;
import com.wellavik.yiqilai.data.source.remote.request.ProductListParam;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.product.ProductListResponse;
import com.wellavik.yiqilai.product.ProductActivity;
import com.wellavik.yiqilai.utils.UiUtils;
import com.wellavik.yiqilai.view.GridDividerItemDecoration;
import com.wellavik.yiqilai.view.NoDataView;

import java.util.ArrayList;

import unnamed.ApiService;
import unnamed.EventListener;
import unnamed.EventSource;
import unnamed.OnItemChildClickListener;
import unnamed.ProductAdapter;
import unnamed.RequestHandle;
import android.support.v4.content.res.ResourcesCompat;
import unnamed.ToastUtils;
import unnamed.UserManager;

public class ProductFragment extends BaseFragment{
    @BindView(R.id.product_radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.product_radiobtn_left)
    RadioButton radioButtonLeft;
    @BindView(R.id.product_radiobtn_middle)
    RadioButton radioButtonMid;
    @BindView(R.id.product_radiobtn_right)
    RadioButton radioButtonRight;
    @BindView(R.id.product_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.refreshview)
    SwipeRefreshLayout refreshLayout;

    private ProductListParam listParam;
    private ProductAdapter adapter;
    private boolean midAscending,rightAscending;
    private boolean needInitData=false;
    private Drawable sortIcon;
    private int page;
    private boolean sortActive;

    /**
     * The flag travels in the arguments bundle, which Android keeps when it recreates the
     * fragment; the key must match the one read in initView.
     */
    public static ProductFragment newInstance(boolean needInit){
        ProductFragment productFragment=new ProductFragment();
        Bundle bundle=new Bundle();
        bundle.putBoolean("needInitData",needInit);
        productFragment.setArguments(bundle);
        return productFragment;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_product;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Paired with the removal in onDestroyView.
        UserManager.getInstance().addListener(userListener);
        if(getArguments()!=null){
            needInitData=getArguments().getBoolean("needInitData",false);
        }
        if(needInitData){
            page=-1;
        }else{
            page=1;
        }
        listParam =new ProductListParam();
        listParam.setCenterId(getApiService().getClient().getSelectCenterId());
        listParam.setPage(page);
        // Ten rows per page, matching the page size given to openLoadMore.
        listParam.setRow(10);
        // Logged-in users send their user type with each query; everyone else sends none.
        if(UserManager.getInstance().getUserStatus()== UserEvent.UserStatus.USER_STATUS_LOGINED) {
            listParam.setUsertypeId(Integer.valueOf(UserManager.getInstance().getUserDetail().getUsertypeId()));
        }else{
            listParam.setUsertypeId(null);
        }

        initRecyclerView();

        // Checks the default-order tab in code. setChecked does not fire the click listener, so no
        // extra refresh starts here.
        radioButtonLeft.setChecked(true);

        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
    }

    /**
     * Built with the fragment object, so it exists before initView registers it. On every user
     * event it re-reads the user type and redraws the rows already shown; the changed query only
     * takes effect on the next request.
     */
    private EventListener userListener = new EventListener<UserEvent>(){

        @Override
        public void onEvent(EventSource dispatcher, UserEvent event) {
            if(UserManager.getInstance().getUserStatus()== UserEvent.UserStatus.USER_STATUS_LOGINED){
                listParam.setUsertypeId(Integer.valueOf(UserManager.getInstance().getUserDetail().getUsertypeId()));
            }else{
                listParam.setUsertypeId(null);
            }

            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshData();
    }

    /**
     * A pull has already put the layout into refreshing, so it is left as is. Otherwise the
     * spinner is shown and pulling is disabled until stopRefresh.
     */
    public void startRefresh() {
        if (!refreshLayout.isRefreshing()) {
            refreshLayout.setEnabled(false);
            refreshLayout.setRefreshing(true);
        }
    }

    public void stopRefresh() {
        // Responses can arrive after onDestroyView, so the layout is only touched while the view
        // exists.
        if (isViewAlive()) {
            refreshLayout.setEnabled(true);
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the onPageEnd in onPause under the same title string.
        MobclickAgent.onPageStart(getString(R.string.product_toolBarTitle));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getString(R.string.product_toolBarTitle));
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new ProductAdapter(R.layout.item_product, new ArrayList<ProductListResponse.Record>(), getImageLoader());
        NoDataView noDataView = new NoDataView(getContext());
        noDataView.setNoticeText("暂无数据");
        adapter.setEmptyView(noDataView);
        // Turns load-more on with a page size of 10; refreshData calls it again before each
        // refresh.
        adapter.openLoadMore(10);
        recyclerView.setAdapter(adapter);
        GridDividerItemDecoration divider = new GridDividerItemDecoration(getActivity(), GridLayoutManager.VERTICAL);
        divider.setVerticalDivider(getResources().getDrawable(R.drawable.horizontal_divider));
        divider.setHorizontalDivider(getResources().getDrawable(R.drawable.transparent));
        recyclerView.addItemDecoration(divider);

        // Reads adapter, so it must run after the adapter is created above.
        initClickListeners();
    }

    private void initClickListeners() {

        recyclerView.addOnItemTouchListener(new OnItemChildClickListener(){

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped record through the fragment's ProductAdapter field and opens it
                // by its goods, station and center ids.
                ProductActivity.start(ProductFragment.this.adapter.getItem(position).getGoodsId(),
                        ProductFragment.this.adapter.getItem(position).getStationId(),
                        ProductFragment.this.adapter.getItem(position).getCenterId(),
                        activity);
            }

        });



        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener(){

            @Override
            public void onLoadMoreRequested() {
                // Each success leaves page at the next page to fetch; right after refreshing page
                // 1 it is 2.
                listParam.setPage(page);
                RequestHandle requestHandle = getApiService().searchProducts(UiUtils.toMap(listParam),
                        new ApiService.Callback2<ProductListResponse>(){

                            @Override
                            public void onSuccess(ProductListResponse data) {
                                // Removed first, so the map drops the finished handle even when
                                // the view is gone.
                                getRequestMap().remove(REQUEST_LIST_CANCELABLE);
                                // A page arriving after onDestroyView finds no adapter.
                                if (!isViewAlive()) {
                                    return;
                                }
                                int totalPage=data.getGoodsList().getPageindex().getEndindex();
                                adapter.addData(data.getGoodsList().getRecords());
                                // Paging stops on an empty page, or once the page just added
                                // reaches the end index. With an end index of 3: page 2 loads and
                                // page becomes 3; then page 3 loads, 3 >= 3 ends load-more, and
                                // page becomes 4.
                                if(data.getGoodsList().getRecords().isEmpty() || page>=totalPage){
                                    adapter.loadComplete();
                                }
                                page++;
                            }

                            @Override
                            public void onStatus(Status status) {
                                ToastUtils.show(status.getMsg());
                                getRequestMap().remove(REQUEST_LIST_CANCELABLE);
                                // The footer then offers the same page again.
                                if (isViewAlive()) {
                                    adapter.showLoadMoreFailedView();
                                }
                            }

                        });
                // Kept under its own key, separate from refreshData's, which is the only one
                // refreshData cancels.
                getRequestMap().put(REQUEST_LIST_CANCELABLE, requestHandle);
            }

        });

        final Drawable upIcon = ResourcesCompat.getDrawable(getResources(), R.mipmap.order_up, null);
        final Drawable downIcon = ResourcesCompat.getDrawable(getResources(), R.mipmap.order_down, null);
        sortIcon=ResourcesCompat.getDrawable(getResources(), R.mipmap.order, null);
        // setCompoundDrawables draws each icon within its own bounds, so the bounds must be set
        // before the icons are used.
        upIcon.setBounds(0, 0, upIcon.getMinimumWidth(), upIcon.getMinimumHeight());
        downIcon.setBounds(0, 0, downIcon.getMinimumWidth(), downIcon.getMinimumHeight());
        sortIcon.setBounds(0, 0, sortIcon.getMinimumWidth(), sortIcon.getMinimumHeight());

        // Both sortable tabs start with the neutral icon.
        radioButtonMid.setCompoundDrawables(null, null, sortIcon, null);
        radioButtonRight.setCompoundDrawables(null, null, sortIcon, null);

        radioButtonLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Clears the sort only when a price or sales sort is active, but refreshes on
                // every click.
                if(sortActive){
                    listParam.setSort("");
                    listParam.setOrder("asc");
                    sortActive=false;
                    radioButtonMid.setCompoundDrawables(null, null, sortIcon, null);
                    radioButtonRight.setCompoundDrawables(null, null, sortIcon, null);
                }
                refreshData();
            }

        });

        radioButtonMid.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Each click flips between ascending and descending price, starting ascending, and
                // the sales tab's icon returns to neutral. rightAscending is kept, so going back
                // to the sales tab continues its own toggle.
                sortActive=true;
                radioButtonRight.setCompoundDrawables(null, null, sortIcon, null);
                if (!midAscending) {
                    listParam.setSort("salePrice");
                    listParam.setOrder("asc");
                    midAscending = true;
                    radioButtonMid.setCompoundDrawables(null, null, upIcon, null);
                } else {
                    listParam.setSort("salePrice");
                    listParam.setOrder("desc");
                    midAscending = false;
                    radioButtonMid.setCompoundDrawables(null, null, downIcon, null);
                }
                refreshData();
            }

        });

        radioButtonRight.setOnClickListener(new View.OnClickListener() {

            // Sales-count counterpart of the price tab, and midAscending is likewise kept.
            // Example: tap price once (ascending), tap sales, then tap price again, and price
            // order is now descending.
            @Override
            public void onClick(View view) {
                sortActive=true;
                radioButtonMid.setCompoundDrawables(null, null, sortIcon, null);
                if (!rightAscending) {
                    listParam.setSort("salesCount");
                    listParam.setOrder("asc");
                    rightAscending = true;
                    radioButtonRight.setCompoundDrawables(null, null, upIcon, null);
                } else {
                    listParam.setSort("salesCount");
                    listParam.setOrder("desc");
                    rightAscending = false;
                    radioButtonRight.setCompoundDrawables(null, null, downIcon, null);
                }
                refreshData();
            }

        });

    }

    /**
     * Must run after initView has built listParam and adapter. It starts over at page 1 and
     * re-reads the selected center, so a center change is picked up on each refresh.
     */
    public void refreshData() {
        page = 1;
        listParam.setPage(page);
        listParam.setCenterId(getApiService().getClient().getSelectCenterId());
        adapter.openLoadMore(10);
        startRefresh();
        // Only the last query's answer may reach the list.
        if (getRequestMap().containsKey(REQUEST_REFRESH)) {
            getRequestMap().get(REQUEST_REFRESH).cancel();
        }

        RequestHandle requestHandle = getApiService().searchProducts(UiUtils.toMap(listParam),
                new ApiService.Callback2<ProductListResponse>(){

                    @Override
                    public void onSuccess(ProductListResponse data) {
                        // A response arriving after onDestroyView finds no adapter; the next view
                        // refreshes again.
                        if (!isViewAlive()) {
                            // Removed here too, so a late response leaves no handle in the map.
                            getRequestMap().remove(REQUEST_REFRESH);
                            return;
                        }
                        // An empty first page empties the grid. Without needInitData load-more is
                        // also ended; with it, the grid is only redrawn.
                        if (data.getGoodsList().getRecords().isEmpty()) {
                            if (!needInitData) {
                                adapter.getData().clear();
                                adapter.loadComplete();
                            } else {
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            adapter.setNewData(data.getGoodsList().getRecords());
                        }
                        getRequestMap().remove(REQUEST_REFRESH);
                        stopRefresh();
                        // From 1 to 2, so the first load-more asks for page 2.
                        page++;
                    }

                    @Override
                    public void onStatus(Status status) {
                        // On failure page keeps its value and the rows already shown stay.
                        ToastUtils.show(status.getMsg());
                        getRequestMap().remove(REQUEST_REFRESH);
                        stopRefresh();
                    }

                });

        getRequestMap().put(REQUEST_REFRESH, requestHandle);
    }

    /**
     * Starts a name search from a clean query: sort, order, category and price range are cleared
     * and both sort icons reset. Center and user type stay, and the tabs' ascending flags are not
     * reset.
     */
    public void searchByName(String name) {
        sortActive=false;
        radioButtonMid.setCompoundDrawables(null, null, sortIcon, null);
        radioButtonRight.setCompoundDrawables(null, null, sortIcon, null);
        listParam.setMallGoodsName(name);
        listParam.setSort(null);
        listParam.setOrder(null);
        listParam.setCategoryId(null);
        listParam.setMinprice(null);
        listParam.setMaxprice(null);
        refreshData();
    }

    /**
     * Replaces the whole query with the caller's object. refreshData then overwrites its page and
     * center, but its user type and filters are sent as given.
     */
    public void setListParam(ProductListParam param){
        listParam=param;
        refreshData();
    }

    /**
     * Keys into the base class's request map; refreshData cancels whatever is stored under
     * REQUEST_REFRESH before sending a new request.
     */
    private static final String REQUEST_REFRESH="refreshData";
    private static final String REQUEST_LIST_CANCELABLE="cancelableProductList";

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulled so the fragment no longer holds the old adapter; the response callbacks check
        // isViewAlive before using it.
        adapter=null;
        UserManager.getInstance().removeListener(userListener);
    }
}
