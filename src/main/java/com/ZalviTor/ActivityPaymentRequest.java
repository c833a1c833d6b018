/*
 * Collects a payment type, amount, reference and remark plus the wallet choice. It checks the
 * amount and reference, then sends the request through send, putting each value into its URL
 * placeholder.
 */
package com.ZalviTor;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.Spinner;

/** Asks the parent for a top-up of a wallet. */
public class ActivityPaymentRequest extends PortalActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymentrequest);
        title(getString(R.string.PAYMENT_REQUEST));
        final Spinner spinpaytype = findViewById(R.id.spinpaytype);
        // These four labels are also the exact values sent for the type placeholder.
        spinpaytype.setAdapter(new ArrayAdapter<>(this, R.layout.spinner, new String[] {"Cash", "Bank Transfer", "UPI", "Cheque"}));
        ((RadioButton) findViewById(R.id.radioWallet1)).setChecked(true);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String amount = text(R.id.input_amount), txnid = text(R.id.input_txnid), remark = text(R.id.input_remark);
                // The amount must be digits with at most two decimals: 150 and 150.5 pass, while
                // 150.505, .5 and -3 fail. 0.00 matches the pattern but fails the second test.
                // Because of short-circuiting, parseDouble only sees matched text, so it cannot
                // throw here.
                if (!amount.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(amount) <= 0) {
                    sorry(getString(R.string.invalidamount));
                    return;
                }
                if (txnid.isEmpty()) {
                    sorry("Enter the reference / transaction id");
                    return;
                }
                // Wallet2 only when its button is checked; otherwise Wallet1, which onCreate
                // checks by default.
                String wallet = ((RadioButton) findViewById(R.id.radioWallet2)).isChecked() ? "Wallet2" : "Wallet1";
                send(url(AppUtils.PAYREQUESTNEW_URL, "<ptyp>", spinpaytype.getSelectedItem().toString(), "<amt>", amount,
                        "<txid>", txnid, "<rmk>", remark, "<w12>", wallet));
            }
        });
    }
}
