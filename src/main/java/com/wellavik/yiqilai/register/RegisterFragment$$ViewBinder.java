/*
 * Connects the views of a RegisterFragment to its fields and later releases them, using
 * ButterKnife's Finder to look up each required view by id and cast it to the field's type. bind
 * fills six input and container fields plus the finish button, routes a debounced click on that
 * button to target.register(), and returns a RegisterUnbinder that remembers the button view.
 * Calling unbind on that object nulls the same fields and detaches the click listener; it may run
 * only once per bind, because a second call throws.
 */
package com.wellavik.yiqilai.register;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class RegisterFragment$$ViewBinder<T extends RegisterFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so the button view can be stored on it as soon as
    // it is found; createUnbinder is protected so a subclass binder can supply its own unbinder
    // type.
    RegisterFragment$$ViewBinder.RegisterUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.editText_wrap, "field 'editTextWrap'");
    target.editTextWrap = finder.castView(view, R.id.editText_wrap, "field 'editTextWrap'");
    view = finder.findRequiredView(source, R.id.phoneNumber, "field 'phoneNumber'");
    target.phoneNumber = finder.castView(view, R.id.phoneNumber, "field 'phoneNumber'");
    view = finder.findRequiredView(source, R.id.new_password, "field 'newPassword'");
    target.newPassword = finder.castView(view, R.id.new_password, "field 'newPassword'");
    view = finder.findRequiredView(source, R.id.redo_password, "field 'redo_password'");
    target.redo_password = finder.castView(view, R.id.redo_password, "field 'redo_password'");
    view = finder.findRequiredView(source, R.id.recommend_phoneNum, "field 'recommend_phoneNum'");
    target.recommend_phoneNum = finder.castView(view, R.id.recommend_phoneNum, "field 'recommend_phoneNum'");
    view = finder.findRequiredView(source, R.id.recommend_phoneNum_wrap, "field 'recommend_phoneNum_wrap'");
    target.recommend_phoneNum_wrap = finder.castView(view, R.id.recommend_phoneNum_wrap, "field 'recommend_phoneNum_wrap'");
    // The description names both the field and the click method, so the error for a missing view
    // reports both bindings that depend on it.
    view = finder.findRequiredView(source, R.id.register_finish, "field 'finish' and method 'register'");
    target.finish = finder.castView(view, R.id.register_finish, "field 'finish'");
    // Kept on the unbinder so unbindViews can clear this view's listener without reading
    // target.finish.
    unbinder.finishView = view;
    // DebouncingOnClickListener drops repeat clicks in quick succession, so rapid taps do not call
    // register() twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    return unbinder;
  }

  protected RegisterFragment$$ViewBinder.RegisterUnbinder<T> createUnbinder(T target) {
    return new RegisterFragment$$ViewBinder.RegisterUnbinder(target);
  }

  protected static class RegisterUnbinder<T extends RegisterFragment>
      implements Unbinder {
    private T target;

    View finishView;

    protected RegisterUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second unbind fails fast
      // instead of silently clearing nothing.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.editTextWrap = null;
      target.phoneNumber = null;
      target.newPassword = null;
      target.redo_password = null;
      target.recommend_phoneNum = null;
      target.recommend_phoneNum_wrap = null;
      // Removing the listener drops the anonymous handler, which holds a reference to the fragment
      // through target.
      finishView.setOnClickListener(null);
      target.finish = null;
    }
  }
}
