/*
 * Binds a MessageFragment's recycler view to the view found by id in the bound source, and later
 * clears it. bind looks up the required view, casts it and stores it on the target, then returns
 * an unbinder that holds the target. A single unbind call nulls that field and drops the target; a
 * second call throws IllegalStateException.
 */
package com.wellavik.yiqilai.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

public class MessageFragment$$ViewBinder<T extends MessageFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        MessageFragment$$ViewBinder.MessageUnbinder<T> unbinder = this.createUnbinder(target);
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycleview, "field \'recyclerView\'"), R.id.recycleview, "field \'recyclerView\'");
        return unbinder;
    }

    protected MessageFragment$$ViewBinder.MessageUnbinder<T> createUnbinder(T target) {
        return new MessageFragment$$ViewBinder.MessageUnbinder<>(target);
    }

    protected static class MessageUnbinder<T extends MessageFragment> implements Unbinder {
        private T target;

        protected MessageUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means the binding was already released, so the repeated call is
            // rejected.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseViews(this.target);
                this.target = null;
            }
        }

        protected void releaseViews(T target) {
            target.recyclerView = null;
        }
    }
}
