/*
 * Binds the clear button and the two flow layouts of a RecommendFragment by id with ButterKnife,
 * and returns a RecommendUnbinder that nulls them again. No click handler is set here, so the
 * unbinder holds only the target. unbind may be called once; a second call throws
 * IllegalStateException.
 */
package com.wellavik.yiqilai.search;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.view.HorizontalFallWaterLayout;

public class RecommendFragment$$ViewBinder<T extends RecommendFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    RecommendFragment$$ViewBinder.RecommendUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.btn_clear, "field 'btn_clear'");
    target.btn_clear = finder.castView(view, R.id.btn_clear, "field 'btn_clear'");
    view = finder.findRequiredView(source, R.id.list_history, "field 'list_history'");
    target.list_history = finder.castView(view, R.id.list_history, "field 'list_history'");
    // The field name list_hotSearch differs from the resource id list_hot_search; the description
    // uses the field name, so a missing view is reported by field.
    view = finder.findRequiredView(source, R.id.list_hot_search, "field 'list_hotSearch'");
    target.list_hotSearch = finder.castView(view, R.id.list_hot_search, "field 'list_hotSearch'");
    return unbinder;
  }

  protected RecommendFragment$$ViewBinder.RecommendUnbinder<T> createUnbinder(T target) {
    return new RecommendFragment$$ViewBinder.RecommendUnbinder(target);
  }

  protected static class RecommendUnbinder<T extends RecommendFragment>
      implements Unbinder {
    private T target;

    protected RecommendUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.btn_clear = null;
      target.list_history = null;
      target.list_hotSearch = null;
    }
  }
}
