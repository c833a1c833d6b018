/*
 * Lists the user's payment requests, one row per JSON object, with amount, status and date in
 * their own row fields.
 */
package com.ZalviTor;

import org.json.JSONException;
import org.json.JSONObject;

/** Payment requests: amount, type, reference and status. */
public class ActivityPayRequestList extends ReportActivity {

    @Override
    protected String title() {
        return getString(R.string.PAYMENT_REQUESTLIST);
    }

    @Override
    protected String requestUrl(String from, String to, String wallet) {
        return url(AppUtils.PAYREQLIST_URL);
    }

    @Override
    protected Row row(JSONObject o) throws JSONException {
        Row r = new Row();
        // For example, Cash and Wallet1 make the title "Cash - Wallet1".
        r.title = o.getString("payment_type") + " - " + o.getString("wallet");
        // optString gives an empty string for a missing or empty remark, so the second line is
        // added only when a remark exists.
        r.detail = "Ref : " + o.getString("reference") + (o.optString("remark").isEmpty() ? "" : "\n" + o.getString("remark"));
        r.amount = o.getString("amount");
        r.status = o.getString("status");
        r.date = o.getString("date");
        return r;
    }
}
