/*
 * Shows each operator with its logo code and commission percentage, one report row per JSON
 * object.
 */
package com.ZalviTor;

import org.json.JSONException;
import org.json.JSONObject;

/** The commission rate of each operator. */
public class ActivityMyCommission extends ReportActivity {

    @Override
    protected String title() {
        return getString(R.string.myCommission);
    }

    @Override
    protected String requestUrl(String from, String to, String wallet) {
        return url(AppUtils.MYCOMMISSION_URL);
    }

    @Override
    protected Row row(JSONObject o) throws JSONException {
        Row r = new Row();
        r.logo = o.getString("mcode");
        r.title = o.getString("operator");
        // A commission of 2.5 shows as "Commission : 2.5 %".
        r.detail = "Commission : " + o.getString("commission") + " %";
        return r;
    }
}
