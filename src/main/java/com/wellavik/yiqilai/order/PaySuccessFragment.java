/*
 * Payment result screen. It reads the paid amount and payment number from the arguments on first
 * creation, or from saved state after recreation, and shows them with highlighted spans. Its back
 * button returns to MainActivity. onSaveInstanceState writes the same two keys that initView
 * reads.
 */
package com.wellavik.yiqilai.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.main.MainActivity;
import com.wellavik.yiqilai.utils.SpanUtils;

/**
 * 支付成功提示页面
 */

public class PaySuccessFragment extends BaseFragment {


    public static String TAG = "PaySuccessFragment";
    @BindView(R.id.pay_success_pay)
    TextView payPrice;

    @BindView(R.id.pay_success_num)
    TextView payNum;

    private String price;
    private String trendNo;

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_pay_success;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // This event is posted on every initView, including after recreation from saved state.
        getEventBus().post(OrderEvent.create().setType(3));
        if (savedInstanceState == null) {
            price = getArguments().getString("price");
            trendNo = getArguments().getString("trendNo");
        } else {
            price = savedInstanceState.getString("price");
            trendNo = savedInstanceState.getString("trendNo");
        }
        showPayInfo();
    }

    private void showPayInfo() {
        String string = "实付款：￥ " + price;
        SpannableString spannableString = SpanUtils.colorRed(string, 4, string.length());
        // The last two characters get a relative size; for a price of 99.50, that is the 50.
        SpannableString spannableString1 = SpanUtils.relativeSize(spannableString, spannableString.length() - 2, spannableString.length());
        payPrice.setText(spannableString1);
        String string1 = "支付单号：" + trendNo;
        // Red starts at index 5, right after 支付单号：, so only the number is highlighted.
        payNum.setText(SpanUtils.colorRed(string1, 5, string1.length()));
    }

    @OnClick(R.id.pay_success_back_btn)
    void backBtn() {
        startActivity(new Intent(getActivity(), MainActivity.class));
        // Finishing the hosting activity leaves MainActivity as the screen the user returns to.
        getActivity().finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("price", price);
        outState.putString("trendNo", trendNo);
    }
}
