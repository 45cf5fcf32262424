/*
 * Looks up the four views the order list fragment needs in the given source and stores them in the
 * fragment's fields, returning an unbinder that later nulls the same fields. bind must run before
 * the fragment touches any of these views, and unbind may run only once per bind.
 */
package com.wellavik.yiqilai.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

// Generated code from Butter Knife. Do not modify!
public class AllOrderChildFragment$$ViewBinder<T extends AllOrderChildFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    AllOrderChildFragment$$ViewBinder.FragmentUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails on a missing id instead of returning null, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.order_recycleview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.order_recycleview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'");
    target.noDataLayout = finder.castView(view, R.id.no_data_layout, "field 'noDataLayout'");
    view = finder.findRequiredView(source, R.id.on_data_go, "field 'noDataGoShop'");
    target.noDataGoShop = finder.castView(view, R.id.on_data_go, "field 'noDataGoShop'");
    view = finder.findRequiredView(source, R.id.refreshview, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshview, "field 'refreshLayout'");
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  protected static class FragmentUnbinder<T extends AllOrderChildFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind on the same unbinder throws, because the first one already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Nulls exactly the fields bind filled, so the fragment holds no views after unbind.
     */
    protected void releaseViews(T target) {
      target.recyclerView = null;
      target.noDataLayout = null;
      target.noDataGoShop = null;
      target.refreshLayout = null;
    }
  }
}
