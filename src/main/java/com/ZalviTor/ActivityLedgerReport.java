/*
 * Lists ledger entries in a date range for the chosen wallet, using the top-up report layout.
 */
package com.ZalviTor;

import org.json.JSONException;
import org.json.JSONObject;

/** The wallet ledger in a date range: Wallet1 or Wallet2. */
public class ActivityLedgerReport extends ReportActivity {

    @Override
    protected int layout() {
        return R.layout.activity_topupreport;
    }

    @Override
    protected String title() {
        return getString(R.string.LEDGERREPORT_HOME);
    }

    @Override
    protected String requestUrl(String from, String to, String wallet) {
        // The transaction-type placeholder is always replaced with an empty string.
        return url(AppUtils.LADGERREPORT_URL, "<frdt>", from, "<todt>", to, "<ttyp>", "", "<wl12>", wallet);
    }

    @Override
    protected Row row(JSONObject o) throws JSONException {
        Row r = new Row();
        r.title = o.getString("description");
        // For example, credit "100", debit "0" and balance "500" give "Credit : 100   Debit :
        // 0\nBalance : 500".
        r.detail = "Credit : " + o.getString("credit") + "   Debit : " + o.getString("debit")
                + "\nBalance : " + o.getString("balance");
        r.number = r.title;
        r.date = o.getString("date");
        return r;
    }
}
