/*
 * Address form that either creates a new address or edits an existing one, chosen by whether
 * arguments were passed. In edit mode fillFromArguments copies the parcelled Address into the
 * fields and keeps its id and original default flag. The province field is filled from a region
 * picker loaded from the server. submit checks the four fields, then builds an AddressParam from
 * the field text and sends it through the save or update call; success goes back, failure toasts
 * the server message.
 */
package com.wellavik.yiqilai.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.AddressPicker;

import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.model.Address;
import com.wellavik.yiqilai.data.source.remote.request.AddressParam;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.address.AllRegionListResponse;
import com.wellavik.yiqilai.data.source.remote.response.order.SaveAddressResponse;
import com.wellavik.yiqilai.utils.UiUtils;

import unnamed.ApiService;
import unnamed.RequestHandle;
import unnamed.ToastUtils;

/**
 * 功能：添加地址的Fragment
 * bundle==null
 * 动作：保存一个地址
 * bundle!=null
 * 动作：更新地址
 */
public class AddAddressFragment extends BaseFragment {
    @BindView(R.id.add_address_buyer_edit)
    EditText editName;
    @BindView(R.id.add_address_phone_edit)
    EditText editPhone;
    @BindView(R.id.add_address_provice_edit)
    TextView editProvince;
    @BindView(R.id.add_address_road_edit)
    EditText editAddress;
    @BindView(R.id.add_address_set_default_checkbox)
    CheckBox checkBox;
    @BindView(R.id.add_address_set_default)
    RelativeLayout setDefaultAddress;

    private String addresseeName,       // 收件人姓名
            phone,                      // 电话号码
            provinceText,               // 省市县
            addressDetail;              // 详细地址

    private String city;

    private String county;

    private AddressPicker addressPicker;

    /**
     * ifDefault follows the checkbox, 1 checked and 0 not, and is what gets sent;
     * originalIfDefault keeps the value the edited address arrived with so updateAddress can
     * refuse to unset the default.
     */
    private int   ifDefault = 0,           // 是否设为默认
            originalIfDefault = 0;  // ifDefault原值
    /**
     * Stays null for a new address; only updateAddress sends it.
     */
    private Long addressId;

    public static AddAddressFragment newInstance(Bundle args) {
        AddAddressFragment addAddressFragment = new AddAddressFragment();
        // With null args nothing is set, and getArguments() being null later selects save instead
        // of update.
        if (args != null) {
            addAddressFragment.setArguments(args);      // 如果不为空的话，说明是编辑的请求
        }

        return addAddressFragment;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_add_address;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        getEventBus().post(OrderEvent.create().setType(2));

        if (getArguments() != null) {
            fillFromArguments();
        }

        // fillFromArguments already set ifDefault directly, so its setChecked call made before
        // this listener exists loses nothing.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ifDefault = 1;
                } else {
                    ifDefault = 0;
                }
            }
        });
    }

    /**
     * 如果不为空的话，说明是编辑的请求
     */
    private void fillFromArguments() {
        // Precondition: the arguments carry an Address under the key "address".
        Address address = getArguments().getParcelable("address");
        // 初始化各个参数
        editName.setText(address.getAddressee());
        editPhone.setText(address.getMobile());
        // Written as province, city and county joined by single spaces, the same form the picker
        // writes, because submit splits this text on spaces.
        editProvince.setText(address.getProvince() + " "
                + address.getCity() + " "
                + address.getCounty());
        editAddress.setText(address.getAddress());
        originalIfDefault = Integer.valueOf(address.getIfDefault());     // 不动值
        ifDefault = Integer.valueOf(address.getIfDefault());

        city = address.getCity();
        county = address.getCounty();

        addressId = address.getAddressId(); // 地址id不运动

        // Only a flag of 1 counts as default; any other value leaves the box unchecked.
        if (originalIfDefault == 1) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    // 更新地址
    private void updateAddress() {

        addresseeName = editName.getText().toString();
        phone = editPhone.getText().toString();
        provinceText = editProvince.getText().toString();
        addressDetail = editAddress.getText().toString();
        AddressParam param = new AddressParam();
        param.setIfDefault(ifDefault);
        // Text "A B C" gives province A, city B, county C; the text needs three space-separated
        // parts unless the second is "无", or the indexing below throws.
        param.setProvince(provinceText.split(" ")[0]);
        param.setAddressId(addressId);
        param.setAddress(addressDetail);
        param.setAddressee(addresseeName);
        param.setMobile(phone);
        // A "无" second part sends both city and county as empty strings.
        if (TextUtils.equals(provinceText.split(" ")[1], "无")) {
            param.setCity("");
            param.setCounty("");
        } else {
            param.setCity(provinceText.split(" ")[1]);
            param.setCounty(provinceText.split(" ")[2]);
        }
        // 如果此时修改之前的为默认，修改后不为默认
        if (originalIfDefault == 1 && ifDefault == 0) {
            // Reached only when the address was the default and the box is now cleared; setting a
            // new default, or keeping one, proceeds.
            getToastHelper().show("必须设置一个默认地址");
        } else {
            // 如果为相反的话，就允许
            showLoading();

            // 开启网络请求，将修改的分装成对象传回
            RequestHandle newRequest = getApiService().updateAddress(UiUtils.toMap(param), new ApiService.Callback2() {
                @Override
                public void onSuccess(Object o) {
                    // The callback is the raw Callback2 type, so the result arrives as Object and
                    // is cast to Status.
                    onUpdated((Status) o);
                }

                public void onUpdated(Status status) {
                    getToastHelper().show("修改成功");
                    hideLoading();

                    // 返回业务层Activity
                    getActivity().onBackPressed();
                }

                @Override
                public void onStatus(Status status) {
                    ToastUtils.show(status.getMsg());
                    hideLoading();
                }
            });

            getRequestMap().put(newRequest.toString(), newRequest);
        }

    }

    // 保存一个地址
    private void saveAddress() {

        addresseeName = editName.getText().toString();
        phone = editPhone.getText().toString();
        provinceText = editProvince.getText().toString();
        addressDetail = editAddress.getText().toString();

        // 请求保存地址
        AddressParam param = new AddressParam();
        // Same field mapping as updateAddress, but no address id is sent.
        param.setIfDefault(ifDefault);
        param.setProvince(provinceText.split(" ")[0]);
        param.setAddress(addressDetail);
        param.setAddressee(addresseeName);
        param.setMobile(phone);
        if (TextUtils.equals(provinceText.split(" ")[1], "无")) {
            param.setCity("");
            param.setCounty("");
        } else {
            param.setCity(provinceText.split(" ")[1]);
            param.setCounty(provinceText.split(" ")[2]);
        }

        showLoading();
        // 开启网络请求
        RequestHandle saveRequest = getApiService().saveAddress(UiUtils.toMap(param), new ApiService.Callback2<SaveAddressResponse>() {

            @Override
            public void onSuccess(SaveAddressResponse response) {
                // Unlike an update, a successful save shows no toast before going back.
                hideLoading();

                // 返回业务层Activity
                getActivity().onBackPressed();
            }

            @Override
            public void onStatus(Status status) {
                ToastUtils.show(status.getMsg());
                hideLoading();
            }
        });

        getRequestMap().put(saveRequest.toString(), saveRequest);
    }

    // 保存地址
    public void submit() {
        // TextUtils.isEmpty treats null and zero-length text as empty, so text of only spaces
        // passes; non-null arguments then pick update, otherwise save.
        if (TextUtils.isEmpty(editName.getText()) || TextUtils.isEmpty(editPhone.getText())
                || TextUtils.isEmpty(editProvince.getText()) || TextUtils.isEmpty(editAddress.getText())) {
            getToastHelper().show("有未填写选项");
        } else if (getArguments() != null) {
            // 判断当前属于保存还是更新
            updateAddress();
        } else {
            saveAddress();
        }
    }

    // 选择省市县
    @OnClick(R.id.add_address_provice_edit)
    void chooseProvince() {
        // Every tap requests the full region list again.
        RequestHandle addressRequest = getApiService().loadAllRegions(new ApiService.Callback2<AllRegionListResponse>() {

            @Override
            public void onSuccess(AllRegionListResponse response) {
                // The picker is built from the first response and reused; later responses are not
                // passed to it.
                if (addressPicker == null) {
                    addressPicker = new AddressPicker(getActivity(), response.getProvinceList());
                }

                // The listener is set again before each show.
                addressPicker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                    @Override
                    public void onAddressPicked(AddressPicker.Province province, AddressPicker.City city, AddressPicker.County county) {
                        // Writes the three names space-joined, the form updateAddress and
                        // saveAddress split; a picked "无" city reaches them as the second part.
                        editProvince.setText(province.getAreaName() + " " + city.getAreaName() + " " + county.getAreaName());
                    }
                });
                addressPicker.show();
            }

            @Override
            public void onStatus(Status status) {
                ToastUtils.show(status.getMsg());
            }
        });

        getRequestMap().put(addressRequest.toString(), addressRequest);


    }
}
