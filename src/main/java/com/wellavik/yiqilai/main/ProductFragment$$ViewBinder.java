/*
 * Connects ProductFragment's view fields to views found in a layout, and clears them again later.
 * bind looks up each of the six ids in source, casts the view to the field's type and assigns it.
 * It returns an Unbinder that holds the target until unbind nulls the same six fields. The
 * target's fields are written directly, so they must be visible from this package.
 */
package com.wellavik.yiqilai.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class ProductFragment$$ViewBinder<T extends ProductFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup, through an overridable hook, so a subclass binder
    // can supply one that clears more fields.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted field description when the id is absent, and castView
    // fails with it when the view has the wrong type. A layout change therefore surfaces here, at
    // bind time, rather than as a later null.
    target.radioGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.product_radiogroup, "field 'radioGroup'"), R.id.product_radiogroup, "field 'radioGroup'");
    target.radioButtonLeft = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.product_radiobtn_left, "field 'radioButtonLeft'"), R.id.product_radiobtn_left, "field 'radioButtonLeft'");
    target.radioButtonMid = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.product_radiobtn_middle, "field 'radioButtonMid'"), R.id.product_radiobtn_middle, "field 'radioButtonMid'");
    target.radioButtonRight = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.product_radiobtn_right, "field 'radioButtonRight'"), R.id.product_radiobtn_right, "field 'radioButtonRight'");
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.product_recycleview, "field 'recyclerView'"), R.id.product_recycleview, "field 'recyclerView'");
    target.refreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshview, "field 'refreshLayout'"), R.id.refreshview, "field 'refreshLayout'");
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  protected static class FragmentUnbinder<T extends ProductFragment> implements Unbinder {
    /**
     * Non-null until unbind runs; null marks the bindings as already cleared.
     */
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must cover the same fields that bind assigns; a field bound but not cleared here would keep
     * its view after unbind.
     */
    protected void clearFields(T target) {
      target.radioGroup = null;
      target.radioButtonLeft = null;
      target.radioButtonMid = null;
      target.radioButtonRight = null;
      target.recyclerView = null;
      target.refreshLayout = null;
    }
  }
}
