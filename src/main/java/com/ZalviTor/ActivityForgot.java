/*
 * Takes a mobile number and shows the error line unless it has exactly 10 digits; otherwise it
 * sends the forgot-password request.
 */
package com.ZalviTor;

import android.os.Bundle;
import android.view.View;

/** Asks the portal to send the password of a registered mobile number. */
public class ActivityForgot extends PortalActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot);
        backOn(R.id.back);
        findViewById(R.id.btn_forgot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = text(R.id.input_username);
                boolean wrong = !mobile.matches("\\d{10}");
                findViewById(R.id.error_userid).setVisibility(wrong ? View.VISIBLE : View.GONE);
                if (!wrong) {
                    // The number is known to be ten digits, so replaceAll meets no "$" or "\" in
                    // the replacement, which it would otherwise treat specially.
                    send(AppUtils.FORGOTPASSWORD_URL.replaceAll("<mob>", mobile));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen directly instead of using the inherited handling.
        finish();
    }
}
