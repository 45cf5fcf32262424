/*
 * Connects LoginFragment's layout views to its fields and routes clicks on the sms_login, login,
 * reset and login_wechat views to the fragment's handlers. The unbinder keeps those four clickable
 * views so that unbind can detach their listeners and null the fragment's fields. bind must
 * complete before unbind, and unbind works only once.
 */
package com.wellavik.yiqilai.login;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored on it as
    // soon as it is bound.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.<TextView>castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.<TextView>castView(view, R.id.password, "field 'password'");
    // A single lookup serves both the field and the click handler, so the description names both
    // in the error raised if the id is missing.
    view = finder.findRequiredView(source, R.id.sms_login, "field 'smsLogin' and method 'onSMSLoginClick'");
    target.smsLogin = finder.<Button>castView(view, R.id.sms_login, "field 'smsLogin'");
    // The view is held here so that clearViews removes the listener from the same view it was set
    // on.
    unbinder.smsLoginView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not call
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSMSLoginClick();
      }
    });
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onLoginClick'");
    target.login = finder.<Button>castView(view, R.id.login, "field 'login'");
    unbinder.loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    view = finder.findRequiredView(source, R.id.editText_wrap, "field 'editTextWrap'");
    target.editTextWrap = finder.<ViewGroup>castView(view, R.id.editText_wrap, "field 'editTextWrap'");
    view = finder.findRequiredView(source, R.id.spinner_mobilearea, "field 'spinner_mobilearea'");
    target.spinner_mobilearea = finder.<Spinner>castView(view, R.id.spinner_mobilearea, "field 'spinner_mobilearea'");
    // reset and login_wechat have click handlers but no fragment field, so only the unbinder keeps
    // a reference to them.
    view = finder.findRequiredView(source, R.id.reset, "method 'onResetClick'");
    unbinder.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClick();
      }
    });
    view = finder.findRequiredView(source, R.id.login_wechat, "method 'onWechatLoginClick'");
    unbinder.wechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWechatLoginClick();
      }
    });
    return unbinder;
  }

  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  protected static class FragmentUnbinder<T extends LoginFragment> implements Unbinder {
    private T fragment;

    View smsLoginView;

    View loginView;

    View resetView;

    View wechatLoginView;

    protected FragmentUnbinder(T fragment) {
      this.fragment = fragment;
    }

    @Override public final void unbind() {
      if (fragment == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearViews(fragment);
      fragment = null;
    }

    /**
     * Listeners are cleared as well as fields, so these views no longer call into the fragment
     * after unbind.
     */
    protected void clearViews(T fragment) {
      fragment.username = null;
      fragment.password = null;
      smsLoginView.setOnClickListener(null);
      fragment.smsLogin = null;
      loginView.setOnClickListener(null);
      fragment.login = null;
      fragment.editTextWrap = null;
      fragment.spinner_mobilearea = null;
      resetView.setOnClickListener(null);
      wechatLoginView.setOnClickListener(null);
    }
  }
}
