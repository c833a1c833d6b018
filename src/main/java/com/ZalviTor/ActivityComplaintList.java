/*
 * Lists the user's complaints, one row per server record, with no date or wallet filter.
 */
package com.ZalviTor;

import org.json.JSONException;
import org.json.JSONObject;

/** Complaints: recharge id, remark, status and the reply. */
public class ActivityComplaintList extends ReportActivity {

    @Override
    protected String title() {
        return getString(R.string.complaintlist);
    }

    @Override
    protected String requestUrl(String from, String to, String wallet) {
        // from, to and wallet are ignored.
        return url(AppUtils.COMPLAINTLIST_URL);
    }

    @Override
    protected Row row(JSONObject o) throws JSONException {
        Row r = new Row();
        r.title = "Recharge ID : " + o.getString("recharge_id");
        // For example, remark "late" and reply "done" give "late\nReply : done"; a missing or
        // empty reply leaves only the remark.
        r.detail = o.getString("remark") + (o.optString("reply").isEmpty() ? "" : "\nReply : " + o.getString("reply"));
        r.status = o.getString("status");
        r.date = o.getString("date");
        return r;
    }
}
