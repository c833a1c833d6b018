/*
 * Requests debits and reverts for a date range and wallet, and builds each row with the top-up
 * report's row, taking the record's "debit" as the amount.
 */
package com.ZalviTor;

import org.json.JSONException;
import org.json.JSONObject;

/** Debits and reverts taken from the wallet, with their total. */
public class ActivityDbRvtReport extends ActivityTopupRecReport {

    @Override
    protected String title() {
        return getString(R.string.DBRVTREPORT_HOME);
    }

    @Override
    protected String requestUrl(String from, String to, String wallet) {
        return url(AppUtils.DBRVTREPORT_URL, "<frdt>", from, "<todt>", to, "<wl12>", wallet);
    }

    @Override
    protected Row row(JSONObject o) throws JSONException {
        // super.row fills the other fields; a record without "debit" makes getString throw
        // JSONException.
        Row r = super.row(o);
        r.amount = o.getString("debit");
        return r;
    }
}
