/*
 * Binds the three views of a ConsultRecordFragment from its layout and returns an unbinder that
 * later sets the same fields back to null. bind looks up each view by id as required, casts it to
 * the field's type and stores it on the target. The unbinder keeps the target until its single
 * unbind call.
 */
package com.wellavik.yiqilai.afterSale;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class ConsultRecordFragment$$ViewBinder<T extends ConsultRecordFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    ConsultRecordFragmentUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // The quoted field description is what the lookup and cast report if the view is missing or
    // has another type.
    view = finder.findRequiredView(source, R.id.consultation_record_recyclview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.consultation_record_recyclview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.my_title_bar_title, "field 'my_title_bar_title'");
    target.my_title_bar_title = finder.castView(view, R.id.my_title_bar_title, "field 'my_title_bar_title'");
    view = finder.findRequiredView(source, R.id.title_back_lay, "field 'title_back_lay'");
    target.title_back_lay = finder.castView(view, R.id.title_back_lay, "field 'title_back_lay'");
    return unbinder;
  }

  protected ConsultRecordFragmentUnbinder<T> createUnbinder(T target) {
    return new ConsultRecordFragmentUnbinder<>(target);
  }

  protected static class ConsultRecordFragmentUnbinder<T extends ConsultRecordFragment> implements Unbinder {
    private T target;

    protected ConsultRecordFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws, so each unbinder can be used once only.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    protected void clearViews(T target) {
      target.recyclerView = null;
      target.my_title_bar_title = null;
      target.title_back_lay = null;
    }
  }
}
