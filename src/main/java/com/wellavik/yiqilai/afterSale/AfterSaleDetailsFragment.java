/*
 * Loads one after-sale record through the API service and fills the detail views from it. Texts
 * and button visibility are chosen from the record's numeric status. initView reads the id, starts
 * the first load and wires the title back button plus the logistics and consult links, which push
 * child fragments for the same id. A loading indicator is shown for each request and hidden on
 * success or on a status reply, and each request handle is stored in the request map.
 */
package com.wellavik.yiqilai.afterSale;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.afterSale.AfterSaleRecordResponse;

import unnamed.ApiService;
import unnamed.EventCallback;
import unnamed.RequestHandle;

/**
 * Shows one after-sale record named by the "saleId" argument, and reloads it whenever an
 * AfterSaleEvent of type 1 arrives.
 */
public class AfterSaleDetailsFragment extends BaseFragment {
    @BindView(R.id.sale_after_product_image)
    SimpleDraweeView sale_after_product_image;//商品图片
    @BindView(R.id.sale_after_shop_logo)
    SimpleDraweeView sale_after_shop_logo;//商家logo


    @BindView(R.id.sale_after_info_state)
    TextView sale_after_info_state;//当前状态

    @BindView(R.id.sale_after_money)
    TextView sale_after_money;//退款金额
    @BindView(R.id.sale_after_num)
    TextView sale_after_num;//售后数量
    @BindView(R.id.sale_after_time)
    TextView sale_after_time;//售后时间
    @BindView(R.id.sale_after_reason)
    TextView sale_after_reason;//售后原因
    @BindView(R.id.shop_name)
    TextView shop_name;//商家名称
    @BindView(R.id.sell_stuta)
    TextView sell_stuta;//售后类型
    @BindView(R.id.order_num)
    TextView order_num;//订单编号
    @BindView(R.id.save_btn)
    Button go_pay_btn;
    @BindView(R.id.sale_after_consult)
    TextView sale_after_consult;//售后咨询记录
    @BindView(R.id.stuta_one)
    TextView stuta_one;//售后状态
    @BindView(R.id.go_logistic)
    Button go_logistic;//查看物流
    @BindView(R.id.stuta_two)
    TextView stuta_two;//售后状态解释
    @BindView(R.id.goods_name)
    TextView goods_name;
    @BindView(R.id.my_title_bar_title)
    TextView my_title_bar_title;
    @BindView(R.id.title_back_lay)
    LinearLayout title_back_lay;
    @BindView(R.id.show_monery)
    RelativeLayout show_monery;

    @BindView(R.id.sale_after_view)
    TextView saleAfterView;

    /**
     * Status of the most recently loaded record; showDetail overwrites it on each load.
     */
    private int status;//判断状态
    /**
     * Read from the arguments in initView before the first load, and passed to every request and
     * child fragment.
     */
    private Long saleId;

    /**
     * The id is unboxed into the bundle, so a null saleId throws NullPointerException here.
     */
    public static AfterSaleDetailsFragment newInstance(Long saleId) {
        AfterSaleDetailsFragment afterSaleDetailsFragment = new AfterSaleDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("saleId", saleId);
        afterSaleDetailsFragment.setArguments(bundle);
        return afterSaleDetailsFragment;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_sale_after;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        my_title_bar_title.setText("售后详情");
        title_back_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
        // Bundle.getLong yields 0 when the key is absent, so a fragment built without newInstance
        // requests record 0.
        saleId = getArguments().getLong("saleId");

        // Runs only after saleId is set, because the request reads it.
        loadDetail();

        go_pay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        //查看物流
        go_logistic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (String.valueOf(saleId) != null) {
                    showFragment(LogisticsInfoFragment.newInstance(saleId), "LogisticsInfoFragment", true);
                }

            }
        });


        //查看咨询记录
        sale_after_consult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!String.valueOf(saleId).equals(null)) {
                    showFragment(ConsultRecordFragment.newInstance(saleId), "ConsultRecordFragment", true);
                }
            }
        });

        //收到刷新事件时重新加载数据
        subscribeEvent(AfterSaleEvent.class, new EventCallback() {
            @Override
            public void call(Object o) {
                onAfterSaleEvent((AfterSaleEvent) o);
            }

            public void onAfterSaleEvent(AfterSaleEvent event) {
                // Only type 1 triggers a reload; other types are ignored.
                if (event.getType() == 1) {
                    loadDetail();
                }
            }
        });
    }

    private void loadDetail() {
        showLoading();
        // Both callbacks hide the indicator. onStatus does nothing else, so after a failed load
        // the views keep whatever they showed before.
        RequestHandle handle = getApiService().loadAfterSaleDetail(saleId, new ApiService.Callback2<AfterSaleRecordResponse>() {

            @Override
            public void onSuccess(AfterSaleRecordResponse afterSaleRecordResponse) {
                hideLoading();
                showDetail(afterSaleRecordResponse);

            }

            @Override
            public void onStatus(Status status) {
                hideLoading();
            }
        });
        // Registers the handle in the request map under its toString value.
        getRequestMap().put(handle.toString(), handle);

    }

    /**
     * Every value is read from getData(). stuta_one is set only when the type description is
     * non-null and non-empty. The money row and the saleAfterView divider are hidden when the
     * amount is null.
     */
    private void showDetail(AfterSaleRecordResponse afterSaleRecordResponse) {
        getImageLoader().display(sale_after_product_image, afterSaleRecordResponse.getData().getGoodsPic(), null);
        getImageLoader().display(sale_after_shop_logo, afterSaleRecordResponse.getData().getMallLogo(), null);
        if (afterSaleRecordResponse.getData().getAfterSalesTypeDesc() != null && !afterSaleRecordResponse.getData().getAfterSalesTypeDesc().equals("")) {
            stuta_one.setText(afterSaleRecordResponse.getData().getStatusDesc());
        }
        if (afterSaleRecordResponse.getData().getAmount() == null) {
            show_monery.setVisibility(View.GONE);
            saleAfterView.setVisibility(View.GONE);
        }
        sale_after_money.setText(afterSaleRecordResponse.getData().getAmount() + "");

        // For example, a goods count of 2 shows as 共2件.
        sale_after_num.setText("共" + afterSaleRecordResponse.getData().getGoodNum() + "件");
        sale_after_time.setText(afterSaleRecordResponse.getData().getAfterSalesTime());
        sale_after_reason.setText(afterSaleRecordResponse.getData().getRemark());
        shop_name.setText("商家:" + afterSaleRecordResponse.getData().getMallName());
        sell_stuta.setText(afterSaleRecordResponse.getData().getAfterSalesTypeDesc());
        order_num.setText(afterSaleRecordResponse.getData().getOrderNumber());
        goods_name.setText("商品名称:" + afterSaleRecordResponse.getData().getGoodsName());
        status = afterSaleRecordResponse.getData().getStatus();
        // Each load shows the pay button for status -2 only and the logistics button for status 1
        // only, so a reload after a status change hides them.
        go_pay_btn.setVisibility(status == -2 ? View.VISIBLE : View.GONE);
        go_logistic.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        // Status 1 shows return-shipping instructions.
        if (status == 1) {
            stuta_two.setText("商家已同意" + afterSaleRecordResponse.getData().getAfterSalesTypeDesc() + ",请把商品寄回商家");
        }
        // The status checks are mutually exclusive, so at most one text is written. A status
        // outside the listed values leaves stuta_two with its earlier text.
        if (status == 0 || status == 2 || status == 3 || status == -3) {
            stuta_two.setText("商家正在处理中");
        }
        if (status == 6) {
            stuta_two.setText("商家拒绝了您的申请");
        }
        // For example, status 4 with amount 15.5 hides both buttons and sets stuta_two to
        // 退款金额:15.5.
        if (status == 4) {
            stuta_two.setText("退款金额:" + afterSaleRecordResponse.getData().getAmount());
        }
        if (status == 5) {
            stuta_two.setText("商家已寄回商品");
        }
        if (status == -2) {
            stuta_two.setText("等待买家确认");
        }
        if (status == -1) {
            stuta_two.setText("等待买家寄货");
        }
        if (status == 7) {
            stuta_two.setText("已维修");
        }
    }

}
