/*
 * Wires ServerCenterFragment's recyclerView field to the view with id server_center_recyclerview
 * and returns an Unbinder that later clears that field. bind must run before the fragment touches
 * recyclerView, and findRequiredView fails when source has no view with that id.
 */
package com.wellavik.yiqilai.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class ServerCenterFragment$$ViewBinder<T extends ServerCenterFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    ServerCenterUnbinder unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.server_center_recyclerview, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.server_center_recyclerview, "field 'recyclerView'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can return an Unbinder that also releases fields of its own.
   */
  protected ServerCenterUnbinder<T> createUnbinder(T target) {
    return new ServerCenterUnbinder<T>(target);
  }

  protected static class ServerCenterUnbinder<T extends ServerCenterFragment> implements Unbinder {
    private T target;

    protected ServerCenterUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // unbind works once; the first call nulls target, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    protected void releaseFields(T target) {
      target.recyclerView = null;
    }
  }
}
