/*
 * Checks the name, a ten-digit mobile number and the shape of the e-mail, showing an error label
 * under each bad field. When all three pass, it sends them with the optional code through send. A
 * phone-book icon can fill the mobile field, and back closes the screen.
 */
package com.ZalviTor;

import android.os.Bundle;
import android.view.View;

/** Sends a new retailer's registration request: name, mobile, e-mail and referral code. */
public class ActivityRegister extends PortalActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        backOn(R.id.back);
        phoneBook(R.id.imgphbookusr, R.id.input_number);
        findViewById(R.id.btn_reg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = text(R.id.input_name), mobile = text(R.id.input_number), email = text(R.id.input_email);
                // The mobile number must be exactly ten digits: 9876543210 passes, +919876543210
                // fails.
                boolean badName = name.isEmpty(), badMobile = !mobile.matches("\\d{10}");
                boolean badEmail = !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
                findViewById(R.id.error_username).setVisibility(badName ? View.VISIBLE : View.GONE);
                findViewById(R.id.error_usernumber).setVisibility(badMobile ? View.VISIBLE : View.GONE);
                findViewById(R.id.error_useremail).setVisibility(badEmail ? View.VISIBLE : View.GONE);
                // All three labels are set before returning, so every error shows at once.
                if (badName || badMobile || badEmail) {
                    return;
                }
                send(url(AppUtils.NEWREGISTER_URL, "<mob>", mobile, "<email>", email, "<name>", name,
                        "<cod>", text(R.id.input_code)));
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
