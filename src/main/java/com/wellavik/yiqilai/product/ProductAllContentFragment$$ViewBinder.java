/*
 * Connects ProductAllContentFragment's view pager, radio group and first radio button to views
 * found in the given source, and sends clicks on the back button to the fragment's back handler.
 * bind records the back view in a FragmentUnbinder. unbind uses that recorded view to remove the
 * listener and nulls the three fields. A second unbind throws because the fragment reference is
 * cleared after the first call.
 */
package com.wellavik.yiqilai.product;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.view.search.util.view.MyViewPager;

/**
 * 自动生成代码注解库
 */
public class ProductAllContentFragment$$ViewBinder<T extends ProductAllContentFragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ProductAllContentFragment$$ViewBinder.FragmentUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup fails with the quoted description if the id is missing or the view has the wrong
    // type.
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.product_all_viewpager, "field 'viewPager'"), R.id.product_all_viewpager, "field 'viewPager'");
    target.radioGroup = finder.castView(finder.findRequiredView(source, R.id.product_all_radiogroup, "field 'radioGroup'"), R.id.product_all_radiogroup, "field 'radioGroup'");
    target.radioButton1 = finder.castView(finder.findRequiredView(source, R.id.product_all_btn1, "field 'radioButton1'"), R.id.product_all_btn1, "field 'radioButton1'");
    View view;
    view = finder.findRequiredView(source, R.id.product_all_back_btn, "method 'back'");
    // The back view has no field on the fragment, so this reference is the only way clearFields
    // can remove its listener.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  protected static class FragmentUnbinder<T extends ProductAllContentFragment> implements Unbinder {
    private T fragment;

    View backView;

    protected FragmentUnbinder(T fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void unbind() {
      // fragment is nulled after the first call, so calling unbind twice throws.
      if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(fragment);
      fragment = null;
    }

    protected void clearFields(T target) {
      target.viewPager = null;
      target.radioGroup = null;
      target.radioButton1 = null;
      backView.setOnClickListener(null);
    }
  }
}
