/*
 * Connects an OrderFragment to its layout through ButterKnife. bind looks up twenty views by id in
 * source, casts each one to its field's type and assigns it, then attaches debounced click
 * listeners that call chooseAddress and goSettle on the target. The returned unbinder keeps the
 * two clickable views so that unbind can null every field and detach both listeners. bind must run
 * before the fragment touches those fields. unbind may run only once per bind; a second call
 * throws IllegalStateException.
 */
package com.wellavik.yiqilai.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wellavik.yiqilai.R;

/**
 * ButterKnife生成
 */
@SuppressWarnings("unchecked")
public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so if the layout lacks any of these ids, bind fails with
   * the quoted field or method name rather than leaving a null field.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so bind can record the clickable views on it as it finds them.
    OrderFragmentUnbinder<T> unbinder = createUnbinder(target);
    target.buyerName = (TextView) finder.castView(finder.findRequiredView(source, R.id.order_buyer_name, "field 'buyerName'"), R.id.order_buyer_name, "field 'buyerName'");
    target.buyerPhone = (TextView) finder.castView(finder.findRequiredView(source, R.id.order_buyer_phone, "field 'buyerPhone'"), R.id.order_buyer_phone, "field 'buyerPhone'");
    target.addressText = (TextView) finder.castView(finder.findRequiredView(source, R.id.order_address_address, "field 'addressText'"), R.id.order_address_address, "field 'addressText'");
    target.productImage = (SimpleDraweeView) finder.castView(finder.findRequiredView(source, R.id.order_product_image, "field 'productImage'"), R.id.order_product_image, "field 'productImage'");
    target.shopName = (TextView) finder.castView(finder.findRequiredView(source, R.id.order_shop_name, "field 'shopName'"), R.id.order_shop_name, "field 'shopName'");
    target.productInfo = (TextView) finder.castView(finder.findRequiredView(source, R.id.order_product_info, "field 'productInfo'"), R.id.order_product_info, "field 'productInfo'");
    target.productPrice = (TextView) finder.castView(finder.findRequiredView(source, R.id.order_product_price, "field 'productPrice'"), R.id.order_product_price, "field 'productPrice'");
    target.productSize = (TextView) finder.castView(finder.findRequiredView(source, R.id.order_size, "field 'productSize'"), R.id.order_size, "field 'productSize'");
    target.num = (TextView) finder.castView(finder.findRequiredView(source, R.id.order_num, "field 'num'"), R.id.order_num, "field 'num'");
    target.remark = (EditText) finder.castView(finder.findRequiredView(source, R.id.order_edittexet, "field 'remark'"), R.id.order_edittexet, "field 'remark'");
    target.freight = (TextView) finder.castView(finder.findRequiredView(source, R.id.order_freight, "field 'freight'"), R.id.order_freight, "field 'freight'");
    target.totalText = (TextView) finder.castView(finder.findRequiredView(source, R.id.order_total_text, "field 'totalText'"), R.id.order_total_text, "field 'totalText'");
    target.totalPrice = (TextView) finder.castView(finder.findRequiredView(source, R.id.order_total_price, "field 'totalPrice'"), R.id.order_total_price, "field 'totalPrice'");
    target.bottomTotalPrice = (TextView) finder.castView(finder.findRequiredView(source, R.id.order_bottom_total, "field 'bottomTotalPrice'"), R.id.order_bottom_total, "field 'bottomTotalPrice'");
    target.ticketSwitch = (CheckBox) finder.castView(finder.findRequiredView(source, R.id.order_is_ticket, "field 'ticketSwitch'"), R.id.order_is_ticket, "field 'ticketSwitch'");
    target.ticketHead = (TextView) finder.castView(finder.findRequiredView(source, R.id.order_ticket_head, "field 'ticketHead'"), R.id.order_ticket_head, "field 'ticketHead'");
    target.ticketHeadText = (EditText) finder.castView(finder.findRequiredView(source, R.id.order_ticket_head_text, "field 'ticketHeadText'"), R.id.order_ticket_head_text, "field 'ticketHeadText'");
    // There is no castView here because the field is a plain View.
    target.viewLine = (View) finder.findRequiredView(source, R.id.order_view9, "field 'viewLine'");
    target.mallLogo = (SimpleDraweeView) finder.castView(finder.findRequiredView(source, R.id.order_product_logo, "field 'mallLogo'"), R.id.order_product_logo, "field 'mallLogo'");
    target.mallName = (TextView) finder.castView(finder.findRequiredView(source, R.id.order_product_mall_name, "field 'mallName'"), R.id.order_product_mall_name, "field 'mallName'");
    View view;
    // The clickable view is stored on the unbinder before its listener is set, because clearFields
    // later needs this same reference to remove the listener.
    view = finder.findRequiredView(source, R.id.order_address_info, "method 'chooseAddress'");
    unbinder.addressInfoView = view;
    // DebouncingOnClickListener drops extra clicks that come in quick succession, so a fast double
    // tap runs chooseAddress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAddress();
      }
    });
    view = finder.findRequiredView(source, R.id.order_bottom_goto_settle, "method 'goSettle'");
    unbinder.settleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSettle();
      }
    });
    return unbinder;
  }

  /**
   * This is a protected factory so that a subclassed binder can supply its own unbinder subclass
   * with extra fields to clear.
   */
  protected OrderFragmentUnbinder<T> createUnbinder(T target) {
    return new OrderFragmentUnbinder<>(target);
  }

  /**
   * Holds the target until unbind. A null target marks the bindings as already cleared.
   */
  protected static class OrderFragmentUnbinder<T extends OrderFragment> implements Unbinder {
    private T target;

    View addressInfoView;

    View settleView;

    protected OrderFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Guards against a second unbind, which would otherwise call clearFields with a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Nulls each view field so the fragment drops its view references, then detaches the two click
     * listeners, which still refer to the target.
     */
    protected void clearFields(T target) {
      target.buyerName = null;
      target.buyerPhone = null;
      target.addressText = null;
      target.productImage = null;
      target.shopName = null;
      target.productInfo = null;
      target.productPrice = null;
      target.productSize = null;
      target.num = null;
      target.remark = null;
      target.freight = null;
      target.totalText = null;
      target.totalPrice = null;
      target.bottomTotalPrice = null;
      target.ticketSwitch = null;
      target.ticketHead = null;
      target.ticketHeadText = null;
      target.viewLine = null;
      target.mallLogo = null;
      target.mallName = null;

      // These references exist only because bind stored them, so clearFields assumes bind has
      // completed.
      addressInfoView.setOnClickListener(null);
      settleView.setOnClickListener(null);
    }
  }
}
