/*
 * Order confirmation screen for buying a single product. initView takes the product, chosen item
 * and quantity from saved state or the arguments, renders them with a subtotal, then asks the API
 * for the default address. That reply sets addressId before loadFreight sends it to the freight
 * endpoint, whose reply fills in the freight and the grand total. Tapping the address row opens
 * AddressFragment, and setAddress replaces the address and recalculates freight. The invoice
 * checkbox toggles the heading input and ticketFlag, and the settle button only shows a notice.
 */
package com.wellavik.yiqilai.order;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.model.Address;
import com.wellavik.yiqilai.data.source.remote.request.FreightParam;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.order.DefaultAddressResponse;
import com.wellavik.yiqilai.data.source.remote.response.order.FreightResponse;
import com.wellavik.yiqilai.product.adapter.model.DataTransfer;
import com.wellavik.yiqilai.utils.SpanUtils;
import com.wellavik.yiqilai.utils.UiUtils;

import unnamed.ApiService;
import unnamed.RequestHandle;
import unnamed.ToastUtils;

public class OrderFragment extends BaseFragment {

    /**
     * The arguments must carry a parcelable under the key datatransfer, because initView reads it
     * from there on a fresh start.
     */
    public static OrderFragment newInstance(Bundle args) {
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.order_buyer_name)
    TextView buyerName;

    @BindView(R.id.order_buyer_phone)
    TextView buyerPhone;

    @BindView(R.id.order_address_address)
    TextView addressText;

    @BindView(R.id.order_product_image)
    SimpleDraweeView productImage;

    @BindView(R.id.order_shop_name)
    TextView shopName;

    @BindView(R.id.order_product_info)
    TextView productInfo;

    @BindView(R.id.order_product_price)
    TextView productPrice;

    @BindView(R.id.order_size)
    TextView productSize;

    @BindView(R.id.order_num)
    TextView num;

    @BindView(R.id.order_edittexet)
    EditText remark;

    @BindView(R.id.order_freight)
    TextView freight;

    @BindView(R.id.order_total_text)
    TextView totalText;

    @BindView(R.id.order_total_price)
    TextView totalPrice;

    @BindView(R.id.order_bottom_total)
    TextView bottomTotalPrice;

    @BindView(R.id.order_is_ticket)
    CheckBox ticketSwitch;
    @BindView(R.id.order_ticket_head)
    TextView ticketHead;
    @BindView(R.id.order_ticket_head_text)
    EditText ticketHeadText;

    @BindView(R.id.order_view9)
    View viewLine;

    @BindView(R.id.order_product_logo)
    SimpleDraweeView mallLogo;

    @BindView(R.id.order_product_mall_name)
    TextView mallName;

    /**
     * 默认地址
     */
    private Address address;
    /**
     * Set to 1 when the invoice checkbox is checked and 0 when it is unchecked. It starts at 1.
     */
    private int ticketFlag = 1;

    /**
     * Holds the product, selected item and quantity for this order. Every rendering and freight
     * step reads it, and onSaveInstanceState writes it back.
     */
    private DataTransfer dataTransfer;

    /**
     * 当前收货地址ID
     */
    private Long addressId;

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Saved state wins over the arguments because onSaveInstanceState writes the same key, so
        // a recreated fragment restores from there. Whichever bundle is used must hold the value,
        // or showProductInfo fails on a null dataTransfer.
        if (savedInstanceState != null) {
            restoreDataTransfer(savedInstanceState);
        } else {
            restoreDataTransfer(getArguments());
        }
        showProductInfo();
        loadDefaultAddress();
        setupTicketSwitch();
        // The invoice rows start hidden to match the unchecked switch.
        ticketHead.setVisibility(View.GONE);
        ticketHeadText.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
    }

    private void restoreDataTransfer(Bundle bundle) {
        if (bundle != null) {
            dataTransfer = bundle.getParcelable("datatransfer");
        }
    }

    private void showProductInfo() {
        getImageLoader().display(productImage, dataTransfer.getProduct().getGoodsPic(), null);
        shopName.setText(dataTransfer.getProduct().getMallGoodsName());
        productInfo.setText(dataTransfer.getProduct().getCategoryName());
        productPrice.setText("当前价格：￥" + dataTransfer.getSelectedItem().getPrice());
        productSize.setText("规格：" + dataTransfer.getSelectedItem().getSpec());

        getImageLoader().display(mallLogo, dataTransfer.getProduct().getMallLogo(), null);
        mallName.setText(dataTransfer.getProduct().getMallName());
        String string = "数量：X " + dataTransfer.getQuantity();
        // The red range starts at index 3, the X. For quantity 2, the text 数量：X 2 shows X 2 in
        // red.
        num.setText(SpanUtils.colorRed(string, 3, string.length()));

        totalText.setText("本店合计：不含运费");
        // The subtotal is unit price times quantity: price 25 and quantity 2 give 50. Freight is
        // not included, as the label above says.
        totalPrice.setText("￥" + dataTransfer.getSelectedItem().getPrice() * dataTransfer.getQuantity());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("datatransfer", dataTransfer);
    }

    /**
     * 加载默认地址
     */
    private void loadDefaultAddress() {
        showLoading();
        RequestHandle requestHandle = getApiService().loadDefaultAddress(new ApiService.Callback2<DefaultAddressResponse>() {
            @Override
            public void onSuccess(DefaultAddressResponse response) {
                // Stored even when null, so the field shows whether a default exists.
                address = response.getDefaultAddress();
                if (response.getDefaultAddress() != null) {
                    showAddress(response.getDefaultAddress());
                    // Freight is loaded after showAddress because the request reads addressId,
                    // which showAddress has just set. loadFreight hides the loading indicator when
                    // it succeeds.
                    loadFreight();
                } else {
                    // With no default address, addressId is left as it was (null on first load),
                    // and the freight request is still made with it.
                    buyerName.setText("点击进入设置默认地址");
                    loadFreight();
                    hideLoading();
                }
            }

            @Override
            public void onStatus(Status status) {
                ToastUtils.show(status.getMsg());
                getToastHelper().show(status.getMsg());
                hideLoading();
            }
        });
        // Keyed by the handle's string form, so this request is tracked alongside the others this
        // fragment starts.
        getRequestMap().put(requestHandle.toString(), requestHandle);
    }

    private void showAddress(Address address) {
        addressId = address.getAddressId();
        buyerName.setText(address.getAddressee());
        buyerPhone.setText(address.getMobile());
        // Joins province, city, county and street with single spaces: a, b, c and d become a b c
        // d.
        String value = address.getProvince() + " " +
                address.getCity() + " " +
                address.getCounty() + " " +
                address.getAddress();
        addressText.setText(value);
    }

    private void loadFreight() {
        showLoading();
        FreightParam params = new FreightParam();
        params.setAddressId(addressId);
        params.setGoodsId(dataTransfer.getProduct().getGoodsId());
        params.setGoodsItemsId(dataTransfer.getSelectedItem().getGoodsItemsId());
        params.setGoodsNum(dataTransfer.getQuantity());
        RequestHandle requestHandle = getApiService().calculateFreight(UiUtils.toMap(params), new ApiService.Callback2<FreightResponse>() {
            @Override
            public void onSuccess(FreightResponse response) {
                String string = "运费：￥" + response.getFreight();
                freight.setText(SpanUtils.colorRed(string, 3, string.length()));
                // The grand total adds freight to the subtotal: freight 10 plus 25 times 2 gives
                // 60, followed by 元.
                String string1 = "合计：" + (response.getFreight() + dataTransfer.getSelectedItem().getPrice() * dataTransfer.getQuantity()) + "元";
                // The red range runs from after 合计： to just before the trailing 元, so only the
                // number is red.
                bottomTotalPrice.setText(SpanUtils.colorRed(string1, 3, string1.length() - 1));
                hideLoading();
            }

            @Override
            public void onStatus(Status status) {
                ToastUtils.show(status.getMsg());
                getToastHelper().show(status.getMsg());
                hideLoading();
            }
        });
        getRequestMap().put(requestHandle.toString(), requestHandle);
    }

    @OnClick(R.id.order_address_info)
    void chooseAddress() {
        // The string orderfragment is passed to the picker to identify this screen as its caller.
        showFragment(AddressFragment.newInstance("orderfragment"), AddressFragment.TAG, true);
    }

    public void setupTicketSwitch(){
        // The listener is installed before the setChecked call below, so if that call changes the
        // state it goes through the same show/hide logic.
        ticketSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    ticketHead.setVisibility(View.VISIBLE);
                    ticketHeadText.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.VISIBLE);
                    ticketFlag = 1;
                }else{
                    // Clearing the heading text on uncheck means a hidden heading is not kept for
                    // a later check.
                    ticketHeadText.setText("");
                    ticketHead.setVisibility(View.GONE);
                    ticketHeadText.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                    ticketFlag = 0;
                }

            }
        });
        ticketSwitch.setChecked(false);
    }

    @OnClick(R.id.order_bottom_goto_settle)
    void goSettle() {
        getToastHelper().show("该APP为体验版本，暂不开通支付功能！");
    }

    /**
     * Replaces the shown address and recalculates freight. Only addressId changes here; the
     * address field keeps whatever the default load stored.
     */
    public void setAddress(Address address) {
        // A null address clears the contact fields and still requests freight, now with a null
        // addressId.
        if (address == null) {
            addressId = null;
            buyerName.setText("点击进入设置默认地址");
            buyerPhone.setText("");
            addressText.setText("");
            loadFreight();
        } else {
            addressId = address.getAddressId();
            buyerName.setText(address.getAddressee());
            buyerPhone.setText(address.getMobile());
            String value = String.format("%s %s %s %s",
                    address.getProvince(),
                    address.getCity(),
                    address.getCounty(),
                    address.getAddress());
            addressText.setText(value);
            loadFreight();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Posts an event of type 0 each time this fragment becomes visible again after being
        // hidden.
        if (!hidden) {
            getEventBus().post(OrderEvent.create().setType(0));
        }
    }
}
