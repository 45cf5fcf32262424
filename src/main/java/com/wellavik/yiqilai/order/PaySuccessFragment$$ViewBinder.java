/*
 * Binds PaySuccessFragment's price and order-number text views by id and wires the back button to
 * backBtn through a debounced listener. The returned unbinder keeps the back button view so that
 * unbind can null both fields and detach the listener. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.wellavik.yiqilai.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

/**
 * ButterKnife生成
 */
@SuppressWarnings("unchecked")
public class PaySuccessFragment$$ViewBinder<T extends PaySuccessFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    PaySuccessFragmentUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView makes bind fail if the layout lacks any of these ids.
    target.payPrice = (TextView) finder.castView(finder.findRequiredView(source, R.id.pay_success_pay, "field 'payPrice'"), R.id.pay_success_pay, "field 'payPrice'");
    target.payNum = (TextView) finder.castView(finder.findRequiredView(source, R.id.pay_success_num, "field 'payNum'"), R.id.pay_success_num, "field 'payNum'");
    View view;
    view = finder.findRequiredView(source, R.id.pay_success_back_btn, "method 'backBtn'");
    // Kept so clearFields can remove this listener later.
    unbinder.backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtn();
      }
    });
    return unbinder;
  }

  protected PaySuccessFragmentUnbinder<T> createUnbinder(T target) {
    return new PaySuccessFragmentUnbinder<>(target);
  }

  protected static class PaySuccessFragmentUnbinder<T extends PaySuccessFragment> implements Unbinder {
    private T target;

    View backButtonView;

    protected PaySuccessFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Relies on the backButtonView that bind set. Detaching the listener drops its reference to
     * the target.
     */
    protected void clearFields(T target) {
      target.payPrice = null;
      target.payNum = null;

      backButtonView.setOnClickListener(null);
    }
  }
}
