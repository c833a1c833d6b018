/*
 * Toggles the stored fingerprint-lock flag, which is off by default, and shows its state in the
 * text and the button label.
 */
package com.ZalviTor;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/** Turns the fingerprint lock on or off; when on, the launcher asks for the fingerprint. */
public class ActivityFingerLock extends PortalActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fingerlock);
        ((TextView) findViewById(R.id.titleactklkjlivity)).setText(getString(R.string.fingersettings));
        backOn(R.id.linlay_back);
        findViewById(R.id.btn_updateapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap reads the saved flag and stores its negation; show then redraws from
                // the preferences, so the screen always reflects the saved value.
                boolean on = !prefs().getBoolean(AppUtils.FINGERLOCK_PREFERENCE, false);
                prefs().edit().putBoolean(AppUtils.FINGERLOCK_PREFERENCE, on).commit();
                show();
            }
        });
        // The first draw makes the text and label match the saved state as soon as the screen
        // opens.
        show();
    }

    private void show() {
        // When the key is missing, the flag reads as off.
        boolean on = prefs().getBoolean(AppUtils.FINGERLOCK_PREFERENCE, false);
        ((TextView) findViewById(R.id.customer_care_no)).setText(on
                ? "The fingerprint lock is on: the app asks for your fingerprint when it starts."
                : "The fingerprint lock is off.");
        ((Button) findViewById(R.id.btn_updateapp)).setText(on ? "Turn Off" : "Turn On");
    }
}
