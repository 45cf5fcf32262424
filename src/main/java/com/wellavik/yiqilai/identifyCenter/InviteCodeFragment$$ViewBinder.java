/*
 * Wires InviteCodeFragment's two view fields to the views in its layout and returns an unbinder
 * that nulls them again. bind must run after the layout exists, and unbind must run before the
 * views are discarded.
 */
package com.wellavik.yiqilai.identifyCenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

/**
 * Binds the list and the refresh layout. Both views are required.
 */
public class InviteCodeFragment$$ViewBinder<T extends InviteCodeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the given field text in its message if the id is absent from the
    // layout, and castView checks the view's type against the field.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.invite_code_cecyclerView, "field 'recyclerView'"), R.id.invite_code_cecyclerView, "field 'recyclerView'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshview, "field 'refreshLayout'"), R.id.refreshview, "field 'refreshLayout'");
    return unbinder;
  }

  /**
   * A separate factory, so a subclass binder can return its own unbinder that releases extra
   * fields.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  protected static class FragmentUnbinder<T extends InviteCodeFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbind may run only once. A second call throws because the target is already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    /**
     * After this, refreshLayout and recyclerView are null, so any later code must not use them
     * without a check.
     */
    protected void releaseViews(T target) {
      target.recyclerView = null;
      target.refreshLayout = null;
    }
  }
}
