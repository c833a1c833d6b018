/*
 * Lists bill payments as report rows, one row per server record; each row carries the operator
 * code as its logo, the operator, the account, the amount, the status and the date.
 */
package com.ZalviTor;

import org.json.JSONException;
import org.json.JSONObject;

/** Bill payments: operator, account, amount and status. */
public class ActivityBillPaymentReport extends ReportActivity {

    @Override
    protected String title() {
        return getString(R.string.billpayreport);
    }

    @Override
    protected String requestUrl(String from, String to, String wallet) {
        // The request ignores from, to and wallet, so the list is never filtered by date or
        // wallet.
        return url(AppUtils.BILLPAYREPORT_URL);
    }

    @Override
    protected Row row(JSONObject o) throws JSONException {
        Row r = new Row();
        r.logo = o.getString("mcode");
        r.title = o.getString("operator");
        r.number = o.getString("account");
        // For example, account "1234" and customer "X" give "Account : 1234  X"; a missing or
        // empty customer gives just "Account : 1234".
        r.detail = "Account : " + r.number + (o.optString("customer").isEmpty() ? "" : "  " + o.getString("customer"));
        r.amount = o.getString("amount");
        r.status = o.getString("status");
        r.date = o.getString("date");
        return r;
    }
}
