/*
 * Hosts the user's order list with five filter tabs, numbered 0 to 4: all, waiting to pay, to
 * ship, to receive and to review. Checking a tab stores its number in position and shows a new
 * AllOrderChildFragment for it in the fragment container. The start tab comes from the saved
 * state, else the launching intent's extras, and a new intent can switch it; position is saved for
 * recreation.
 */
package com.wellavik.yiqilai.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.wellavik.yiqilai.BaseActivity;
import com.wellavik.yiqilai.BaseEvent;
import com.wellavik.yiqilai.R;

/**
 * 用户全部订单页面
 */

public class AllOrderActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

	@BindView(R.id.radio_all)
	RadioButton radioAll;
	@BindView(R.id.radio_wait_pay)
	RadioButton radioWaitPay;
	@BindView(R.id.radio_wait_send)
	RadioButton radioWaitSend;
	@BindView(R.id.radio_wait_receive)
	RadioButton radioWaitReceive;
	@BindView(R.id.radio_wait_discussion)
	RadioButton radioWaitDiscussion;
	@BindView(R.id.radio_group)
	RadioGroup mRadioGroup;

	private int position;

	@Override
	protected Integer getLayoutId() {
		return R.layout.all_order_activity;
	}

	@Override
	protected Integer getToolbarId() {
		return R.id.toolbar;
	}

	@Override
	protected Integer getFragmentContainerId() {
		return R.id.all_order_fragment;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The listener is attached before the selection is restored, so checking a button there
		// also loads that tab's child fragment.
		mRadioGroup.setOnCheckedChangeListener(this);
		if (savedInstanceState != null) {
			restoreSelection(savedInstanceState);
		} else {
			restoreSelection(getIntent().getExtras());
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		restoreSelection(intent.getExtras());
	}

	private void restoreSelection(Bundle bundle) {
		// A null bundle checks nothing, leaving the tab that was already selected.
		if (bundle != null) {
			// A missing key yields -1 and falls through to the all tab; so does any number outside
			// 0 to 4, e.g. 7 checks radioAll, whose listener then resets position to 0.
			position = bundle.getInt("position", -1);
			switch (position) {
				case 0:
					radioAll.setChecked(true);
					break;
				case 1:
					radioWaitPay.setChecked(true);
					break;
				case 2:
					radioWaitSend.setChecked(true);
					break;
				case 3:
					radioWaitReceive.setChecked(true);
					break;
				case 4:
					radioWaitDiscussion.setChecked(true);
					break;
				default:
					radioAll.setChecked(true);
					break;
			}
		}
	}
	@Override
	public void onEvent(BaseEvent event) {

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			case R.id.radio_all:
				position = 0;
				showFragment(AllOrderChildFragment.newInstance(position), "All", false);
				break;
			case R.id.radio_wait_pay:
				position = 1;
				showFragment(AllOrderChildFragment.newInstance(position), "WaitPay", false);
				break;
			case R.id.radio_wait_send:
				position = 2;
				showFragment(AllOrderChildFragment.newInstance(position), "WaitSend", false);
				break;
			case R.id.radio_wait_receive:
				position = 3;
				showFragment(AllOrderChildFragment.newInstance(position), "WaitReceive", false);
				break;
			case R.id.radio_wait_discussion:
				position = 4;
				showFragment(AllOrderChildFragment.newInstance(position), "WaitDiscussion", false);
				break;

		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("position", position);
	}
}
