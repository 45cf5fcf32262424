/*
 * Connects the image view of a ShowImageFragment to its image field on bind and clears that field
 * on unbind. bind finds the view by id, casts it and stores it. The returned unbinder keeps the
 * fragment until its single unbind call.
 */
package com.wellavik.yiqilai.showImage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wellavik.yiqilai.R;

public class ShowImageFragment$$ViewBinder<T extends ShowImageFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.show_image, "field 'image'");
    target.image = finder.castView(view, R.id.show_image, "field 'image'");
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  protected static class FragmentUnbinder<T extends ShowImageFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind, target is null, so calling unbind again throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);

      target = null;
    }

    protected void clearViews(T target) {
      target.image = null;
    }
  }
}
