/*
 * Runs the first registration step: the user picks a phone area code, enters a number, requests an
 * SMS code and taps next. initView fills the area spinner from the server, registers the form
 * validator and recolours the privacy tip. Tapping next requires the policy checkbox, then field
 * validation, then a server check of the number. A free number opens RegisterActvity's second step
 * with the number, code and area; a taken number is either bound to the current WeChat login or
 * reported as existing. Each request handle is stored in the base class's request map.
 */
package com.wellavik.yiqilai.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.constant.ErrorCodeEnum;
import com.wellavik.yiqilai.constant.SysConstant;
import com.wellavik.yiqilai.data.manage.event.UserEvent;
import com.wellavik.yiqilai.data.model.MobileArea;
import com.wellavik.yiqilai.data.model.UserDetail;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.login.LoginResponse;
import com.wellavik.yiqilai.data.source.remote.response.register.RegisterValidatePhoneResponse;
import com.wellavik.yiqilai.data.source.remote.response.user.MobileAreaListResponse;
import com.wellavik.yiqilai.login.LoginActivity;
import com.wellavik.yiqilai.privacypolicy.PrivacyPolicyActivity;
import com.wellavik.yiqilai.utils.PhoneUtils;
import com.wellavik.yiqilai.utils.SpanUtils;
import com.wellavik.yiqilai.validator.MobileNumber;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiService;
import unnamed.MobileAreaSpinnerAdapter;
import unnamed.RequestHandle;
import unnamed.UserManager;

/**
 * 用户注册第一步输入手机号和验证码
 */
public class RegisterAuthPhoneFragment extends BaseFragment {

    @BindView(R.id.phoneNumber)
    EditText mEditTextPhoneNum;

    @BindView(R.id.authCode)
    @Length(min = 6, max = 6, messageResId = R.string.check_authcode)
    EditText mEditTextAuthCode;

    @BindView(R.id.sendAuthCode)
    Button mButtonSendAuthCode;

    @BindView(R.id.register_next)
    Button mButtonNextStep;

    @BindView(R.id.spinner_mobilearea)
    Spinner spinner_mobilearea;

    @BindView(R.id.checkbox_privacypolicy)
    CheckBox mCheckBoxPrivacypolicy;

    @BindView(R.id.text_privacypolicy_tip)
    TextView mTextViewPrivacypolicy;

    /**
     * 30000 ms in total with 1000 ms ticks gives a 30-second resend lockout, during which the
     * button is labelled with the whole seconds left.
     */
    private CountDownTimer countDownTimer = new ResendCountDownTimer(30000, 1000);

    /**
     * The list is shared with the spinner adapter, so it is refilled in place rather than
     * replaced, keeping the adapter on the same data.
     */
    private List<MobileArea> mobileAreas = new ArrayList<>();
    private MobileAreaSpinnerAdapter mobileAreaAdapter;
    private Validator validator;

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_register_authphone;
    }

    public static RegisterAuthPhoneFragment newInstance() {
        return new RegisterAuthPhoneFragment();
    }

    /**
     * Set only by the spinner's selection callback. The phone check, the second step and WeChat
     * binding all read its phone code, so an area must have been selected before they run.
     */
    private MobileArea selectedMobileArea;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The adapter is set up before the request, so the success callback has an adapter to
        // notify.
        setupMobileAreaSpinner();
        requestMobileAreas();
        setupValidator();
        showPrivacyPolicyText();
    }

    private void showPrivacyPolicyText() {
        String tip = mTextViewPrivacypolicy.getText().toString();
        // The policy's name, from index 7 of "我已阅读并同意《隐私政策》", is shown darker.
        mTextViewPrivacypolicy.setText(SpanUtils.color(tip, 7, tip.length(), getResources().getColor(R.color.font_drak_grey)));
    }

    @OnClick(R.id.text_privacypolicy_tip)
    void jumpToPrivacyPolicy() {
        // Opens the policy page as a separate activity on top of this one.
        startActivity(new Intent(getActivity(), PrivacyPolicyActivity.class));
    }

    private void setupMobileAreaSpinner() {
        mobileAreaAdapter = new MobileAreaSpinnerAdapter(mobileAreas, getActivity());
        spinner_mobilearea.setAdapter(mobileAreaAdapter);
        spinner_mobilearea.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The position maps straight into mobileAreas because the adapter was built on that
                // same list.
                selectedMobileArea = mobileAreas.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void requestMobileAreas() {
        showLoading();
        RequestHandle requestHandle = getApiService().loadMobileAreaList(new ApiService.Callback2<MobileAreaListResponse>() {
            @Override
            public void onSuccess(MobileAreaListResponse mobileAreaListResponse) {
                // Clearing before adding keeps a repeated load from duplicating entries.
                mobileAreas.clear();
                mobileAreas.addAll(mobileAreaListResponse.getCountryRegionList());
                mobileAreaAdapter.notifyDataSetChanged();
                hideLoading();
            }

            @Override
            public void onStatus(Status status) {
                hideLoading();
                getToastHelper().show(status.getMsg());
                // Without an area list the step cannot continue, so a failed load shows the
                // message and closes the whole activity.
                getActivity().finish();
            }
        });
        getRequestMap().put(requestHandle.toString(), requestHandle);
    }

    private void setupValidator() {
        // 注册自定义校验
        Validator.registerAnnotation(MobileNumber.class);
        // The validator reads the rule annotations on this fragment's fields, such as the
        // six-character @Length on the auth code.
        validator = new Validator(this);
        validator.setValidationListener(new Validator.ValidationListener() {
            @Override
            public void onValidationSucceeded() {
                // Called once every annotated rule has passed.
                requestValidatePhone();
            }

            @Override
            public void onValidationFailed(List<ValidationError> list) {
                for (ValidationError error : list) {
                    View view = error.getView();
                    // getCollatedErrorMessage joins the messages of all rules that failed for this
                    // view into one string.
                    String message = error.getCollatedErrorMessage(activity);
                    // Display error messages ;)
                    if (view instanceof EditText) {
                        ((EditText) view).setError(message);
                    } else {
                        // 弹出提示框提示错误
                        getToastHelper().show(message);
                    }
                }
            }
        });
    }

    @OnClick(R.id.register_next)
    public void nextStep() {
        // The checkbox gate comes first, so an unchecked policy box shows a toast and never runs
        // validation.
        if (mCheckBoxPrivacypolicy.isChecked()) {
            validator.validate();
        } else {
            getToastHelper().show("请确认条款");
        }

    }

    /**
     * 验证号码是否可用. 如果已被注册, 给予提示.
     */
    public void requestValidatePhone() {
        // 添加progressDialog
        showLoading();
        RequestHandle requestHandle =
                getApiService()
                        .validateRegisterPhone(mEditTextPhoneNum.getText().toString().trim(),
                                selectedMobileArea.getPhoneCode(), new ApiService.Callback2<RegisterValidatePhoneResponse>() {
                            @Override
                            public void onSuccess(RegisterValidatePhoneResponse registerValidatePhoneResponse) {
                                hideLoading();
                                // A true flag lets registration continue to the second step. A
                                // false flag means the number is already taken; that leads to
                                // binding for a WeChat-login user, and to a toast otherwise.
                                if (registerValidatePhoneResponse.isFlag()) {
                                    goToRegisterFragment();
                                } else {
                                    if (UserManager.getInstance().getUserStatus() == UserEvent.UserStatus.USER_STATUS_WECHATLOGIN) {
                                        // 微信注册绑定已有账号
                                        bindWechatAccount();
                                    } else {
                                        getToastHelper().show(R.string.register_phone_already_exist);
                                    }
                                }
                            }

                            @Override
                            public void onStatus(Status status) {
                                hideLoading();
                                getToastHelper().show(status.getMsg());
                            }
                        });
        getRequestMap().put(requestHandle.toString(), requestHandle);
    }

    /**
     * 进入RegisterFragment
     */
    public void goToRegisterFragment() {
        // Sends the trimmed number, the trimmed auth code and the area's phone code into
        // RegisterActvity, which shows the second step with them.
        RegisterActvity.startWithCredentials(getActivity(), mEditTextPhoneNum.getText().toString().trim(),
                mEditTextAuthCode.getText().toString().trim(), selectedMobileArea.getPhoneCode());
    }

    /**
     * 是微信登录的话, 直接绑定手机号码
     */
    public void bindWechatAccount() {
        showLoading();
        RequestHandle requestHandle =
                getApiService()
                        .bindWeChat(String.valueOf(SysConstant.PlatformType.WECHAT.getId()),
                                mEditTextPhoneNum.getText().toString().trim(), selectedMobileArea.getPhoneCode(), mEditTextAuthCode.getText().toString().trim(),
                                UserManager.getInstance().getUserDetail().getUnionid(), SysConstant.getWechatAppId(),
                                UserManager.getInstance().getUserDetail().getWeChatJson(),
                                new ApiService.Callback2<LoginResponse>() {
                                    @Override
                                    public void onSuccess(LoginResponse loginResponse) {
                                        hideLoading();
                                        // The new session is built from the login response fields
                                        // and stored through UserManager before the activity
                                        // closes.
                                        UserManager
                                                .getInstance()
                                                .login(new UserDetail(loginResponse.getToken(), loginResponse.getUserId(), loginResponse.getUserName(),
                                                        loginResponse.getHeadPic(), loginResponse.getUsertypeId(),
                                                        loginResponse.getNickname(), loginResponse.getMobile()));
                                        getActivity().finish();
                                        getToastHelper().show("绑定成功,为您自动登录");
                                    }

                                    @Override
                                    public void onStatus(Status status) {
                                        hideLoading();
                                        // A MISSING_USER_PASSWORD code also opens LoginActivity at
                                        // its "ResetFragment" tag; the server's message is toasted
                                        // in every error case.
                                        if (ErrorCodeEnum.MISSING_USER_PASSWORD.getErrorCode().equals(status.getCode())) {
                                            Intent intent = new Intent(getContext(), LoginActivity.class);
                                            intent.putExtra("TAG", "ResetFragment");
                                            startActivity(intent);
                                        }
                                        getToastHelper().show(status.getMsg());
                                    }
                                });
        getRequestMap().put(requestHandle.toString(), requestHandle);
    }

    /**
     * 发送验证码
     * 倒计时重发
     */
    @OnClick(R.id.sendAuthCode)
    public void sendAuthCode() {
        // The number is checked before the timer starts, so an invalid number neither locks the
        // button nor sends a request.
        if (!PhoneUtils.isPhoneNumber(mEditTextPhoneNum.getText().toString().trim())) {
            mEditTextPhoneNum.setError(getString(R.string.check_phonenum));
            return;
        }
        // The button stays disabled for the full 30 seconds even if sending fails, since only the
        // timer's onFinish enables it again.
        mButtonSendAuthCode.setEnabled(false);
        countDownTimer.start();

        // 请求数据
        RequestHandle requestHandle =
                getApiService()
                        .sendSms(mEditTextPhoneNum.getText().toString().trim(), SysConstant.SMSType.REG_NEW_USER.name(),
                                new ApiService.Callback2<Status>() {
                                    @Override
                                    public void onSuccess(Status status) {
                                        getToastHelper().show(R.string.send_success);
                                        // Moving focus to the code field puts the cursor where the
                                        // received code is typed.
                                        mEditTextAuthCode.requestFocus();
                                    }

                                    @Override
                                    public void onStatus(Status status) {
                                        getToastHelper().show(R.string.send_fail);
                                    }
                                });
        getRequestMap().put(requestHandle.toString(), requestHandle);
    }


    /**
     * An inner class, so it can reach mButtonSendAuthCode. It labels the button on each tick and
     * re-enables it on finish.
     */
    private class ResendCountDownTimer extends CountDownTimer {


        public ResendCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates; for example, 12700 ms left shows "12s".
            mButtonSendAuthCode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            mButtonSendAuthCode.setEnabled(true);
            mButtonSendAuthCode.setText(R.string.login_share_phoneNumber_button);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops the timer's callbacks from touching the button once this fragment's
        // view is gone.
        countDownTimer.cancel();

    }


}
