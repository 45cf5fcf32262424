/*
 * Adds a new-password field to the code login form. The inherited login button calls this class's
 * isInputValid and submit, so the activity still finishes on success.
 */
package com.wellavik.yiqilai.login;

import android.view.View;
import android.os.Bundle;
import android.widget.EditText;

import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.source.remote.response.login.LoginResponse;
import com.wellavik.yiqilai.utils.Md5Utils;

import unnamed.ApiService;
import unnamed.RequestHandle;

/**
 * Sets a new password with a code sent to the phone, then logs in with it.
 */
public class ResetFragment extends SMSLoginFragment {

    EditText password;

    public static ResetFragment newInstance() {
        return new ResetFragment();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_reset;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // super.initView must run first because it finds phone and code and wires both buttons, so
        // fragment_reset needs the same view ids as the code login layout.
        super.initView(view, savedInstanceState);
        password = (EditText) view.findViewById(R.id.reset_password);
    }

    @Override
    boolean isInputValid() {
        if (!super.isInputValid()) {
            return false;
        }
        int length = password.getText().length();
        // The length is not trimmed, so spaces count: 5 characters is rejected, 6 to 12 pass, and
        // 13 is rejected.
        if (length < 6 || length > 12) {
            getToastHelper().show(R.string.check_password);
            return false;
        }
        return true;
    }

    @Override
    RequestHandle submit(ApiService.Callback2<LoginResponse> callback) {
        // The password is sent only as Md5Hex's output, and the code is trimmed the same way the
        // parent trims it.
        return getApiService().resetPassword(getPhone(), Md5Utils.Md5Hex.md5Hex(password.getText().toString()),
                code.getText().toString().trim(), callback);
    }
}
