/*
 * Lists the downline's ledger with the parent's rows, requested from the distributor ledger URL,
 * which takes no transaction type, with each member's name prefixed to the title.
 */
package com.ZalviTor;

import org.json.JSONException;
import org.json.JSONObject;

/** The ledger of the user's downline. */
public class ActivityLedgerReportDist extends ActivityLedgerReport {

    @Override
    protected String title() {
        return getString(R.string.DOWNLEDGERREPORT_HOME);
    }

    @Override
    protected String requestUrl(String from, String to, String wallet) {
        return url(AppUtils.DISTLEDGERREPORT_URL, "<frdt>", from, "<todt>", to, "<wl12>", wallet);
    }

    @Override
    protected Row row(JSONObject o) throws JSONException {
        Row r = super.row(o);
        // For example, name "A" and description "Topup" give "A : Topup"; number keeps the bare
        // description set by super.row.
        r.title = o.getString("name") + " : " + r.title;
        return r;
    }
}
