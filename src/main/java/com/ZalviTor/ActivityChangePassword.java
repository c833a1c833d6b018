/*
 * Checks the old password, the new password and its confirmation, then sends the change through
 * CHGPASSWORD_URL.
 */
package com.ZalviTor;

import android.os.Bundle;
import android.view.View;

/** Changes the password: the old one, and the new one twice. */
public class ActivityChangePassword extends PortalActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepassword);
        title(getString(R.string.change_password));
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String old = text(R.id.input_oldpassword), now = text(R.id.input_newpassword);
                // The checks run in order and only the first failure is shown. For example, a new
                // password "abc" fails the length check before its match with the confirmation is
                // tested.
                if (old.isEmpty() || now.length() < 4) {
                    sorry("Enter the old password and a new one of at least 4 characters");
                } else if (!now.equals(text(R.id.input_confirmpassword))) {
                    sorry("The new passwords don't match");
                } else {
                    // The request is sent only when both checks pass.
                    send(url(AppUtils.CHGPASSWORD_URL, "<opwd>", old, "<npwd>", now));
                }
            }
        });
    }
}
