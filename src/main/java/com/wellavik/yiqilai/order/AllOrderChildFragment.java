/*
 * Shows one tab of orders as a paged list with pull-to-refresh and load-more, using the index from
 * newInstance to choose between the full order list and a status-filtered search. refreshData sets
 * page to 1 and loads, load-more loads the current page, and each successful response appends its
 * orders and moves page one past the page it answered. Row taps open order detail, and child
 * buttons open detail, rating or a confirm-receipt dialog. Certain OrderEvent types from the event
 * bus reload from page 1, and pending request handles are kept in the base fragment's request map.
 */
package com.wellavik.yiqilai.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.model.Order;
import com.wellavik.yiqilai.data.source.remote.request.QueryOrderByStatusParam;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.order.OrderListResponse;
import com.wellavik.yiqilai.main.MainActivity;
import com.wellavik.yiqilai.order.adapter.OrderAdapter;
import com.wellavik.yiqilai.utils.UiUtils;

import java.util.ArrayList;

import unnamed.ApiService.Callback2;
import unnamed.EventCallback;
import unnamed.ItemChildClickListener;
import unnamed.OnItemChildClickListener;
import unnamed.RequestHandle;

public class AllOrderChildFragment extends BaseFragment {
    @BindView(R.id.order_recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.no_data_layout)
    RelativeLayout noDataLayout;
    @BindView(R.id.on_data_go)
    TextView noDataGoShop;
    @BindView(R.id.refreshview)
    SwipeRefreshLayout refreshLayout;
    /**
     * 0 selects the full order list and 1 to 4 select a status filter in loadOrders; it stays 0
     * when no arguments are set.
     */
    private int statusIndex;
    private OrderAdapter adapter;
    /**
     * Next page to request, starting at 1; refreshData sets it back to 1 and only a successful
     * response advances it.
     */
    private int page;
    private QueryOrderByStatusParam queryParam;
    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_all_order_child;
    }

    /**
     * The value is stored under "IndexValue" and read back in initView as statusIndex.
     */
    public static AllOrderChildFragment newInstance(int value) {
        AllOrderChildFragment fragment=new AllOrderChildFragment();
        Bundle args=new Bundle();
        args.putInt("IndexValue",value);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        if (getArguments()!=null){
            statusIndex=getArguments().getInt("IndexValue");
        }
        adapter=new OrderAdapter(R.layout.all_order_child_item,new ArrayList<>(),getImageLoader());
        // Load-more works in pages of 4 rows, the same row count both loaders send to the server.
        adapter.openLoadMore(4);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Page is not reset here, so this asks for the page after the last successful one.
                hideLoading();
                loadOrders();
            }
        });
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Opens the detail screen for the tapped row by its order id.
                Order order=adapter.getItem(i);
                OrderActivity.startOrderDetail(getContext(),order.getOrderId());
            }
        });
        recyclerView.addOnItemTouchListener(new ItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()){
                    case R.id.save_btn:
                        OrderActivity.startOrderDetail(getActivity(),adapter.getItem(i).getOrderId());
                        break;
                    case R.id.sure_receive: {
                        // The id is read now, while the position still matches this row, because
                        // the dialog may be answered later.
                        final long orderId = adapter.getItem(i).getOrderId();
                        AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
                        builder.setMessage("您确定确认收货?");
                        builder.setTitle("提示");
                        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // On success the list reloads from page 1 so the confirmed order
                                // shows its new state; on a non-success status only the server
                                // message is shown.
                                RequestHandle requestHandle=getApiService().confirmReceipt(orderId, new Callback2<Status>() {
                                    @Override
                                    public void onSuccess(Status status) {
                                        //确认收货之后就发送一个消息时间
                                        getEventBus().post(OrderEvent.create().setType(9));
                                        Toast.makeText(getActivity(),status.getMsg(),Toast.LENGTH_SHORT).show();
                                        refreshData();//刷新页面
                                    }

                                    @Override
                                    public void onStatus(Status status) {
                                        Toast.makeText(getActivity(),status.getMsg(),Toast.LENGTH_SHORT).show();
                                    }
                                });
                                // Keyed by the handle's own string, so each confirmation gets a
                                // separate entry in the request map.
                                getRequestMap().put(requestHandle.toString(),requestHandle);
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        break;
                    }
                    case R.id.go_evaluate:
                        OrderActivity.startOrderAppraise(adapter.getItem(i).getOrderId(),getActivity());
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        noDataGoShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity from the empty layout, passing 2 under the "MainActivity"
                // extra.
                Intent intent=new Intent(activity, MainActivity.class);
                intent.putExtra("MainActivity",2);
                startActivity(intent);
            }
        });
        // Starts the first load of page 1 once the adapter and listeners are wired; the swipe
        // listener below goes through the same path.
        refreshData();
        subscribeEvents();
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
    }

    public void startRefreshing() {
        // Skips when a refresh is already showing; disabling the layout keeps the user from
        // starting a second pull while a load runs.
        if (!refreshLayout.isRefreshing()) {
            refreshLayout.setEnabled(false);
            refreshLayout.setRefreshing(true);
        }
    }

    public void stopRefreshing() {
        // Callbacks can arrive after the view is gone, so the views are touched only while
        // isViewAlive() is true.
        if (isViewAlive()) {
            refreshLayout.setEnabled(true);
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * 订单支付成功订阅事件
     */
    private void subscribeEvents() {
        subscribeEvent(OrderEvent.class, new EventCallback() {
            @Override
            public void call(Object o) {
                onOrderEvent((OrderEvent) o);
            }
            public void onOrderEvent(OrderEvent event) {
                // Any of these five event types reloads from page 1; type 9 is also the type this
                // fragment posts after a confirmed receipt.
                if (event.getType() == 11 || event.getType() == 8 || event.getType() == 10
                         || event.getType() == 9 || event.getType() == 3) {
                    refreshData();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The loaders clear the list when the page they asked for is 1, so a refresh replaces the list
     * instead of appending to it.
     */
    private void refreshData() {
        page=1;//请求1页的数据,都是从第一页开始加载的
        startRefreshing();
        loadOrders();
    }

    /**
     * 每次都从服务器上请求数据
     */
    private void loadOrders() {
        // Index 0 pages through all orders; any other index builds a filtered search.
        if (statusIndex == 0) {
            loadAllOrders();
        } else {
            // A new parameter object is built on each load, so at most one filter is ever set. For
            // example, index 3 on page 2 sends rows 4, page 2 and logisticsStatus 1, while an
            // index outside 1 to 4 sends rows and page with no filter.
            queryParam = new QueryOrderByStatusParam();
            queryParam.setRows(4);
            queryParam.setPage(page);
            switch (statusIndex) {
                case 1://1代表待付款
                    queryParam.setPayStatus(0);
                    break;
                case 2://2代表待派送
                    queryParam.setLogisticsStatus(0);
                    break;
                case 3://3代表待收货
                    queryParam.setLogisticsStatus(1);
                    break;
                case 4://4代表待评价
                    queryParam.setCommentsStatus(0);
                    break;
            }
            loadOrdersByStatus(queryParam);
        }
    }

    private void loadAllOrders() {
        // The loading view is shown only for the first page; later pages do not show it.
        if (page==1){
            showLoading();
        }
        // Captured so the callback works with the page it asked for, even if refreshData resets
        // page while the request is in flight.
        final int requestedPage=page;
        RequestHandle requestHandle=getApiService().loadOrderList(page, 4,
                new Callback2<OrderListResponse>() {
                    @Override
                    public void onSuccess(OrderListResponse orderListResponse) {
                        getRequestMap().remove("cancelableRequestAllOrders");
                        stopRefreshing();
                        if (requestedPage==1){
                            adapter.getData().clear();
                        }
                        adapter.addData(orderListResponse.getMyOrders());
                        // An empty batch ends load-more and shows the empty layout; a non-empty
                        // batch hides it.
                        if (orderListResponse.getMyOrders().isEmpty()){
                            adapter.loadComplete();
                            noDataLayout.setVisibility(View.VISIBLE);
                        }else {
                            noDataLayout.setVisibility(View.GONE);
                        }
                        //判断是否是最后一页,如果是的话就不能再加载更多了
                        if (requestedPage>=orderListResponse.getTotalPage()){
                            // For example, page 3 with a totalPage of 3 ends load-more here, and
                            // page then becomes 4.
                            adapter.loadComplete();
                        }
                        hideLoading();
                        // Advanced past the page loaded, and only on success, so a failed page is
                        // retried with the same number.
                        page=requestedPage+1;
                    }

                    @Override
                    public void onStatus(Status status) {
                        getRequestMap().remove("cancelableRequestAllOrders");
                        stopRefreshing();
                        hideLoading();
                        getToastHelper().show(status.getMsg());
                        // The adapter switches its load-more footer to the failure state, and page
                        // keeps its value.
                        adapter.showLoadMoreFailedView();
                    }
                });
        // Kept under a fixed key, so a newer all-orders request overwrites the older handle's
        // entry; both callbacks remove it.
        getRequestMap().put("cancelableRequestAllOrders",requestHandle);
    }

    /**
     * Follows the same flow as loadAllOrders, but sends the filter map built by UiUtils.toMap and
     * keeps its handle under a separate key.
     */
    private void loadOrdersByStatus(QueryOrderByStatusParam queryParam) {
        if (page==1){
            showLoading();
        }
        final int requestedPage=page;
        RequestHandle requestHandle=getApiService().searchOrders(UiUtils.toMap(queryParam),
                new Callback2<OrderListResponse>() {
                    @Override
                    public void onSuccess(OrderListResponse response) {
                        getRequestMap().remove("cancelableQueryOrdersByStatus");
                        stopRefreshing();
                        if (requestedPage==1){
                           adapter.getData().clear();
                        }
                       adapter.addData(response.getMyOrders());
                        if (response.getMyOrders().isEmpty()) {
                            adapter.loadComplete();
                            noDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            noDataLayout.setVisibility(View.GONE);
                        }
                        if (requestedPage >= response.getTotalPage()) {
                            adapter.loadComplete();
                        }
                        hideLoading();
                        // As in loadAllOrders, page moves past the answered page only on success.
                        page=requestedPage+1;
                    }

                    @Override
                    public void onStatus(Status status) {
                        getRequestMap().remove("cancelableQueryOrdersByStatus");
                        stopRefreshing();
                        Toast.makeText(getActivity(),status.getMsg(),Toast.LENGTH_SHORT).show();
                        hideLoading();
                        adapter.showLoadMoreFailedView();
                    }
                });
        getRequestMap().put("cancelableQueryOrdersByStatus", requestHandle);
    }
}
