/*
 * Binds the seven views of a LogisticsInfoFragment from its layout: two buttons, two text inputs,
 * the title text, the back image and the title bar. It returns an unbinder that clears the same
 * seven fields. Each view is fetched as required by id and cast to the type of the field it fills,
 * so a missing id or a mismatched type fails at bind time.
 */
package com.wellavik.yiqilai.afterSale;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class LogisticsInfoFragment$$ViewBinder<T extends LogisticsInfoFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder holds the target from the start; it is returned only after every lookup has
    // succeeded.
    LogisticsInfoFragmentUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.cacle, "field 'cacle'");
    target.cacle = finder.castView(view, R.id.cacle, "field 'cacle'");
    view = finder.findRequiredView(source, R.id.sure, "field 'sure'");
    target.sure = finder.castView(view, R.id.sure, "field 'sure'");
    view = finder.findRequiredView(source, R.id.logistics_value, "field 'logistics_value'");
    target.logistics_value = finder.castView(view, R.id.logistics_value, "field 'logistics_value'");
    view = finder.findRequiredView(source, R.id.logistics_number_value, "field 'logistics_number_value'");
    target.logistics_number_value = finder.castView(view, R.id.logistics_number_value, "field 'logistics_number_value'");
    view = finder.findRequiredView(source, R.id.my_title_bar_title, "field 'my_title_bar_title'");
    target.my_title_bar_title = finder.castView(view, R.id.my_title_bar_title, "field 'my_title_bar_title'");
    view = finder.findRequiredView(source, R.id.bar_back, "field 'bar_back'");
    target.bar_back = finder.castView(view, R.id.bar_back, "field 'bar_back'");
    view = finder.findRequiredView(source, R.id.my_title_bar, "field 'my_title_bar'");
    target.my_title_bar = finder.castView(view, R.id.my_title_bar, "field 'my_title_bar'");
    return unbinder;
  }

  protected LogisticsInfoFragmentUnbinder<T> createUnbinder(T target) {
    return new LogisticsInfoFragmentUnbinder<>(target);
  }

  protected static class LogisticsInfoFragmentUnbinder<T extends LogisticsInfoFragment> implements Unbinder {
    private T target;

    protected LogisticsInfoFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works once: after clearViews the target is set to null, so a second call throws
      // instead of touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Lists the same fields that bind assigns; a field added to one method must be added to the
     * other.
     */
    protected void clearViews(T target) {
      target.cacle = null;
      target.sure = null;
      target.logistics_value = null;
      target.logistics_number_value = null;
      target.my_title_bar_title = null;
      target.bar_back = null;
      target.my_title_bar = null;
    }
  }
}
