package com.wellavik.yiqilai;

import static org.junit.Assert.assertTrue;

import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.login.LoginResponse;
import com.wellavik.yiqilai.start.Host;
import com.wellavik.yiqilai.utils.Md5Utils;

import unnamed.ApiService;
import com.wellavik.yiqilai.data.manage.event.UserEvent;
import unnamed.UserManager;

/**
 * Test plumbing: the app pointed at the replacement server and, where a job needs it, the server's
 * seeded account logged in through the app's own login call.
 */
public final class TestSession {

    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";

    private TestSession() {
    }

    public static void loginSeededUser() {
        Host.pointAtServer();
        APP.getInstance().getApiService().loginByPhoneCode(PHONE, Md5Utils.Md5Hex.md5Hex(PASSWORD), "86",
                new ApiService.Callback2<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse result) {
                    }

                    @Override
                    public void onStatus(Status status) {
                    }
                });
        assertTrue(Host.waitFor(() -> UserManager.getInstance().getUserStatus() == UserEvent.UserStatus.USER_STATUS_LOGINED));
    }
}
