/*
 * Collects a broadband bill payment for the operator picked on the previous screen, checks the
 * form, asks the user to confirm, and sends the payment as one HTTP GET. onCreate reads the chosen
 * operator's position, name, code and logo, plus the stored username and pin, from default
 * SharedPreferences. It uses the position to look up AppUtils.operatorlistBROAD and reveal up to
 * four extra input rows. The recharge button validates the form in a fixed order, builds the
 * request URL and passes it to createConfirmDialog. Only that dialog's continue button calls
 * methodCallRecharge, which fetches on a worker thread and reports the parsed status through
 * getInfoDialogsucc. Each shown way off this screen clears the four operator preference keys
 * first, so a later visit does not reuse a stale operator.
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

public class ActivityOperatorProceedBroadband extends Activity {

    private ImageView linlay_backoperator;
    private TextView marqueetext;
    private ImageView iconop;
    private TextView input_op;
    private EditText input_prepaidnumber,input_custmobno,input_custname;
    private TextView errorprepaidNumber,errorcustmobno;
    private ImageView imgphbookusr;
    private LinearLayout linlayField1,linlayField2,linlayField3,linlayField4;
    private EditText input_field1,input_field2,input_field3,input_field4;
    private EditText input_amount;
    private TextView errorinputfield1,errorinputfield2,errorinputfield3,errorinputfield4;
    private TextView errorinputAmount;
    private Button btnrecharge1;

    /**
     * Labels of the operator's optional inputs, trimmed. A label counts as present only when it is
     * longer than one character. The button handler uses fld1 and fld2 to decide whether option1
     * and option2 are required.
     */
    private String fld1="",fld2="",fld3="",fld4="";
    /**
     * Index into AppUtils.operatorlistBROAD, read from the operatorpospref preference. A negative
     * value means no operator is stored, and the screen sends the user back to the operator list.
     */
    private int opppos=-1;
    /**
     * Operator display name, the code sent as mcode, and the logo location that Glide loads here
     * and in the confirm dialog.
     */
    private String oppname="",oppcode="",opplogo="";

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_broadbandproceed);

        linlay_backoperator = (ImageView)findViewById(R.id.linlay_backoperator);
        marqueetext = (TextView) findViewById(R.id.marqueetext);
        iconop = (ImageView)findViewById(R.id.iconop);
        input_op = (TextView)findViewById(R.id.input_op);
        input_prepaidnumber = (EditText)findViewById(R.id.input_prepaidnumber);
        errorprepaidNumber = (TextView)findViewById(R.id.errorprepaidNumber);
        input_custmobno = (EditText)findViewById(R.id.input_custmobno);
        input_custname = (EditText)findViewById(R.id.input_custname);
        imgphbookusr = (ImageView)findViewById(R.id.imgphbookusr);
        errorcustmobno = (TextView)findViewById(R.id.errorcustmobno);
        btnrecharge1 = (Button)findViewById(R.id.btnrecharge);

        linlayField1 = (LinearLayout)findViewById(R.id.linlayField1);
        input_field1 = (EditText)findViewById(R.id.input_field1);
        errorinputfield1 = (TextView)findViewById(R.id.errorinputfield1);

        linlayField2 = (LinearLayout)findViewById(R.id.linlayField2);
        input_field2 = (EditText)findViewById(R.id.input_field2);
        errorinputfield2 = (TextView)findViewById(R.id.errorinputfield2);

        linlayField3 = (LinearLayout)findViewById(R.id.linlayField3);
        input_field3 = (EditText)findViewById(R.id.input_field3);
        errorinputfield3 = (TextView)findViewById(R.id.errorinputfield3);

        linlayField4 = (LinearLayout)findViewById(R.id.linlayField4);
        input_field4 = (EditText)findViewById(R.id.input_field4);
        errorinputfield4 = (TextView)findViewById(R.id.errorinputfield4);

        input_amount = (EditText)findViewById(R.id.input_amount);
        errorinputAmount = (TextView)findViewById(R.id.errorinputAmount);

        // Error labels start hidden; the text watchers and the button handler reveal them later.
        errorprepaidNumber.setVisibility(View.GONE);
        errorcustmobno.setVisibility(View.GONE);
        errorinputAmount.setVisibility(View.GONE);

        // Optional rows start hidden and are shown below only for operators that define a matching
        // label.
        linlayField1.setVisibility(View.GONE);
        errorinputfield1.setVisibility(View.GONE);
        linlayField2.setVisibility(View.GONE);
        errorinputfield2.setVisibility(View.GONE);
        errorinputfield3.setVisibility(View.GONE);
        linlayField4.setVisibility(View.GONE);
        errorinputfield4.setVisibility(View.GONE);

        // The stored username and pin are copied into static AppUtils fields. The request URL
        // reads those fields when the button is tapped.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        AppUtils.RECHARGE_REQUEST_MOBILENO = prefs.getString("username", "");
        AppUtils.RECHARGE_REQUEST_PIN = prefs.getString("pin", "");
        oppname = prefs.getString("operatorprefname", "");
        oppcode = prefs.getString("operatorprefcode", "");
        opplogo = prefs.getString("operatorpreflogo", "");
        // opppos falls back to -1 when the key is absent, which takes the redirect branch below.
        opppos = prefs.getInt("operatorpospref", -1);

        // With no stored operator, the four operator keys are reset and the operator list screen
        // is opened instead. Execution continues after finish(), so the marquee and listeners
        // below are still set up on this closing activity.
        if(opppos<0) {
            SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedBroadband.this).edit();
            editor1.putInt("operatorpospref", -1);
            editor1.putString("operatorprefname", "");
            editor1.putString("operatorprefcode", "");
            editor1.putString("operatorpreflogo", "");
            editor1.apply();

            finish();
            Intent intent = new Intent(ActivityOperatorProceedBroadband.this, ActivityOperatorBroadband.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
        }
        else {
            try {
                // An empty operator list leaves all four labels empty, so no optional input is
                // shown or required.
                if (AppUtils.operatorlistBROAD.size() > 0) {
                    ModelOperator modelOperator = AppUtils.operatorlistBROAD.get(opppos);
                    fld1 = modelOperator.getField1().trim();
                    fld2 = modelOperator.getField2().trim();
                    fld3 = modelOperator.getField3().trim();
                    fld4 = modelOperator.getField4().trim();
                    // A present label shows its row with the error text already visible and the
                    // label as hint. For example, a label "Account ID" gives the hint "Account ID"
                    // and the message "Enter Valid Account ID".
                    if (fld1.length() > 1) {
                        linlayField1.setVisibility(View.VISIBLE);
                        errorinputfield1.setVisibility(View.VISIBLE);
                        errorinputfield1.setText("Enter Valid "+fld1);
                        input_field1.setHint(fld1);
                    }
                    if (fld2.length() > 1) {
                        linlayField2.setVisibility(View.VISIBLE);
                        errorinputfield2.setVisibility(View.VISIBLE);
                        errorinputfield2.setText("Enter Valid "+fld2);
                        input_field2.setHint(fld2);
                    }
                    if (fld3.length() > 1) {
                        linlayField3.setVisibility(View.VISIBLE);
                        errorinputfield3.setVisibility(View.VISIBLE);
                        errorinputfield3.setText("Enter Valid "+fld3);
                        input_field3.setHint(fld3);
                    }
                    if (fld4.length() > 1) {
                        linlayField4.setVisibility(View.VISIBLE);
                        errorinputfield4.setVisibility(View.VISIBLE);
                        errorinputfield4.setText("Enter Valid "+fld4);
                        input_field4.setHint(fld4);
                    }
                }
                else {
                    fld1 = "";fld2 = "";fld3 = "";fld4 = "";
                }
            }catch (Exception e){
                e.printStackTrace();
                // Any failure in the lookup clears all labels, so the form falls back to the basic
                // fields. This includes a stored position past the end of the list, which makes
                // get() throw.
                fld1 = "";fld2 = "";fld3 = "";fld4 = "";
            }
            try {
                // If Glide throws while starting the load, the bundled noop image is shown
                // instead.
                Glide.with(ActivityOperatorProceedBroadband.this).load(opplogo).into(iconop);
            }catch (Exception e){
                e.printStackTrace();
                iconop.setImageResource(R.drawable.noop);
            }
            input_op.setText(oppname);
        }

        // Marquee scrolling needs the view selected, single line, MARQUEE ellipsize and horizontal
        // scrolling. A repeat limit of -1 makes it loop without end.
        marqueetext.setSelected(true);
        marqueetext.setSingleLine(true);
        marqueetext.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        marqueetext.setMarqueeRepeatLimit(-1);
        marqueetext.setHorizontallyScrolling(true);
        marqueetext.setFocusableInTouchMode(true);
        // The first company record's message is repeated four times with wide spacing so the
        // scrolling line is long. With no company records, the news string resource is repeated
        // the same way.
        if(AppUtils.compinfolist.size()>0) {
            ModelCompany modelCompany = AppUtils.compinfolist.get(0);
            marqueetext.setText(modelCompany.getMessage() + "                             " + modelCompany.getMessage() + "                             " + modelCompany.getMessage() + "                             " + modelCompany.getMessage());
        }
        else {
            marqueetext.setText(getString(R.string.news) + "                             " + getString(R.string.news) + "                             " + getString(R.string.news) + "                             " + getString(R.string.news));
        }

        // Hides the number error as soon as any character is typed and shows it again when the
        // field is emptied.
        input_prepaidnumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                if (s.length() > 0) {
                    errorprepaidNumber.setVisibility(View.GONE);
                } else {
                    errorprepaidNumber.setVisibility(View.VISIBLE);
                }
                }catch (Exception e){}
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The customer mobile error stays visible until the text reaches ten characters. This
        // matches the button check, which rejects nine or fewer.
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
                }catch (Exception e){}
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Opens the contact picker with request code 5, which onActivityResult matches, but only
        // when READ_CONTACTS is already held. Otherwise it asks for the permission instead.
        imgphbookusr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TedPermissionUtil.isGranted(Manifest.permission.READ_CONTACTS)) {
                    Intent i = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    i.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    startActivityForResult(i, 5);
                }
                else {
                    TedPermission.create()
                            .setPermissionListener(permissionlistener)
                            .setPermissions(Manifest.permission.READ_CONTACTS)
                            .check();
                }
            }
        });

        // This watcher only hides the amount error; clearing the field does not show it again.
        input_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try{
                if(s.length()>0){
                    errorinputAmount.setVisibility(View.GONE);
                }
                }catch (Exception e){}
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Checks run in order and stop at the first failure: connectivity, service number,
        // customer mobile, amount, then the optional fields. Only when all pass is the confirm
        // dialog shown.
        btnrecharge1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // When AppUtils.isOnline reports false, the tap does nothing more. An
                    // exception thrown by the check is swallowed and validation goes on.
                    if (!AppUtils.isOnline(ActivityOperatorProceedBroadband.this)) {
                        return;
                    }
                }catch (Exception e){}

                String prepaidnumber = input_prepaidnumber.getText().toString().trim();
                String custname = "";
                // The customer name is optional and is sent as NA when left blank.
                try{custname = input_custname.getText().toString().trim();}catch (Exception e){}

                if (prepaidnumber.length() <= 0) {
                    errorprepaidNumber.setVisibility(View.VISIBLE);
                }
                else {
                    String custmobno = input_custmobno.getText().toString().trim();
                    // Needs at least ten characters after trimming. Only the length is checked,
                    // not that the characters are digits.
                    if (custmobno.length() <= 9) {
                        errorcustmobno.setVisibility(View.VISIBLE);
                    }
                    else {
                        String fetchamount1 = input_amount.getText().toString().trim();
                        if (fetchamount1.length() <= 0) {
                            errorinputAmount.setVisibility(View.VISIBLE);
                        }
                        else {
                            if(custname.length()<=0){
                                custname = "NA";
                            }
                            System.out.println("fetchamount1=="+fetchamount1);

                            if(fetchamount1.trim().length()<=0){
                                AppUtils.getInfoDialog1(ActivityOperatorProceedBroadband.this, getString(R.string.err_msg_sorry),getString(R.string.invalidamount));
                            }
                            else{
                                // The amount is cut at its last dot. For example, 250.75 becomes
                                // 250 and only the whole part is sent, while 1.2.3 becomes 1.2,
                                // which then fails to parse.
                                if(fetchamount1.contains(".")){
                                    int idx = fetchamount1.lastIndexOf(".");
                                    fetchamount1 = fetchamount1.substring(0,idx).trim();
                                }
                                int amnt = 0;
                                // Non-numeric text or a value beyond int range leaves amnt at 0.
                                // The amount is then reported as invalid, just like zero or a
                                // negative number.
                                try{amnt = Integer.parseInt(fetchamount1.trim());}catch (Exception e){}
                                if(amnt<=0) {
                                    AppUtils.getInfoDialog1(ActivityOperatorProceedBroadband.this, getString(R.string.err_msg_sorry), getString(R.string.invalidamount));
                                }
                                else{
                                    String inputfield1 = "",inputfield2 = "";
                                    // option1 is required only when fld1 is present and needs at
                                    // least two characters; option2 needs one. A failed
                                    // requirement returns before any URL is built.
                                    if(fld1.length()>1){
                                        inputfield1 = input_field1.getText().toString().trim();
                                        if(inputfield1.length()<=1){
                                            errorinputfield1.setVisibility(View.VISIBLE);
                                            return;
                                        }
                                    }
                                    if(fld2.length()>1){
                                        inputfield2 = input_field2.getText().toString().trim();
                                        if(inputfield2.length()<=0){
                                            errorinputfield2.setVisibility(View.VISIBLE);
                                            return;
                                        }
                                    }

                                    // Each placeholder in angle brackets is swapped for a
                                    // URL-encoded value, and ddlcity is sent empty.
                                    String fullurl = "https://recharge.example/appapi1/doBillrecharge?username=<usnm>&pwd=<pass>&mcode=<opcd>&serviceno=<accno>&customer_mobile=<cmob>&option1=<opt1>&Amount=<amt>&custname=<cnm>&option2=<opt2>&ddlcity=<dcty>";
                                    // URLEncoder turns $ and \ into percent escapes, so replaceAll
                                    // never reads an encoded value as a group reference. The
                                    // username and pin come from the static AppUtils fields set in
                                    // onCreate.
                                    String dmr1 = new String(fullurl).replaceAll("<usnm>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO)).replaceAll("<pass>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN)).replaceAll("<opcd>", URLEncoder.encode(oppcode)).replaceAll("<accno>", URLEncoder.encode(prepaidnumber)).replaceAll("<cmob>", URLEncoder.encode(custmobno)).replaceAll("<amt>", URLEncoder.encode(fetchamount1.trim())).replaceAll("<cnm>", URLEncoder.encode(custname)).replaceAll("<opt1>", URLEncoder.encode(inputfield1)).replaceAll("<opt2>", URLEncoder.encode(inputfield2)).replaceAll("<dcty>","");

                                    String rechof = getString(R.string.rechof) + " " + oppname;
                                    // The user sees the operator, service number and truncated
                                    // amount before anything is sent; the built URL travels with
                                    // the dialog.
                                    createConfirmDialog(rechof, prepaidnumber, fetchamount1, dmr1);
                                }
                            }
                        }
                    }
                }
            }
        });

        // Back arrow: resets the four operator preference keys so a later visit does not reuse
        // this operator, then returns to the operator list with a slide animation.
        linlay_backoperator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedBroadband.this).edit();
                editor1.putInt("operatorpospref", -1);
                editor1.putString("operatorprefname", "");
                editor1.putString("operatorprefcode", "");
                editor1.putString("operatorpreflogo", "");
                editor1.apply();

                finish();
                Intent intent = new Intent(ActivityOperatorProceedBroadband.this, ActivityOperatorBroadband.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right,R.anim.abc_anim);
            }
        });

    }

    /**
     * Both callbacks only log. A grant does not open the picker, so the contact icon has to be
     * tapped again.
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
     * Shows a non-cancelable confirmation with the operator logo, a heading, the service number
     * and the amount. fnlurl is captured by the continue button and used only there.
     */
    private void createConfirmDialog(final String fnlmsg1,final String mobno,final String amnt,final String fnlurl) {
        final Dialog cdialog = new Dialog(this);
        Window window = cdialog.getWindow();
        cdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cdialog.setContentView(R.layout.rechargeconfirmdialog);
        try {
            cdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }catch (Exception e){}
        cdialog.setCancelable(false);
        cdialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        cdialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;

        ImageView iconopconf = (ImageView) cdialog.findViewById(R.id.iconopconf);
        TextView title1 = (TextView) cdialog.findViewById(R.id.title1);
        TextView title2 = (TextView) cdialog.findViewById(R.id.title2);
        TextView title3 = (TextView) cdialog.findViewById(R.id.title3);
        try {
            // Falls back to the noop image if Glide throws, as on the main screen.
            Glide.with(ActivityOperatorProceedBroadband.this).load(opplogo).into(iconopconf);
        }catch (Exception e){
            e.printStackTrace();
            iconopconf.setImageResource(R.drawable.noop);
        }
        title1.setText("" + fnlmsg1);
        title2.setText("" + mobno);
        title3.setText(getString(R.string.balanceruppes)+" " + amnt);

        Button btncancel = (Button) cdialog.findViewById(R.id.btncancel);
        btncancel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                cdialog.dismiss();
            }
        });

        Button btncontinue = (Button) cdialog.findViewById(R.id.btncontinue);
        btncontinue.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Dismissing first means the confirm dialog is gone before methodCallRecharge
                // opens its progress dialog.
                cdialog.dismiss();
                methodCallRecharge(fnlurl);
            }
        });
        cdialog.show();
    }

    /**
     * Runs the GET off the main thread behind a non-cancelable progress dialog. It then parses the
     * reply on the main thread and shows the outcome. An exception while building the dialog or
     * starting the thread is shown in an info dialog with its message.
     */
    private void methodCallRecharge(final String fnlurl) {
        try {
            final Dialog progressDialog = new Dialog(ActivityOperatorProceedBroadband.this, R.style.TransparentProgressDialogWithPngImage);
            View dview = LayoutInflater.from(ActivityOperatorProceedBroadband.this).inflate(R.layout.remove_border_pdialog, null);
            Window dwindow = progressDialog.getWindow();
            dwindow.setBackgroundDrawableResource(R.color.transparent);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(dview);
            WindowManager.LayoutParams wmlp = progressDialog.getWindow().getAttributes();
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // Moves the progress window down by a quarter of the screen height, e.g. 480 pixels on
            // a display 1920 pixels tall.
            wmlp.y = metrics.heightPixels / 4;
            progressDialog.getWindow().setAttributes(wmlp);
            progressDialog.setCancelable(false);
            progressDialog.show();

            // The thread subclass carries its own reply field and handler, so each request keeps
            // its own result.
            Thread pt = new Thread() {
                // Field initializers run when this thread object is constructed inside
                // methodCallRecharge, which is reached from a click on the main thread. The
                // Handler therefore binds to the main looper, and handleMessage can touch views.
                private Handler messageHandler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);

                        // 2 is the only message code sent, and the progress dialog is dismissed
                        // before any result is shown.
                        if (msg.what == 2) {
                            progressDialog.dismiss();
                            // An exception in run() leaves res empty, so failed requests and empty
                            // replies both show the not-done message.
                            if (res == null || res.equals("")) {
                                AppUtils.getInfoDialog1(ActivityOperatorProceedBroadband.this, getString(R.string.err_msg_sorry), getString(R.string.rechnotdone));
                            }
                            else {
                                // These defaults apply when the reply lacks a status or a usable
                                // message: the title reads Pending and the user is told to check
                                // the transaction list.
                                String stscde = "Pending", msg1 = "No proper response from Admin. So please confirm Status in Transaction List.";
                                try {
                                    JSONObject jsonObject = new JSONObject(res);
                                    try {
                                        stscde = jsonObject.getString("status");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        msg1 = jsonObject.getString("message");
                                        // A message of zero or one character is replaced by the
                                        // default text.
                                        if (msg1.length() <= 1) {
                                            msg1 = "No proper response from Admin. So please confirm Status in Transaction List.";
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // Status 1 maps to Failed and 0 to Success. Any other status
                                    // text is shown as received, e.g. "Pending !!".
                                    if (stscde.equalsIgnoreCase("1")) {
                                        stscde = "Failed";
                                    } else if (stscde.equalsIgnoreCase("0")) {
                                        stscde = "Success";
                                    }

                                    // Only the service number and customer mobile are cleared; the
                                    // result dialog then leaves the screen from either button.
                                    clearAllinput();
                                    getInfoDialogsucc(stscde + " !!", msg1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // If the reply is not a JSON object, the inputs are kept and
                                    // the default Pending title and message are shown.
                                    getInfoDialogsucc(stscde + " !!", msg1);
                                }
                            }
                        }
                    }
                };
                // Written by run() on the worker thread and read by the handler once the message
                // arrives.
                String res = "";
                @Override
                public void run() {
                    // The message is sent on both the success and the exception path, so the
                    // progress dialog is dismissed either way. The Bundle copy of res is attached,
                    // but the handler reads the field.
                    Message msg = Message.obtain();
                    msg.what = 2;
                    try {
                        // The reply is turned into text with toString(). A null result throws here
                        // and is handled like a failed request.
                        res = CustomHttpClient.executeHttpGet(fnlurl).toString();
                        System.out.println(res);
                        Bundle b = new Bundle(); b.putString("text", res);
                        msg.setData(b);
                    } catch (final Exception e) {
                        Bundle b = new Bundle(); b.putString("text", res);
                        msg.setData(b);
                        e.printStackTrace();
                    }
                    messageHandler.sendMessage(msg);
                }
            };
            pt.start();
        } catch (Exception e) {
            AppUtils.getInfoDialog1(ActivityOperatorProceedBroadband.this, getString(R.string.err_msg_sorry),e.getMessage());
        }
    }

    /**
     * Clears just the two number fields named by the result handler.
     */
    private void clearAllinput() {
        input_prepaidnumber.setText("");
        input_custmobno.setText("");
    }

    /**
     * Shows the outcome dialog, which cannot be closed by Back or an outside tap. Both of its
     * buttons lead to ActivityHome rather than the operator list.
     */
    private void getInfoDialogsucc(final String title, final String message) {
        final Dialog cdialog = new Dialog(ActivityOperatorProceedBroadband.this);
        Window window = cdialog.getWindow();
        cdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cdialog.setContentView(R.layout.fancyalertdialog);
        try {
            cdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }catch (Exception e){}
        cdialog.setCancelable(false);
        cdialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        cdialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;

        TextView tv_title = (TextView) cdialog.findViewById(R.id.title);
        tv_title.setText("" + title);

        TextView tv_message = (TextView) cdialog.findViewById(R.id.message);
        tv_message.setText("" + message);

        Button no = (Button) cdialog.findViewById(R.id.negativeBtn);
        no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cdialog.dismiss();

                // Both buttons run the same reset and navigation, so the operator keys are cleared
                // whichever one is pressed.
                SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedBroadband.this).edit();
                editor1.putInt("operatorpospref", -1);
                editor1.putString("operatorprefname", "");
                editor1.putString("operatorprefcode", "");
                editor1.putString("operatorpreflogo", "");
                editor1.apply();

                finish();
                Intent intent = new Intent(ActivityOperatorProceedBroadband.this, ActivityHome.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right,R.anim.abc_anim);
            }
        });

        Button yes = (Button) cdialog.findViewById(R.id.positiveBtn);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cdialog.dismiss();

                SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedBroadband.this).edit();
                editor1.putInt("operatorpospref", -1);
                editor1.putString("operatorprefname", "");
                editor1.putString("operatorprefcode", "");
                editor1.putString("operatorpreflogo", "");
                editor1.apply();

                finish();
                Intent intent = new Intent(ActivityOperatorProceedBroadband.this, ActivityHome.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right,R.anim.abc_anim);
            }
        });
        cdialog.show();
    }

    /**
     * Handles the contact picker reply for request code 5. It reads the chosen number, keeps the
     * digits, strips prefixes and fills the customer mobile field.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 5 && resultCode == RESULT_OK) {
            try {
                Uri contactUri = data.getData();
                String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER};

                Cursor cursor = getContentResolver().query(contactUri, projection,null, null, null);
                // Only the first row is read. A null cursor or an empty result leaves the field
                // unchanged.
                if (cursor != null && cursor.moveToNext()) {
                    String phone1 = cursor.getString(0).trim();
                    System.out.println("phone1=" + phone1);
                    // [\D] removes every non-digit, so spaces, dashes and a leading plus are
                    // dropped.
                    phone1 = phone1.replaceAll("[\\D]", "");phone1 = phone1.trim();
                    System.out.println("phone2=" + phone1);
                    // Numbers shorter than ten digits are ignored and only logged.
                    if(phone1.length()>=10) {
                        // Strip a leading trunk prefix and country code
                        if(phone1.startsWith("0")){
                            phone1 = phone1.substring(1,phone1.length()).trim();
                            System.out.println("phone3=" + phone1);
                        }
                        // Example: +91 98765-43210 becomes 919876543210, twelve digits, and
                        // dropping the 91 leaves ten. The length test keeps a ten-digit number
                        // that merely starts with 91.
                        if(phone1.startsWith("91") && phone1.length() > 10){
                            phone1 = phone1.substring(2,phone1.length()).trim();
                            System.out.println("phone4=" + phone1);
                        }
                        // Stripping can leave fewer than ten digits, e.g. 0123456789 becomes nine,
                        // and such a number is not filled in.
                        if(phone1.length()>=10)
                            input_custmobno.setText("" + phone1);
                    }
                    else{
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
     * System Back behaves like the back arrow: the operator keys are reset and the operator list
     * is reopened.
     */
    @Override
    public void onBackPressed() {
        SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedBroadband.this).edit();
        editor1.putInt("operatorpospref", -1);
        editor1.putString("operatorprefname", "");
        editor1.putString("operatorprefcode", "");
        editor1.putString("operatorpreflogo", "");
        editor1.apply();

        finish();
        Intent intent = new Intent(ActivityOperatorProceedBroadband.this, ActivityOperatorBroadband.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
    }

}
