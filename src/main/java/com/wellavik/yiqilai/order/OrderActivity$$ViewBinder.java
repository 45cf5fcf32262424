/*
 * Binds the order screen's title and save views into the activity and attaches a click listener to
 * the save view that calls save(). The returned unbinder keeps the save view so that unbind can
 * detach that listener and null both fields.
 */
package com.wellavik.yiqilai.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

// Generated code from Butter Knife. Do not modify!
public class OrderActivity$$ViewBinder<T extends OrderActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    OrderActivity$$ViewBinder.ActivityUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.order_title, "field 'titleContent'");
    target.titleContent = finder.castView(view, R.id.order_title, "field 'titleContent'");
    // One lookup serves both the field and the click binding, so the description names both.
    view = finder.findRequiredView(source, R.id.order_save, "field 'addressSave' and method 'save'");
    target.addressSave = finder.castView(view, R.id.order_save, "field 'addressSave'");
    unbinder.saveView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a rapid double
    // tap calls save() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  protected static class ActivityUnbinder<T extends OrderActivity> implements Unbinder {
    private T target;

    View saveView;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, since the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.titleContent = null;

      // The listener is removed through the kept view because the target's field is nulled on the
      // next line.
      saveView.setOnClickListener(null);
      target.addressSave = null;
    }
  }
}
