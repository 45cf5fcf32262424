/*
 * Shows one order's details. The fragment reads the order id from saved state or from its
 * arguments, requests the order detail, and fills the text, logo, logistics rows and goods list.
 * It then chooses which bottom buttons to show from the order's pay, order and logistics status.
 * The loaded response is kept in mOrderDetailResponse, which refreshGoodsList and
 * updateBottomButtons both read, so those two methods work only after a successful load. Cancel
 * and confirm each send a request, post an OrderEvent and reload the detail. Evaluate opens the
 * appraisal screen, and pay only shows a notice.
 */
package com.wellavik.yiqilai.order;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.afterSale.AfterSaleEvent;
import com.wellavik.yiqilai.data.model.OrderProduct;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.order.OrderDetailResponse;
import com.wellavik.yiqilai.order.adapter.OrderProductAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiService;
import android.support.v7.widget.DividerItemDecoration;
import unnamed.EventCallback;
import unnamed.RequestHandle;
import unnamed.ToastUtils;

public class OrderDetailFragment extends BaseFragment {
    @BindView(R.id.shop_logo)//店铺logo
    ImageView shop_logo;

    @BindView(R.id.scrollingContent)
    NestedScrollView mNestedScrollView;//滚动
    @BindView(R.id.order_details_recycleview)
    RecyclerView mRecyclerView;

    @BindView(R.id.order_buyer_name)
    TextView mTextViewBuyerName;//买家名字

    @BindView(R.id.order_buyer_phone)
    TextView mTextViewBuyerPhone;//买家电话
    @BindView(R.id.order_address_address)
    TextView mTextViewAddress;//显示地址
    @BindView(R.id.order_come_shop)
    TextView mTextViewShopName;//店铺名称
    @BindView(R.id.text_freight)
    TextView mTextViewFreight;//邮费
    @BindView(R.id.text_price)
    TextView mTextViewPrice;//总价
    @BindView(R.id.text_order_id)
    TextView mTextViewOrderId;//订单号
    @BindView(R.id.text_deal_time)
    TextView mTextViewDealTime;//下单时间

    @BindView(R.id.text_logistics_name)//物流公司
    TextView text_logistics_name;
    @BindView(R.id.text_logistics_id)//物流单号
    TextView text_logistics_id;
    @BindView(R.id.text_logistics_time)//物流时间
    TextView text_logistics_time;

    @BindView(R.id.btn_cancelorder)
    Button mButtonCancelOrder;//取消订单

    @BindView(R.id.btn_pay)
    Button mButtonPay;//支付

    @BindView(R.id.btn_evaluate)
    Button mButtonEvaluate;//评价

    @BindView(R.id.btn_confirm)
    Button mButtonConfirm;//确认收货

    @BindView(R.id.btn_buyagain)
    Button mButtonBuyAgain;//再次购买

    @BindView(R.id.logistics_name_layout)//物流名称
    ViewGroup logistics_name_layout;
    @BindView(R.id.logistics_id_layout)//物流单号
    ViewGroup logistics_id_layout;
    @BindView(R.id.logistics_time_layout)//物流时间
    ViewGroup logistics_time_layout;
    @BindView(R.id.order_details_bottom_layout)//底部按钮
    ViewGroup order_details_bottom_layout;

    /**
     * Stays null until readOrderId is given a non-null bundle.
     */
    private Long mOrderId;
    /**
     * The adapter receives this same list instance, so refreshGoodsList changes it in place
     * instead of replacing it.
     */
    private List<OrderProduct> mGoodsList = new ArrayList<>();
    private OrderProductAdapter mAdapter;
    /**
     * Set only in the load success callback and null before it, which the after-sale handler
     * checks.
     */
    private OrderDetailResponse mOrderDetailResponse;

    /**
     * The args are expected to carry the order id as a long under "orderId", the key readOrderId
     * reads.
     */
    public static OrderDetailFragment newInstance(Bundle args) {

        OrderDetailFragment fragment = new OrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public OrderDetailFragment() {
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_orderdetail;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The same type 5 event is posted again by onHiddenChanged each time the fragment is
        // shown.
        getEventBus().post(OrderEvent.create().setType(5));
        // Saved state takes priority over the arguments, so a recreated fragment uses the id it
        // saved.
        if (savedInstanceState != null) {
            readOrderId(savedInstanceState);
        } else {
            readOrderId(getArguments());
        }

        // initViews must run first because the load callback calls refreshGoodsList, which needs
        // mAdapter.
        initViews();
        loadOrderDetail();

        // Refresh the goods list when an after-sale event of type 1 arrives
        EventCallback<AfterSaleEvent> action = new EventCallback<AfterSaleEvent>() {
            @Override
            public void call(AfterSaleEvent event) {
                onAfterSaleEvent(event);
            }

            public void onAfterSaleEvent(AfterSaleEvent event) {
                // Only type 1 reloads the list, once the detail has loaded; refreshGoodsList
                // reads mOrderDetailResponse. Any other type is ignored.
                if (event.getType() == 1 && mOrderDetailResponse != null) {
                    refreshGoodsList();
                }
            }
        };
        // Registers the handler above so after-sale events reach this fragment.
        subscribeEvent(AfterSaleEvent.class, action);
    }

    /**
     * Bundle.getLong returns 0 when the key is absent, so a bundle without "orderId" sets the id
     * to 0, not null.
     */
    private void readOrderId(Bundle bundle) {
        if (bundle != null) {
            mOrderId = bundle.getLong("orderId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the id under the same key that readOrderId reads on restore.
        outState.putLong("orderId", mOrderId);
    }

    /**
     * 初始化商品列表
     */
    private void initViews() {
        // The page scrolls as one NestedScrollView, and the list's own nested scrolling is turned
        // off below, so the list moves with the page.
        mNestedScrollView.setNestedScrollingEnabled(true);
        mAdapter = new OrderProductAdapter(mGoodsList, getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
    }

    /**
     * 加载订单详情
     */
    private void loadOrderDetail() {
        // Both callbacks hide the loading indicator, so it closes whether the request succeeds or
        // fails.
        showLoading();
        RequestHandle rh = getApiService().loadOrderDetail(mOrderId, new ApiService.Callback2<OrderDetailResponse>() {
            @Override
            public void onSuccess(OrderDetailResponse data) {
                hideLoading();
                mOrderDetailResponse = data;
                // The response is stored on the line before this one because refreshGoodsList and
                // updateBottomButtons read the field, not the argument.
                bindOrderDetail(data);
                refreshGoodsList();
            }

            @Override
            public void onStatus(Status status) {
                hideLoading();
                // On failure the previous response and views are left unchanged.
                ToastUtils.tag("OrderDetailFragment").print(status.toString());
            }
        });
        getRequestMap().put(rh.toString(), rh);
    }

    /**
     * 绑定订单详情
     */
    private void bindOrderDetail(OrderDetailResponse response) {
        mTextViewBuyerName.setText("收货人: " + response.getOrder().getAddressee());
        mTextViewBuyerPhone.setText(response.getOrder().getMobile());
        // The label is followed by province, city, district and the address map's address, each
        // separated by one space, for example "A B C D".
        mTextViewAddress.setText("收货地址: " + response.getOrder().getProvinceName() + " " + response.getOrder().getCityName() + " " + response.getOrder().getDistrictName() + " " + response.getAddressMap().getAddress());
        mTextViewDealTime.setText(response.getOrdertime());
        // The + "" turns the order number into a String; if the getter returns an int,
        // setText(int) would treat it as a string resource id.
        mTextViewOrderId.setText(response.getOrder().getOrderNumber() + "");
        mTextViewShopName.setText(response.getOrder().getMallName());
        mTextViewFreight.setText("￥" + response.getOrder().getFreight());
        mTextViewPrice.setText("￥" + response.getTotalMoney());
        getImageLoader().display(shop_logo, response.getMallLogo(), null);

        //绑定物流
        if (response != null && !response.getDeliveryList().isEmpty()) {
            logistics_name_layout.setVisibility(View.VISIBLE);
            logistics_id_layout.setVisibility(View.VISIBLE);
            logistics_time_layout.setVisibility(View.VISIBLE);

            text_logistics_name.setText(response.getDeliveryList().get(0).getLogisticsName());
            text_logistics_id.setText(response.getDeliveryList().get(0).getLogisticsNo());
            text_logistics_time.setText(response.getDeliveryList().get(0).getDeliveryTime());
        } else {
            logistics_name_layout.setVisibility(View.GONE);
            logistics_id_layout.setVisibility(View.GONE);
            logistics_time_layout.setVisibility(View.GONE);
        }
    }

    /**
     * 需要显示的按钮
     */
    private void updateBottomButtons() {
        // Every button is hidden first, so a reload never leaves a button visible from the order's
        // previous state.
        hideAllButtons();
        // Example: with payStatus 0 and orderstatus 1, pay and cancel are shown. With payStatus 1,
        // orderstatus 1 and logisticsStatus 1, only confirm is shown. With orderstatus 3 and not
        // commented, evaluate is shown. With orderstatus 3 and already commented, the whole bar is
        // hidden.
        if (mOrderDetailResponse.getOrder().getPayStatus() == 0
                && mOrderDetailResponse.getOrder().getOrderstatus() != 2
                && mOrderDetailResponse.getOrder().getOrderstatus() != 3) {//支付和取消
            mButtonPay.setVisibility(View.VISIBLE);
            mButtonCancelOrder.setVisibility(View.VISIBLE);
        } else if (mOrderDetailResponse.getOrder().getOrderstatus() != 3
                && mOrderDetailResponse.getOrder().getLogisticsStatus() == 1) {//确认收货
            mButtonConfirm.setVisibility(View.VISIBLE);
        } else if (mOrderDetailResponse.getOrder().getOrderstatus() == 3
                && !mOrderDetailResponse.getCommented()) {//评价
            mButtonEvaluate.setVisibility(View.VISIBLE);
        } else {
            order_details_bottom_layout.setVisibility(View.GONE);
        }
    }

    /**
     * No branch in updateBottomButtons makes the buy-again button visible again.
     */
    private void hideAllButtons() {
        mButtonBuyAgain.setVisibility(View.GONE);
        mButtonCancelOrder.setVisibility(View.GONE);
        mButtonConfirm.setVisibility(View.GONE);
        mButtonPay.setVisibility(View.GONE);
        mButtonEvaluate.setVisibility(View.GONE);
    }

    /**
     * 显示商品列表
     */
    private void refreshGoodsList() {
        // Clears the list and refills it from the stored response, then notifies the adapter. This
        // is how an after-sale event redraws the list without a new request.
        mGoodsList.clear();
        mGoodsList.addAll(mOrderDetailResponse.getGoodsList());
        mAdapter.notifyDataSetChanged();
        // The buttons are recomputed on every list refresh, including after-sale refreshes.
        updateBottomButtons();
    }


    @OnClick(R.id.btn_pay)
    public void payOrder() {
        // Shows a fixed notice only; no payment request is made.
        getToastHelper().show("该APP为体验版本，暂不开通支付功能！");
    }

    @OnClick(R.id.btn_cancelorder)
    public void cancelOrder() {
        showLoading();
        RequestHandle rh = getApiService().cancelOrder(Long.valueOf(mOrderId),
                new ApiService.Callback2() {
                    @Override
                    public void onSuccess(Object data) {
                        // Callback2 is used raw here, so the result arrives as Object and is cast
                        // to Status.
                        handleCancelled((Status) data);
                    }

                    private void handleCancelled(Status data) {
                        getToastHelper().show(R.string.msg_success);
                        // Posts a type 8 event, then reloads the detail so the statuses and
                        // buttons reflect the cancellation.
                        getEventBus().post(OrderEvent.create().setType(8));
                        // The indicator is hidden here and shown again right away by
                        // loadOrderDetail.
                        hideLoading();
                        loadOrderDetail();
                    }

                    @Override
                    public void onStatus(Status status) {
                        getToastHelper().show(status.getMsg());
                        hideLoading();
                    }
                });
        getRequestMap().put(rh.toString(), rh);
    }

    @OnClick(R.id.btn_confirm)//确认收货
    public void confirmOrder() {
        showLoading();
        RequestHandle rh = getApiService().confirmReceipt(Long.valueOf(mOrderId),
                new ApiService.Callback2() {
                    @Override
                    public void onSuccess(Object data) {
                        handleConfirmed((Status) data);
                    }

                    private void handleConfirmed(Status data) {
                        getToastHelper().show(R.string.msg_success);
                        // Posts a type 9 event, then reloads the detail so the buttons reflect the
                        // confirmed receipt.
                        getEventBus().post(OrderEvent.create().setType(9));
                        hideLoading();
                        loadOrderDetail();
                    }

                    @Override
                    public void onStatus(Status status) {
                        getToastHelper().show(status.getMsg());
                        hideLoading();
                    }
                });
        getRequestMap().put(rh.toString(), rh);
    }

    @OnClick(R.id.btn_evaluate)
    public void evaluateOrder() {
        // Opens the appraisal screen for this order; this fragment neither waits for nor reads any
        // result.
        OrderActivity.startOrderAppraise(Long.valueOf(mOrderId), getContext());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The event is posted only when the fragment becomes visible, not when it is hidden.
        if (!hidden) {
            getEventBus().post(OrderEvent.create().setType(5));
        }
    }
}
