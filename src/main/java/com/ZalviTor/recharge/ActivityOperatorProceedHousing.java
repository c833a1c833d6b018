/*
 * Collects the details of a housing-category bill payment and submits it as an HTTP GET request.
 * On creation it reads the chosen operator from default shared preferences, takes that operator's
 * field labels from AppUtils.operatorlistHOUSING, and reveals the matching input rows; with no
 * stored position it clears the selection and returns to ActivityOperatorHousing. The recharge
 * button validates input, builds the request URL and opens a confirm dialog; confirming runs
 * methodCallRecharge on a worker thread whose Handler turns the JSON reply into a result dialog.
 * The back arrow, the back key and both result-dialog buttons each reset the same four operator
 * preference keys before leaving.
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

public class ActivityOperatorProceedHousing extends Activity {
    private ImageView linlay_backoperator;
    private TextView marqueetext;

    /**
     * Trimmed labels of the operator's extra inputs; an empty string means the field is unused. A
     * label longer than one character turns its row on in onCreate, and the submit handler reads
     * fld1 and fld2 again to decide which inputs are required.
     */
    private String fld1 = "",fld2 = "",fld3 = "",fld4 = "";
    /**
     * Index into AppUtils.operatorlistHOUSING, read from "operatorpospref"; -1 means no operator
     * has been chosen.
     */
    private int opppos = -1;
    /**
     * oppname is shown in input_op and in the confirm title, oppcode is sent as the mcode
     * parameter, and opplogo is a Glide source for both operator icons.
     */
    private String oppname = "", oppcode = "", opplogo = "";

    private ImageView iconop;
    private TextView input_op;
    private EditText input_custmobno,input_custname;
    private ImageView imgphbookusr;
    private TextView errorcustmobno,errorcustname;

    private Button btnrecharge1;

    private LinearLayout linlayField1, linlayField2, linlayField3,linlayField4;
    private EditText input_field1, input_field2, input_field3, input_field4, input_amount;
    private TextView errorinputfield1, errorinputfield2, errorinputfield3, errorinputfield4, errorinputAmount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_housingproceed);
        linlay_backoperator = findViewById(R.id.linlay_backoperator);
        marqueetext = findViewById(R.id.marqueetext);

        iconop = findViewById(R.id.iconop);
        input_op = findViewById(R.id.input_op);

        input_custmobno = findViewById(R.id.input_custmobno);
        input_custname = findViewById(R.id.input_custname);
        imgphbookusr = findViewById(R.id.imgphbookusr);
        errorcustmobno = findViewById(R.id.errorcustmobno);
        errorcustname = findViewById(R.id.errorcustname);

        btnrecharge1 = findViewById(R.id.btnrecharge);

        linlayField1 = findViewById(R.id.linlayField1);
        input_field1 = findViewById(R.id.input_field1);
        errorinputfield1 = findViewById(R.id.errorinputfield1);

        linlayField2 = findViewById(R.id.linlayField2);
        input_field2 = findViewById(R.id.input_field2);
        errorinputfield2 = findViewById(R.id.errorinputfield2);

        linlayField3 = findViewById(R.id.linlayField3);
        input_field3 = findViewById(R.id.input_field3);
        errorinputfield3 = findViewById(R.id.errorinputfield3);

        linlayField4 = findViewById(R.id.linlayField4);
        input_field4 = findViewById(R.id.input_field4);
        errorinputfield4 = findViewById(R.id.errorinputfield4);

        input_amount = findViewById(R.id.input_amount);
        errorinputAmount = findViewById(R.id.errorinputAmount);

        // The error labels and the optional rows start hidden; the operator block below shows only
        // the rows whose labels are present.
        errorcustmobno.setVisibility(View.GONE);
        errorinputAmount.setVisibility(View.GONE);

        linlayField1.setVisibility(View.GONE);
        errorinputfield1.setVisibility(View.GONE);
        linlayField2.setVisibility(View.GONE);
        errorinputfield2.setVisibility(View.GONE);
        errorinputfield3.setVisibility(View.GONE);
        linlayField4.setVisibility(View.GONE);
        errorinputfield4.setVisibility(View.GONE);

        // The stored login is copied into static AppUtils fields each time the screen is created,
        // and the request URL is later built from those fields.
        SharedPreferences settings1 = PreferenceManager.getDefaultSharedPreferences(this);
        AppUtils.RECHARGE_REQUEST_MOBILENO = settings1.getString("username", "");
        AppUtils.RECHARGE_REQUEST_PIN = settings1.getString("pin", "");

        oppname = settings1.getString("operatorprefname", "");
        oppcode = settings1.getString("operatorprefcode", "");
        opplogo = settings1.getString("operatorpreflogo", "");

        // A negative position, including the -1 default when the key is missing, means nothing was
        // selected, so the stale name, code and logo keys are cleared before returning to the
        // operator list.
        opppos = settings1.getInt("operatorpospref", -1);
        if (opppos < 0) {
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor1 = settings.edit();
            editor1.putInt("operatorpospref", -1);
            editor1.putString("operatorprefname", "");
            editor1.putString("operatorprefcode", "");
            editor1.putString("operatorpreflogo", "");
            editor1.apply();

            // finish() only marks the activity to close, so onCreate keeps running past this block
            // and still sets up the marquee and the listeners below.
            finish();
            Intent intent1 = new Intent(ActivityOperatorProceedHousing.this, ActivityOperatorHousing.class);
            startActivity(intent1);
            overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
        } else {
            try {
                // The size check guards get(opppos); a position past the end throws, and the catch
                // resets all four labels. All four trim calls run before any row is shown, so a
                // null label or a bad index leaves every optional row hidden and none is required.
                if (AppUtils.operatorlistHOUSING.size() > 0) {
                    ModelOperator modelOp = AppUtils.operatorlistHOUSING.get(opppos);
                    fld1 = modelOp.getField1().trim();
                    fld2 = modelOp.getField2().trim();
                    fld3 = modelOp.getField3().trim();
                    fld4 = modelOp.getField4().trim();

                    // The test is greater than 1, so a one-character label counts as absent. Each
                    // label serves both as the hint and inside the "Enter Valid" error text.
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
                    fld1 = "";fld2 = "";fld3 = "";fld4 = "";
                }
            }catch (Exception e){
                e.printStackTrace();
                fld1 = "";fld2 = "";fld3 = "";fld4 = "";
            }

            try{
                Glide.with(ActivityOperatorProceedHousing.this).
                        load(opplogo).
                        into(iconop);
            }catch (Exception e) {
                e.printStackTrace();
                iconop.setImageResource(R.drawable.noop);
            }
            input_op.setText(oppname);
        }

        // A TextView scrolls as a marquee only while it is selected and single-line; a repeat
        // limit of -1 keeps it scrolling indefinitely.
        marqueetext.setSelected(true);
        marqueetext.setSingleLine(true);
        marqueetext.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        marqueetext.setMarqueeRepeatLimit(-1);
        marqueetext.setHorizontallyScrolling(true);
        marqueetext.setFocusableInTouchMode(true);
        // Only the first company entry is used. Its message is repeated four times with wide
        // spacing so the scrolling line stays filled; when the list is empty, the news string is
        // used instead.
        if(AppUtils.compinfolist.size()>0) {
            ModelCompany modelCompany = AppUtils.compinfolist.get(0);
            marqueetext.setText(modelCompany.getMessage() + "                             " +
                    modelCompany.getMessage() + "                             " +
                    modelCompany.getMessage() + "                             " +
                    modelCompany.getMessage());
        }else{
            marqueetext.setText(getString(R.string.news) + "                             " +
                    getString(R.string.news) + "                             " +
                    getString(R.string.news) + "                             " +
                    getString(R.string.news));
        }

        // The name error is hidden once any character is typed and shown again when the field is
        // emptied. The name stays optional at submit time, where an empty name becomes "NA".
        input_custname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    if (charSequence.length() >= 1) {
                        errorcustname.setVisibility(View.GONE);
                    } else {
                        errorcustname.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){}
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // The mobile error stays visible while fewer than 10 characters are entered, the same
        // threshold the submit check uses; for example, "98765" keeps it shown.
        input_custmobno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    if (charSequence.length() >= 10) {
                        errorcustmobno.setVisibility(View.GONE);
                    } else {
                        errorcustmobno.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){}
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Request code 5 ties this picker to onActivityResult. Without READ_CONTACTS, the tap only
        // asks for the permission; the listener just logs the outcome, so the user has to tap
        // again once it is granted.
        imgphbookusr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TedPermissionUtil.isGranted(Manifest.permission.READ_CONTACTS)) {
                    Intent i = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    i.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    startActivityForResult(i, 5);
                }else{
                    TedPermission.create()
                            .setPermissionListener(permissionlistener)
                            .setPermissions(Manifest.permission.READ_CONTACTS)
                            .check();
                }
            }
        });

        // The watcher only hides the amount error; it is shown again only by the submit check when
        // the amount is empty.
        input_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try{
                    if(charSequence.length()>0){
                        errorinputAmount.setVisibility(View.GONE);
                    }
                }catch (Exception e){}
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Checks run in a fixed order: connectivity, then mobile, then amount, then the required
        // fields. The first failing check shows its error and returns, and a confirm dialog opens
        // only when all of them pass.
        btnrecharge1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // When the device is offline the tap does nothing further here; an exception
                    // thrown by the check itself is swallowed, and submission continues.
                    if(!AppUtils.isOnline(ActivityOperatorProceedHousing.this)){
                        return;
                    }
                }catch (Exception e){}

                String cname = "";
                try{
                    cname = input_custname.getText().toString().trim();
                }catch (Exception e){}
                String cmobno = input_custmobno.getText().toString().trim();
                // Only the trimmed length is tested, so at least 10 characters are needed; the
                // content is not checked for digits.
                if (cmobno.length() <= 9) {
                    errorcustmobno.setVisibility(View.VISIBLE);
                    return;
                }
                String RECHARGE_REQUEST_AMOUNT = input_amount.getText().toString().trim();
                if (RECHARGE_REQUEST_AMOUNT.length() <= 0) {
                    errorinputAmount.setVisibility(View.VISIBLE);
                    return;
                }

                // The amount is cut at its last dot and must then parse as a positive int.
                // "150.75" becomes "150"; "1.2.3" becomes "1.2", which fails to parse and counts
                // as 0; ".5" becomes "" and also counts as 0; and "-5" parses but is not greater
                // than 0, so each of these opens the invalid-amount dialog.
                String fetchamount1 = "" + RECHARGE_REQUEST_AMOUNT;
                // A blank name is sent as "NA", so the custname parameter is never empty.
                if(cname.length()<=0){
                    cname = "NA";
                }

                System.out.println("fetchamount1==" + fetchamount1);
                if (fetchamount1.trim().length() > 0) {
                    if (fetchamount1.contains(".")) {
                        fetchamount1 = fetchamount1.substring(0, fetchamount1.lastIndexOf(".")).trim();
                    }
                    int amountTOpup1 = 0;
                    try {
                        amountTOpup1 = Integer.parseInt(fetchamount1.trim());
                    } catch (Exception e) {
                        amountTOpup1 = 0;
                    }
                    if (amountTOpup1 > 0) {
                        String textACC1 = "";
                        // The first field needs at least two characters and the second needs at
                        // least one. Each field is checked only when its label switched the row on
                        // in onCreate; otherwise it is sent as an empty string.
                        if (fld1.length() > 1) {
                            textACC1 = input_field1.getText().toString().trim();
                            if (textACC1.length() <= 1) {
                                errorinputfield1.setVisibility(View.VISIBLE);
                                return;
                            }
                        }
                        String textACC2 = "";
                        if (fld2.length() > 1) {
                            textACC2 = input_field2.getText().toString().trim();
                            if (textACC2.length() <= 0) {
                                errorinputfield2.setVisibility(View.VISIBLE);
                                return;
                            }
                        }

                        String optionalparam2 = "";

                        // Each placeholder is replaced with the URL-encoded value. Encoding also
                        // turns any '$' or '\' into percent escapes, which matters because
                        // replaceAll treats those characters specially in its replacement
                        // argument. The first field goes to serviceno and the second to option1,
                        // while option2 and ddlcity are always sent empty.
                        String fnlurl = new String("https://recharge-api.example/appapi1/doBillrecharge?username=<usnm>&pwd=<pass>&mcode=<opcd>&serviceno=<accno>&customer_mobile=<cmob>&option1=<opt1>&Amount=<amt>&custname=<cnm>&option2=<opt2>&ddlcity=<dcty>").
                                replaceAll("<usnm>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO)).
                                replaceAll("<pass>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN)).
                                replaceAll("<opcd>", URLEncoder.encode(oppcode)).
                                replaceAll("<accno>", URLEncoder.encode(textACC1)).
                                replaceAll("<cmob>", URLEncoder.encode(cmobno)).
                                replaceAll("<amt>", URLEncoder.encode(fetchamount1.trim())).
                                replaceAll("<cnm>", URLEncoder.encode(cname)).
                                replaceAll("<opt1>", URLEncoder.encode(textACC2)).
                                replaceAll("<opt2>", URLEncoder.encode(optionalparam2)).
                                replaceAll("<dcty>", "");

                        // The confirm dialog shows the first field's value in its second line (the
                        // parameter named mobno) along with the whole-number amount, and it
                        // carries the finished URL through to methodCallRecharge.
                        String fnlmsg1 = getString(R.string.rechof) + " " + oppname;
                        createConfirmDialog(fnlmsg1, textACC1, fetchamount1, fnlurl);
                    } else {
                        AppUtils.getInfoDialog1(ActivityOperatorProceedHousing.this,
                                getString(R.string.err_msg_sorry),
                                getString(R.string.invalidamount));
                    }
                } else {
                    AppUtils.getInfoDialog1(ActivityOperatorProceedHousing.this,
                            getString(R.string.err_msg_sorry),
                            getString(R.string.invalidamount));
                }
            }
        });

        linlay_backoperator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedHousing.this);
                SharedPreferences.Editor editor1 = settings.edit();
                editor1.putInt("operatorpospref", -1);
                editor1.putString("operatorprefname", "");
                editor1.putString("operatorprefcode", "");
                editor1.putString("operatorpreflogo", "");
                editor1.apply();

                finish();
                Intent intent = new Intent(ActivityOperatorProceedHousing.this, ActivityOperatorHousing.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });
    }

    /**
     * The dialog cannot be cancelled, so it closes only through its buttons. Cancel just dismisses
     * it and keeps every input, while Continue dismisses it first and then sends the prebuilt URL.
     */
    private void createConfirmDialog(final String fnlmsg1, final String mobno, final String amnt, final String fnlurl) {
        final Dialog dialog1 = new Dialog(this);
        dialog1.getWindow();
        // Android requires window features to be requested before setContentView, so this order is
        // needed.
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.rechargeconfirmdialog);
        try {
            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
        }
        dialog1.setCancelable(false);
        dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The animation style is written straight into the window's current attributes before
        // show() is called.
        dialog1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;

        ImageView iconopconf = (ImageView) dialog1.findViewById(R.id.iconopconf);
        TextView title1 = (TextView) dialog1.findViewById(R.id.title1);
        TextView title2 = (TextView) dialog1.findViewById(R.id.title2);
        TextView title3 = (TextView) dialog1.findViewById(R.id.title3);

        try{
            Glide.with(ActivityOperatorProceedHousing.this).
                    load(opplogo).
                    into(iconopconf);
        }catch (Exception e) {
            e.printStackTrace();
            iconopconf.setImageResource(R.drawable.noop);
        }
        title1.setText("" + fnlmsg1);
        title2.setText("" + mobno);
        title3.setText(getString(R.string.balanceruppes) + " " + amnt);

        Button btncancel = (Button) dialog1.findViewById(R.id.btncancel);
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });

        Button btncontinue = (Button) dialog1.findViewById(R.id.btncontinue);
        btncontinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
                methodCallRecharge(fnlurl);
            }
        });
        dialog1.show();
    }

    /**
     * A non-cancelable progress dialog blocks input while the request runs; it is dismissed only
     * in the Handler once the worker thread reports back.
     */
    private void methodCallRecharge(final String fnlurl) {
        try {
            final Dialog progressDialog = new Dialog(ActivityOperatorProceedHousing.this, R.style.TransparentProgressDialogWithPngImage);
            LayoutInflater inflater = LayoutInflater.from(this);
            View v1 = inflater.inflate(R.layout.remove_border_pdialog, null);
            progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(v1);
            WindowManager.LayoutParams wmlp1 = progressDialog.getWindow().getAttributes();
            // The dialog is shifted by a quarter of the screen height; for example, a
            // 1920-pixel-tall display gives an offset of 480.
            int kheight1 = getResources().getDisplayMetrics().heightPixels / 4;
            wmlp1.y = kheight1;
            progressDialog.getWindow().setAttributes(wmlp1);
            progressDialog.setCancelable(false);
            progressDialog.show();

            // The anonymous Thread is constructed on the UI thread, so the field initializer below
            // creates its Handler there. That ties the Handler to the main looper, so
            // handleMessage can touch dialogs and views. The reply is passed through the res
            // field.
            new Thread() {
                String res = "";

                @Override
                public void run() {
                    Message grpmsg2 = Message.obtain();
                    grpmsg2.what = 2;
                    try {
                        // The reply is also placed in the message bundle, but the Handler reads
                        // the shared res field instead. If the request throws, res keeps its
                        // initial "", which leads to the not-done dialog.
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
                    grpmessageHandler2.sendMessage(grpmsg2);
                }

                private Handler grpmessageHandler2 = new Handler() {
                    @Override
                    public void handleMessage(Message grpmsg2) {
                        super.handleMessage(grpmsg2);
                        if (grpmsg2.what == 2) {
                            progressDialog.dismiss();
                            // An empty reply shows the rechnotdone message and leaves all inputs
                            // as they are.
                            if (res != null && !res.equals("")) {
                                // These defaults remain in place when the reply lacks "status" or
                                // "message", or when it is not valid JSON, so the user is told to
                                // check the transaction list.
                                String status = "Pending", msg = "No proper response from Admin. So please confirm Status in Transaction List.";
                                try {
                                    JSONObject jobjtop = new JSONObject(res);
                                    try {
                                        status = jobjtop.getString("status");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        msg = jobjtop.getString("message");
                                        // A message of zero or one character is replaced by the
                                        // default text.
                                        if (msg.length() <= 1) {
                                            msg = "No proper response from Admin. So please confirm Status in Transaction List.";
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // A status of "1" maps to Failed and "0" maps to Success; any
                                    // other value, such as "Pending", is shown unchanged.
                                    if (status.equalsIgnoreCase("1")) {
                                        status = "Failed";
                                    } else if (status.equalsIgnoreCase("0")) {
                                        status = "Success";
                                    }

                                    // Inputs are cleared only when the reply parsed as JSON; if
                                    // parsing fails, the catch shows the default Pending dialog
                                    // and keeps the inputs.
                                    clearAllinput();
                                    getInfoDialogsucc(status + " !!", msg);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    getInfoDialogsucc(status + " !!", msg);
                                }
                            } else {
                                AppUtils.getInfoDialog1(ActivityOperatorProceedHousing.this,
                                        getString(R.string.err_msg_sorry),
                                        getString(R.string.rechnotdone));
                            }
                        }
                    }
                };
            }.start();
        } catch (Exception e) {
            AppUtils.getInfoDialog1(ActivityOperatorProceedHousing.this, getString(R.string.err_msg_sorry), e.getMessage());
        }
    }

    /**
     * Only the mobile and name fields are emptied, while the amount and the extra fields keep
     * their values. Setting empty text fires the watchers above, which make both the mobile error
     * and the name error visible again.
     */
    private void clearAllinput() {
        input_custmobno.setText("");
        input_custname.setText("");

    }

    /**
     * The result dialog cannot be cancelled, and both buttons do the same thing: dismiss it, clear
     * the four operator keys and go to ActivityHome, so no result leaves the user on this screen.
     */
    private void getInfoDialogsucc(final String title, final String message) {
        final Dialog dialog1 = new Dialog(this);
        dialog1.getWindow();
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.fancyalertdialog);
        try {
            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
        }
        dialog1.setCancelable(false);
        dialog1.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        TextView titletext = (TextView) dialog1.findViewById(R.id.title);
        titletext.setText("" + title);
        TextView messagetext = (TextView) dialog1.findViewById(R.id.message);
        messagetext.setText("" + message);

        Button negativeBtn = (Button) dialog1.findViewById(R.id.negativeBtn);
        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();

                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedHousing.this);
                SharedPreferences.Editor editor1 = settings.edit();
                editor1.putInt("operatorpospref", -1);
                editor1.putString("operatorprefname", "");
                editor1.putString("operatorprefcode", "");
                editor1.putString("operatorpreflogo", "");
                editor1.apply();

                finish();
                Intent intent = new Intent(ActivityOperatorProceedHousing.this, ActivityHome.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });

        Button positiveBtn = (Button) dialog1.findViewById(R.id.positiveBtn);
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedHousing.this);
                SharedPreferences.Editor editor1 = settings.edit();
                editor1.putInt("operatorpospref", -1);
                editor1.putString("operatorprefname", "");
                editor1.putString("operatorprefcode", "");
                editor1.putString("operatorpreflogo", "");
                editor1.apply();
                finish();
                Intent intent = new Intent(ActivityOperatorProceedHousing.this, ActivityHome.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });

        dialog1.show();
    }

    /**
     * Both callbacks only log; a newly granted permission does not open the contact picker by
     * itself.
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
     * Only results for request code 5 with RESULT_OK are handled; a cancelled pick leaves the
     * mobile field unchanged, and any exception is logged and ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            try {
                Uri selectedImage = data.getData();

                String phonenumber = "";

                // Only the NUMBER column of the picked phone row is requested, and only its first
                // row is read.
                Cursor cursor = getContentResolver().query(selectedImage,
                        new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
                if (cursor != null && cursor.moveToNext()) {
                    String phone = cursor.getString(0).trim();
                    System.out.println("phone1=" + phone);
                    // Every non-digit is removed before the prefixes are checked. For example,
                    // "+91 98765-43210" becomes "919876543210", which has 12 digits, so the 91 is
                    // dropped and "9876543210" is left.
                    phonenumber = phone.replaceAll("[\\D]", "").trim();
                    System.out.println("phone2=" + phonenumber);
                    if (phonenumber.length() >= 10) {
                        // strip a leading trunk zero and the 91 country code
                        if (phonenumber.startsWith("0")) {
                            phonenumber = phonenumber.substring(1, phonenumber.length()).trim();
                            System.out.println("phone3=" + phonenumber);
                        }
                        // The length test keeps a 10-digit number that simply begins with 91, such
                        // as "9123456789". "09876543210" loses its 0 and is then already 10 digits
                        // long.
                        if (phonenumber.startsWith("91") && phonenumber.length() > 10) {
                            phonenumber = phonenumber.substring(2, phonenumber.length()).trim();
                            System.out.println("phone4=" + phonenumber);
                        }
                        // Stripping can leave fewer than 10 digits; for example, "0123456789"
                        // becomes "123456789", which is not filled in. Setting the text fires the
                        // mobile watcher, which hides its error.
                        if (phonenumber.length() >= 10) {
                            input_custmobno.setText("" + phonenumber);
                        }
                    } else {
                        System.out.println("else phone1 length small");
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * super.onBackPressed() is not called. Like the back arrow, this clears the four operator keys
     * and reopens ActivityOperatorHousing, so that screen starts with no operator selected.
     */
    @Override
    public void onBackPressed() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedHousing.this);
        SharedPreferences.Editor editor1 = settings.edit();
        editor1.putInt("operatorpospref", -1);
        editor1.putString("operatorprefname", "");
        editor1.putString("operatorprefcode", "");
        editor1.putString("operatorpreflogo", "");
        editor1.apply();

        finish();
        Intent intent1 = new Intent(ActivityOperatorProceedHousing.this, ActivityOperatorHousing.class);
        startActivity(intent1);
        overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
    }
}
