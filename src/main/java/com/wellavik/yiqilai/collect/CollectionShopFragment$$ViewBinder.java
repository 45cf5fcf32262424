/*
 * Finds the one required RecyclerView of a CollectionShopFragment under the given source, casts it
 * and stores it on the target. It returns an unbinder that nulls the field again; that unbinder
 * can be used once and throws if called a second time.
 */
package com.wellavik.yiqilai.collect;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class CollectionShopFragment$$ViewBinder<T extends com.wellavik.yiqilai.collect.CollectionShopFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ShopFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the layout has no view with this id, the failure message names the field by this
    // description string.
    view = finder.findRequiredView(source, R.id.collection_shop_recycleview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.collection_shop_recycleview, "field 'recyclerView'");
    return unbinder;
  }

  protected ShopFragmentUnbinder<T> createUnbinder(T target) {
    return new ShopFragmentUnbinder<T>(target);
  }

  protected static class ShopFragmentUnbinder<T extends com.wellavik.yiqilai.collect.CollectionShopFragment> implements Unbinder {
    private T target;

    protected ShopFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after release, so this check rejects every later call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.recyclerView = null;
    }
  }
}
