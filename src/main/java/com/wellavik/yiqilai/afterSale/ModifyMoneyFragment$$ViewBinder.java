/*
 * Binds the six views of a ModifyMoneyFragment and returns an unbinder that nulls them: the
 * quantity and amount inputs, the instruction text, the submit button, the title text and the back
 * area. Each lookup uses findRequiredView and then castView with the field's name for messages, so
 * a missing or wrongly typed view stops binding.
 */
package com.wellavik.yiqilai.afterSale;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class ModifyMoneyFragment$$ViewBinder<T extends ModifyMoneyFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so the target is captured before any field is written; it is returned only
    // after all six fields are set.
    ModifyMoneyFragmentUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.modify_num_value, "field 'modify_num_value'");
    target.modify_num_value = finder.castView(view, R.id.modify_num_value, "field 'modify_num_value'");
    view = finder.findRequiredView(source, R.id.modify_monery_value, "field 'modify_monery_value'");
    target.modify_monery_value = finder.castView(view, R.id.modify_monery_value, "field 'modify_monery_value'");
    view = finder.findRequiredView(source, R.id.back_instruction, "field 'back_instruction'");
    target.back_instruction = finder.castView(view, R.id.back_instruction, "field 'back_instruction'");
    view = finder.findRequiredView(source, R.id.modify_pay_btn, "field 'modify_pay_btn'");
    target.modify_pay_btn = finder.castView(view, R.id.modify_pay_btn, "field 'modify_pay_btn'");
    view = finder.findRequiredView(source, R.id.my_title_bar_title, "field 'my_title_bar_title'");
    target.my_title_bar_title = finder.castView(view, R.id.my_title_bar_title, "field 'my_title_bar_title'");
    view = finder.findRequiredView(source, R.id.title_back_lay, "field 'title_back_lay'");
    target.title_back_lay = finder.castView(view, R.id.title_back_lay, "field 'title_back_lay'");
    return unbinder;
  }

  protected ModifyMoneyFragmentUnbinder<T> createUnbinder(T target) {
    return new ModifyMoneyFragmentUnbinder<>(target);
  }

  protected static class ModifyMoneyFragmentUnbinder<T extends ModifyMoneyFragment> implements Unbinder {
    private T target;

    protected ModifyMoneyFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that was already used, so a repeat call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Must null the same six fields that bind sets, so the fragment holds no views after unbind.
     */
    protected void clearViews(T target) {
      target.modify_num_value = null;
      target.modify_monery_value = null;
      target.back_instruction = null;
      target.modify_pay_btn = null;
      target.my_title_bar_title = null;
      target.title_back_lay = null;
    }
  }
}
