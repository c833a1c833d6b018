/*
 * Collects the inputs for a bill payment against the operator picked on the previous screen,
 * fetches the bill due from a remote endpoint, submits the payment and shows the outcome. onCreate
 * reads the operator's name, code, logo and list position from default SharedPreferences, then
 * uses the position to pick a ModelOperator from AppUtils.operatorlistFTAG and reveal up to four
 * extra input rows labelled from it. The fetch and pay buttons check the same inputs and build a
 * GET query string by replacing placeholders. Fetch runs getBillAmount, while pay goes through
 * createConfirmDialog and then methodCallRecharge. Both network calls run on a worker thread and
 * pass the reply to a Handler that updates the views. Most exits clear the four operator
 * preference keys so the picker starts fresh.
 */
package com.ZalviTor.recharge;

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

import com.ZalviTor.ActivityBillPaymentReport;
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

/**
 * Form state lives in the view fields plus the fld and opp fields below. The two button listeners
 * in onCreate read these directly, so both see the operator loaded once at creation.
 */
public class ActivityOperatorProceedFastag extends Activity{
    private ImageView linlay_backoperator;
    private TextView marqueetext;
    private ImageView iconop;
    private TextView input_op;

    private EditText input_prepaidnumber;
    private EditText input_custmobno;
    private TextView errorprepaidNumber;
    private TextView errorcustmobno;

    private Button btnbillfetch1;
    private Button btnrecharge1;
    private ImageView imgphbookusr;
    private LinearLayout linlayField1;
    private EditText input_field1;
    private TextView errorinputfield1;
    private LinearLayout linlayField2;
    private EditText input_field2;
    private TextView errorinputfield2;
    private LinearLayout linlayField3;
    private EditText input_field3;
    private TextView errorinputfield3;
    private LinearLayout linlayField4;
    private EditText input_field4;
    private TextView errorinputfield4;
    private EditText input_amount;
    private TextView errorinputAmount;

    private LinearLayout linlaybillamount;
    private TextView bill_cust_name;
    private TextView b_amt;
    private TextView bill_number;
    private TextView billdate;
    private TextView billperiod;
    private TextView b_due;

    /**
     * Trimmed labels of the operator's extra fields. A label longer than one character makes its
     * row visible, and for rows 1 and 2 it also makes the row mandatory and sends its text as
     * option1 and option2. An empty label keeps the row hidden and its option blank.
     */
    private String fld1="";
    private String fld2="";
    private String fld3="";
    private String fld4="";

    /**
     * Index into AppUtils.operatorlistFTAG, read from "operatorpospref". The default of -1 means
     * no operator was chosen, and onCreate then sends the user back to the picker.
     */
    private int opppos=-1;
    /**
     * oppname fills the header and the confirm message, oppcode becomes the mcode query value, and
     * opplogo is the image source Glide loads into the header, the confirm dialog and the response
     * dialog.
     */
    private String oppname="";
    private String oppcode="";
    private String opplogo="";

    /**
     * Only logs the outcome of the contacts permission request. A grant does not open the contact
     * picker, so the user has to tap the phonebook icon again.
     */
    PermissionListener permissionlistener = new PermissionListener() {
        @Override
        public void onPermissionGranted() {
            System.out.println("permission granted==============");
        }
        @Override
        public void onPermissionDenied(List<String> deniedPermissions) {
            System.out.println("permission denied=============="+deniedPermissions.toString());
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fastagproceed);

        // The casts assume the layout's view types. A mismatch fails here with a
        // ClassCastException before any listener is set.
        linlay_backoperator=(ImageView) findViewById(R.id.linlay_backoperator);
        marqueetext=(TextView) findViewById(R.id.marqueetext);
        iconop=(ImageView) findViewById(R.id.iconop);
        input_op=(TextView) findViewById(R.id.input_op);
        input_prepaidnumber=(EditText) findViewById(R.id.input_prepaidnumber);
        errorprepaidNumber=(TextView) findViewById(R.id.errorprepaidNumber);
        input_custmobno=(EditText) findViewById(R.id.input_custmobno);
        imgphbookusr=(ImageView) findViewById(R.id.imgphbookusr);
        errorcustmobno=(TextView) findViewById(R.id.errorcustmobno);

        btnbillfetch1 =(Button) findViewById(R.id.btnbillfetch);
        btnrecharge1=(Button) findViewById(R.id.btnrecharge);
        linlayField1=(LinearLayout) findViewById(R.id.linlayField1);
        input_field1=(EditText) findViewById(R.id.input_field1);
        errorinputfield1=(TextView) findViewById(R.id.errorinputfield1);
        linlayField2=(LinearLayout) findViewById(R.id.linlayField2);
        input_field2=(EditText) findViewById(R.id.input_field2);
        errorinputfield2=(TextView) findViewById(R.id.errorinputfield2);
        linlayField3=(LinearLayout) findViewById(R.id.linlayField3);
        input_field3=(EditText) findViewById(R.id.input_field3);
        errorinputfield3=(TextView) findViewById(R.id.errorinputfield3);
        linlayField4=(LinearLayout) findViewById(R.id.linlayField4);
        input_field4=(EditText) findViewById(R.id.input_field4);
        errorinputfield4=(TextView) findViewById(R.id.errorinputfield4);
        input_amount=(EditText) findViewById(R.id.input_amount);
        errorinputAmount=(TextView) findViewById(R.id.errorinputAmount);

        linlaybillamount=(LinearLayout) findViewById(R.id.linlaybillamount);
        bill_cust_name=(TextView) findViewById(R.id.bill_cust_name);
        b_amt=(TextView) findViewById(R.id.b_amt);
        bill_number=(TextView) findViewById(R.id.bill_number);
        billdate=(TextView) findViewById(R.id.billdate);
        billperiod=(TextView) findViewById(R.id.billperiod);
        b_due=(TextView) findViewById(R.id.b_due);

        // All optional rows, error lines and the bill panel start hidden. Below, only the rows
        // named by the operator's labels are revealed, and only a successful getBillAmount reveals
        // the bill panel.
        linlaybillamount.setVisibility(View.GONE);
        errorprepaidNumber.setVisibility(View.GONE);
        errorcustmobno.setVisibility(View.GONE);
        errorinputAmount.setVisibility(View.GONE);
        linlayField1.setVisibility(View.GONE);
        errorinputfield1.setVisibility(View.GONE);
        linlayField2.setVisibility(View.GONE);
        errorinputfield2.setVisibility(View.GONE);
        linlayField3.setVisibility(View.GONE);
        errorinputfield3.setVisibility(View.GONE);
        linlayField4.setVisibility(View.GONE);
        errorinputfield4.setVisibility(View.GONE);

        // The login name and pin are copied into AppUtils static fields, which both URL builders
        // read later. Missing keys give empty strings, which are still encoded and sent.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        AppUtils.RECHARGE_REQUEST_MOBILENO=sharedPreferences.getString("username", "");
        AppUtils.RECHARGE_REQUEST_PIN=sharedPreferences.getString("pin", "");

        // These four keys hold the operator selection written by the previous screen. They are
        // cleared again on most exits from this screen.
        oppname=sharedPreferences.getString("operatorprefname", "");
        oppcode=sharedPreferences.getString("operatorprefcode", "");
        opplogo=sharedPreferences.getString("operatorpreflogo", "");
        opppos=sharedPreferences.getInt("operatorpospref", -1);

        // With no valid selection, the keys are reset, this screen closes and the picker reopens.
        // finish() does not return from onCreate, so the setup below still runs on the closing
        // activity.
        if(opppos < 0){
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedFastag.this).edit();
            editor.putInt("operatorpospref",-1);
            editor.putString("operatorprefname","");
            editor.putString("operatorprefcode","");
            editor.putString("operatorpreflogo","");
            editor.apply();

            finish();
            Intent intent = new Intent(ActivityOperatorProceedFastag.this, ActivityOperatorFastag.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
        }else {
            try {
                // opppos is used as a list index without a bound check. If it is past the end, get
                // throws, the catch clears all four labels, and no extra rows appear. An empty
                // list has the same effect.
                if (AppUtils.operatorlistFTAG.size() > 0) {
                    ModelOperator hisvo = AppUtils.operatorlistFTAG.get(opppos);
                    fld1=hisvo.getField1().trim();
                    fld2=hisvo.getField2().trim();
                    fld3=hisvo.getField3().trim();
                    fld4=hisvo.getField4().trim();

                    // A label must be longer than one character to count. Its error line is shown
                    // at once with "Enter Valid <label>" and acts as a standing hint, because no
                    // watcher hides it when the user types in the row.
                    if(fld1.length() > 1){
                        linlayField1.setVisibility(View.VISIBLE);
                        errorinputfield1.setVisibility(View.VISIBLE);
                        errorinputfield1.setText("Enter Valid "+fld1);
                        input_field1.setHint(fld1);
                    }
                    if(fld2.length() > 1){
                        linlayField2.setVisibility(View.VISIBLE);
                        errorinputfield2.setVisibility(View.VISIBLE);
                        errorinputfield2.setText("Enter Valid "+fld2);
                        input_field2.setHint(fld2);
                    }
                    if(fld3.length() > 1){
                        linlayField3.setVisibility(View.VISIBLE);
                        errorinputfield3.setVisibility(View.VISIBLE);
                        errorinputfield3.setText("Enter Valid "+fld3);
                        input_field3.setHint(fld3);
                    }
                    if(fld4.length() > 1){
                        linlayField4.setVisibility(View.VISIBLE);
                        errorinputfield4.setVisibility(View.VISIBLE);
                        errorinputfield4.setText("Enter Valid "+fld4);
                        input_field4.setHint(fld4);
                    }
                }else {
                    fld1="";
                    fld2="";
                    fld3="";
                    fld4="";
                }
            }catch (Exception e){
                e.printStackTrace();
                fld1="";
                fld2="";
                fld3="";
                fld4="";
            }
            // The noop drawable is set only when the Glide call itself throws while the request is
            // being set up.
            try {
                Glide.with(ActivityOperatorProceedFastag.this).load(opplogo).into(iconop);
            }catch (Exception e){
                e.printStackTrace();
                iconop.setImageResource(R.drawable.noop);
            }
            input_op.setText(oppname);
        }

        //marquee text
        marqueetext.setSelected(true);
        marqueetext.setSingleLine(true);
        marqueetext.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        marqueetext.setMarqueeRepeatLimit(-1);
        marqueetext.setHorizontallyScrolling(true);
        marqueetext.setFocusableInTouchMode(true);
        // The first ModelCompany message, or the news string when the list is empty, is repeated
        // four times with wide gaps so the scrolling banner stays filled.
        if (AppUtils.compinfolist.size() > 0) {
            ModelCompany hisvo=AppUtils.compinfolist.get(0);
            marqueetext.setText(hisvo.getMessage()+"                             "+hisvo.getMessage()+"                             "+hisvo.getMessage()+"                             "+hisvo.getMessage());
        }else {
            marqueetext.setText(getString(R.string.news)+"                             "+getString(R.string.news)+"                             "+getString(R.string.news)+"                             "+getString(R.string.news));
        }

        // Any edit to the service number hides the bill panel and clears the customer name. A
        // fetched bill therefore never stays on screen for a different number, and the pay button
        // falls back to "NA" as the name until the bill is fetched again. The error line shows
        // only while the field is empty.
        input_prepaidnumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                try {
                    linlaybillamount.setVisibility(View.GONE);
                    bill_cust_name.setText("");
                    if(cs.length() > 0){
                        errorprepaidNumber.setVisibility(View.GONE);
                    }else {
                        errorprepaidNumber.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){}
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

            }
            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });

        // The error line stays visible until at least 10 characters are typed. This matches the
        // buttons' length <= 9 rejection, so "987654321" shows the error and "9876543210" hides
        // it.
        input_custmobno.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                try {
                    if(cs.length() >= 10){
                        errorcustmobno.setVisibility(View.GONE);
                    }else {
                        errorcustmobno.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){}
            }
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

            }
            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        // Request code 5 ties the picker result to onActivityResult. The picker is filtered to
        // phone entries, so the returned URI has a phone NUMBER column to query.
        imgphbookusr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TedPermissionUtil.isGranted(android.Manifest.permission.READ_CONTACTS))
                {
                    Intent phonebookint = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    phonebookint.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    startActivityForResult(phonebookint, 5);
                }else {
                    TedPermission.create()
                            .setPermissionListener(permissionlistener)
                            .setPermissions(android.Manifest.permission.READ_CONTACTS)
                            .check();
                }
            }
        });

        //input amount
        input_amount.addTextChangedListener(new TextWatcher() {
            // The amount watcher only hides the error line once any text is present. It never
            // shows the error again when the field is emptied.
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                try {
                    if(cs.length() > 0){
                        errorinputAmount.setVisibility(View.GONE);
                    }
                }catch (Exception e){}
            }
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

            }
            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

        // The fetch button checks its inputs in order: service number, then customer mobile, then
        // row 1, then row 2. Only the first failure gets its error shown.
        btnbillfetch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Offline means a silent return, and the helper is expected to inform the user
                    // itself. If the check throws, the exception is ignored and the fetch goes
                    // ahead.
                    if (!AppUtils.isOnline(ActivityOperatorProceedFastag.this)) {
                        return;
                    }
                } catch (Exception e) { }


                String serviceNo=input_prepaidnumber.getText().toString().trim();
                String cusCelNo=input_custmobno.getText().toString().trim();

                if(serviceNo.length() <= 0){
                    errorprepaidNumber.setVisibility(View.VISIBLE);
                }else if(cusCelNo.length() <=9){
                    errorcustmobno.setVisibility(View.VISIBLE);
                }else {

                    String opt1="";
                    String opt2="";

                    // Row 1 needs at least two characters. With the label "Consumer ID", an input
                    // of "7" has length 1, so its error shows and nothing is sent. Row 2 accepts
                    // any non-empty input.
                    if(fld1.length() > 1){
                        opt1=input_field1.getText().toString().trim();
                        if(opt1.length() <= 1){
                            errorinputfield1.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                    if(fld2.length() > 1){
                        opt2=input_field2.getText().toString().trim();
                        if(opt2.length() <= 0){
                            errorinputfield2.setVisibility(View.VISIBLE);
                            return;
                        }
                    }

                    // Hiding the panel before the request means a failed fetch leaves no earlier
                    // bill on screen.
                    linlaybillamount.setVisibility(View.GONE);

                    // Each placeholder is replaced with a URLEncoder-encoded value. URLEncoder
                    // turns $ and \ into %24 and %5C, so no value contains characters that
                    // replaceAll's replacement syntax treats specially. The one-argument encode
                    // uses the platform default charset. ddlcity is always sent empty.
                    String finalurl = new String("https://billpay.example/appapi1/getBillAmount?username=<usnm>&pwd=<pass>&mcode=<opcd>&serviceno=<accno>&customer_mobile=<cmob>&option1=<opt1>&option2=<opt2>&ddlcity=<dcty>").replaceAll("<usnm>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO)).
                            replaceAll("<pass>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN)).
                            replaceAll("<opcd>", URLEncoder.encode(oppcode)).replaceAll("<accno>", URLEncoder.encode(serviceNo)).
                            replaceAll("<cmob>", URLEncoder.encode(cusCelNo)).replaceAll("<opt1>", URLEncoder.encode(opt1)).
                            replaceAll("<opt2>", URLEncoder.encode(opt2)).replaceAll("<dcty>", "");

                    getBillAmount(finalurl);
                }
            }
        });

        // The pay button checks its inputs in order: service number, customer mobile, amount, row
        // 1, then row 2. Nothing is sent from here; the built URL goes to the confirm dialog.
        btnrecharge1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    if (!AppUtils.isOnline(ActivityOperatorProceedFastag.this)) {
                        return;
                    }
                } catch (Exception e) {
                }

                // The name comes from the bill panel, so it is set only after a successful fetch
                // that the number watcher has not cleared since. Otherwise "NA" is sent as
                // custname.
                String serviceNo=input_prepaidnumber.getText().toString().trim();
                String name="";
                try {
                    name=bill_cust_name.getText().toString().trim();
                }catch (Exception e){}
                if(name.length() <=0){ name="NA"; }

                if(serviceNo.length() <= 0){
                    errorprepaidNumber.setVisibility(View.VISIBLE);
                }else {

                    String cusCelNo=input_custmobno.getText().toString().trim();
                    if(cusCelNo.length() <= 9){
                        errorcustmobno.setVisibility(View.VISIBLE);
                    }else {
                        String fetchamount=input_amount.getText().toString().trim();
                        // only whole amounts are sent, the fraction is dropped
                        if(fetchamount.contains(".")){
                            // lastIndexOf cuts at the final dot. "149.50" becomes "149" and
                            // "1.2.3" becomes "1.2", while ".50" becomes "" and is rejected just
                            // below.
                            fetchamount=fetchamount.substring(0,fetchamount.lastIndexOf(".")).trim();
                        }

                        System.out.println("fetchamount1=="+fetchamount);

                        // An empty amount, including one left empty after the cut above, shows the
                        // invalid amount dialog. Non-numeric text is not checked here.
                        if(fetchamount.trim().length() <=0){
                            AppUtils.getInfoDialog1(ActivityOperatorProceedFastag.this ,getString(R.string.err_msg_sorry), getString(R.string.invalidamount));
                            return;
                        }

                        String opt1="";
                        String opt2="";

                        if(fld1.length() > 1){
                            opt1=input_field1.getText().toString().trim();
                            if(opt1.length() <= 1){
                                errorinputfield1.setVisibility(View.VISIBLE);
                                return;
                            }
                        }
                        if(fld2.length() > 1){
                            opt2=input_field2.getText().toString().trim();
                            if(opt2.length() <= 0){
                                errorinputfield2.setVisibility(View.VISIBLE);
                                return;
                            }
                        }

                        // This uses the same placeholder scheme as the fetch URL, plus Amount (the
                        // cut whole amount) and custname. The string is only carried to
                        // methodCallRecharge if the user confirms.
                        String finalurl = new String("https://billpay.example/appapi1/doBillrecharge?username=<usnm>&pwd=<pass>&mcode=<opcd>&serviceno=<accno>&customer_mobile=<cmob>&option1=<opt1>&Amount=<amt>&custname=<cnm>&option2=<opt2>&ddlcity=<dcty>").replaceAll("<usnm>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO)).
                                replaceAll("<pass>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN)).
                                replaceAll("<opcd>", URLEncoder.encode(oppcode)).replaceAll("<accno>", URLEncoder.encode(serviceNo)).
                                replaceAll("<cmob>", URLEncoder.encode(cusCelNo)).replaceAll("<amt>", URLEncoder.encode(fetchamount.trim())).
                                replaceAll("<cnm>", URLEncoder.encode(name)).replaceAll("<opt1>", URLEncoder.encode(opt1)).
                                replaceAll("<opt2>", URLEncoder.encode(opt2)).replaceAll("<dcty>", "");

                        // The summary gives the operator name, the service number and the amount.
                        // It is passed along with the URL so the dialog can show exactly what will
                        // be sent.
                        String fnlmsg1=getString(R.string.rechof)+" "+oppname;
                        createConfirmDialog(fnlmsg1, serviceNo,fetchamount,finalurl);
                    }
                }
            }
        });

        // The back icon does the same reset as onBackPressed: it clears the selection keys and
        // returns to the operator picker.
        linlay_backoperator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedFastag.this).edit();
                editor.putInt("operatorpospref",-1);
                editor.putString("operatorprefname","");
                editor.putString("operatorprefcode","");
                editor.putString("operatorpreflogo","");
                editor.apply();

                finish();
                Intent intent = new Intent(ActivityOperatorProceedFastag.this, ActivityOperatorFastag.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });
    }

    /**
     * The dialog cannot be dismissed by tapping outside or by back, so the user must choose a
     * button. Cancel leaves the form as it was, and Continue is the only path to
     * methodCallRecharge.
     */
    private void createConfirmDialog(final String fnlmsg1, final String mobno, final String amnt, final String fnlurl){
        final Dialog pdialog = new Dialog(this);
        pdialog.getWindow();
        pdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pdialog.setContentView(R.layout.rechargeconfirmdialog);

        try
        {
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            pdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        catch(Exception e){}
        pdialog.setCancelable(false);
        pdialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The animation style is set on the window attributes before show(), so it applies when
        // the dialog appears.
        pdialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;

        ImageView iconopconf = pdialog.findViewById(R.id.iconopconf);
        TextView title1 = pdialog.findViewById(R.id.title1);
        TextView title2 = pdialog.findViewById(R.id.title2);
        TextView title3 = pdialog.findViewById(R.id.title3);

        try {
            Glide.with(ActivityOperatorProceedFastag.this).load(opplogo).into(iconopconf);
        }catch (Exception e){
            e.printStackTrace();
            iconopconf.setImageResource(R.drawable.noop);
        }
        title1.setText(""+fnlmsg1);
        title2.setText(""+mobno);
        // The amount shown is the cut whole amount, so it matches the value in fnlurl.
        title3.setText(getString(R.string.balanceruppes)+" "+amnt);

        Button negativeBtn = pdialog.findViewById(R.id.btncancel);
        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pdialog.dismiss();
            }
        });

        Button positiveBtn = pdialog.findViewById(R.id.btncontinue);
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the panel before the request means the old bill details are not left
                // showing alongside the result dialog.
                pdialog.dismiss();
                linlaybillamount.setVisibility(View.GONE);
                methodCallRecharge(fnlurl);
            }
        });
        pdialog.show();
    }

    /**
     * Shows a non-cancelable progress dialog and sends fnlurl on a worker thread. The reply is
     * handled on the main thread, where it becomes either the response dialog, a pending notice or
     * an error dialog.
     */
    private void methodCallRecharge(final String fnlurl) {
        try {
            final Dialog progressDialog = new Dialog(ActivityOperatorProceedFastag.this, R.style.TransparentProgressDialogWithPngImage);
            View view = LayoutInflater.from(this).inflate(R.layout.remove_border_pdialog, null);
            progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(view);
            WindowManager.LayoutParams wmlp = progressDialog.getWindow().getAttributes();
            // With the default centred gravity, the y offset moves the progress image down by a
            // quarter of the screen height. A 1920-pixel tall display gives a 480-pixel shift.
            wmlp.y =  (getResources().getDisplayMetrics().heightPixels)/4; //here you can control the y axis position
            progressDialog.getWindow().setAttributes(wmlp);
            progressDialog.setCancelable(false);
            progressDialog.show();

            // res is a field of this Thread subclass. The worker writes it and the handler reads
            // it directly, so the Bundle placed in the message is never read. The handler is
            // created as a field when the thread object is constructed on the main thread, so it
            // posts back to the main looper.
            new Thread() {
                String res = "";
                @Override
                public void run() {
                    Message grpmsg2 = Message.obtain();
                    grpmsg2.what = 2;
                    try {
                        // If executeHttpGet throws, the assignment never happens and res keeps "".
                        // The handler then shows the recharge-not-done dialog.
                        res = CustomHttpClient.executeHttpGet(fnlurl).toString();
                        System.out.println(res);

                        Bundle blegrp2 = new Bundle();
                        blegrp2.putString("text", res);
                        grpmsg2.setData(blegrp2);
                    } catch (Exception e) {
                        Bundle blegrp2 = new Bundle();
                        blegrp2.putString("text", res);
                        grpmsg2.setData(blegrp2);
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
                            // A non-empty reply is always treated as an attempted transaction.
                            // Only an empty one is shown as not done.
                            if (res != null && !res.equals("")) {
                                // These defaults survive whenever the reply lacks the key. A reply
                                // without "status" is therefore shown as Pending, with the advice
                                // to check the transaction list.
                                String status="Pending";
                                String message="No proper response from Admin. So please confirm Status in Transaction List.";
                                String amount="",operator_id="",company_name="",mobile_no="";
                                try {
                                    JSONObject jsonObject=new JSONObject(res);
                                    try {
                                        status = jsonObject.getString("status");
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    try {
                                        message = jsonObject.getString("message");
                                        // A message of zero or one characters is swapped for the
                                        // fallback text, so the dialog never shows a blank or
                                        // one-letter message.
                                        if(message.length() <= 1){ message="No proper response from Admin. So please confirm Status in Transaction List."; }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                    // Status codes are mapped as "1" to Failed and "0" to Success.
                                    // Any other value is shown as received; for example "2"
                                    // appears as "2".
                                    if(status.equalsIgnoreCase("1")) {
                                        status="Failed";
                                    }else if(status.equalsIgnoreCase("0")){
                                        status="Success";
                                    }

                                    try {
                                        // "data" is read as a string and parsed again as an
                                        // object. Each key has its own try, so a missing key
                                        // leaves only that value empty. A missing or unparsable
                                        // "data" leaves all four empty while the dialog still
                                        // opens.
                                        String data = jsonObject.getString("data");
                                        JSONObject dataObj =new JSONObject(data);
                                        try {
                                            mobile_no = dataObj.getString("mobile_no");
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                        try {
                                            amount = dataObj.getString("amount");
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                        try {
                                            company_name = dataObj.getString("company_name");
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                        try {
                                            operator_id = dataObj.getString("operator_id");
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                    // Clearing the number and mobile fires their watchers before
                                    // the dialog appears. That hides the bill panel and shows both
                                    // error lines behind the dialog.
                                    clearAllinput();
                                    openResponseDialog(status, message, mobile_no, amount, company_name, operator_id);
                                }catch (Exception e){
                                    e.printStackTrace();
                                    getInfoDialogsucc(status+" !!", message);
                                }
                            } else {
                                AppUtils.getInfoDialog1(ActivityOperatorProceedFastag.this,getString(R.string.err_msg_sorry), getString(R.string.rechnotdone));
                            }
                        }
                    }
                };
            }.start();
        } catch (Exception e) {
            // This covers failures while building the progress dialog or starting the thread. The
            // raw exception message is shown, and it may be null.
            AppUtils.getInfoDialog1(ActivityOperatorProceedFastag.this,getString(R.string.err_msg_sorry), e.getMessage());
        }
    }

    /**
     * Cancel opens the bill payment report without clearing the operator keys. Continue clears
     * them and goes home. Both finish this screen.
     */
    private void openResponseDialog(String stt, String msg, String mobile_no,String amount, String company_name,  String operator_id){
        final Dialog pdialog = new Dialog(ActivityOperatorProceedFastag.this);
        pdialog.getWindow();
        pdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pdialog.setContentView(R.layout.rechargeresponsedialog);

        try
        {
            pdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        catch(Exception e){}
        pdialog.setCancelable(false);
        pdialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pdialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;

        TextView title0 = pdialog.findViewById(R.id.title0);
        ImageView iconopconf = pdialog.findViewById(R.id.iconopconf);
        TextView title11 = pdialog.findViewById(R.id.title11);
        TextView title1 = pdialog.findViewById(R.id.title1);
        TextView title2 = pdialog.findViewById(R.id.title2);
        TextView title3 = pdialog.findViewById(R.id.title3);
        TextView title4 = pdialog.findViewById(R.id.title4);

        //set data
        try {
            Glide.with(ActivityOperatorProceedFastag.this).load(opplogo).into(iconopconf);
        }catch (Exception e){
            e.printStackTrace();
            iconopconf.setImageResource(R.drawable.noop);
        }

        // Each value is shown as received, with empty strings where the reply had no data. The
        // amount here comes from the reply, not from the form.
        title0.setText(""+stt);
        title11.setText(""+company_name);
        title1.setText(""+msg);
        title2.setText(""+mobile_no);
        title3.setText(getString(R.string.balanceruppes)+" "+amount);
        title4.setText("Operator Id : "+operator_id);

        Button negativeBtn = pdialog.findViewById(R.id.btncancel);
        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pdialog.dismiss();

                finish();
                Intent intent = new Intent(ActivityOperatorProceedFastag.this, ActivityBillPaymentReport.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });

        Button positiveBtn = pdialog.findViewById(R.id.btncontinue);
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pdialog.dismiss();

                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedFastag.this).edit();
                editor.putInt("operatorpospref",-1);
                editor.putString("operatorprefname","");
                editor.putString("operatorprefcode","");
                editor.putString("operatorpreflogo","");
                // commit writes synchronously, so the cleared keys are stored before finish. The
                // other exits use apply, which writes in the background.
                editor.commit();

                finish();
                Intent intent = new Intent(ActivityOperatorProceedFastag.this, ActivityHome.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });
        pdialog.show();
    }

    /**
     * Only the number and mobile are cleared; the amount and extra rows keep their text. The
     * watchers react to the empty values by hiding the bill panel, clearing the customer name and
     * showing both error lines.
     */
    private void clearAllinput() {
        input_prepaidnumber.setText("");
        input_custmobno.setText("");
    }

    /**
     * Sends the fetch URL on a worker thread with the same progress dialog and Handler scheme as
     * methodCallRecharge. On success it fills the bill panel and prefills the amount field.
     */
    private void getBillAmount(final String fnlurl) {
        try {
            final Dialog progressDialog = new Dialog(this, R.style.TransparentProgressDialogWithPngImage);
            View view = LayoutInflater.from(this).inflate(R.layout.remove_border_pdialog, null);
            progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(view);
            WindowManager.LayoutParams wmlp = progressDialog.getWindow().getAttributes();
            wmlp.y =  (getResources().getDisplayMetrics().heightPixels)/4; //here you can control the y axis position
            progressDialog.getWindow().setAttributes(wmlp);
            progressDialog.setCancelable(false);
            progressDialog.show();

            new Thread() {
                String res = "";
                @Override
                public void run() {
                    Message grpmsg2 = Message.obtain();
                    grpmsg2.what = 2;
                    try {
                        res = CustomHttpClient.executeHttpGet(fnlurl).toString();
                        System.out.println(res);

                        Bundle blegrp2 = new Bundle();
                        blegrp2.putString("text", res);
                        grpmsg2.setData(blegrp2);
                    } catch (Exception e) {
                        // res is reset to "" so the handler treats any network failure the same as
                        // an empty reply and shows the no-record dialog.
                        res="";
                        Bundle blegrp2 = new Bundle();
                        blegrp2.putString("text", res);
                        grpmsg2.setData(blegrp2);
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
                            if (res != null && !res.equals("")) {

                                String message = "";

                                try {
                                    JSONObject jsonObject = new JSONObject(res);

                                    // The message is read first so the catch below can show the
                                    // server's text if a later step fails. If "message" is
                                    // missing, getString throws at once and the dialog shows an
                                    // empty message.
                                    message = jsonObject.getString("message").trim();
                                    String particulars = jsonObject.getString("particulars").trim();
                                    // A particulars value of two characters or fewer, such as ""
                                    // or "{}", is replaced before wrapping, so it never reaches
                                    // the array parse as it was.
                                    if(particulars.length() <= 2){particulars="{bill data are blank}";}

                                    // the single bill object is wrapped into an array for parsing
                                    String newparticulars="["+particulars+"]";

                                    // Wrapping "{\"dueamount\":\"250\"}" gives a one-element array
                                    // and the loop runs once. If particulars were itself an array,
                                    // the wrap would nest it and getJSONObject(0) would throw into
                                    // the catch.
                                    JSONArray jArr = new JSONArray(newparticulars);
                                    for (int i = 0; i < jArr.length(); i++) {
                                        JSONObject hisObjc = jArr.getJSONObject(i);

                                        String dueamount = "";
                                        try {
                                            // Each bill key has its own try, so a missing key
                                            // leaves only that value empty and the rest of the
                                            // panel is still filled.
                                            dueamount = hisObjc.getString("dueamount").trim();
                                        } catch (Exception e) {
                                        }

                                        String duedate = "";
                                        try {
                                            duedate = hisObjc.getString("duedate").trim();
                                        } catch (Exception e) {
                                        }

                                        String customername = "";
                                        try {
                                            customername = hisObjc.getString("customername").trim();
                                        } catch (Exception e) {
                                        }

                                        String billnumber = "";
                                        try {
                                            billnumber = hisObjc.getString("billnumber").trim();
                                        } catch (Exception e) {
                                        }

                                        String billdt = "";
                                        try {
                                            billdt = hisObjc.getString("billdate").trim();
                                        } catch (Exception e) {
                                        }

                                        String bperiod = "";
                                        try {
                                            bperiod = hisObjc.getString("billperiod").trim();
                                        } catch (Exception e) {
                                        }

                                        // The panel is revealed even when every key was missing,
                                        // showing only the labels with empty values.
                                        linlaybillamount.setVisibility(View.VISIBLE);
                                        bill_cust_name.setText("" + customername);
                                        b_amt.setText("" + dueamount);
                                        bill_number.setText("Bill Number : " + billnumber);
                                        billdate.setText("Bill Date : " + billdt);
                                        billperiod.setText("Bill Period : " + bperiod);
                                        b_due.setText("Bill Due Date : " + duedate);

                                        try{
                                            // Prefilling the amount lets the pay button use the
                                            // due amount directly. A due of "250.75" is later sent
                                            // as 250 by the whole-amount cut.
                                            input_amount.setText(""+dueamount);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // This covers JSON parse errors, a missing "particulars" key,
                                    // and a non-object element. The dialog shows the server
                                    // message if it was read, or an empty message otherwise.
                                    AppUtils.getInfoDialog1(ActivityOperatorProceedFastag.this,getString(R.string.err_msg_sorry), message);
                                }

                            } else {
                                AppUtils.getInfoDialog1(ActivityOperatorProceedFastag.this,getString(R.string.err_msg_sorry), getString(R.string.record_note));
                            }
                        }
                    }
                };
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.getInfoDialog1(ActivityOperatorProceedFastag.this,getString(R.string.err_msg_sorry), getString(R.string.record_note));
        }
    }

    /**
     * Both buttons do the same thing: clear the operator keys and go home. The user cannot stay on
     * this screen after a reply that could not be parsed.
     */
    private void getInfoDialogsucc(final String fancystring, final String note1) {
        final Dialog pdialog = new Dialog(this);
        pdialog.getWindow();
        pdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pdialog.setContentView(R.layout.fancyalertdialog);

        try
        {
            pdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        catch(Exception e){}
        pdialog.setCancelable(false);
        pdialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        pdialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;

        TextView tvtitle= pdialog.findViewById(R.id.title);
        TextView message= pdialog.findViewById(R.id.message);
        Button negativeBtn = pdialog.findViewById(R.id.negativeBtn);
        Button positiveBtn = pdialog.findViewById(R.id.positiveBtn);

        tvtitle.setText(""+fancystring);
        message.setText(""+note1);

        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pdialog.dismiss();
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedFastag.this).edit();
                editor.putInt("operatorpospref",-1);
                editor.putString("operatorprefname","");
                editor.putString("operatorprefcode","");
                editor.putString("operatorpreflogo","");
                editor.apply();

                finish();
                Intent intent = new Intent(ActivityOperatorProceedFastag.this, ActivityHome.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pdialog.dismiss();
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedFastag.this).edit();
                editor.putInt("operatorpospref",-1);
                editor.putString("operatorprefname","");
                editor.putString("operatorprefcode","");
                editor.putString("operatorpreflogo","");
                editor.apply();

                finish();
                Intent intent = new Intent(ActivityOperatorProceedFastag.this, ActivityHome.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });
        pdialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Code 5 is the request code from the phonebook icon. Other codes and cancelled picks are
        // ignored.
        if (requestCode == 5) {
            if (resultCode == RESULT_OK) {
                try {
                    // Only the NUMBER column of the picked entry is queried, and only its first
                    // row is used.
                    Uri contactData = data.getData();
                    Cursor cursor = getContentResolver().query(contactData,
                            new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER }, null,
                            null, null);
                    if (cursor != null && cursor.moveToNext()) {
                        String number1 = cursor.getString(0);
                        number1 = number1.trim();
                        System.out.println("phone1=" + number1);

                        // All non-digits are stripped, so "+91 98765-43210" becomes
                        // "919876543210".
                        String number2 = number1.replaceAll("[\\D]", "");
                        number2 = number2.trim();
                        System.out.println("phone2=" + number2);


                        // Numbers with fewer than 10 digits are ignored and the field keeps its
                        // text.
                        if (number2.length() >= 10) {
                            // strip a leading trunk zero and the country code
                            if (number2.startsWith("0")) {
                                // A leading zero is dropped, so "09876543210" becomes
                                // "9876543210".
                                number2 = number2.substring(1,
                                        number2.length()).trim();
                                System.out.println("phone3=" + number2);
                            }
                            // The 91 prefix is dropped only when the number is longer than 10
                            // digits. "919876543210" becomes "9876543210", while a 10-digit number
                            // starting with 91 is kept as it is.
                            if (number2.startsWith("91") && number2.length() > 10) {
                                number2 = number2.substring(2, number2.length())
                                        .trim();
                                System.out.println("phone4=" + number2);
                            }

                            // The length is checked again after stripping. "0912345678" has 10
                            // digits, loses its zero and is left with 9, so it is not filled in.
                            // Results longer than 10 digits are filled in unchanged.
                            if (number2.length() >= 10) {
                                number1=number2;
                                input_custmobno.setText("" + number1);
                            }

                        } else {
                            System.out.println("else phone1 length small");
                        }
                    }
                    // The cursor is closed here whether or not a row was read.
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
     * Back does not simply pop this screen. It clears the selection keys and explicitly reopens
     * the operator picker with the slide animation.
     */
    @Override
    public void onBackPressed() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putInt("operatorpospref",-1);
        editor.putString("operatorprefname","");
        editor.putString("operatorprefcode","");
        editor.putString("operatorpreflogo","");
        editor.apply();

        finish();
        Intent intent = new Intent(this, ActivityOperatorFastag.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
    }
}
