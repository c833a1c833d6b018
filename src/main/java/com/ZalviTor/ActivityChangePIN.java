/*
 * Checks and sends a PIN change through CHGPIN_URL. Only a successful answer stores the new PIN,
 * both in the preferences and in AppUtils.RECHARGE_REQUEST_PIN, so the two stay in step.
 */
package com.ZalviTor;

import android.os.Bundle;
import android.view.View;

/** Changes the PIN; on success the stored pin becomes the new one. */
public class ActivityChangePIN extends PortalActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepin);
        title(getString(R.string.change_pin));
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String old = text(R.id.input_oldpin);
                final String now = text(R.id.input_newpin);
                // The old PIN must be non-empty and the new one exactly four digits: "0123"
                // passes, while "123" and "12a4" fail, and nothing is sent.
                if (old.isEmpty() || !now.matches("\\d{4}")) {
                    sorry("Enter the old PIN and a new 4 digit PIN");
                    return;
                }
                request(url(AppUtils.CHGPIN_URL, "<opwd>", old, "<npwd>", now), new Answer() {
                    @Override
                    public void onAnswer(String res) {
                        // Both stores happen only when showResult returns true, so a rejected
                        // change leaves the old PIN in place.
                        if (showResult(res)) {
                            prefs().edit().putString(AppUtils.PIN_EDIT_TEXT_PREFERENCE, now).commit();
                            AppUtils.RECHARGE_REQUEST_PIN = now;
                        }
                    }
                });
            }
        });
    }
}
