/*
 * Wires the banner fragment's views. bind finds the required banner and skip views in the source,
 * stores them in the fragment's fields and sends skip clicks to onSkipClick. It returns an
 * unbinder that also keeps the clicked view. unbind on that unbinder nulls the fields and removes
 * the listener, and it may run only once.
 */
package com.wellavik.yiqilai.launch;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class DebutBannerFragment$$ViewBinder<T extends DebutBannerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    DebutBannerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from the layout, and castView checks the found
    // view against the field's declared type.
    target.mBanner = finder.castView(finder.<View>findRequiredView(source, R.id.debutBanner, "field 'mBanner'"), R.id.debutBanner, "field 'mBanner'");
    View view;
    view = finder.findRequiredView(source, R.id.skip, "field 'skip' and method 'onSkipClick'");
    target.skip = finder.castView(view, R.id.skip, "field 'skip'");
    // Kept on the unbinder so unbindViews can still reach this view to clear its listener, because
    // the target's skip field is nulled in the same step.
    unbinder.clickableView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick();
      }
    });
    return unbinder;
  }

  protected DebutBannerUnbinder<T> createUnbinder(T target) {
    return new DebutBannerUnbinder<T>(target);
  }

  protected static class DebutBannerUnbinder<T extends DebutBannerFragment> implements Unbinder {
    private T target;

    View clickableView;

    protected DebutBannerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds the target already cleared and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.mBanner = null;
      clickableView.setOnClickListener(null);
      target.skip = null;
    }
  }
}
