/*
 * Binds the detail fragment's view fields to views found by id in the given source, and returns an
 * unbinder that later nulls the same fields. bind handles one view id at a time: findRequiredView
 * locates the view and castView converts it to the field's declared type. The quoted field name
 * serves as the description in any lookup error. The unbinder holds the fragment until unbind,
 * which succeeds only once.
 */
package com.wellavik.yiqilai.afterSale;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wellavik.yiqilai.R;

/**
 * The binder sits in the fragment's package, which lets it assign the fragment's package-private
 * fields directly.
 */
public class AfterSaleDetailsFragment$$ViewBinder<T extends AfterSaleDetailsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup and returned only at the end. If a required view is missing, the
    // lookup fails and no unbinder is returned.
    DetailsUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each following pair of lines has the same shape: look up the view by id, then cast it to the
    // field's type and store it.
    view = finder.findRequiredView(source, R.id.sale_after_product_image, "field 'sale_after_product_image'");
    target.sale_after_product_image = finder.castView(view, R.id.sale_after_product_image, "field 'sale_after_product_image'");
    view = finder.findRequiredView(source, R.id.sale_after_shop_logo, "field 'sale_after_shop_logo'");
    target.sale_after_shop_logo = finder.castView(view, R.id.sale_after_shop_logo, "field 'sale_after_shop_logo'");
    view = finder.findRequiredView(source, R.id.sale_after_info_state, "field 'sale_after_info_state'");
    target.sale_after_info_state = finder.castView(view, R.id.sale_after_info_state, "field 'sale_after_info_state'");
    view = finder.findRequiredView(source, R.id.sale_after_money, "field 'sale_after_money'");
    target.sale_after_money = finder.castView(view, R.id.sale_after_money, "field 'sale_after_money'");
    view = finder.findRequiredView(source, R.id.sale_after_num, "field 'sale_after_num'");
    target.sale_after_num = finder.castView(view, R.id.sale_after_num, "field 'sale_after_num'");
    view = finder.findRequiredView(source, R.id.sale_after_time, "field 'sale_after_time'");
    target.sale_after_time = finder.castView(view, R.id.sale_after_time, "field 'sale_after_time'");
    view = finder.findRequiredView(source, R.id.sale_after_reason, "field 'sale_after_reason'");
    target.sale_after_reason = finder.castView(view, R.id.sale_after_reason, "field 'sale_after_reason'");
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shop_name'");
    target.shop_name = finder.castView(view, R.id.shop_name, "field 'shop_name'");
    view = finder.findRequiredView(source, R.id.sell_stuta, "field 'sell_stuta'");
    target.sell_stuta = finder.castView(view, R.id.sell_stuta, "field 'sell_stuta'");
    view = finder.findRequiredView(source, R.id.order_num, "field 'order_num'");
    target.order_num = finder.castView(view, R.id.order_num, "field 'order_num'");
    // go_pay_btn is taken from the save_btn id, the same id named in its @BindView.
    view = finder.findRequiredView(source, R.id.save_btn, "field 'go_pay_btn'");
    target.go_pay_btn = finder.castView(view, R.id.save_btn, "field 'go_pay_btn'");
    view = finder.findRequiredView(source, R.id.sale_after_consult, "field 'sale_after_consult'");
    target.sale_after_consult = finder.castView(view, R.id.sale_after_consult, "field 'sale_after_consult'");
    view = finder.findRequiredView(source, R.id.stuta_one, "field 'stuta_one'");
    target.stuta_one = finder.castView(view, R.id.stuta_one, "field 'stuta_one'");
    view = finder.findRequiredView(source, R.id.go_logistic, "field 'go_logistic'");
    target.go_logistic = finder.castView(view, R.id.go_logistic, "field 'go_logistic'");
    view = finder.findRequiredView(source, R.id.stuta_two, "field 'stuta_two'");
    target.stuta_two = finder.castView(view, R.id.stuta_two, "field 'stuta_two'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goods_name'");
    target.goods_name = finder.castView(view, R.id.goods_name, "field 'goods_name'");
    view = finder.findRequiredView(source, R.id.my_title_bar_title, "field 'my_title_bar_title'");
    target.my_title_bar_title = finder.castView(view, R.id.my_title_bar_title, "field 'my_title_bar_title'");
    view = finder.findRequiredView(source, R.id.title_back_lay, "field 'title_back_lay'");
    target.title_back_lay = finder.castView(view, R.id.title_back_lay, "field 'title_back_lay'");
    view = finder.findRequiredView(source, R.id.show_monery, "field 'show_monery'");
    target.show_monery = finder.castView(view, R.id.show_monery, "field 'show_monery'");
    view = finder.findRequiredView(source, R.id.sale_after_view, "field 'saleAfterView'");
    target.saleAfterView = finder.castView(view, R.id.sale_after_view, "field 'saleAfterView'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclassed binder can return its own DetailsUnbinder subclass.
   */
  protected DetailsUnbinder<T> createUnbinder(T target) {
    return new DetailsUnbinder<T>(target);
  }

  protected static class DetailsUnbinder<T extends AfterSaleDetailsFragment> implements Unbinder {
    /**
     * Set to null after the first unbind, which is how a second call is detected.
     */
    private T target;

    protected DetailsUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls each of the twenty fields that bind assigns, so the fragment no longer holds the views
     * after unbind.
     */
    protected void clearFields(T target) {
      target.sale_after_product_image = null;
      target.sale_after_shop_logo = null;
      target.sale_after_info_state = null;
      target.sale_after_money = null;
      target.sale_after_num = null;
      target.sale_after_time = null;
      target.sale_after_reason = null;
      target.shop_name = null;
      target.sell_stuta = null;
      target.order_num = null;
      target.go_pay_btn = null;
      target.sale_after_consult = null;
      target.stuta_one = null;
      target.go_logistic = null;
      target.stuta_two = null;
      target.goods_name = null;
      target.my_title_bar_title = null;
      target.title_back_lay = null;
      target.show_monery = null;
      target.saleAfterView = null;
    }
  }
}
