/*
 * Wires the mall search section in ShopActivity's layout to onSearchClick and returns an unbinder
 * that removes that wiring. bind requires the view, stores it on the unbinder and sets a
 * debouncing click listener, so rapid repeat clicks are dropped. unbind clears that listener and
 * throws if called a second time.
 */
package com.wellavik.yiqilai.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class ShopActivity$$ViewBinder<T extends ShopActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ShopActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;

    view = finder.findRequiredView(source, R.id.mall_search_section, "method 'onSearchClick'");
    // Kept on the unbinder because the activity has no field for this view, and clearViews needs
    // it to drop the listener.
    unbinder.searchSection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });

    return unbinder;
  }

  protected ShopActivityUnbinder<T> createUnbinder(T target) {
    return new ShopActivityUnbinder<T>(target);
  }

  protected static class ShopActivityUnbinder<T extends ShopActivity> implements Unbinder {
    private T target;

    View searchSection;

    protected ShopActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      searchSection.setOnClickListener(null);
    }
  }
}
