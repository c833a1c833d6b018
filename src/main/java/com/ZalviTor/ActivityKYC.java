/*
 * Runs in two steps that are linked by the client id stored in the preferences. Get-OTP checks the
 * Aadhaar number and PAN and, on success, shows the OTP field and saves the returned client_id.
 * Verify needs that saved id, an OTP and a mobile number, and on success stores "true" under
 * kycaadharyesno. The id persists, so verification can also happen on a later visit.
 */
package com.ZalviTor;

import android.os.Bundle;
import android.view.View;

import org.json.JSONObject;

import java.util.Locale;

/**
 * Aadhaar KYC: the Aadhaar number and PAN ask the server for an OTP (its client id is kept), the OTP
 * and mobile verify it; then aadharkycyesno becomes "true".
 */
public class ActivityKYC extends PortalActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kyc);
        title(getString(R.string.title_nav_kyc));
        findViewById(R.id.btn_getotp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String aadhaar = text(R.id.input_aadhaar), pan = text(R.id.input_pan).toUpperCase(Locale.US);
                // The PAN is upper-cased before the check, so "abcde1234f" passes as "ABCDE1234F":
                // five letters, four digits, then a letter.
                if (!aadhaar.matches("\\d{12}") || !pan.matches("[A-Z]{5}\\d{4}[A-Z]")) {
                    sorry("Enter a valid 12 digit Aadhaar number and PAN");
                    return;
                }
                request(url(AppUtils.getOTP_URL, "<adno>", aadhaar, "<panno>", pan), new Answer() {
                    @Override
                    public void onAnswer(String res) {
                        if (showResult(res)) {
                            findViewById(R.id.input_otp).setVisibility(View.VISIBLE);
                            try {
                                // If the answer has no client_id, the exception is printed and no
                                // new id is saved; an id left from an earlier request would still
                                // be used by Verify.
                                prefs().edit().putString(AppUtils.ClientID, new JSONObject(res).getString("client_id")).commit();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });
        findViewById(R.id.btn_verify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String otp = text(R.id.input_otp), mobile = text(R.id.input_mobile);
                String client = prefs().getString(AppUtils.ClientID, "");
                // An empty id means no OTP request has yet been answered with a client_id.
                if (client.isEmpty()) {
                    sorry("Ask for the OTP first");
                } else if (!otp.matches("\\d{4,8}") || !mobile.matches("\\d{10}")) {
                    sorry("Enter the OTP and a valid 10 digit mobile number");
                } else {
                    request(url(AppUtils.verifyotp_URL, "<clntid>", client, "<otp>", otp, "<mob>", mobile), new Answer() {
                        @Override
                        public void onAnswer(String res) {
                            if (showResult(res)) {
                                // Stored as the string "true", not as a boolean.
                                prefs().edit().putString(AppUtils.kycaadharyesno, "true").commit();
                            }
                        }
                    });
                }
            }
        });
    }
}
