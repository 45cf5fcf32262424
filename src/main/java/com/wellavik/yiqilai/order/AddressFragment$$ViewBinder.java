/*
 * Binds an AddressFragment's views. It finds the recycler view by id, casts it into the fragment's
 * recyclerView field, then finds the add button and attaches a debouncing click listener that
 * calls addAddress. The returned unbinder holds the fragment and the button. Unbinding nulls the
 * field and detaches the listener. A second unbind throws IllegalStateException.
 */
package com.wellavik.yiqilai.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class AddressFragment$$ViewBinder<T extends AddressFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the button can be stored on it once found;
    // createUnbinder is the hook for supplying a different unbinder.
    AddressFragment$$ViewBinder.FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.address_recycleview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.address_recycleview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.address_add_btn, "method 'addAddress'");
    // The button is kept on the unbinder because no fragment field holds it, and clearFields needs
    // it to remove the listener.
    unbinder.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAddress();
      }
    });
    return unbinder;
  }

  protected AddressFragment$$ViewBinder.FragmentUnbinder<T> createUnbinder(T target) {
    return new AddressFragment$$ViewBinder.FragmentUnbinder<T>(target);
  }

  protected static class FragmentUnbinder<T extends AddressFragment> implements Unbinder {
    private T fragment;

    View view;

    protected FragmentUnbinder(T fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void unbind() {
      // A null fragment marks bindings that were already cleared, so clearFields never runs twice.
      if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(fragment);
      fragment = null;
    }

    protected void clearFields(T fragment) {
      fragment.recyclerView = null;

      view.setOnClickListener(null);
    }
  }
}
