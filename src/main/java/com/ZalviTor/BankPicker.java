/*
 * Lets a screen pick a bank from a full-screen, searchable list. pick reuses the shared bank list
 * when it is non-empty and came from the same URL. Otherwise it requests the URL through the
 * screen, rebuilds the list from the answer's data array and records the URL. show opens the
 * dialog over a copy of that list, filters the copy as the search text changes, and passes the
 * tapped bank to the listener after closing the dialog. The list and its source URL are static, so
 * every screen shares them.
 */
package com.ZalviTor;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The searchable bank list (layouts ifsc_banklist and ifscrow) filled into AppUtils.banklist from
 * a bank-list URL; the chosen bank goes to the listener.
 */
public class BankPicker {

    /**
     * Receives the bank tapped in the dialog, after the dialog has been dismissed.
     */
    public interface Listener {
        void onBank(ModelBank bank);
    }

    /** Loads the banks once per URL, then shows the list. */
    public static void pick(final PortalActivity screen, final String url, final Listener listener) {
        // A list that is empty or came from another URL is fetched again.
        if (!AppUtils.banklist.isEmpty() && url.equals(loadedFrom)) {
            show(screen, listener);
            return;
        }
        screen.request(url, new PortalActivity.Answer() {
            @Override
            public void onAnswer(String res) {
                // Cleared before parsing, so banks from an earlier URL never mix with the new
                // answer.
                AppUtils.banklist.clear();
                try {
                    JSONArray data = new JSONObject(res).getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        ModelBank bank = new ModelBank();
                        bank.setBankId(data.getJSONObject(i).getString("bank_id"));
                        bank.setBankName(data.getJSONObject(i).getString("bank_name"));
                        // ifsc is optional; a missing key becomes an empty string.
                        bank.setIfsc(data.getJSONObject(i).optString("ifsc"));
                        AppUtils.banklist.add(bank);
                    }
                    // Recorded only after the whole array parses. A failure partway keeps the
                    // banks added so far, which are still shown, but the next pick fetches again.
                    loadedFrom = url;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An empty body, an empty data array, or a parse failure before the first bank all
                // end in the no-record message.
                if (AppUtils.banklist.isEmpty()) {
                    screen.sorry(screen.getString(R.string.record_note));
                } else {
                    show(screen, listener);
                }
            }
        });
    }

    /**
     * The URL the current shared list came from; null until the first full load.
     */
    private static String loadedFrom;

    private static void show(PortalActivity screen, final Listener listener) {
        final Dialog dialog = new Dialog(screen, android.R.style.Theme_Material_Light_NoActionBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.ifsc_banklist);
        ((TextView) dialog.findViewById(R.id.titleactivity)).setText("Choose Bank");
        // A copy, so filtering never removes banks from the shared list. The adapter and the click
        // handler read the same copy, so a tapped position matches the filtered rows.
        final List<ModelBank> shown = new ArrayList<>(AppUtils.banklist);
        final ArrayAdapter<ModelBank> adapter = new ArrayAdapter<>(screen, R.layout.ifscrow, shown);
        ListView list = dialog.findViewById(R.id.ListViewdthtoll);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                listener.onBank(shown.get(position));
            }
        });
        final EditText search = dialog.findViewById(R.id.input_search);
        search.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                shown.clear();
                for (ModelBank bank : AppUtils.banklist) {
                    // A case-insensitive substring match of the name against the trimmed query: "
                    // state " matches "Central State Bank". An empty query matches every bank,
                    // which restores the full list.
                    if (bank.getBankName().toUpperCase().contains(s.toString().trim().toUpperCase())) {
                        shown.add(bank);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        dialog.findViewById(R.id.imgclearfilter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text triggers afterTextChanged, which refills the full list.
                search.setText("");
            }
        });
        dialog.findViewById(R.id.linlay_back1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
