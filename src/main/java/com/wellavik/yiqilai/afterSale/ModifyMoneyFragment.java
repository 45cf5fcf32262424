/*
 * Lets the user change the return quantity and refund amount of one after-sale case. initView
 * reads the case id and calls loadRefundInfo, which sets the title and back action and fetches the
 * refund info. That response fills what the submit handler checks against: the maximum quantity,
 * goods price and freight, plus the order ids. The submit button validates the inputs in order,
 * then sends the new quantity and amount. On code 0000 it posts an event and swaps to the
 * after-sale details screen.
 */
package com.wellavik.yiqilai.afterSale;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.afterSale.AfterSaleQueryRefundInfoResponse;

import unnamed.ApiService;
import unnamed.RequestHandle;

public class ModifyMoneyFragment extends BaseFragment {
    @BindView(R.id.modify_num_value)
    EditText modify_num_value;
    @BindView(R.id.modify_monery_value)
    EditText modify_monery_value;
    @BindView(R.id.back_instruction)
    TextView back_instruction;
    @BindView(R.id.modify_pay_btn)
    Button modify_pay_btn;
    @BindView(R.id.my_title_bar_title)
    TextView my_title_bar_title;
    @BindView(R.id.title_back_lay)
    LinearLayout title_back_lay;

    /**
     * Read in initView from the arguments that newInstance sets, so each instance keeps its own id.
     */
    private Long afterSaleId;
    /**
     * orderGoodsId, orderId, maxReturnNum, goodsPrice and freight are all filled by the
     * loadRefundInfo success callback and read by the submit handler.
     */
    private long orderGoodsId;
    private long orderId;
    private int maxReturnNum;
    private Double refundAmount;
    /**
     * Price and freight are kept as text and parsed with Float.parseFloat when the amount is
     * checked.
     */
    private String goodsPrice;
    private String freight;


    /**
     * A null afterSaleId throws while unboxing in putLong; initView reads the value back under the
     * same key.
     */
    public static ModifyMoneyFragment newInstance(Long afterSaleId) {
        ModifyMoneyFragment fragment = new ModifyMoneyFragment();
        Bundle args = new Bundle();
        args.putLong("afterSaleId", afterSaleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_modify_back_monery;
    }


    @Override
    protected void initView(View view, final Bundle savedInstanceState) {
        afterSaleId = getArguments().getLong("afterSaleId");

        // Starts the fetch before the click listener is set; until its response arrives,
        // maxReturnNum is 0 and goodsPrice and freight are null.
        loadRefundInfo();

        modify_pay_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: empty quantity, empty amount, quantity above maxReturnNum,
                // then amount above the computed maximum. The first failure shows its toast and
                // nothing is sent.
                if (modify_num_value.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "退货数量不能为空", Toast.LENGTH_SHORT).show();
                } else if (modify_monery_value.getText().toString().equals("")) {
                    Toast.makeText(getActivity(), "退款金额不能为空", Toast.LENGTH_SHORT).show();
                }  else if (Integer.parseInt(modify_num_value.getText().toString()) > maxReturnNum) {
                    Toast.makeText(getActivity(), "退货数量超过最大退货数量", Toast.LENGTH_SHORT).show();
                } else {
                    // With goods price 10, quantity 3 and freight 5, maxPrice is 10 × 3 + 5 = 35.
                    float maxPrice = Float.parseFloat(goodsPrice)
                            * Float.parseFloat(modify_num_value.getText().toString())
                            + Float.parseFloat(freight);
                    // The cap uses the quantity typed in, not maxReturnNum; with the 35 above, 35
                    // passes and 35.5 is refused.
                    if (Float.parseFloat(modify_monery_value.getText().toString())>maxPrice){
                        Toast.makeText(getActivity(), "修改金额大于退款金额", Toast.LENGTH_SHORT).show();
                    }else {
                        showLoading();
                        // Quantity and amount are parsed again from the fields, as int and double,
                        // for the request.
                        RequestHandle requestHandle = getApiService().updateAfterSaleAmount(
                                afterSaleId,
                                orderGoodsId,
                                Integer.parseInt(modify_num_value.getText().toString()),
                                orderId,
                                Double.parseDouble(modify_monery_value.getText().toString()),
                                new ApiService.Callback2() {
                                    @Override
                                    public void onSuccess(Object obj) {
                                        handleSuccess((Status) obj);
                                    }
                                    // The toast shows for any code. Only code "0000" hides
                                    // loading, posts event type 0 and replaces this screen with the
                                    // details screen.
                                    public void handleSuccess(Status status) {
                                        Toast.makeText(getActivity(), status.getMsg(), Toast.LENGTH_SHORT).show();
                                        if (status.getCode().equals("0000")){
                                            hideLoading();
                                            getEventBus().post(AfterSaleEvent.create().setType(0));
                                            showFragment(AfterSaleDetailsFragment.newInstance(afterSaleId), "AfterSaleDetailsFragment", false);
                                        }
                                    }

                                    @Override
                                    public void onStatus(Status status) {
                                        hideLoading();
                                        Toast.makeText(getActivity(), status.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                });
                        // The handle is stored under its toString value in the request map from
                        // the base class.
                        getRequestMap().put(requestHandle.toString(), requestHandle);
                    }

                }
            }
        });
    }

    /**
     * Besides the request, this sets the title text and back action, so both depend on initView
     * calling it.
     */
    private void loadRefundInfo() {
        my_title_bar_title.setText("修改金额");
        title_back_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                (activity).onBackPressed();
            }
        });
        showLoading();
        RequestHandle requestHandle = getApiService().loadRefundInfo(
                afterSaleId,
                new ApiService.Callback2<AfterSaleQueryRefundInfoResponse>() {
                    @Override
                    public void onSuccess(AfterSaleQueryRefundInfoResponse obj) {
                        maxReturnNum = obj.getCanReturnNum();
                        refundAmount = obj.getData().getAmount();
                        // Prefixing an empty string turns the price into text, as String.valueOf
                        // does for freight.
                        goodsPrice  = "" + obj.getOrderGoodsDetail().getGoodsPrice();
                        freight = String.valueOf(obj.getFreight());
                        // Prefills the amount input with the current refund amount and, below, the
                        // quantity input with the maximum, so submitting unchanged sends those
                        // values.
                        modify_monery_value.setText(String.valueOf(refundAmount));
                        // The instruction shows the maximum quantity, unit price and freight, the
                        // three values the submit checks use.
                        back_instruction.setText("最多可退数量" + maxReturnNum  + "," + "每件价格" + goodsPrice +"，运费"+freight+"元");
                        orderGoodsId = obj.getOrderGoodsDetail().getOrderGoodsId();
                        orderId = obj.getOrderGoodsDetail().getOrderId();
                        if (String.valueOf(maxReturnNum) != null) {
                            modify_num_value.setText(""+ maxReturnNum);
                        }
                        hideLoading();
                    }

                    // A failed load leaves the fields at their defaults and the inputs empty.
                    @Override
                    public void onStatus(Status status) {
                        Toast.makeText(getActivity(), status.getMsg(), Toast.LENGTH_SHORT).show();
                        hideLoading();
                    }
                });
        getRequestMap().put(requestHandle.toString(), requestHandle);
    }


}
