/*
 * Binds ProductParameterFragment's single RecyclerView field from its layout and returns an
 * unbinder that clears it. bind fails through findRequiredView if the id is absent. The unbinder
 * accepts one unbind call and throws on any later one.
 */
package com.wellavik.yiqilai.product;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class ProductParameterFragment$$ViewBinder<T extends ProductParameterFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        ProductParameterFragment$$ViewBinder.ProductParameterUnbinder unbinder = this.createUnbinder(target);
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.product_all_recycleview, "field 'recyclerView'"), R.id.product_all_recycleview, "field 'recyclerView'");
        return unbinder;
    }

    protected ProductParameterFragment$$ViewBinder.ProductParameterUnbinder<T> createUnbinder(T target) {
        return new ProductParameterUnbinder<T>(target);
    }

    /**
     * The target reference doubles as the bound marker: unbind nulls it after reset.
     */
    protected static class ProductParameterUnbinder<T extends ProductParameterFragment> implements Unbinder {
        private T target;

        protected ProductParameterUnbinder(T target) {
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

        protected void reset(T target) {
            target.recyclerView = null;
        }
    }
}
