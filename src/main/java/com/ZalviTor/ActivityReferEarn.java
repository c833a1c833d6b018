/*
 * Shows the user's referral code with a share button and lists the users who joined with it. load
 * works in two stages. The first call fetches the code, wires the share button and then loads the
 * list through the parent. Once the code is non-empty, later calls go straight to the parent's
 * list load.
 */
package com.ZalviTor;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

/** The user's referral code with a share action, and the users who joined with it. */
public class ActivityReferEarn extends ReportActivity {
    /**
     * Stays empty until a code request succeeds; load uses emptiness to decide whether to fetch
     * it.
     */
    private String code = "";

    @Override
    protected int layout() {
        return R.layout.activity_referlist;
    }

    @Override
    protected String title() {
        return getString(R.string.referearn);
    }

    @Override
    protected String requestUrl(String from, String to, String wallet) {
        return url(AppUtils.REFERALLIST_URL);
    }

    @Override
    protected Row row(JSONObject o) throws JSONException {
        Row r = new Row();
        r.title = o.getString("name");
        r.number = o.getString("mobile");
        r.detail = r.number + "  " + o.getString("type");
        // optString leaves the date empty instead of failing the row when the key is absent.
        r.date = o.optString("date");
        return r;
    }

    @Override
    protected void load() {
        if (!code.isEmpty()) {
            super.load();
            return;
        }
        // The listener reads code at tap time, so it shares whatever code has been fetched by
        // then.
        findViewById(R.id.btnshare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, getString(R.string.shareappmsg) + "\nReferral code : " + code);
                startActivity(Intent.createChooser(share, getString(R.string.sharechoose)));
            }
        });
        // The list loads only after a code arrives. A failed or unparsable answer shows the
        // no-record note and loads no list.
        request(url(AppUtils.GETREFERCODE_URL), new Answer() {
            @Override
            public void onAnswer(String res) {
                try {
                    code = new JSONObject(res).getString("refercode");
                    ((TextView) findViewById(R.id.txtrefercode)).setText("Your referral code : " + code);
                    // The qualified super call runs the parent's load from inside the callback,
                    // skipping this override and so avoiding a second code fetch.
                    ActivityReferEarn.super.load();
                } catch (Exception e) {
                    sorry(getString(R.string.record_note));
                }
            }
        });
    }
}
