/*
 * Shows the final registration step: the user enters a password twice and optionally a
 * recommender's mobile number, while the phone number, verification code and area code arrive in
 * the fragment arguments or saved state. initView restores those values, reads recommendation data
 * from the API client and builds a Saripaar Validator over the annotated fields. Tapping the
 * finish button runs validate(); success leads to submitRegister, which hashes both passwords with
 * MD5, fills a RegisterParam and sends it, while failures are shown on each EditText or in a
 * toast. On a successful response the user is logged in through UserManager and the host activity
 * is closed.
 */
package com.wellavik.yiqilai.register;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.constant.ErrorCodeEnum;
import com.wellavik.yiqilai.constant.SysConstant;
import com.wellavik.yiqilai.data.manage.event.UserEvent;
import com.wellavik.yiqilai.data.model.UserDetail;
import com.wellavik.yiqilai.data.source.remote.request.RegisterParam;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.login.LoginResponse;
import com.wellavik.yiqilai.utils.Md5Utils;
import com.wellavik.yiqilai.utils.UiUtils;
import com.wellavik.yiqilai.validator.MobileNumber;

import java.util.List;

import unnamed.ApiService;
import unnamed.RequestHandle;
import unnamed.ToastUtils;
import unnamed.UserManager;

public class RegisterFragment extends BaseFragment {
    /**
     * Checked by the custom MobileNumber rule registered in initValidator; its text is only sent
     * when the client holds no usable recommendation time and user id.
     */
    @MobileNumber
    @BindView(R.id.recommend_phoneNum)
    EditText      recommend_phoneNum;
    @BindView(R.id.recommend_phoneNum_wrap)
    ViewGroup     recommend_phoneNum_wrap;
    @ConfirmPassword(messageResId = R.string.check_same_password)
    @BindView(R.id.redo_password)
    EditText      redo_password;
    /**
     * Passwords of 6 to 12 characters pass; for example, 5 or 13 characters fail with the
     * check_password message.
     */
    @Length(max = 12, min = 6, messageResId = R.string.check_password)
    @Password(message = "")
    @BindView(R.id.new_password)
    EditText      newPassword;
    @BindView(R.id.editText_wrap) ViewGroup editTextWrap;
    @BindView(R.id.phoneNumber) EditText   phoneNumber;
    @BindView(R.id.register_finish) Button finish;

    Validator validator;
    /**
     * phoneNum, authCode and areaCode come from the arguments and are written back in
     * onSaveInstanceState so they survive recreation.
     */
    private String phoneNum;
    private String authCode;
    private String recomTime;
    private Long   recomUserId;
    private String areaCode;

    @Override protected Integer getLayoutId() {
        return R.layout.fragment_register;
    }

    public static RegisterFragment newInstance(Bundle bundle) {
        RegisterFragment registerFragment = new RegisterFragment();
        registerFragment.setArguments(bundle);
        return registerFragment;
    }

    @Override protected void initView(View mRoot, Bundle savedInstanceState) {
        // Saved state is preferred over the arguments because it carries the same three keys after
        // the fragment is recreated.
        if (savedInstanceState != null) {
            loadArguments(savedInstanceState);
        } else {
            loadArguments(getArguments());
        }
        phoneNumber.setText(phoneNum);
        //初始化数据
        recomTime = getApiService().getClient().getRecomTime();
        recomUserId = getApiService().getClient().getRecomUserId();
        // When the client already holds a non-empty recommendation time and a user id other than
        // -1, the manual recommender field is hidden and submitRegister sends those stored values
        // instead.
        if (!recomTime.isEmpty() && recomUserId != -1L) {
            recommend_phoneNum_wrap.setVisibility(View.GONE);
        }
        initValidator();
    }

    private void initValidator() {
        // The custom annotation is registered before the Validator is built so the MobileNumber
        // rule on recommend_phoneNum is picked up.
        Validator.registerAnnotation(MobileNumber.class);
        validator = new Validator(this);
        validator.setValidationListener(new Validator.ValidationListener() {
            @Override public void onValidationSucceeded() {
                submitRegister();
            }

            @Override public void onValidationFailed(List<ValidationError> errors) {
                for (ValidationError error : errors) {
                    View view = error.getView();
                    // Each error carries the view whose rule failed; text fields show the message
                    // inline, and any other view falls back to a toast.
                    String message = error.getCollatedErrorMessage(activity);
                    if (view instanceof EditText) {
                        ((EditText) view).setError(message);
                    } else {
                        getToastHelper().show(message);
                    }
                }
            }
        });
    }

    private void loadArguments(Bundle state) {
        // A null bundle leaves all three values null.
        if (state != null) {
            phoneNum = state.getString("phoneNum");
            authCode = state.getString("authcode");
            areaCode = state.getString("areacode");
        }
    }


    /**
     * 检测数据是否完整 送出注册完成事件
     */
    @OnClick(R.id.register_finish) public void register() {
        // Returns without a result; the outcome arrives through the listener set in initValidator,
        // which calls submitRegister only on success.
        validator.validate();
    }

    /**
     * 经过数据校验后，向
     * 服务器提交注册
     */
    private void submitRegister() {
        RegisterParam registerParam = new RegisterParam();
        registerParam.setAppId(SysConstant.getWechatAppId());
        // Text is trimmed before hashing, so leading or trailing spaces in the password do not
        // change the hash that is sent.
        registerParam.setPassWord(Md5Utils.Md5Hex.md5Hex(newPassword.getText().toString().trim()));
        registerParam
                .setRepassWord(Md5Utils.Md5Hex.md5Hex(redo_password.getText().toString().trim()));
        registerParam.setRegiMobile(phoneNumber.getText().toString().trim());
        registerParam.setCaptcha(authCode);
        registerParam.setArea(areaCode);
        // For a user signed in through WeChat, the union id and WeChat profile JSON are attached
        // to the request.
        if (UserManager.getInstance().getUserStatus() == UserEvent.UserStatus.USER_STATUS_WECHATLOGIN) {
            registerParam.setUnionId(UserManager.getInstance().getUserDetail().getUnionid());
            registerParam.setWxInfoJson(UserManager.getInstance().getUserDetail().getWeChatJson());
        }
        if (!recomTime.isEmpty() && recomUserId != -1L) {//设置推荐码
            registerParam.setRecomUserId(recomUserId);
            registerParam.setRecomTime(recomTime);
        } else {
            registerParam.setRecomMobile(recommend_phoneNum.getText().toString().trim());
        }
        // The loading indicator is hidden again in both callbacks.
        showLoading();
        RequestHandle requestHandle = getApiService().register(UiUtils.toMap(registerParam), new ApiService.Callback2<LoginResponse>() {
            @Override public void onSuccess(LoginResponse response) {
                UserManager.getInstance().login(new UserDetail(response.getToken(), response.getUserId(), response.getUserName(), response.getHeadPic(), response.getUsertypeId(), response.getNickname(), response.getMobile()));
                getActivity().finish();
                hideLoading();
            }

            @Override public void onStatus(Status status) {
                ToastUtils.show(status.getMsg());
                hideLoading();
                getToastHelper().show(status.getMsg());
                // A status code equal to USER_NO_AUTH also logs the current user out.
                if (ErrorCodeEnum.USER_NO_AUTH.getErrorCode().equals(status.getCode())) {
                    UserManager.getInstance().logout();
                }
            }
        });
        // The handle is stored in the base class's request map, keyed by its toString value.
        getRequestMap().put(requestHandle.toString(), requestHandle);
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("phoneNum", phoneNum);
        outState.putString("authcode", authCode);
        outState.putString("areacode", areaCode);
    }
}
