/*
 * Covers the login screen against the stub server. Password login is opened the way an action that
 * needs a login opens it, and the field checks and each server refusal are tried in turn. WeChat
 * login is answered through WXEntryActivity, including the case where the screen is gone before
 * the answer arrives. Every test starts logged out; a successful login finishes the screen and
 * leaves the user manager logged in with that mobile, while a refused one keeps the screen open
 * and the user logged out. openLogin and type are shared with the SMS tests.
 */
package com.wellavik.yiqilai.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.TestSession;
import com.wellavik.yiqilai.data.manage.event.UserEvent;
import com.wellavik.yiqilai.start.Host;
import com.wellavik.yiqilai.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        Host.pointAtServer();
        // Logging out first is what makes checkLogin refuse and start the login screen in
        // openLogin.
        UserManager.getInstance().logout();
    }

    @Test
    public void passwordLoginFromAnActionThatNeedsLoginClosesTheLoginScreen() {
        LoginActivity login = openLogin();
        type(login, R.id.username, TestSession.PHONE);
        type(login, R.id.password, TestSession.PASSWORD);
        login.findViewById(R.id.login).performClick();
        // Finishing is polled for because the login answer arrives after the click.
        assertTrue(Host.waitFor(login::isFinishing));
        assertEquals(UserEvent.UserStatus.USER_STATUS_LOGINED, UserManager.getInstance().getUserStatus());
        assertEquals(TestSession.PHONE, UserManager.getInstance().getUserDetail().getMobile());
    }

    @Test
    public void passwordLoginChecksTheFieldsAndShowsTheServersRefusals() {
        LoginActivity login = openLogin();
        // This attempt is refused on the device, so no toast is awaited; the 7-digit phone and
        // 5-character password put errors on the two fields instead.
        assertLoginRefused(login, "1380000", "12345", null);
        assertEquals(login.getString(R.string.check_password), ((TextView) login.findViewById(R.id.password)).getError().toString());
        assertEquals("请输入正确的手机号码", ((TextView) login.findViewById(R.id.username)).getError().toString());
        // These three reach the server, and each must end in its own refusal toast: an unknown
        // phone, an account with no password set and a wrong password.
        assertLoginRefused(login, "13912345678", TestSession.PASSWORD, "用户不存在");
        assertLoginRefused(login, "13900000006", TestSession.PASSWORD, "请先设置密码");
        assertLoginRefused(login, TestSession.PHONE, "1234567", "密码错误");
    }

    @Test
    public void weChatLoginRefusedInWeChatLeavesTheUserOnTheLoginScreen() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.login_wechat).performClick();
        // The WeChat button must start WXEntryActivity; building that activity from the same
        // intent delivers a refusal, so it finishes at once and the login screen shows a failure
        // toast.
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get().isFinishing());
        assertTrue(Host.waitFor(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
        assertEquals(UserEvent.UserStatus.USER_STATUS_UNLOGIN, UserManager.getInstance().getUserStatus());
    }

    @Test
    public void leavingTheLoginScreenBeforeWeChatAnswersHearsNoMore() {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.get().findViewById(R.id.login_wechat).performClick();
        // The login screen is destroyed before WXEntryActivity answers, so no toast may appear
        // during the 300 wait that follows.
        login.pause().stop().destroy();
        Robolectric.buildActivity(WXEntryActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        assertFalse(Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 300));
    }

    @Test
    public void loginScreenStartedWithoutExtrasShowsTheLoginForm() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(Host.waitFor(() -> login.findViewById(R.id.login) != null));
    }

    /**
     * Opens the login screen the way an action that needs a login does, and waits for the areas.
     */
    static LoginActivity openLogin() {
        // A bare activity calls checkLogin, which returns false when logged out and starts the
        // login screen; that started intent then builds LoginActivity with the same extras.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(UserManager.getInstance().checkLogin(host));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Spinner areas = login.findViewById(R.id.spinner_mobilearea);
        // The area-code spinner fills in later; waiting for it ensures the form is ready before
        // anything is typed.
        assertTrue(Host.waitFor(() -> areas.getCount() > 0));
        return login;
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void assertLoginRefused(LoginActivity login, String phone, String password, String toast) {
        type(login, R.id.username, phone);
        type(login, R.id.password, password);
        login.findViewById(R.id.login).performClick();
        // With a null toast the wait passes at once; otherwise it holds until the expected toast
        // is the latest one.
        assertTrue(Host.waitFor(() -> toast == null || toast.equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
        assertEquals(UserEvent.UserStatus.USER_STATUS_UNLOGIN, UserManager.getInstance().getUserStatus());
    }
}
