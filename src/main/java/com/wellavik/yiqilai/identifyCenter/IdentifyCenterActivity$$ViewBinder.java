/*
 * Binds four views of the activity into its fields by resource id and returns an unbinder that
 * later clears them. bind first creates the unbinder holding the target, then looks up each
 * required view through the Finder, casts it to the field's type and stores it on the target.
 * unbind may be called only once.
 */
package com.wellavik.yiqilai.identifyCenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class IdentifyCenterActivity$$ViewBinder<T extends IdentifyCenterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup passes the field's name as its description, so a missing or mistyped view can be
    // reported against that field.
    target.alreadyUse = finder.castView(finder.findRequiredView(source, R.id.already_use, "field 'alreadyUse'"), R.id.already_use, "field 'alreadyUse'");
    target.goUse = finder.castView(finder.findRequiredView(source, R.id.go_use, "field 'goUse'"), R.id.go_use, "field 'goUse'");
    target.titleText = finder.castView(finder.findRequiredView(source, R.id.my_title_bar_title, "field 'titleText'"), R.id.my_title_bar_title, "field 'titleText'");
    target.titleBackLay = finder.castView(finder.findRequiredView(source, R.id.title_back_lay, "field 'titleBackLay'"), R.id.title_back_lay, "field 'titleBackLay'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own unbinder.
   */
  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends IdentifyCenterActivity> implements Unbinder {
    private T target;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first call, so a second call throws instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.alreadyUse = null;
      target.goUse = null;
      target.titleText = null;
      target.titleBackLay = null;
    }
  }
}
