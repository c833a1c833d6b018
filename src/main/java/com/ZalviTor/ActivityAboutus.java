/*
 * Shows the company info text on the terms layout, taken from the first entry of the shared
 * AppUtils.compinfolist.
 */
package com.ZalviTor;

import android.widget.TextView;

/** The company info text, from the home screen's company info or else the server's. */
public class ActivityAboutus extends InfoPageActivity {

    @Override
    protected int layout() {
        return R.layout.activity_termcondition;
    }

    @Override
    protected String title() {
        return getString(R.string.ttlabout_us);
    }

    @Override
    protected String text() {
        // With an empty list this returns "" for now and has loadCompany fetch the data; the
        // callback calls text() again, which then finds the entry, and puts the result into
        // customer_care_no.
        if (AppUtils.compinfolist.isEmpty()) {
            ActivityCustomerCare.loadCompany(this, new Runnable() {
                @Override
                public void run() {
                    ((TextView) findViewById(R.id.customer_care_no)).setText(text());
                }
            });
            return "";
        }
        return AppUtils.compinfolist.get(0).getCompanyInfo();
    }
}
