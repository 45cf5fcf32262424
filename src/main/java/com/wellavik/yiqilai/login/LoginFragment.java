/*
 * Shows the password login form. It loads mobile area codes into a spinner, validates the phone
 * and password through Saripaar annotations, and sends the login with the password's MD5 hex and
 * the selected area's phone code. Other buttons hand over to the SMS login or reset fragments
 * using shared-element transitions, or start a WeChat token login whose error codes lead to
 * registration or reset. initView must run after the views are bound, because every setup step
 * uses the bound fields.
 */
package com.wellavik.yiqilai.login;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.transition.ChangeBounds;
import android.transition.Slide;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.constant.ErrorCodeEnum;
import com.wellavik.yiqilai.constant.SysConstant;
import com.wellavik.yiqilai.data.model.MobileArea;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.login.LoginResponse;
import com.wellavik.yiqilai.data.source.remote.response.user.MobileAreaListResponse;
import com.wellavik.yiqilai.register.RegisterActvity;
import com.wellavik.yiqilai.utils.Md5Utils;
import com.wellavik.yiqilai.validator.MobileNumber;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiService;
import unnamed.MobileAreaSpinnerAdapter;
import unnamed.RequestHandle;
import android.support.v4.util.Pair;
import unnamed.ToastUtils;

public class LoginFragment extends BaseFragment {
    /**
     * Saripaar checks these annotations when validate() is called. MobileNumber is a custom rule
     * that setupValidator registers before building the Validator.
     */
    @NotEmpty(message = "手机号不能为空")
    @MobileNumber
    @BindView(R.id.username)
    TextView username;
    @NotEmpty(message = "密码不能为空")
    @Password(message = "")
    @Length(min = 6, max = 12, messageResId = R.string.check_password)
    @BindView(R.id.password)
    TextView password;
    @BindView(R.id.sms_login)
    Button smsLogin;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.editText_wrap)
    ViewGroup editTextWrap;
    @BindView(R.id.spinner_mobilearea)
    Spinner spinner_mobilearea;
    /**
     * Only the validator's listener sends the password login, so the login button merely triggers
     * validation.
     */
    Validator validator;
    private MobileAreaSpinnerAdapter mobileAreaAdapter;
    /**
     * The spinner adapter holds this same list instance, so the list is always changed in place
     * and never replaced.
     */
    private List<MobileArea> mobileAreas = new ArrayList<>();
    /**
     * Set whenever the spinner selects an item, and read at login time to supply the phone code.
     */
    private MobileArea selectedMobileArea;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The spinner must be set up before requestMobileAreas, because the success callback
        // notifies its adapter.
        activity.setToolbarTitle(R.string.login_toolBarTitle);
        setupSpinner();
        setTransitionNames();
        setupValidator();
        requestMobileAreas();
    }

    private void requestMobileAreas() {
        showLoading();
        RequestHandle handle = getApiService().loadMobileAreaList(new ApiService.Callback2<MobileAreaListResponse>() {
            @Override
            public void onSuccess(MobileAreaListResponse response) {
                // Calling clear and then addAll keeps the list instance shared with the adapter,
                // so notifyDataSetChanged shows the new entries.
                mobileAreas.clear();
                mobileAreas.addAll(response.getCountryRegionList());
                mobileAreaAdapter.notifyDataSetChanged();
                hideLoading();
            }

            @Override
            public void onStatus(Status status) {
                hideLoading();
                getToastHelper().show(status.getMsg());
                // The password login needs a selected area, so a failed load shows the message and
                // closes the host activity.
                getActivity().finish();
            }
        });
        getRequestMap().put(handle.toString(), handle);
    }

    private void setupSpinner() {
        mobileAreaAdapter = new MobileAreaSpinnerAdapter(mobileAreas, getActivity());
        spinner_mobilearea.setAdapter(mobileAreaAdapter);
        spinner_mobilearea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mobileAreas directly because the adapter is built over that
                // same list.
                selectedMobileArea = mobileAreas.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setupValidator() {
        // Registration has to come before the Validator is constructed so that the MobileNumber
        // annotation on username is recognised.
        Validator.registerAnnotation(MobileNumber.class);
        validator = new Validator(this);
        validator.setValidationListener(new Validator.ValidationListener() {

            @Override
            public void onValidationSucceeded() {
                showLoading();
                // The password is sent only as its MD5 hex, while the number is sent as typed with
                // the area's phone code passed separately.
                RequestHandle handle = getApiService().loginByPassword(username.getText().toString(), Md5Utils.Md5Hex.md5Hex(password.getText().toString()), selectedMobileArea.getPhoneCode(), new ApiService.Callback2<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse response) {
                        finishHostActivity();
                        hideLoading();
                    }

                    @Override
                    public void onStatus(Status status) {
                        ToastUtils.log(status.getMsg());
                        getToastHelper().show(status.getMsg());
                        hideLoading();
                    }
                });
                getRequestMap().put(handle.toString(), handle);
            }

            @Override
            public void onValidationFailed(List<ValidationError> errors) {
                // One error arrives per failing view, and the collated message joins all the rules
                // that failed on it.
                for (ValidationError error : errors) {
                    View view = error.getView();
                    String message = error.getCollatedErrorMessage(activity);
                    // The fields are declared as TextView, so the runtime type decides between an
                    // inline error and a toast.
                    if (view instanceof EditText) {
                        ((EditText) view).setError(message);
                    } else {
                        getToastHelper().show(message);
                    }
                }
            }
        });
    }

    private void finishHostActivity() {
        activity.finish();
    }

    @OnClick(R.id.login)
    void onLoginClick() {
        // validate() runs the annotated rules and calls back either onValidationSucceeded, which
        // sends the request, or onValidationFailed.
        validator.validate();
    }

    @OnClick(R.id.sms_login)
    void onSMSLoginClick() {
        SMSLoginFragment fragment = SMSLoginFragment.newInstance();

        // On API 21 and later, the new screen slides in from the right while the input block and
        // login button move with ChangeBounds. Disabling overlap makes the enter transition wait
        // until this fragment's exit has finished.
        if (Build.VERSION.SDK_INT >= 21) {
            fragment.setEnterTransition(new Slide(Gravity.RIGHT));
            fragment.setSharedElementEnterTransition(new ChangeBounds());
            fragment.setAllowEnterTransitionOverlap(false);
            fragment.setAllowReturnTransitionOverlap(false);
        }

        // The shared-element names are the same strings set in setTransitionNames, which is how
        // each view is matched in the new fragment.
        showFragmentWithTransition(
                fragment,
                "smsLogin",
                true,
                new Pair<View, String>(editTextWrap, getString(R.string.login_transition_editText_wrap)),
                new Pair<View, String>(login, getString(R.string.login_transition_button)));
    }

    @OnClick(R.id.reset)
    void onResetClick() {
        showResetScreen();
    }

    /**
     * Used by both the reset link and the WeChat error path for a missing password.
     */
    private void showResetScreen() {
        ResetFragment fragment = ResetFragment.newInstance();

        if (Build.VERSION.SDK_INT >= 21) {
            fragment.setEnterTransition(new Slide(Gravity.RIGHT));
            fragment.setSharedElementEnterTransition(new ChangeBounds());
            fragment.setAllowEnterTransitionOverlap(false);
            fragment.setAllowReturnTransitionOverlap(false);
        }

        showFragmentWithTransition(
                fragment,
                "reset",
                true,
                new Pair<View, String>(editTextWrap, getString(R.string.login_transition_editText_wrap)),
                new Pair<View, String>(login, getString(R.string.login_transition_button)));
    }


    @OnClick(R.id.login_wechat)
    void onWechatLoginClick() {
        showLoading();
        // The login is requested by platform name rather than by credentials. On success the host
        // activity is closed.
        RequestHandle handle = getApiService().loginByToken(SysConstant.PlatformType.WECHAT.getName(), new ApiService.Callback2<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                ToastUtils.log("WechatLogin", response.toString());
                hideLoading();
                getActivity().finish();
                finishHostActivity();
            }

            @Override
            public void onStatus(Status status) {
                hideLoading();
                ToastUtils.log("WechatLogin", status.getMsg());
                // The status code chooses the outcome: an unknown user goes to registration and
                // closes this screen, a missing password opens the reset screen, and any other
                // code shows its message.
                if (ErrorCodeEnum.USER_NOT_EXISTS.getErrorCode().equals(status.getCode())) {
                    RegisterActvity.start(getActivity());
                    getActivity().finish();
                } else if (ErrorCodeEnum.MISSING_USER_PASSWORD.getErrorCode().equals(status.getCode())) {
                    showResetScreen();
                } else {
                    getToastHelper().show(status.getMsg());
                }
            }
        });
        getRequestMap().put(handle.toString(), handle);
    }

    private void setTransitionNames() {
        // Transition names are set only on API 21 and later, the same condition under which the
        // shared-element transitions are configured.
        if (Build.VERSION.SDK_INT >= 21) {
            ViewCompat.setTransitionName(editTextWrap, getString(R.string.login_transition_editText_wrap));
            ViewCompat.setTransitionName(login, getString(R.string.login_transition_button));
        }
    }
}
