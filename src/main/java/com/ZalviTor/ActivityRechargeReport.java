/*
 * Lists recharges between the chosen dates on the recharge-report layout, one row per JSON object,
 * with the number also kept in its own row field.
 */
package com.ZalviTor;

import org.json.JSONException;
import org.json.JSONObject;

/** Recharges in a date range, searchable by number and filtered by status. */
public class ActivityRechargeReport extends ReportActivity {

    @Override
    protected int layout() {
        return R.layout.activity_rechreport;
    }

    @Override
    protected String title() {
        return getString(R.string.RECHREPORT_HOME);
    }

    @Override
    protected String requestUrl(String from, String to, String wallet) {
        // Only the two dates fill placeholders; the wallet argument is not used.
        return url(AppUtils.RECHARGEREPORTDATE_URL, "<frdt>", from, "<todt>", to);
    }

    @Override
    protected Row row(JSONObject o) throws JSONException {
        Row r = new Row();
        r.logo = o.getString("mcode");
        r.title = o.getString("operator");
        r.number = o.getString("number");
        // For example, id 42, number 9000000000 and operator id AB1 give "ID: 42  9000000000  Ref:
        // AB1". The Ref part is dropped when operator_id is missing or empty.
        r.detail = "ID: " + o.getString("id") + "  " + r.number + (o.optString("operator_id").isEmpty() ? "" : "  Ref: " + o.getString("operator_id"));
        r.amount = o.getString("amount");
        r.status = o.getString("status");
        r.date = o.getString("date");
        return r;
    }
}
