/*
 * Binds the seven annotated view fields of a PersonalFragment from a view source, and clears them
 * again through the returned unbinder. bind looks up each id with findRequiredView, casts the view
 * to the field's type and assigns it, then hands back an unbinder that holds the target. unbind
 * works once: it nulls every field that bind assigned and drops its target reference, so a second
 * call throws.
 */
package com.wellavik.yiqilai.personalCenter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class PersonalFragment$$ViewBinder<T extends com.wellavik.yiqilai.personalCenter.PersonalFragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so it already holds the target; a subclass can
    // supply its own by overriding createUnbinder.
    PersonalFragment$$ViewBinder.PersonalFragmentUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView does not leave a field null: a missing id fails, and the quoted field
    // description is used in the failure message.
    view = finder.findRequiredView(source, R.id.my_title_bar_title, "field 'my_title_bar_title'");
    target.my_title_bar_title = finder.castView(view, R.id.my_title_bar_title, "field 'my_title_bar_title'");
    view = finder.findRequiredView(source, R.id.bar_back, "field 'bar_back'");
    target.bar_back = finder.castView(view, R.id.bar_back, "field 'bar_back'");
    view = finder.findRequiredView(source, R.id.my_title_bar, "field 'my_title_bar'");
    target.my_title_bar = finder.castView(view, R.id.my_title_bar, "field 'my_title_bar'");
    view = finder.findRequiredView(source, R.id.btn_logout, "field 'mButtonLogout'");
    target.mButtonLogout = finder.castView(view, R.id.btn_logout, "field 'mButtonLogout'");
    view = finder.findRequiredView(source, R.id.complaints_advices, "field 'complaints_advices'");
    target.complaints_advices = finder.castView(view, R.id.complaints_advices, "field 'complaints_advices'");
    view = finder.findRequiredView(source, R.id.person_address, "field 'person_address'");
    target.person_address = finder.castView(view, R.id.person_address, "field 'person_address'");
    view = finder.findRequiredView(source, R.id.version, "field 'versionLayout'");
    target.versionLayout = finder.castView(view, R.id.version, "field 'versionLayout'");
    return unbinder;
  }

  protected PersonalFragmentUnbinder<T> createUnbinder(T target) {
    return new PersonalFragmentUnbinder<T>(target);
  }

  protected static class PersonalFragmentUnbinder<T extends PersonalFragment> implements Unbinder {
    private T target;

    protected PersonalFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after release, so this check is what detects a repeated unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }

    /**
     * Must null the same fields that bind assigns, so the fragment keeps no view references after
     * unbinding.
     */
    protected void releaseFields(T target) {
      target.my_title_bar_title = null;
      target.bar_back = null;
      target.my_title_bar = null;
      target.mButtonLogout = null;
      target.complaints_advices = null;
      target.person_address = null;
      target.versionLayout = null;
    }
  }
}
