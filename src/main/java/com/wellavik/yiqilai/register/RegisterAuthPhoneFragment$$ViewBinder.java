/*
 * Wires RegisterAuthPhoneFragment's view fields and click handlers to a view tree. bind looks up
 * seven required views by id and casts each to its field's type. Three of them also get debounced
 * click listeners that call sendAuthCode, nextStep and jumpToPrivacyPolicy on the target. The
 * unbinder keeps those three views so unbind can remove their listeners before nulling every
 * field, and it accepts only one unbind call.
 */
package com.wellavik.yiqilai.register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class RegisterAuthPhoneFragment$$ViewBinder<T extends RegisterAuthPhoneFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    RegisterAuthPhoneFragmentUnbinder<T> unbinder = createUnbinder(target);
    target.mEditTextPhoneNum = finder.castView(finder.<View>findRequiredView(source, R.id.phoneNumber, "field 'mEditTextPhoneNum'"), R.id.phoneNumber, "field 'mEditTextPhoneNum'");
    target.mEditTextAuthCode = finder.castView(finder.<View>findRequiredView(source, R.id.authCode, "field 'mEditTextAuthCode'"), R.id.authCode, "field 'mEditTextAuthCode'");
    // One local is reused for each clickable view, so the same instance is both cast into the
    // field and stored on the unbinder.
    View view;
    view = finder.findRequiredView(source, R.id.sendAuthCode, "field 'mButtonSendAuthCode' and method 'sendAuthCode'");
    target.mButtonSendAuthCode = finder.castView(view, R.id.sendAuthCode, "field 'mButtonSendAuthCode'");
    // Stored on the unbinder so clearFields can detach the listener through its own reference,
    // independent of the target's field.
    unbinder.sendAuthCodeView = view;
    // DebouncingOnClickListener ignores a second click delivered before the first has been handled
    // on the main thread, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendAuthCode();
      }
    });
    view = finder.findRequiredView(source, R.id.register_next, "field 'mButtonNextStep' and method 'nextStep'");
    target.mButtonNextStep = finder.castView(view, R.id.register_next, "field 'mButtonNextStep'");
    unbinder.nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextStep();
      }
    });
    // The spinner and checkbox get no click binding; the fragment sets the spinner's selection
    // listener itself.
    target.spinner_mobilearea = finder.castView(finder.<View>findRequiredView(source, R.id.spinner_mobilearea, "field 'spinner_mobilearea'"), R.id.spinner_mobilearea, "field 'spinner_mobilearea'");
    target.mCheckBoxPrivacypolicy = finder.castView(finder.<View>findRequiredView(source, R.id.checkbox_privacypolicy, "field 'mCheckBoxPrivacypolicy'"), R.id.checkbox_privacypolicy, "field 'mCheckBoxPrivacypolicy'");
    view = finder.findRequiredView(source, R.id.text_privacypolicy_tip, "field 'mTextViewPrivacypolicy' and method 'jumpToPrivacyPolicy'");
    target.mTextViewPrivacypolicy = finder.castView(view, R.id.text_privacypolicy_tip, "field 'mTextViewPrivacypolicy'");
    unbinder.privacyPolicyTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToPrivacyPolicy();
      }
    });
    return unbinder;
  }

  protected RegisterAuthPhoneFragmentUnbinder<T> createUnbinder(T target) {
    return new RegisterAuthPhoneFragmentUnbinder<T>(target);
  }

  protected static class RegisterAuthPhoneFragmentUnbinder<T extends RegisterAuthPhoneFragment> implements Unbinder {
    private T target;

    View sendAuthCodeView;

    View nextStepView;

    View privacyPolicyTipView;

    protected RegisterAuthPhoneFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, since the first one nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.mEditTextPhoneNum = null;
      target.mEditTextAuthCode = null;
      // Removing the listeners stops these views, which may outlive the unbind, from calling into
      // a fragment whose fields are now null.
      sendAuthCodeView.setOnClickListener(null);
      target.mButtonSendAuthCode = null;
      nextStepView.setOnClickListener(null);
      target.mButtonNextStep = null;
      target.spinner_mobilearea = null;
      target.mCheckBoxPrivacypolicy = null;
      privacyPolicyTipView.setOnClickListener(null);
      target.mTextViewPrivacypolicy = null;
    }
  }
}
