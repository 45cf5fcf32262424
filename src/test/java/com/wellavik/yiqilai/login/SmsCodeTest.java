/*
 * Tests the SMS code login and password reset forms, each opened as a tagged fragment on a login
 * screen built by LoginTest.openLogin. sendCode asks for a code, waits for the send-success toast
 * and reads that phone's code back from the stub server, so each test types exactly the code the
 * server expects. Reset is checked end to end: after a logout, the new password must log in. The
 * refusal test checks the local phone and password rules before a wrong code is refused by the
 * server.
 */
package com.wellavik.yiqilai.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.manage.event.UserEvent;
import com.wellavik.yiqilai.start.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopServer;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class SmsCodeTest {

    @Before
    public void setUp() {
        Host.pointAtServer();
        UserManager.getInstance().logout();
    }

    @Test
    public void smsLoginLogsInWithTheCodeTheServerSent() {
        LoginActivity login = LoginTest.openLogin();
        View form = openForm(login, R.id.sms_login, "smsLogin");
        // sendCode has to come after openForm, since the phone field and send button belong to the
        // form just opened.
        String code = sendCode(login, "13900000002");
        LoginTest.type(login, R.id.sms_code, code);
        form.findViewById(R.id.login).performClick();
        assertTrue(Host.waitFor(login::isFinishing));
        assertEquals("13900000002", UserManager.getInstance().getUserDetail().getMobile());
    }

    @Test
    public void resetSetsTheNewPasswordAndLogsIn() {
        LoginActivity login = LoginTest.openLogin();
        View form = openForm(login, R.id.reset, "reset");
        String code = sendCode(login, "13900000003");
        LoginTest.type(login, R.id.sms_code, code);
        LoginTest.type(login, R.id.reset_password, "654321");
        form.findViewById(R.id.login).performClick();
        assertTrue(Host.waitFor(login::isFinishing));
        assertEquals("13900000003", UserManager.getInstance().getUserDetail().getMobile());
        // Logging out and then logging in with the new password shows that the reset changed it on
        // the server.
        UserManager.getInstance().logout();
        LoginActivity again = LoginTest.openLogin();
        LoginTest.type(again, R.id.username, "13900000003");
        LoginTest.type(again, R.id.password, "654321");
        again.findViewById(R.id.login).performClick();
        assertTrue(Host.waitFor(again::isFinishing));
    }

    @Test
    public void resetRefusesABadPhoneAShortPasswordAndAWrongCode() {
        LoginActivity login = LoginTest.openLogin();
        View form = openForm(login, R.id.reset, "reset");
        LoginTest.type(login, R.id.sms_phone, "1390000");
        login.findViewById(R.id.sms_send).performClick();
        // A 7-digit phone is refused on the device, so the toast is read at once without waiting.
        assertEquals(login.getString(R.string.check_phonenum), ShadowToast.getTextOfLatestToast());
        String code = sendCode(login, "13900000005");
        LoginTest.type(login, R.id.sms_code, code);
        LoginTest.type(login, R.id.reset_password, "12345");
        form.findViewById(R.id.login).performClick();
        // A 5-character password is likewise refused on the device and read right away.
        assertEquals(login.getString(R.string.check_password), ShadowToast.getTextOfLatestToast());
        // Picks a code that always differs from the sent one: 111111 when it starts with 0, else
        // 000000; e.g. a sent 012345 gets 111111.
        LoginTest.type(login, R.id.sms_code, code.startsWith("0") ? "111111" : "000000");
        LoginTest.type(login, R.id.reset_password, "654321");
        form.findViewById(R.id.login).performClick();
        assertTrue(Host.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
        assertEquals(UserEvent.UserStatus.USER_STATUS_UNLOGIN, UserManager.getInstance().getUserStatus());
    }

    private static View openForm(LoginActivity login, int button, String tag) {
        login.findViewById(button).performClick();
        // sms_phone appears once the form fragment is attached; the tag then finds that fragment's
        // view, so the test clicks the form's own login button.
        assertTrue(Host.waitFor(() -> login.findViewById(R.id.sms_phone) != null));
        return login.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static String sendCode(LoginActivity login, String phone) {
        LoginTest.type(login, R.id.sms_phone, phone);
        login.findViewById(R.id.sms_send).performClick();
        assertTrue(Host.waitFor(() -> login.getString(R.string.send_success).equals(ShadowToast.getTextOfLatestToast())));
        // The code is taken from the stub server's record for this phone, not read from the
        // screen.
        return ShopServer.getSmsCode(phone);
    }
}
