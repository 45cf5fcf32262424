/*
 * Shows a full-width purchase sheet at the bottom of the screen for one product: its picture,
 * name, a three-column grid of variants, a stock line, a price and a quantity counter. The
 * DataTransfer given through showWithData, or restored from saved state under "save", is the
 * shared state. selectSpec writes the chosen variant into it, and the confirm button writes the
 * quantity and passes it to OrderActivity as the "datatransfer" extra. onCreateDialog builds the
 * window, then bindViews fills the views and selects the first variant, then setListeners wires
 * the grid, the plus and minus buttons and confirm; the listeners depend on views that bindViews
 * finds.
 */
package com.wellavik.yiqilai.product.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wellavik.yiqilai.BaseActivity;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.order.OrderActivity;
import com.wellavik.yiqilai.product.adapter.model.DataTransfer;

import unnamed.ItemChildClickListener;
import unnamed.SpecificationAdapter;
import unnamed.ToastUtils;
import unnamed.UserManager;

public class BuyDialogFragment extends DialogFragment {
    /**
     * Host activity, assigned only when it is a BaseActivity; image loading and toasts go through
     * it.
     */
    private BaseActivity activity;
    private SimpleDraweeView image;
    private TextView title;
    private TextView money;
    private TextView inventory;
    private RecyclerView specRecycler;
    private TextView num;
    private TextView addButton;
    private TextView delButton;
    private TextView sureButton;
    private SpecificationAdapter specAdapter;
    private DataTransfer data;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The saved DataTransfer is restored before anything else, because bindViews reads it a
        // few lines below.
        if (savedInstanceState != null) {
            data = savedInstanceState.getParcelable("save");
        }
        if (getActivity() instanceof BaseActivity) {
            activity = (BaseActivity) getActivity();
        }
        Dialog dialog = new Dialog(getActivity(), R.style.CustomDatePickerDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_dialog_buy);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        // Pinned to the bottom at full width with a transparent background, so the layout draws
        // the sheet itself.
        Window w = dialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        w.setAttributes(lp);
        bindViews(dialog);
        setListeners();
        return dialog;
    }

    private void bindViews(Dialog dialog) {
        image = (SimpleDraweeView) dialog.findViewById(R.id.buy_dialog_image);
        title = (TextView) dialog.findViewById(R.id.buy_dialog_title);
        money = (TextView) dialog.findViewById(R.id.buy_dialog_money);
        inventory = (TextView) dialog.findViewById(R.id.buy_dialog_inventory);
        specRecycler = (RecyclerView) dialog.findViewById(R.id.specification_recycler);
        num = (TextView) dialog.findViewById(R.id.buy_dialog_num);
        addButton = (TextView) dialog.findViewById(R.id.buy_dialog_add);
        delButton = (TextView) dialog.findViewById(R.id.buy_dialog_del);
        sureButton = (TextView) dialog.findViewById(R.id.buy_dialog_sure);

        // Both data and activity must already be set here; the product supplies the header image
        // and title.
        activity.getImageLoader().display(image, data.getProduct().getGoodsPic(), null);
        title.setText(data.getProduct().getMallGoodsName());
        specAdapter = new SpecificationAdapter(data.getItems());
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        specRecycler.setLayoutManager(layoutManager);
        specRecycler.setAdapter(specAdapter);
        // 默认选择第一项
        selectSpec(0);
    }

    private void setListeners() {
        specRecycler.addOnItemTouchListener(new ItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter gets the tapped variant for its highlight. The counter resets to 1
                // because the old count may exceed the new variant's stock, and selectSpec then
                // updates stock, price and the selected item.
                specAdapter.setSelectedItem(data.getItems().get(position));
                num.setText("1");
                selectSpec(position);
            }
        });
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: with 3 in stock and the counter at 3, count + 1 = 4 > 3, so the stock
                // toast shows and the counter stays at 3; at 2 it goes up to 3. The zero check
                // catches a variant with no stock.
                int count = Integer.parseInt(num.getText().toString());
                if (data.getSelectedItem().getInventory() == 0 || count + 1 > data.getSelectedItem().getInventory()) {
                    activity.getToastHelper().show("库存不足");
                } else {
                    num.setText(Integer.parseInt(num.getText().toString()) + 1 + "");
                }
            }
        });
        delButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter never drops below 1; the minus button does nothing while the text is
                // exactly "1".
                if (!TextUtils.equals(num.getText().toString(), "1")) {
                    num.setText(Integer.parseInt(num.getText().toString()) - 1 + "");
                }
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm is refused only when the selected variant has zero stock. Otherwise the
                // counter becomes the quantity, the whole DataTransfer goes to OrderActivity, and
                // the sheet closes.
                if (data.getSelectedItem().getInventory() == 0){
                    activity.getToastHelper().show("库存不足");
                }else {
                    Intent intent = new Intent(getActivity(), OrderActivity.class);
                    data.setQuantity(Integer.valueOf(num.getText().toString()));
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("datatransfer", data);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    dismiss();
                }
            }
        });
    }

    /**
     * 选择商品规格时，更新显示的商品信息
     *
     * @param selectedIndex 被选中项的索引
     */
    private void selectSpec(int selectedIndex) {
        // Stored in data so that the plus button and confirm check stock against this variant.
        data.setSelectedItem(data.getItems().get(selectedIndex));
        inventory.setText("库存" + data.getItems().get(selectedIndex).getInventory() + "件");
        // The price field is shown when a user detail exists and its type id is not "5"; with no
        // user detail, or with type "5", the market price is shown instead.
        if (UserManager.getInstance().getUserDetail() != null && !TextUtils.equals(UserManager.getInstance().getUserDetail().getUsertypeId(), "5")) {
            money.setText("￥" + data.getItems().get(selectedIndex).getPrice());
        } else {
            money.setText("￥" + data.getItems().get(selectedIndex).getMarketPrice());
        }
    }

    /**
     * show() only commits a fragment transaction that runs later, so data assigned right after it
     * is in place when onCreateDialog and bindViews read it.
     */
    public void showWithData(FragmentManager fragmentManager, String tag, DataTransfer data) {
        this.show(fragmentManager, tag);
        this.data = data;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under "save", the key onCreateDialog reads back; nothing is stored while data is
        // null.
        if (data != null) {
            outState.putParcelable("save", data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view, so the fragment holds no reference to the transfer object
        // afterwards.
        data = null;
        ToastUtils.tag("tag").print("sss");
    }
}
