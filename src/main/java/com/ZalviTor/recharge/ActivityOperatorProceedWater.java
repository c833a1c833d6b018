/*
 * Runs the payment screen for a water operator that the previous screen picked and stored in the
 * default shared preferences (name, code, logo and position in AppUtils.operatorlistWTR). onCreate
 * reads that choice and shows only the extra input rows the operator's ModelOperator entry asks
 * for. The fetch button builds a query URL, and getBillAmount runs it on a worker thread, then
 * fills the bill panel and the shared fetchamount field on the main thread. The pay button needs a
 * usable fetchamount; createConfirmDialog then asks for confirmation, methodCallRecharge sends the
 * payment, and getInfoDialogsucc shows the result. Each way out of the screen resets the stored
 * operator choice to its empty values before starting the next activity.
 */
package com.ZalviTor.recharge;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

public class ActivityOperatorProceedWater extends Activity {
    private EditText input_prepaidnumber, input_custmobno;
    private Button btnbillfetch1, btnrecharge1;
    private TextView errorprepaidNumber, errorcustmobno;

    private ImageView linlay_backoperator;
    private TextView marqueetext;

    private ImageView iconop, imgphbookusr;
    private TextView input_op;

    private EditText input_field1, input_field2, input_field3, input_field4;
    private TextView errorinputfield1, errorinputfield2, errorinputfield3, errorinputfield4;
    private LinearLayout linlayField1, linlayField2, linlayField3, linlayField4;

    private EditText input_amount;
    private TextView errorinputAmount;


    private LinearLayout linlaybillamount;
    /**
     * Amount the pay button will send, as text. It is set by a bill fetch, or by the typed amount
     * for the typed-amount operator. It is cleared when the account number changes, when a fetch
     * starts or fails, and when a payment is confirmed, so an empty string means nothing is
     * payable yet.
     */
    private String fetchamount = "";
    private TextView bill_cust_name, b_amt, bill_number, billdate, billperiod, b_due;

    /**
     * Labels of the operator's optional inputs, copied from the selected ModelOperator. A label
     * longer than one character turns its row on, and for the first two labels it also makes the
     * input required before a fetch or payment. Empty strings mean no extra rows.
     */
    private String fld1 = "", fld2 = "", fld3 = "", fld4 = "";

    /**
     * Operator choice read from preferences in onCreate. A position below zero means no operator
     * was chosen, and the screen sends the user back to the operator list.
     */
    private int opppos = -1;
    private String oppname = "", oppcode = "", opplogo = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wateragproceed);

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

        fetchamount = "";
        // The bill panel, the error labels and the optional rows start hidden. The rows are shown
        // further down only when the operator defines a label for them.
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

        SharedPreferences prfs1 = PreferenceManager.getDefaultSharedPreferences((Context) ActivityOperatorProceedWater.this);
        // The login name and PIN are copied into AppUtils statics, which both request URLs read
        // when their buttons are pressed rather than now.
        AppUtils.RECHARGE_REQUEST_MOBILENO = prfs1.getString("username", "");
        AppUtils.RECHARGE_REQUEST_PIN = prfs1.getString("pin", "");

        oppname = prfs1.getString("operatorprefname", "");
        oppcode = prfs1.getString("operatorprefcode", "");
        opplogo = prfs1.getString("operatorpreflogo", "");
        // The default of -1 makes a missing key behave the same as an explicit "no operator
        // chosen".
        opppos = prfs1.getInt("operatorpospref", -1);
        // With no valid choice, the stored values are reset and the user is sent back to
        // ActivityOperatorWater. onCreate does not return here, so the marquee and listener setup
        // below still runs on the finishing activity.
        if (opppos < 0) {
            //preferences
            SharedPreferences.Editor ee = PreferenceManager.getDefaultSharedPreferences((Context) (ActivityOperatorProceedWater.this)).edit();
            ee.putInt("operatorpospref", -1);
            ee.putString("operatorprefname", "");
            ee.putString("operatorprefcode", "");
            ee.putString("operatorpreflogo", "");
            // apply writes to disk in the background, but the in-memory preferences change at
            // once. ActivityOperatorWater therefore already sees the cleared values when it
            // starts.
            ee.apply();

            finish();
            Intent myintent=new Intent(ActivityOperatorProceedWater.this,ActivityOperatorWater.class);
            startActivity(myintent);
            overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
        } else {

            try {

                // An empty list leaves all four labels empty. A stored position past the end of
                // the list throws, and the catch below turns that into the same empty-label state,
                // so a stale position never shows stray rows.
                if (AppUtils.operatorlistWTR.size() > 0) {
                    ModelOperator opp = AppUtils.operatorlistWTR.get(opppos);
                    fld1 = opp.getField1().trim();
                    fld2 = opp.getField2().trim();
                    fld3 = opp.getField3().trim();
                    fld4 = opp.getField4().trim();

                    // A label of exactly one character counts as absent because the check is
                    // length greater than 1. The error text is shown at once and stays visible as
                    // a standing prompt under the input; only the field 1 and field 2 checks in
                    // the buttons act on empty input.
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

            try {
                // Glide loads the logo URL asynchronously into the header icon. The bundled
                // fallback icon is used only when the call itself throws.
                Glide.with((Context) ActivityOperatorProceedWater.this).load(opplogo).into(iconop);
            } catch (Exception e) {
                e.printStackTrace();
                iconop.setImageResource(R.drawable.noop);
            }

            input_op.setText(oppname);
        }

        // A TextView with MARQUEE ellipsizing scrolls only while it is selected. The repeat limit
        // of -1 makes it scroll without end.
        marqueetext.setSelected(true);
        marqueetext.setSingleLine(true);
        marqueetext.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        marqueetext.setMarqueeRepeatLimit(-1);
        marqueetext.setHorizontallyScrolling(true);
        marqueetext.setFocusableInTouchMode(true);
        // The first company record's message is used as scrolling news. It is repeated four times
        // with wide gaps, so a short message still makes a line long enough to keep scrolling.
        // Without company data, the bundled news string is repeated the same way.
        if (AppUtils.compinfolist.size() > 0) {
            ModelCompany mdc = AppUtils.compinfolist.get(0);
            String newsmsg = mdc.getMessage();
            marqueetext.setText("" + newsmsg + "                             " + newsmsg + "                             " + newsmsg + "                             " + newsmsg);
        } else {
            marqueetext.setText(getString(R.string.news) + "                             " + getString(R.string.news) + "                             " + getString(R.string.news) + "                             " + getString(R.string.news));
        }


        input_prepaidnumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    // Any edit to the account number drops the fetched amount and hides the bill
                    // panel. A bill fetched for one account therefore cannot be paid against a
                    // number typed afterwards without a new fetch.
                    fetchamount = "";
                    linlaybillamount.setVisibility(View.GONE);

                    if (charSequence.length() > 0) {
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    // The error hides only at 10 or more characters. The buttons use the same
                    // threshold, written as length <= 9.
                    if (charSequence.length() >= 10) {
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
            public void onClick(View view) {
                // If READ_CONTACTS is already granted, a phone-number picker opens with request
                // code 5, which onActivityResult answers. Otherwise only the permission request
                // runs, and its listener just logs, so the user must tap the icon again after
                // granting.
                if (TedPermissionUtil.isGranted(Manifest.permission.READ_CONTACTS)) {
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

        input_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    // The amount error is only hidden here, never shown. The pay button shows it
                    // when the typed-amount operator is selected and the input is empty.
                    if (charSequence.length() > 0) {
                        errorinputAmount.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        btnbillfetch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // When the device is offline, the tap is ignored here with no message from
                    // this class. An exception thrown by the check is swallowed, and the request
                    // goes ahead.
                    if (!AppUtils.isOnline(ActivityOperatorProceedWater.this)) {
                        return;
                    }
                } catch (Exception e) {
                }

                String RECHARGENUM = input_prepaidnumber.getText().toString().trim();
                String MOBILENUM = input_custmobno.getText().toString().trim();

                // Validation stops at the first failing input, in this order: account number, then
                // customer mobile with at least 10 characters, then the configured optional
                // fields.
                if (RECHARGENUM.length() <= 0) {
                    errorprepaidNumber.setVisibility(View.VISIBLE);
                } else if (MOBILENUM.length() <= 9) {
                    errorcustmobno.setVisibility(View.VISIBLE);
                } else {
                    String fnlopt1 = "", fnlopt2 = "";
                    // The field 1 input needs at least two characters and the field 2 input at
                    // least one. A row whose label is absent is skipped and sent as an empty
                    // option.
                    if (fld1.length() > 1) {
                        fnlopt1 = input_field1.getText().toString().trim();
                        if (fnlopt1.length() <= 1) {
                            errorinputfield1.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                    if (fld2.length() > 1) {
                        fnlopt2 = input_field2.getText().toString().trim();
                        if (fnlopt2.length() <= 0) {
                            errorinputfield2.setVisibility(View.VISIBLE);
                            return;
                        }
                    }

                    // The previous result is dropped before the request starts, so if this fetch
                    // fails nothing stays payable.
                    fetchamount = "";
                    linlaybillamount.setVisibility(View.GONE);


                    // Angle-bracket placeholders in the template are replaced one at a time.
                    // replaceAll reads its first argument as a regex, in which these placeholders
                    // are plain text, and treats $ and backslash as special in the replacement.
                    // URLEncoder escapes both, so the encoded values go in exactly. The city
                    // parameter is always sent empty.
                    String strurl = new String("https://billpay-service.example/appapi1/getBillAmount?username=<usnm>&pwd=<pass>&mcode=<opcd>&serviceno=<accno>&customer_mobile=<cmob>&option1=<opt1>&option2=<opt2>&ddlcity=<dcty>");
                    strurl = strurl.replaceAll("<usnm>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO));
                    strurl = strurl.replaceAll("<pass>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN));
                    strurl = strurl.replaceAll("<opcd>", URLEncoder.encode(oppcode));
                    strurl = strurl.replaceAll("<accno>", URLEncoder.encode(RECHARGENUM));
                    strurl = strurl.replaceAll("<cmob>", URLEncoder.encode(MOBILENUM));
                    strurl = strurl.replaceAll("<opt1>", URLEncoder.encode(fnlopt1));
                    strurl = strurl.replaceAll("<opt2>", URLEncoder.encode(fnlopt2));
                    strurl = strurl.replaceAll("<dcty>", "");
                    // getBillAmount returns at once. The bill panel and fetchamount are filled
                    // later, when the worker thread's message reaches the main thread.
                    getBillAmount(strurl);
                }
            }
        });

        btnrecharge1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (!AppUtils.isOnline(ActivityOperatorProceedWater.this)) {
                        return;
                    }
                } catch (Exception e) {
                }

                String RECHARGENUM = input_prepaidnumber.getText().toString().trim();
                String Customer_Name = "";
                try {
                    // The customer name comes from the bill panel even when the panel is hidden.
                    // It holds whatever the last successful fetch wrote, or the layout's own
                    // initial text.
                    Customer_Name = bill_cust_name.getText().toString().trim();
                } catch (Exception e) {
                }

                String RECHARGEAMT = "";

                if (RECHARGENUM.length() <= 0) {
                    errorprepaidNumber.setVisibility(View.VISIBLE);
                } else {
                    String MOBILENUM = input_custmobno.getText().toString().trim();
                    if (MOBILENUM.length() <= 9) {
                        errorcustmobno.setVisibility(View.VISIBLE);
                    } else {
                        try {
                            // For an operator whose name contains "Vadodara", the amount is taken
                            // from the typed input instead of a fetched bill and overwrites
                            // fetchamount. For every other operator, a previous fetch must have
                            // set it.
                            if (oppname.contains("Vadodara")) {
                                RECHARGEAMT = input_amount.getText().toString().trim();
                                if (RECHARGEAMT.length() <= 0) {
                                    errorinputAmount.setVisibility(View.VISIBLE);
                                    return;
                                } else {
                                    RECHARGEAMT = "" + RECHARGEAMT;
                                    fetchamount = RECHARGEAMT;
                                }
                            }
                        } catch (Exception e) {
                        }

                        // An empty customer name is sent as "NA", so the custname parameter is
                        // never blank.
                        if (Customer_Name.length() <= 0) {
                            Customer_Name = "NA";
                        }
                        System.out.println("fetchamount1==" + fetchamount);
                        // With no fetched or typed amount there is nothing to pay, so a sorry
                        // dialog appears and the bill panel is hidden.
                        if (fetchamount.trim().length() <= 0) {
                            AppUtils.getInfoDialog1(ActivityOperatorProceedWater.this, getString(R.string.err_msg_sorry), getString(R.string.invalidamount));
                            linlaybillamount.setVisibility(View.GONE);
                        } else {
                            try {
                                // Everything from the last dot onward is cut off, so "450.75"
                                // becomes "450" and 450 is paid. The fraction is dropped, not
                                // rounded. fetchamount itself is rewritten, so the confirmation
                                // dialog and the URL both carry the whole number.
                                if (fetchamount.contains(".")) {
                                    int pospnt = fetchamount.lastIndexOf(".");
                                    fetchamount = fetchamount.substring(0, pospnt).trim();
                                }
                            } catch (Exception e) {
                            }
                            int recamount = 0;
                            try {
                                // Text that is not a plain integer, such as "1,200", leaves
                                // recamount at 0. That case, like zero or a negative amount, falls
                                // into the invalid-amount branch below.
                                recamount = Integer.parseInt(fetchamount.trim());
                            } catch (Exception e) {
                            }

                            if (recamount <= 0) {
                                AppUtils.getInfoDialog1(ActivityOperatorProceedWater.this, getString(R.string.err_msg_sorry), getString(R.string.invalidamount));
                                linlaybillamount.setVisibility(View.GONE);
                            } else {
                                // The optional-field checks run again here, so a field emptied
                                // after the fetch still blocks the payment.
                                String fnlopt1 = "", fnlopt2 = "";
                                if (fld1.length() > 1) {
                                    fnlopt1 = input_field1.getText().toString().trim();
                                    if (fnlopt1.length() <= 1) {
                                        errorinputfield1.setVisibility(View.VISIBLE);
                                        return;
                                    }
                                }
                                if (fld2.length() > 1) {
                                    fnlopt2 = input_field2.getText().toString().trim();
                                    if (fnlopt2.length() <= 0) {
                                        errorinputfield2.setVisibility(View.VISIBLE);
                                        return;
                                    }
                                }

                                // Uses the same placeholder scheme as the bill fetch, plus the
                                // amount and the customer name. The URL is only built here;
                                // nothing is sent until the user confirms.
                                String strurl = new String("https://billpay-service.example/appapi1/doBillrecharge?username=<usnm>&pwd=<pass>&mcode=<opcd>&serviceno=<accno>&customer_mobile=<cmob>&option1=<opt1>&Amount=<amt>&custname=<cnm>&option2=<opt2>&ddlcity=<dcty>");
                                strurl = strurl.replaceAll("<usnm>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO));
                                strurl = strurl.replaceAll("<pass>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN));
                                strurl = strurl.replaceAll("<opcd>", URLEncoder.encode(oppcode));
                                strurl = strurl.replaceAll("<accno>", URLEncoder.encode(RECHARGENUM));
                                strurl = strurl.replaceAll("<cmob>", URLEncoder.encode(MOBILENUM));
                                strurl = strurl.replaceAll("<amt>", URLEncoder.encode(fetchamount.trim()));
                                strurl = strurl.replaceAll("<cnm>", URLEncoder.encode(Customer_Name));
                                strurl = strurl.replaceAll("<opt1>", URLEncoder.encode(fnlopt1));
                                strurl = strurl.replaceAll("<opt2>", URLEncoder.encode(fnlopt2));
                                strurl = strurl.replaceAll("<dcty>", "");
                                String tmsg = getString(R.string.rechof) + " " + oppname;
                                // The operator name is added to the localized heading, so the
                                // dialog names the operator being paid.
                                createConfirmDialog(tmsg, RECHARGENUM, fetchamount, strurl);
                            }
                        }
                    }
                }
            }
        });


        // The header back icon does the same as onBackPressed: it clears the stored choice and
        // returns to the operator list with a slide animation.
        linlay_backoperator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //preferences
                SharedPreferences.Editor ee = PreferenceManager.getDefaultSharedPreferences((Context) (ActivityOperatorProceedWater.this)).edit();
                ee.putInt("operatorpospref", -1);
                ee.putString("operatorprefname", "");
                ee.putString("operatorprefcode", "");
                ee.putString("operatorpreflogo", "");
                ee.apply();

                finish();
                Intent myintent=new Intent(ActivityOperatorProceedWater.this,ActivityOperatorWater.class);
                startActivity(myintent);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });
    }


    /**
     * Shows a confirmation with the operator logo, the heading, the account number and the amount.
     * Only the continue button leads to methodCallRecharge. Cancel just closes the dialog and
     * leaves fetchamount and the bill panel as they were, so pay can be tapped again.
     */
    private void createConfirmDialog(final String fnlmsg1, final String mobno, final String amnt, final String fnlurl) {
        final Dialog dialog = new Dialog(ActivityOperatorProceedWater.this);
        dialog.getWindow();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rechargeconfirmdialog);
        try {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
        }
        // Because the dialog is not cancelable, back presses and outside taps do nothing; the user
        // has to pick one of the two buttons.
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The animation style is set on the window attributes before show(), so it applies to this
        // dialog's entry and exit.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;

        ImageView iconopconf = (ImageView) dialog.findViewById(R.id.iconopconf);
        TextView title1 = (TextView) dialog.findViewById(R.id.title1);
        TextView title2 = (TextView) dialog.findViewById(R.id.title2);
        TextView title3 = (TextView) dialog.findViewById(R.id.title3);
        Button btncancel = (Button) dialog.findViewById(R.id.btncancel);
        Button btncontinue = (Button) dialog.findViewById(R.id.btncontinue);

        try {
            Glide.with((Context) ActivityOperatorProceedWater.this).load(opplogo).into(iconopconf);
        } catch (Exception e) {
            e.printStackTrace();
            iconopconf.setImageResource(R.drawable.noop);
        }

        title1.setText("" + fnlmsg1);
        title2.setText("" + mobno);
        // The amount shown is the whole-number text produced by the pay button, after any decimal
        // part was cut off.
        title3.setText(getString(R.string.balanceruppes) + " " + amnt);

        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btncontinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // The amount is cleared before sending, so the same fetched bill cannot be
                // submitted twice from this screen without a new fetch. For the typed-amount
                // operator, the typed value stays in its input and a new tap on pay sets it again.
                fetchamount = "";
                linlaybillamount.setVisibility(View.GONE);

                methodCallRecharge(fnlurl);
            }
        });

        dialog.show();
    }

    /**
     * Sends the prepared payment URL on a background thread while a non-cancelable progress dialog
     * is shown. It then reads the reply on the main thread and reports the outcome through
     * getInfoDialogsucc.
     */
    private void methodCallRecharge(final String fnlurl) {
        try {
            final Dialog progressDialog = new Dialog(ActivityOperatorProceedWater.this, R.style.TransparentProgressDialogWithPngImage);
            LayoutInflater layoutInflater = LayoutInflater.from((Context) ActivityOperatorProceedWater.this);
            View promptView = layoutInflater.inflate(R.layout.remove_border_pdialog, null);
            progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(promptView);
            WindowManager.LayoutParams wmlp = progressDialog.getWindow().getAttributes();
            // The progress view is moved down by a quarter of the screen height; on a display 2000
            // pixels tall, wmlp.y becomes 500.
            int topMargin = (getResources().getDisplayMetrics().heightPixels) / 4;
            wmlp.y = topMargin;
            progressDialog.getWindow().setAttributes(wmlp);
            progressDialog.setCancelable(false);
            progressDialog.show();

            // The anonymous Thread subclass owns both the reply string and its Handler. The
            // Handler field is set up while the Thread object is constructed here on the main
            // thread, so it binds to the main looper, and handleMessage may touch views and
            // dialogs.
            Thread thread2 = new Thread() {
                // run writes this on the worker thread and handleMessage reads it on the main
                // thread. The message is sent after the write, which orders the two. It stays
                // empty if the HTTP call throws before assigning it.
                String res = "";
                private Handler grpmessageHandler2 = new Handler() {
                    @Override
                    public void handleMessage(Message grpmsg2) {
                        super.handleMessage(grpmsg2);
                        if (grpmsg2.what == 2) {
                            progressDialog.dismiss();

                            // An empty reply means the request failed or returned nothing, and
                            // only a "not done" notice is shown. In that case the inputs and the
                            // stored choice are left untouched.
                            if (res != null && !res.equals("")) {
                                // These defaults apply when the JSON lacks a key or cannot be
                                // parsed: status Pending, with a prompt to check the transaction
                                // list.
                                String status = "Pending";
                                String message = "No proper response from Admin. So please confirm Status in Transaction List.";


                                try {
                                    JSONObject jj = new JSONObject(res);

                                    try {
                                        status = jj.getString("status");
                                    } catch (Exception eee) {
                                        eee.printStackTrace();
                                    }

                                    try {
                                        message = jj.getString("message");
                                        // A message of zero or one characters is replaced by the
                                        // default text, so the dialog never shows a blank or
                                        // one-letter body.
                                        if (message.length() <= 1) {
                                            message = "No proper response from Admin. So please confirm Status in Transaction List.";
                                        }
                                    } catch (Exception uuf) {
                                        try {
                                            uuf.printStackTrace();
                                        } catch (Exception eee) {
                                        }
                                    }

                                    try {
                                        // The service's codes are mapped for display: "1" becomes
                                        // Failed and "0" becomes Success, and any other status
                                        // text is shown as received. The inputs are cleared only
                                        // on this path, just before the dialog appears.
                                        if (status.equalsIgnoreCase("1")) {
                                            status = "Failed";
                                        } else if (status.equalsIgnoreCase("0")) {
                                            status = "Success";
                                        }

                                        //success pending failed
                                        clearAllinput();
                                        getInfoDialogsucc(status + " !!", message);
                                    } catch (Exception ed) {
                                        ed.printStackTrace();
                                        getInfoDialogsucc(status + " !!", message);
                                    }
                                } catch (Exception ee) {
                                    ee.printStackTrace();
                                    // A reply that is not a JSON object still produces the result
                                    // dialog, with the Pending status and the default message.
                                    getInfoDialogsucc(status + " !!", message);
                                }
                            } else {
                                AppUtils.getInfoDialog1(ActivityOperatorProceedWater.this, getString(R.string.err_msg_sorry), getString(R.string.rechnotdone));
                            }
                        }
                    }
                };

                public void run() {
                    // Message.obtain takes a message from the pool, and what = 2 is the only value
                    // handleMessage acts on. The text bundle is attached, but handleMessage reads
                    // res directly.
                    Message grpmsg2 = Message.obtain();
                    grpmsg2.what = 2;

                    try {
                        res = CustomHttpClient.executeHttpGet(fnlurl).toString();
                        System.out.println(res);

                        Bundle b2 = new Bundle();
                        b2.putString("text", res);
                        grpmsg2.setData(b2);
                    } catch (Exception e) {
                        Bundle b2 = new Bundle();
                        b2.putString("text", res);
                        grpmsg2.setData(b2);
                        e.printStackTrace();
                    }
                    // The message is sent after both the success branch and the exception branch,
                    // so the progress dialog is dismissed even when the request throws.
                    this.grpmessageHandler2.sendMessage(grpmsg2);
                }
            };
            thread2.start();
        } catch (Exception ew1) {
            // A failure while building the dialog or starting the thread is reported with the
            // exception's own message.
            AppUtils.getInfoDialog1(ActivityOperatorProceedWater.this, getString(R.string.err_msg_sorry), ew1.getMessage());
        }
    }

    /**
     * Only the account number and the customer mobile are cleared. Clearing the account number
     * also fires its watcher, which empties fetchamount and hides the bill panel.
     */
    private void clearAllinput() {
        input_prepaidnumber.setText("");
        input_custmobno.setText("");
    }

    /**
     * Runs the bill-enquiry URL in the background using the same progress dialog and Handler
     * scheme as methodCallRecharge, then fills the bill panel and fetchamount from the reply. The
     * failure paths in the handler and the outer catch set fetchamount to empty, so the pay button
     * refuses to go ahead.
     */
    private void getBillAmount(final String fnlurl) {
        try {
            final Dialog progressDialog = new Dialog(ActivityOperatorProceedWater.this, R.style.TransparentProgressDialogWithPngImage);
            LayoutInflater layoutInflater = LayoutInflater.from((Context) ActivityOperatorProceedWater.this);
            View promptView = layoutInflater.inflate(R.layout.remove_border_pdialog, null);
            progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(promptView);
            WindowManager.LayoutParams wmlp = progressDialog.getWindow().getAttributes();
            int topMargin = (getResources().getDisplayMetrics().heightPixels) / 4;
            wmlp.y = topMargin;
            progressDialog.getWindow().setAttributes(wmlp);
            progressDialog.setCancelable(false);
            progressDialog.show();

            Thread thread2 = new Thread() {
                String res = "";
                private Handler grpmessageHandler2 = new Handler() {
                    @Override
                    public void handleMessage(Message grpmsg2) {
                        super.handleMessage(grpmsg2);
                        if (grpmsg2.what == 2) {
                            progressDialog.dismiss();

                            if (res != null && !res.equals("")) {
                                // The message stays empty until it is read from the reply, so if
                                // parsing fails before that point, the sorry dialog has an empty
                                // body.
                                String message = "";

                                try {
                                    JSONObject jj = new JSONObject(res);

                                    // A missing "message" or "particulars" key throws and lands in
                                    // the catch below. That catch reports whatever message was
                                    // read so far and clears fetchamount.
                                    message = jj.getString("message").trim();

                                    String particulars = jj.getString("particulars").trim();
                                    // A particulars value of two characters or fewer, such as
                                    // "{}", is replaced by a placeholder string. Wrapping the
                                    // value in brackets turns a single object like
                                    // {"dueamount":"450"} into a one-element array, so one object
                                    // or a comma-separated run of objects both parse as a
                                    // JSONArray.
                                    if (particulars.length() <= 2) {
                                        particulars = "{bill data are blank}";
                                    }
                                    particulars = "[" + particulars + "]";

                                    JSONArray response = new JSONArray(particulars);

                                    // Each element overwrites the same views and fetchamount. With
                                    // several bills in the reply, only the last one stays on
                                    // screen and payable.
                                    for (int k = 0; k < response.length(); k++) {

                                        jj = response.getJSONObject(k);

                                        // Each bill key is optional, and a missing one shows as
                                        // empty instead of stopping the fetch. An empty dueamount
                                        // leaves fetchamount empty, and the pay button rejects
                                        // that.
                                        String dueamount = "";
                                        try {
                                            dueamount = jj.getString("dueamount").trim();
                                        } catch (Exception r) {
                                        }

                                        String duedate = "";
                                        try {
                                            duedate = jj.getString("duedate").trim();
                                        } catch (Exception r) {
                                        }

                                        String customername = "";
                                        try {
                                            customername = jj.getString("customername").trim();
                                        } catch (Exception r) {
                                        }

                                        String billnumber = "";
                                        try {
                                            billnumber = jj.getString("billnumber").trim();
                                        } catch (Exception r) {
                                        }

                                        String billdate1 = "";
                                        try {
                                            billdate1 = jj.getString("billdate").trim();
                                        } catch (Exception r) {
                                        }

                                        String billperiod1 = "";
                                        try {
                                            billperiod1 = jj.getString("billperiod").trim();
                                        } catch (Exception r) {
                                        }

                                        linlaybillamount.setVisibility(View.VISIBLE);
                                        bill_cust_name.setText("" + customername);
                                        b_amt.setText("" + dueamount);
                                        bill_number.setText("Bill Number : " + billnumber);
                                        billdate.setText("Bill Date : " + billdate1);
                                        billperiod.setText("Bill Period : " + billperiod1);
                                        b_due.setText("Bill Due Date : " + duedate);

                                        // The due amount is stored exactly as received, decimals
                                        // included; the pay button later cuts it to a whole
                                        // number.
                                        fetchamount = "" + dueamount;
                                    }
                                } catch (Exception ee) {
                                    ee.printStackTrace();

                                    fetchamount = "";
                                    AppUtils.getInfoDialog1(ActivityOperatorProceedWater.this, getString(R.string.err_msg_sorry), message);
                                }
                            } else {
                                // When the reply is empty, the fetched amount is cleared and a
                                // "record" notice is shown.
                                fetchamount = "";
                                AppUtils.getInfoDialog1(ActivityOperatorProceedWater.this, getString(R.string.err_msg_sorry), getString(R.string.record_note));
                            }
                        }
                    }
                };

                public void run() {
                    Message grpmsg2 = Message.obtain();
                    grpmsg2.what = 2;

                    try {
                        res = CustomHttpClient.executeHttpGet(fnlurl).toString();
                        System.out.println(res);

                        Bundle b2 = new Bundle();
                        b2.putString("text", res);
                        grpmsg2.setData(b2);
                    } catch (Exception e) {
                        // Resetting res makes a failed request look, to the handler, the same as
                        // an empty reply.
                        res = "";
                        Bundle b2 = new Bundle();
                        b2.putString("text", res);
                        grpmsg2.setData(b2);
                        e.printStackTrace();
                    }
                    this.grpmessageHandler2.sendMessage(grpmsg2);
                }
            };
            thread2.start();
        } catch (Exception ew1) {
            fetchamount = "";
            ew1.printStackTrace();
            // A failure while setting up the dialog or thread clears the amount and shows the same
            // "record" notice as an empty reply.
            AppUtils.getInfoDialog1(ActivityOperatorProceedWater.this, getString(R.string.err_msg_sorry), getString(R.string.record_note));
        }
    }

    /**
     * Result dialog shown after a payment attempt. Both buttons do the same thing: close the
     * dialog, clear the stored operator choice and open ActivityHome, so the finished screen is
     * not shown again.
     */
    private void getInfoDialogsucc(final String title, final String message) {
        final Dialog dialog = new Dialog(ActivityOperatorProceedWater.this);
        dialog.getWindow();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fancyalertdialog);
        try {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
        }
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;

        ((TextView) dialog.findViewById(R.id.title)).setText("" + title);
        ((TextView) dialog.findViewById(R.id.message)).setText("" + message);

        Button btnnagtive = (Button) dialog.findViewById(R.id.negativeBtn);
        btnnagtive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismiss();

                SharedPreferences.Editor ee = PreferenceManager.getDefaultSharedPreferences((Context) (ActivityOperatorProceedWater.this)).edit();
                // Writing -1 and empty strings has the same effect as missing keys for the getInt
                // and getString defaults that onCreate uses.
                ee.putInt("operatorpospref", -1);
                ee.putString("operatorprefname", "");
                ee.putString("operatorprefcode", "");
                ee.putString("operatorpreflogo", "");
                ee.apply();

                finish();
                Intent myintent=new Intent(ActivityOperatorProceedWater.this,ActivityHome.class);
                startActivity(myintent);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });

        Button btnposi = (Button) dialog.findViewById(R.id.positiveBtn);
        btnposi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.dismiss();

                SharedPreferences.Editor ee = PreferenceManager.getDefaultSharedPreferences((Context) (ActivityOperatorProceedWater.this)).edit();
                ee.putInt("operatorpospref", -1);
                ee.putString("operatorprefname", "");
                ee.putString("operatorprefcode", "");
                ee.putString("operatorpreflogo", "");
                ee.apply();

                finish();
                Intent myintent=new Intent(ActivityOperatorProceedWater.this,ActivityHome.class);
                startActivity(myintent);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });

        dialog.show();
    }

    /**
     * Handles the contact pick started with request code 5. It reads the phone number from the
     * returned URI, reduces it to a local number of at least 10 digits, and writes it into the
     * customer mobile input.
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        if (reqCode == 5) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Uri contactData = data.getData();
                    String[] projection = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER};
                    Cursor cur = getContentResolver().query(contactData, projection, null, null, null);
                    // Only the first row is used. The cursor is closed whether or not a row was
                    // found, unless an exception skips to the catch.
                    if (cur != null && cur.moveToNext()) {
                        String phone1 = cur.getString(0).trim();
                        System.out.println("phone1=" + phone1);

                        // keep digits only
                        String phone2 = phone1.replaceAll("[\\D]", "").trim();
                        System.out.println("phone2=" + phone2);

                        // Numbers with fewer than 10 digits are ignored. A leading 0 is removed
                        // first; then a leading 91 is removed only when more than 10 digits
                        // remain. For example, "+91 98765-43210" gives "919876543210", which
                        // becomes "9876543210", and "09876543210" also becomes "9876543210".
                        if (phone2.length() >= 10) {
                            if (phone2.startsWith("0")) {
                                phone2 = phone2.substring(1, phone2.length()).trim();
                                System.out.println("phone3=" + phone2);
                            }

                            if (phone2.startsWith("91") && phone2.length() > 10) {
                                phone2 = phone2.substring(2, phone2.length()).trim();
                                System.out.println("phone4=" + phone2);
                            }

                            // After stripping, the number must still have at least 10 digits to be
                            // written. "0912345678" has 10 digits but becomes the 9-digit
                            // "912345678", so it is discarded.
                            if (phone2.length() >= 10) {
                                input_custmobno.setText("" + phone2);
                            }
                        } else {
                            System.out.println("else phone1 length small");
                        }
                    }
                    if (cur != null) {
                        cur.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The listener only logs the outcome. Granting the permission does not open the picker, so the
     * user has to tap the contact icon again.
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
     * Replaces the default back handling without calling super. It clears the stored operator
     * choice, finishes the screen and opens ActivityOperatorWater with the same slide animation as
     * the header back icon.
     */
    @Override
    public void onBackPressed() {
        //preferences
        SharedPreferences.Editor ee = PreferenceManager.getDefaultSharedPreferences((Context) (ActivityOperatorProceedWater.this)).edit();
        ee.putInt("operatorpospref", -1);
        ee.putString("operatorprefname", "");
        ee.putString("operatorprefcode", "");
        ee.putString("operatorpreflogo", "");
        ee.apply();

        finish();
        Intent myintent=new Intent(ActivityOperatorProceedWater.this,ActivityOperatorWater.class);
        startActivity(myintent);
        overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
    }
}
