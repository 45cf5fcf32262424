/*
 * Finds the one required RecyclerView of a CollectionFragment under the given source, casts it and
 * stores it on the target. It returns an unbinder that nulls the field again; that unbinder works
 * once and throws on a repeat call.
 */
package com.wellavik.yiqilai.collect;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class CollectionFragment$$ViewBinder<T extends com.wellavik.yiqilai.collect.CollectionFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the layout has no view with this id, the failure message names the field by this
    // description string.
    view = finder.findRequiredView(source, R.id.collection_recycleview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.collection_recycleview, "field 'recyclerView'");
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  protected static class FragmentUnbinder<T extends com.wellavik.yiqilai.collect.CollectionFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the release the target is cleared, and that is how a second unbind is detected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.recyclerView = null;
    }
  }
}
