/*
 * Binds NewsFragment's refresh layout and news list to their views by id through the Finder, and
 * returns an unbinder that nulls both fields later. The swipeRefreshLayout field is found by the
 * id refresh_layout. unbind may run once; a second call throws.
 */
package com.wellavik.yiqilai.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class NewsFragment$$ViewBinder<T extends com.wellavik.yiqilai.main.NewsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    NewsFragment$$ViewBinder.NewsFragmentUnbinder<T> unbinder = createUnbinder(target);
    // Field name and id differ here, so the error text names the field, not the id.
    target.swipeRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'swipeRefreshLayout'"), R.id.refresh_layout, "field 'swipeRefreshLayout'");
    target.rv_news = finder.castView((View) finder.findRequiredView(source, R.id.rv_news, "field 'rv_news'"), R.id.rv_news, "field 'rv_news'");
    return unbinder;
  }

  protected NewsFragment$$ViewBinder.NewsFragmentUnbinder<T> createUnbinder(T target) {
    return new NewsFragment$$ViewBinder.NewsFragmentUnbinder<T>(target);
  }

  protected static class NewsFragmentUnbinder<T extends com.wellavik.yiqilai.main.NewsFragment> implements Unbinder {
    private T target;

    protected NewsFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    protected void releaseFields(T target) {
      target.swipeRefreshLayout = null;
      target.rv_news = null;
    }
  }
}
