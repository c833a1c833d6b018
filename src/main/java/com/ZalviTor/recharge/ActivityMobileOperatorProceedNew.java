/*
 * Runs a mobile prepaid recharge screen: an operator comes from a spinner backed by the shared
 * AppUtils.operatorlistMOBILE, a number is typed or picked from contacts, and an amount is typed
 * or copied from an offer or plan list. The spinner listener stores the chosen operator in
 * oppname1, oppcode1 and opplogo1, and the offer, plan and recharge requests read them and use the
 * code as a gate. Three panels share the screen by visibility: the form, the R-offer list and the
 * plan browser. Network calls run on worker threads that hand results to UI-thread handlers, with
 * one shared busy dialog around each. Exits to the home screen reset stored operator preferences
 * first.
 */
package com.ZalviTor.recharge;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ZalviTor.ActivityHome;
import com.ZalviTor.ActivityRechargeReport;
import com.ZalviTor.AppUtils;
import com.ZalviTor.CustomHttpClient;
import com.ZalviTor.ModelCompany;
import com.ZalviTor.ModelOperator;
import com.ZalviTor.ModelPlanMain;
import com.ZalviTor.ModelPlanSub;
import com.ZalviTor.ModelRoffer;
import com.ZalviTor.R;
import com.bumptech.glide.Glide;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermissionUtil;
import com.gun0912.tedpermission.normal.TedPermission;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps the screen's views as fields so listeners, worker handlers and the inner adapters can all
 * reach them; the adapter classes are non-static so their row clicks can write into input_amount
 * and switch panels directly.
 */
public class ActivityMobileOperatorProceedNew extends Activity {
    private TextView marqueetext;
    private ImageView iconop;
    private TextView input_op;
    private ImageView imgphbook;
    private TextView errorprepaidNumber;
    private TextView errorinputAmount;
    private EditText input_prepaidnumber;
    private EditText input_amount;
    private ImageView linlay_backoperator;
    private Spinner rechspinoperator, rechspincity;
    private Button btnrecharge;

    /**
     * Operator chosen in the spinner. All three are reset to empty on every selection and then
     * copied from the selected ModelOperator. An oppcode1 of one character or less blocks the
     * offer, plan and recharge actions, which also refuses the placeholder entry, whose code is
     * empty.
     */
    private String oppname1 = "", oppcode1 = "", opplogo1 = "";
    /**
     * One non-cancelable busy dialog shared by the operator load, the operator lookup, the offer
     * and plan fetches and the recharge call; each shows it before starting and dismisses it when
     * its result reaches the UI thread.
     */
    private Dialog progressDialog;

    /**
     * Three panels that take turns on screen: the form (top), the R-offer list (bottom) and the
     * plan browser (bottompp). Opening a list hides the form, and every back path shows the form
     * again and hides the list it came from.
     */
    private LinearLayout linlaymobiletop;
    private LinearLayout linlaymobilebottom;
    private LinearLayout linlaymobilebottompp;

    private ListView ListViewoff;
    private ListView ListViewoffpp;
    private ImageView linlay_backoperatorroffer;
    private ImageView linlay_backoperatorrofferpp;
    private ImageView imagesearchcity;
    private TextView titleactivityoperatorroffer;
    private TextView titleactivityoperatorrofferpp;
    private Button mdi_browseplan;
    private Button mdi_roffer;
    /**
     * Category tabs of the plan browser. The selected one is painted blue and the others red, and
     * all but textViewfulltt are hidden when the last plan response had no entries for their
     * category.
     */
    private TextView textViewfulltt, textViewtopup, textView3g4g, textViewratecutter, textView2g, textViewsms, textViewromaing, textViewcombo, textViewfrc;

    /**
     * Each result gets a new adapter instead of an in-place update, so notifyDataSetChanged after
     * setAdapter only refreshes the fresh binding.
     */
    private RofferAdapter roffadt;
    private PlanAdapter roffadtpp;

    /**
     * Circle names sent as the circle parameter of the plan request. The city spinner shows this
     * array in the same order, so a spinner position is also an index here; for example, position
     * 5 gives Gujarat. There are 23 entries, so valid indexes run from 0 to 22.
     */
    private final String[] cityarray = {
            "Andhra Pradesh Telangana",
            "Assam",
            "Bihar Jharkhand",
            "Chennai",
            "Delhi NCR",
            "Gujarat",
            "Haryana",
            "Himachal Pradesh",
            "Jammu Kashmir",
            "Karnataka",
            "Kerala",
            "Kolkata",
            "Madhya Pradesh Chhattisgarh",
            "Maharashtra Goa",
            "Mumbai",
            "North East",
            "Orissa",
            "Punjab",
            "Rajasthan",
            "Tamil Nadu",
            "UP East",
            "UP West",
            "West Bengal"
    };

    /**
     * Plan categories from the latest plan response, one ModelPlanMain per category key that
     * parsed. It is cleared when a plan request starts and again when its answer arrives, and each
     * tab click handler searches it by category name.
     */
    private List<ModelPlanMain> mainplanlist = new ArrayList<ModelPlanMain>();

    /**
     * Binds the views, starts with only the form visible, builds the busy dialog, fills the
     * operator spinner from the cache or the network, and wires every listener. The account values
     * used in request URLs are also copied into static AppUtils fields here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobileproceednew);

        linlaymobiletop = findViewById(R.id.linlaymobiletop);
        linlaymobilebottom = findViewById(R.id.linlaymobilebottom);
        linlaymobilebottompp = findViewById(R.id.linlaymobilebottompp);

        linlay_backoperatorroffer = findViewById(R.id.linlay_backoperatorroffer);
        titleactivityoperatorroffer = findViewById(R.id.titleactivityoperatorroffer);
        ListViewoff = findViewById(R.id.ListViewoff);

        linlay_backoperatorrofferpp = findViewById(R.id.linlay_backoperatorrofferpp);
        titleactivityoperatorrofferpp = findViewById(R.id.titleactivityoperatorrofferpp);
        ListViewoffpp = findViewById(R.id.ListViewoffpp);

        textViewfulltt = findViewById(R.id.textViewfulltt);
        textViewtopup = findViewById(R.id.textViewtopup);
        textView3g4g = findViewById(R.id.textView3g4g);
        textViewratecutter = findViewById(R.id.textViewratecutter);
        textView2g = findViewById(R.id.textView2g);
        textViewsms = findViewById(R.id.textViewsms);
        textViewromaing = findViewById(R.id.textViewromaing);
        textViewcombo = findViewById(R.id.textViewcombo);
        textViewfrc = findViewById(R.id.textViewfrc);
        rechspincity = findViewById(R.id.rechspincity);
        imagesearchcity = findViewById(R.id.imagesearchcity);

        linlay_backoperator = findViewById(R.id.linlay_backoperator);
        marqueetext = findViewById(R.id.marqueetext);
        iconop = findViewById(R.id.iconop);
        input_op = findViewById(R.id.input_op);
        input_prepaidnumber = findViewById(R.id.input_prepaidnumber);
        imgphbook = findViewById(R.id.imgphbook);
        errorprepaidNumber = findViewById(R.id.errorprepaidNumber);
        rechspinoperator = findViewById(R.id.rechspinoperator);
        input_amount = findViewById(R.id.input_amount);
        errorinputAmount = findViewById(R.id.errorinputAmount);
        mdi_browseplan = findViewById(R.id.mdi_browseplan);
        mdi_roffer = findViewById(R.id.mdi_roffer);
        btnrecharge = findViewById(R.id.btnrecharge);
        // Initial state: only the form shows, and both validation messages stay hidden until a
        // check fails.
        linlaymobiletop.setVisibility(View.VISIBLE);
        linlaymobilebottom.setVisibility(View.GONE);
        linlaymobilebottompp.setVisibility(View.GONE);
        errorprepaidNumber.setVisibility(View.GONE);
        errorinputAmount.setVisibility(View.GONE);

        // The busy dialog uses a transparent, untitled window with its own layout. Its window y
        // offset is set to a quarter of the display height, for example 600 on a 2400-pixel
        // display. Because it is not cancelable, it stays until code dismisses it.
        progressDialog = new Dialog(ActivityMobileOperatorProceedNew.this, R.style.TransparentProgressDialogWithPngImage);
        View viewt = LayoutInflater.from(ActivityMobileOperatorProceedNew.this).inflate(R.layout.remove_border_pdialog, null);
        progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(viewt);
        WindowManager.LayoutParams params = progressDialog.getWindow().getAttributes();
        params.y = getResources().getDisplayMetrics().heightPixels / 4;
        progressDialog.getWindow().setAttributes(params);
        progressDialog.setCancelable(false);

        input_op.setText("");
        // The operator list lives in a static field that outlives this activity, so it is fetched
        // only when empty; otherwise the cached list is bound at once. From Honeycomb on, the task
        // runs on the thread pool executor instead of the default serial one.
        if (AppUtils.operatorlistMOBILE.size() <= 0) {
            try {
                operatorLoad mTask = new operatorLoad();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    mTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    mTask.execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The adapter wraps the shared list object itself, so a spinner position is also an
            // index into AppUtils.operatorlistMOBILE, which the selection listener relies on.
            OperatorAdapter dataAdapter = new OperatorAdapter(ActivityMobileOperatorProceedNew.this, R.layout.spinner, AppUtils.operatorlistMOBILE);
            rechspinoperator.setAdapter(dataAdapter);
            dataAdapter.notifyDataSetChanged();
            try {
                // Selecting position 0 fires the item-selected listener, which fills the operator
                // fields from the first entry.
                rechspinoperator.setSelection(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // On each selection the operator fields are cleared before being refilled. If reading the
        // entry throws, they stay empty, and the later length checks on oppcode1 refuse to
        // proceed.
        rechspinoperator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int ik, long l) {
                oppname1 = "";
                oppcode1 = "";
                opplogo1 = "";
                input_op.setText("Select Operator");
                if (AppUtils.operatorlistMOBILE.size() > 0) {
                    try {
                        String thisopplogo = AppUtils.operatorlistMOBILE.get(ik).getImageurl();
                        // A logo URL of three characters or fewer counts as missing and shows the
                        // noop drawable. The placeholder built by operatorLoad has an empty URL
                        // and shows noop; server entries that had an imageurl carry the
                        // base-address prefix and pass this check.
                        if (thisopplogo.length() <= 3) {
                            iconop.setImageResource(R.drawable.noop);
                        } else {
                            Glide.with(ActivityMobileOperatorProceedNew.this)
                                    .load(thisopplogo)
                                    .into(iconop);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        iconop.setImageResource(R.drawable.noop);
                    }
                    try {
                        oppname1 = AppUtils.operatorlistMOBILE.get(ik).getCompany_name();
                        oppcode1 = AppUtils.operatorlistMOBILE.get(ik).getMcode();
                        opplogo1 = AppUtils.operatorlistMOBILE.get(ik).getImageurl();
                        input_op.setText("" + oppname1);
                        // When an operator name contains offer in any case, the amount cannot be
                        // typed: the field loses focusability and Browse Plan is hidden. A setText
                        // call, such as the R-offer row click, is then the way to fill it. Other
                        // operators restore both.
                        if (oppname1.toLowerCase().contains("offer")) {
                            input_amount.setFocusable(false);
                            input_amount.setFocusableInTouchMode(false);
                            mdi_browseplan.setVisibility(View.GONE);
                        } else {
                            mdi_browseplan.setVisibility(View.VISIBLE);
                            input_amount.setFocusable(true);
                            input_amount.setFocusableInTouchMode(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // City spinner over the fixed circle list; the search icon passes its position to
        // methodBrowsePlan.
        CustomAdapter cdataAdapter = new CustomAdapter(ActivityMobileOperatorProceedNew.this, R.layout.spinner, cityarray);
        rechspincity.setAdapter(cdataAdapter);
        cdataAdapter.notifyDataSetChanged();

        // The username and pin saved in default preferences are copied into static AppUtils
        // fields, which the offer, plan and recharge URLs read. A missing key gives an empty
        // string.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        AppUtils.RECHARGE_REQUEST_MOBILENO = prefs.getString("username", "");
        AppUtils.RECHARGE_REQUEST_PIN = prefs.getString("pin", "");

        // A TextView marquee scrolls only while it is selected and single-line; a repeat limit of
        // -1 makes it scroll without end.
        marqueetext.setSelected(true);
        marqueetext.setSingleLine(true);
        marqueetext.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        marqueetext.setMarqueeRepeatLimit(-1);
        marqueetext.setHorizontallyScrolling(true);
        marqueetext.setFocusableInTouchMode(true);
        // The first company entry's message, or the news string when no company info is loaded, is
        // repeated four times with wide spacing to make a long scrolling strip.
        if (AppUtils.compinfolist.size() > 0) {
            ModelCompany model1 = AppUtils.compinfolist.get(0);
            marqueetext.setText(model1.getMessage() + "                             " + model1.getMessage() +
                    "                             " + model1.getMessage() + "                             " + model1.getMessage());
        } else {
            marqueetext.setText(getString(R.string.news) + "                             " + getString(R.string.news) + "                             " + getString(R.string.news) + "                             " + getString(R.string.news));
        }
        // Starts the operator lookup each time the number reaches exactly 10 characters, for
        // example on typing the tenth digit or pasting 10 digits. Any other length, including 11
        // or empty, shows the number error. Editing back to 10 starts another lookup.
        input_prepaidnumber.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (s.length() == 10) {
                        errorprepaidNumber.setVisibility(View.GONE);
                        try {
                            getOperator(input_prepaidnumber.getText().toString().trim());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        errorprepaidNumber.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Only hides the amount error once text is present; showing it is left to the recharge
        // checks.
        input_amount.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (s.length() > 0) {
                        errorinputAmount.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }
        });
        // Opens the contacts phone picker with request code 5, which onActivityResult checks.
        // Without the contacts permission it only asks for it; permissionlistener opens nothing,
        // so the user taps again after granting.
        imgphbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TedPermissionUtil.isGranted(Manifest.permission.READ_CONTACTS)) {
                    final Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    startActivityForResult(intent, 5);
                } else {
                    TedPermission.create()
                            .setPermissionListener(permissionlistener)
                            .setPermissions(Manifest.permission.READ_CONTACTS)
                            .check();
                }
            }
        });

        // Checks run in this order and stop at the first failure: connectivity, a real operator
        // position, an operator code longer than one character, a number of at least 10
        // characters, a non-empty amount, and an amount above zero. Only then is the URL built and
        // the confirmation opened; nothing is sent until the user confirms.
        btnrecharge.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // If the connectivity check itself throws, the exception is swallowed and the
                    // checks continue.
                    if (!AppUtils.isOnline(ActivityMobileOperatorProceedNew.this)) {
                        return;
                    }
                } catch (Exception e) {
                }
                String fnlmobno1 = input_prepaidnumber.getText().toString().trim();
                String fnlamnt1 = input_amount.getText().toString().trim();
                if (rechspinoperator.getSelectedItemPosition() <= 0) {
                    AppUtils.showToastBlue(ActivityMobileOperatorProceedNew.this, getString(R.string.selectoperator));
                    return;
                }
                if (oppcode1.length() <= 1) {
                    AppUtils.showToastBlue(ActivityMobileOperatorProceedNew.this, getString(R.string.selectoperator));
                    return;
                }
                // A length of 9 or less is refused, so 10 or more passes. An 11-character number,
                // for example, goes through here even though the watcher shows the error.
                if (fnlmobno1.length() <= 9) {
                    errorprepaidNumber.setVisibility(View.VISIBLE);
                    return;
                }
                if (fnlamnt1.length() <= 0) {
                    errorinputAmount.setVisibility(View.VISIBLE);
                    return;
                }
                // A positive whole number passes, and zero or a negative is refused. Text that
                // parseInt cannot read, for example 12.5, throws and is only logged, and the flow
                // goes on to the confirmation with the amount as typed.
                try {
                    if (Integer.parseInt(fnlamnt1) <= 0) {
                        errorinputAmount.setVisibility(View.VISIBLE);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Template for the recharge request. The angle-bracket tokens are replaced below,
                // and circlecode stays fixed at 4.
                String fullapipart = "https://payportal.example/appapi1/recharge?username=<usnm>&pwd=<pass>&operatorcode=<opcd>&circlecode=4&number=<mob>&amount=<amt>";

                // Each token is swapped for its URL-encoded value. replaceAll treats the token as
                // a regex and gives dollar signs and backslashes meaning in the replacement. The
                // tokens contain no metacharacters, and URLEncoder percent-encodes dollar signs
                // and backslashes, so both sides are matched and inserted literally.
                String fnlurl = new String(fullapipart)
                        .replaceAll("<usnm>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO))
                        .replaceAll("<pass>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN))
                        .replaceAll("<mob>", URLEncoder.encode(fnlmobno1))
                        .replaceAll("<opcd>", URLEncoder.encode(oppcode1))
                        .replaceAll("<amt>", URLEncoder.encode(fnlamnt1));

                // Title line for the confirmation dialog: the recharge-of label followed by the
                // operator name.
                String fnlmsg1 = getString(R.string.rechof) + " " + oppname1;

                createConfirmDialog(fnlmsg1, fnlmobno1, fnlamnt1, fnlurl);
            }
        });

        // Opens the plan browser for circle index 5 of cityarray without reading the city spinner;
        // methodBrowsePlan then moves the spinner to that index.
        mdi_browseplan.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    if (!AppUtils.isOnline(ActivityMobileOperatorProceedNew.this)) {
                        return;
                    }
                } catch (Exception e) {
                }
                methodBrowsePlan(5);
            }
        });
        // Reloads plans for whichever circle the city spinner shows, after the same connectivity
        // check.
        imagesearchcity.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    if (!AppUtils.isOnline(ActivityMobileOperatorProceedNew.this)) {
                        return;
                    }
                } catch (Exception e) {
                }
                int pos = rechspincity.getSelectedItemPosition();
                methodBrowsePlan(pos);
            }
        });
        // Each tab handler finds the first category in mainplanlist whose name equals its key
        // ignoring case, paints its own tab blue and the other eight red, and binds that
        // category's plans to the list. When no category matches, for example while a request is
        // loading and the list is cleared, nothing changes.
        textViewfulltt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    for (int k = 0; k < mainplanlist.size(); k++) {
                        if (mainplanlist.get(k).getCategory().equalsIgnoreCase("FULLTT")) {
                            textViewfulltt.setBackgroundColor(Color.BLUE);
                            textViewtopup.setBackgroundColor(Color.RED);
                            textView3g4g.setBackgroundColor(Color.RED);
                            textViewratecutter.setBackgroundColor(Color.RED);
                            textView2g.setBackgroundColor(Color.RED);
                            textViewsms.setBackgroundColor(Color.RED);
                            textViewromaing.setBackgroundColor(Color.RED);
                            textViewcombo.setBackgroundColor(Color.RED);
                            textViewfrc.setBackgroundColor(Color.RED);

                            List<ModelPlanSub> commplanlist1 = mainplanlist.get(k).getPlandetails();
                            roffadtpp = new PlanAdapter(ActivityMobileOperatorProceedNew.this, commplanlist1);
                            ListViewoffpp.setAdapter(roffadtpp);
                            roffadtpp.notifyDataSetChanged();
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // After a plan response this tab is visible only when a TOPUP category was parsed, so a
        // tap normally finds a match.
        textViewtopup.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    for (int k = 0; k < mainplanlist.size(); k++) {
                        if (mainplanlist.get(k).getCategory().equalsIgnoreCase("TOPUP")) {
                            textViewfulltt.setBackgroundColor(Color.RED);
                            textViewtopup.setBackgroundColor(Color.BLUE);
                            textView3g4g.setBackgroundColor(Color.RED);
                            textViewratecutter.setBackgroundColor(Color.RED);
                            textView2g.setBackgroundColor(Color.RED);
                            textViewsms.setBackgroundColor(Color.RED);
                            textViewromaing.setBackgroundColor(Color.RED);
                            textViewcombo.setBackgroundColor(Color.RED);
                            textViewfrc.setBackgroundColor(Color.RED);

                            List<ModelPlanSub> commplanlist1 = mainplanlist.get(k).getPlandetails();
                            roffadtpp = new PlanAdapter(ActivityMobileOperatorProceedNew.this, commplanlist1);
                            ListViewoffpp.setAdapter(roffadtpp);
                            roffadtpp.notifyDataSetChanged();
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The key 3G/4G is compared as plain text, slash included, and must equal the category
        // name methodBrowsePlan stores.
        textView3g4g.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    for (int k = 0; k < mainplanlist.size(); k++) {
                        if (mainplanlist.get(k).getCategory().equalsIgnoreCase("3G/4G")) {
                            textViewfulltt.setBackgroundColor(Color.RED);
                            textViewtopup.setBackgroundColor(Color.RED);
                            textView3g4g.setBackgroundColor(Color.BLUE);
                            textViewratecutter.setBackgroundColor(Color.RED);
                            textView2g.setBackgroundColor(Color.RED);
                            textViewsms.setBackgroundColor(Color.RED);
                            textViewromaing.setBackgroundColor(Color.RED);
                            textViewcombo.setBackgroundColor(Color.RED);
                            textViewfrc.setBackgroundColor(Color.RED);

                            List<ModelPlanSub> commplanlist1 = mainplanlist.get(k).getPlandetails();
                            roffadtpp = new PlanAdapter(ActivityMobileOperatorProceedNew.this, commplanlist1);
                            ListViewoffpp.setAdapter(roffadtpp);
                            roffadtpp.notifyDataSetChanged();
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // RATE CUTTER keeps its space, exactly as in the JSON key methodBrowsePlan reads.
        textViewratecutter.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    for (int k = 0; k < mainplanlist.size(); k++) {
                        if (mainplanlist.get(k).getCategory().equalsIgnoreCase("RATE CUTTER")) {
                            textViewfulltt.setBackgroundColor(Color.RED);
                            textViewtopup.setBackgroundColor(Color.RED);
                            textView3g4g.setBackgroundColor(Color.RED);
                            textViewratecutter.setBackgroundColor(Color.BLUE);
                            textView2g.setBackgroundColor(Color.RED);
                            textViewsms.setBackgroundColor(Color.RED);
                            textViewromaing.setBackgroundColor(Color.RED);
                            textViewcombo.setBackgroundColor(Color.RED);
                            textViewfrc.setBackgroundColor(Color.RED);

                            List<ModelPlanSub> commplanlist1 = mainplanlist.get(k).getPlandetails();
                            roffadtpp = new PlanAdapter(ActivityMobileOperatorProceedNew.this, commplanlist1);
                            ListViewoffpp.setAdapter(roffadtpp);
                            roffadtpp.notifyDataSetChanged();
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        textView2g.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    for (int k = 0; k < mainplanlist.size(); k++) {
                        if (mainplanlist.get(k).getCategory().equalsIgnoreCase("2G")) {
                            textViewfulltt.setBackgroundColor(Color.RED);
                            textViewtopup.setBackgroundColor(Color.RED);
                            textView3g4g.setBackgroundColor(Color.RED);
                            textViewratecutter.setBackgroundColor(Color.RED);
                            textView2g.setBackgroundColor(Color.BLUE);
                            textViewsms.setBackgroundColor(Color.RED);
                            textViewromaing.setBackgroundColor(Color.RED);
                            textViewcombo.setBackgroundColor(Color.RED);
                            textViewfrc.setBackgroundColor(Color.RED);

                            List<ModelPlanSub> commplanlist1 = mainplanlist.get(k).getPlandetails();
                            roffadtpp = new PlanAdapter(ActivityMobileOperatorProceedNew.this, commplanlist1);
                            ListViewoffpp.setAdapter(roffadtpp);
                            roffadtpp.notifyDataSetChanged();
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        textViewsms.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    for (int k = 0; k < mainplanlist.size(); k++) {
                        if (mainplanlist.get(k).getCategory().equalsIgnoreCase("SMS")) {
                            textViewfulltt.setBackgroundColor(Color.RED);
                            textViewtopup.setBackgroundColor(Color.RED);
                            textView3g4g.setBackgroundColor(Color.RED);
                            textViewratecutter.setBackgroundColor(Color.RED);
                            textView2g.setBackgroundColor(Color.RED);
                            textViewsms.setBackgroundColor(Color.BLUE);
                            textViewromaing.setBackgroundColor(Color.RED);
                            textViewcombo.setBackgroundColor(Color.RED);
                            textViewfrc.setBackgroundColor(Color.RED);

                            List<ModelPlanSub> commplanlist1 = mainplanlist.get(k).getPlandetails();
                            roffadtpp = new PlanAdapter(ActivityMobileOperatorProceedNew.this, commplanlist1);
                            ListViewoffpp.setAdapter(roffadtpp);
                            roffadtpp.notifyDataSetChanged();
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        textViewromaing.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    for (int k = 0; k < mainplanlist.size(); k++) {
                        // Romaing is matched as spelled in the key methodBrowsePlan reads and
                        // stores, so the two strings must change together.
                        if (mainplanlist.get(k).getCategory().equalsIgnoreCase("Romaing")) {
                            textViewfulltt.setBackgroundColor(Color.RED);
                            textViewtopup.setBackgroundColor(Color.RED);
                            textView3g4g.setBackgroundColor(Color.RED);
                            textViewratecutter.setBackgroundColor(Color.RED);
                            textView2g.setBackgroundColor(Color.RED);
                            textViewsms.setBackgroundColor(Color.RED);
                            textViewromaing.setBackgroundColor(Color.BLUE);
                            textViewcombo.setBackgroundColor(Color.RED);
                            textViewfrc.setBackgroundColor(Color.RED);

                            List<ModelPlanSub> commplanlist1 = mainplanlist.get(k).getPlandetails();
                            roffadtpp = new PlanAdapter(ActivityMobileOperatorProceedNew.this, commplanlist1);
                            ListViewoffpp.setAdapter(roffadtpp);
                            roffadtpp.notifyDataSetChanged();
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        textViewcombo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    for (int k = 0; k < mainplanlist.size(); k++) {
                        if (mainplanlist.get(k).getCategory().equalsIgnoreCase("COMBO")) {
                            textViewfulltt.setBackgroundColor(Color.RED);
                            textViewtopup.setBackgroundColor(Color.RED);
                            textView3g4g.setBackgroundColor(Color.RED);
                            textViewratecutter.setBackgroundColor(Color.RED);
                            textView2g.setBackgroundColor(Color.RED);
                            textViewsms.setBackgroundColor(Color.RED);
                            textViewromaing.setBackgroundColor(Color.RED);
                            textViewcombo.setBackgroundColor(Color.BLUE);
                            textViewfrc.setBackgroundColor(Color.RED);

                            List<ModelPlanSub> commplanlist1 = mainplanlist.get(k).getPlandetails();
                            roffadtpp = new PlanAdapter(ActivityMobileOperatorProceedNew.this, commplanlist1);
                            ListViewoffpp.setAdapter(roffadtpp);
                            roffadtpp.notifyDataSetChanged();
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // FRC is the last of the nine tabs. A new category needs a tab handler here, a parse block
        // in methodBrowsePlan, and a flag in its visibility pass.
        textViewfrc.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    for (int k = 0; k < mainplanlist.size(); k++) {
                        if (mainplanlist.get(k).getCategory().equalsIgnoreCase("FRC")) {
                            textViewfulltt.setBackgroundColor(Color.RED);
                            textViewtopup.setBackgroundColor(Color.RED);
                            textView3g4g.setBackgroundColor(Color.RED);
                            textViewratecutter.setBackgroundColor(Color.RED);
                            textView2g.setBackgroundColor(Color.RED);
                            textViewsms.setBackgroundColor(Color.RED);
                            textViewromaing.setBackgroundColor(Color.RED);
                            textViewcombo.setBackgroundColor(Color.RED);
                            textViewfrc.setBackgroundColor(Color.BLUE);

                            List<ModelPlanSub> commplanlist1 = mainplanlist.get(k).getPlandetails();
                            roffadtpp = new PlanAdapter(ActivityMobileOperatorProceedNew.this, commplanlist1);
                            ListViewoffpp.setAdapter(roffadtpp);
                            roffadtpp.notifyDataSetChanged();
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Fetches R-offer rows; GetMplanRoffer runs its own connectivity and input checks.
        mdi_roffer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                GetMplanRoffer();
            }
        });
        // Back arrow of the R-offer panel: returns to the form without clearing the offer list or
        // any input.
        linlay_backoperatorroffer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                linlaymobiletop.setVisibility(View.VISIBLE);
                linlaymobilebottom.setVisibility(View.GONE);
            }
        });
        // Back arrow of the plan browser. The loaded plans stay in mainplanlist until the next
        // plan request clears them.
        linlay_backoperatorrofferpp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                linlaymobiletop.setVisibility(View.VISIBLE);
                linlaymobilebottompp.setVisibility(View.GONE);
            }
        });
        // Header back resets the four stored operator preferences (position -1 and an empty name,
        // code and logo) with commit, which writes before returning. It then closes this screen
        // and opens ActivityHome with a slide transition. onBackPressed, the response dialog's
        // continue button and both getInfoDialogsucc buttons repeat this sequence.
        linlay_backoperator.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ActivityMobileOperatorProceedNew.this);
                Editor edit = prefs.edit();
                edit.putInt("operatorpospref", -1);
                edit.putString("operatorprefname", "");
                edit.putString("operatorprefcode", "");
                edit.putString("operatorpreflogo", "");
                edit.commit();

                finish();
                Intent ik = new Intent(ActivityMobileOperatorProceedNew.this, ActivityHome.class);
                startActivity(ik);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });
    }

    /**
     * Looks up the operator for a 10-digit number and selects the matching spinner entry. If the
     * busy dialog cannot be shown, the lookup is skipped entirely.
     */
    private void getOperator(final String mobno) {
        try {
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // The request runs on this worker thread, and the result reaches the UI through the
        // Handler below.
        Thread checktread = new Thread() {
            // Shared between run and the handler. The handler reads res from this field, not from
            // the bundle placed in the message, and operatorname holds the parsed name for the
            // matching loop.
            String res = "", operatorname = "";

            public void run() {
                Message grpmsg2 = Message.obtain();
                grpmsg2.what = 2;
                try {
                    // The number is URL-encoded into the lookup query; the handler later reads an
                    // Operator field from the JSON reply.
                    String reqstr = new String("https://planapi.in/api/Mobile/OperatorFetchNew?ApiUserID=YOUR_API_USER_ID&ApiPassword=YOUR_API_PASSWORD&Mobileno=<mobno>")
                            .replaceAll("<mobno>", URLEncoder.encode(mobno));
                    res = CustomHttpClient.executeHttpGet(reqstr).toString();
                    Bundle bundle = new Bundle();
                    bundle.putString("text", res);
                    grpmsg2.setData(bundle);
                } catch (Exception e) {
                    // On any failure res becomes empty, so the handler's JSON parse throws and is
                    // logged, and the spinner keeps its selection.
                    res = "";
                    Bundle bundle = new Bundle();
                    bundle.putString("text", res);
                    grpmsg2.setData(bundle);
                    e.printStackTrace();
                }
                grpmessageHandler2.sendMessage(grpmsg2);
            }

            // This field is initialised when the anonymous Thread is constructed, on the thread
            // calling getOperator, which here is the UI thread via the text watcher. A Handler
            // made with no arguments binds to that thread's Looper, so handleMessage runs on the
            // UI thread.
            private Handler grpmessageHandler2 = new Handler() {
                @Override
                public void handleMessage(Message grpmsg2) {
                    super.handleMessage(grpmsg2);
                    if (grpmsg2.what == 2) {
                        // Dismissed before parsing so the dialog closes whether or not the reply
                        // is usable.
                        progressDialog.dismiss();
                        try {
                            JSONObject new_obj = new JSONObject(res);
                            // getString throws when Operator is absent, which skips the matching
                            // and leaves the selection unchanged.
                            operatorname = new_obj.getString("Operator");
                            Log.e("ghghghgh", "operator..." + operatorname);

                            // handleMessage already runs on the UI thread, so runOnUiThread
                            // executes this block immediately.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Walks the operators in spinner order and selects the first
                                    // where the lowercased company name, with the literal in the
                                    // replace call removed, and the reported name contain one
                                    // another either way. For example, company Alpha Mobile
                                    // becomes alpha mobile, and a reply of Alpha becomes alpha,
                                    // which it contains. An empty reply name, or a company name
                                    // that becomes empty, matches any entry, the placeholder
                                    // included.
                                    for (int k = 0; k < AppUtils.operatorlistMOBILE.size(); k++) {
                                        String opname = AppUtils.operatorlistMOBILE.get(k).getCompany_name().toLowerCase();
                                        opname = opname.replace("reliance", "");
                                        Log.e("fgfgfg", "prepaid op.." + opname);
                                        try {
                                            // A reported name containing the checked tag in any
                                            // case is replaced by that tag in capitals before
                                            // comparing. Repeating this on later passes changes
                                            // nothing.
                                            if (operatorname.toLowerCase().contains("bsnl")) {
                                                operatorname = "BSNL";
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        if (operatorname.toLowerCase().contains(opname) || opname.contains(operatorname.toLowerCase())) {
                                            Log.e("gfdfgfgfg", "prepaid op matched.." + opname + "   " + k);
                                            // When the position differs from the current one,
                                            // setSelection fires the item-selected listener, which
                                            // fills oppname1, oppcode1 and opplogo1 for this
                                            // operator; break keeps the first match.
                                            rechspinoperator.setSelection(k);
                                            break;
                                        }
                                    }
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            };
        };
        checktread.start();
    }

    /**
     * Loads R-offer rows for the entered number and operator into the offer panel. It checks
     * connectivity, an operator position above 0, an operator code longer than one character and a
     * non-empty number, then opens the panel with an empty list before the request starts.
     */
    private void GetMplanRoffer() {
        try {
            if (!AppUtils.isOnline(ActivityMobileOperatorProceedNew.this)) {
                return;
            }
        } catch (Exception e) {
        }
        if (rechspinoperator.getSelectedItemPosition() <= 0) {
            AppUtils.showToastBlue(ActivityMobileOperatorProceedNew.this, getString(R.string.selectoperator));
            return;
        }
        if (oppcode1.length() <= 1) {
            AppUtils.showToastBlue(ActivityMobileOperatorProceedNew.this, getString(R.string.selectoperator));
            return;
        }

        String fnlmobno1 = input_prepaidnumber.getText().toString().trim();

        // Unlike the recharge button, any non-empty number is accepted here, for example five
        // digits.
        if (fnlmobno1.length() <= 0) {
            errorprepaidNumber.setVisibility(View.VISIBLE);
            return;
        }
        // Offer request template; the tokens are replaced with URL-encoded values the same way as
        // in the recharge URL.
        String fullapipart = "https://payportal.example/appapi1/getPlan?username=<usnm>&pwd=<pass>&number=<mob>&operator=<opcd>";
        String fnlurl = new String(fullapipart)
                .replaceAll("<usnm>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO))
                .replaceAll("<pass>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN))
                .replaceAll("<mob>", URLEncoder.encode(fnlmobno1))
                .replaceAll("<opcd>", URLEncoder.encode(oppcode1));
        // Switches panels and binds an empty adapter before the request, so earlier offers are not
        // shown while loading.
        linlaymobiletop.setVisibility(View.GONE);
        linlaymobilebottom.setVisibility(View.VISIBLE);
        titleactivityoperatorroffer.setText(oppname1 + " - " + fnlmobno1 + " - R-offer");
        // The handler captures this list, then clears and refills the same object before binding a
        // new adapter to it.
        List<ModelRoffer> commplanlist = new ArrayList<ModelRoffer>();
        roffadt = new RofferAdapter(ActivityMobileOperatorProceedNew.this, commplanlist);
        ListViewoff.setAdapter(roffadt);
        roffadt.notifyDataSetChanged();
        // If the busy dialog cannot be shown, the panel switch is undone and the exception message
        // is shown instead of sending the request.
        try {
            progressDialog.show();
        } catch (Exception e) {
            linlaymobiletop.setVisibility(View.VISIBLE);
            linlaymobilebottom.setVisibility(View.GONE);
            AppUtils.getInfoDialog1(ActivityMobileOperatorProceedNew.this, getString(R.string.err_msg_sorry), e.getMessage());
            return;
        }
        Thread checktread = new Thread() {
            String res = "";
            public void run() {
                Message grpmsg2 = Message.obtain();
                grpmsg2.what = 2;
                try {
                    res = CustomHttpClient.executeHttpGet(fnlurl).toString();
                    Bundle bundle = new Bundle();
                    bundle.putString("text", res);
                    grpmsg2.setData(bundle);
                } catch (Exception e) {
                    res = "";
                    Bundle bundle = new Bundle();
                    bundle.putString("text", res);
                    grpmsg2.setData(bundle);
                    e.printStackTrace();
                }
                grpmessageHandler2.sendMessage(grpmsg2);
            }

            private Handler grpmessageHandler2 = new Handler() {
                @Override
                public void handleMessage(Message grpmsg2) {
                    super.handleMessage(grpmsg2);
                    if (grpmsg2.what == 2) {
                        // Cleared first, so a failed parse leaves no rows and routes to the
                        // no-record dialog below.
                        commplanlist.clear();
                        progressDialog.dismiss();
                        try {
                            if (res != null) {
                                if (!res.equals("")) {
                                    // Parse errors are swallowed here, and rows added before the
                                    // error stay. For example, when the third record lacks desc,
                                    // the first two are still shown.
                                    try {
                                        JSONObject new_obj = new JSONObject(res);
                                        String statuscode = new_obj.getString("status").trim();
                                        // Only status 1, compared as text ignoring case, reads
                                        // records; any other status leaves the list empty.
                                        if (statuscode.equalsIgnoreCase("1")) {
                                            // records is read as a string and reparsed as an array
                                            // of rows, each giving a trimmed rs and desc.
                                            String mainobj = new_obj.getString("records");
                                            JSONArray jsonArray = new JSONArray(mainobj);
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject row_obj = jsonArray.getJSONObject(i);
                                                String rs = row_obj.getString("rs").trim();
                                                String descc = row_obj.getString("desc").trim();
                                                ModelRoffer model1 = new ModelRoffer();
                                                model1.setRs(rs);
                                                model1.setDesc(descc);
                                                commplanlist.add(model1);
                                            }
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // With at least one row the list is bound; with none, the form returns and
                        // a no-record message shows.
                        if (commplanlist.size() > 0) {
                            roffadt = new RofferAdapter(ActivityMobileOperatorProceedNew.this, commplanlist);
                            ListViewoff.setAdapter(roffadt);
                            roffadt.notifyDataSetChanged();
                        } else {
                            linlaymobiletop.setVisibility(View.VISIBLE);
                            linlaymobilebottom.setVisibility(View.GONE);
                            AppUtils.getInfoDialog1(ActivityMobileOperatorProceedNew.this, getString(R.string.err_msg_sorry), getString(R.string.record_note));
                        }
                    }
                }
            };
        };
        checktread.start();
    }

    /**
     * Shows the recharge summary and sends the request only when the user presses continue,
     * passing the prepared URL through unchanged.
     */
    private void createConfirmDialog(final String fnlmsg1, final String mobno, final String amnt, String fnlurl3) {
        Dialog deleconfirmDialog = new Dialog(ActivityMobileOperatorProceedNew.this);
        Window window3 = deleconfirmDialog.getWindow();
        // The no-title feature is requested before setContentView, because Android requires window
        // features to be set before content is added.
        window3.requestFeature(Window.FEATURE_NO_TITLE);
        deleconfirmDialog.setContentView(R.layout.rechargeconfirmdialog);
        try {
            deleconfirmDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));
        } catch (Exception e) {
        }
        // Not cancelable, so back presses and outside taps do not close it; only its two buttons
        // do.
        deleconfirmDialog.setCancelable(false);
        // The window spans the full width with content height, on the transparent background set
        // just above.
        deleconfirmDialog.getWindow().setLayout(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);
        deleconfirmDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;

        ImageView iconopconf = (ImageView) deleconfirmDialog.findViewById(R.id.iconopconf);
        TextView title1 = (TextView) deleconfirmDialog.findViewById(R.id.title1);
        TextView title2 = (TextView) deleconfirmDialog.findViewById(R.id.title2);
        TextView title3 = (TextView) deleconfirmDialog.findViewById(R.id.title3);

        // Glide loads the chosen operator's logo asynchronously. The noop fallback applies only
        // when the call itself throws, not when the load later fails.
        try {
            Glide.with(ActivityMobileOperatorProceedNew.this)
                    .load(opplogo1)
                    .into(iconopconf);
        } catch (Exception e) {
            e.printStackTrace();
            iconopconf.setImageResource(R.drawable.noop);
        }
        title1.setText("" + fnlmsg1);
        title2.setText("" + mobno);
        // The amount is shown after the currency label string and a space.
        title3.setText(getString(R.string.balanceruppes) + " " + amnt);

        final Button dialogButtoncancel = (Button) deleconfirmDialog
                .findViewById(R.id.btncancel);
        dialogButtoncancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                deleconfirmDialog.dismiss();
            }
        });

        final Button dialogButtoncontinue = (Button) deleconfirmDialog.findViewById(R.id.btncontinue);
        // Dismisses the dialog first, then starts the request, which shows the shared busy dialog.
        dialogButtoncontinue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                deleconfirmDialog.dismiss();
                methodCallRecharge(fnlurl3);
            }
        });

        deleconfirmDialog.show();
    }

    /**
     * Sends the prepared recharge URL on a worker thread and turns the reply into a result dialog.
     */
    private void methodCallRecharge(final String fnlurl2) {
        try {
            // If the busy dialog cannot be shown, an error dialog appears instead and nothing is
            // sent.
            progressDialog.show();
        } catch (Exception e) {
            AppUtils.getInfoDialog1(ActivityMobileOperatorProceedNew.this, getString(R.string.err_msg_sorry), e.getMessage());
            return;
        }
        Thread checktread = new Thread() {
            String res = "";
            public void run() {
                Message grpmsg2 = Message.obtain();
                grpmsg2.what = 2;
                try {
                    // When the GET throws, res keeps its initial empty value, so the handler takes
                    // the not-done branch.
                    res = CustomHttpClient.executeHttpGet(fnlurl2).toString();
                    System.out.println("res==" + res);
                    Bundle bundle = new Bundle();
                    bundle.putString("text", res);
                    grpmsg2.setData(bundle);
                } catch (Exception e) {
                    Bundle bundle = new Bundle();
                    bundle.putString("text", res);
                    grpmsg2.setData(bundle);
                    e.printStackTrace();
                }
                grpmessageHandler2.sendMessage(grpmsg2);
            }

            // As in getOperator, the handler is created with the thread object on the UI thread
            // and reads res directly.
            private Handler grpmessageHandler2 = new Handler() {
                @Override
                public void handleMessage(Message grpmsg2) {
                    super.handleMessage(grpmsg2);

                    if (grpmsg2.what == 2) {
                        progressDialog.dismiss();
                        try {
                            if (res != null) {
                                if (!res.equals("")) {
                                    // Defaults used when the reply is JSON but lacks fields:
                                    // status Pending, and a message asking to check the
                                    // transaction list.
                                    String status = "Pending";
                                    String msg = "No proper response from Admin. So please confirm Status in Transaction List.";
                                    String mobno = "";
                                    String amnt = "";
                                    String oppnm = "";
                                    String balnc = "";
                                    try {
                                        JSONObject new_obj = new JSONObject(res);
                                        try {
                                            status = new_obj.getString("status");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            msg = new_obj.getString("message");
                                            // A message of one character or less, such as an empty
                                            // string, is replaced by the default text.
                                            if (msg.length() <= 1) {
                                                msg = "No proper response from Admin. So please confirm Status in Transaction List.";
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        // Maps the reply's status code: 1 shows as Failed and 0 as
                                        // Success. Any other value is shown as received, and a
                                        // missing status keeps Pending.
                                        if (status.equalsIgnoreCase("1")) {
                                            status = "Failed";
                                        } else if (status.equalsIgnoreCase("0")) {
                                            status = "Success";
                                        }

                                        try {
                                            // data arrives as a nested object, read back as a
                                            // string and reparsed. Each of its four fields is read
                                            // on its own, so one missing field leaves only that
                                            // value empty. operator_id goes into balnc and is
                                            // shown with an Operator Id label.
                                            String dataObj = new_obj.getString("data");
                                            JSONObject new_obj_dataObj = new JSONObject(dataObj);
                                            try {
                                                mobno = new_obj_dataObj.getString("mobile_no");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            try {
                                                amnt = new_obj_dataObj.getString("amount");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            try {
                                                oppnm = new_obj_dataObj.getString("company_name");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            try {
                                                balnc = new_obj_dataObj.getString("operator_id");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        // Inputs are cleared only after the reply parses as a JSON
                                        // object, and then the result dialog opens. Clearing the
                                        // number shows its error through the watcher, since length
                                        // 0 is not 10.
                                        clearAllinput();
                                        openResponseDialog(status, msg, mobno, amnt, oppnm, balnc);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        getInfoDialogsucc(status + " !!", msg);
                                    }

                                    // Returning here means the not-done dialog below is reached
                                    // only for a null or empty reply.
                                    return;
                                }
                            }
                            AppUtils.getInfoDialog1(ActivityMobileOperatorProceedNew.this, getString(R.string.err_msg_sorry), getString(R.string.rechnotdone));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
        };
        checktread.start();
    }

    /**
     * Fills the response layout with status, operator name, message, number, amount and operator
     * id. Cancel closes this screen and opens ActivityRechargeReport without resetting the
     * operator preferences; continue resets them and goes home.
     */
    private void openResponseDialog(String stt, String msg, String mobdmno, String optmna, String oppnm, String balnc) {
        Dialog deleconfirmDialog = new Dialog(ActivityMobileOperatorProceedNew.this);
        Window window3 = deleconfirmDialog.getWindow();
        window3.requestFeature(Window.FEATURE_NO_TITLE);
        deleconfirmDialog.setContentView(R.layout.rechargeresponsedialog);
        try {
            deleconfirmDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));
        } catch (Exception e) {
        }
        deleconfirmDialog.setCancelable(false);
        deleconfirmDialog.getWindow().setLayout(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);
        deleconfirmDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;

        TextView title0 = (TextView) deleconfirmDialog.findViewById(R.id.title0);
        ImageView iconopconf = (ImageView) deleconfirmDialog.findViewById(R.id.iconopconf);
        TextView title11 = (TextView) deleconfirmDialog.findViewById(R.id.title11);
        TextView title1 = (TextView) deleconfirmDialog.findViewById(R.id.title1);
        TextView title2 = (TextView) deleconfirmDialog.findViewById(R.id.title2);
        TextView title3 = (TextView) deleconfirmDialog.findViewById(R.id.title3);
        TextView title4 = (TextView) deleconfirmDialog.findViewById(R.id.title4);

        // Uses the logo still held in opplogo1, which clearing the inputs does not reset.
        try {
            Glide.with(ActivityMobileOperatorProceedNew.this)
                    .load(opplogo1)
                    .into(iconopconf);
        } catch (Exception e) {
            e.printStackTrace();
            iconopconf.setImageResource(R.drawable.noop);
        }
        // Concatenating with an empty string shows a null value as the text null instead of
        // throwing.
        title0.setText("" + stt);
        title11.setText("" + oppnm);
        title1.setText("" + msg);
        title2.setText("" + mobdmno);
        title3.setText(getString(R.string.balanceruppes) + " " + optmna);
        title4.setText("Operator Id : " + balnc);

        final Button dialogButtoncancel = (Button) deleconfirmDialog
                .findViewById(R.id.btncancel);
        dialogButtoncancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                deleconfirmDialog.dismiss();
                finish();
                Intent ik = new Intent(ActivityMobileOperatorProceedNew.this, ActivityRechargeReport.class);
                startActivity(ik);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });

        final Button dialogButtoncontinue = (Button) deleconfirmDialog.findViewById(R.id.btncontinue);
        dialogButtoncontinue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                deleconfirmDialog.dismiss();

                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ActivityMobileOperatorProceedNew.this);
                Editor edit = prefs.edit();
                edit.putInt("operatorpospref", -1);
                edit.putString("operatorprefname", "");
                edit.putString("operatorprefcode", "");
                edit.putString("operatorpreflogo", "");
                edit.commit();

                finish();
                Intent ik = new Intent(ActivityMobileOperatorProceedNew.this, ActivityHome.class);
                startActivity(ik);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });
        deleconfirmDialog.show();
    }

    /**
     * Empties both inputs. The number watcher then shows the number error, while the amount
     * watcher leaves the amount error as it was.
     */
    private void clearAllinput() {
        input_prepaidnumber.setText("");
        input_amount.setText("");
    }

    /**
     * Loads the plan list for one circle and operator into the plan browser. citypos indexes
     * cityarray, so it must lie from 0 to 22; a larger value throws ArrayIndexOutOfBoundsException
     * before any request.
     */
    private void methodBrowsePlan(int citypos) {
        if (rechspinoperator.getSelectedItemPosition() <= 0) {
            AppUtils.showToastBlue(ActivityMobileOperatorProceedNew.this, getString(R.string.selectoperator));
            return;
        }
        if (oppcode1.length() <= 1) {
            AppUtils.showToastBlue(ActivityMobileOperatorProceedNew.this, getString(R.string.selectoperator));
            return;
        }

        String circlenm = cityarray[citypos].trim();

        // Plan request template keyed by circle name instead of number. The tokens get URL-encoded
        // values, so the space in a name such as Delhi NCR becomes a plus sign.
        String fullapipart = "https://payportal.example/appapi1/getPlan?username=<usnm>&pwd=<pass>&circle=<cir>&operator=<opcd>";
        String fnlurl = new String(fullapipart)
                .replaceAll("<usnm>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO))
                .replaceAll("<pass>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN))
                .replaceAll("<cir>", URLEncoder.encode(circlenm))
                .replaceAll("<opcd>", URLEncoder.encode(oppcode1));
        // Opens the browser before the request with the title set and an empty list bound.
        // setSelection keeps the city spinner on the requested circle when the caller passed a
        // fixed index.
        linlaymobiletop.setVisibility(View.GONE);
        linlaymobilebottompp.setVisibility(View.VISIBLE);
        titleactivityoperatorrofferpp.setText(oppname1 + " - Plan");
        rechspincity.setSelection(citypos);
        // Cleared now, so tab clicks during loading find no category and change nothing.
        mainplanlist.clear();
        List<ModelPlanSub> commplanlist = new ArrayList<ModelPlanSub>();
        roffadtpp = new PlanAdapter(ActivityMobileOperatorProceedNew.this, commplanlist);
        ListViewoffpp.setAdapter(roffadtpp);
        roffadtpp.notifyDataSetChanged();
        try {
            // If the busy dialog cannot be shown, the browser closes again and the exception
            // message is shown instead of sending the request.
            progressDialog.show();
        } catch (Exception e) {
            linlaymobiletop.setVisibility(View.VISIBLE);
            linlaymobilebottompp.setVisibility(View.GONE);
            AppUtils.getInfoDialog1(ActivityMobileOperatorProceedNew.this, getString(R.string.err_msg_sorry), e.getMessage());
            return;
        }
        Thread checktread = new Thread() {
            String res = "";
            public void run() {
                Message grpmsg2 = Message.obtain();
                grpmsg2.what = 2;
                try {
                    res = CustomHttpClient.executeHttpGet(fnlurl).toString();
                    Bundle bundle = new Bundle();
                    bundle.putString("text", res);
                    grpmsg2.setData(bundle);
                } catch (Exception e) {
                    res = "";
                    Bundle bundle = new Bundle();
                    bundle.putString("text", res);
                    grpmsg2.setData(bundle);
                    e.printStackTrace();
                }
                grpmessageHandler2.sendMessage(grpmsg2);
            }

            @SuppressWarnings("deprecation")
            private Handler grpmessageHandler2 = new Handler() {
                @Override
                public void handleMessage(Message grpmsg2) {
                    super.handleMessage(grpmsg2);
                    if (grpmsg2.what == 2) {
                        // Cleared again on arrival so only this response fills the list.
                        mainplanlist.clear();
                        progressDialog.dismiss();
                        try {
                            if (res != null) {
                                if (!res.equals("")) {
                                    try {
                                        JSONObject new_obj = new JSONObject(res);
                                        String statuscode = new_obj.getString("status").trim();
                                        // Only status 1 reads records; other statuses leave the
                                        // list empty and reach the no-record dialog.
                                        if (statuscode.equalsIgnoreCase("1")) {
                                            String monthobj = new_obj.getString("records");
                                            // records is read as one JSON object of categories and
                                            // wrapped in brackets to make a one-element array. For
                                            // example, an object holding TOPUP becomes an array
                                            // whose only element is that object, so the loop runs
                                            // once. If records were itself an array, index 0 would
                                            // hold an array, getJSONObject would throw, and no
                                            // category would be kept.
                                            monthobj = "[" + monthobj + "]";
                                            JSONArray jsonArrayyy = new JSONArray(monthobj);
                                            for (int k = 0; k < jsonArrayyy.length(); k++) {
                                                try {
                                                    // Each category key is parsed in its own try, so a
                                                    // missing key skips only that category. A category
                                                    // is added only after all its rows parse, so one row
                                                    // lacking, for example, validity drops that whole
                                                    // category. The add order sets the order of
                                                    // mainplanlist.
                                                    try {
                                                        List<ModelPlanSub> commplanlist1 = new ArrayList<ModelPlanSub>();
                                                        JSONObject row_objh = jsonArrayyy.getJSONObject(k);
                                                        // FULLTT is the category the browser selects once
                                                        // parsing ends.
                                                        String fullobjd = row_objh.getString("FULLTT");
                                                        ModelPlanMain model2 = new ModelPlanMain();
                                                        model2.setCategory("FULLTT");
                                                        JSONArray jsonArray = new JSONArray(fullobjd);
                                                        for (int i = 0; i < jsonArray.length(); i++) {
                                                            JSONObject row_obj = jsonArray.getJSONObject(i);
                                                            String rs = row_obj.getString("rs").trim();
                                                            String descc = row_obj.getString("desc").trim();
                                                            String valdity = row_obj.getString("validity").trim();
                                                            String lstupdate = row_obj.getString("last_update").trim();
                                                            ModelPlanSub model1 = new ModelPlanSub();
                                                            model1.setRs(rs);
                                                            model1.setDesc(descc);
                                                            model1.setValidity(valdity);
                                                            model1.setLast_update(lstupdate);
                                                            commplanlist1.add(model1);
                                                        }
                                                        model2.setPlandetails(commplanlist1);
                                                        mainplanlist.add(model2);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                    try {
                                                        List<ModelPlanSub> commplanlist1 = new ArrayList<ModelPlanSub>();
                                                        JSONObject row_objh = jsonArrayyy.getJSONObject(k);
                                                        String fullobjd = row_objh.getString("TOPUP");
                                                        ModelPlanMain model2 = new ModelPlanMain();
                                                        model2.setCategory("TOPUP");
                                                        JSONArray jsonArray = new JSONArray(fullobjd);
                                                        for (int i = 0; i < jsonArray.length(); i++) {
                                                            JSONObject row_obj = jsonArray.getJSONObject(i);
                                                            String rs = row_obj.getString("rs").trim();
                                                            String descc = row_obj.getString("desc").trim();
                                                            String valdity = row_obj.getString("validity").trim();
                                                            String lstupdate = row_obj.getString("last_update").trim();
                                                            ModelPlanSub model1 = new ModelPlanSub();
                                                            model1.setRs(rs);
                                                            model1.setDesc(descc);
                                                            model1.setValidity(valdity);
                                                            model1.setLast_update(lstupdate);
                                                            commplanlist1.add(model1);
                                                        }
                                                        model2.setPlandetails(commplanlist1);
                                                        mainplanlist.add(model2);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                    try {
                                                        List<ModelPlanSub> commplanlist1 = new ArrayList<ModelPlanSub>();
                                                        JSONObject row_objh = jsonArrayyy.getJSONObject(k);
                                                        String fullobjd = row_objh.getString("3G/4G");
                                                        ModelPlanMain model2 = new ModelPlanMain();
                                                        model2.setCategory("3G/4G");
                                                        JSONArray jsonArray = new JSONArray(fullobjd);
                                                        for (int i = 0; i < jsonArray.length(); i++) {
                                                            JSONObject row_obj = jsonArray.getJSONObject(i);
                                                            String rs = row_obj.getString("rs").trim();
                                                            String descc = row_obj.getString("desc").trim();
                                                            String valdity = row_obj.getString("validity").trim();
                                                            String lstupdate = row_obj.getString("last_update").trim();
                                                            ModelPlanSub model1 = new ModelPlanSub();
                                                            model1.setRs(rs);
                                                            model1.setDesc(descc);
                                                            model1.setValidity(valdity);
                                                            model1.setLast_update(lstupdate);
                                                            commplanlist1.add(model1);
                                                        }
                                                        model2.setPlandetails(commplanlist1);
                                                        mainplanlist.add(model2);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                    try {
                                                        List<ModelPlanSub> commplanlist1 = new ArrayList<ModelPlanSub>();
                                                        JSONObject row_objh = jsonArrayyy.getJSONObject(k);
                                                        String fullobjd = row_objh.getString("RATE CUTTER");
                                                        ModelPlanMain model2 = new ModelPlanMain();
                                                        model2.setCategory("RATE CUTTER");
                                                        JSONArray jsonArray = new JSONArray(fullobjd);
                                                        for (int i = 0; i < jsonArray.length(); i++) {
                                                            JSONObject row_obj = jsonArray.getJSONObject(i);
                                                            String rs = row_obj.getString("rs").trim();
                                                            String descc = row_obj.getString("desc").trim();
                                                            String valdity = row_obj.getString("validity").trim();
                                                            String lstupdate = row_obj.getString("last_update").trim();
                                                            ModelPlanSub model1 = new ModelPlanSub();
                                                            model1.setRs(rs);
                                                            model1.setDesc(descc);
                                                            model1.setValidity(valdity);
                                                            model1.setLast_update(lstupdate);
                                                            commplanlist1.add(model1);
                                                        }
                                                        model2.setPlandetails(commplanlist1);
                                                        mainplanlist.add(model2);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                    try {
                                                        List<ModelPlanSub> commplanlist1 = new ArrayList<ModelPlanSub>();
                                                        JSONObject row_objh = jsonArrayyy.getJSONObject(k);
                                                        String fullobjd = row_objh.getString("2G");
                                                        ModelPlanMain model2 = new ModelPlanMain();
                                                        model2.setCategory("2G");
                                                        JSONArray jsonArray = new JSONArray(fullobjd);
                                                        for (int i = 0; i < jsonArray.length(); i++) {
                                                            JSONObject row_obj = jsonArray.getJSONObject(i);
                                                            String rs = row_obj.getString("rs").trim();
                                                            String descc = row_obj.getString("desc").trim();
                                                            String valdity = row_obj.getString("validity").trim();
                                                            String lstupdate = row_obj.getString("last_update").trim();
                                                            ModelPlanSub model1 = new ModelPlanSub();
                                                            model1.setRs(rs);
                                                            model1.setDesc(descc);
                                                            model1.setValidity(valdity);
                                                            model1.setLast_update(lstupdate);
                                                            commplanlist1.add(model1);
                                                        }
                                                        model2.setPlandetails(commplanlist1);
                                                        mainplanlist.add(model2);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                    try {
                                                        List<ModelPlanSub> commplanlist1 = new ArrayList<ModelPlanSub>();
                                                        JSONObject row_objh = jsonArrayyy.getJSONObject(k);
                                                        String fullobjd = row_objh.getString("SMS");
                                                        ModelPlanMain model2 = new ModelPlanMain();
                                                        model2.setCategory("SMS");
                                                        JSONArray jsonArray = new JSONArray(fullobjd);
                                                        for (int i = 0; i < jsonArray.length(); i++) {
                                                            JSONObject row_obj = jsonArray.getJSONObject(i);
                                                            String rs = row_obj.getString("rs").trim();
                                                            String descc = row_obj.getString("desc").trim();
                                                            String valdity = row_obj.getString("validity").trim();
                                                            String lstupdate = row_obj.getString("last_update").trim();
                                                            ModelPlanSub model1 = new ModelPlanSub();
                                                            model1.setRs(rs);
                                                            model1.setDesc(descc);
                                                            model1.setValidity(valdity);
                                                            model1.setLast_update(lstupdate);
                                                            commplanlist1.add(model1);
                                                        }
                                                        model2.setPlandetails(commplanlist1);
                                                        mainplanlist.add(model2);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                    try {
                                                        List<ModelPlanSub> commplanlist1 = new ArrayList<ModelPlanSub>();
                                                        JSONObject row_objh = jsonArrayyy.getJSONObject(k);
                                                        String fullobjd = row_objh.getString("Romaing");
                                                        ModelPlanMain model2 = new ModelPlanMain();
                                                        model2.setCategory("Romaing");
                                                        JSONArray jsonArray = new JSONArray(fullobjd);
                                                        for (int i = 0; i < jsonArray.length(); i++) {
                                                            JSONObject row_obj = jsonArray.getJSONObject(i);
                                                            String rs = row_obj.getString("rs").trim();
                                                            String descc = row_obj.getString("desc").trim();
                                                            String valdity = row_obj.getString("validity").trim();
                                                            String lstupdate = row_obj.getString("last_update").trim();
                                                            ModelPlanSub model1 = new ModelPlanSub();
                                                            model1.setRs(rs);
                                                            model1.setDesc(descc);
                                                            model1.setValidity(valdity);
                                                            model1.setLast_update(lstupdate);
                                                            commplanlist1.add(model1);
                                                        }
                                                        model2.setPlandetails(commplanlist1);
                                                        mainplanlist.add(model2);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                    try {
                                                        List<ModelPlanSub> commplanlist1 = new ArrayList<ModelPlanSub>();
                                                        JSONObject row_objh = jsonArrayyy.getJSONObject(k);
                                                        String fullobjd = row_objh.getString("COMBO");
                                                        ModelPlanMain model2 = new ModelPlanMain();
                                                        model2.setCategory("COMBO");
                                                        JSONArray jsonArray = new JSONArray(fullobjd);
                                                        for (int i = 0; i < jsonArray.length(); i++) {
                                                            JSONObject row_obj = jsonArray.getJSONObject(i);
                                                            String rs = row_obj.getString("rs").trim();
                                                            String descc = row_obj.getString("desc").trim();
                                                            String valdity = row_obj.getString("validity").trim();
                                                            String lstupdate = row_obj.getString("last_update").trim();
                                                            ModelPlanSub model1 = new ModelPlanSub();
                                                            model1.setRs(rs);
                                                            model1.setDesc(descc);
                                                            model1.setValidity(valdity);
                                                            model1.setLast_update(lstupdate);
                                                            commplanlist1.add(model1);
                                                        }
                                                        model2.setPlandetails(commplanlist1);
                                                        mainplanlist.add(model2);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                    try {
                                                        List<ModelPlanSub> commplanlist1 = new ArrayList<ModelPlanSub>();
                                                        JSONObject row_objh = jsonArrayyy.getJSONObject(k);
                                                        String fullobjd = row_objh.getString("FRC");
                                                        ModelPlanMain model2 = new ModelPlanMain();
                                                        model2.setCategory("FRC");
                                                        JSONArray jsonArray = new JSONArray(fullobjd);
                                                        for (int i = 0; i < jsonArray.length(); i++) {
                                                            JSONObject row_obj = jsonArray.getJSONObject(i);
                                                            String rs = row_obj.getString("rs").trim();
                                                            String descc = row_obj.getString("desc").trim();
                                                            String valdity = row_obj.getString("validity").trim();
                                                            String lstupdate = row_obj.getString("last_update").trim();
                                                            ModelPlanSub model1 = new ModelPlanSub();
                                                            model1.setRs(rs);
                                                            model1.setDesc(descc);
                                                            model1.setValidity(valdity);
                                                            model1.setLast_update(lstupdate);
                                                            commplanlist1.add(model1);
                                                        }
                                                        model2.setPlandetails(commplanlist1);
                                                        mainplanlist.add(model2);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } catch (Exception e) {
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // When at least one category parsed, the tabs that have data are shown and
                        // FULLTT is selected. When nothing parsed, the form returns with a
                        // no-record message.
                        if (mainplanlist.size() > 0) {
                            // Moves the city spinner to the circle just loaded. This starts no new
                            // request, because the city spinner has no selection listener.
                            rechspincity.setSelection(citypos);
                            try {
                                boolean istopupfound = false;
                                boolean is3g4gfound = false;
                                boolean isratecutterfound = false;
                                boolean is2gfound = false;
                                boolean issmsfound = false;
                                boolean isromaingfound = false;
                                boolean iscombofound = false;
                                boolean isfrcfound = false;
                                // Records which of the eight optional categories came back. FULLTT
                                // has no flag because this code never hides its tab.
                                for (int k = 0; k < mainplanlist.size(); k++) {
                                    String cat = mainplanlist.get(k).getCategory();
                                    if (cat.equalsIgnoreCase("TOPUP")) {
                                        istopupfound = true;
                                    } else if (cat.equalsIgnoreCase("3G/4G")) {
                                        is3g4gfound = true;
                                    } else if (cat.equalsIgnoreCase("RATE CUTTER")) {
                                        isratecutterfound = true;
                                    } else if (cat.equalsIgnoreCase("2G")) {
                                        is2gfound = true;
                                    } else if (cat.equalsIgnoreCase("SMS")) {
                                        issmsfound = true;
                                    } else if (cat.equalsIgnoreCase("Romaing")) {
                                        isromaingfound = true;
                                    } else if (cat.equalsIgnoreCase("COMBO")) {
                                        iscombofound = true;
                                    } else if (cat.equalsIgnoreCase("FRC")) {
                                        isfrcfound = true;
                                    }
                                }

                                // Tabs hidden for an earlier result show again before this one's are hidden.
                                for (View tab : new View[] {textViewtopup, textView3g4g, textViewratecutter, textView2g, textViewsms, textViewromaing, textViewcombo, textViewfrc}) {
                                    tab.setVisibility(View.VISIBLE);
                                }
                                // Each optional tab without data is hidden. For example, a reply
                                // with only FULLTT and SMS leaves those two tabs visible.
                                if (!istopupfound) {
                                    textViewtopup.setVisibility(View.GONE);
                                }
                                if (!is3g4gfound) {
                                    textView3g4g.setVisibility(View.GONE);
                                }
                                if (!isratecutterfound) {
                                    textViewratecutter.setVisibility(View.GONE);
                                }
                                if (!is2gfound) {
                                    textView2g.setVisibility(View.GONE);
                                }
                                if (!issmsfound) {
                                    textViewsms.setVisibility(View.GONE);
                                }
                                if (!isromaingfound) {
                                    textViewromaing.setVisibility(View.GONE);
                                }
                                if (!iscombofound) {
                                    textViewcombo.setVisibility(View.GONE);
                                }
                                if (!isfrcfound) {
                                    textViewfrc.setVisibility(View.GONE);
                                }

                                // Selects FULLTT when present. Without it, the empty adapter bound
                                // before the request stays, and the list shows nothing until a
                                // visible tab is tapped.
                                for (int k = 0; k < mainplanlist.size(); k++) {
                                    if (mainplanlist.get(k).getCategory().equalsIgnoreCase("FULLTT")) {
                                        textViewfulltt.setBackgroundColor(Color.BLUE);
                                        textViewtopup.setBackgroundColor(Color.RED);
                                        textView3g4g.setBackgroundColor(Color.RED);
                                        textViewratecutter.setBackgroundColor(Color.RED);
                                        textView2g.setBackgroundColor(Color.RED);
                                        textViewsms.setBackgroundColor(Color.RED);
                                        textViewromaing.setBackgroundColor(Color.RED);
                                        textViewcombo.setBackgroundColor(Color.RED);
                                        textViewfrc.setBackgroundColor(Color.RED);

                                        List<ModelPlanSub> commplanlist1 = mainplanlist.get(k).getPlandetails();
                                        roffadtpp = new PlanAdapter(ActivityMobileOperatorProceedNew.this, commplanlist1);
                                        ListViewoffpp.setAdapter(roffadtpp);
                                        roffadtpp.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            linlaymobiletop.setVisibility(View.VISIBLE);
                            linlaymobilebottompp.setVisibility(View.GONE);
                            AppUtils.getInfoDialog1(ActivityMobileOperatorProceedNew.this, getString(R.string.err_msg_sorry), getString(R.string.record_note));
                        }
                    }
                }
            };
        };
        checktread.start();
    }

    /**
     * Simple title-and-message dialog used when the recharge reply is not a JSON object. Both
     * buttons do the same thing: reset the operator preferences and go home.
     */
    private void getInfoDialogsucc(final String title, final String message) {
        final Dialog dialog = new Dialog(ActivityMobileOperatorProceedNew.this);
        dialog.getWindow();
        // requestWindowFeature must come before setContentView for the untitled window to apply.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fancyalertdialog);

        try {
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));
        } catch (Exception e) {
        }
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;

        ((TextView) dialog.findViewById(R.id.title)).setText("" + title);
        ((TextView) dialog.findViewById(R.id.message)).setText("" + message);

        final Button dialogButtonsingup = (Button) dialog
                .findViewById(R.id.negativeBtn);
        dialogButtonsingup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ActivityMobileOperatorProceedNew.this);
                Editor edit = prefs.edit();
                edit.putInt("operatorpospref", -1);
                edit.putString("operatorprefname", "");
                edit.putString("operatorprefcode", "");
                edit.putString("operatorpreflogo", "");
                edit.commit();

                finish();
                Intent ik = new Intent(ActivityMobileOperatorProceedNew.this, ActivityHome.class);
                startActivity(ik);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });

        final Button dialogButtonnew = (Button) dialog
                .findViewById(R.id.positiveBtn);
        dialogButtonnew.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ActivityMobileOperatorProceedNew.this);
                Editor edit = prefs.edit();
                edit.putInt("operatorpospref", -1);
                edit.putString("operatorprefname", "");
                edit.putString("operatorprefcode", "");
                edit.putString("operatorpreflogo", "");
                edit.commit();

                finish();
                Intent ik = new Intent(ActivityMobileOperatorProceedNew.this, ActivityHome.class);
                startActivity(ik);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });

        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the contact picker started with request code 5; a cancelled pick or any other
        // request code is ignored.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            try {
                Uri contactData = data.getData();
                // Reads only the phone number column of the picked row; a null data intent or URI
                // throws and is logged.
                Cursor c = getContentResolver().query(contactData, new String[]{Phone.NUMBER}, null, null, null);
                if (c != null && c.moveToNext()) {
                    String phno = c.getString(0).trim();
                    // Strips every non-digit; for example, +91 90000 12345 becomes 919000012345.
                    phno = phno.replaceAll("[\\D]", "");
                    phno = phno.trim();
                    // Only numbers of at least 10 digits go on. A leading 0 is dropped first, then
                    // a leading 91 when more than 10 digits remain. For example, 919000012345 and
                    // 09000012345 both become 9000012345.
                    if (phno.length() >= 10) {
                        if (phno.startsWith("0")) {
                            phno = phno.substring(1, phno.length());
                            phno = phno.trim();
                        }
                        if (phno.startsWith("91") && phno.length() > 10) {
                            phno = phno.substring(2, phno.length());
                            phno = phno.trim();
                        }
                        // The result is set only if 10 or more digits remain. Setting it triggers
                        // the number watcher, which starts the operator lookup at exactly 10.
                        if (phno.length() >= 10) {
                            input_prepaidnumber.setText(phno + "");
                        }
                    }
                }
                // The cursor is closed whether or not a row was found, but an exception before
                // this line skips the close.
                if (c != null) {
                    c.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // TED PERMISSION LISTENER
    PermissionListener permissionlistener = new PermissionListener() {
        // Grant and denial are only printed to standard output. A grant does not open the contact
        // picker, so the phonebook icon must be tapped again.
        @Override
        public void onPermissionGranted() {
            System.out.println("permission granted==============");
        }

        @Override
        public void onPermissionDenied(List<String> deniedPermissions) {
            System.out.println("permission denied==============" + deniedPermissions.toString());
        }
    };

    /**
     * Back closes the R-offer panel if it is open, otherwise the plan browser. Only from the form
     * does it leave the screen, the same way as the header back arrow.
     */
    @Override
    public void onBackPressed() {
        if (linlaymobilebottom.getVisibility() == View.VISIBLE) {
            linlaymobiletop.setVisibility(View.VISIBLE);
            linlaymobilebottom.setVisibility(View.GONE);
        } else if (linlaymobilebottompp.getVisibility() == View.VISIBLE) {
            linlaymobiletop.setVisibility(View.VISIBLE);
            linlaymobilebottompp.setVisibility(View.GONE);
        } else {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ActivityMobileOperatorProceedNew.this);
            Editor edit = prefs.edit();
            edit.putInt("operatorpospref", -1);
            edit.putString("operatorprefname", "");
            edit.putString("operatorprefcode", "");
            edit.putString("operatorpreflogo", "");
            edit.commit();

            finish();
            Intent ik = new Intent(ActivityMobileOperatorProceedNew.this, ActivityHome.class);
            startActivity(ik);
            overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
        }
    }

    /**
     * Spinner adapter for the circle names. The closed spinner shows the base adapter's view
     * restyled, while each drop-down row inflates the spinner layout afresh without reusing
     * convertView.
     */
    public class CustomAdapter extends ArrayAdapter<String> {

        private Context activity;
        private String[] data;
        LayoutInflater inflater;

        /*************
         * CustomAdapter Constructor
         *****************/
        public CustomAdapter(Context activitySpinner, int textViewResourceId,
                             String[] objects) {
            super(activitySpinner, textViewResourceId, objects);
            activity = activitySpinner;
            data = objects;

            inflater = (LayoutInflater) activity
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        }

        public View getDropDownView(int position, View convertView,
                                    ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = (TextView) super.getView(position, convertView, parent);
            // setMaxWidth takes pixels, so the closed spinner text is capped at 110 pixels
            // whatever the screen density.
            tv.setMaxWidth(110);
            tv.setPadding(0, 5, 0, 5);
            tv.setTextColor(Color.parseColor("#000000"));
            tv.setText("" + data[position]);
            return tv;
        }

        public View getCustomView(int position, View convertView, ViewGroup parent) {

            // Inflating the layout for the custom Spinner
            View layout = inflater.inflate(R.layout.spinner, parent, false);

            String tempValues = data[position];

            TextView sub = (TextView) layout.findViewById(R.id.spinnerTarget);
            sub.setText(tempValues);

            return layout;
        }
    }

    /**
     * Spinner adapter showing company names in both the closed spinner and the drop-down. It keeps
     * the list object it was given, which in this screen is the shared
     * AppUtils.operatorlistMOBILE.
     */
    public class OperatorAdapter extends ArrayAdapter<ModelOperator> {
        private List<ModelOperator> data;
        private Context activity;
        LayoutInflater inflater;

        public OperatorAdapter(Context ctx, int txtViewResourceId,
                               List<ModelOperator> objects) {
            super(ctx, txtViewResourceId, objects);
            activity = ctx;
            data = objects;
            inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
            return getCustomView(position, cnvtView, prnt);
        }
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
            // The base adapter's TextView gets the company name in place of the item's toString
            // text.
            TextView tv = (TextView) super.getView(pos, cnvtView, prnt);
            tv.setText("" + data.get(pos).getCompany_name());
            return tv;
        }

        public View getCustomView(int pos, View cnvtView, ViewGroup prnt) {
            // Drop-down rows are inflated fresh on every call; convertView is ignored.
            View view = inflater.inflate(R.layout.spinner, prnt, false);
            String favnum = data.get(pos).getCompany_name();
            TextView sub = (TextView) view.findViewById(R.id.spinnerTarget);
            sub.setText(favnum);
            return view;
        }
    }

    /**
     * Fetches the mobile operator list and binds it to the operator spinner, with the busy dialog
     * shown during the request.
     */
    private class operatorLoad extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        protected String doInBackground(Void... voids) {
            try {
                String last10_url = "https://payportal.example/appapi1/Getcompany?serivce=Mobile";
                System.out.println("last10_url : " + last10_url);
                // Any failure returns an empty string, which onPostExecute treats as no data.
                String resp = CustomHttpClient.executeHttpGet(last10_url);
                System.out.println("resp : " + resp);
                return resp;
            } catch (Exception e) {
                return "";
            }
        }

        @Override
        protected void onPostExecute(String resp) {
            super.onPostExecute(resp);
            System.out.println("response : " + resp);
            progressDialog.dismiss();
            // The shared list is cleared and starts with a placeholder whose code and logo are
            // empty, so the position check and the code-length check both refuse index 0.
            AppUtils.operatorlistMOBILE.clear();
            ModelOperator model = new ModelOperator();
            model.setCompany_name("Select Operator");
            model.setMcode("");
            model.setImageurl("");
            model.setField1("");
            model.setField2("");
            model.setField3("");
            model.setField4("");
            AppUtils.operatorlistMOBILE.add(model);

            if (resp != null) {
                if (!resp.equals("")) {
                    try {
                        // The reply is parsed as a JSON array of operators. An element that is not
                        // an object stops the loop but keeps the operators added so far; for
                        // example, a bad fourth element leaves the placeholder and three
                        // operators.
                        JSONArray jsonArrayyy = new JSONArray(resp);
                        for (int k = 0; k < jsonArrayyy.length(); k++) {
                            JSONObject row_objh = jsonArrayyy.getJSONObject(k);
                            ModelOperator model1 = new ModelOperator();
                            // Each field is read in its own try, so a missing field becomes an
                            // empty string instead of dropping the operator.
                            try {
                                model1.setCompany_name(row_objh.getString("company_name").trim());
                            } catch (Exception e) {
                                e.printStackTrace();
                                model1.setCompany_name("");
                            }
                            try {
                                model1.setMcode(row_objh.getString("mcode").trim());
                            } catch (Exception e) {
                                e.printStackTrace();
                                model1.setMcode("");
                            }
                            try {
                                // The image path is appended to the fixed base address, so a path
                                // such as /images/op.png becomes a full URL. A missing imageurl
                                // leaves the logo empty, and the selection listener shows that as
                                // noop.
                                model1.setImageurl("https://payportal.example" + row_objh.getString("imageurl").trim());
                            } catch (Exception e) {
                                e.printStackTrace();
                                model1.setImageurl("");
                            }
                            try {
                                model1.setField1(row_objh.getString("field1").trim());
                            } catch (Exception e) {
                                e.printStackTrace();
                                model1.setField1("");
                            }
                            try {
                                model1.setField2(row_objh.getString("field2").trim());
                            } catch (Exception e) {
                                e.printStackTrace();
                                model1.setField2("");
                            }
                            try {
                                model1.setField3(row_objh.getString("field3").trim());
                            } catch (Exception e) {
                                e.printStackTrace();
                                model1.setField3("");
                            }
                            try {
                                model1.setField4(row_objh.getString("field4").trim());
                            } catch (Exception e) {
                                e.printStackTrace();
                                model1.setField4("");
                            }
                            AppUtils.operatorlistMOBILE.add(model1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            List<ModelOperator> operatorlistMOBILE = AppUtils.operatorlistMOBILE;
            // Binding the shared list keeps spinner positions aligned with the data this task just
            // filled; selecting position 0 then fires the listener on the placeholder.
            OperatorAdapter dataAdapter = new OperatorAdapter(ActivityMobileOperatorProceedNew.this, R.layout.spinner, operatorlistMOBILE);
            rechspinoperator.setAdapter(dataAdapter);
            dataAdapter.notifyDataSetChanged();
            try {
                rechspinoperator.setSelection(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * List adapter for R-offer rows. getItem returns the position, not the row, and rows are
     * recycled through ViewHolder tags.
     */
    public class RofferAdapter extends BaseAdapter {
        private Context context;
        private List<ModelRoffer> detaillist2;
        private LayoutInflater inflater;

        public RofferAdapter(Context applicationContext,
                               List<ModelRoffer> detaillist) {
            this.context = applicationContext;
            this.detaillist2 = detaillist;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return detaillist2.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            View vi = convertView;
            ViewHolder holder;
            if (convertView == null) {
                vi = inflater.inflate(R.layout.rofferrow, parent, false);
                holder = new ViewHolder();
                holder.textrs = (TextView) vi.findViewById(R.id.textrs);
                holder.textdesc = (TextView) vi.findViewById(R.id.textdesc);
                vi.setTag(holder);
            } else {
                holder = (ViewHolder) vi.getTag();
            }

            final ModelRoffer mlt = detaillist2.get(position);
            holder.textrs.setText("" + mlt.getRs());
            holder.textdesc.setText("" + mlt.getDesc());

            // The click listener is set again on each bind, so a recycled row refers to its
            // current offer. Tapping the amount text returns to the form and copies rs into the
            // amount field, which also hides the amount error.
            holder.textrs.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    String amt = mlt.getRs().trim();
                    try {
                        linlaymobiletop.setVisibility(View.VISIBLE);
                        linlaymobilebottom.setVisibility(View.GONE);
                    } catch (Exception e) {
                    }
                    try {
                        input_amount.setText("" + amt);
                    } catch (Exception e) {
                    }
                }
            });
            return vi;
        }

        public class ViewHolder {
            public TextView textrs, textdesc;
        }
    }

    /**
     * Adapter for plan rows with price, description, validity and last update, recycled the same
     * way as RofferAdapter.
     */
    public class PlanAdapter extends BaseAdapter {
        private Context context;
        private List<ModelPlanSub> detaillist2;
        private LayoutInflater inflater;

        public PlanAdapter(Context applicationContext, List<ModelPlanSub> detaillist) {
            this.context = applicationContext;
            this.detaillist2 = detaillist;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return detaillist2.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            View vi = convertView;
            ViewHolder holder;
            if (convertView == null) {
                vi = inflater.inflate(R.layout.simpleplanrow, parent, false);
                holder = new ViewHolder();
                holder.textrs = (TextView) vi.findViewById(R.id.textrs);
                holder.textdesc = (TextView) vi.findViewById(R.id.textdesc);
                holder.textvalidity = (TextView) vi.findViewById(R.id.textvalidity);
                holder.textlastupdate = (TextView) vi.findViewById(R.id.textlastupdate);
                vi.setTag(holder);
            } else {
                holder = (ViewHolder) vi.getTag();
            }

            final ModelPlanSub mlt = detaillist2.get(position);
            holder.textrs.setText("" + mlt.getRs());
            holder.textdesc.setText("" + mlt.getDesc());
            // Validity and update date get fixed English labels, while price and description are
            // shown as stored.
            holder.textvalidity.setText("Validity : "+mlt.getValidity());
            holder.textlastupdate.setText("Updated On : "+mlt.getLast_update());

            // Tapping the price closes the plan browser and copies rs into the amount field; the
            // loaded plans stay in mainplanlist.
            holder.textrs.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    String amt = mlt.getRs().trim();
                    try {
                        linlaymobiletop.setVisibility(View.VISIBLE);
                        linlaymobilebottompp.setVisibility(View.GONE);
                    } catch (Exception e) {
                    }
                    try {
                        input_amount.setText("" + amt);
                    } catch (Exception e) {
                    }
                }
            });
            return vi;
        }

        public class ViewHolder {
            public TextView textrs, textdesc, textvalidity, textlastupdate;
        }
    }
}
