/*
 * Connects WebFragment's webView field to the R.id.web_view view and later disconnects it. bind
 * fails through findRequiredView when that view is missing, and otherwise hands back an unbinder
 * that nulls the field. That unbinder works once; a second unbind throws IllegalStateException.
 */
package com.wellavik.yiqilai.web;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class WebFragment$$ViewBinder<T extends WebFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    WebFragmentUnbinder<T> unbinder = createUnbinder(target);
    target.webView = finder.castView(finder.findRequiredView(source, R.id.web_view, "field 'webView'"), R.id.web_view, "field 'webView'");
    return unbinder;
  }

  protected WebFragmentUnbinder<T> createUnbinder(T target) {
    return new WebFragmentUnbinder<>(target);
  }

  protected static class WebFragmentUnbinder<T extends WebFragment> implements Unbinder {
    private T target;

    protected WebFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Cleared so that a repeated unbind is caught by the check above.
      target = null;
    }

    protected void releaseViews(T target) {
      target.webView = null;
    }
  }
}
