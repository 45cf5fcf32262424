/*
 * Binds the list fragment's recycler view, title text and back layout by id, and returns an
 * unbinder that nulls those three fields. A second unbind throws IllegalStateException.
 */
package com.wellavik.yiqilai.afterSale;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class AfterSaleListFragment$$ViewBinder<T extends AfterSaleListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ListUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // recyclerView comes from the bakc_monery_recycleview id, the same id named in its @BindView.
    view = finder.findRequiredView(source, R.id.bakc_monery_recycleview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.bakc_monery_recycleview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.my_title_bar_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.my_title_bar_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_back_lay, "field 'titleBackLay'");
    target.titleBackLay = finder.castView(view, R.id.title_back_lay, "field 'titleBackLay'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclassed binder can supply its own ListUnbinder subclass.
   */
  protected ListUnbinder<T> createUnbinder(T target) {
    return new ListUnbinder<T>(target);
  }

  protected static class ListUnbinder<T extends AfterSaleListFragment> implements Unbinder {
    private T target;

    protected ListUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Nulls exactly the three fields that bind assigned.
     */
    protected void clearFields(T target) {
      target.recyclerView = null;
      target.titleText = null;
      target.titleBackLay = null;
    }
  }
}
