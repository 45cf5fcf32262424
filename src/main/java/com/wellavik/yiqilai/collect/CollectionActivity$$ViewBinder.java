/*
 * Looks up the four required views of a CollectionActivity by resource id, casts each to its
 * field's type and stores it on the target. It then returns an unbinder that later sets those same
 * four fields to null. bind must run before anything reads the fields, and unbind works once: the
 * unbinder drops its target after the first call, so a second call throws.
 */
package com.wellavik.yiqilai.collect;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class CollectionActivity$$ViewBinder<T extends com.wellavik.yiqilai.collect.CollectionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is protected, so a subclass can return its own unbinder before any view is
    // bound.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the layout has no view with this id,
    // so binding stops at the first missing view.
    view = finder.findRequiredView(source, R.id.already_use, "field 'collectionShop'");
    target.collectionShop = finder.castView(view, R.id.already_use, "field 'collectionShop'");
    view = finder.findRequiredView(source, R.id.go_use, "field 'collectionGoods'");
    target.collectionGoods = finder.castView(view, R.id.go_use, "field 'collectionGoods'");
    view = finder.findRequiredView(source, R.id.my_title_bar_title, "field 'my_title_bar_title'");
    target.my_title_bar_title = finder.castView(view, R.id.my_title_bar_title, "field 'my_title_bar_title'");
    view = finder.findRequiredView(source, R.id.title_back_lay, "field 'title_back_lay'");
    target.title_back_lay = finder.castView(view, R.id.title_back_lay, "field 'title_back_lay'");
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends com.wellavik.yiqilai.collect.CollectionActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared below, and that is how a repeated unbind is detected here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, so a binding added in bind needs a matching
     * line here.
     */
    protected void releaseViews(T target) {
      target.collectionShop = null;
      target.collectionGoods = null;
      target.my_title_bar_title = null;
      target.title_back_lay = null;
    }
  }
}
