/*
 * Fills the bound view fields of a VveDialog by looking up each id in the source. The returned
 * unbinder nulls those same fields later. bind and releaseViews cover the same six fields, so
 * adding a bound field means changing both.
 */
package com.wellavik.yiqilai.view;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class VveDialog$$ViewBinder<T extends VveDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    DialogUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with a message naming the field when the id is absent. castView
    // converts the found View to the field's declared type.
    target.mHeaderView = finder.castView((View) finder.findRequiredView(source, R.id.headerView, "field 'mHeaderView'"), R.id.headerView, "field 'mHeaderView'");
    target.tv_title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'tv_title'"), R.id.title, "field 'tv_title'");
    target.tv_content = finder.castView((View) finder.findRequiredView(source, R.id.content, "field 'tv_content'"), R.id.content, "field 'tv_content'");
    target.btn_cancel = finder.castView((View) finder.findRequiredView(source, R.id.cancel, "field 'btn_cancel'"), R.id.cancel, "field 'btn_cancel'");
    target.btn_confirm = finder.castView((View) finder.findRequiredView(source, R.id.confirm, "field 'btn_confirm'"), R.id.confirm, "field 'btn_confirm'");
    target.mExtendView = finder.castView((View) finder.findRequiredView(source, R.id.extendView, "field 'mExtendView'"), R.id.extendView, "field 'mExtendView'");
    return unbinder;
  }

  /**
   * Factory hook, so a subclass can return its own unbinder with extra release steps.
   */
  protected DialogUnbinder<T> createUnbinder(T target) {
    return new DialogUnbinder<>(target);
  }

  protected static class DialogUnbinder<T extends VveDialog> implements Unbinder {
    private T target;

    protected DialogUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the target reference is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, so the dialog stops holding those views.
     */
    protected void releaseViews(T target) {
      target.mHeaderView = null;
      target.tv_title = null;
      target.tv_content = null;
      target.btn_cancel = null;
      target.btn_confirm = null;
      target.mExtendView = null;
    }
  }
}
