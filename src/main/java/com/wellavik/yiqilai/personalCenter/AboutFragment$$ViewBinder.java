/*
 * Binds AboutFragment's three views and returns an unbinder that clears them. The unbinder holds
 * the fragment until unbind is called once.
 */
package com.wellavik.yiqilai.personalCenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

/**
 * Binds AboutFragment's three fields. findRequiredView fails if an id is missing from the layout,
 * so a renamed view id must be changed here as well.
 */
public class AboutFragment$$ViewBinder<T extends AboutFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any field is set, so it can clear exactly the fields assigned
    // below.
    AboutFragmentUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView gets the view, and castView casts it to the field's type. The quoted name
    // appears in the error if either step fails.
    view = finder.findRequiredView(source, R.id.my_title_bar_title, "field 'my_title_bar_title'");
    target.my_title_bar_title = finder.castView(view, R.id.my_title_bar_title, "field 'my_title_bar_title'");
    view = finder.findRequiredView(source, R.id.bar_back, "field 'bar_back'");
    target.bar_back = finder.castView(view, R.id.bar_back, "field 'bar_back'");
    view = finder.findRequiredView(source, R.id.app_version, "field 'app_version'");
    target.app_version = finder.castView(view, R.id.app_version, "field 'app_version'");
    return viewBinding;
  }

  /**
   * createUnbinder is a protected factory, so a subclass binder can return an unbinder that clears
   * more fields.
   */
  protected AboutFragmentUnbinder<T> createUnbinder(T target) {
    return new AboutFragmentUnbinder<T>(target);
  }

  protected static class AboutFragmentUnbinder<T extends AboutFragment> implements Unbinder {
    /**
     * The target is held only until the first unbind, and a null value marks the bindings as
     * cleared.
     */
    private T target;

    protected AboutFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is allowed once. target is cleared afterwards, so a second call throws instead
      // of touching a released fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Nulls every field assigned in bind, so the fragment keeps no views after unbinding. A newly
     * bound field needs a line here too.
     */
    protected void unbindFields(T target) {
      target.my_title_bar_title = null;
      target.bar_back = null;
      target.app_version = null;
    }
  }
}
