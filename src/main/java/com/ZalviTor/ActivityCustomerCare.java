/*
 * Shows the customer-care number, e-mail and office address from the first entry of the shared
 * AppUtils.compinfolist. When that list is empty, loadCompany fetches and fills it first, then
 * show runs. ActivityAboutus uses the same loader.
 */
package com.ZalviTor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;

/** Customer-care number, e-mail and office address; the number dials, the e-mail writes a mail. */
public class ActivityCustomerCare extends PortalActivity {

    /** Fills AppUtils.compinfolist from getalertmsg, as the home screen does, then runs done. */
    static void loadCompany(PortalActivity screen, final Runnable done) {
        // optString turns missing keys into empty strings, so only an answer that isn't JSON
        // reaches the catch.
        screen.request(screen.url(AppUtils.GETALERTMESSAGE_URL), new Answer() {
            @Override
            public void onAnswer(String res) {
                try {
                    JSONObject obj = new JSONObject(res);
                    ModelCompany company = new ModelCompany();
                    company.setMessage(obj.optString("Message"));
                    company.setCustomerCare(obj.optString("CustomerCare"));
                    company.setEmailId(obj.optString("EmailId"));
                    company.setOfficeAddress(obj.optString("OfficeAddress"));
                    company.setCompanyInfo(obj.optString("CompanyInfo"));
                    // The list is cleared before the add, so it holds exactly one entry, which is
                    // what the get(0) readers expect.
                    AppUtils.compinfolist.clear();
                    AppUtils.compinfolist.add(company);
                    // done runs only after the list is filled; on failure a message is shown and
                    // done is skipped.
                    done.run();
                } catch (Exception e) {
                    screen.sorry(screen.getString(R.string.record_note));
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customercare);
        title(getString(R.string.contact_us));
        if (AppUtils.compinfolist.isEmpty()) {
            loadCompany(this, new Runnable() {
                @Override
                public void run() {
                    show();
                }
            });
        } else {
            show();
        }
    }

    private void show() {
        // get(0) needs a non-empty list; onCreate calls show only when the list already has an
        // entry or after loadCompany has filled it.
        final ModelCompany company = AppUtils.compinfolist.get(0);
        TextView number = findViewById(R.id.txtcarenumber);
        TextView email = findViewById(R.id.txtcareemail);
        number.setText(company.getCustomerCare());
        email.setText(company.getEmailId());
        ((TextView) findViewById(R.id.txtcareaddress)).setText(company.getOfficeAddress());
        number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces are removed, so "1800 123 456" becomes "tel:1800123456"; ACTION_DIAL
                // opens the dialer without placing the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + company.getCustomerCare().replace(" ", ""))));
            }
        });
        email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_SENDTO with a mailto URI offers only apps that can send mail.
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + company.getEmailId())));
            }
        });
    }
}
