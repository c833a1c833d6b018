/*
 * Lists operators' toll-free numbers from a fixed URL and opens the dialer on the one that is
 * tapped.
 */
package com.ZalviTor;

import android.content.Intent;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

/** Operators' toll-free numbers; a tapped row opens the dialer. */
public class ActivityMobiletoll extends ReportActivity {

    @Override
    protected String title() {
        return getString(R.string.mobiletollfree);
    }

    @Override
    protected String requestUrl(String from, String to, String wallet) {
        return AppUtils.MOBILETOLLFREE_URL;
    }

    @Override
    protected Row row(JSONObject o) throws JSONException {
        Row r = new Row();
        r.title = o.getString("operator");
        r.detail = o.getString("number");
        r.dial = o.getString("number");
        return r;
    }

    @Override
    protected void onRowClick(Row row) {
        // Hyphens are stripped, so 1800-123-456 becomes tel:1800123456. ACTION_DIAL only fills in
        // the dialer and places no call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + row.dial.replace("-", ""))));
    }
}
