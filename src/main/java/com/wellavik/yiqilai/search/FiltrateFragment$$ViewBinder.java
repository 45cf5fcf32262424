/*
 * Binds the views of a FiltrateFragment through ButterKnife: each view is looked up by id as
 * required and cast to the field type, and the cancel and confirm buttons get debounced click
 * handlers that call onCancel and onConfirm. The FiltrateUnbinder returned by bind keeps those two
 * button views so it can detach their listeners. Its unbind nulls every bound field once; a second
 * call throws IllegalStateException.
 */
package com.wellavik.yiqilai.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class FiltrateFragment$$ViewBinder<T extends FiltrateFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so each button view can be recorded on it right after its lookup.
    FiltrateFragment$$ViewBinder.FiltrateUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.filtrate_condition, "field 'filtrateCondition'");
    target.filtrateCondition = finder.castView(view, R.id.filtrate_condition, "field 'filtrateCondition'");
    view = finder.findRequiredView(source, R.id.min_price, "field 'minPrice'");
    target.minPrice = finder.castView(view, R.id.min_price, "field 'minPrice'");
    view = finder.findRequiredView(source, R.id.max_price, "field 'maxPrice'");
    target.maxPrice = finder.castView(view, R.id.max_price, "field 'maxPrice'");
    view = finder.findRequiredView(source, R.id.all_category, "field 'allCategory'");
    target.allCategory = finder.castView(view, R.id.all_category, "field 'allCategory'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'cancel' and method 'onCancel'");
    target.cancel = finder.castView(view, R.id.btn_cancel, "field 'cancel'");
    // Both button views are held on the unbinder so unbindViews can clear their listeners without
    // going through the fragment's fields.
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    // The local view variable is reused here, so the cancel view had to be saved on the unbinder
    // before this lookup replaces it.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'confirm' and method 'onConfirm'");
    target.confirm = finder.castView(view, R.id.btn_confirm, "field 'confirm'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    return unbinder;
  }

  protected FiltrateFragment$$ViewBinder.FiltrateUnbinder<T> createUnbinder(T target) {
    return new FiltrateFragment$$ViewBinder.FiltrateUnbinder(target);
  }

  protected static class FiltrateUnbinder<T extends FiltrateFragment>
      implements Unbinder {
    private T target;

    View cancelView;

    View confirmView;

    protected FiltrateUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound flag; it is set to null after unbindViews runs.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.filtrateCondition = null;
      target.minPrice = null;
      target.maxPrice = null;
      target.allCategory = null;
      // Detaching the listeners releases the click handlers' references to the fragment.
      cancelView.setOnClickListener(null);
      target.cancel = null;
      confirmView.setOnClickListener(null);
      target.confirm = null;
    }
  }
}
