/*
 * Reuses the ledger report's rows for top-ups received in a date range and wallet. It turns on the
 * total and takes each row's amount from the credit field.
 */
package com.ZalviTor;

import org.json.JSONException;
import org.json.JSONObject;

/** Top-ups received, with their total. */
public class ActivityTopupRecReport extends ActivityLedgerReport {

    @Override
    protected String title() {
        return getString(R.string.TOPUPRECREPORT_HOME);
    }

    @Override
    protected boolean showTotal() {
        return true;
    }

    @Override
    protected String requestUrl(String from, String to, String wallet) {
        return url(AppUtils.TOPUPRECEIVEREPORT_URL, "<frdt>", from, "<todt>", to, "<wl12>", wallet);
    }

    @Override
    protected Row row(JSONObject o) throws JSONException {
        Row r = super.row(o);
        // Replaces whatever amount the ledger row set with the credit value. A missing credit key
        // throws JSONException.
        r.amount = o.getString("credit");
        return r;
    }
}
