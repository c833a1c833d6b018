/*
 * Lists recent ledger entries from a fixed URL, ignoring the dates and wallet. Each row's detail
 * text holds the wallet, credit, debit and balance.
 */
package com.ZalviTor;

import org.json.JSONException;
import org.json.JSONObject;

/** The balance ledger's recent rows. */
public class ActivityTransactionReport extends ReportActivity {

    @Override
    protected String title() {
        return getString(R.string.TRANS_HISTORY);
    }

    @Override
    protected String requestUrl(String from, String to, String wallet) {
        return url(AppUtils.TXNLAST10REPORT_URL);
    }

    @Override
    protected Row row(JSONObject o) throws JSONException {
        Row r = new Row();
        r.title = o.getString("description");
        // For example, Wallet1 with credit 100, debit 0 and balance 500 gives "Wallet1   Credit :
        // 100   Debit : 0", with "Balance : 500" on the next line.
        r.detail = o.getString("wallet") + "   Credit : " + o.getString("credit") + "   Debit : " + o.getString("debit")
                + "\nBalance : " + o.getString("balance");
        r.date = o.getString("date");
        return r;
    }
}
