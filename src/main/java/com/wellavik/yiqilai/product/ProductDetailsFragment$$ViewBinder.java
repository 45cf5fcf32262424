/*
 * Connects ProductDetailsFragment's fields to the views of its layout and wires four clickable
 * views to the fragment's handler methods, following Butter Knife's binder contract. bind looks up
 * each id in the source, casts the view to the field's type and stores it on the target. The
 * unbinder it returns keeps the four clickable views, so unbind can later clear both the fields
 * and their listeners. bind must run after the layout exists, and unbind may run only once per
 * bind.
 */
package com.wellavik.yiqilai.product;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

/**
 * The type parameter lets a subclass of the fragment reuse this binder for the same fields.
 */
public class ProductDetailsFragment$$ViewBinder<T extends ProductDetailsFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each click view can be recorded on it as it is bound.
        // createUnbinder is protected so a subclass binder can supply its own unbinder.
        ProductDetailsFragment$$ViewBinder.ProductDetailsUnbinder unbinder = this.createUnbinder(target);
        // findRequiredView fails with the quoted description when the id is absent from the
        // source. castView converts the view to the field's declared type, here the generic
        // ConvenientBanner.
        target.mBanner = finder.castView(finder.findRequiredView(source, R.id.pro_details_banner, "field 'mBanner'"), R.id.pro_details_banner, "field 'mBanner'");
        target.title = finder.castView(finder.findRequiredView(source, R.id.pro_details_title, "field 'title'"), R.id.pro_details_title, "field 'title'");
        target.nowPrice = finder.castView(finder.findRequiredView(source, R.id.pro_details_money, "field 'nowPrice'"), R.id.pro_details_money, "field 'nowPrice'");
        target.oldPrice = finder.castView(finder.findRequiredView(source, R.id.pro_details_old_money, "field 'oldPrice'"), R.id.pro_details_old_money, "field 'oldPrice'");
        target.sellNum = finder.castView(finder.findRequiredView(source, R.id.pro_details_sellnum, "field 'sellNum'"), R.id.pro_details_sellnum, "field 'sellNum'");
        // This view serves as both a field and a click target, so it is kept in a local that the
        // field, the unbinder and the listener all share. No cast is needed because commissionBtn
        // is declared as a plain View.
        View view = finder.findRequiredView(source, R.id.pro_details_check_commission_proportion, "field 'commissionBtn' and method 'checkCommissionProportion'");
        target.commissionBtn = view;
        unbinder.commissionView = view;
        // Butter Knife's DebouncingOnClickListener ignores further clicks on any debounced view
        // until its posted re-enable runs, so a quick double tap calls checkCommissionProportion
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkCommissionProportion();
            }
        });
        target.appraiseTitle = finder.castView(finder.findRequiredView(source, R.id.pro_details_appraise_title, "field 'appraiseTitle'"), R.id.pro_details_appraise_title, "field 'appraiseTitle'");
        view = finder.findRequiredView(source, R.id.pro_details_check_more_appraise, "field 'allAppraiseBtn' and method 'checkMoreAppraise'");
        target.allAppraiseBtn = finder.castView(view, R.id.pro_details_check_more_appraise, "field 'allAppraiseBtn'");
        unbinder.appraiseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkMoreAppraise();
            }
        });
        target.userHeadImage = finder.castView(finder.findRequiredView(source, R.id.pro_details_user_header, "field 'userHeadImage'"), R.id.pro_details_user_header, "field 'userHeadImage'");
        target.userName = finder.castView(finder.findRequiredView(source, R.id.pro_details_user_name, "field 'userName'"), R.id.pro_details_user_name, "field 'userName'");
        target.userAppraiseContent = finder.castView(finder.findRequiredView(source, R.id.pro_details_user_appraise_content, "field 'userAppraiseContent'"), R.id.pro_details_user_appraise_content, "field 'userAppraiseContent'");
        target.userAppraiseData = finder.castView(finder.findRequiredView(source, R.id.pro_details_user_appraise_data, "field 'userAppraiseData'"), R.id.pro_details_user_appraise_data, "field 'userAppraiseData'");
        target.shopLogo = finder.castView(finder.findRequiredView(source, R.id.pro_details_shop_header, "field 'shopLogo'"), R.id.pro_details_shop_header, "field 'shopLogo'");
        target.shopName = finder.castView(finder.findRequiredView(source, R.id.pro_details_shop_name, "field 'shopName'"), R.id.pro_details_shop_name, "field 'shopName'");
        view = finder.findRequiredView(source, R.id.pro_details_collect, "field 'collectText' and method 'collectShop'");
        target.collectText = finder.castView(view, R.id.pro_details_collect, "field 'collectText'");
        unbinder.collectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.collectShop();
            }
        });
        // This view has a handler but no field, so it is stored only on the unbinder, where its
        // listener can be cleared later.
        view = finder.findRequiredView(source, R.id.pro_details_goto_shop, "method 'gotoShop'");
        unbinder.gotoShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoShop();
            }
        });
        return unbinder;
    }

    protected ProductDetailsFragment$$ViewBinder.ProductDetailsUnbinder<T> createUnbinder(T target) {
        return new ProductDetailsUnbinder<T>(target);
    }

    /**
     * Holds the target until unbind, and also the click views whose listeners must be removed
     * then. After unbind the target is null, which is how a second call is detected.
     */
    protected static class ProductDetailsUnbinder<T extends ProductDetailsFragment> implements Unbinder {
        private T target;
        View commissionView;
        View appraiseView;
        View collectView;
        View gotoShopView;

        protected ProductDetailsUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws instead of touching fields that were already cleared.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.reset(this.target);
                this.target = null;
            }
        }

        /**
         * Nulls every field that bind assigned and removes each listener, so the released views no
         * longer call into the fragment. The gotoShop view has no field, so only its listener is
         * cleared.
         */
        protected void reset(T target) {
            target.mBanner = null;
            target.title = null;
            target.nowPrice = null;
            target.oldPrice = null;
            target.sellNum = null;
            this.commissionView.setOnClickListener(null);
            target.commissionBtn = null;
            target.appraiseTitle = null;
            this.appraiseView.setOnClickListener(null);
            target.allAppraiseBtn = null;
            target.userHeadImage = null;
            target.userName = null;
            target.userAppraiseContent = null;
            target.userAppraiseData = null;
            target.shopLogo = null;
            target.shopName = null;
            this.collectView.setOnClickListener(null);
            target.collectText = null;
            this.gotoShopView.setOnClickListener(null);
        }
    }
}
