/*
 * Binds twelve fields of a PostIDCardPhotoFragment to views looked up by id in the given source:
 * nine ImageViews and three plain layout Views. It returns an unbinder that later sets the same
 * twelve fields back to null. bind creates the unbinder first, then fills each field through the
 * Butter Knife Finder. findRequiredView fails when an id is absent from the source, so the
 * fragment's layout must contain every one of these ids. The quoted field name in each call only
 * labels that failure.
 */
package com.wellavik.yiqilai.identifyApply;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class PostIDCardPhotoFragment$$ViewBinder<T extends PostIDCardPhotoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any field is set and is only returned once all twelve lookups
    // succeed.
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    // castView turns the found View into the field's ImageView type. The id and field name are
    // repeated so that a failed cast can name the view.
    target.mImageViewIDCardFront = finder.castView(finder.findRequiredView(source, R.id.id_card_front, "field 'mImageViewIDCardFront'"), R.id.id_card_front, "field 'mImageViewIDCardFront'");
    target.mImageViewIDCardBack = finder.castView(finder.findRequiredView(source, R.id.id_card_back, "field 'mImageViewIDCardBack'"), R.id.id_card_back, "field 'mImageViewIDCardBack'");
    target.mImageViewBankCardFront = finder.castView(finder.findRequiredView(source, R.id.bank_card_front, "field 'mImageViewBankCardFront'"), R.id.bank_card_front, "field 'mImageViewBankCardFront'");
    target.mImageViewSelectedIDCardFront = finder.castView(finder.findRequiredView(source, R.id.image_selecte_idcard_front, "field 'mImageViewSelectedIDCardFront'"), R.id.image_selecte_idcard_front, "field 'mImageViewSelectedIDCardFront'");
    target.mImageViewSelectedIDCardBack = finder.castView(finder.findRequiredView(source, R.id.image_selecte_idcard_back, "field 'mImageViewSelectedIDCardBack'"), R.id.image_selecte_idcard_back, "field 'mImageViewSelectedIDCardBack'");
    target.mImageViewSelectedBankCardFront = finder.castView(finder.findRequiredView(source, R.id.image_selecte_bankcard_front, "field 'mImageViewSelectedBankCardFront'"), R.id.image_selecte_bankcard_front, "field 'mImageViewSelectedBankCardFront'");
    target.mImageViewFillIDCardFrontTip = finder.castView(finder.findRequiredView(source, R.id.image_idcard_front_fill, "field 'mImageViewFillIDCardFrontTip'"), R.id.image_idcard_front_fill, "field 'mImageViewFillIDCardFrontTip'");
    target.mImageViewFillIDCardBackTip = finder.castView(finder.findRequiredView(source, R.id.image_idcard_back_fill, "field 'mImageViewFillIDCardBackTip'"), R.id.image_idcard_back_fill, "field 'mImageViewFillIDCardBackTip'");
    target.mImageViewFillBankCardFrontTip = finder.castView(finder.findRequiredView(source, R.id.image_bank_front_fill, "field 'mImageViewFillBankCardFrontTip'"), R.id.image_bank_front_fill, "field 'mImageViewFillBankCardFrontTip'");
    // The three layout fields are declared as plain View, so they are assigned straight from
    // findRequiredView with no cast.
    target.mLayoutCameraIDCardFront = finder.findRequiredView(source, R.id.camera_idcardfront_layout, "field 'mLayoutCameraIDCardFront'");
    target.mLayoutCameraIDCardBack = finder.findRequiredView(source, R.id.camera_idcardback_layout, "field 'mLayoutCameraIDCardBack'");
    target.mLayoutCameraBankCardFront = finder.findRequiredView(source, R.id.camera_bankcardfront_layout, "field 'mLayoutCameraBankCardFront'");
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass can return an unbinder that also clears fields of
   * its own.
   */
  protected FragmentUnbinder<T> createUnbinder(T target) {
    return new FragmentUnbinder<T>(target);
  }

  protected static class FragmentUnbinder<T extends PostIDCardPhotoFragment> implements Unbinder {
    private T target;

    protected FragmentUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first call nulled target below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference releases the fragment and marks the bindings as cleared for the
      // check above.
      target = null;
    }

    /**
     * The list must match the fields assigned in bind. A field bound there but missing here keeps
     * its view referenced after unbind.
     */
    protected void clearFields(T target) {
      target.mImageViewIDCardFront = null;
      target.mImageViewIDCardBack = null;
      target.mImageViewBankCardFront = null;
      target.mImageViewSelectedIDCardFront = null;
      target.mImageViewSelectedIDCardBack = null;
      target.mImageViewSelectedBankCardFront = null;
      target.mImageViewFillIDCardFrontTip = null;
      target.mImageViewFillIDCardBackTip = null;
      target.mImageViewFillBankCardFrontTip = null;
      target.mLayoutCameraIDCardFront = null;
      target.mLayoutCameraIDCardBack = null;
      target.mLayoutCameraBankCardFront = null;
    }
  }
}
