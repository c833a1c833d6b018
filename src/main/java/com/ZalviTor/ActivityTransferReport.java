/*
 * Lists money transfers in a date range on the recharge-report layout, one row per JSON object,
 * with the account kept as the row's number.
 */
package com.ZalviTor;

import org.json.JSONException;
import org.json.JSONObject;

/** Money transfers: beneficiary, account, amount and status. */
public class ActivityTransferReport extends ReportActivity {

    @Override
    protected int layout() {
        return R.layout.activity_rechreport;
    }

    @Override
    protected String title() {
        return getString(R.string.transferreport);
    }

    @Override
    protected String requestUrl(String from, String to, String wallet) {
        // Only the two dates fill placeholders; the wallet argument is not used.
        return url(AppUtils.TRANSFERREPORT_URL, "<frdt>", from, "<todt>", to);
    }

    @Override
    protected Row row(JSONObject o) throws JSONException {
        Row r = new Row();
        r.title = o.getString("beneficiary");
        r.number = o.getString("account");
        // For example, bank X, account 1234 and reference R9 give "X  A/c 1234", with "Ref : R9"
        // on the next line. Any missing key throws JSONException.
        r.detail = o.getString("bank") + "  A/c " + r.number + "\nRef : " + o.getString("bankref");
        r.amount = o.getString("amount");
        r.status = o.getString("status");
        r.date = o.getString("date");
        return r;
    }
}
