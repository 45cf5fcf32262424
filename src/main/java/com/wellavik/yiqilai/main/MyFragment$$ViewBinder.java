/*
 * Connects MyFragment's seven view fields to the views of an inflated layout and later lets them
 * be cleared. bind finds each id in source through the Finder, casts the view to the field's type
 * and stores it on the target, then returns an unbinder holding that target. Calling unbind on it
 * nulls the same seven fields, so it must follow bind and may run only once.
 */
package com.wellavik.yiqilai.main;

import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class MyFragment$$ViewBinder<T extends com.wellavik.yiqilai.main.MyFragment> implements ViewBinder<T> {
  /**
   * The unbinder is created before any lookup, so it already holds the target while the fields are
   * being filled.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    MyFragment$$ViewBinder.MyFragmentUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails instead of yielding null when the id is absent, and castView converts
    // the View to the field's declared type, naming the field in any error.
    target.my_gridView = finder.castView((View) finder.findRequiredView(source, R.id.my_gridView, "field 'my_gridView'"), R.id.my_gridView, "field 'my_gridView'");
    target.all_list_layout = finder.castView((View) finder.findRequiredView(source, R.id.all_list_layout, "field 'all_list_layout'"), R.id.all_list_layout, "field 'all_list_layout'");
    target.wait_pay_lay = finder.castView((View) finder.findRequiredView(source, R.id.wait_pay_lay, "field 'wait_pay_lay'"), R.id.wait_pay_lay, "field 'wait_pay_lay'");
    target.wait_send_lay = finder.castView((View) finder.findRequiredView(source, R.id.wait_send_lay, "field 'wait_send_lay'"), R.id.wait_send_lay, "field 'wait_send_lay'");
    target.wait_receive_lay = finder.castView((View) finder.findRequiredView(source, R.id.wait_receive_lay, "field 'wait_receive_lay'"), R.id.wait_receive_lay, "field 'wait_receive_lay'");
    target.wait_say_lay = finder.castView((View) finder.findRequiredView(source, R.id.wait_say_lay, "field 'wait_say_lay'"), R.id.wait_say_lay, "field 'wait_say_lay'");
    target.back_monery_lay = finder.castView((View) finder.findRequiredView(source, R.id.back_monery_lay, "field 'back_monery_lay'"), R.id.back_monery_lay, "field 'back_monery_lay'");
    return unbinder;
  }

  protected MyFragment$$ViewBinder.MyFragmentUnbinder<T> createUnbinder(T target) {
    return new MyFragment$$ViewBinder.MyFragmentUnbinder<T>(target);
  }

  /**
   * Keeps the target only until unbind, and is the one object that clears what bind assigned.
   */
  protected static class MyFragmentUnbinder<T extends com.wellavik.yiqilai.main.MyFragment> implements Unbinder {
    private T target;

    protected MyFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    /**
     * Must list the same fields that bind assigns.
     */
    protected void releaseFields(T target) {
      target.my_gridView = null;
      target.all_list_layout = null;
      target.wait_pay_lay = null;
      target.wait_send_lay = null;
      target.wait_receive_lay = null;
      target.wait_say_lay = null;
      target.back_monery_lay = null;
    }
  }
}
