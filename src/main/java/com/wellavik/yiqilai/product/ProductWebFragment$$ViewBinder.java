/*
 * Binds ProductWebFragment's WebView field to its layout view and returns an unbinder that nulls
 * it. A missing view makes findRequiredView fail in bind. A second unbind throws, because the
 * first one clears the target reference.
 */
package com.wellavik.yiqilai.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class ProductWebFragment$$ViewBinder<T extends ProductWebFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        ProductWebFragment$$ViewBinder.ProductWebUnbinder unbinder = this.createUnbinder(target);
        target.webView = finder.castView(finder.findRequiredView(source, R.id.product_all_webview, "field 'webView'"), R.id.product_all_webview, "field 'webView'");
        return unbinder;
    }

    protected ProductWebFragment$$ViewBinder.ProductWebUnbinder<T> createUnbinder(T target) {
        return new ProductWebUnbinder<T>(target);
    }

    protected static class ProductWebUnbinder<T extends ProductWebFragment> implements Unbinder {
        private T target;

        protected ProductWebUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.reset(this.target);
                this.target = null;
            }
        }

        /**
         * Only the field is nulled here; the WebView itself is not destroyed.
         */
        protected void reset(T target) {
            target.webView = null;
        }
    }
}
