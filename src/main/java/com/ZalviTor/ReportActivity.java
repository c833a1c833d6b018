/*
 * onCreate wires whatever optional controls the layout contains, each found by id and skipped when
 * absent, then calls load. load requests the chosen dates and wallet, and its answer replaces rows
 * with one Row per record, each built by the subclass's row(). filter then copies the rows that
 * match the search text and the status into shown, which RowAdapter draws and row clicks index.
 * rows therefore holds the last full answer, while shown holds only the visible subset.
 */
package com.ZalviTor;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The report and list screens: each names its layout, title and URL and turns one record of the
 * server's {"status","message","data":[...]} answer into a row. Dates, wallet, number search and
 * status filter work where the layout has them.
 */
public abstract class ReportActivity extends PortalActivity {

    /** One shown row; number is what the search box matches, logo the operator code. */
    public static class Row {
        /**
         * Text fields default to "" so the adapter and filter can call string methods on them
         * without null checks; logo stays null unless row() sets it, and a null logo hides the row
         * image.
         */
        public String logo, title = "", detail = "", amount = "", status = "", date = "", number = "";
        public String dial;
        /**
         * Set by load after row() returns, so it always holds the raw record the row came from,
         * overwriting anything row() put there.
         */
        public JSONObject record;
    }

    /**
     * Every parsed record of the last answer, in server order; the total is summed from this list,
     * not from the filtered one.
     */
    protected final List<Row> rows = new ArrayList<>();
    /**
     * The filtered subset that both the adapter and the click handler index into, so it has to be
     * rebuilt through filter whenever rows changes.
     */
    private final List<Row> shown = new ArrayList<>();
    /**
     * Used for the initial today value, for parsing in pickDate and in load; Locale.US keeps the
     * digits and separators in the fixed yyyy-MM-dd form the request URLs expect.
     */
    private final SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private EditText edtfrmdt, edttodt, inputSearch;
    private Spinner rechspinstatus;
    private RadioButton radioButtonServer2;
    private TextView titletotal;
    private RowAdapter adapter;

    /**
     * The default layout; subclasses may return another, and onCreate then silently skips any of
     * the optional views that layout lacks.
     */
    protected int layout() {
        return R.layout.activity_transactionreport;
    }

    protected abstract String title();

    /** The request for the chosen dates (yyyy-MM-dd) and wallet (Wallet1 or Wallet2). */
    protected abstract String requestUrl(String from, String to, String wallet);

    /**
     * Builds one shown row from a record; if it throws, load's catch stops the loop, so rows
     * parsed before the bad record are kept and later ones are dropped.
     */
    protected abstract Row row(JSONObject record) throws JSONException;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any of the findViewById lookups below, or they would all
        // return null.
        setContentView(layout());
        ((TextView) findViewById(R.id.titleactivity)).setText(title());
        // Layouts carry one or the other back control, so each id is checked before a click
        // handler is attached.
        for (int back : new int[] {R.id.linlay_back, R.id.linlay_back4}) {
            if (findViewById(back) != null) {
                backOn(back);
            }
        }
        ListView list = findViewById(R.id.ListViewdthtoll);
        adapter = new RowAdapter(this);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position counts within shown, the filtered list the adapter draws, not
                // within rows.
                onRowClick(shown.get(position));
            }
        });

        edtfrmdt = findViewById(R.id.edtfrmdt);
        edttodt = findViewById(R.id.edttodt);
        // Only the from-date field is tested; when it exists, the to-date field and the
        // imagesearch button are looked up and used without a check.
        if (edtfrmdt != null) {
            String today = day.format(Calendar.getInstance().getTime());
            for (final EditText date : new EditText[] {edtfrmdt, edttodt}) {
                date.setText(today);
                // Not focusable, so a tap opens the date picker instead of the keyboard, and dates
                // can only enter in the picker's format.
                date.setFocusable(false);
                date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickDate(date);
                    }
                });
            }
            findViewById(R.id.imagesearch).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    load();
                }
            });
        }
        rechspinstatus = findViewById(R.id.rechspinstatus);
        if (rechspinstatus != null) {
            // filter compares these labels case-insensitively with each Row.status, and "All" lets
            // every row through.
            rechspinstatus.setAdapter(new ArrayAdapter<>(this, R.layout.spinner,
                    new String[] {"All", "Success", "Failure", "Pending"}));
            rechspinstatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    filter();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
        inputSearch = findViewById(R.id.input_search);
        if (inputSearch != null) {
            inputSearch.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    filter();
                }
            });
        }
        radioButtonServer2 = findViewById(R.id.radioButtonServer2);
        if (radioButtonServer2 != null) {
            ((RadioButton) findViewById(R.id.radioButtonServer1)).setChecked(true);
            // server1 is checked before this listener is attached, so that first change triggers
            // no load; afterwards checking either button changes server2's state, and each switch
            // reloads once for the new wallet.
            radioButtonServer2.setOnCheckedChangeListener((button, checked) -> load());
        }
        titletotal = findViewById(R.id.titletotal);
        if (titletotal != null) {
            // The total line shows only for subclasses whose showTotal returns true.
            titletotal.setVisibility(showTotal() ? View.VISIBLE : View.GONE);
        }
        // The first load uses today for both ends of the range and Wallet1.
        load();
    }

    private void pickDate(final EditText date) {
        Calendar c = Calendar.getInstance();
        try {
            // If the field's text does not parse, the calendar keeps the current time, so the
            // picker opens on today.
            c.setTime(day.parse(date.getText().toString()));
        } catch (Exception e) {
        }
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, so month 2 with day 5 is written as "-03-05",
                // matching the yyyy-MM-dd form that day parses.
                date.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    protected void load() {
        String today = day.format(Calendar.getInstance().getTime());
        // Screens without date fields always ask for today alone.
        String from = edtfrmdt == null ? today : edtfrmdt.getText().toString();
        String to = edttodt == null ? today : edttodt.getText().toString();
        // Wallet2 only when that radio button exists and is checked; every other case asks for
        // Wallet1.
        String wallet = radioButtonServer2 != null && radioButtonServer2.isChecked() ? "Wallet2" : "Wallet1";
        request(requestUrl(from, to, wallet), new Answer() {
            @Override
            public void onAnswer(String res) {
                // Clearing first means a failed request, which arrives as "", or a malformed
                // answer leaves an empty list and the sorry dialog instead of stale rows.
                rows.clear();
                try {
                    // Non-JSON text or a missing "data" array throws here, so no rows are added.
                    JSONArray data = new JSONObject(res).getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        Row r = row(data.getJSONObject(i));
                        r.record = data.getJSONObject(i);
                        rows.add(r);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // filter runs before the total, and the total below sums rows rather than shown,
                // so searching or choosing a status does not change it.
                filter();
                if (titletotal != null && showTotal()) {
                    BigDecimal total = BigDecimal.ZERO;
                    for (Row r : rows) {
                        try {
                            // An amount that BigDecimal cannot parse, such as "" or one with a
                            // currency sign, is skipped. Exact decimal addition avoids float
                            // drift: "10.5" and "20" sum to 30.5.
                            total = total.add(new BigDecimal(r.amount));
                        } catch (Exception e) {
                        }
                    }
                    // Rounded half-up to two places, so a sum of 30.5 is shown as 30.50 after the
                    // currency label.
                    titletotal.setText("Total : " + getString(R.string.balanceruppes) + " " + total.setScale(2, BigDecimal.ROUND_HALF_UP));
                }
                // Shown whenever the list ends up empty, whether the server returned no records or
                // the request or its parsing failed.
                if (rows.isEmpty()) {
                    sorry(getString(R.string.record_note));
                }
            }
        });
    }

    private void filter() {
        shown.clear();
        // A plain substring match: "987" keeps a row whose number is "9876543210", and an empty
        // box keeps every row.
        String number = inputSearch == null ? "" : inputSearch.getText().toString().trim();
        // Screens without the status spinner act as if "All" were chosen.
        String status = rechspinstatus == null ? "All" : String.valueOf(rechspinstatus.getSelectedItem());
        for (Row r : rows) {
            if ((number.isEmpty() || r.number.contains(number))
                    && ("All".equals(status) || r.status.equalsIgnoreCase(status))) {
                shown.add(r);
            }
        }
        // The adapter reads shown directly, so the list redraws only after this call.
        adapter.notifyDataSetChanged();
    }

    /**
     * Does nothing by default; subclasses override it to act on the tapped row.
     */
    protected void onRowClick(Row row) {
    }

    /** Whether titletotal shows the sum of the rows' amounts. */
    protected boolean showTotal() {
        // false by default, which keeps titletotal hidden and skips summing in load.
        return false;
    }

    private class RowAdapter extends BaseAdapter {
        private final LayoutInflater inflater;

        RowAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return shown.size();
        }

        public Object getItem(int position) {
            return shown.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Recycled row views are reused, so every field below is set on each call to clear
                // values left from an earlier row.
                convertView = inflater.inflate(R.layout.reportrow, parent, false);
            }
            Row r = shown.get(position);
            ((TextView) convertView.findViewById(R.id.rowtitle)).setText(r.title);
            ((TextView) convertView.findViewById(R.id.rowdetail)).setText(r.detail);
            ((TextView) convertView.findViewById(R.id.rowamount)).setText(r.amount.isEmpty() ? "" : getString(R.string.balanceruppes) + " " + r.amount);
            ((TextView) convertView.findViewById(R.id.rowdate)).setText(r.date);
            TextView status = convertView.findViewById(R.id.rowstatus);
            status.setText(r.status);
            String upper = r.status.toUpperCase();
            // Matches substrings of the upper-cased status: "Failure" or "FAILED" turns red,
            // anything containing SUCCESS turns green, and every other status is black.
            status.setTextColor(upper.contains("FAIL") ? Color.parseColor("#ff0000")
                    : upper.contains("SUCCESS") ? Color.parseColor("#00a000") : Color.parseColor("#000000"));
            ImageView logo = convertView.findViewById(R.id.rowimage);
            // The visibility is set on every call because a recycled view may have shown a logo
            // for an earlier row.
            logo.setVisibility(r.logo == null ? View.GONE : View.VISIBLE);
            if (r.logo != null) {
                logo.setImageResource(operatorImage(r.logo));
            }
            return convertView;
        }
    }

    /** The operator's logo by its code, as the home screen's last transactions find it. */
    public static int operatorImage(String mcode) {
        // allProviderArray and allProviderArrayImages are parallel arrays, so the image at the
        // index of the first name matching mcode, trimmed and ignoring case, is returned. With no
        // match the result is noop. mcode has to be non-null, since it is trimmed before the
        // comparison.
        for (int i = 0; i < AppUtils.allProviderArray.length; i++) {
            if (mcode.trim().equalsIgnoreCase(AppUtils.allProviderArray[i].trim())) {
                return AppUtils.allProviderArrayImages[i];
            }
        }
        return R.drawable.noop;
    }
}
