/*
 * Invite-code screen with a title, a back control that closes it, and two radio buttons that each
 * swap in an InviteCodeFragment. The base activity is given the layout and fragment container ids;
 * onCreate then sets the title, wires the back control and sets up the buttons. Checking a button
 * turns its label red and shows a fragment built with 0 for go_use or 1 for already_use.
 * Unchecking a button turns its label black.
 */
package com.wellavik.yiqilai.identifyCenter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.wellavik.yiqilai.BaseActivity;
import com.wellavik.yiqilai.BaseEvent;
import com.wellavik.yiqilai.R;

public class IdentifyCenterActivity extends BaseActivity implements RadioButton.OnCheckedChangeListener {
    @BindView(R.id.title_back_lay)
    LinearLayout titleBackLay;
    @BindView(R.id.my_title_bar_title)
    TextView titleText;
    @BindView(R.id.already_use)
    RadioButton alreadyUse;
    @BindView(R.id.go_use)
    RadioButton goUse;

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_identify;
    }

    @Override
    protected Integer getToolbarId() {
        return null;
    }

    @Override
    protected Integer getFragmentContainerId() {
        return R.id.invite_fragment_act;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used here, after super.onCreate.
        titleText.setText("邀请码");
        titleBackLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setupRadioButtons();

    }

    private void setupRadioButtons() {
        // Listeners are attached before setChecked(true), so that if goUse starts unchecked, the
        // change fires onCheckedChanged and shows the go_use fragment.
        alreadyUse.setOnCheckedChangeListener(this);
        goUse.setOnCheckedChangeListener(this);
        goUse.setChecked(true);
        // Set directly as well, because no change event fires when goUse is already checked.
        goUse.setTextColor(Color.RED);
    }

    /**
     * Base-class events are ignored by this screen.
     */
    @Override
    public void onEvent(BaseEvent baseEvent) {

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Both buttons share this handler, which branches on the sender's id; any other id falls
        // to default and is ignored.
        switch (compoundButton.getId()) {//未使用的邀请码
            case R.id.go_use:
                if (isChecked) {
                    goUse.setTextColor(Color.RED);
                    // The fragment tag differs per tab, so each selection shows its own fragment.
                    showFragment(InviteCodeFragment.newInstance(0), "UnuseInventCodeFragment", false);
                } else {
                    goUse.setTextColor(Color.BLACK);
                }
                break;

            case R.id.already_use://已经使用的邀请码
                if (isChecked) {
                    alreadyUse.setTextColor(Color.RED);
                    showFragment(InviteCodeFragment.newInstance(1), "UsedInventCodeFragment", false);
                } else {
                    alreadyUse.setTextColor(Color.BLACK);
                }
                break;
            default:
                break;
        }
    }

}
