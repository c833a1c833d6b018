/*
 * Shows stored push messages as text rows. It reads a JSON array from the preferences file named
 * by MyFirebaseMessagingService.MESSAGES.
 */
package com.ZalviTor;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The push messages the app received, newest first. */
public class FCMmessageActivity extends PortalActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transactionreport);
        title(getString(R.string.notification));
        List<String> shown = new ArrayList<>();
        try {
            // A missing list defaults to an empty array. Each entry needs title, message and date
            // keys.
            JSONArray list = new JSONArray(getSharedPreferences(MyFirebaseMessagingService.MESSAGES, MODE_PRIVATE).getString("list", "[]"));
            // Walked from the end, so the last stored entry is shown first.
            for (int i = list.length() - 1; i >= 0; i--) {
                JSONObject m = list.getJSONObject(i);
                shown.add(m.getString("title") + "\n" + m.getString("message") + "\n" + m.getString("date"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((ListView) findViewById(R.id.ListViewdthtoll)).setAdapter(new ArrayAdapter<>(this, R.layout.spinner, shown));
        // No rows, including a parse failure before any row was added, shows the no-record note
        // over the empty list.
        if (shown.isEmpty()) {
            sorry(getString(R.string.record_note));
        }
    }
}
