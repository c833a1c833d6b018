/*
 * Collects a credit-card bill payment for an operator chosen on the previous screen, validates it,
 * asks the user to confirm it and sends it as one HTTP GET. onCreate reads the login name, PIN and
 * the operator's name, code, logo and list position from the default shared preferences. It then
 * uses that position to look up the operator in AppUtils.operatorlistCREDIT and to show up to four
 * extra input rows labelled from it. The pay button checks the inputs and fills a URL template,
 * createConfirmDialog shows a summary, and methodCallRecharge sends the request on a worker thread
 * and passes the reply back through a Handler to be parsed and shown. The back arrow, the system
 * back key, the result dialog's buttons and the no-operator start all set "operatorpospref" to -1
 * before leaving.
 */
package com.ZalviTor.recharge;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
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
import android.view.ViewGroup;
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

import org.json.JSONObject;

public class ActivityOperatorProceedCreditCard extends Activity {

    private EditText input_amount, input_prepaidnumber, input_custmobno, input_field1, input_field2, input_field3, input_field4;
    private TextView marqueetext, input_op, errorprepaidNumber, errorcustmobno, errorinputAmount, errorinputfield1,
            errorinputfield2, errorinputfield3, errorinputfield4, bill_cust_name, b_amt, bill_number, billdate,
            billperiod, b_due;
    private Button btnrecharge1;
    /**
     * Labels of the operator's extra fields, read from the selected ModelOperator. A label longer
     * than one character turns on the matching input row, and at submit the first two such rows
     * must be filled in.
     */
    private String fld1 = "", fld2 = "", fld3 = "", fld4 = "";
    private ImageView iconop, imgphbookusr, linlay_backoperator;
    /**
     * Index into AppUtils.operatorlistCREDIT, loaded from the "operatorpospref" preference; -1
     * means no operator is selected.
     */
    private int opppos = -1;
    private String oppname = "", oppcode = "", opplogo = "";
    private LinearLayout linlaybillamount, linlayField1, linlayField2, linlayField3, linlayField4;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crcardproceed);

        linlay_backoperator = (ImageView) findViewById(R.id.linlay_backoperator);

        marqueetext = (TextView) findViewById(R.id.marqueetext);
        iconop = (ImageView) findViewById(R.id.iconop);
        input_op = (TextView) findViewById(R.id.input_op);

        input_prepaidnumber = (EditText) findViewById(R.id.input_prepaidnumber);
        errorprepaidNumber = (TextView) findViewById(R.id.errorprepaidNumber);

        input_custmobno = (EditText) findViewById(R.id.input_custmobno);
        imgphbookusr = (ImageView) findViewById(R.id.imgphbookusr);
        errorcustmobno = (TextView) findViewById(R.id.errorcustmobno);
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

        // Error labels, the bill-details panel and most extra-field rows start hidden; the text
        // watchers and the pay button show them when needed.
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

        // The login name and PIN are copied into static AppUtils fields so the URL builder in the
        // pay handler can read them; a missing key gives an empty string.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        AppUtils.RECHARGE_REQUEST_MOBILENO = settings.getString("username", "");
        AppUtils.RECHARGE_REQUEST_PIN = settings.getString("pin", "");

        oppname = settings.getString("operatorprefname", "");
        oppcode = settings.getString("operatorprefcode", "");
        opplogo = settings.getString("operatorpreflogo", "");
        opppos = settings.getInt("operatorpospref", -1);

        // A negative position means no operator is selected, so the stored operator preferences
        // are cleared and the user is sent back to the operator list instead of being shown the
        // form.
        if (opppos < 0) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putInt("operatorpospref", -1);
            editor.putString("operatorprefname", "");
            editor.putString("operatorprefcode", "");
            editor.putString("operatorpreflogo", "");
            editor.apply();
            finish();
            Intent i = new Intent(ActivityOperatorProceedCreditCard.this, ActivityOperatorCreditCard.class);
            startActivity(i);
            overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
        } else {

            try {
                // The operator list is static and can be empty, and in that case no extra rows are
                // shown. If opppos is past the end of the list, get throws, and the catch below
                // resets all four labels to empty.
                if (AppUtils.operatorlistCREDIT.size() > 0) {
                    ModelOperator currentmodelobjitem = AppUtils.operatorlistCREDIT.get(opppos);
                    fld1 = currentmodelobjitem.getField1().trim();
                    fld2 = currentmodelobjitem.getField2().trim();
                    fld3 = currentmodelobjitem.getField3().trim();
                    fld4 = currentmodelobjitem.getField4().trim();

                    // Only a label longer than one character counts. For example, "Card Number"
                    // shows row 1 with hint "Card Number" and error text "Enter Valid Card
                    // Number", while a one-letter label leaves the row hidden.
                    if (fld1.length() > 1) {
                        linlayField1.setVisibility(View.VISIBLE);
                        errorinputfield1.setVisibility(View.VISIBLE);
                        errorinputfield1.setText("Enter Valid " + fld1);
                        input_field1.setHint(fld1);
                    }
                    if (fld2.length() > 1) {
                        linlayField2.setVisibility(View.VISIBLE);
                        errorinputfield2.setVisibility(View.VISIBLE);
                        errorinputfield2.setText("Enter Valid " + fld2);
                        input_field2.setHint(fld2);
                    }
                    if (fld3.length() > 1) {
                        linlayField3.setVisibility(View.VISIBLE);
                        errorinputfield3.setVisibility(View.VISIBLE);
                        errorinputfield3.setText("Enter Valid " + fld3);
                        input_field3.setHint(fld3);
                    }
                    if (fld4.length() > 1) {
                        linlayField4.setVisibility(View.VISIBLE);
                        errorinputfield4.setVisibility(View.VISIBLE);
                        errorinputfield4.setText("Enter Valid " + fld4);
                        input_field4.setHint(fld4);
                    }

                } else {
                    fld1 = "";
                    fld2 = "";
                    fld3 = "";
                    fld4 = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                fld1 = "";
                fld2 = "";
                fld3 = "";
                fld4 = "";
            }

            // Glide loads the logo URL in the background. This catch only covers exceptions thrown
            // while the request is set up, and then it falls back to the noop drawable.
            try {
                Glide.with(ActivityOperatorProceedCreditCard.this).load(opplogo).into(iconop);
            } catch (Exception e) {
                e.printStackTrace();
                iconop.setImageResource(R.drawable.noop);
            }
            input_op.setText(oppname);

        }

        // The marquee only scrolls when the view is selected, single-line, set to MARQUEE
        // ellipsizing and scrolling horizontally; a repeat limit of -1 makes it scroll without
        // end.
        marqueetext.setSelected(true);
        marqueetext.setSingleLine(true);
        marqueetext.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        marqueetext.setMarqueeRepeatLimit(-1);
        marqueetext.setHorizontallyScrolling(true);
        marqueetext.setFocusableInTouchMode(true);

        // The first company record's message, or the news string when there is no record, is
        // repeated four times with wide gaps so the ticker has a long run of text.
        if (AppUtils.compinfolist.size() > 0) {
            ModelCompany sdm1 = AppUtils.compinfolist.get(0);
            marqueetext.setText(sdm1.getMessage() + "                             " + sdm1.getMessage() +
                    "                             " + sdm1.getMessage() + "                             " + sdm1.getMessage());
        } else {
            marqueetext.setText(getString(R.string.news) + "                             " +
                    getString(R.string.news) + "                             " +
                    getString(R.string.news) + "                             " + getString(R.string.news));
        }

        // Any change to the account number hides the bill-details panel, because the panel would
        // no longer match that number. The error label is shown only while the field is empty.
        input_prepaidnumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    linlaybillamount.setVisibility(View.GONE);
                    if (s.length() > 0) {
                        errorprepaidNumber.setVisibility(View.GONE);
                    } else {
                        errorprepaidNumber.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The mobile error hides once 10 or more characters are typed, which matches the submit
        // check that rejects 9 or fewer.
        input_custmobno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (s.length() >= 10) {
                        errorcustmobno.setVisibility(View.GONE);
                    } else {
                        errorcustmobno.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // If READ_CONTACTS is already granted, this opens the phone-number picker with request
        // code 5, which onActivityResult handles. If not, it only asks for the permission, so the
        // user has to tap again after granting it.
        imgphbookusr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean rese1 = TedPermissionUtil.isGranted(Manifest.permission.READ_CONTACTS);
                if (rese1) {

                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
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
        // This watcher only hides the amount error; the pay handler is what shows it.
        input_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (s.length() > 0) {
                        errorinputAmount.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The checks run in order, and the first one that fails shows its error and ends the click
        // without sending anything.
        btnrecharge1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                try {
                    // When isOnline reports false, the click ends here. If isOnline throws, the
                    // catch lets the click go on as though the device were online.
                    boolean isOnline = AppUtils.isOnline(ActivityOperatorProceedCreditCard.this);
                    if (!isOnline) {
                        return;
                    }
                } catch (Exception e) {
                }

                final String fnlprepaidnumber = input_prepaidnumber.getText().toString().trim();

                // The customer name is taken from the bill-details label; if it is empty, the
                // request sends "NA" further down.
                String fnlCustomerName = "";
                try {
                    fnlCustomerName = bill_cust_name.getText().toString().trim();
                } catch (Exception e) {
                }

                if (fnlprepaidnumber.length() <= 0) {
                    errorprepaidNumber.setVisibility(View.VISIBLE);
                    return;
                }
                final String fnlcustmobno = input_custmobno.getText().toString().trim();
                if (fnlcustmobno.length() <= 9) {
                    errorcustmobno.setVisibility(View.VISIBLE);
                    return;
                }
                String fetchamount = input_amount.getText().toString().trim();
                if (fetchamount.length() <= 0) {
                    errorinputAmount.setVisibility(View.VISIBLE);
                    return;
                }

                fetchamount = fetchamount + "";
                if (fnlCustomerName.length() <= 0) {
                    fnlCustomerName = "NA";
                }
                System.out.println("fetchamount1==" + fetchamount);
                if (fetchamount.trim().length() <= 0) {
                    AppUtils.getInfoDialog1(ActivityOperatorProceedCreditCard.this,
                            getString(R.string.err_msg_sorry), getString(R.string.invalidamount));
                    linlaybillamount.setVisibility(View.GONE);
                    return;
                } else {
                    // The part after the last dot is dropped, so "1500.75" becomes "1500", and
                    // that whole-number string is what gets sent. ".5" becomes "" and "1.2.3"
                    // becomes "1.2"; neither parses, so both are rejected below.
                    if (fetchamount.contains(".")) {
                        fetchamount = fetchamount.substring(0, fetchamount.lastIndexOf(".")).trim();
                    }
                    int tempamount = 0;
                    try {
                        tempamount = Integer.parseInt(fetchamount.trim());
                    } catch (Exception e) {
                    }
                    // Zero, negative and non-numeric amounts all end up at 0 or below. A value
                    // beyond int range makes parseInt throw, which leaves tempamount at 0, so that
                    // is rejected too.
                    if (tempamount <= 0) {
                        AppUtils.getInfoDialog1(ActivityOperatorProceedCreditCard.this, getString(R.string.err_msg_sorry), getString(R.string.invalidamount));
                        linlaybillamount.setVisibility(View.GONE);
                        return;
                    }
                }
                String fnlfldnametext1 = "";
                // Extra field 1 needs at least two characters when its row is active, and extra
                // field 2 needs at least one. Only these two are read, and they go out as option1
                // and option2.
                if (fld1.length() > 1) {
                    fnlfldnametext1 = input_field1.getText().toString().trim();
                    if (fnlfldnametext1.length() <= 1) {
                        errorinputfield1.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                String fnlfldnametext2 = "";
                if (fld2.length() > 1) {
                    fnlfldnametext2 = input_field2.getText().toString().trim();
                    if (fnlfldnametext2.length() <= 0) {
                        errorinputfield2.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                // Each <...> token is replaced with its URL-encoded value, and ddlcity is left
                // empty. URLEncoder output never holds '$' or '\', so replaceAll copies it
                // literally into the string. The query carries the login name and PIN read from
                // preferences.
                String RECHARGE_URL = new String("https://rechargeportal.example/appapi1/doBillrecharge?" +
                        "username=<usnm>&pwd=<pass>&mcode=<opcd>&serviceno=<accno>&customer_mobile=<cmob>" +
                        "&option1=<opt1>&Amount=<amt>&custname=<cnm>&option2=<opt2>&ddlcity=<dcty>");

                RECHARGE_URL = RECHARGE_URL.replaceAll("<usnm>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO));
                RECHARGE_URL = RECHARGE_URL.replaceAll("<pass>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN));
                RECHARGE_URL = RECHARGE_URL.replaceAll("<opcd>", URLEncoder.encode(oppcode));
                RECHARGE_URL = RECHARGE_URL.replaceAll("<accno>", URLEncoder.encode(fnlprepaidnumber));
                RECHARGE_URL = RECHARGE_URL.replaceAll("<cmob>", URLEncoder.encode(fnlcustmobno));
                RECHARGE_URL = RECHARGE_URL.replaceAll("<amt>", URLEncoder.encode(fetchamount.trim()));
                RECHARGE_URL = RECHARGE_URL.replaceAll("<cnm>", URLEncoder.encode(fnlCustomerName));
                RECHARGE_URL = RECHARGE_URL.replaceAll("<opt1>", URLEncoder.encode(fnlfldnametext1));
                RECHARGE_URL = RECHARGE_URL.replaceAll("<opt2>", URLEncoder.encode(fnlfldnametext2));
                RECHARGE_URL = RECHARGE_URL.replaceAll("<dcty>", "");
                fetchamount = fetchamount.trim();

                // The confirmation text is the "recharge of" string plus the operator name. The
                // request goes out only if the user presses continue in the dialog.
                String rechformsg = getString(R.string.rechof) + " " + oppname;
                final String fnlurl = RECHARGE_URL;
                // Show a confirmation dialog box here.
                createConfirmDialog(rechformsg, fnlprepaidnumber, fetchamount, fnlurl);
            }
        });


        linlay_backoperator.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedCreditCard.this).edit();
                editor.putInt("operatorpospref", -1);
                editor.apply();
                finish();
                Intent i = new Intent(ActivityOperatorProceedCreditCard.this, ActivityOperatorCreditCard.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });
    }

    /**
     * Builds a modal dialog showing the operator logo, the message, the account number and the
     * amount, and on continue hands the prepared URL to methodCallRecharge.
     */
    private void createConfirmDialog(final String fnlmsg1, final String mobno, final String amnt, final String fnlurl) {
        final Dialog dialog = new Dialog(ActivityOperatorProceedCreditCard.this);
        final Window window = dialog.getWindow();
        // requestFeature has to run before setContentView, otherwise Android throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rechargeconfirmdialog);

        try {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
        }
        // The dialog can't be cancelled by back or by tapping outside it, so the user has to
        // choose cancel or continue.
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;

        ImageView iconopconf = (ImageView) dialog.findViewById(R.id.iconopconf);
        TextView title1 = (TextView) dialog.findViewById(R.id.title1);
        TextView title2 = (TextView) dialog.findViewById(R.id.title2);
        TextView title3 = (TextView) dialog.findViewById(R.id.title3);
        try {
            Glide.with(ActivityOperatorProceedCreditCard.this).load(opplogo).into(iconopconf);
        } catch (Exception e) {
            e.printStackTrace();
            iconopconf.setImageResource(R.drawable.noop);
        }
        title1.setText("" + fnlmsg1);
        title2.setText("" + mobno);
        title3.setText(getString(R.string.balanceruppes) + " " + amnt);

        Button btncancel = (Button) dialog.findViewById(R.id.btncancel);
        btncancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                return;
            }
        });
        Button btncontinue = (Button) dialog.findViewById(R.id.btncontinue);
        btncontinue.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is dismissed and the bill panel hidden before the request starts, so
                // a second tap can't submit the same URL again from this dialog.
                dialog.dismiss();
                linlaybillamount.setVisibility(View.GONE);
                methodCallRecharge(fnlurl);
            }
        });
        dialog.show();
    }

    /**
     * Shows a progress dialog that can't be cancelled, runs the GET on a new thread, and passes
     * the result to a Handler, which closes the progress dialog and shows the outcome.
     */
    private void methodCallRecharge(final String fnlurl) {
        try {
            final Dialog progressDialog = new Dialog(ActivityOperatorProceedCreditCard.this,
                    R.style.TransparentProgressDialogWithPngImage);
            View viewc = LayoutInflater.from(ActivityOperatorProceedCreditCard.this).inflate(R.layout.remove_border_pdialog, null);
            progressDialog.getWindow().setBackgroundDrawableResource(
                    R.color.transparent);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            progressDialog.setContentView(viewc);
            WindowManager.LayoutParams wmlp = progressDialog.getWindow().getAttributes();
            // Moves the progress dialog a quarter of the screen height away from its default
            // position; for example, on a 2000-pixel-tall screen the offset is 500.
            wmlp.y = getResources().getDisplayMetrics().heightPixels / 4;   //y position
            progressDialog.getWindow().setAttributes(wmlp);
            progressDialog.setCancelable(false);
            progressDialog.show();
            // The anonymous Thread's fields are set up on the thread that calls this method, which
            // is the UI thread. The Handler made with no arguments is therefore tied to the main
            // looper, so handleMessage runs on the UI thread. res is a field shared by run and
            // handleMessage, and the handler reads it directly.
            new Thread() {
                String res = "";
                // Create handler for inner thread to snd message to UI thread
                private Handler grpmessageHandler2 = new Handler() {
                    @Override
                    public void handleMessage(Message grpmsg2) {
                        super.handleMessage(grpmsg2);
                        // 2 is the only message code that run sends.
                        if (grpmsg2.what == 2) {
                            progressDialog.dismiss();
                            // res starts as "" and stays that way if the GET throws, so a failed
                            // call shows the "recharge not done" dialog instead of a result.
                            if (res != null && !res.equals("")) {
                                // These defaults are shown when the reply is missing a key. If the
                                // reply isn't JSON at all, the outer catch shows "Pending !!" with
                                // the default text and leaves the inputs as they are.
                                String mesg = "Pending";
                                String message = "No proper response from Admin. So please confirm Status in Transaction List.";
                                try {
                                    JSONObject jsonObject = new JSONObject(res);
                                    try {
                                        mesg = jsonObject.getString("status");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        message = jsonObject.getString("message");
                                        if (message.length() <= 1) {
                                            message = "No proper response from Admin. So please confirm Status in Transaction List.";
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // Status "1" is shown as Failed and "0" as Success, and any
                                    // other value is shown unchanged. For example,
                                    // {"status":"0","message":"Done"} gives the title "Success !!"
                                    // and the message "Done"; a message of one character or less
                                    // is replaced by the default text.
                                    if (mesg.equalsIgnoreCase("1")) {
                                        mesg = "Failed";
                                    } else if (mesg.equalsIgnoreCase("0")) {
                                        mesg = "Success";
                                    }

                                    // Inputs are cleared only after the reply has parsed as JSON,
                                    // before the result dialog opens.
                                    clearAllinput();
                                    getInfoDialogsucc(mesg + " !!", message);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    getInfoDialogsucc(mesg + " !!", message);

                                }
                            } else {
                                AppUtils.getInfoDialog1(ActivityOperatorProceedCreditCard.this,
                                        getString(R.string.err_msg_sorry), getString(R.string.rechnotdone));
                            }
                        }
                    }
                };

                public void run() {
                    Message msg = Message.obtain();
                    msg.what = 2;
                    try {
                        // Any exception here, including a failed call, leaves res as "", and the
                        // handler then reports that the recharge was not done.
                        res = CustomHttpClient.executeHttpGet(fnlurl).toString();
                        System.out.println(res);
                        Bundle b = new Bundle();
                        b.putString("text", res);
                        msg.setData(b);
                    } catch (Exception e1) {
                        Bundle b = new Bundle();
                        b.putString("text", res);
                        msg.setData(b);
                        e1.printStackTrace();
                    }
                    grpmessageHandler2.sendMessage(msg);
                }
            }.start();
        } catch (Exception e) {
            AppUtils.getInfoDialog1(ActivityOperatorProceedCreditCard.this, getString(R.string.err_msg_sorry), e.getMessage());
        }
    }

    /**
     * Clears only the account number and the customer mobile. Clearing the account number also
     * fires its watcher, which hides the bill panel and shows the account-number error.
     */
    private void clearAllinput() {

        input_prepaidnumber.setText("");
        input_custmobno.setText("");
    }

    /**
     * Shows the result of a submitted recharge. Both buttons do the same thing: reset the stored
     * operator position and go to the home screen.
     */
    private void getInfoDialogsucc(final String mesg, final String msg1) {
        final Dialog dialog = new Dialog(ActivityOperatorProceedCreditCard.this);
        final Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fancyalertdialog);

        try {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
        }
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;


        TextView title11 = (TextView) dialog.findViewById(R.id.title);
        title11.setText("" + mesg);

        TextView title22 = (TextView) dialog.findViewById(R.id.message);
        title22.setText("" + msg1);

        Button btnnegative0 = (Button) dialog.findViewById(R.id.negativeBtn);
        btnnegative0.setOnClickListener(new View.OnClickListener() {

            public void onClick(final View v) {
                dialog.dismiss();
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedCreditCard.this).edit();
                editor.putInt("operatorpospref", -1);
                editor.apply();
                finish();
                Intent i = new Intent(ActivityOperatorProceedCreditCard.this, ActivityHome.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });

        Button btnpositive0 = (Button) dialog.findViewById(R.id.positiveBtn);
        btnpositive0.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                dialog.dismiss();
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedCreditCard.this).edit();
                editor.putInt("operatorpospref", -1);
                editor.apply();
                finish();
                Intent i = new Intent(ActivityOperatorProceedCreditCard.this, ActivityHome.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });
        dialog.show();
    }

    /**
     * Clears the stored position so this screen isn't reopened with the old operator, then returns
     * to the operator list.
     */
    @Override
    public void onBackPressed() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedCreditCard.this).edit();
        editor.putInt("operatorpospref", -1);
        editor.apply();
        finish();
        Intent i = new Intent(ActivityOperatorProceedCreditCard.this, ActivityOperatorCreditCard.class);
        startActivity(i);
        overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

    }

    /**
     * Handles the contact picker started with request code 5. It reads the NUMBER column of the
     * chosen contact and puts a normalised number into the customer mobile field.
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        switch (reqCode) {
            case (5):
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        Uri contactData = data.getData();
                        ContentResolver cr = getContentResolver();
                        Cursor c = cr.query(contactData, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null,
                                null);

                        if (c != null) {
                            // Only the first row is used, which is enough because the picker
                            // returns one phone entry.
                            if (c.moveToNext()) {
                                String phone1 = c.getString(0).trim();
                                System.out.println("phone1=" + phone1);
                                // All non-digits are removed, then one leading 0 and then a
                                // leading 91 (when more than 10 digits remain). For example, "+91
                                // 98765-43210" becomes "919876543210" and then "9876543210", and
                                // "0919876543210" ends up the same way.
                                String phone2 = phone1.replaceAll("[\\D]", "").trim();
                                System.out.println("phone2=" + phone2);
                                if (phone2.length() >= 10) {
                                    if (phone2.startsWith("0")) {
                                        phone2 = phone2.substring(1, phone2.length()).trim();
                                        System.out.println("phone3=" + phone2);
                                    }
                                    if (phone2.startsWith("91") && phone2.length() > 10) {
                                        phone2 = phone2.substring(2, phone2.length()).trim();
                                        System.out.println("phone4=" + phone2);
                                    }
                                    // Checked again because stripping can drop the number below 10
                                    // digits: "0123456789" becomes "123456789" and is ignored.
                                    // "9123456789" keeps its 91, because it has only 10 digits.
                                    if (phone2.length() >= 10) {
                                        input_custmobno.setText("" + phone2);
                                    }
                                } else {
                                    System.out.println("else phone1 length small");
                                }
                            }
                            c.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;

        }
    }

    /**
     * Created when the activity object is constructed, so it exists before onCreate sets up the
     * contact icon's click listener. It only logs the outcome and doesn't open the picker after a
     * grant.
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
}
