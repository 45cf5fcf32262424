/*
 * Shows an after-sale request form for one order item, fills it from the server and submits the
 * request. initView reads orderGoodsId from the arguments or saved state and, when it is present,
 * calls loadCreateForm, whose success callback stores the eligibility message, return limit,
 * price, freight and ids in fields and fills the type spinner through setupAsTypeSpinner. Choosing
 * a type in AsTypeSelectListener sets applyType and which inputs are shown. The save button checks
 * the inputs against the stored values and calls submitRefund, which sends the request and opens
 * the new record's details. Both requests are registered in getRequestMap under their toString
 * value.
 */
package com.wellavik.yiqilai.afterSale;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.afterSale.AfterSaleCreateFormResponse;
import com.wellavik.yiqilai.data.source.remote.response.afterSale.AfterSaleRecordResponse;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiService;
import unnamed.RequestHandle;

public class RefundApplyFragment extends BaseFragment {
    @BindView(R.id.back_resion_value)
    EditText back_resion_value;
    @BindView(R.id.applan_server_value)
    Spinner applan_server_value;
    @BindView(R.id.back_instruction)
    TextView back_instruction;
    @BindView(R.id.save_btn)
    Button saveBtn;
    @BindView(R.id.selled_application_instruction)
    EditText selled_application_instruction;
    @BindView(R.id.back_monery_value)
    EditText back_monery_value;
    @BindView(R.id.my_title_bar_title)
    TextView my_title_bar_title;
    @BindView(R.id.title_back_lay)
    LinearLayout title_back_lay;
    @BindView(R.id.change_lay_hige)
    LinearLayout change_lay_hige;
    @BindView(R.id.show_lay)
    RelativeLayout show_lay;
    /**
     * Raw id read from the arguments or saved state; it is sent to loadAfterSaleForm, while
     * submission uses orderGoodsIdNum from the form reply.
     */
    private String orderGoodsId;
    private long orderId;
    /**
     * Empty until the spinner reports a selection, so string comparisons on it never see null.
     */
    private String selectedAsType = "";
    /**
     * The same list backs asTypeAdapter, so a spinner position indexes it directly in
     * AsTypeSelectListener.
     */
    private List<String> asTypes = new ArrayList<>();
    private ArrayAdapter<String> asTypeAdapter;
    /**
     * maxReturnNum, freight, orderGoodsIdNum, orderId and goodsPrice stay at their defaults until
     * a form reply with the allowed message arrives.
     */
    private int maxReturnNum;
    private Double freight;
    private String returnMsg;
    /**
     * 0 to 3, set from the chosen type label; before any selection, it keeps its default of 0.
     */
    private int applyType;
    private long orderGoodsIdNum;
    private double goodsPrice;
    private String instruction;

    /**
     * The bundle needs an "orderGoodsId" string; without it no form is loaded and saving always
     * shows the refusal toast.
     */
    public static RefundApplyFragment newInstance(Bundle args) {
        RefundApplyFragment fragment = new RefundApplyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_refund_apply;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        my_title_bar_title.setText("退款申请");
        title_back_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });
        // On recreation the saved bundle takes the place of the arguments, so orderGoodsId comes
        // from onSaveInstanceState.
        Bundle bundle = savedInstanceState == null ? getArguments() : savedInstanceState;
        orderGoodsId = bundle.getString("orderGoodsId");
        if (orderGoodsId != null) {
            loadCreateForm();
        }
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reply's message must exactly equal this text before anything is sent; before
                // the reply, or without one, returnMsg is null.
                if ("可以申请售后".equals(returnMsg)) {
                    instruction = selled_application_instruction.getText().toString();
                    if (instruction.equals("")) {
                        Toast.makeText(getActivity(), "退款原因不能为空", Toast.LENGTH_SHORT).show();
                    } else if (applyType == 1 || applyType == 3) {
                        if (back_resion_value.getText().toString().equals("")) {
                            Toast.makeText(getActivity(), "退货数量不能为空", Toast.LENGTH_SHORT).show();
                        } else if (Integer.parseInt(back_resion_value.getText().toString()) > maxReturnNum) {
                            Toast.makeText(getActivity(), "退货数量不能大于最多可退数量", Toast.LENGTH_SHORT).show();
                        } else {
                            submitRefund(null);
                        }
                    } else {
                        if (back_resion_value.getText().toString().equals("")) {
                            Toast.makeText(getActivity(), "退货数量不能为空", Toast.LENGTH_SHORT).show();
                        } else if (back_monery_value.getText().toString().equals("")) {
                            Toast.makeText(getActivity(), "退款金额不能为空", Toast.LENGTH_SHORT).show();
                        } else if (selectedAsType.equals("换货") || selectedAsType.equals("维修")) {
                        } else {
                            if (Integer.parseInt(back_resion_value.getText().toString()) > maxReturnNum) {
                                Toast.makeText(getActivity(), "退货数量不能大于最多可退数量", Toast.LENGTH_SHORT).show();
                            } else {
                                // Highest refundable amount is count times unit price plus
                                // freight; for example, count 2, goodsPrice 30.0 and freight 5.0
                                // give 65.0, so 65 is accepted and 70 is refused.
                                Double total = Double.parseDouble(back_resion_value.getText().toString()) * goodsPrice + freight;
                                //输入金额错误、大于最大可退金额
                                if (Double.parseDouble(back_monery_value.getText().toString()) > total) {
                                    Toast.makeText(getActivity(), "不可超过最高可退金额", Toast.LENGTH_SHORT).show();
                                } else {
                                    submitRefund(Double.parseDouble(back_monery_value.getText().toString()));
                                }
                            }
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), "不可申请退款", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // initView reads the saved bundle instead of the arguments on recreation.
        outState.putString("orderGoodsId", orderGoodsId);
    }

    /**
     * A null amount means no amount is sent. The count is parsed from the field again at send
     * time.
     */
    private void submitRefund(Double amount) {
        // hideLoading is called in onStatus and on success, so the spinner stays up until the
        // server answers.
        showLoading();
        // Arguments are applyType, the parsed count, the item id and order id from the form reply,
        // the amount or null, and the instruction text.
        RequestHandle request = getApiService().createAfterSale(applyType, Integer.parseInt(back_resion_value.getText().toString()), orderGoodsIdNum, amount, orderId, selled_application_instruction.getText().toString(), new ApiService.Callback2<AfterSaleRecordResponse>() {
            @Override
            public void onSuccess(AfterSaleRecordResponse response) {
                String afterSalesId = String.valueOf(response.getData().getAfterSalesId());
                if (afterSalesId != null) {
                    hideLoading();
                    // Posts the event with type 2 before opening the details of the new
                    // record.
                    getEventBus().post(AfterSaleEvent.create().setType(2));
                    // The third argument is passed as false when the details fragment is shown.
                    showFragment(AfterSaleDetailsFragment.newInstance(response.getData().getAfterSalesId()), "AfterSaleDetailsFragment", false);
                }
            }

            @Override
            public void onStatus(Status status) {
                hideLoading();
                Toast.makeText(getActivity(), status.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
        // Keyed by the handle's toString, so each request gets its own entry.
        getRequestMap().put(request.toString(), request);
    }

    private void loadCreateForm() {
        // The string id is parsed as an int and widened to a Long, so it must be numeric and
        // within int range.
        RequestHandle request = getApiService().loadAfterSaleForm(Long.valueOf(Integer.parseInt(orderGoodsId)), new ApiService.Callback2<AfterSaleCreateFormResponse>() {
            @Override
            public void onSuccess(AfterSaleCreateFormResponse response) {
                returnMsg = response.getReturnMsg();
                // Only this exact message enables the form; any other reply hides the save button,
                // and the click handler also refuses while returnMsg differs.
                if (returnMsg.equals("可以申请售后")) {
                    setupAsTypeSpinner(response);
                    // Prefills the count with the full returnable quantity and, on the next line's
                    // order, the amount with one unit's price.
                    back_resion_value.setText(response.getCanReturnNum() + "");
                    freight = response.getFreight();
                    maxReturnNum = response.getCanReturnNum();
                    orderGoodsIdNum = response.getOrderGoodsId();
                    orderId = response.getOrderId();
                    back_monery_value.setText(response.getGoodsPrice() + "");
                    goodsPrice = response.getGoodsPrice();
                    // Instruction text shows the returnable count, the unit price and the freight;
                    // choosing types 1 or 3 later replaces it.
                    back_instruction.setText("最多退" + maxReturnNum + "件每件" + response.getGoodsPrice() + ",邮费" + response.getFreight() + "元");
                } else {
                    saveBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStatus(Status status) {
                // Failures here only show a toast; returnMsg stays unset, so the save button keeps
                // refusing.
                Toast.makeText(getActivity(), status.toString(), Toast.LENGTH_SHORT).show();
            }
        });
        getRequestMap().put(request.toString(), request);
        if (selectedAsType.equals("换货") || selectedAsType.equals("维修")) {
            change_lay_hige.setVisibility(View.GONE);
        }
    }

    private void setupAsTypeSpinner(AfterSaleCreateFormResponse response) {
        // Items are appended to asTypes without clearing it first, and the adapter shows them in
        // the server's order.
        for (int i = 0; i < response.getAsTypes().size(); i++) {
            asTypes.add(response.getAsTypes().get(i));
        }
        asTypeAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_text_size, asTypes);
        asTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        applan_server_value.setAdapter(asTypeAdapter);
        // Selections are mapped to applyType by AsTypeSelectListener, which reads labels from
        // asTypes.
        applan_server_value.setOnItemSelectedListener(new AsTypeSelectListener());
        applan_server_value.setVisibility(View.VISIBLE);
    }

    /**
     * Maps the four known labels to applyType 0 to 3; a label matching none of them leaves
     * applyType and the layout as they were.
     */
    class AsTypeSelectListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position,
                                   long id) {
            selectedAsType = asTypes.get(position);
            if (selectedAsType.equals("退款退货")) {
                applyType = 0;
                // Types 0 and 2 show show_lay; types 1 and 3 hide it and rewrite back_instruction
                // with only the count limit.
                show_lay.setVisibility(View.VISIBLE);
            }
            if (selectedAsType.equals("换货")) {
                applyType = 1;
                show_lay.setVisibility(View.GONE);
                back_instruction.setText("最多可换" + maxReturnNum + "件");
            }
            if (selectedAsType.equals("仅退款")) {
                applyType = 2;
                show_lay.setVisibility(View.VISIBLE);
            }
            if (selectedAsType.equals("维修")) {
                applyType = 3;
                show_lay.setVisibility(View.GONE);
                back_instruction.setText("最可维修" + maxReturnNum + "件");
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }
}
