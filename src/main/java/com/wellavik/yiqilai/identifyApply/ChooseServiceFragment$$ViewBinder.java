/*
 * Binds the fragment's center spinner and submit button to their views by id and routes debounced
 * clicks on the button to chooseClick. bind returns an unbinder that later clears those fields and
 * detaches the listener. The unbinder holds its own reference to the clicked view, so it can
 * detach the listener without going through the fragment's field, and unbind may run only once.
 */
package com.wellavik.yiqilai.identifyApply;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cengalabs.flatui.views.FlatButton;
import com.wellavik.yiqilai.R;

public class ChooseServiceFragment$$ViewBinder<T extends ChooseServiceFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is not in the layout; the quoted text names the field in
    // that error message.
    view = finder.findRequiredView(source, R.id.ca_add_bank, "field 'centerSpinner'");
    target.centerSpinner = finder.castView(view, R.id.ca_add_bank, "field 'centerSpinner'");
    view = finder.findRequiredView(source, R.id.sumbit_btn, "field 'submitButton' and method 'chooseClick'");
    target.submitButton = finder.castView(view, R.id.sumbit_btn, "field 'submitButton'");
    // Kept on the unbinder so releaseViews can remove the listener without reading
    // target.submitButton.
    unbinder.clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseClick();
      }
    });
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<>(target);
  }

  protected static class FragmentUnbinder<T extends ChooseServiceFragment> implements Unbinder {
    private T target;

    View clickView;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind sets target to null, so a second call is rejected here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.centerSpinner = null;

      clickView.setOnClickListener(null);
      target.submitButton = null;
    }
  }
}
