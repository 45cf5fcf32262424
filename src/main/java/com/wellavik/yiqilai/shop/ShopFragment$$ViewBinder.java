/*
 * Binds ShopFragment's recycler view from the given source and returns an unbinder that nulls that
 * field. findRequiredView requires the view to be present, and castView stores it in the target's
 * field. The unbinder keeps the target only until unbind, which clears the field and throws on any
 * later call.
 */
package com.wellavik.yiqilai.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class ShopFragment$$ViewBinder<T extends ShopFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ShopFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;

    view = finder.findRequiredView(source, R.id.buss_recycleview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.buss_recycleview, "field 'recyclerView'");

    return unbinder;
  }

  protected ShopFragmentUnbinder<T> createUnbinder(T target) {
    return new ShopFragmentUnbinder<T>(target);
  }

  protected static class ShopFragmentUnbinder<T extends ShopFragment> implements Unbinder {
    private T target;

    protected ShopFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.recyclerView = null;
    }
  }
}
