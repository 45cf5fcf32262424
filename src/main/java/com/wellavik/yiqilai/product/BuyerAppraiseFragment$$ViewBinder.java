/*
 * Binds the comment-list RecyclerView and the Toolbar of a BuyerAppraiseFragment by id, and
 * returns an unbinder that clears them. bind requires both views to be present in the source and
 * casts each one to its field type. The unbinder keeps the target until unbind nulls both fields
 * and its own reference; calling unbind a second time throws IllegalStateException.
 */
package com.wellavik.yiqilai.product;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class BuyerAppraiseFragment$$ViewBinder<T extends com.wellavik.yiqilai.product.BuyerAppraiseFragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    BuyerAppraiseFragment$$ViewBinder.BuyerAppraiseUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.buyer_appraise_recycle, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.buyer_appraise_recycle, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    return unbinder;
  }

  protected BuyerAppraiseUnbinder<T> createUnbinder(T target) {
    return new BuyerAppraiseUnbinder<T>(target);
  }

  protected static class BuyerAppraiseUnbinder<T extends BuyerAppraiseFragment>
      implements Unbinder {
    private T target;

    protected BuyerAppraiseUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    protected void releaseFields(T target) {
      target.recyclerView = null;
      target.toolbar = null;
    }
  }
}
