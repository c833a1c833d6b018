/*
 * Lists the user's downline. When the intent carries "distid", it lists that member's downline
 * instead, opened as a new copy of this screen. Tapping a row saves the member's name, mobile and
 * Wallet1 balance to the preferences and opens a dialog. In that dialog, transfer and revert share
 * one handler that checks the amount and remark, calls the matching URL and reloads the list. The
 * downline button opens a nested copy keyed by the member's mobile.
 */
package com.ZalviTor;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's downline with their balances. A tapped row offers that user's own downline, and a
 * transfer or a revert of an amount from Wallet1 or Wallet2.
 */
public class ActivityChildList extends ReportActivity {

    @Override
    protected String title() {
        String distid = getIntent().getStringExtra("distid");
        // For example, with a distid the title becomes the list label, then " : ", then that
        // distid.
        return distid == null ? getString(R.string.DEALER_LIST) : getString(R.string.DEALER_LIST) + " : " + distid;
    }

    @Override
    protected String requestUrl(String from, String to, String wallet) {
        String distid = getIntent().getStringExtra("distid");
        // With no distid this requests the top-level list; otherwise it requests the child list
        // with <did> replaced by the distid.
        return distid == null ? url(AppUtils.DEALERLIST_URL) : url(AppUtils.CHILDDEALERLIST_URL, "<did>", distid);
    }

    @Override
    protected Row row(JSONObject o) throws JSONException {
        Row r = new Row();
        r.title = o.getString("name");
        r.number = o.getString("mobile");
        // The detail holds the mobile and user type on one line and both wallet balances on a
        // second line.
        r.detail = r.number + "  " + o.getString("type") + "\nWallet1 : " + o.getString("wallet1")
                + "   Wallet2 : " + o.getString("wallet2");
        return r;
    }

    @Override
    protected void onRowClick(final Row row) {
        try {
            // If the record has no "wallet1", getString throws before commit is reached, so none
            // of the three values is saved; the exception is printed and the dialog still opens.
            prefs().edit().putString(AppUtils.BALTFRNAME_PREFERENCE, row.title)
                    .putString(AppUtils.BALTFRMOBILE_PREFERENCE, row.number)
                    .putString(AppUtils.BALTFRBALANCE_PREFERENCE, row.record.getString("wallet1")).commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.transferdialog);
        ((TextView) dialog.findViewById(R.id.txtchildname)).setText(row.title + " (" + row.number + ")");
        ((TextView) dialog.findViewById(R.id.txtchildbalance)).setText(row.detail);
        ((RadioButton) dialog.findViewById(R.id.radioWallet1)).setChecked(true);
        // The transfer and revert buttons share this listener, and the id of the tapped button
        // decides which URL is used.
        View.OnClickListener move = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String amount = ((EditText) dialog.findViewById(R.id.input_amount)).getText().toString().trim();
                String remark = ((EditText) dialog.findViewById(R.id.input_remark)).getText().toString().trim();
                // Wallet2 is sent only when its radio is checked; otherwise the value is Wallet1,
                // which is preselected.
                String wallet = ((RadioButton) dialog.findViewById(R.id.radioWallet2)).isChecked() ? "Wallet2" : "Wallet1";
                // The pattern is tested first, so parseDouble only ever sees plain digits. "10.5"
                // passes; "0" and "0.00" fail the positive test; "1.234", ".5" and "-5" fail the
                // pattern.
                if (!amount.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(amount) <= 0) {
                    sorry(getString(R.string.invalidamount));
                    return;
                }
                if (remark.isEmpty()) {
                    sorry("Enter a remark");
                    return;
                }
                // The dialog closes before the request, so it can't send the same move twice.
                dialog.dismiss();
                String template = v.getId() == R.id.btnrevert ? AppUtils.PAYMENTREVERT_URL : AppUtils.PAYMENTTRANSFER_URL;
                request(url(template, "<mob>", row.number, "<amt>", amount, "<rmk>", remark, "<w12>", wallet), new Answer() {
                    @Override
                    public void onAnswer(String res) {
                        showResult(res);
                        // The list reloads after every answer, success or not, so the balances on
                        // screen are refreshed.
                        load();
                    }
                });
            }
        };
        dialog.findViewById(R.id.btntransfer).setOnClickListener(move);
        dialog.findViewById(R.id.btnrevert).setOnClickListener(move);
        dialog.findViewById(R.id.btndownline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The nested copy gets the member's mobile as its distid, which switches its title
                // and request to that member's downline.
                startActivity(new Intent(ActivityChildList.this, ActivityChildList.class).putExtra("distid", row.number));
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });
        dialog.findViewById(R.id.btncancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // A nested copy simply finishes and returns to the list that opened it; only the top-level
        // list uses the inherited back handling.
        if (getIntent().getStringExtra("distid") != null) {
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
