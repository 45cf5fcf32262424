/*
 * Binds the activity's save button by id and sends debounced clicks to postIdCardInfo. The
 * returned unbinder clears that field and the click listener, and it can be used only once.
 */
package com.wellavik.yiqilai.identifyApply;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class IdentifyApplyActivity$$ViewBinder<T extends IdentifyApplyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.save_btn, "field 'mButtonPostIDCardInfo' and method 'postIdCardInfo'");
    target.mButtonPostIDCardInfo = finder.castView(view, R.id.save_btn, "field 'mButtonPostIDCardInfo'");
    // Kept so releaseViews can detach the listener from the view itself, without relying on the
    // activity field.
    unbinder.clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.postIdCardInfo();
      }
    });
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  protected static class ActivityUnbinder<T extends IdentifyApplyActivity> implements Unbinder {
    private T target;

    View clickView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind sets target to null, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      // The listener is removed before the field is nulled, so the button can no longer call into
      // the activity.
      clickView.setOnClickListener(null);
      target.mButtonPostIDCardInfo = null;
    }
  }
}
