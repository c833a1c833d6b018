/*
 * A form that creates a user below the current one. On open it fills the user-type spinner with
 * the levels below the stored "ut_type" and loads the states into the shared AppUtils.statelist.
 * Each state choice then loads that state's cities into this screen's own list. create checks the
 * fields in a fixed order and sends one request with every value. The state and city spinners hold
 * ModelState items, which create reads their ids from.
 */
package com.ZalviTor;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Creates a user below this one, of one of the types below the user's own. */
public class ActivityCreateUser extends PortalActivity {
    /** The user types from the top down; each may create those below its own level. */
    private static final List<String> LEVELS = Arrays.asList("Admin", "MasterDealer", "Distributor", "Retailer");

    private Spinner spinstate, spincity, spinusertype;
    /**
     * Backs the city spinner; it is cleared and refilled in place for each chosen state, then
     * given a fresh adapter.
     */
    private final List<ModelState> cities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_createuser);
        title(getString(R.string.ADD_USERS));
        spinstate = findViewById(R.id.spinstate);
        spincity = findViewById(R.id.spincity);
        spinusertype = findViewById(R.id.spinusertype);
        // An unknown or missing stored type gives an empty list, which leaves the spinner with no
        // item, so create stops at the user-type check.
        spinusertype.setAdapter(new ArrayAdapter<>(this, R.layout.spinner, typesBelow(prefs().getString("ut_type", ""))));

        final EditText dob = findViewById(R.id.input_dob);
        // Not focusable, so no keyboard opens; the date can only be set through the picker below.
        dob.setFocusable(false);
        dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                // The picker opens at today's month and day, 25 years back.
                new DatePickerDialog(ActivityCreateUser.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // DatePicker months start at zero, hence the + 1: year 1999, month 0 and
                        // day 5 give "1999-01-05".
                        dob.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day));
                    }
                }, c.get(Calendar.YEAR) - 25, c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        spinstate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes statelist directly, since the state spinner's adapter is
                // built over that same list.
                loadCities(AppUtils.statelist.get(position).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        findViewById(R.id.btn_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                create();
            }
        });
        request(AppUtils.GETSTATE_URL, new Answer() {
            @Override
            public void onAnswer(String res) {
                // statelist is static and shared, so it is cleared before it is refilled;
                // otherwise opening the screen again would list each state twice.
                AppUtils.statelist.clear();
                AppUtils.statelist.addAll(places(res, "state_id", "state_name"));
                spinstate.setAdapter(new ArrayAdapter<>(ActivityCreateUser.this, R.layout.spinner, AppUtils.statelist));
            }
        });
    }

    /**
     * Maps the aliases first, then returns the levels strictly below, case-insensitively.
     * "Distributor" and "FOS" both give [Retailer]; "SuperDistributor" counts as MasterDealer and
     * gives [Distributor, Retailer]; "Retailer" and any unknown type give an empty list.
     */
    static List<String> typesBelow(String type) {
        String t = type.equalsIgnoreCase("SuperDistributor") ? "MasterDealer"
                : type.equalsIgnoreCase("SuperDealer") || type.equalsIgnoreCase("FOS") ? "Distributor" : type;
        int level = -1;
        for (int i = 0; i < LEVELS.size(); i++) {
            if (LEVELS.get(i).equalsIgnoreCase(t)) {
                level = i;
            }
        }
        // The sublist is copied into a new list, so the adapter never holds a view into LEVELS.
        return level < 0 ? new ArrayList<String>() : new ArrayList<>(LEVELS.subList(level + 1, LEVELS.size()));
    }

    /**
     * Reads the "data" array as id and name pairs under the given keys. On any failure the
     * exception is printed, and the pairs read before the failure are still returned.
     */
    private static List<ModelState> places(String res, String idKey, String nameKey) {
        List<ModelState> list = new ArrayList<>();
        try {
            JSONArray data = new JSONObject(res).getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                ModelState m = new ModelState();
                m.setId(data.getJSONObject(i).getString(idKey));
                m.setName(data.getJSONObject(i).getString(nameKey));
                list.add(m);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    private void loadCities(String stateId) {
        // The state id is appended directly to the city URL.
        request(AppUtils.GETCITY_URL + stateId, new Answer() {
            @Override
            public void onAnswer(String res) {
                cities.clear();
                cities.addAll(places(res, "city_id", "city_name"));
                spincity.setAdapter(new ArrayAdapter<>(ActivityCreateUser.this, R.layout.spinner, cities));
            }
        });
    }

    private void create() {
        String name = text(R.id.input_name), mobile = text(R.id.input_mobile), email = text(R.id.input_email);
        String dob = text(R.id.input_dob), aadhaar = text(R.id.input_aadhaar), pan = text(R.id.input_pan).toUpperCase(Locale.US);
        if (name.isEmpty()) {
            sorry("Enter the name");
        } else if (!mobile.matches("\\d{10}")) {
            sorry("Enter a valid 10 digit mobile number");
        } else if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            sorry("Enter a valid email");
        } else if (spinstate.getSelectedItem() == null || spincity.getSelectedItem() == null) {
            sorry("Choose the state and city");
        } else if (dob.isEmpty()) {
            sorry("Choose the birth date");
        } else if (spinusertype.getSelectedItem() == null) {
            // No selected type means the stored type has no level below it.
            sorry("You can't create users");
        } else if (!aadhaar.matches("\\d{12}")) {
            sorry("Enter a valid 12 digit Aadhaar number");
        } else if (!pan.matches("[A-Z]{5}\\d{4}[A-Z]")) {
            sorry("Enter a valid PAN");
        } else {
            // The casts hold because both place spinners are built over ModelState lists; the ids
            // go into <stid> and <ctid>.
            send(url(AppUtils.CREATEUSER_URL, "<name>", name, "<mob>", mobile, "<eml>", email,
                    "<stid>", ((ModelState) spinstate.getSelectedItem()).getId(), "<ctid>", ((ModelState) spincity.getSelectedItem()).getId(),
                    "<dob>", dob, "<utyp>", spinusertype.getSelectedItem().toString(), "<adh>", aadhaar, "<pan>", pan));
        }
    }
}
