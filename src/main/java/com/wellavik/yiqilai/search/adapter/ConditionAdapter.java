/*
 * Shows condition options as buttons and lets at most one be checked across the whole list,
 * exposing the checked item's value through getSelectedTag.
 */
package com.wellavik.yiqilai.search.adapter;

import android.view.View;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellavik.yiqilai.R;

import java.util.List;

import unnamed.ConditionItem;

public class ConditionAdapter extends BaseQuickAdapter<ConditionItem, BaseViewHolder> {
    /**
     * Shared by all rows: the last button tapped, kept even after it is unchecked, so a second tap
     * on it can check it again.
     */
    private CompoundButton selectedButton;
    private boolean hasSelection;
    private String selectedTag;

    public ConditionAdapter(int layoutResId, List<ConditionItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConditionItem item) {
        helper.setText(R.id.btn_condition, item.getName());
        // The item's value is stored as the button's tag and becomes selectedTag when that button
        // is selected.
        helper.setTag(R.id.btn_condition, item.getValue());
        helper.setOnClickListener(R.id.btn_condition, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping A checks it and sets its value; tapping A again unchecks it and clears
                // the tag; tapping B then unchecks A and checks B.
                if (selectedButton == v) {
                    if (hasSelection) {
                        hasSelection = false;
                        selectedButton.setChecked(false);
                        selectedTag = null;
                    } else {
                        hasSelection = true;
                        selectedButton.setChecked(true);
                        selectedTag = (String) v.getTag();
                    }
                } else {
                    if (selectedButton != null) {
                        selectedButton.setChecked(false);
                    }

                    selectedButton = (CompoundButton) v;
                    selectedButton.setChecked(true);
                    hasSelection = true;
                    selectedTag = (String) v.getTag();
                }
            }
        });
    }

    /**
     * Null while nothing is checked.
     */
    public String getSelectedTag() {
        return selectedTag;
    }
}
