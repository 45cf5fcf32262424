/*
 * Binds RegisterActvity's toolbarTitle field to the toolbar_title view in the given source. It
 * returns an unbinder whose single unbind call nulls that field again.
 */
package com.wellavik.yiqilai.register;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class RegisterActvity$$ViewBinder<T extends RegisterActvity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    RegisterActivityUnbinder<T> unbinder = createUnbinder(target);
    // The lookup fails with the field's description when toolbar_title is missing, and castView
    // requires a view assignable to the field's type.
    target.toolbarTitle = finder.castView(finder.<View>findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    return unbinder;
  }

  protected RegisterActivityUnbinder<T> createUnbinder(T target) {
    return new RegisterActivityUnbinder<T>(target);
  }

  protected static class RegisterActivityUnbinder<T extends RegisterActvity> implements Unbinder {
    private T target;

    protected RegisterActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.toolbarTitle = null;
    }
  }
}
