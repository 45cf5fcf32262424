/*
 * Lets the user pick a service center from a spinner and submit it to request an authorization
 * code, as one step of the identity-application flow. initView reads the AuthToVkeParam argument,
 * records the user type, attaches the spinner adapter to the shared centers list and fetches
 * centers. VIP and MEMBER users get the centers for their district, and other users get all
 * centers. Each network call shows a loading indicator, hides it in both callbacks and stores its
 * handle in the request map. A successful code response posts step 2 and reloads user details. VIP
 * and MEMBER users then move on to the ID-card photo fragment, and others leave by back
 * navigation.
 */
package com.wellavik.yiqilai.identifyApply;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cengalabs.flatui.views.FlatButton;
import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.model.CenterInfo;
import com.wellavik.yiqilai.data.model.User;
import com.wellavik.yiqilai.data.source.remote.request.AuthToVkeParam;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.user.UserDetailResponse;
import com.wellavik.yiqilai.data.source.remote.response.vAuth.AuthCodeCenterListResponse;
import com.wellavik.yiqilai.data.source.remote.response.vAuth.AuthCodeResponse;
import com.wellavik.yiqilai.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiService;
import unnamed.RequestHandle;
import unnamed.ToastUtils;
import unnamed.UserManager;

public class ChooseServiceFragment extends BaseFragment {
    /**
     * centerAdapter is built on this exact list, so the callbacks refill it in place and then
     * notify the adapter instead of replacing it.
     */
    private List<ServiceCenterItem> centers = new ArrayList<>();
    private AuthToVkeParam authParam;
    private ArrayAdapter<ServiceCenterItem> centerAdapter;
    /**
     * Taken once in initView; proceedToNextStep branches on this snapshot, while loadCenters and
     * submit read the current user type again.
     */
    private User.UserType userType = User.UserType.VISITOR;
    @BindView(R.id.ca_add_bank)
    Spinner centerSpinner;
    @BindView(R.id.sumbit_btn)
    FlatButton submitButton;

    /**
     * The parameter goes under the "AUTHTOVKEPARAM" key, which readArguments reads back, so the
     * key must match in both places.
     */
    public static ChooseServiceFragment newInstance(AuthToVkeParam param) {
        ChooseServiceFragment fragment = new ChooseServiceFragment();
        Bundle b = new Bundle();
        b.putParcelable("AUTHTOVKEPARAM", param);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.choose_servce_fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        readArguments(getArguments());
        userType = UserManager.getInstance().getUserDetail().getUserType();
        // setupSpinner must run before loadCenters because the load callbacks call
        // notifyDataSetChanged on centerAdapter.
        setupSpinner();
        loadCenters();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is posted again on every resume, so coming back to this fragment restores this
        // step's toolbar title.
        showServiceCenterTitle();
    }

    private void showServiceCenterTitle() {
        // IdentifyApplyActivity.onEvent handles type 1 by setting the toolbar from the bundle's
        // "title" string.
        IdentifyEvent identifyEvent = IdentifyEvent.create().withStep(1);
        Bundle b = new Bundle();
        b.putString("title", "服务中心");
        identifyEvent.setBundle(b);
        getEventBus().post(identifyEvent);
    }

    private void setupSpinner() {
        centerAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, centers);
        centerSpinner.setAdapter(centerAdapter);
    }

    private void loadCenters() {
        if (UserManager.getInstance().getUserDetail().getUserType() == User.UserType.VIP || UserManager.getInstance().getUserDetail().getUserType() == User.UserType.MEMBER) {
            //vip和member(普通会员)读取所在地的认证服务中心
            loadCentersByDistrict();
        } else {
            //visitor游客读取所有服务中心
            loadAllCenters();
        }
    }

    private void loadCentersByDistrict() {
        showLoading();
        final RequestHandle requestHandle = getApiService().loadAuthCodeCenterList(authParam.getLivedistrict(), new ApiService.Callback2<AuthCodeCenterListResponse>() {
            @Override
            public void onSuccess(AuthCodeCenterListResponse resp) {
                ToastUtils.show(resp.getCenterList().toString());
                // Clearing first makes a repeated load replace the list rather than append to it;
                // an empty response leaves the spinner empty.
                centers.clear();
                for (CenterInfo centerInfo : resp.getCenterList()) {
                    // Each item keeps the center's id and name; the spinner text and the value
                    // submit sends both come from ServiceCenterItem.toString.
                    ServiceCenterItem serviceCenter = new ServiceCenterItem(centerInfo.getServiceCenterId(), centerInfo.getServiceCenterName());
                    centers.add(serviceCenter);
                }
                centerAdapter.notifyDataSetChanged();
                hideLoading();
            }

            @Override
            public void onStatus(Status status) {
                Toast.makeText(getActivity(), status.getMsg(), Toast.LENGTH_SHORT).show();
                hideLoading();
            }
        });
        // Handles are keyed by their toString value in getRequestMap().
        getRequestMap().put(requestHandle.toString(), requestHandle);
    }

    private void loadAllCenters() {
        showLoading();
        final RequestHandle requestHandle = getApiService().loadAllAuthCodeCenters(new ApiService.Callback2<AuthCodeCenterListResponse>() {
            @Override
            public void onSuccess(AuthCodeCenterListResponse resp) {
                ToastUtils.show(resp.getCenterList().toString());
                centers.clear();
                // Same mapping as loadCentersByDistrict, written with an index instead of a
                // for-each loop.
                for (int index = 0; index < resp.getCenterList().size(); index++) {
                    ServiceCenterItem serviceCenter = new ServiceCenterItem(resp.getCenterList().get(index).getServiceCenterId(), resp.getCenterList().get(index).getServiceCenterName());
                    centers.add(serviceCenter);
                }
                centerAdapter.notifyDataSetChanged();
                hideLoading();
            }

            @Override
            public void onStatus(Status status) {
                Toast.makeText(getActivity(), status.getMsg(), Toast.LENGTH_SHORT).show();
                hideLoading();
            }
        });
        getRequestMap().put(requestHandle.toString(), requestHandle);
    }

    private void readArguments(Bundle bundle) {
        if (bundle != null) {
            // authParam is left unchanged when the fragment has no arguments.
            authParam = bundle.getParcelable("AUTHTOVKEPARAM");
        }
    }

    @OnClick(R.id.sumbit_btn)
    void chooseClick() {
        submit();
    }

    private void submit() {
        // Same VIP/MEMBER test as loadCenters, so the submit path matches how the centers were
        // loaded unless the user type changes in between.
        if (UserManager.getInstance().getUserDetail().getUserType() == User.UserType.VIP || UserManager.getInstance().getUserDetail().getUserType() == User.UserType.MEMBER) {
            submitWithAuthParam();
        } else {
            submitWithStringCode();
        }
    }

    //vip或者member(普通会员)提交认证信息和服务中心
    private void submitWithAuthParam() {
        showLoading();
        // With nothing selected, setServicecenter is skipped and authParam keeps whatever service
        // center it already held.
        if (centerSpinner.getSelectedItem() != null) {
            authParam.setServicecenter(centerSpinner.getSelectedItem().toString());
        }

        // UiUtils.toMap flattens the whole parameter object, including the center just set, into
        // the request fields.
        final RequestHandle requestHandle = getApiService().requestAuthCode(UiUtils.toMap(authParam), new ApiService.Callback2<AuthCodeResponse>() {
            @Override
            public void onSuccess(AuthCodeResponse resp) {
                hideLoading();
                // "0000" is the only error code treated as success. Any other code shows the
                // server's message in a toast.
                if ("0000".equals(resp.getCode())) {
                    // Step 2 is posted before user details are reloaded;
                    // IdentifyApplyActivity.onEvent ignores this type, so any reaction comes from
                    // other subscribers.
                    getEventBus().post(IdentifyEvent.create().withStep(2));
                    proceedToNextStep();
                } else {
                    getToastHelper().show(resp.getMsg());
                }
            }

            @Override
            public void onStatus(Status status) {
                hideLoading();
                Toast.makeText(getActivity(), status.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
        getRequestMap().put(requestHandle.toString(), requestHandle);
    }

    //visitor游客提交stringcode和服务中心
    private void submitWithStringCode() {
        showLoading();
        // With nothing selected, for example an empty center list, no center is sent, as in
        // IdentifyApplyFragment.sendAuthCode.
        Object center = centerSpinner.getSelectedItem();
        // Visitors send only the string code from authParam and the selected center's text; unlike
        // the member path, authParam is not modified.
        final RequestHandle requestHandle = getApiService().loadAuthCode(authParam.getStringcode(), center == null ? "" : center.toString(), new ApiService.Callback2<AuthCodeResponse>() {
            @Override
            public void onSuccess(AuthCodeResponse resp) {
                hideLoading();
                if ("0000".equals(resp.getCode())) {
                    getEventBus().post(IdentifyEvent.create().withStep(2));
                    proceedToNextStep();
                } else {
                    getToastHelper().show(resp.getMsg());
                }
            }

            @Override
            public void onStatus(Status status) {
                hideLoading();
                Toast.makeText(getActivity(), status.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
        getRequestMap().put(requestHandle.toString(), requestHandle);
    }

    private void proceedToNextStep() {
        showLoading();
        // The loaded details are not read in onSuccess; only whether the call succeeds decides
        // whether the flow advances.
        final RequestHandle requestHandle = getApiService().loadUserDetail(new ApiService.Callback2<UserDetailResponse>() {
            @Override
            public void onSuccess(UserDetailResponse resp) {
                hideLoading();
                // userType is the value captured in initView, not the type in the details just
                // loaded.
                if (userType.equals(User.UserType.VIP) || userType.equals(User.UserType.MEMBER)) {
                    showFragment(PostIDCardPhotoFragment.newInstance(), "PostIDCardPhotoFragment", false);
                } else {
                    // For visitors this step ends by triggering the activity's back navigation.
                    getActivity().onBackPressed();
                }
            }

            @Override
            public void onStatus(Status status) {
                hideLoading();
                Toast.makeText(getActivity(), status.getMsg(), Toast.LENGTH_SHORT).show();
            }
        });
        getRequestMap().put(requestHandle.toString(), requestHandle);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Only defers to the superclass; nothing is reloaded when the fragment's visibility
        // changes.
        super.onHiddenChanged(hidden);
    }
}
