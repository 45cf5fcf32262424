/*
 * Connects ProductActivity's collect label, collect button and collect icon to views found in the
 * given source, and sends clicks on the collect, shop, buy and share views to the activity's
 * matching handlers. bind fills the activity's fields and records every view that gets a listener
 * in an ActivityUnbinder. unbind later uses those recorded views to remove the listeners and nulls
 * the fields. An unbinder can be cleared only once.
 */
package com.wellavik.yiqilai.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

import me.grantland.widget.AutofitTextView;

/**
 * 自动生成代码注解库
 */
public class ProductActivity$$ViewBinder<T extends ProductActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clicked view can be stored in it as soon as it is
    // found.
    ProductActivity$$ViewBinder.ActivityUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted description if the id is missing, and castView fails
    // if the view has the wrong type, so a layout change shows up at bind time.
    target.collectText = finder.castView(finder.findRequiredView(source, R.id.pro_details_collect_text, "field 'collectText'"), R.id.pro_details_collect_text, "field 'collectText'");
    View view;
    // One lookup serves both the collectBtn field and the click handler, which is why the
    // description names both.
    view = finder.findRequiredView(source, R.id.pro_details_collect_btn, "field 'collectBtn' and method 'collectGoodBtn'");
    target.collectBtn = finder.castView(view, R.id.pro_details_collect_btn, "field 'collectBtn'");
    // The view is kept in the unbinder because clearFields nulls target.collectBtn and still needs
    // this reference to remove the listener.
    unbinder.collectView = view;
    // The debouncing wrapper drops rapid repeat clicks, so collectGoodBtn is not started twice by
    // one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectGoodBtn();
      }
    });
    target.collectProductImage = finder.castView(finder.findRequiredView(source, R.id.pro_details_collect_image, "field 'collectProductImage'"), R.id.pro_details_collect_image, "field 'collectProductImage'");
    // The shop, buy and share views are not stored in fields on the activity, so the unbinder
    // holds the only reference used to detach their listeners.
    view = finder.findRequiredView(source, R.id.pro_details_shop_btn, "method 'shopBtn'");
    unbinder.shopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shopBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.pro_details_buy, "method 'buyBtn'");
    unbinder.buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.pro_details_share, "method 'shareBtn'");
    unbinder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareBtn();
      }
    });
    return unbinder;
  }

  /**
   * Kept as a separate factory so a subclass can supply its own unbinder type.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends ProductActivity> implements Unbinder {
    private T activity;

    View collectView;

    View shopView;

    View buyView;

    View shareView;

    protected ActivityUnbinder(T activity) {
      this.activity = activity;
    }

    @Override
    public final void unbind() {
      // activity is nulled after the first call, so a second unbind throws instead of clearing
      // again.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(activity);
      activity = null;
    }

    /**
     * Relies on bind having completed, since only then are all four stored views non-null.
     */
    protected void clearFields(T target) {
      target.collectText = null;
      collectView.setOnClickListener(null);
      target.collectBtn = null;
      target.collectProductImage = null;
      shopView.setOnClickListener(null);
      buyView.setOnClickListener(null);
      shareView.setOnClickListener(null);
    }
  }
}
