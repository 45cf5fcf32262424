/*
 * Connects SearchActivity's drawer layout and floating search view fields to views found in the
 * given source, and returns an object that later clears them. bind looks up each view by id,
 * requiring it to be present, and casts it into the target field. The returned unbinder nulls both
 * fields when unbind is called.
 */
package com.wellavik.yiqilai.search;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.view.search.FloatingSearchView;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    SearchActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;

    view = finder.findRequiredView(source, R.id.drawerLayout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawerLayout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.floating_search_view, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.floating_search_view, "field 'mSearchView'");

    return unbinder;
  }

  protected SearchActivityUnbinder<T> createUnbinder(T target) {
    return new SearchActivityUnbinder<T>(target);
  }

  protected static class SearchActivityUnbinder<T extends SearchActivity> implements Unbinder {
    private T target;

    protected SearchActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws, so each binding can be cleared only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.mDrawerLayout = null;
      target.mSearchView = null;
    }
  }
}
