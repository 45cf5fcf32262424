/*
 * Drives a phone-and-code form with two buttons. The send button validates the number and asks the
 * server for a code. The login button runs isInputValid, shows a loading view and passes a
 * callback to submit. Each request handle is kept in the fragment's request map. Subclasses
 * replace the layout, the validation and the request through getLayoutId, isInputValid and submit,
 * and reuse the click handling unchanged.
 */
package com.wellavik.yiqilai.login;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.EditText;

import com.wellavik.yiqilai.APP;
import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.constant.SysConstant;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.login.LoginResponse;
import com.wellavik.yiqilai.utils.PhoneUtils;

import unnamed.ApiService;
import unnamed.RequestHandle;

/**
 * Login by a code sent to the phone. A login closes the host activity, as LoginFragment does.
 */
public class SMSLoginFragment extends BaseFragment {

    /**
     * These are package-private so that ResetFragment can read the trimmed code and phone when it
     * builds its own request.
     */
    EditText phone;
    EditText code;

    public static SMSLoginFragment newInstance() {
        return new SMSLoginFragment();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_sms_login;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        phone = (EditText) view.findViewById(R.id.sms_phone);
        code = (EditText) view.findViewById(R.id.sms_code);
        view.findViewById(R.id.sms_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        View submit = view.findViewById(R.id.login);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent when validation fails, because isInputValid has already shown a
                // toast naming the first problem.
                if (isInputValid()) {
                    showLoading();
                    // Either outcome hides the loading view shown above. Only success finishes the
                    // host activity, and a failure toasts the server's message and leaves the form
                    // as it was.
                    RequestHandle handle = submit(new ApiService.Callback2<LoginResponse>() {
                        @Override
                        public void onSuccess(LoginResponse response) {
                            hideLoading();
                            activity.finish();
                        }

                        @Override
                        public void onStatus(Status status) {
                            hideLoading();
                            getToastHelper().show(status.getMsg());
                        }
                    });
                    // The handle is stored in the fragment's request map under its own string. A
                    // new entry is added on each successful press.
                    getRequestMap().put(handle.toString(), handle);
                }
            }
        });
        // Transition names are set only from API 21. They come from string resources so that the
        // screen at the other end of the transition can use the same names.
        if (Build.VERSION.SDK_INT >= 21) {
            ViewCompat.setTransitionName(view.findViewById(R.id.editText_wrap), getString(R.string.login_transition_editText_wrap));
            ViewCompat.setTransitionName(submit, getString(R.string.login_transition_button));
        }
    }

    private void sendCode() {
        if (!PhoneUtils.isPhoneNumber(getPhone())) {
            getToastHelper().show(R.string.check_phonenum);
            return;
        }
        // The same SMS type name is sent whether this form logs in or resets a password. No
        // loading view is shown while the request is running.
        RequestHandle handle = getApiService().sendSms(getPhone(), SysConstant.SMSType.REG_NEW_USER.name(),
                new ApiService.Callback2<Status>() {
                    @Override
                    public void onSuccess(Status status) {
                        getToastHelper().show(R.string.send_success);
                        // On success, focus moves to the code field so the user can type the code
                        // straight away.
                        code.requestFocus();
                    }

                    @Override
                    public void onStatus(Status status) {
                        getToastHelper().show(R.string.send_fail);
                    }
                });
        getRequestMap().put(handle.toString(), handle);
    }

    /**
     * The number is trimmed, so " 13812345678 " is checked and sent as "13812345678".
     */
    String getPhone() {
        return phone.getText().toString().trim();
    }

    /**
     * Shows the first problem of the form as a toast.
     */
    boolean isInputValid() {
        if (!PhoneUtils.isPhoneNumber(getPhone())) {
            getToastHelper().show(R.string.check_phonenum);
            return false;
        }
        // Only the trimmed length is checked, not the characters, so "12a456" passes while "12345"
        // and "1234567" are rejected.
        if (code.getText().toString().trim().length() != 6) {
            getToastHelper().show(R.string.check_authcode);
            return false;
        }
        return true;
    }

    RequestHandle submit(ApiService.Callback2<LoginResponse> callback) {
        // The trimmed phone and code are sent together with the constant "ANDROID" and APP's
        // version name.
        return getApiService().loginByCode(getPhone(), code.getText().toString().trim(), "ANDROID", "",
                APP.getInstance().getVersionName(), callback);
    }
}
