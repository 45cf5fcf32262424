/*
 * Binds a MainFragment's content list and swipe-refresh layout to views found by id in the bound
 * source, and later clears them. bind looks up each required view, casts it to the field's type
 * and stores it on the target, then returns an unbinder holding the target. A single unbind call
 * nulls both fields and drops the target; a second call throws IllegalStateException.
 */
package com.wellavik.yiqilai.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class MainFragment$$ViewBinder<T extends MainFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        MainFragment$$ViewBinder.MainUnbinder<T> unbinder = this.createUnbinder(target);
        // The field names passed here appear only in the messages that are raised when a view is
        // missing or has the wrong type.
        target.mMainContent = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mainContent, "field \'mMainContent\'"), R.id.mainContent, "field \'mMainContent\'");
        target.refreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshview, "field \'refreshLayout\'"), R.id.refreshview, "field \'refreshLayout\'");
        return unbinder;
    }

    protected MainFragment$$ViewBinder.MainUnbinder<T> createUnbinder(T target) {
        return new MainFragment$$ViewBinder.MainUnbinder<>(target);
    }

    protected static class MainUnbinder<T extends MainFragment> implements Unbinder {
        private T target;

        protected MainUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks bindings that were already cleared, so a second unbind call is
            // rejected.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseViews(this.target);
                this.target = null;
            }
        }

        protected void releaseViews(T target) {
            target.mMainContent = null;
            target.refreshLayout = null;
        }
    }
}
