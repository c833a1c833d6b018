/*
 * Shows today's summary rows, each a label with an amount and an optional count; no date or wallet
 * is sent.
 */
package com.ZalviTor;

import org.json.JSONException;
import org.json.JSONObject;

/** Today's summary: balances, and recharges and bill payments by status with totals. */
public class ActivityDailyReport extends ReportActivity {

    @Override
    protected String title() {
        return getString(R.string.DAILYREPORT_HOME);
    }

    @Override
    protected String requestUrl(String from, String to, String wallet) {
        return url(AppUtils.DAILYREPORT_URL);
    }

    @Override
    protected Row row(JSONObject o) throws JSONException {
        Row r = new Row();
        r.title = o.getString("label");
        // For example, count "12" gives "Count : 12"; a missing or empty count leaves the detail
        // empty.
        r.detail = o.optString("count").isEmpty() ? "" : "Count : " + o.getString("count");
        r.amount = o.getString("amount");
        return r;
    }
}
