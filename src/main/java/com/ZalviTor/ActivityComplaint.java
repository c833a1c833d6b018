/*
 * Sends a complaint for a recharge id through COMPLAINT_URL, together with a remark, once both
 * fields are filled.
 */
package com.ZalviTor;

import android.os.Bundle;
import android.view.View;

/** Files a complaint on a recharge id with a remark. */
public class ActivityComplaint extends PortalActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        title(getString(R.string.Recharge_complaint));
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String rid = text(R.id.input_rechargeid), remark = text(R.id.input_remark);
                // Both fields are required; if either is empty a message is shown and nothing is
                // sent.
                if (rid.isEmpty() || remark.isEmpty()) {
                    sorry("Enter the recharge id and a remark");
                    return;
                }
                // The recharge id and the remark fill the <rid> and <rmk> placeholders.
                send(url(AppUtils.COMPLAINT_URL, "<rid>", rid, "<rmk>", remark));
            }
        });
    }
}
