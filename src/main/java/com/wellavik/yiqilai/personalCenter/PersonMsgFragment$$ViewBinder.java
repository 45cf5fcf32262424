/*
 * Puts the personal-info screen's views into the nine matching fields of a PersonMsgFragment. bind
 * finds each required view by id in source and casts it into its field. It attaches no listeners,
 * because the fragment sets its own in initView. The returned PersonMsgUnbinder keeps the target
 * until unbind is called. unbind nulls the same nine fields and then drops the target, so calling
 * it again throws.
 */
package com.wellavik.yiqilai.personalCenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.cengalabs.flatui.views.FlatButton;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wellavik.yiqilai.R;

public class PersonMsgFragment$$ViewBinder<T extends PersonMsgFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    PersonMsgUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // The description string names the field in the error the finder raises when the id is missing
    // or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.my_title_bar_title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.my_title_bar_title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.person_head_image, "field 'headImage'");
    target.headImage = finder.castView(view, R.id.person_head_image, "field 'headImage'");
    view = finder.findRequiredView(source, R.id.nick_name, "field 'nickName'");
    target.nickName = finder.castView(view, R.id.nick_name, "field 'nickName'");
    view = finder.findRequiredView(source, R.id.my_address_value, "field 'address'");
    target.address = finder.castView(view, R.id.my_address_value, "field 'address'");
    view = finder.findRequiredView(source, R.id.service_center, "field 'serviceCenter'");
    target.serviceCenter = finder.castView(view, R.id.service_center, "field 'serviceCenter'");
    view = finder.findRequiredView(source, R.id.address_layout, "field 'addressLayout'");
    target.addressLayout = finder.castView(view, R.id.address_layout, "field 'addressLayout'");
    view = finder.findRequiredView(source, R.id.service_layout, "field 'serviceLayout'");
    target.serviceLayout = finder.castView(view, R.id.service_layout, "field 'serviceLayout'");
    view = finder.findRequiredView(source, R.id.title_back_lay, "field 'title_back_lay'");
    target.title_back_lay = finder.castView(view, R.id.title_back_lay, "field 'title_back_lay'");
    view = finder.findRequiredView(source, R.id.save_btn, "field 'saveBtn'");
    target.saveBtn = finder.castView(view, R.id.save_btn, "field 'saveBtn'");
    return viewBinding;
  }

  /**
   * Overridable factory for the unbinder that bind returns.
   */
  protected PersonMsgUnbinder<T> createUnbinder(T target) {
    return new PersonMsgUnbinder<T>(target);
  }

  protected static class PersonMsgUnbinder<T extends PersonMsgFragment> implements Unbinder {
    private T target;

    protected PersonMsgUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Refuses a second unbind, because target is cleared at the end of the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Clears the view references so the fragment holds no views after unbinding. The views
     * themselves are left unchanged.
     */
    protected void unbindFields(T target) {
      target.titleBar = null;
      target.headImage = null;
      target.nickName = null;
      target.address = null;
      target.serviceCenter = null;
      target.addressLayout = null;
      target.serviceLayout = null;
      target.title_back_lay = null;
      target.saveBtn = null;
    }
  }
}
