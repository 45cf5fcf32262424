/*
 * Puts the layout's location_list RecyclerView into LocationFragment.mLocationList and returns an
 * unbinder that sets it back to null. The view is looked up by id through the Finder and cast to
 * the field's type. The unbinder keeps the fragment until unbind runs, then drops it.
 */
package com.wellavik.yiqilai.location;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class LocationFragment$$ViewBinder<T extends LocationFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.location_list, "field 'mLocationList'");
    target.mLocationList = finder.castView(view, R.id.location_list, "field 'mLocationList'");
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  protected static class FragmentUnbinder<T extends LocationFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Calling unbind a second time throws, because the first call already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.mLocationList = null;
    }
  }
}
