/*
 * Binds AddAddressFragment's six view fields to their layout ids and makes taps on the province
 * view call chooseProvince. The returned Unbinder keeps that province view so unbind can remove
 * the click listener and null every bound field; unbind works once and throws if called again.
 */
package com.wellavik.yiqilai.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class AddAddressFragment$$ViewBinder<T extends AddAddressFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    AddAddressUnbinder unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.add_address_buyer_edit, "field 'editName'");
    target.editName = (EditText) finder.castView(view, R.id.add_address_buyer_edit, "field 'editName'");
    view = finder.findRequiredView(source, R.id.add_address_phone_edit, "field 'editPhone'");
    target.editPhone = (EditText) finder.castView(view, R.id.add_address_phone_edit, "field 'editPhone'");
    // This view is both a bound field and a click target, so its description names both.
    view = finder.findRequiredView(source, R.id.add_address_provice_edit, "field 'editProvince' and method 'chooseProvince'");
    target.editProvince = (TextView) finder.castView(view, R.id.add_address_provice_edit, "field 'editProvince'");
    // Held on the unbinder so the listener can be removed without going through target's fields.
    unbinder.provinceView = view;
    // The debouncing listener collapses rapid repeated taps into one chooseProvince call, so a
    // double tap starts one region request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.chooseProvince();
      }
    });
    view = finder.findRequiredView(source, R.id.add_address_road_edit, "field 'editAddress'");
    target.editAddress = (EditText) finder.castView(view, R.id.add_address_road_edit, "field 'editAddress'");
    view = finder.findRequiredView(source, R.id.add_address_set_default_checkbox, "field 'checkBox'");
    target.checkBox = (CheckBox) finder.castView(view, R.id.add_address_set_default_checkbox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.add_address_set_default, "field 'setDefaultAddress'");
    target.setDefaultAddress = (RelativeLayout) finder.castView(view, R.id.add_address_set_default, "field 'setDefaultAddress'");
    return unbinder;
  }

  protected AddAddressUnbinder<T> createUnbinder(T target) {
    return new AddAddressUnbinder<T>(target);
  }

  protected static class AddAddressUnbinder<T extends AddAddressFragment> implements Unbinder {
    private T target;

    View provinceView;

    protected AddAddressUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    protected void releaseFields(T target) {
      target.editName = null;
      target.editPhone = null;
      // Detaching the listener drops the view's reference back to target, so the view no longer
      // keeps the fragment reachable.
      provinceView.setOnClickListener(null);
      target.editProvince = null;
      target.editAddress = null;
      target.checkBox = null;
      target.setDefaultAddress = null;
    }
  }
}
