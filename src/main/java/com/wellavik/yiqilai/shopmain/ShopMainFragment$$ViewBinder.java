/*
 * Butter Knife binding for ShopMainFragment: bind finds the required RecyclerView and casts it
 * into the fragment's recyclerView field. The returned unbinder nulls that field once, and a
 * second unbind throws.
 */
package com.wellavik.yiqilai.shopmain;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class ShopMainFragment$$ViewBinder<T extends ShopMainFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    // castView checks that the found view is a RecyclerView and fails the bind with the field
    // description if it is not.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.shop_main_recycleview, "field 'recyclerView'"), R.id.shop_main_recycleview, "field 'recyclerView'");
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  protected static class FragmentUnbinder<T extends ShopMainFragment> implements Unbinder {
    private T fragment;

    protected FragmentUnbinder(T fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void unbind() {
      if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(fragment);
      fragment = null;
    }

    protected void releaseViews(T fragment) {
      // Clearing the field lets the destroyed view hierarchy be released.
      fragment.recyclerView = null;
    }
  }
}
