/*
 * Binds an AllOrderActivity's five filter radio buttons and the radio group that holds them,
 * looking each up by id and casting it into the matching field. No click listeners are attached
 * here, so the activity wires the group itself. The returned unbinder nulls all six fields on
 * unbind, and a second unbind throws IllegalStateException.
 */
package com.wellavik.yiqilai.order;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class AllOrderActivity$$ViewBinder<T extends AllOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    AllOrderActivity$$ViewBinder.ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup uses findRequiredView, which fails if the id is absent; the quoted string names
    // the field so that failure message points at it.
    view = finder.findRequiredView(source, R.id.radio_all, "field 'radioAll'");
    target.radioAll = finder.castView(view, R.id.radio_all, "field 'radioAll'");
    view = finder.findRequiredView(source, R.id.radio_wait_pay, "field 'radioWaitPay'");
    target.radioWaitPay = finder.castView(view, R.id.radio_wait_pay, "field 'radioWaitPay'");
    view = finder.findRequiredView(source, R.id.radio_wait_send, "field 'radioWaitSend'");
    target.radioWaitSend = finder.castView(view, R.id.radio_wait_send, "field 'radioWaitSend'");
    view = finder.findRequiredView(source, R.id.radio_wait_receive, "field 'radioWaitReceive'");
    target.radioWaitReceive = finder.castView(view, R.id.radio_wait_receive, "field 'radioWaitReceive'");
    view = finder.findRequiredView(source, R.id.radio_wait_discussion, "field 'radioWaitDiscussion'");
    target.radioWaitDiscussion = finder.castView(view, R.id.radio_wait_discussion, "field 'radioWaitDiscussion'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radio_group, "field 'mRadioGroup'");
    return unbinder;
  }

  /**
   * Subclasses can override this hook to supply an unbinder that clears extra fields.
   */
  protected AllOrderActivity$$ViewBinder.ActivityUnbinder<T> createUnbinder(T target) {
    return new AllOrderActivity$$ViewBinder.ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends AllOrderActivity> implements Unbinder {
    private T activity;

    protected ActivityUnbinder(T activity) {
      this.activity = activity;
    }

    @Override
    public final void unbind() {
      // A null activity means bindings were already cleared, so clearing cannot happen twice.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(activity);
      activity = null;
    }

    protected void clearFields(T activity) {
      activity.radioAll = null;
      activity.radioWaitPay = null;
      activity.radioWaitSend = null;
      activity.radioWaitReceive = null;
      activity.radioWaitDiscussion = null;
      activity.mRadioGroup = null;
    }
  }
}
