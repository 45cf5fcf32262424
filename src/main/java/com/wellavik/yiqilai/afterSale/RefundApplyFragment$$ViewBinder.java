/*
 * Attaches the fragment's widget fields to views found in a layout source, and returns an object
 * that later detaches them. bind looks up ten ids through the Finder, casts each view to the
 * field's declared type and stores it on the target. The returned FragmentUnbinder keeps the same
 * target and nulls those ten fields when unbind is called. bind must run before the fragment uses
 * its fields, and each bind allows one unbind.
 */
package com.wellavik.yiqilai.afterSale;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.wellavik.yiqilai.R;

@SuppressWarnings("unchecked")
public class RefundApplyFragment$$ViewBinder<T extends RefundApplyFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // createUnbinder is protected, so a subclass can return its own FragmentUnbinder instead
        // of this default one.
        FragmentUnbinder<T> unbinder = createUnbinder(target);
        // The id is passed twice: once to find the view in source, and once so castView can report
        // the id and the field description if the view is not of the field's type.
        target.back_resion_value = finder.castView((View) finder.findRequiredView(source, R.id.back_resion_value, "field 'back_resion_value'"), R.id.back_resion_value, "field 'back_resion_value'");
        target.applan_server_value = finder.castView((View) finder.findRequiredView(source, R.id.applan_server_value, "field 'applan_server_value'"), R.id.applan_server_value, "field 'applan_server_value'");
        target.back_instruction = finder.castView((View) finder.findRequiredView(source, R.id.back_instruction, "field 'back_instruction'"), R.id.back_instruction, "field 'back_instruction'");
        target.saveBtn = finder.castView((View) finder.findRequiredView(source, R.id.save_btn, "field 'saveBtn'"), R.id.save_btn, "field 'saveBtn'");
        target.selled_application_instruction = finder.castView((View) finder.findRequiredView(source, R.id.selled_application_instruction, "field 'selled_application_instruction'"), R.id.selled_application_instruction, "field 'selled_application_instruction'");
        target.back_monery_value = finder.castView((View) finder.findRequiredView(source, R.id.back_monery_value, "field 'back_monery_value'"), R.id.back_monery_value, "field 'back_monery_value'");
        target.my_title_bar_title = finder.castView((View) finder.findRequiredView(source, R.id.my_title_bar_title, "field 'my_title_bar_title'"), R.id.my_title_bar_title, "field 'my_title_bar_title'");
        target.title_back_lay = finder.castView((View) finder.findRequiredView(source, R.id.title_back_lay, "field 'title_back_lay'"), R.id.title_back_lay, "field 'title_back_lay'");
        target.change_lay_hige = finder.castView((View) finder.findRequiredView(source, R.id.change_lay_hige, "field 'change_lay_hige'"), R.id.change_lay_hige, "field 'change_lay_hige'");
        target.show_lay = finder.castView((View) finder.findRequiredView(source, R.id.show_lay, "field 'show_lay'"), R.id.show_lay, "field 'show_lay'");
        return unbinder;
    }

    /** Creates an unbinder for the specified fragment. */
    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<>(target);
    }

    /**
     * Keeps the bound target until unbind; setting target to null afterwards marks the bindings as
     * cleared.
     */
    protected static class FragmentUnbinder<T extends RefundApplyFragment> implements Unbinder {
        private T target;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // A second unbind on the same instance fails here instead of running clearBindings on
            // the fragment again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearBindings(target);
            target = null;
        }

        /**
         * Nulls exactly the ten fields that bind assigns; a field added to bind must also be
         * nulled here, or its view stays referenced after unbind.
         */
        protected void clearBindings(T target) {
            target.back_resion_value = null;
            target.applan_server_value = null;
            target.back_instruction = null;
            target.saveBtn = null;
            target.selled_application_instruction = null;
            target.back_monery_value = null;
            target.my_title_bar_title = null;
            target.title_back_lay = null;
            target.change_lay_hige = null;
            target.show_lay = null;
        }
    }
}
