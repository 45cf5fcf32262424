/*
 * Connects OrderAppraiseFragment's views through ButterKnife. bind looks up both views in the
 * source, sets the fragment's recycler view field and sends debounced commit clicks to
 * submitComments. The unbinder it returns keeps the fragment and the button, and clears them when
 * the fragment is torn down.
 */
package com.wellavik.yiqilai.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

/**
 * Binds the recycler view field and the commit button's click to submitComments(). The returned
 * unbinder undoes both.
 */
public class OrderAppraiseFragment$$ViewBinder<T extends OrderAppraiseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T fragment, Object source) {
    // The unbinder is created before the lookups so it can hold the commit button, which
    // releaseViews later needs in order to remove the listener.
    FragmentUnbinder<T> unbinder = createUnbinder(fragment);

    fragment.mAppraiseRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.appraise_recycleview, "field 'mAppraiseRecyclerView'"), R.id.appraise_recycleview, "field 'mAppraiseRecyclerView'");
    unbinder.commitButton = (View) finder.findRequiredView(source, R.id.appraise_goods_commit, "method 'submitComments'");
    // DebouncingOnClickListener ignores quick repeat clicks, so a double tap does not call
    // submitComments twice.
    unbinder.commitButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        fragment.submitComments();
      }
    });
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can return its own FragmentUnbinder subclass
   * with extra cleanup.
   */
  protected FragmentUnbinder<T> createUnbinder(T fragment) {
    return new FragmentUnbinder<>(fragment);
  }

  protected static class FragmentUnbinder<T extends OrderAppraiseFragment> implements Unbinder {
    private T fragment;

    View commitButton;

    protected FragmentUnbinder(T fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void unbind() {
      // The fragment reference also works as the bound flag: it is set to null after release, so a
      // second unbind throws instead of running releaseViews again.
      if (this.fragment == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(fragment);
      this.fragment = null;
    }

    protected void releaseViews(T fragment) {
      fragment.mAppraiseRecyclerView = null;
      commitButton.setOnClickListener(null);
    }
  }
}
