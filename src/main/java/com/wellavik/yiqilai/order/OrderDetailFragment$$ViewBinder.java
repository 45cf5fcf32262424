/*
 * Binds each view of the order detail layout to its field on an OrderDetailFragment, and wires the
 * cancel, pay, evaluate and confirm buttons to the fragment's methods of the same purpose. bind
 * looks up every view by id through the Finder, casts it to the field's type and assigns it. It
 * also records the four clickable views on the ViewUnbinder it returns, so their listeners can be
 * removed later. Calling unbind on that object nulls every bound field and clears those listeners,
 * and it may run only once per bind.
 */
package com.wellavik.yiqilai.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

/**
 * T is bounded by OrderDetailFragment so the binder can assign the fragment's package-private view
 * fields directly.
 */
public class OrderDetailFragment$$ViewBinder<T extends OrderDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each click view can be stored on it as soon as
    // it is found; createUnbinder is the overridable hook that builds it.
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the layout has no view with this id; the description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.shop_logo, "field 'shop_logo'");
    // castView checks the view against the field's declared type and uses the same description if
    // the cast fails.
    target.shop_logo = finder.castView(view, R.id.shop_logo, "field 'shop_logo'");
    view = finder.findRequiredView(source, R.id.scrollingContent, "field 'mNestedScrollView'");
    target.mNestedScrollView = finder.castView(view, R.id.scrollingContent, "field 'mNestedScrollView'");
    view = finder.findRequiredView(source, R.id.order_details_recycleview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.order_details_recycleview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.order_buyer_name, "field 'mTextViewBuyerName'");
    target.mTextViewBuyerName = finder.castView(view, R.id.order_buyer_name, "field 'mTextViewBuyerName'");
    view = finder.findRequiredView(source, R.id.order_buyer_phone, "field 'mTextViewBuyerPhone'");
    target.mTextViewBuyerPhone = finder.castView(view, R.id.order_buyer_phone, "field 'mTextViewBuyerPhone'");
    view = finder.findRequiredView(source, R.id.order_address_address, "field 'mTextViewAddress'");
    target.mTextViewAddress = finder.castView(view, R.id.order_address_address, "field 'mTextViewAddress'");
    view = finder.findRequiredView(source, R.id.order_come_shop, "field 'mTextViewShopName'");
    target.mTextViewShopName = finder.castView(view, R.id.order_come_shop, "field 'mTextViewShopName'");
    view = finder.findRequiredView(source, R.id.text_freight, "field 'mTextViewFreight'");
    target.mTextViewFreight = finder.castView(view, R.id.text_freight, "field 'mTextViewFreight'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'mTextViewPrice'");
    target.mTextViewPrice = finder.castView(view, R.id.text_price, "field 'mTextViewPrice'");
    view = finder.findRequiredView(source, R.id.text_order_id, "field 'mTextViewOrderId'");
    target.mTextViewOrderId = finder.castView(view, R.id.text_order_id, "field 'mTextViewOrderId'");
    view = finder.findRequiredView(source, R.id.text_deal_time, "field 'mTextViewDealTime'");
    target.mTextViewDealTime = finder.castView(view, R.id.text_deal_time, "field 'mTextViewDealTime'");
    view = finder.findRequiredView(source, R.id.text_logistics_name, "field 'text_logistics_name'");
    target.text_logistics_name = finder.castView(view, R.id.text_logistics_name, "field 'text_logistics_name'");
    view = finder.findRequiredView(source, R.id.text_logistics_id, "field 'text_logistics_id'");
    target.text_logistics_id = finder.castView(view, R.id.text_logistics_id, "field 'text_logistics_id'");
    view = finder.findRequiredView(source, R.id.text_logistics_time, "field 'text_logistics_time'");
    target.text_logistics_time = finder.castView(view, R.id.text_logistics_time, "field 'text_logistics_time'");
    // The description names both the field and the click method because a missing button breaks
    // both bindings.
    view = finder.findRequiredView(source, R.id.btn_cancelorder, "field 'mButtonCancelOrder' and method 'cancelOrder'");
    target.mButtonCancelOrder = finder.castView(view, R.id.btn_cancelorder, "field 'mButtonCancelOrder'");
    // The view is kept on the unbinder so its listener can be removed later without going through
    // the fragment field.
    unbinder.cancelButtonView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first has been handled,
    // so a quick double tap runs cancelOrder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target, so it holds the fragment until unbindViews
        // clears it.
        target.cancelOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'mButtonPay' and method 'payOrder'");
    target.mButtonPay = finder.castView(view, R.id.btn_pay, "field 'mButtonPay'");
    unbinder.payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_evaluate, "field 'mButtonEvaluate' and method 'evaluateOrder'");
    target.mButtonEvaluate = finder.castView(view, R.id.btn_evaluate, "field 'mButtonEvaluate'");
    unbinder.evaluateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.evaluateOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mButtonConfirm' and method 'confirmOrder'");
    target.mButtonConfirm = finder.castView(view, R.id.btn_confirm, "field 'mButtonConfirm'");
    unbinder.confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmOrder();
      }
    });
    // This button gets only a field binding and no click handler, so it is not recorded on the
    // unbinder.
    view = finder.findRequiredView(source, R.id.btn_buyagain, "field 'mButtonBuyAgain'");
    target.mButtonBuyAgain = finder.castView(view, R.id.btn_buyagain, "field 'mButtonBuyAgain'");
    view = finder.findRequiredView(source, R.id.logistics_name_layout, "field 'logistics_name_layout'");
    target.logistics_name_layout = finder.castView(view, R.id.logistics_name_layout, "field 'logistics_name_layout'");
    view = finder.findRequiredView(source, R.id.logistics_id_layout, "field 'logistics_id_layout'");
    target.logistics_id_layout = finder.castView(view, R.id.logistics_id_layout, "field 'logistics_id_layout'");
    view = finder.findRequiredView(source, R.id.logistics_time_layout, "field 'logistics_time_layout'");
    target.logistics_time_layout = finder.castView(view, R.id.logistics_time_layout, "field 'logistics_time_layout'");
    view = finder.findRequiredView(source, R.id.order_details_bottom_layout, "field 'order_details_bottom_layout'");
    target.order_details_bottom_layout = finder.castView(view, R.id.order_details_bottom_layout, "field 'order_details_bottom_layout'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own ViewUnbinder.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  /**
   * Holds the bound fragment and the four click views between bind and unbind.
   */
  protected static class ViewUnbinder<T extends OrderDetailFragment> implements Unbinder {
    /**
     * A null value means the bindings are already cleared; unbind sets it only after unbindViews
     * finishes.
     */
    private T mFragment;

    /**
     * These fields are package-private so bind can fill them directly.
     */
    View cancelButtonView;

    View payButtonView;

    View evaluateButtonView;

    View confirmButtonView;

    protected ViewUnbinder(T target) {
      this.mFragment = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws here instead of running unbindViews on a null target.
      if (mFragment == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(mFragment);
      mFragment = null;
    }

    /**
     * Nulls all 24 bound fields. It clears the listeners on the stored views rather than on the
     * fragment's button fields, so the order of nulling does not matter.
     */
    protected void unbindViews(T target) {
      target.shop_logo = null;
      target.mNestedScrollView = null;
      target.mRecyclerView = null;
      target.mTextViewBuyerName = null;
      target.mTextViewBuyerPhone = null;
      target.mTextViewAddress = null;
      target.mTextViewShopName = null;
      target.mTextViewFreight = null;
      target.mTextViewPrice = null;
      target.mTextViewOrderId = null;
      target.mTextViewDealTime = null;
      target.text_logistics_name = null;
      target.text_logistics_id = null;
      target.text_logistics_time = null;
      // Removing the listener drops its captured reference to the fragment.
      cancelButtonView.setOnClickListener(null);
      target.mButtonCancelOrder = null;
      payButtonView.setOnClickListener(null);
      target.mButtonPay = null;
      evaluateButtonView.setOnClickListener(null);
      target.mButtonEvaluate = null;
      confirmButtonView.setOnClickListener(null);
      target.mButtonConfirm = null;
      // This button had no listener attached, so only its field is cleared.
      target.mButtonBuyAgain = null;
      target.logistics_name_layout = null;
      target.logistics_id_layout = null;
      target.logistics_time_layout = null;
      target.order_details_bottom_layout = null;
    }
  }
}
