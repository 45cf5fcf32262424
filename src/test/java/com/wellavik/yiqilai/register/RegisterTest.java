/*
 * Covers the two-step registration flow. openRegister reaches RegisterActvity the way the app
 * does: checkLogin on a bare host starts LoginActivity, and that screen's toolbar item finishes it
 * and starts registration. Step one takes the phone, the SMS code the stub server issued and the
 * terms checkbox. Step two arrives as a new intent on the same controller and appears as the
 * fragment tagged "RegisterFragment", which secondStep returns. setUp logs out first, so the
 * shared UserManager state starts logged out in every test.
 */
package com.wellavik.yiqilai.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.TestSession;
import com.wellavik.yiqilai.data.manage.event.UserEvent;
import com.wellavik.yiqilai.login.LoginActivity;
import com.wellavik.yiqilai.privacypolicy.PrivacyPolicyActivity;
import com.wellavik.yiqilai.start.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopServer;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Before
    public void setUp() {
        // Called only for its effect, before any screen is built; the return value is unused.
        Host.pointAtServer();
        UserManager.getInstance().logout();
    }

    @Test
    public void newNumberRegistersInTwoStepsAndIsLoggedIn() {
        ActivityController<RegisterActvity> register = openRegister();
        Activity step1 = register.get();
        String phone = "13912340001";
        type(step1, R.id.phoneNumber, phone);
        Button send = step1.findViewById(R.id.sendAuthCode);
        send.performClick();
        // After a successful send the button is disabled and its label becomes a countdown of
        // digits followed by "s".
        assertTrue(Host.waitFor(() -> step1.getString(R.string.send_success).equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(send.isEnabled());
        assertTrue(send.getText().toString().matches("\\d+s"));
        // Uses the code the stub server issued for this number, so the check passes without a real
        // SMS.
        type(step1, R.id.authCode, ShopServer.getSmsCode(phone));
        ((CheckBox) step1.findViewById(R.id.checkbox_privacypolicy)).setChecked(true);
        step1.findViewById(R.id.register_next).performClick();
        View step2 = secondStep(register);
        // Step two shows the number carried over from step one.
        assertEquals(phone, ((TextView) step2.findViewById(R.id.phoneNumber)).getText().toString());
        type(step2, R.id.new_password, "abc123");
        type(step2, R.id.redo_password, "abc123");
        type(step2, R.id.recommend_phoneNum, TestSession.PHONE);
        step2.findViewById(R.id.register_finish).performClick();
        // Step one's activity finishing is the sign that registration completed, and the user must
        // then be logged in with the new number.
        assertTrue(Host.waitFor(step1::isFinishing));
        assertEquals(UserEvent.UserStatus.USER_STATUS_LOGINED, UserManager.getInstance().getUserStatus());
        assertEquals(phone, UserManager.getInstance().getUserDetail().getMobile());
    }

    @Test
    public void registerAsksForTheTermsRefusesATakenNumberAndUnequalPasswords() {
        ActivityController<RegisterActvity> register = openRegister();
        Activity step1 = register.get();
        type(step1, R.id.phoneNumber, TestSession.PHONE);
        type(step1, R.id.authCode, "123456");
        step1.findViewById(R.id.register_next).performClick();
        // With the box unchecked, the terms toast appears during the click itself, so no wait is
        // needed.
        assertEquals("请确认条款", ShadowToast.getTextOfLatestToast());
        ((CheckBox) step1.findViewById(R.id.checkbox_privacypolicy)).setChecked(true);
        // The condition holds at once; it only puts a pause between the checkbox change and the
        // second click.
        Host.waitFor(() -> true);
        step1.findViewById(R.id.register_next).performClick();
        // TestSession.PHONE is already registered, so the server answers with the already-exists
        // message.
        assertTrue(Host.waitFor(() -> step1.getString(R.string.register_phone_already_exist).equals(ShadowToast.getTextOfLatestToast())));
        // Jumps past step one with a fresh number so the password check in step two can be
        // reached.
        RegisterActvity.startWithCredentials(step1, "13912340002", "123456", "86");
        View step2 = secondStep(register);
        type(step2, R.id.new_password, "abc123");
        type(step2, R.id.redo_password, "abc124");
        type(step2, R.id.recommend_phoneNum, TestSession.PHONE);
        step2.findViewById(R.id.register_finish).performClick();
        // Unequal passwords set check_same_password as the error on the repeat field; nothing
        // finishes and the user stays logged out.
        assertEquals(step1.getString(R.string.check_same_password), ((TextView) step2.findViewById(R.id.redo_password)).getError().toString());
        assertFalse(step1.isFinishing());
        assertEquals(UserEvent.UserStatus.USER_STATUS_UNLOGIN, UserManager.getInstance().getUserStatus());
    }

    @Test
    public void privacyPolicyOpensFromTheRegisterScreen() {
        Activity step1 = openRegister().get();
        step1.findViewById(R.id.text_privacypolicy_tip).performClick();
        Intent policy = nextStarted(step1);
        assertEquals(PrivacyPolicyActivity.class.getName(), policy.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(PrivacyPolicyActivity.class, policy).setup().get();
        assertTrue(Host.visibleText(shown).contains("隐私政策"));
    }

    @Test
    public void registerScreenRecreatedKeepsItsForm() {
        ActivityController<RegisterActvity> register = openRegister();
        register.recreate();
        assertTrue(Host.waitFor(() -> register.get().findViewById(R.id.register_next) != null));
    }

    /** The login screen as an action that needs a login opens it, then its toolbar's register item. */
    private static ActivityController<RegisterActvity> openRegister() {
        // A bare Activity serves as host, and its next started activity is the login intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserManager.getInstance().checkLogin(host);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted(host)).setup().get();
        login.findViewById(R.id.toolbar_signIn).performClick();
        // The register item finishes the login screen before the register screen is started.
        assertTrue(login.isFinishing());
        ActivityController<RegisterActvity> register = Robolectric.buildActivity(RegisterActvity.class, nextStarted(login)).setup();
        Spinner areas = register.get().findViewById(R.id.spinner_mobilearea);
        // The area list fills asynchronously, so the controller is returned only once at least one
        // entry has arrived.
        assertTrue(Host.waitFor(() -> areas.getCount() > 0));
        return register;
    }

    /** The second step's intent goes to the running register screen (singleTop). */
    private static View secondStep(ActivityController<RegisterActvity> register) {
        // Feeds the intent that step one started back into the same controller rather than
        // building a second activity.
        register.newIntent(nextStarted(register.get()));
        assertTrue(Host.waitFor(() -> register.get().getSupportFragmentManager().findFragmentByTag("RegisterFragment") != null));
        return register.get().getSupportFragmentManager().findFragmentByTag("RegisterFragment").getView();
    }

    private static Intent nextStarted(Activity activity) {
        Intent[] started = new Intent[1];
        // Polls so that an intent started from a callback after the click is still caught.
        assertTrue(Host.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null));
        return started[0];
    }

    private static void type(Activity activity, int id, String text) {
        // Searches from the decor view so that one helper serves both activity layouts and
        // fragment views.
        type(activity.getWindow().getDecorView(), id, text);
    }

    private static void type(View form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }
}
