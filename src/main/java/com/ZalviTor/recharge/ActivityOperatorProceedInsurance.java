/*
 * Runs the insurance bill payment screen for an operator chosen on the previous screen, whose list
 * position, name, code and logo are read from default shared preferences. onCreate looks that
 * operator up in AppUtils.operatorlistINS to decide which extra input rows to show. The fetch
 * button builds a getBillAmount query, and a worker thread fills the bill panel and leaves the due
 * amount in fetchamount. The pay button checks the inputs and that amount, builds a doBillrecharge
 * query and asks for confirmation before a second worker runs it and shows the result. The back
 * icon, the back key, both result-dialog buttons and the missing-operator path each clear the four
 * operator preference keys before leaving.
 */
package com.ZalviTor.recharge;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ZalviTor.ActivityHome;
import com.ZalviTor.AppUtils;
import com.ZalviTor.CustomHttpClient;
import com.ZalviTor.ModelCompany;
import com.ZalviTor.ModelOperator;
import com.ZalviTor.R;
import com.bumptech.glide.Glide;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermissionUtil;
import com.gun0912.tedpermission.normal.TedPermission;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityOperatorProceedInsurance extends Activity {
    private ImageView linlay_backoperator;
    private TextView marqueetext;
    private ImageView iconop;
    private TextView input_op;
    private EditText input_prepaidnumber;
    private TextView errorprepaidNumber;
    private EditText input_custmobno;
    private ImageView imgphbookusr;
    private TextView errorcustmobno;
    private EditText input_field1;
    private EditText input_field2;
    private EditText input_field3;
    private EditText input_field4;
    private TextView errorinputfield1;
    private TextView errorinputfield2;
    private TextView errorinputfield3;
    private TextView errorinputfield4;
    private EditText input_amount;
    private TextView errorinputAmount;
    private Button btnbillfetch1;

    private LinearLayout linlaybillamount;
    private Button btnrecharge1;
    private TextView bill_cust_name;
    private TextView b_amt;
    private TextView bill_number;
    private TextView billdate;
    private TextView billperiod;
    private TextView b_due;

    private LinearLayout linlayField1;
    private LinearLayout linlayField2;
    private LinearLayout linlayField3;
    private LinearLayout linlayField4;

    /**
     * Amount the pay button will charge, as a string. The fetch handler sets it from the bill's
     * "dueamount", and for operators whose name contains "Vadodara" the typed amount sets it
     * instead. It is emptied when the account number changes, before each fetch, on a failed fetch
     * and when a payment is confirmed, so paying always needs a fresh fetch or typed amount.
     */
    private String fetchamount="";

    /**
     * Trimmed labels of up to four extra inputs taken from the chosen operator record; a label
     * longer than one character turns its row on, and all four are emptied when the lookup cannot
     * be done.
     */
    private String fld1="";
    private String fld2="";
    private String fld3="";
    private String fld4="";

    /**
     * Index into AppUtils.operatorlistINS read from preferences; -1 is the default when the key is
     * missing and means no operator was chosen.
     */
    private int opppos = -1;

    /**
     * Name, code and logo of the chosen operator: the name is shown and put in the confirm text,
     * the code goes into both queries as mcode, and the logo is loaded by Glide here and in the
     * confirm dialog.
     */
    private String oppname = "";
    private String oppcode = "";
    private String opplogo = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insuranceproceed);

        linlay_backoperator = (ImageView) findViewById(R.id.linlay_backoperator);
        marqueetext = (TextView) findViewById(R.id.marqueetext);
        iconop = (ImageView) findViewById(R.id.iconop);
        input_op = (TextView) findViewById(R.id.input_op);
        input_prepaidnumber = (EditText) findViewById(R.id.input_prepaidnumber);
        errorprepaidNumber = (TextView) findViewById(R.id.errorprepaidNumber);
        input_custmobno = (EditText) findViewById(R.id.input_custmobno);
        imgphbookusr = (ImageView) findViewById(R.id.imgphbookusr);
        errorcustmobno = (TextView) findViewById(R.id.errorcustmobno);
        btnbillfetch1 = (Button) findViewById(R.id.btnbillfetch);
        btnrecharge1 = (Button) findViewById(R.id.btnrecharge);

        linlayField1 = (LinearLayout) findViewById(R.id.linlayField1);
        input_field1 = (EditText) findViewById(R.id.input_field1);
        errorinputfield1 = (TextView) findViewById(R.id.errorinputfield1);
        linlayField2 = (LinearLayout) findViewById(R.id.linlayField2);
        input_field2 = (EditText) findViewById(R.id.input_field2);
        errorinputfield2 = (TextView) findViewById(R.id.errorinputfield2);
        linlayField3 = (LinearLayout) findViewById(R.id.linlayField3);
        input_field3 = (EditText) findViewById(R.id.input_field3);
        errorinputfield3 = (TextView) findViewById(R.id.errorinputfield3);
        linlayField4 = (LinearLayout) findViewById(R.id.linlayField4);
        input_field4 = (EditText) findViewById(R.id.input_field4);
        errorinputfield4 = (TextView) findViewById(R.id.errorinputfield4);
        input_amount = (EditText) findViewById(R.id.input_amount);
        errorinputAmount = (TextView) findViewById(R.id.errorinputAmount);

        linlaybillamount = (LinearLayout) findViewById(R.id.linlaybillamount);
        bill_cust_name = (TextView) findViewById(R.id.bill_cust_name);
        b_amt = (TextView) findViewById(R.id.b_amt);
        bill_number = (TextView) findViewById(R.id.bill_number);
        billdate = (TextView) findViewById(R.id.billdate);
        billperiod = (TextView) findViewById(R.id.billperiod);
        b_due = (TextView) findViewById(R.id.b_due);

        // The bill panel and the error labels start hidden; the operator lookup below shows the
        // field rows whose labels are set.
        fetchamount = "";
        linlaybillamount.setVisibility(View.GONE);
        errorprepaidNumber.setVisibility(View.GONE);
        errorcustmobno.setVisibility(View.GONE);
        errorinputAmount.setVisibility(View.GONE);

        linlayField1.setVisibility(View.GONE);
        errorinputfield1.setVisibility(View.GONE);
        linlayField2.setVisibility(View.GONE);
        errorinputfield2.setVisibility(View.GONE);
        errorinputfield3.setVisibility(View.GONE);
        linlayField4.setVisibility(View.GONE);
        errorinputfield4.setVisibility(View.GONE);

        // Login username and pin are copied into AppUtils statics each time the screen opens, and
        // both queries read them from there as username and pwd.
        final SharedPreferences sd = PreferenceManager.getDefaultSharedPreferences(this);
        AppUtils.RECHARGE_REQUEST_MOBILENO = sd.getString("username", "");
        AppUtils.RECHARGE_REQUEST_PIN = sd.getString("pin", "");

        oppname = sd.getString("operatorprefname", "");
        oppcode = sd.getString("operatorprefcode", "");
        opplogo = sd.getString("operatorpreflogo", "");
        opppos = sd.getInt("operatorpospref", -1);

        // Without a chosen operator the preference keys are reset and the operator list screen is
        // opened; finish() does not return, so the rest of onCreate still runs on this finishing
        // activity.
        if (opppos < 0) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedInsurance.this).edit();
            editor.putInt("operatorpospref", -1);
            editor.putString("operatorprefname", "");
            editor.putString("operatorprefcode", "");
            editor.putString("operatorpreflogo", "");
            editor.apply();
            finish();
            Intent ii = new Intent(ActivityOperatorProceedInsurance.this, ActivityOperatorInsurance.class);
            startActivity(ii);
            overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
        } else {
            ModelOperator op1;
            try {
                // With an empty list every label stays empty; an opppos past the end of a
                // non-empty list throws and the catch below empties the labels the same way.
                if(AppUtils.operatorlistINS.size()>0) {
                    op1 = AppUtils.operatorlistINS.get(opppos);

                    fld1 = op1.getField1().trim();
                    fld2 = op1.getField2().trim();
                    fld3 = op1.getField3().trim();
                    fld4 = op1.getField4().trim();

                    // A label must be longer than one character to count, so "" or a single "-"
                    // keeps the row hidden while "Policy No" shows it. The error label is shown
                    // from the start with "Enter Valid " and the label, and the label also becomes
                    // the input's hint.
                    if (fld1.length() > 1) {
                        linlayField1.setVisibility(View.VISIBLE);
                        errorinputfield1.setVisibility(View.VISIBLE);
                        errorinputfield1.setText("Enter Valid " + fld1);
                        input_field1.setHint("" + fld1);
                    }

                    if (fld2.length() > 1) {
                        linlayField2.setVisibility(View.VISIBLE);
                        errorinputfield2.setVisibility(View.VISIBLE);
                        errorinputfield2.setText("Enter Valid " + fld2);
                        input_field2.setHint("" + fld2);
                    }

                    if (fld3.length() > 1) {
                        linlayField3.setVisibility(View.VISIBLE);
                        errorinputfield3.setVisibility(View.VISIBLE);
                        errorinputfield3.setText("Enter Valid " + fld3);
                        input_field3.setHint("" + fld3);
                    }

                    if (fld4.length() > 1) {
                        linlayField4.setVisibility(View.VISIBLE);
                        errorinputfield4.setVisibility(View.VISIBLE);
                        errorinputfield4.setText("Enter Valid " + fld4);
                        input_field4.setHint("" + fld4);
                    }
                }else{
                    // Clearing the labels here makes both click handlers skip the extra-field
                    // checks and send empty option values.
                    fld1="";fld2="";fld3="";fld4="";
                }
            } catch (Exception e) {
                e.printStackTrace();
                fld1="";fld2="";fld3="";fld4="";
            }

            // Only an exception raised while starting the load reaches this catch and sets the
            // noop drawable; load failures that Glide reports later do not.
            try {
                Glide.with(ActivityOperatorProceedInsurance.this)
                        .load(opplogo)
                        .into(iconop);
            } catch (Exception e) {
                e.printStackTrace();
                iconop.setImageResource(R.drawable.noop);
            }
            // Operator name shown as read from preferences, even when the list lookup above
            // failed.
            input_op.setText(oppname);
        }
        // A TextView marquee scrolls only while selected and single-line, and a repeat limit of -1
        // makes it scroll without end.
        marqueetext.setSelected(true);
        marqueetext.setSingleLine(true);
        marqueetext.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        marqueetext.setMarqueeRepeatLimit(-1);
        marqueetext.setHorizontallyScrolling(true);
        marqueetext.setFocusableInTouchMode(true);
        // The first company record's message, or the news string when there is none, is repeated
        // four times with wide gaps so the scrolling band stays long.
        if (AppUtils.compinfolist.size() > 0) {
            ModelCompany cmp = AppUtils.compinfolist.get(0);
            marqueetext.setText(cmp.getMessage() + "                             " + cmp.getMessage() + "                             " + cmp.getMessage() + "                             " + cmp.getMessage());
        }else {
            marqueetext.setText(getString(R.string.news)+"                             "+getString(R.string.news) + "                             "+getString(R.string.news)+"                             "+getString(R.string.news));
        }
        input_prepaidnumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Any edit to the account number drops the fetched amount and hides the bill
                // panel, so a bill fetched for one account can never be paid against another.
                try {
                    fetchamount = "";
                    linlaybillamount.setVisibility(View.GONE);
                    String mbn = charSequence.toString();
                    // The error label tracks emptiness only; the click handlers repeat the same
                    // non-empty check before building a query.
                    if (mbn.length() > 0) {
                        errorprepaidNumber.setVisibility(View.GONE);
                    } else {
                        errorprepaidNumber.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        input_custmobno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                try {
                    String mbn = charSequence.toString();
                    // Ten characters is the same minimum the two buttons enforce with their length
                    // <= 9 checks, so the label hides exactly when those checks would pass.
                    if (mbn.length() >= 10) {
                        errorcustmobno.setVisibility(View.GONE);
                    } else {
                        errorcustmobno.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        imgphbookusr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With READ_CONTACTS granted the phone-number picker opens under request code 5,
                // which onActivityResult matches. Otherwise only the permission request runs, and
                // the user must tap again after granting it.
                if (TedPermissionUtil.isGranted(Manifest.permission.READ_CONTACTS)) {
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    startActivityForResult(intent, 5);
                } else {
                    TedPermission.create().setPermissionListener(permissionlistener).setPermissions(Manifest.permission.READ_CONTACTS).check();
                }
            }
        });

        input_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                try {
                    String mb = charSequence.toString();
                    // This label is only hidden here; it is shown by the pay button when a
                    // required typed amount is empty.
                    if (mb.length() > 0) {
                        errorinputAmount.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Fetch checks run in a fixed order and stop at the first failure: network, account
        // number, customer mobile, then field 1 and field 2.
        btnbillfetch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // When offline the click does nothing more here; an exception thrown by the
                    // online check is ignored and the fetch goes ahead.
                    if (!AppUtils.isOnline(ActivityOperatorProceedInsurance.this)) {
                        return;
                    }
                } catch (Exception e) {
                }

                String acpref = input_prepaidnumber.getText().toString().trim();
                String cusmob = input_custmobno.getText().toString().trim();
                String opt1 = "";
                String opt2 = "";
                if (acpref.length() <= 0) {
                    errorprepaidNumber.setVisibility(View.VISIBLE);
                    return;
                } else if (cusmob.length() <= 9) {
                    errorcustmobno.setVisibility(View.VISIBLE);
                    return;
                } else {
                    // A shown field 1 needs at least two characters, while field 2 below needs
                    // only one; only these two fields are read and sent, as option1 and option2.
                    if(fld1.length()>1) {
                        opt1 = input_field1.getText().toString().trim();
                        if(opt1.length()<=1){
                            errorinputfield1.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                    if(fld2.length()>1) {
                        opt2 = input_field2.getText().toString().trim();
                        if(opt2.length()<=0){
                            errorinputfield2.setVisibility(View.VISIBLE);
                            return;
                        }
                    }

                    // The old amount and panel are cleared before the request, so a failed fetch
                    // cannot leave a stale bill to pay.
                    fetchamount = "";
                    linlaybillamount.setVisibility(View.GONE);

                    // Each placeholder is replaced by its URL-encoded value and ddlcity is left
                    // blank. replaceAll reads the first argument as a regex, where angle brackets
                    // are plain characters, and URLEncoder output holds no '$' or '\\', so the
                    // replacement text goes in as it is.
                    String rechurl = new String("https://api-host.example/appapi1/getBillAmount?username=<usnm>&pwd=<pass>&mcode=<opcd>&serviceno=<accno>&customer_mobile=<cmob>&option1=<opt1>&option2=<opt2>&ddlcity=<dcty>")
                            .replaceAll("<usnm>",URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO))
                            .replaceAll("<pass>",URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN))
                            .replaceAll("<opcd>",URLEncoder.encode(oppcode))
                            .replaceAll("<accno>",URLEncoder.encode(acpref))
                            .replaceAll("<cmob>",URLEncoder.encode(cusmob))
                            .replaceAll("<opt1>",URLEncoder.encode(opt1))
                            .replaceAll("<opt2>",URLEncoder.encode(opt2))
                            .replaceAll("<dcty>","");

                    // Runs on a worker thread and returns at once; the bill panel appears later
                    // from that thread's handler.
                    getBillAmount(rechurl);
                }
            }
        });

        // Payment checks the account number and mobile first, then the amount, then the extra
        // fields, and only then builds the query and opens the confirm dialog.
        btnrecharge1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!AppUtils.isOnline(ActivityOperatorProceedInsurance.this)) {
                        return;
                    }
                } catch (Exception e) {
                }

                String acpref = input_prepaidnumber.getText().toString().trim();
                String cusname = "";
                try {
                    // The customer name comes from the bill panel, so it is whatever the last
                    // fetch showed, or "NA" when nothing was fetched.
                    cusname = bill_cust_name.getText().toString().trim();
                } catch (Exception e) {
                }
                if (acpref.length() <= 0) {
                    errorprepaidNumber.setVisibility(View.VISIBLE);
                    return;
                }
                String cusmob = input_custmobno.getText().toString().trim();
                if (cusmob.length() <= 9) {
                    errorcustmobno.setVisibility(View.VISIBLE);
                    return;
                }
                String opt1 = "";
                String opt2 = "";

                // For these operators the typed amount replaces any fetched one, so payment can go
                // ahead without fetching a bill first.
                if (oppname.contains("Vadodara")) {
                    String amtt = input_amount.getText().toString().trim();
                    if (amtt.length() <= 0) {
                        errorinputAmount.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        fetchamount=""+amtt;
                    }
                }

                if(cusname.length()<=0) cusname="NA";

                System.out.println("fetchamount1==" + fetchamount);

                // An empty amount, meaning no successful fetch and no typed amount, shows the
                // invalid-amount dialog and hides the panel.
                if(fetchamount.trim().length()<=0){
                    AppUtils.getInfoDialog1(ActivityOperatorProceedInsurance.this,getString(R.string.err_msg_sorry),getString(R.string.invalidamount));
                    linlaybillamount.setVisibility(View.GONE);
                }else {
                    // Everything from the last dot on is dropped and fetchamount itself is
                    // rewritten, so the dialog and the query carry whole units: "1250.75" becomes
                    // "1250" and parses to 1250, while "0.50" becomes "0" and is rejected.
                    if(fetchamount.contains(".")){
                        fetchamount = fetchamount.substring(0,fetchamount.lastIndexOf(".")).trim();
                    }
                    // A value that fails to parse, such as "abc" or "", leaves amtii at 0 and is
                    // rejected like a zero or negative amount.
                    int amtii = 0;
                    try{
                        amtii = Integer.parseInt(fetchamount.trim());
                    }catch(Exception e){
                    }
                    if(amtii<=0){
                        AppUtils.getInfoDialog1(ActivityOperatorProceedInsurance.this,getString(R.string.err_msg_sorry),getString(R.string.invalidamount));
                        linlaybillamount.setVisibility(View.GONE);
                    }else {

                        // Extra fields are checked only after the amount passes, using the same
                        // rules as the fetch button: at least two characters for field 1 and one
                        // for field 2.
                        if(fld1.length()>1) {
                            opt1 = input_field1.getText().toString().trim();
                            if(opt1.length()<=1){
                                errorinputfield1.setVisibility(View.VISIBLE);
                                return;
                            }
                        }

                        if(fld2.length()>1) {
                            opt2 = input_field2.getText().toString().trim();
                            if(opt2.length()<=0){
                                errorinputfield2.setVisibility(View.VISIBLE);
                                return;
                            }
                        }

                        // Same placeholder scheme as the fetch query, plus the truncated amount as
                        // Amount and the customer name as custname.
                        String rechurl = new String("https://api-host.example/appapi1/doBillrecharge?username=<usnm>&pwd=<pass>&mcode=<opcd>&serviceno=<accno>&customer_mobile=<cmob>&option1=<opt1>&Amount=<amt>&custname=<cnm>&option2=<opt2>&ddlcity=<dcty>")
                                .replaceAll("<usnm>",URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO))
                                .replaceAll("<pass>",URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN))
                                .replaceAll("<opcd>",URLEncoder.encode(oppcode))
                                .replaceAll("<accno>",URLEncoder.encode(acpref))
                                .replaceAll("<cmob>",URLEncoder.encode(cusmob))
                                .replaceAll("<amt>",URLEncoder.encode(fetchamount.trim()))
                                .replaceAll("<cnm>",URLEncoder.encode(cusname))
                                .replaceAll("<opt1>",URLEncoder.encode(opt1))
                                .replaceAll("<opt2>",URLEncoder.encode(opt2))
                                .replaceAll("<dcty>","");
                        // Nothing is sent yet; the query runs only if the user taps continue in
                        // the confirm dialog.
                        String msgg = getString(R.string.rechof)+" "+oppname;
                        createConfirmDialog(msgg, acpref, fetchamount, rechurl);
                    }
                }
            }
        });

        // The back icon does the same as the back key: it resets the operator preference keys and
        // returns to the operator list.
        linlay_backoperator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedInsurance.this).edit();
                editor.putInt("operatorpospref", -1);
                editor.putString("operatorprefname", "");
                editor.putString("operatorprefcode", "");
                editor.putString("operatorpreflogo", "");
                editor.apply();
                finish();
                Intent ii = new Intent(ActivityOperatorProceedInsurance.this, ActivityOperatorInsurance.class);
                startActivity(ii);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });

    }
    /**
     * Both callbacks only print to standard output, so granting the permission does not open the
     * contact picker by itself.
     */
    PermissionListener permissionlistener = new PermissionListener() {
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
     * Shows the operator logo, the message, the account number and the amount, and holds the query
     * until the user decides. The dialog cannot be cancelled, so only its two buttons close it,
     * and cancel leaves every field and fetchamount as they were.
     */
    private void createConfirmDialog(String fnlmsg, String mobno, String amnt, String fnlurl) {
        // Final copies let the anonymous click listeners below read the arguments.
        final String fnlmsg1=fnlmsg, fnlurl1=fnlurl, mobno1=mobno, amnt1=amnt;
        final Dialog dialog1 = new Dialog(ActivityOperatorProceedInsurance.this);
        final Window window = dialog1.getWindow();
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.rechargeconfirmdialog);
        try {
            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
        }
        dialog1.setCancelable(false);
        dialog1.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        ImageView iconopconf = (ImageView) dialog1.findViewById(R.id.iconopconf);
        TextView title1 = dialog1.findViewById(R.id.title1);
        TextView title2 = dialog1.findViewById(R.id.title2);
        TextView title3 = dialog1.findViewById(R.id.title3);
        try {
            Glide.with(ActivityOperatorProceedInsurance.this)
                    .load(opplogo)
                    .into(iconopconf);
        } catch (Exception e) {
            e.printStackTrace();
            iconopconf.setImageResource(R.drawable.noop);
        }
        title1.setText("" + fnlmsg1);
        title2.setText("" + mobno1);
        // The amount is shown after the balanceruppes string, already without its decimal part.
        title3.setText(getString(R.string.balanceruppes)+" " + amnt1);
        ((Button) dialog1.findViewById(R.id.btncancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });
        ((Button) dialog1.findViewById(R.id.btncontinue)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
                // Clearing the amount before the request means a second payment needs a new fetch
                // or typed amount, even if this one fails.
                fetchamount = "";
                linlaybillamount.setVisibility(View.GONE);
                methodCallRecharge(fnlurl1);
            }
        });
        dialog1.show();
    }

    /**
     * Shows a progress dialog that cannot be cancelled, placed a quarter of the screen height
     * below its default position, then runs the payment query on a new thread. The handler is
     * created while the Thread object is built on the UI thread, so a no-argument Handler binds to
     * the main looper and handleMessage can touch views. The worker writes res, and the handler
     * reads that same field once the message arrives.
     */
    private void methodCallRecharge(String fnlurl) {
        try {
            final Dialog progressDialog = new Dialog(ActivityOperatorProceedInsurance.this, R.style.TransparentProgressDialogWithPngImage);
            View view1 = LayoutInflater.from(ActivityOperatorProceedInsurance.this).inflate(R.layout.remove_border_pdialog, null);
            progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(view1);
            WindowManager.LayoutParams wmlp = progressDialog.getWindow().getAttributes();
            wmlp.y = getResources().getDisplayMetrics().heightPixels / 4;
            progressDialog.getWindow().setAttributes(wmlp);
            progressDialog.setCancelable(false);
            progressDialog.show();
            final Thread t = new Thread() {
                // Holds the raw response; it stays "" when the request throws, and the handler
                // treats that as no response.
                String res = "";

                private Handler grpmessageHandler2 = new Handler() {
                    @Override
                    public void handleMessage(Message grpmsg2) {
                        super.handleMessage(grpmsg2);
                        // Fallback text used when the response has no usable message or cannot be
                        // parsed.
                        String msg = "No proper response from Admin. So please confirm Status in Transaction List.";
                        if (grpmsg2.what == 2) {
                            progressDialog.dismiss();
                            if (res != null && !res.equals("")) {
                                // "Pending" remains the title when the response has no status or
                                // is not a JSON object.
                                String status = "Pending";
                                try {
                                    JSONObject jobj = new JSONObject(res);
                                    try {
                                        status = jobj.getString("status");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        msg = jobj.getString("message");
                                        // A message of zero or one character is replaced by the
                                        // fallback text.
                                        if (msg.length() <= 1) {
                                            msg = "No proper response from Admin. So please confirm Status in Transaction List.";
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        msg = "No proper response from Admin. So please confirm Status in Transaction List.";
                                    }

                                    // Status "1" maps to Failed and "0" to Success; any other
                                    // value is shown as it came. For example
                                    // {"status":"0","message":"Done"} gives the title "Success !!"
                                    // with "Done".
                                    if (status.equalsIgnoreCase("1")) {
                                        status = "Failed";
                                    } else if (status.equalsIgnoreCase("0")) {
                                        status = "Success";
                                    }
                                    // Inputs are cleared only when the response parsed as JSON;
                                    // clearing the account number also runs its watcher, which
                                    // empties fetchamount and hides the bill panel.
                                    clearAllinput();
                                    getInfoDialogsucc(status + " !!", msg);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // A body that is not JSON still opens the result dialog,
                                    // titled "Pending !!" with the fallback message, and the
                                    // inputs stay filled.
                                    getInfoDialogsucc(status + " !!", msg);
                                }
                            } else {
                                // An empty response, including a request that threw, shows the
                                // rechnotdone message instead of the result dialog.
                                AppUtils.getInfoDialog1(ActivityOperatorProceedInsurance.this, getString(R.string.err_msg_sorry), getString(R.string.rechnotdone));
                            }
                        }
                    }
                };

                // The worker always posts exactly one message with what = 2, whether the request
                // succeeded or failed, so the progress dialog is always dismissed.
                @Override
                public void run() {
                    Bundle b_grpmsg2;
                    Message grpmsg2 = Message.obtain();
                    grpmsg2.what = 2;
                    try {
                        // A null result makes toString() throw; the catch below then leaves res at
                        // "".
                        res = CustomHttpClient.executeHttpGet(fnlurl).toString();
                        System.out.println(res);
                        b_grpmsg2 = new Bundle();
                        // The bundle copy under "text" is not read by the handler, which uses the
                        // res field instead.
                        b_grpmsg2.putString("text", res);
                        grpmsg2.setData(b_grpmsg2);
                    } catch (Exception e) {
                        b_grpmsg2 = new Bundle();
                        b_grpmsg2.putString("text", res);
                        grpmsg2.setData(b_grpmsg2);
                        e.printStackTrace();
                    }
                    grpmessageHandler2.sendMessage(grpmsg2);
                }
            };
            t.start();
        } catch (Exception e) {
            AppUtils.getInfoDialog1(ActivityOperatorProceedInsurance.this, getString(R.string.err_msg_sorry), e.getMessage());
        }
    }

    /**
     * Clears only the account number and customer mobile; the extra fields and amount keep their
     * text.
     */
    private void clearAllinput() {
        input_prepaidnumber.setText("");
        input_custmobno.setText("");
    }

    /**
     * Fetches the bill for the current inputs using the same progress dialog and worker thread
     * pattern as methodCallRecharge. The handler reads "message" first so it can be the error
     * text, then parses "particulars" and shows the bill panel. Any parse failure clears
     * fetchamount and shows the message, and an empty response shows record_note.
     */
    private void getBillAmount(String fnlurl) {
        try {
            final Dialog progressDialog = new Dialog(ActivityOperatorProceedInsurance.this, R.style.TransparentProgressDialogWithPngImage);
            View view1 = LayoutInflater.from(ActivityOperatorProceedInsurance.this).inflate(R.layout.remove_border_pdialog, null);
            progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(view1);
            WindowManager.LayoutParams wmlp = progressDialog.getWindow().getAttributes();
            wmlp.y = getResources().getDisplayMetrics().heightPixels / 4;
            progressDialog.getWindow().setAttributes(wmlp);
            progressDialog.setCancelable(false);
            progressDialog.show();
            final Thread t = new Thread() {
                String res = "";

                private Handler grpmessageHandler2 = new Handler() {
                    @Override
                    public void handleMessage(Message grpmsg2) {
                        super.handleMessage(grpmsg2);
                        if (grpmsg2.what == 2) {
                            progressDialog.dismiss();
                            // res is "" when the request failed, because the worker resets it in
                            // its catch.
                            if (res != null && !res.equals("")) {
                                String status = "";

                                try {
                                    JSONObject obj = new JSONObject(res);
                                    // If "message" is missing, getString throws before status is
                                    // set, and the error dialog opens with empty text.
                                    status = obj.getString("message").trim();

                                    String stt = obj.getString("particulars").trim();
                                    // an empty "particulars" is made unparseable so the server message is shown
                                    if (stt.length() <= 2) stt = "{bill data are blank}";
                                    // "particulars" holds a JSON object as a string; wrapping it
                                    // in brackets turns it into a one-element array, for example
                                    // {"dueamount":"1250.75"} becomes [{"dueamount":"1250.75"}].
                                    stt = "[" + stt + "]";
                                    JSONArray jsonArray = new JSONArray(stt);

                                    // The loop writes each element to the same views and the same
                                    // fetchamount, so with several comma-separated objects the
                                    // last one is what gets shown and paid.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonneww = jsonArray.getJSONObject(i);

                                        // Each bill key is optional: a missing key leaves its text
                                        // blank instead of failing the whole fetch.
                                        String mbhh = "";
                                        try {
                                            mbhh = jsonneww.getString("dueamount").trim();
                                        } catch (Exception e) {
                                        }
                                        String mbh1 = "";
                                        try {
                                            mbh1 = jsonneww.getString("duedate").trim();
                                        } catch (Exception e) {
                                        }
                                        String mbh2 = "";
                                        try {
                                            mbh2 = jsonneww.getString("customername").trim();
                                        } catch (Exception e) {
                                        }
                                        String mbh3 = "";
                                        try {
                                            mbh3 = jsonneww.getString("billnumber").trim();
                                        } catch (Exception e) {
                                        }
                                        String mbh4 = "";
                                        try {
                                            mbh4 = jsonneww.getString("billdate").trim();
                                        } catch (Exception e) {
                                        }
                                        String mbh5 = "";
                                        try {
                                            mbh5 = jsonneww.getString("billperiod").trim();
                                        } catch (Exception e) {
                                        }

                                        // The panel appears for each parsed element, even when
                                        // every bill key was missing.
                                        linlaybillamount.setVisibility(View.VISIBLE);
                                        bill_cust_name.setText("" + mbh2);
                                        b_amt.setText("" + mbhh);
                                        bill_number.setText("Bill Number : " + mbh3);
                                        billdate.setText("Bill Date : " + mbh4);
                                        billperiod.setText("Bill Period : " + mbh5);
                                        b_due.setText("Bill Due Date : " + mbh1);

                                        // The raw due amount, decimals included, is kept here; the
                                        // pay button cuts off the decimal part later.
                                        fetchamount=""+mbhh;

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Any exception during parsing, including an unparseable
                                    // "particulars", clears the amount and shows the server
                                    // message.
                                    fetchamount = "";
                                    AppUtils.getInfoDialog1(ActivityOperatorProceedInsurance.this, getString(R.string.err_msg_sorry), status);
                                }
                            } else {
                                fetchamount = "";
                                AppUtils.getInfoDialog1(ActivityOperatorProceedInsurance.this, getString(R.string.err_msg_sorry), getString(R.string.record_note));
                            }
                        }
                    }
                };

                @Override
                public void run() {
                    Bundle b_grpmsg2;
                    Message grpmsg2 = Message.obtain();
                    grpmsg2.what = 2;
                    try {
                        res = CustomHttpClient.executeHttpGet(fnlurl).toString();
                        System.out.println(res);
                        b_grpmsg2 = new Bundle();
                        b_grpmsg2.putString("text", res);
                        grpmsg2.setData(b_grpmsg2);
                    } catch (Exception e) {
                        // res is reset here so a failed request reaches the record_note branch in
                        // the handler.
                        res = "";
                        b_grpmsg2 = new Bundle();
                        b_grpmsg2.putString("text", res);
                        grpmsg2.setData(b_grpmsg2);
                        e.printStackTrace();
                    }
                    grpmessageHandler2.sendMessage(grpmsg2);
                }
            };
            // The handler dismisses the progress dialog when the worker's message arrives, so this
            // method returns with the dialog still showing.
            t.start();
        } catch (Exception e) {
            // Reached only if building the dialog or starting the thread throws; the amount is
            // cleared the same way as for a failed fetch.
            fetchamount = "";
            e.printStackTrace();
            AppUtils.getInfoDialog1(ActivityOperatorProceedInsurance.this, getString(R.string.err_msg_sorry), getString(R.string.record_note));
        }
    }

    /**
     * Shows the payment result with x as the title and y as the message. Both buttons do the same
     * thing: they reset the operator preference keys and go to ActivityHome rather than back to
     * the operator list.
     */
    private void getInfoDialogsucc(String x, String y) {
        final Dialog dialog1 = new Dialog(ActivityOperatorProceedInsurance.this);
        final Window window = dialog1.getWindow();
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.fancyalertdialog);
        try {
            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
        }
        // Not cancellable, so the user must tap one of the two buttons, and both leave this
        // screen.
        dialog1.setCancelable(false);
        dialog1.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        TextView title = (TextView) dialog1.findViewById(R.id.title);
        title.setText(x);
        TextView message = (TextView) dialog1.findViewById(R.id.message);
        message.setText(y);

        ((Button) dialog1.findViewById(R.id.negativeBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedInsurance.this).edit();
                editor.putInt("operatorpospref", -1);
                editor.putString("operatorprefname", "");
                editor.putString("operatorprefcode", "");
                editor.putString("operatorpreflogo", "");
                editor.apply();
                finish();
                Intent ii = new Intent(ActivityOperatorProceedInsurance.this, ActivityHome.class);
                startActivity(ii);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });

        ((Button) dialog1.findViewById(R.id.positiveBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedInsurance.this).edit();
                editor.putInt("operatorpospref", -1);
                editor.putString("operatorprefname", "");
                editor.putString("operatorprefcode", "");
                editor.putString("operatorpreflogo", "");
                editor.apply();
                finish();
                Intent ii = new Intent(ActivityOperatorProceedInsurance.this, ActivityHome.class);
                startActivity(ii);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });

        dialog1.show();

    }

    /**
     * Handles the contact picked under request code 5. The first row's number is cut down to its
     * digits, a leading trunk zero and a leading 91 are removed, and the result fills the customer
     * mobile only if ten or more digits remain.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 5) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Uri contactData = data.getData();
                    // Only the Phone.NUMBER column is requested, so it is read at index 0 below.
                    Cursor cursor = getContentResolver().query(contactData, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
                    if (cursor != null && cursor.moveToNext()) {
                        String phone1 = cursor.getString(0).trim();
                        System.out.println("phone1=" + phone1);
                        // Spaces, dashes and '+' are removed: "+91 90000 00000" becomes
                        // "919000000000", twelve digits.
                        phone1 = phone1.replaceAll("[\\D]", "").trim();
                        System.out.println("phone2=" + phone1);
                        // Numbers shorter than ten digits after cleaning are ignored and the
                        // mobile field keeps its text.
                        if (phone1.length() >= 10) {
                            // strip a leading trunk "0" and the "91" country prefix
                            if (phone1.startsWith("0")) {
                                phone1 = phone1.substring(1, phone1.length()).trim();
                                System.out.println("phone3=" + phone1);
                            }
                            // Requiring more than ten digits keeps a bare ten-digit number that
                            // starts with 91; "919000000000" becomes "9000000000", while
                            // "9100000000" is left as it is.
                            if (phone1.startsWith("91") && phone1.length() > 10) {
                                phone1 = phone1.substring(2, phone1.length()).trim();
                                System.out.println("phone4=" + phone1);
                            }
                            // The length is checked again because stripping can bring an
                            // eleven-digit number below ten digits.
                            if (phone1.length() >= 10) {
                                input_custmobno.setText("" + phone1);
                            }
                        } else {
                            System.out.println("else phone1 length small");
                        }
                    }
                    // The cursor is closed on the normal path; an exception thrown before this
                    // line skips the close.
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The default back behaviour is replaced: the operator preference keys are reset so the list
     * screen starts without a choice, then this screen finishes and the insurance operator list
     * opens with the slide animation.
     */
    @Override
    public void onBackPressed() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedInsurance.this).edit();
        editor.putInt("operatorpospref", -1);
        editor.putString("operatorprefname", "");
        editor.putString("operatorprefcode", "");
        editor.putString("operatorpreflogo", "");
        editor.apply();
        finish();
        Intent ii = new Intent(ActivityOperatorProceedInsurance.this, ActivityOperatorInsurance.class);
        startActivity(ii);
        overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
    }
}
