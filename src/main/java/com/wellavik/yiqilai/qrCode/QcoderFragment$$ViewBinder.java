/*
 * Binds QcoderFragment's three view fields to the views with matching ids in the given source, and
 * returns an unbinder that later nulls them. bind looks up each id as a required view and casts it
 * to the field's type. The unbinder holds the target until unbind is called once.
 */
package com.wellavik.yiqilai.qrCode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class QcoderFragment$$ViewBinder<T extends QcoderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    QcoderFragmentUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the quoted field description if the id is absent, so the layout
    // must contain all three ids.
    target.qCoderImg = finder.castView(finder.<View>findRequiredView(source, R.id.qcoder_img, "field 'qCoderImg'"), R.id.qcoder_img, "field 'qCoderImg'");
    target.my_title_bar_title = finder.castView(finder.<View>findRequiredView(source, R.id.my_title_bar_title, "field 'my_title_bar_title'"), R.id.my_title_bar_title, "field 'my_title_bar_title'");
    target.title_back_lay = finder.castView(finder.<View>findRequiredView(source, R.id.title_back_lay, "field 'title_back_lay'"), R.id.title_back_lay, "field 'title_back_lay'");
    return unbinder;
  }

  protected QcoderFragmentUnbinder<T> createUnbinder(T target) {
    return new QcoderFragmentUnbinder<T>(target);
  }

  protected static class QcoderFragmentUnbinder<T extends QcoderFragment> implements Unbinder {
    private T target;

    protected QcoderFragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first one sets target to null after clearing the
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    protected void clearFields(T target) {
      target.qCoderImg = null;
      target.my_title_bar_title = null;
      target.title_back_lay = null;
    }
  }
}
