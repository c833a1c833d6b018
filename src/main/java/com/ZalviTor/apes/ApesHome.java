/*
 * Checks the customer's Aadhaar number, mobile, amount and bank, then hands capture to the
 * fingerprint service of the spinner's device through an explicit intent. A returned PID block
 * without an error code is sent with those details to the withdrawal endpoint, and the reply is
 * shown as success or failure. The chosen bank must be set before capture, and the spinner
 * position indexes both device tables. Opening the screen also loads two wallet balances.
 */
package com.ZalviTor.apes;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.ZalviTor.AppUtils;
import com.ZalviTor.BankPicker;
import com.ZalviTor.ModelBank;
import com.ZalviTor.PortalActivity;
import com.ZalviTor.R;

import org.json.JSONObject;

/**
 * AEPS cash withdrawal at the retailer's counter: the customer's Aadhaar, mobile, amount and bank,
 * a fingerprint from the chosen device's registered-device service, then the withdrawal, which is
 * credited to the retailer's second wallet.
 */
public class ApesHome extends PortalActivity {
    /** The capture intent of the Aadhaar registered-device service. */
    public static final String CAPTURE = "in.gov.uidai.rdservice.fp.CAPTURE";
    /**
     * Tags the capture launch so onActivityResult can ignore results meant for other requests.
     */
    static final int REQUEST_CAPTURE = 7001;
    /** The fingerprint devices and the packages of their registered-device services. */
    private static final String[] DEVICES = {"Mantra MFS100", "Morpho MSO 1300", "Startek FM220"};
    /**
     * Parallel to DEVICES: one spinner position picks both the label and the package, so order and
     * length must match; position 1 shows Morpho MSO 1300 and targets com.scl.rdservice.
     */
    private static final String[] PACKAGES = {"com.mantra.rdservice", "com.scl.rdservice", "com.acpl.registersdk"};

    private Spinner scanner;
    /**
     * Stays null until the bank picker calls back; capture() refuses to start while it is null.
     */
    private ModelBank bank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_withdrawal);
        backOn(R.id.BackArraw);
        scanner = findViewById(R.id.Scanner);
        scanner.setAdapter(new ArrayAdapter<>(this, R.layout.spinner, DEVICES));
        final TextView bankText = findViewById(R.id.spinnertext);
        bankText.setText("Choose Bank");
        bankText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BankPicker.pick(ApesHome.this, url(AppUtils.URL_Get_Aeps_Bank + "?username=<usnm>&pwd=<pass>"), new BankPicker.Listener() {
                    @Override
                    public void onBank(ModelBank chosen) {
                        bank = chosen;
                        bankText.setText(chosen.getBankName());
                    }
                });
            }
        });
        findViewById(R.id.Proceed_Button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                capture();
            }
        });
        // The reply's data field holds JSON as a string, so it is parsed a second time; a missing
        // key or any parse failure shows a dash for both balances.
        request(url(AppUtils.SALETARGET_URL), new Answer() {
            @Override
            public void onAnswer(String res) {
                try {
                    JSONObject data = new JSONObject(new JSONObject(res).getString("data"));
                    ((TextView) findViewById(R.id.txtmainbal)).setText(getString(R.string.balanceruppes) + " " + data.getString("Wallet1"));
                    ((TextView) findViewById(R.id.txtdmrbal)).setText(getString(R.string.balanceruppes) + " " + data.getString("Wallet2"));
                } catch (Exception e) {
                    ((TextView) findViewById(R.id.txtmainbal)).setText("-");
                    ((TextView) findViewById(R.id.txtdmrbal)).setText("-");
                }
            }
        });
    }

    private void capture() {
        String amount = text(R.id.Amount);
        // Checks run in order and only the first failure is reported, so an 11 digit Aadhaar is
        // flagged even if the mobile is also empty.
        if (!text(R.id.AdharCard).matches("\\d{12}")) {
            sorry("Enter the customer's 12 digit Aadhaar number");
        } else if (!text(R.id.MobileNumber).matches("\\d{10}")) {
            sorry("Enter a valid 10 digit mobile number");
        } else if (!amount.matches("\\d+") || Integer.parseInt(amount) <= 0) {
            sorry(getString(R.string.invalidamount));
        } else if (bank == null) {
            sorry("Choose the customer's bank");
        } else {
            String pidOptions = "<?xml version=\"1.0\"?><PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" pCount=\"0\""
                    + " format=\"0\" pidVer=\"2.0\" timeout=\"10000\" posh=\"UNKNOWN\" env=\"P\" /><CustOpts><Param name=\"mantrakey\" value=\"\" />"
                    + "</CustOpts></PidOptions>";
            // setPackage sends the capture to the chosen device's service alone; if that package
            // is not installed the launch throws, and the catch names the device.
            Intent intent = new Intent(CAPTURE).setPackage(PACKAGES[scanner.getSelectedItemPosition()]).putExtra("PID_OPTIONS", pidOptions);
            try {
                startActivityForResult(intent, REQUEST_CAPTURE);
            } catch (ActivityNotFoundException e) {
                sorry("The " + DEVICES[scanner.getSelectedItemPosition()] + " device service is not installed");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        String pid = data == null ? null : data.getStringExtra("PID_DATA");
        // Only a RESULT_OK reply whose PID block contains errCode="0" goes on; any other code is
        // reported as a failed capture.
        if (resultCode != RESULT_OK || pid == null || !pid.contains("errCode=\"0\"")) {
            sorry("The fingerprint was not captured");
            return;
        }
        // The form fields are read again here rather than kept from capture(), and are passed as
        // placeholder and value pairs; the device label, not its package, fills the device slot.
        request(url(AppUtils.URL_Aeps_Test + "?username=<usnm>&pwd=<pass>&aadhaar=<adh>&mobile=<mob>&amount=<amt>&bank_id=<bkid>"
                        + "&device=<dev>&piddata=<pid>", "<adh>", text(R.id.AdharCard), "<mob>", text(R.id.MobileNumber),
                "<amt>", text(R.id.Amount), "<bkid>", bank.getBankId(), "<dev>", DEVICES[scanner.getSelectedItemPosition()], "<pid>", pid),
                new Answer() {
                    @Override
                    public void onAnswer(String res) {
                        try {
                            JSONObject obj = new JSONObject(res);
                            JSONObject d = obj.optJSONObject("data");
                            // A status of 0 reads as Success and anything else as Failed; the data
                            // block is optional, but when present it must carry amount, bankref
                            // and balance, or the catch shows the not-done message.
                            String status = "0".equals(obj.getString("status")) ? "Success" : "Failed";
                            info(status, obj.getString("message") + (d == null ? "" : "\nAmount : " + getString(R.string.balanceruppes) + " "
                                    + d.getString("amount") + "\nBank Ref : " + d.getString("bankref") + "\nBank balance : "
                                    + getString(R.string.balanceruppes) + " " + d.getString("balance")));
                        } catch (Exception e) {
                            sorry(getString(R.string.rechnotdone));
                        }
                    }
                });
    }
}
