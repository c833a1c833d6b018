/*
 * Shows the login form, checks that both fields are filled, sends the request to the portal's
 * login URL and, on a SUCCESS message, stores the account type, name and two balances before
 * replacing itself with the home screen. On creation it fills in the saved user id. When the
 * remember flag is set and that id is non-empty, it skips the form: it goes straight home, or
 * first asks for a fingerprint when the fingerprint lock is on. The fingerprint request's
 * cancellation signal is kept in a field so onDestroy can cancel a scan that is still pending.
 */
package com.ZalviTor;

import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;

/**
 * The launcher: user id and password, checked by the portal; a remembered user goes straight to
 * home, after the fingerprint when the fingerprint lock is on.
 */
public class ActivityLogin extends PortalActivity {
    /**
     * Set only when askFingerprint starts a scan, and null otherwise, which is the case onDestroy
     * checks for.
     */
    private CancellationSignal fingerprintSignal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        final EditText password = findViewById(R.id.input_password);
        View.OnClickListener toggle = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current transformation decides the direction. A password mask means the text
                // is hidden now, so the click reveals it and both labels switch to Hide; any other
                // method masks it again.
                boolean hidden = password.getTransformationMethod() instanceof PasswordTransformationMethod;
                password.setTransformationMethod(hidden ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                ((TextView) findViewById(R.id.show_hide)).setText(hidden ? "Hide password" : "Show password");
                ((TextView) findViewById(R.id.eye)).setText(hidden ? "Hide" : "Show");
            }
        };
        // The icon and the text label share one listener, so their labels always change together.
        findViewById(R.id.eye).setOnClickListener(toggle);
        findViewById(R.id.show_hide).setOnClickListener(toggle);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        findViewById(R.id.btn_forgot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(ActivityForgot.class);
            }
        });
        findViewById(R.id.btn_reg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(ActivityRegister.class);
            }
        });
        ((EditText) findViewById(R.id.input_username)).setText(prefs().getString(AppUtils.USER_NAME_EDIT_TEXT_PREFERENCE, ""));
        // Auto-login needs both the remember flag, which login writes only after a successful
        // answer, and a stored user id; the id alone only fills the field above.
        if (prefs().getBoolean(AppUtils.REMEMBER_PREFERENCE, false)
                && !prefs().getString(AppUtils.USER_NAME_EDIT_TEXT_PREFERENCE, "").isEmpty()) {
            if (prefs().getBoolean(AppUtils.FINGERLOCK_PREFERENCE, false)) {
                askFingerprint();
            } else {
                home();
            }
        }
    }

    /**
     * Starts the given screen with the slide animation pair; home navigation goes through here
     * too.
     */
    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
        overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
    }

    /**
     * finish comes before the new screen starts so the login screen leaves the back stack, and
     * back from home does not return here.
     */
    private void home() {
        finish();
        open(ActivityHome.class);
    }

    /**
     * Goes on only if the service exists, a sensor is present and at least one finger is enrolled;
     * failing any check leaves the user on the form with a message. The scan runs with no crypto
     * object and no handler. A match goes home, while a failed match only shows a retry message.
     */
    private void askFingerprint() {
        FingerprintManager fingerprints = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);
        if (fingerprints == null || !fingerprints.isHardwareDetected() || !fingerprints.hasEnrolledFingerprints()) {
            info(getString(R.string.fingersettings), "No fingerprint is set up on this phone: log in with your password.");
            return;
        }
        info(getString(R.string.fingersettings), "Touch the fingerprint sensor to open the app.");
        // Kept in the field so onDestroy can cancel the scan if the screen closes first.
        fingerprintSignal = new CancellationSignal();
        fingerprints.authenticate(null, fingerprintSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                home();
            }

            @Override
            public void onAuthenticationFailed() {
                sorry("Fingerprint not recognised, try again.");
            }
        }, null);
    }

    /**
     * An empty field shows its error label and stops the login. Each label is hidden again once
     * its field has text.
     */
    private void login() {
        final String username = text(R.id.input_username), password = text(R.id.input_password);
        findViewById(R.id.errorinputUserName).setVisibility(username.isEmpty() ? View.VISIBLE : View.GONE);
        findViewById(R.id.errorinputPassword).setVisibility(password.isEmpty() ? View.VISIBLE : View.GONE);
        if (username.isEmpty() || password.isEmpty()) {
            return;
        }
        prefs().edit().putString(AppUtils.USER_NAME_EDIT_TEXT_PREFERENCE, username)
                .putString(AppUtils.PIN_EDIT_TEXT_PREFERENCE, password).commit();
        // The answer is expected as JSON whose Message field equals SUCCESS, ignoring case, for a
        // successful login.
        request(url(AppUtils.LOGIN_URL), new Answer() {
            @Override
            public void onAnswer(String res) {
                try {
                    JSONObject obj = new JSONObject(res);
                    // A missing Message key throws and falls to the catch below, as does a body
                    // that isn't JSON.
                    if ("SUCCESS".equalsIgnoreCase(obj.getString("Message"))) {
                        // The remember box is read only here, so checking it has no effect until a
                        // login succeeds. commit writes synchronously before home opens.
                        prefs().edit().putString(AppUtils.UT_PREFERENCE, obj.getString("Type"))
                                .putString(AppUtils.UN_PREFERENCE, obj.getString("Name"))
                                .putString(AppUtils.BAL1_PREFERENCE, obj.getString("Balance"))
                                .putString(AppUtils.BAL2_PREFERENCE, obj.getString("Balance2"))
                                .putBoolean(AppUtils.REMEMBER_PREFERENCE, ((CheckBox) findViewById(R.id.remember)).isChecked()).commit();
                        home();
                        return;
                    }
                    // Any other Message text is shown to the user as the reason.
                    sorry(obj.getString("Message"));
                } catch (Exception e) {
                    // A non-JSON answer is shown as raw text, or as the no-record note when the
                    // body is empty.
                    sorry(res.isEmpty() ? getString(R.string.record_note) : res);
                }
                // Reached on every path except success, which returns early.
                prefs().edit().putString(AppUtils.PIN_EDIT_TEXT_PREFERENCE, "").commit();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels a scan still in progress so its callback cannot fire for a destroyed screen.
        if (fingerprintSignal != null) {
            fingerprintSignal.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
