/*
 * Puts the layout's floating search view into LocationActivity.mSearchView and returns an unbinder
 * that clears that field again. bind looks the view up by R.id.floating_search_view through the
 * Finder and casts it to the field's type. The unbinder keeps the target until unbind runs, then
 * drops it.
 */
package com.wellavik.yiqilai.location;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.view.search.FloatingSearchView;

public class LocationActivity$$ViewBinder<T extends LocationActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.floating_search_view, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.floating_search_view, "field 'mSearchView'");
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  protected static class ActivityUnbinder<T extends LocationActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind finds target already null and throws, so each unbinder can be used only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.mSearchView = null;
    }
  }
}
