/*
 * Shows a small dialog with two commission amounts taken from a price array, plus a button that
 * closes it. showWithPrices stores the array, onSaveInstanceState keeps it under "prices" as a
 * Serializable, and onCreateView restores it before bindViews reads it.
 */
package com.wellavik.yiqilai.product.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.cengalabs.flatui.views.FlatButton;
import com.wellavik.yiqilai.R;

public class CommissionDialogFragment extends DialogFragment {
    private View view;
    private Double[] prices;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // After recreation, the prices showWithPrices gave are read back from onSaveInstanceState.
        if (savedInstanceState != null) {
            prices = (Double[]) savedInstanceState.getSerializable("prices");
        }
        view = inflater.inflate(R.layout.fragment_dialog_commission, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        TextView dealer = (TextView) view.findViewById(R.id.commission_dialog_dealer_money);
        TextView vke = (TextView) view.findViewById(R.id.commission_dialog_vke_money);
        FlatButton sure = (FlatButton) view.findViewById(R.id.commission_dialog_confrim);

        // Index 0 fills the dealer amount and index 1 the other amount, so the array needs at
        // least two entries. Example: {12.5, 3.0} shows "￥12.5" and "￥3.0".
        dealer.setText("￥" + prices[0]);
        vke.setText("￥" + prices[1]);

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Assigned after show() because the show transaction runs later, by which time prices is set
     * for onCreateView.
     */
    public void showWithPrices(FragmentManager fragmentManager, String tag, Double[] prices) {
        this.show(fragmentManager, tag);
        this.prices = prices;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("prices", prices);
    }
}
