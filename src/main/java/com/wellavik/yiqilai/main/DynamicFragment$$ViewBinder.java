/*
 * Binds a DynamicFragment's tab layout and view pager to views found by id in the bound source,
 * and later clears them. bind looks up each required view, casts it to the field's type and stores
 * it on the target, then returns an unbinder that holds the target. A single unbind call nulls
 * both fields and drops the target; a second call throws IllegalStateException.
 */
package com.wellavik.yiqilai.main;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class DynamicFragment$$ViewBinder<T extends DynamicFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before the lookups. Because createUnbinder is protected, a
        // subclass can return its own unbinder, whose releaseViews must clear every field that
        // bind set.
        DynamicFragment$$ViewBinder.DynamicUnbinder<T> unbinder = this.createUnbinder(target);
        target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field \'tabLayout\'"), R.id.tab_layout, "field \'tabLayout\'");
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_pager, "field \'viewPager\'"), R.id.view_pager, "field \'viewPager\'");
        return unbinder;
    }

    protected DynamicFragment$$ViewBinder.DynamicUnbinder<T> createUnbinder(T target) {
        return new DynamicFragment$$ViewBinder.DynamicUnbinder<>(target);
    }

    protected static class DynamicUnbinder<T extends DynamicFragment> implements Unbinder {
        private T target;

        protected DynamicUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind has already run, so a repeated call fails loudly instead
            // of doing nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseViews(this.target);
                this.target = null;
            }
        }

        protected void releaseViews(T target) {
            target.tabLayout = null;
            target.viewPager = null;
        }
    }
}
