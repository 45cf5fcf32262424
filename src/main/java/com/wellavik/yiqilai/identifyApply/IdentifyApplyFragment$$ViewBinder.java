/*
 * Binds the views of IdentifyApplyFragment for ButterKnife. bind looks up each required view in
 * the source by resource id and casts it into the matching fragment field. It also hooks the next
 * button to onNextClick through a debouncing listener. The returned unbinder keeps the fragment
 * and the clicked view, so unbind can detach that listener and null every bound field. bind must
 * run before the fields are used, and unbind may run only once; a second call throws.
 */
package com.wellavik.yiqilai.identifyApply;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class IdentifyApplyFragment$$ViewBinder<T extends com.wellavik.yiqilai.identifyApply.IdentifyApplyFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that clickTarget can be recorded on it while
    // binding.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not in the source; the description string only goes
    // into that error message.
    view = finder.findRequiredView(source, R.id.next_btn, "field 'next_btn' and method 'onNextClick'");
    target.next_btn = finder.castView(view, R.id.next_btn, "field 'next_btn'");
    // The view is kept so clearBindings can remove this click listener later.
    unbinder.clickTarget = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls
    // onNextClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bank_antance, "field 'bankNotice'");
    target.bankNotice = finder.castView(view, R.id.bank_antance, "field 'bankNotice'");
    view = finder.findRequiredView(source, R.id.real_name, "field 'real_name'");
    target.real_name = finder.castView(view, R.id.real_name, "field 'real_name'");
    view = finder.findRequiredView(source, R.id.ca_coder, "field 'ca_coder'");
    target.ca_coder = finder.castView(view, R.id.ca_coder, "field 'ca_coder'");
    view = finder.findRequiredView(source, R.id.ca_address, "field 'ca_address'");
    target.ca_address = finder.castView(view, R.id.ca_address, "field 'ca_address'");
    view = finder.findRequiredView(source, R.id.ca_ID_number, "field 'ca_ID_number'");
    target.ca_ID_number = finder.castView(view, R.id.ca_ID_number, "field 'ca_ID_number'");
    view = finder.findRequiredView(source, R.id.ca_new_bank_carder, "field 'ca_new_bank_carder'");
    target.ca_new_bank_carder = finder.castView(view, R.id.ca_new_bank_carder, "field 'ca_new_bank_carder'");
    view = finder.findRequiredView(source, R.id.bank_select_layout, "field 'bank_select_layout'");
    target.bank_select_layout = finder.castView(view, R.id.bank_select_layout, "field 'bank_select_layout'");
    view = finder.findRequiredView(source, R.id.ca_bank_address, "field 'ca_bank_address'");
    target.ca_bank_address = finder.castView(view, R.id.ca_bank_address, "field 'ca_bank_address'");
    view = finder.findRequiredView(source, R.id.ca_open_bank, "field 'ca_open_bank'");
    target.ca_open_bank = finder.castView(view, R.id.ca_open_bank, "field 'ca_open_bank'");
    view = finder.findRequiredView(source, R.id.add_new_card, "field 'add_new_card'");
    target.add_new_card = finder.castView(view, R.id.add_new_card, "field 'add_new_card'");
    view = finder.findRequiredView(source, R.id.v_customer, "field 'v_customer'");
    target.v_customer = finder.castView(view, R.id.v_customer, "field 'v_customer'");
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  /**
   * Holds the bound fragment until unbind; a null fragment marks bindings as already cleared.
   */
  protected static class FragmentUnbinder<T extends com.wellavik.yiqilai.identifyApply.IdentifyApplyFragment> implements Unbinder {
    private T fragment;

    View clickTarget;

    protected FragmentUnbinder(T target) {
      fragment = target;
    }

    @Override
    public final void unbind() {
      if (this.fragment == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      clearBindings(fragment);
      // Clearing the reference after clearBindings makes any later unbind throw instead of nulling
      // the fields twice.
      this.fragment = null;
    }

    protected void clearBindings(T target) {
      // clickTarget is set by bind before this unbinder is returned, so it is not null here.
      clickTarget.setOnClickListener(null);
      target.next_btn = null;
      target.bankNotice = null;
      target.real_name = null;
      target.ca_coder = null;
      target.ca_address = null;
      target.ca_ID_number = null;
      target.ca_new_bank_carder = null;
      target.bank_select_layout = null;
      target.ca_bank_address = null;
      target.ca_open_bank = null;
      target.add_new_card = null;
      target.v_customer = null;
    }
  }
}
