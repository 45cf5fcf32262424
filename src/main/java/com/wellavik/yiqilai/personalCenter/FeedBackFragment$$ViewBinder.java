/*
 * Puts the feedback screen's views into the fields of a FeedBackFragment. bind looks up each view
 * by id in source, casts it into the matching target field, and gives the send button a debounced
 * click listener that forwards to the fragment's onClick. bind returns a FeedBackUnbinder that
 * holds the target and the send button. Calling unbind on it removes that listener and nulls every
 * bound field. A second call throws, because the first call has already dropped the target.
 */
package com.wellavik.yiqilai.personalCenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class FeedBackFragment$$ViewBinder<T extends FeedBackFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    FeedBackUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.advice_value, "field 'advice_value'");
    target.advice_value = finder.castView(view, R.id.advice_value, "field 'advice_value'");
    view = finder.findRequiredView(source, R.id.send_advices, "field 'send_advices' and method 'onClick'");
    target.send_advices = finder.castView(view, R.id.send_advices, "field 'send_advices'");
    // The send button is kept here so that unbindFields can detach its listener later, after the
    // target's send_advices field has been cleared.
    viewBinding.clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_title_bar_title, "field 'my_title_bar_title'");
    target.my_title_bar_title = finder.castView(view, R.id.my_title_bar_title, "field 'my_title_bar_title'");
    view = finder.findRequiredView(source, R.id.bar_back, "field 'bar_back'");
    target.bar_back = finder.castView(view, R.id.bar_back, "field 'bar_back'");
    view = finder.findRequiredView(source, R.id.my_title_bar, "field 'my_title_bar'");
    target.my_title_bar = finder.castView(view, R.id.my_title_bar, "field 'my_title_bar'");
    return viewBinding;
  }

  /**
   * Overridable factory for the unbinder that bind returns.
   */
  protected FeedBackUnbinder<T> createUnbinder(T target) {
    return new FeedBackUnbinder<T>(target);
  }

  protected static class FeedBackUnbinder<T extends FeedBackFragment> implements Unbinder {
    private T target;

    View clickView;

    protected FeedBackUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Stops a second unbind, because target is set to null at the end of the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(T target) {
      target.advice_value = null;
      clickView.setOnClickListener(null);
      target.send_advices = null;
      target.my_title_bar_title = null;
      target.bar_back = null;
      target.my_title_bar = null;
    }
  }
}
