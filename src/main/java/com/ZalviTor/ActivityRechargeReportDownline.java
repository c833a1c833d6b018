/*
 * Reuses the recharge report's layout and row format for the downline URL, adding the retailer as
 * a final detail line.
 */
package com.ZalviTor;

import org.json.JSONException;
import org.json.JSONObject;

/** The recharges of the user's downline, with the retailer of each. */
public class ActivityRechargeReportDownline extends ActivityRechargeReport {

    @Override
    protected String title() {
        return getString(R.string.downrEPORT_HOME);
    }

    @Override
    protected String requestUrl(String from, String to, String wallet) {
        return url(AppUtils.RECHARGEREPORTDOWNLINE_URL, "<frdt>", from, "<todt>", to);
    }

    @Override
    protected Row row(JSONObject o) throws JSONException {
        // Building on super.row keeps the ID, number and Ref format. A missing retailer key throws
        // JSONException here.
        Row r = super.row(o);
        r.detail = r.detail + "\n" + o.getString("retailer");
        return r;
    }
}
