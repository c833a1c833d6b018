/*
 * Exercises the login screen and the forgot-password and registration screens it opens, against
 * the server from TestSupport. Each test starts ActivityLogin, types into fields and taps buttons.
 * It then checks the error views, dialog text, stored preferences, started activities or what the
 * server recorded.
 */
package com.ZalviTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends TestSupport {

    @Test
    public void emptyFieldsAreRefusedWithTheirErrors() {
        ActivityLogin login = start(ActivityLogin.class);
        tap(login, R.id.btn_login);
        assertEquals(View.VISIBLE, login.findViewById(R.id.errorinputUserName).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.errorinputPassword).getVisibility());
        // Empty fields show their errors and start no other screen.
        assertNull(shadowOf(login).getNextStartedActivity());

        android.widget.EditText password = login.findViewById(R.id.input_password);
        assertTrue(password.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        // eye and show_hide each toggle the mask, so the two taps end masked again.
        tap(login, R.id.eye);
        assertFalse(password.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        tap(login, R.id.show_hide);
        assertTrue(password.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        ActivityLogin login = start(ActivityLogin.class);
        type(login, R.id.input_username, RETAILER);
        // 9999 is not the retailer's PIN, so the server's refusal shows in a dialog.
        type(login, R.id.input_password, "9999");
        tap(login, R.id.btn_login);
        dialogWith("Invalid user id or password");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void successOpensHomeAndARememberedUserSkipsLogin() {
        ActivityLogin login = start(ActivityLogin.class);
        type(login, R.id.input_username, RETAILER);
        type(login, R.id.input_password, RETAILER_PIN);
        ((CheckBox) login.findViewById(R.id.remember)).setChecked(true);
        tap(login, R.id.btn_login);
        // Login completes later, so the test waits for the activity to finish.
        waitFor("home", login::isFinishing);
        assertEquals("Retailer", PreferenceManager.getDefaultSharedPreferences(login).getString("ut_type", ""));

        next(login, ActivityHome.class);

        // With remember-me on, a new login screen finishes at once and forwards to home.
        ActivityLogin again = start(ActivityLogin.class);
        assertTrue(again.isFinishing());
        next(again, ActivityHome.class);
    }

    @Test
    public void forgotPasswordReachesTheServerAndBackReturnsToLogin() {
        ActivityLogin login = start(ActivityLogin.class);
        tap(login, R.id.btn_forgot);
        ActivityForgot forgot = next(login, ActivityForgot.class);
        // A five-digit id is refused with the error_userid view.
        type(forgot, R.id.input_username, "12345");
        tap(forgot, R.id.btn_forgot);
        assertEquals(View.VISIBLE, forgot.findViewById(R.id.error_userid).getVisibility());
        type(forgot, R.id.input_username, RETAILER);
        tap(forgot, R.id.btn_forgot);
        dialogWith("Your password has been sent to " + RETAILER);
        tap(forgot, R.id.back);
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void registrationRequestReachesTheServer() {
        ActivityLogin login = start(ActivityLogin.class);
        tap(login, R.id.btn_reg);
        ActivityRegister register = next(login, ActivityRegister.class);
        int before = server.registrations.size();
        type(register, R.id.input_name, "Meera Shop");
        type(register, R.id.input_number, "9333444555");
        // An address without an @ shows the email error and is not accepted.
        type(register, R.id.input_email, "bad-email");
        tap(register, R.id.btn_reg);
        assertEquals(View.VISIBLE, register.findViewById(R.id.error_useremail).getVisibility());
        type(register, R.id.input_email, "meera@example.com");
        tap(register, R.id.btn_reg);
        dialogWith("registration request is received");
        // The entry at the old count is the new request, and its mobile must match what was typed.
        assertEquals("9333444555", server.registrations.get(before).optString("mobile"));
    }
}
