/*
 * Hooks the launch fragment's update button to its update method. bind finds the required view,
 * attaches a debounced click listener and keeps the view in the returned unbinder. Only the
 * listener is bound and no field is set on the fragment, so unbinding just detaches it.
 */
package com.wellavik.yiqilai.launch;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class LaunchFragment$$ViewBinder<T extends LaunchFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    LaunchFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.btn_update, "method 'update'");
    unbinder.updateButton = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
    return unbinder;
  }

  protected LaunchFragmentUnbinder<T> createUnbinder(T target) {
    return new LaunchFragmentUnbinder<T>(target);
  }

  protected static class LaunchFragmentUnbinder<T extends LaunchFragment> implements Unbinder {
    private T target;

    View updateButton;

    protected LaunchFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbind may run once, and the cleared target makes a repeat call throw instead of touching
      // a detached view.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      updateButton.setOnClickListener(null);
    }
  }
}
