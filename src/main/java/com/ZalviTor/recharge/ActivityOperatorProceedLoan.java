/*
 * Collects the details for a loan bill payment to an operator picked on the previous screen, asks
 * the user to confirm, sends them as one HTTP GET and shows the server's verdict. onCreate reads
 * the chosen operator's position, name, code and logo from default SharedPreferences. It uses the
 * position to take a ModelOperator from AppUtils.operatorlistLOAN, whose field labels decide which
 * optional input rows appear. The recharge button validates the form in a fixed order, builds the
 * request URL and passes it to createConfirmDialog. Its continue button calls methodCallRecharge,
 * which runs the request on a worker thread and hands the body to a main-thread Handler that
 * parses it and opens getInfoDialogsucc. Each exit this class triggers first clears the same four
 * operator preference keys, so the next visit needs a fresh operator choice.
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
import android.util.DisplayMetrics;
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

import org.json.JSONObject;

/**
 * The chosen operator is not kept across launches in this object; onCreate rebuilds it from
 * SharedPreferences every time, and the form values live only in the views.
 */
public class ActivityOperatorProceedLoan extends Activity {

    private ImageView linlay_backoperator, imgphbookusr, iconop;
    private TextView marqueetext, errorprepaidNumber, input_op, errorcustmobno, errorinputField1, errorinputField2, errorinputField3, errorinputField4, errorinputAmount;
    private LinearLayout linlayField1, linlayField2, linlayField3, linlayField4;
    private EditText input_prepaidnumber, input_field1, input_field2, input_field3, input_field4, input_amount, input_custmobno, input_custname;
    private Button btnrecharge1;

    /**
     * Trimmed labels of the operator's extra inputs. A label of one character or less counts as
     * absent, so its row stays hidden, and for the first two fields the button skips checking the
     * value.
     */
    private String fld1 = "", fld2 = "", fld3 = "", fld4 = "";
    /**
     * Index into AppUtils.operatorlistLOAN read from the operatorpospref preference; -1, also the
     * default when the key is missing, means no operator is selected and sends the user back to
     * the operator list.
     */
    private int opppos = -1;
    /**
     * Operator display name, request code sent as mcode, and logo address handed to Glide, all
     * read from preferences in onCreate.
     */
    private String oppname = "", oppcode = "", opplogo = "";


    /**
     * Only logs the result of the contacts permission request; after a grant the user has to tap
     * the phonebook icon again to open the picker.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_loanproceed);

        linlay_backoperator = (ImageView) findViewById(R.id.linlay_backoperator);
        marqueetext = (TextView) findViewById(R.id.marqueetext);
        iconop = (ImageView) findViewById(R.id.iconop);
        input_op = (TextView) findViewById(R.id.input_op);


        input_prepaidnumber = (EditText) findViewById(R.id.input_prepaidnumber);
        errorprepaidNumber = (TextView) findViewById(R.id.errorprepaidNumber);


        input_custmobno = (EditText) findViewById(R.id.input_custmobno);
        input_custname = (EditText) findViewById(R.id.input_custname);

        imgphbookusr = (ImageView) findViewById(R.id.imgphbookusr);
        errorcustmobno = (TextView) findViewById(R.id.errorcustmobno);


        btnrecharge1 = (Button) findViewById(R.id.btnrecharge);

        linlayField1 = (LinearLayout) findViewById(R.id.linlayField1);
        input_field1 = (EditText) findViewById(R.id.input_field1);
        errorinputField1 = (TextView) findViewById(R.id.errorinputfield1);

        linlayField2 = (LinearLayout) findViewById(R.id.linlayField2);
        input_field2 = (EditText) findViewById(R.id.input_field2);
        errorinputField2 = (TextView) findViewById(R.id.errorinputfield2);

        linlayField3 = (LinearLayout) findViewById(R.id.linlayField3);
        input_field3 = (EditText) findViewById(R.id.input_field3);
        errorinputField3 = (TextView) findViewById(R.id.errorinputfield3);

        linlayField4 = (LinearLayout) findViewById(R.id.linlayField4);
        input_field4 = (EditText) findViewById(R.id.input_field4);
        errorinputField4 = (TextView) findViewById(R.id.errorinputfield4);


        input_amount = (EditText) findViewById(R.id.input_amount);
        errorinputAmount = (TextView) findViewById(R.id.errorinputAmount);


        // Every error label and every optional row starts hidden; the operator lookup below
        // reveals only the rows whose labels ask for them.
        errorprepaidNumber.setVisibility(View.GONE);
        errorcustmobno.setVisibility(View.GONE);
        errorinputAmount.setVisibility(View.GONE);

        linlayField1.setVisibility(View.GONE);
        errorinputField1.setVisibility(View.GONE);

        linlayField2.setVisibility(View.GONE);
        errorinputField2.setVisibility(View.GONE);

        linlayField3.setVisibility(View.GONE);
        errorinputField3.setVisibility(View.GONE);

        linlayField4.setVisibility(View.GONE);
        errorinputField4.setVisibility(View.GONE);


        final SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedLoan.this);
        // The stored login username and pin go into AppUtils statics, and the recharge button
        // later URL-encodes them into the request.
        AppUtils.RECHARGE_REQUEST_MOBILENO = sharedpreferences.getString("username", "");
        AppUtils.RECHARGE_REQUEST_PIN = sharedpreferences.getString("pin", "");

        oppname = sharedpreferences.getString("operatorprefname", "");
        oppcode = sharedpreferences.getString("operatorprefcode", "");
        opplogo = sharedpreferences.getString("operatorpreflogo", "");

        opppos = sharedpreferences.getInt("operatorpospref", -1);

        // A missing or reset selection clears the four keys again and returns to
        // ActivityOperatorLoan.
        if (opppos < 0) {
            final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putInt("operatorpospref", -1);
            editor.putString("operatorprefname", "");
            editor.putString("operatorprefcode", "");
            editor.putString("operatorpreflogo", "");
            editor.apply();

            // finish() does not end onCreate, so the marquee and listener setup below still runs
            // before the activity is torn down.
            finish();
            Intent ik = new Intent(ActivityOperatorProceedLoan.this, ActivityOperatorLoan.class);
            startActivity(ik);
            overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

        } else {

            try {
                if (AppUtils.operatorlistLOAN.size() > 0) {
                    // opppos is used as a list index without a range check; an out-of-range value
                    // throws and is handled by the catch below.
                    ModelOperator temp = AppUtils.operatorlistLOAN.get(opppos);
                    fld1 = temp.getField1().trim();
                    fld2 = temp.getField2().trim();
                    fld3 = temp.getField3().trim();
                    fld4 = temp.getField4().trim();

                    // A label such as "Policy No" makes row 1 visible, puts "Enter Valid Policy
                    // No" in its error text, shows that text at once as a prompt and uses the
                    // label as the hint.
                    if (fld1.length() > 1) {
                        linlayField1.setVisibility(View.VISIBLE);
                        errorinputField1.setVisibility(View.VISIBLE);
                        errorinputField1.setText("Enter Valid " + fld1);
                        input_field1.setHint(fld1);
                    }

                    if (fld2.length() > 1) {
                        linlayField2.setVisibility(View.VISIBLE);
                        errorinputField2.setVisibility(View.VISIBLE);
                        errorinputField2.setText("Enter Valid " + fld2);
                        input_field2.setHint(fld2);
                    }

                    if (fld3.length() > 1) {
                        linlayField3.setVisibility(View.VISIBLE);
                        errorinputField3.setVisibility(View.VISIBLE);
                        errorinputField3.setText("Enter Valid " + fld3);
                        input_field3.setHint(fld3);
                    }

                    if (fld4.length() > 1) {
                        linlayField4.setVisibility(View.VISIBLE);
                        errorinputField4.setVisibility(View.VISIBLE);
                        errorinputField4.setText("Enter Valid " + fld4);
                        input_field4.setHint(fld4);
                    }

                } else {
                    fld1 = "";
                    fld2 = "";
                    fld3 = "";
                    fld4 = "";
                }
            } catch (Exception ec) {
                ec.printStackTrace();
                fld1 = "";
                fld2 = "";
                fld3 = "";
                fld4 = "";
            }


            try {
                // If Glide throws while setting up the load, the noop drawable is shown instead of
                // the operator logo.
                Glide.with(ActivityOperatorProceedLoan.this).load(opplogo).into(iconop);
            } catch (Exception ee) {
                ee.printStackTrace();
                iconop.setImageResource(R.drawable.noop);
            }

            input_op.setText(oppname);

        }


        // A MARQUEE-ellipsized TextView scrolls only while selected and single-line; a repeat
        // limit of -1 keeps it scrolling without end.
        marqueetext.setSelected(true);
        marqueetext.setSingleLine(true);
        marqueetext.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        marqueetext.setMarqueeRepeatLimit(-1);
        marqueetext.setHorizontallyScrolling(true);
        marqueetext.setFocusableInTouchMode(true);


        // The first company message, or the news string when the list is empty, is repeated four
        // times with wide gaps so the ticker has a long run of text.
        if (AppUtils.compinfolist.size() > 0) {
            ModelCompany temp = AppUtils.compinfolist.get(0);
            marqueetext.setText(temp.getMessage() + "                             " + temp.getMessage() + "                             " + temp.getMessage() + "                             " + temp.getMessage());
        } else {
            marqueetext.setText(getString(R.string.news) + "                             " + getString(R.string.news) + "                             " + getString(R.string.news) + "                             " + getString(R.string.news));
        }


        // Shows the account-number error again as soon as the field is emptied and hides it once
        // anything is typed.
        input_prepaidnumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                try {
                    if (s.length() > 0) {
                        errorprepaidNumber.setVisibility(View.GONE);
                    } else {
                        errorprepaidNumber.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ex) {
                }
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
            }
        });


        // Hides the error once at least 10 characters are typed, the same bound the button
        // enforces with cmobno.length() <= 9.
        input_custmobno.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                try {
                    if (s.length() >= 10) {
                        errorcustmobno.setVisibility(View.GONE);
                    } else {
                        errorcustmobno.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ex) {
                }
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
            }
        });


        imgphbookusr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With READ_CONTACTS granted, opens the contact picker restricted to phone rows;
                // request code 5 is the one onActivityResult checks before reading the picked
                // number.
                if (TedPermissionUtil.isGranted(Manifest.permission.READ_CONTACTS)) {

                    Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    contactPickerIntent.setType("vnd.android.cursor.dir/phone_v2");

                    startActivityForResult(contactPickerIntent, 5);
                } else {
                    // Without the permission, this tap only requests it; no picker opens from this
                    // branch.
                    TedPermission.create()
                            .setPermissionListener(permissionlistener)
                            .setPermissions(Manifest.permission.READ_CONTACTS)
                            .check();
                }
            }
        });


        // Only hides the amount error; it is shown again only when the button finds the field
        // empty.
        input_amount.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                try {
                    if (s.length() > 0) {
                        errorinputAmount.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                }
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
            }
        });


        btnrecharge1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When AppUtils.isOnline reports false, the click is dropped with no message from
                // this class; if the check itself throws, validation continues as if online.
                boolean nointerneet = false;
                try {
                    nointerneet = AppUtils.isOnline(ActivityOperatorProceedLoan.this);
                    if (nointerneet == false) {
                        return;
                    }
                } catch (Exception e) {

                }

                String phno = input_prepaidnumber.getText().toString().trim();
                String custname = "";

                try {
                    custname = input_custname.getText().toString().trim();
                } catch (Exception exc) {
                }

                // Checks run in order: account number non-empty, customer mobile at least 10
                // characters, then amount non-empty. Only the first failure gets its error shown,
                // and nothing is sent.
                if (phno.length() <= 0) {
                    errorprepaidNumber.setVisibility(View.VISIBLE);
                } else {

                    String cmobno = input_custmobno.getText().toString().trim();

                    if (cmobno.length() <= 9) {
                        errorcustmobno.setVisibility(View.VISIBLE);
                    } else {
                        String amnt = input_amount.getText().toString().trim();
                        if (amnt.length() <= 0) {
                            errorinputAmount.setVisibility(View.VISIBLE);
                        } else {

                            // An empty customer name is sent as "NA" so the custname parameter
                            // always has a value.
                            if (custname.length() <= 0) {
                                custname = "NA";
                            }

                            System.out.println("fetchamount1==" + amnt);

                            if (amnt.trim().length() <= 0) {
                                AppUtils.getInfoDialog1(ActivityOperatorProceedLoan.this, getString(R.string.err_msg_sorry), getString(R.string.invalidamount));
                            } else {

                                // Drops everything from the last dot on, so "150.75" becomes
                                // "150". The truncated string, not the parsed number, goes into
                                // the URL and the confirm dialog.
                                if (amnt.contains(".")) {
                                    amnt = amnt.substring(0, amnt.lastIndexOf(".")).trim();
                                }

                                // Text that Integer.parseInt rejects, such as "1,000", or ".5",
                                // which truncates to an empty string, leaves amntr at 0 and leads
                                // to the invalid amount dialog.
                                int amntr = 0;

                                try {
                                    if (amnt.trim().length() > 0) {
                                        amntr = Integer.parseInt(amnt.trim());
                                    }
                                } catch (Exception exc) {
                                }

                                if (amntr <= 0) {
                                    AppUtils.getInfoDialog1(ActivityOperatorProceedLoan.this, getString(R.string.err_msg_sorry), getString(R.string.invalidamount));
                                } else {

                                    String fld1temp = "";
                                    String fld2temp = "";

                                    // Field 1 needs at least two characters and field 2 at least
                                    // one. Each failure reveals that field's error and returns
                                    // before any request is built.
                                    if (fld1.length() > 1) {
                                        fld1temp = input_field1.getText().toString().trim();
                                        if (fld1temp.length() <= 1) {
                                            errorinputField1.setVisibility(View.VISIBLE);
                                            return;
                                        }
                                    }

                                    if (fld2.length() > 1) {
                                        fld2temp = input_field2.getText().toString().trim();
                                        if (fld2temp.length() <= 0) {
                                            errorinputField2.setVisibility(View.VISIBLE);
                                            return;
                                        }
                                    }

                                    // Each angle-bracket placeholder is swapped for a value below;
                                    // the ddlcity placeholder always becomes an empty string.
                                    String url = "https://recharge.example/appapi1/doBillrecharge?username=<usnm>&pwd=<pass>&mcode=<opcd>&serviceno=<accno>&customer_mobile=<cmob>&option1=<opt1>&Amount=<amt>&custname=<cnm>&option2=<opt2>&ddlcity=<dcty>";
                                    // Each value is URL-encoded before replaceAll. The encoding
                                    // also turns $ and backslash into %24 and %5C, which
                                    // replaceAll would otherwise read as group references or
                                    // escapes in the replacement text.
                                    String fnlurl = url.replaceAll("<usnm>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO))
                                            .replaceAll("<pass>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN))
                                            .replaceAll("<opcd>", URLEncoder.encode(oppcode))
                                            .replaceAll("<accno>", URLEncoder.encode(phno))
                                            .replaceAll("<cmob>", URLEncoder.encode(cmobno))
                                            .replaceAll("<amt>", URLEncoder.encode(amnt.trim()))
                                            .replaceAll("<cnm>", URLEncoder.encode(custname))
                                            .replaceAll("<opt1>", URLEncoder.encode(fld1temp))
                                            .replaceAll("<opt2>", URLEncoder.encode(fld2temp))
                                            .replaceAll("<dcty>", "");

                                    // Nothing is sent here; the prepared URL waits in the confirm
                                    // dialog until the user continues.
                                    String fnnm = getString(R.string.rechof) + " " + oppname;
                                    createConfirmDialog(fnnm, phno, amnt, fnlurl);
                                }
                            }
                        }
                    }
                }


            }
        });


        // Same reset and navigation as onBackPressed, so the header back icon and the system back
        // key act alike.
        linlay_backoperator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedLoan.this).edit();
                editor.putInt("operatorpospref", -1);
                editor.putString("operatorprefname", "");
                editor.putString("operatorprefcode", "");
                editor.putString("operatorpreflogo", "");
                editor.apply();

                finish();
                Intent ik = new Intent(ActivityOperatorProceedLoan.this, ActivityOperatorLoan.class);
                startActivity(ik);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

            }
        });

    }


    /**
     * Shows a non-cancelable summary of the payment with the operator logo, title, account number
     * and amount, and sends fnlurl only from the continue button. Cancel just dismisses it, so the
     * form stays filled for editing.
     */
    private void createConfirmDialog(final String fnlmsg1, final String mobno, final String amnt, final String fnlurl) {

        final Dialog dialog = new Dialog(ActivityOperatorProceedLoan.this);
        dialog.getWindow();
        // requestWindowFeature has to run before setContentView; Android rejects window features
        // requested after content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rechargeconfirmdialog);
        try {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
        }
        // Back and outside taps are ignored, so only the cancel or continue button closes the
        // dialog.
        dialog.setCancelable(false);

        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;

        ImageView iconopconf = (ImageView) dialog.findViewById(R.id.iconopconf);
        TextView title1 = (TextView) dialog.findViewById(R.id.title1);
        TextView title2 = (TextView) dialog.findViewById(R.id.title2);
        TextView title3 = (TextView) dialog.findViewById(R.id.title3);

        try {
            Glide.with(ActivityOperatorProceedLoan.this).load(opplogo).into(iconopconf);
        } catch (Exception ee) {
            ee.printStackTrace();
            iconopconf.setImageResource(R.drawable.noop);
        }

        title1.setText("" + fnlmsg1);
        title2.setText("" + mobno);
        // The amount is the truncated integer string built by the button handler, prefixed by the
        // currency label.
        title3.setText(getString(R.string.balanceruppes) + " " + amnt);

        Button negativeButton = (Button) dialog.findViewById(R.id.btncancel);
        // if decline button is clicked, close the custom dialog
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close dialog
                dialog.dismiss();
            }
        });

        // Dismissing before the call keeps the confirm dialog from sitting under the progress
        // dialog that methodCallRecharge opens.
        Button positiveButton = (Button) dialog.findViewById(R.id.btncontinue);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close dialog
                dialog.dismiss();

                methodCallRecharge(fnlurl);

            }
        });

        dialog.show();
    }

    /**
     * Blocks the screen with a progress dialog, runs the GET on a new thread and returns the body
     * through a Handler bound to the main thread. There the progress dialog is dismissed and
     * either the outcome dialog or an error dialog is shown.
     */
    private void methodCallRecharge(final String fnlurl) {
        try {
            final Dialog progressDialog = new Dialog(ActivityOperatorProceedLoan.this, R.style.TransparentProgressDialogWithPngImage);
            LayoutInflater ll = LayoutInflater.from(this);
            View dd = ll.inflate(R.layout.remove_border_pdialog, null);
            progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(dd);
            WindowManager.LayoutParams wmlp = progressDialog.getWindow().getAttributes();
            DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
            int height = displaymetrics.heightPixels;
            // Moves the spinner down by a quarter of the screen height, for example 480 pixels on
            // a 1920-pixel-tall display.
            wmlp.y = height / 4;
            progressDialog.getWindow().setAttributes(wmlp);
            progressDialog.setCancelable(false);
            progressDialog.show();

            // The Handler is a field of this anonymous Thread, so it is built during construction
            // on the calling main thread and attaches to that looper. handleMessage therefore runs
            // on the UI thread and may touch views.
            Thread triggerforgotmpinnew = new Thread() {
                // Shared by run and handleMessage; the handler reads this field directly and
                // ignores the "text" entry in the Bundle.
                String res = "";

                @Override
                public void run() {
                    Message msg = Message.obtain();
                    // 2 is the only what value the handler acts on.
                    msg.what = 2;
                    try {
                        // If this call throws, res keeps its initial empty string, which the
                        // handler turns into the rechnotdone dialog.
                        res = CustomHttpClient.executeHttpGet(fnlurl).toString();

                        System.out.println(res);


                        Bundle values = new Bundle();
                        values.putString("text", res);
                        msg.setData(values);
                    } catch (Exception e) {
                        Bundle values = new Bundle();
                        values.putString("text", res);
                        msg.setData(values);

                        e.printStackTrace();
                    }
                    grpmessageHandler2.sendMessage(msg);
                }

                private Handler grpmessageHandler2 = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 2) {

                            progressDialog.dismiss();

                            // A non-empty body is treated as a reply even when it is not JSON; the
                            // parse failure path below still shows the outcome dialog.
                            if (res != null && !res.equals("")) {

                                // Defaults shown when the reply lacks a status or a usable
                                // message.
                                String fnlres = "Pending";
                                String fnlResM = "No proper response from Admin. So please confirm Status in Transaction List.";
                                try {

                                    JSONObject reader = new JSONObject(res);
                                    try {
                                        fnlres = reader.getString("status");
                                    } catch (Exception ert) {
                                        ert.printStackTrace();
                                    }

                                    try {
                                        fnlResM = reader.getString("message");

                                        // A message of one character or less is replaced by the
                                        // default text.
                                        if (fnlResM.length() > 1) {

                                        } else {
                                            fnlResM = "No proper response from Admin. So please confirm Status in Transaction List.";
                                        }

                                    } catch (Exception errm) {
                                        errm.printStackTrace();
                                    }


                                    // Status "0" is shown as Success and "1" as Failed; any other
                                    // status string is shown as received.
                                    if (fnlres.equalsIgnoreCase("0")) {
                                        fnlres = "Success";
                                    } else if (fnlres.equalsIgnoreCase("1")) {
                                        fnlres = "Failed";
                                    }

                                    // Only a reply that parsed as JSON clears the inputs; the
                                    // outcome dialog then leaves this screen either way.
                                    clearAllinput();

                                    getInfoDialogsucc(fnlres + " !!", fnlResM);
                                } catch (Exception eb) {
                                    eb.printStackTrace();
                                    getInfoDialogsucc(fnlres + " !!", fnlResM);
                                }
                            } else {
                                AppUtils.getInfoDialog1(ActivityOperatorProceedLoan.this, getString(R.string.err_msg_sorry), getString(R.string.rechnotdone));
                            }
                        }
                    }
                };
            };
            triggerforgotmpinnew.start();
        } catch (Exception e) {
            // Setup failures, such as the progress dialog failing to build, surface as a sorry
            // dialog with the exception message.
            AppUtils.getInfoDialog1(ActivityOperatorProceedLoan.this, getString(R.string.err_msg_sorry), e.getMessage());
        }
    }

    /**
     * Clears only the account number and customer mobile; the amount, name and extra fields keep
     * their text. Each setText("") fires the watchers, which show both of their errors again.
     */
    private void clearAllinput() {
        input_prepaidnumber.setText("");
        input_custmobno.setText("");

    }


    /**
     * Shows the recharge outcome in a non-cancelable dialog whose two buttons do the same thing:
     * each clears the stored operator selection and goes to ActivityHome instead of the operator
     * list.
     */
    private void getInfoDialogsucc(final String tit, final String msg) {

        final Dialog dialog = new Dialog(ActivityOperatorProceedLoan.this);

        dialog.getWindow();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.fancyalertdialog);
        try {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        } catch (Exception e) {
        }
        dialog.setCancelable(false);

        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;

        TextView title = (TextView) dialog.findViewById(R.id.title);
        TextView message = (TextView) dialog.findViewById(R.id.message);
        title.setText("" + tit);
        message.setText("" + msg);

        Button negativeButton = (Button) dialog.findViewById(R.id.negativeBtn);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();


                // The same four keys are reset as on every other exit, so returning to this screen
                // without a new choice takes the opppos < 0 path.
                final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedLoan.this).edit();
                editor.putInt("operatorpospref", -1);
                editor.putString("operatorprefname", "");
                editor.putString("operatorprefcode", "");
                editor.putString("operatorpreflogo", "");
                editor.apply();

                finish();
                Intent ik = new Intent(ActivityOperatorProceedLoan.this, ActivityHome.class);
                startActivity(ik);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

            }
        });
        Button positiveButton = (Button) dialog.findViewById(R.id.positiveBtn);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close dialog
                dialog.dismiss();

                final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedLoan.this).edit();
                editor.putInt("operatorpospref", -1);
                editor.putString("operatorprefname", "");
                editor.putString("operatorprefcode", "");
                editor.putString("operatorpreflogo", "");
                editor.apply();

                finish();
                Intent ik = new Intent(ActivityOperatorProceedLoan.this, ActivityHome.class);
                startActivity(ik);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });

        dialog.show();
    }


    /**
     * Handles only the contact picker result with request code 5; a cancelled pick leaves the
     * customer mobile field unchanged.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        if (requestCode == 5) {

            if (resultCode == RESULT_OK) {
                try {
                    Uri contactData = data.getData();
                    // Asks only for data1, which for the phone rows the picker returns is the
                    // phone number column.
                    Cursor c = getContentResolver().query(contactData, new String[]{"data1"}, null, null, null);

                    if (c != null && c.moveToNext()) {

                        // Only the first row is read; a null number makes trim() throw, which the
                        // catch below absorbs.
                        String phone1 = c.getString(0).trim();
                        System.out.println("phone1=" + phone1);

                        // Strips every non-digit, so "+91 98765-43210" becomes "919876543210".
                        String phone2 = phone1.replaceAll("[\\D]", "").trim();
                        System.out.println("phone2=" + phone2);


                        // Numbers with fewer than 10 digits after stripping are never written to
                        // the field.
                        if (phone2.length() >= 10) {

                            // strip a leading trunk prefix and the country code
                            if (phone2.startsWith("0")) {
                                phone2 = phone2.substring(1, phone2.length()).trim();
                                System.out.println("phone3=" + phone2);
                            }

                            // "919876543210" becomes "9876543210", and "09876543210" first loses
                            // its 0. A 10-digit number that itself begins with 91 keeps those two
                            // digits. If fewer than 10 digits remain, the check below leaves the
                            // field unchanged.
                            if (phone2.startsWith("91") && phone2.length() > 10) {
                                phone2 = phone2.substring(2, phone2.length()).trim();
                                System.out.println("phone4=" + phone2);
                            }

                            if (phone2.length() >= 10) {

                                input_custmobno.setText("" + phone2);

                            }

                        } else {
                            System.out.println("else phone1 length small");
                        }
                    }
                    // The cursor is closed here when the query returned one, whether or not a row
                    // was found.
                    if (c != null) {
                        c.close();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
    }


    /**
     * Resets the stored selection before returning to ActivityOperatorLoan instead of calling
     * super, so the back key always leads to the operator list.
     */
    @Override
    public void onBackPressed() {

        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedLoan.this).edit();
        editor.putInt("operatorpospref", -1);
        editor.putString("operatorprefname", "");
        editor.putString("operatorprefcode", "");
        editor.putString("operatorpreflogo", "");
        editor.apply();

        finish();
        Intent ik = new Intent(ActivityOperatorProceedLoan.this, ActivityOperatorLoan.class);
        startActivity(ik);
        overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

    }


}
