/*
 * Binds the login screen's toolbar into LoginActivity and returns an unbinder that clears it
 * again. bind must run before the toolbar is used, and unbind works only once.
 */
package com.wellavik.yiqilai.login;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created through a protected method so that a subclass can return one that
    // clears extra fields.
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is used only in the error raised when the layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.<Toolbar>castView(view, R.id.toolbar, "field 'toolbar'");
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends LoginActivity> implements Unbinder {
    private T activity;

    protected ActivityUnbinder(T activity) {
      this.activity = activity;
    }

    @Override public final void unbind() {
      // A null activity means unbind has already run, so a second call throws instead of silently
      // doing nothing.
      if (activity == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearViews(activity);
      activity = null;
    }

    protected void clearViews(T activity) {
      activity.toolbar = null;
    }
  }
}
