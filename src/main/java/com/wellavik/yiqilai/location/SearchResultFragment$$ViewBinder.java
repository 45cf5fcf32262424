/*
 * Puts the layout's location_list RecyclerView into SearchResultFragment.mLocationList and returns
 * an unbinder that clears the field again. The view is found by id through the Finder and cast to
 * RecyclerView. The unbinder keeps the target until unbind runs once, and it throws if unbind is
 * called again afterwards.
 */
package com.wellavik.yiqilai.location;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class SearchResultFragment$$ViewBinder<T extends SearchResultFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    SearchResultUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.location_list, "field 'mLocationList'");
    target.mLocationList = finder.castView(view, R.id.location_list, "field 'mLocationList'");
    return unbinder;
  }

  protected SearchResultUnbinder<T> createUnbinder(T target) {
    return new SearchResultUnbinder<>(target);
  }

  protected static class SearchResultUnbinder<T extends SearchResultFragment> implements Unbinder {
    private T target;

    protected SearchResultUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.mLocationList = null;
    }
  }
}
