/*
 * Personal-info screen. When the view is created it loads the user's detail from the server and
 * fills in the nickname, avatar, region and service center. The service-center row is shown only
 * for the VKE and DEALER user types. Tapping the address row fetches all regions and opens an
 * AddressPicker, and the choice is written into the address text. Tapping the service row opens a
 * ServiceDialogFragment, and a PersonalCenterPage event of type 0 carries the chosen center back.
 * The save button sends the address text and a center id through updateRegion.
 */
package com.wellavik.yiqilai.personalCenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.qqtheme.framework.picker.AddressPicker;

import com.cengalabs.flatui.views.FlatButton;
import com.facebook.drawee.view.SimpleDraweeView;
import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.model.User;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.address.AllRegionListResponse;
import com.wellavik.yiqilai.data.source.remote.response.user.UserDetailResponse;

import unnamed.ApiService;
import unnamed.EventCallback;
import unnamed.ServiceDialogFragment;
import unnamed.ToastUtils;
import unnamed.UserManager;

public class PersonMsgFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.my_title_bar_title)
    TextView titleBar;

    @BindView(R.id.person_head_image)
    SimpleDraweeView headImage;

    @BindView(R.id.nick_name)
    TextView nickName;

    @BindView(R.id.my_address_value)
    TextView address;

    @BindView(R.id.service_center)
    TextView serviceCenter;

    @BindView(R.id.address_layout)
    RelativeLayout addressLayout;

    @BindView(R.id.service_layout)
    RelativeLayout serviceLayout;

    @BindView(R.id.title_back_lay)
    LinearLayout title_back_lay;

    @BindView(R.id.save_btn)
    FlatButton saveBtn;


    /**
     * Type id string read once in initView. onClick compares it with "1" and "5" to decide which
     * center id to send.
     */
    private String userTypeId;

    /**
     * Created on the first address tap from that response's province list and reused after that,
     * so later region responses never reach it.
     */
    private AddressPicker addressPicker;
    private String provinceName;
    private String cityName;
    private String countyName;

    private ServiceDialogFragment serviceDialog;
    /**
     * Set from the loaded user detail or from a type 0 event. It stays null until one of them
     * arrives.
     */
    private Long serviceCenterId;
    // 省份id
    private String provinceId = "";
    // 城市id
    private String cityId = "";
    // 县 id
    private String countyId = "";

    public static PersonMsgFragment newInstance() {
        PersonMsgFragment personMsgFragment = new PersonMsgFragment();
        return personMsgFragment;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_person_msg;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        titleBar.setText("个人信息");
        title_back_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        // 根据用户类型来设置服务中心列表的显示与否
        userTypeId = UserManager.getInstance().getUserDetail().getUsertypeId();
        if (UserManager.getInstance().getUserDetail().getUserType().equals(User.UserType.VKE) || UserManager.getInstance().getUserDetail().getUserType().equals(User.UserType.DEALER)) {
            serviceLayout.setVisibility(View.VISIBLE);
        } else {
            serviceLayout.setVisibility(View.GONE);
        }
        // Both callback branches hide the loading indicator.
        showLoading();
        getApiService().loadUserDetail(new ApiService.Callback2<UserDetailResponse>() {
            @Override
            public void onSuccess(UserDetailResponse response) {
                hideLoading();
                nickName.setText(response.getUser().getNickname());
                getImageLoader().display(headImage, response.getUser().getHeadPic(), null);
                address.setText(response.getUser().getRegionName());
                serviceCenter.setText(response.getServiceCenter().getCenterName());
                // Converted with Long.valueOf so it can be passed as the center id in saveAddress.
                serviceCenterId = Long.valueOf(response.getServiceCenter().getServiceCenterId());

            }

            @Override
            public void onStatus(Status status) {
                getToastHelper().show(status.getMsg());
                hideLoading();
            }
        });

        serviceLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        // Only events of type 0 are used. Their bundle's "serviceId" and "serviceName" replace the
        // current center id and its label.
        subscribeEvent(PersonalCenterPage.class, new EventCallback<PersonalCenterPage>() {
            @Override
            public void call(PersonalCenterPage event) {
                if (event.getType() == 0) {
                    serviceCenterId = event.getBundle().getLong("serviceId");
                    serviceCenter.setText(event.getBundle().getString("serviceName"));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save_btn:// 保存按钮
                // User type ids "1" and "5" always save, with center id 0L, even when the address
                // is empty. All other types save only when an address is shown, and they pass the
                // current serviceCenterId.
                if (userTypeId.equals("1") || userTypeId.equals("5")) {
                    saveAddress(address.getText().toString(), 0L);
                } else {
                    if (!TextUtils.isEmpty(address.getText().toString())) {
                        saveAddress(address.getText().toString(), serviceCenterId);
                    }
                }
                break;
            // 地址
            case R.id.address_layout:
                // Regions are fetched on every tap, but only the first response builds the picker.
                getApiService().loadAllRegions(new ApiService.Callback2<AllRegionListResponse>() {
                    @Override
                    public void onSuccess(AllRegionListResponse response) {
                        showAddressPicker(response);
                    }

                    @Override
                    public void onStatus(Status status) {
                        ToastUtils.show(status.getMsg());
                    }
                });
                break;
            // 服务中心
            case R.id.service_layout:
                // An address is needed before the dialog opens. The same dialog instance is reused
                // on later taps.
                if (!TextUtils.isEmpty(address.getText().toString())) {
                    if (serviceDialog == null) {
                        serviceDialog = new ServiceDialogFragment();
                    }
                    serviceDialog.show(getFragmentManager(), "serviceDialog");
                } else {
                    getToastHelper().show("请先填写地址");
                }
                break;
        }
    }

    /**
     * Saves through updateRegion. Both outcomes show the server message and hide the loading
     * indicator.
     */
    private void saveAddress(String regionName, Long centerId) {
        showLoading();
        getApiService().updateRegion(regionName, centerId, new ApiService.Callback2<Status>() {
            @Override
            public void onSuccess(Status status) {
                getToastHelper().show(status.getMsg());
                hideLoading();
            }

            @Override
            public void onStatus(Status status) {
                getToastHelper().show(status.getMsg());
                hideLoading();
            }
        });
    }

    /**
     * 显示地址选择
     */
    public void showAddressPicker(AllRegionListResponse response) {
        if (addressPicker == null) {
            addressPicker = new AddressPicker(getActivity(), response.getProvinceList());
        }
        // The listener is set again on every call. The chosen ids are stored in provinceId, cityId
        // and countyId, but only the names reach the address text.
        addressPicker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
            @Override
            public void onAddressPicked(AddressPicker.Province province, AddressPicker.City city, AddressPicker.County county) {
                provinceId = province.getAreaId();
                cityId = city.getAreaId();
                countyId = county.getAreaId();
                provinceName = province.getAreaName();
                cityName = city.getAreaName();
                countyName = county.getAreaName();
                // A level named "无" becomes empty in the label. For example, province A, city "无"
                // and county B give "A  B", with two spaces between them.
                if (cityName.equals("无")) {
                    cityName = "";
                }
                if (countyName.equals("无")) {
                    countyName = "";
                }
                address.setText(provinceName + " " + cityName + " " + countyName);

            }
        });
        addressPicker.show();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
