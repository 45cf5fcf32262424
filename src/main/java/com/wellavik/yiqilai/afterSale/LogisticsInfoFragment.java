/*
 * Lets the user enter a courier company and a tracking number to send goods back for an after-sale
 * case. newInstance stores the case id under the key saleId. The confirm button checks that both
 * inputs are non-empty, then sends them with that id and records the request handle. On success a
 * toast shows the server message, an event is posted and the screen closes; a status response only
 * shows its message.
 */
package com.wellavik.yiqilai.afterSale;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cengalabs.flatui.views.FlatButton;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.data.source.remote.response.Status;

import unnamed.ApiService;
import unnamed.RequestHandle;

public class LogisticsInfoFragment extends BaseFragment {

    @BindView(R.id.cacle)
    Button cacle;
    @BindView(R.id.sure)
    FlatButton sure;
    @BindView(R.id.logistics_value)
    EditText logistics_value;
    @BindView(R.id.logistics_number_value)
    EditText logistics_number_value;
    @BindView(R.id.my_title_bar_title)
    TextView my_title_bar_title;
    @BindView(R.id.bar_back)
    ImageView bar_back;
    @BindView(R.id.my_title_bar)
    LinearLayout my_title_bar;


    /**
     * afterSaleId is a boxed Long unboxed by putLong, so a null argument throws here.
     */
    public static LogisticsInfoFragment newInstance(Long afterSaleId) {

        LogisticsInfoFragment fragment = new LogisticsInfoFragment();
        Bundle args = new Bundle();

        args.putLong("saleId", afterSaleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_logistics_info;
    }

    @Override
    protected void initView(View view, final Bundle savedInstanceState) {

        my_title_bar_title.setText("寄出商品");
        bar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                (activity).onBackPressed();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order, so with both fields empty only the company message
                // appears. Only an exactly empty string is rejected; text made of spaces passes
                // and is sent as typed.
                if (logistics_value.getText().toString().equals("")){
                    getToastHelper().show("请输入物流公司");
                }else if (logistics_number_value.getText().toString().equals("")){
                    getToastHelper().show("请输入物流单号");
                }else {
                    // The id is read from the arguments at click time rather than cached in a
                    // field.
                    RequestHandle requestHandle = getApiService().sendBackExpress(
                            getArguments().getLong("saleId"),
                            logistics_value.getText().toString(),
                            logistics_number_value.getText().toString(),
                            new ApiService.Callback2() {
                        @Override
                        public void onSuccess(Object obj) {
                            handleSuccess((Status) obj);
                        }

                        // On success an after-sale event of type 1 is posted before the screen
                        // closes, so any listener receives the event while this screen is still on
                        // the stack.
                        public void handleSuccess(Status status) {
                            getToastHelper().show(status.getMsg());
                            getEventBus().post(AfterSaleEvent.create().setType(1));
                            activity.onBackPressed();
                        }

                        @Override
                        public void onStatus(Status status) {
                            // The form stays open with its text, so the user can correct it and
                            // tap confirm again.
                            getToastHelper().show(status.getMsg());
                        }
                    });
                    // The handle is kept under its toString value in the request map from the base
                    // class.
                    getRequestMap().put(requestHandle.toString(), requestHandle);
                }

            }
        });

        // Cancel and the back image both call onBackPressed on the host activity.
        cacle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                (activity).onBackPressed();
            }
        });

    }




}
