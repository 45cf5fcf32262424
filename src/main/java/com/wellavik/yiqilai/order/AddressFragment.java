/*
 * Shows the user's saved addresses in a list, loaded from the server each time the page resumes or
 * is shown again. From a row the user can mark it as default, edit it in the add/edit page, or
 * delete it unless it is the default. When the page was opened with from set to "orderfragment",
 * tapping a row sends that address back over the event bus and closes the page. Every request
 * handle is put in the request map under its toString key. defaultAddressId carries the current
 * default between the load and the next set-default call.
 */
package com.wellavik.yiqilai.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.model.Address;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.order.AllAddressResponse;
import com.wellavik.yiqilai.order.adapter.AddressAdapter;

import java.util.ArrayList;

import unnamed.ApiService;
import unnamed.ItemChildClickListener;
import unnamed.OnItemChildClickListener;
import unnamed.RequestHandle;
import unnamed.ToastUtils;

/**
 * 用户订单地址管理页面
 */
public class AddressFragment extends BaseFragment {

	public static String TAG = "AddressFragment";

	@BindView(R.id.address_recycleview)
	RecyclerView recyclerView;
	private AddressAdapter adapter;
	/**
	 * Id picked in setDefaultAddress and sent with the request; each reply takes the id of the
	 * row it was sent for.
	 */
	private Long pendingAddressId;
	/**
	 * Id of the current default row, taken from the last load or the last successful change, and
	 * sent as the old default when a new one is picked; stays null until some load finds a row
	 * marked "1".
	 */
	private Long defaultAddressId;

	/**
	 * The "from" argument decides row taps: only "orderfragment" makes a tap return the address,
	 * and any other value or null leaves taps inert.
	 */
	public static AddressFragment newInstance(String from) {
		Bundle args = new Bundle();
		args.putString("from", from);
		AddressFragment fragment = new AddressFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected Integer getLayoutId() {
		return R.layout.fragment_address;
	}

	@Override
	protected void initView(View view, Bundle savedInstanceState) {
		adapter = new AddressAdapter(R.layout.item_address, new ArrayList<Address>());
		// Routes taps on a row's child views: both the check mark and the default label go to
		// setDefaultAddress, the edit button opens the add/edit page with that row's Address, and
		// delete runs only for non-default rows.
		recyclerView.addOnItemTouchListener(new ItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
				switch (view.getId()) {
					case R.id.item_check:
						setDefaultAddress(position);
						break;
					case R.id.item_default:
						setDefaultAddress(position);
						break;
					case R.id.item_address_image_btn:

						Bundle bundle = new Bundle();
						bundle.putParcelable("address", AddressFragment.this.adapter.getItem(position));

						openAddAddress(bundle);
						break;
					case R.id.item_address_del_btn:
						// Only an ifDefault of exactly "0" allows deletion; "1", null or any other
						// value shows the "default cannot be deleted" toast instead.
						if (TextUtils.equals(AddressFragment.this.adapter.getItem(position).getIfDefault(), "0")) {
							deleteAddress(AddressFragment.this.adapter.getItem(position).getAddressId(), position);
						} else {
							AddressFragment.this.getToastHelper().show("默认地址不可删除");
						}

						break;
				}
			}
		});
		recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				if (TextUtils.equals(getArguments().getString("from"), "orderfragment")) {
					Bundle bundle = new Bundle();
					bundle.putParcelable("address", AddressFragment.this.adapter.getItem(position));
					// Event type 7 carries the chosen address in its bundle; the page is then
					// popped so the caller sees the result.
					getEventBus().post(OrderEvent.create().setType(7).setBundle(bundle));
					activity.onBackPressed();
				}
			}
		});
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setNestedScrollingEnabled(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Type 1 is posted before every reload, both here and when the page is shown again.
		getEventBus().post(OrderEvent.create().setType(1));
		loadAddresses();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Shown again when the add/edit page is popped, which does not resume this fragment.
		if (!hidden) {
			getEventBus().post(OrderEvent.create().setType(1));
			loadAddresses();
		}
	}

	private void loadAddresses() {
		showLoading();
		RequestHandle requestHandle = getApiService().loadAllAddresses(new ApiService.Callback2<AllAddressResponse>() {
			@Override
			public void onSuccess(AllAddressResponse allAddressResponse) {
				hideLoading();
				adapter.setNewData(allAddressResponse.getAddresses());
				// If several rows are marked "1" the last one wins; if none is, defaultAddressId
				// keeps whatever it held before.
				for (Address address : allAddressResponse.getAddresses()) {
					if (TextUtils.equals(address.getIfDefault(), "1")) {
						defaultAddressId = address.getAddressId();
					}
				}
			}

			@Override
			public void onStatus(Status status) {
				ToastUtils.show(status.getMsg());
				hideLoading();
			}
		});
		getRequestMap().put(requestHandle.toString(), requestHandle);
	}

	private void setDefaultAddress(final int position) {
		pendingAddressId = adapter.getItem(position).getAddressId();
		// Both the previous default id and the newly picked id go to the server; the list is only
		// changed once the server reports success.
		RequestHandle requestHandle = getApiService().setDefaultAddress(defaultAddressId, pendingAddressId, new ApiService.Callback2<Status>() {
			@Override
			public void onSuccess(Status status) {
				applyDefault(status);
			}

			public void applyDefault(Status status) {
				// Every row is reset to "0" and then the tapped row set to "1", so locally exactly
				// one row is default; e.g. tapping position 2 in a list of 4 leaves rows 0, 1 and
				// 3 at "0".
				defaultAddressId = adapter.getItem(position).getAddressId();
				for (Address address : adapter.getData()) {
					address.setIfDefault("0");
				}
				adapter.getItem(position).setIfDefault("1");
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onStatus(Status status) {
				ToastUtils.show(status.getMsg());
			}
		});
		getRequestMap().put(requestHandle.toString(), requestHandle);
	}

	@OnClick(R.id.address_add_btn)
	void addAddress() {
		openAddAddress(null);
	}

	private void openAddAddress(Bundle bundle){
		showFragment(AddAddressFragment.newInstance(bundle), "addAddressFragment", true);
	}
	private void deleteAddress(Long id, final int pos) {
		showLoading();
		RequestHandle requestHandle = getApiService().deleteAddress(id, new ApiService.Callback2<Status>() {
			@Override
			public void onSuccess(Status status) {
				onDeleted(status);
			}

			public void onDeleted(Status status) {
				activity.getToastHelper().show("删除成功");
				adapter.remove(pos);
				// When the last row is removed, type 7 is posted with a null bundle so a listener
				// can clear the address it holds.
				if (adapter.getData().size() == 0) {
					getEventBus().post(OrderEvent.create().setType(7).setBundle(null));
				}
				adapter.notifyDataSetChanged();
				hideLoading();
			}

			@Override
			public void onStatus(Status status) {
				ToastUtils.show(status.getMsg());
				hideLoading();
			}
		});
		getRequestMap().put(requestHandle.toString(), requestHandle);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The adapter is dropped with the view; initView builds a fresh one when the view is
		// created again.
		adapter = null;
	}

}
