/*
 * Butter Knife view binding for ShopMainActivity: bind finds the contact and share buttons in the
 * source and routes their clicks to contactShop and share. It returns an unbinder that later
 * detaches both listeners.
 */
package com.wellavik.yiqilai.shopmain;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class ShopMainActivity$$ViewBinder<T extends ShopMainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails the bind if the id is missing from the layout, and the description
    // string is used in that error.
    unbinder.contactButton = finder.findRequiredView(source, R.id.shop_main_relation_btn, "method 'contactShop'");
    // Uses a debouncing listener, so rapid repeat taps collapse into one call.
    unbinder.contactButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.contactShop();
      }
    });
    unbinder.shareButton = finder.findRequiredView(source, R.id.shop_main_share_btn, "method 'share'");
    unbinder.shareButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<>(target);
  }

  protected static class ActivityUnbinder<T extends ShopMainActivity> implements Unbinder {
    View contactButton;

    View shareButton;

    private T activity;

    protected ActivityUnbinder(T activity) {
      this.activity = activity;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one sets activity to null.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(activity);
      activity = null;
    }

    protected void releaseViews(T activity) {
      // Removing the listeners drops the anonymous classes that hold the target activity.
      contactButton.setOnClickListener(null);
      shareButton.setOnClickListener(null);
    }
  }
}
