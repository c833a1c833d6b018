/*
 * Runs a recharge form for an operator picked on an earlier screen, which passes its choice
 * through default SharedPreferences keys for position, name, code and logo. onCreate reads those
 * keys and the saved username and pin, then looks the operator up in the shared AppUtils list to
 * decide which optional input rows to show. The recharge button checks the input, fills a GET URL
 * template and opens a confirmation dialog. Continuing runs methodCallRecharge, which fetches the
 * URL on a worker thread and hands the reply to a main-thread Handler that shows the result. The
 * back arrow, the back key and both result-dialog buttons reset the operator keys before leaving.
 */
package com.ZalviTor.recharge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Screen state lives only in these fields and the operator keys in default SharedPreferences; the
 * operator list index read at startup selects which optional labels apply.
 */
public class ActivityOperatorProceedGoogle extends Activity {


    private ImageView linlay_backoperator;
    private TextView marqueetext;

    private ImageView iconop;

    private TextView input_op;

    private EditText input_prepaidnumber;
    private TextView errorprepaidNumber;

    private Button btnrecharge1;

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

    /**
     * Labels of the operator's optional fields. A label longer than one character turns on its row
     * and supplies the hint and error text; otherwise the row stays hidden and nothing is required
     * for it.
     */
    private String fld1 = "";
    private String fld2 = "";
    private String fld3 = "";
    private String fld4 = "";

    /**
     * A negative position means no operator is chosen; onCreate then clears the keys and returns
     * to the operator list instead of building the form.
     */
    private int opppos = -1;
    private String oppname = "";
    private String oppcode = "";
    private String opplogo = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_googleproceed);

        linlay_backoperator =  findViewById(R.id.linlay_backoperator);

        marqueetext =  findViewById(R.id.marqueetext);

        iconop =  findViewById(R.id.iconop);

        input_op =  findViewById(R.id.input_op);

        input_prepaidnumber =  findViewById(R.id.input_prepaidnumber);
        errorprepaidNumber =  findViewById(R.id.errorprepaidNumber);

        btnrecharge1 =  findViewById(R.id.btnrecharge);

        linlayField1 =  findViewById(R.id.linlayField1);
        input_field1 =  findViewById(R.id.input_field1);
        errorinputfield1 =  findViewById(R.id.errorinputfield1);

        linlayField2 =  findViewById(R.id.linlayField2);
        input_field2 =  findViewById(R.id.input_field2);
        errorinputfield2 =  findViewById(R.id.errorinputfield2);

        linlayField3 =  findViewById(R.id.linlayField3);
        input_field3 =  findViewById(R.id.input_field3);
        errorinputfield3 =  findViewById(R.id.errorinputfield3);

        linlayField4 =  findViewById(R.id.linlayField4);
        input_field4 =  findViewById(R.id.input_field4);
        errorinputfield4 =  findViewById(R.id.errorinputfield4);

        input_amount =  findViewById(R.id.input_amount);
        errorinputAmount =  findViewById(R.id.errorinputAmount);

        // All error labels and optional rows start hidden, so only the rows the operator defines
        // are shown again below.
        errorprepaidNumber.setVisibility(View.GONE);
        errorinputAmount.setVisibility(View.GONE);

        linlayField1.setVisibility(View.GONE);
        errorinputfield1.setVisibility(View.GONE);

        linlayField2.setVisibility(View.GONE);
        errorinputfield2.setVisibility(View.GONE);

        linlayField3.setVisibility(View.GONE);
        errorinputfield3.setVisibility(View.GONE);

        linlayField4.setVisibility(View.GONE);
        errorinputfield4.setVisibility(View.GONE);

        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedGoogle.this);

        // The login values go into static AppUtils fields, which the recharge button later
        // URL-encodes as the username and pwd query values; missing keys give empty strings.
        AppUtils.RECHARGE_REQUEST_MOBILENO = sharedPrefs.getString("username", "");
        AppUtils.RECHARGE_REQUEST_PIN = sharedPrefs.getString("pin", "");

        oppname = sharedPrefs.getString("operatorprefname", "");
        oppcode = sharedPrefs.getString("operatorprefcode", "");
        opplogo = sharedPrefs.getString("operatorpreflogo", "");

        opppos = sharedPrefs.getInt("operatorpospref", -1);

        // No usable operator position: the keys are written back to their empty state and the
        // operator list opens in place of this screen.
        if (opppos < 0) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedGoogle.this).edit();
            editor.putInt("operatorpospref", -1);
            editor.putString("operatorprefname", "");
            editor.putString("operatorprefcode", "");
            editor.putString("operatorpreflogo", "");
            editor.apply();

            finish();
            startActivity(new Intent(ActivityOperatorProceedGoogle.this, ActivityOperatorGoogle.class));
            overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
        } else {
            try {
                // The saved position indexes AppUtils.operatorlistGOOGLE directly. An empty list
                // means no optional fields. If the lookup throws, the catch clears all four
                // labels, so the button skips every optional check.
                if (AppUtils.operatorlistGOOGLE.size() > 0) {
                    ModelOperator md = AppUtils.operatorlistGOOGLE.get(opppos);
                    fld1 = md.getField1().trim();
                    fld2 = md.getField2().trim();
                    fld3 = md.getField3().trim();
                    fld4 = md.getField4().trim();

                    // The threshold is more than one character, so a label such as "X" counts as
                    // no field. A label "Account" shows the row with the hint "Account" and the
                    // error text "Enter Valid Account". The error is visible from the start.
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
                // If Glide throws while the request is set up, the bundled noop image is shown
                // instead of the operator logo.
                Glide.with(this).load(opplogo).into(iconop);
            } catch (Exception e) {
                e.printStackTrace();
                iconop.setImageResource(R.drawable.noop);
            }

            input_op.setText(oppname);
        }

        // A TextView only scrolls as a marquee while it is selected and single-line; a repeat
        // limit of -1 keeps it scrolling without end.
        marqueetext.setSelected(true);
        marqueetext.setSingleLine(true);
        marqueetext.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        marqueetext.setMarqueeRepeatLimit(-1);
        marqueetext.setHorizontallyScrolling(true);
        marqueetext.setFocusableInTouchMode(true);

        // The message from the first company record, or the news string when the list is empty, is
        // repeated four times with wide gaps so the scrolling line stays filled.
        if(AppUtils.compinfolist.size()>0) {
            ModelCompany md  = AppUtils.compinfolist.get(0);
            marqueetext.setText(""+md.getMessage()+"                             "+md.getMessage()+"                             "+md.getMessage()+"                             "+md.getMessage());
        }else {
            marqueetext.setText(""+getString(R.string.news)+"                             "+getString(R.string.news)+"                             "+getString(R.string.news)+"                             "+getString(R.string.news));
        }

        input_prepaidnumber.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // The number error hides while any text is present and reappears when the field is
            // emptied. The button still requires exactly ten characters, so it can show the error
            // again for shorter input.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (s.length() > 0) {
                        errorprepaidNumber.setVisibility(View.GONE);
                    } else {
                        errorprepaidNumber.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
            }
        });

        input_amount.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Unlike the number watcher, this one only hides the amount error; clearing the field
            // does not show it again until the button is pressed.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (s.length() > 0) {
                        errorinputAmount.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }
        });

        btnrecharge1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // When offline the click does nothing. If isOnline itself throws, the empty
                    // catch lets the request go ahead.
                    if (!AppUtils.isOnline(ActivityOperatorProceedGoogle.this)) {
                        return;
                    }
                } catch (Exception e) {}

                String inNumStr = input_prepaidnumber.getText().toString().trim();
                // Only the length after trimming is checked: "9876543210" passes, while nine
                // characters or an inner space that makes eleven fails.
                if (inNumStr.length() != 10) {
                    errorprepaidNumber.setVisibility(View.VISIBLE);
                    return;
                }

                String fetchamount = input_amount.getText().toString().trim();

                // drop any decimal part of the amount
                if (fetchamount.contains(".")) {
                    // Everything from the last dot onward is cut. "150.75" becomes "150"; ".5"
                    // becomes "" and fails the empty check below; "1.2.3" becomes "1.2".
                    fetchamount = fetchamount.substring(0, fetchamount.lastIndexOf(".")).trim();
                }

                // Only emptiness is tested here, so the amount string is sent exactly as typed
                // apart from the cut decimal part.
                if (fetchamount.length() <= 0) {
                    errorinputAmount.setVisibility(View.VISIBLE);
                    return;
                }

                System.out.println("fetchamount1==" + fetchamount);

                String getinput1 = "";
                // Field 1 needs at least two characters once its row is active, while field 2
                // below needs just one. Inactive fields send empty option values.
                if (fld1.length() > 1) {
                    getinput1 = input_field1.getText().toString().trim();
                    if (getinput1.length() <= 1) {
                        errorinputfield1.setVisibility(View.VISIBLE);
                        return;
                    }
                } else {
                    getinput1 = "";
                }

                String getinput2 = "";
                if (fld2.length() > 1) {
                    getinput2 = input_field2.getText().toString().trim();
                    if (getinput2.length() <= 0) {
                        errorinputfield2.setVisibility(View.VISIBLE);
                        return;
                    }
                } else {
                    getinput2 = "";
                }

                // Each angle-bracket placeholder is swapped by replaceAll. The number fills both
                // serviceno and customer_mobile, custname is always "NA", and ddlcity is left
                // empty.
                String base_url = "https://payservice.example/appapi1/doBillrecharge?username=<usnm>&pwd=<pass>&mcode=<opcd>&serviceno=<accno>&customer_mobile=<cmob>&option1=<opt1>&Amount=<amt>&custname=<cnm>&option2=<opt2>&ddlcity=<dcty>";

                // replaceAll reads its replacement as a pattern that may hold group references,
                // but URLEncoder output contains only letters, digits, '.', '-', '*', '_', '+' and
                // '%', so no '$' or '\' reaches it.
                String urlforRefill1 = base_url.replaceAll("<usnm>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO))
                        .replaceAll("<pass>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN))
                        .replaceAll("<opcd>", URLEncoder.encode(oppcode))
                        .replaceAll("<accno>", URLEncoder.encode(inNumStr))
                        .replaceAll("<cmob>", URLEncoder.encode(inNumStr))
                        .replaceAll("<amt>", URLEncoder.encode(fetchamount.trim()))
                        .replaceAll("<cnm>", URLEncoder.encode("NA"))
                        .replaceAll("<opt1>", URLEncoder.encode("" + getinput1))
                        .replaceAll("<opt2>", URLEncoder.encode("" + getinput2))
                        .replaceAll("<dcty>", "");

                String msgfinal = getString(R.string.rechof) + " " + oppname;

                createConfirmDialog(msgfinal, inNumStr, fetchamount, urlforRefill1);
            }
        });

        linlay_backoperator.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedGoogle.this).edit();
                editor.putInt("operatorpospref", -1);
                editor.putString("operatorprefname", "");
                editor.putString("operatorprefcode", "");
                editor.putString("operatorpreflogo", "");
                editor.apply();

                finish();
                Intent i = new Intent(ActivityOperatorProceedGoogle.this, ActivityOperatorGoogle.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }

        });
    }

    /**
     * Asks the user to confirm before anything is sent. Cancel only dismisses, leaving the form
     * filled for editing. Continue dismisses and starts the request with the prepared URL. The
     * amount shown is the cut value that the URL carries.
     */
    private void createConfirmDialog(String fnlmsg1, String mobno, String amnt, String fnlurl) {

        final Dialog dialogparent = new Dialog(ActivityOperatorProceedGoogle.this);
        dialogparent.getWindow();
        dialogparent.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogparent.setContentView(R.layout.rechargeconfirmdialog);
        try{
            dialogparent.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }catch (Exception e){}
        // With cancelling off, the dialog closes only through its two buttons, so every close is
        // an explicit choice.
        dialogparent.setCancelable(false);
        dialogparent.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialogparent.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;

        // set values for custom dialog components - text, image and button
        ImageView iconopconf =  dialogparent.findViewById(R.id.iconopconf);
        TextView title1 =  dialogparent.findViewById(R.id.title1);
        TextView title2 =  dialogparent.findViewById(R.id.title2);
        TextView title3 =  dialogparent.findViewById(R.id.title3);

        try {
            Glide.with(this).load(opplogo).into(iconopconf);
        }catch (Exception e){
            e.printStackTrace();
            iconopconf.setImageResource(R.drawable.noop);
        }
        title1.setText(""+fnlmsg1);
        title2.setText(""+mobno);
        title3.setText(getString(R.string.balanceruppes)+" "+amnt);

        Button btncancel =  dialogparent.findViewById(R.id.btncancel);
        // if button is clicked, close the custom dialog
        btncancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogparent.dismiss();
            }
        });

        Button btncontinue =  dialogparent.findViewById(R.id.btncontinue);
        // if button is clicked, close the custom dialog and start the recharge
        btncontinue.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogparent.dismiss();
                methodCallRecharge(fnlurl);
            }
        });

        dialogparent.show();
    }

    /**
     * Shows a non-cancelable progress dialog, then runs the HTTP GET on a new thread. The thread's
     * Handler dismisses the dialog and turns the reply into a result dialog. Errors while building
     * the dialog or starting the thread are shown in an info dialog.
     */
    private void methodCallRecharge(final String fnlurl) {
        try {
            final Dialog progressDialog;
            View custom_splash_view;

            progressDialog = new Dialog(ActivityOperatorProceedGoogle.this, R.style.TransparentProgressDialogWithPngImage);

            LayoutInflater li = LayoutInflater.from(ActivityOperatorProceedGoogle.this);
            custom_splash_view = li.inflate(R.layout.remove_border_pdialog , null);

            progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(custom_splash_view);

            WindowManager.LayoutParams wmlp = progressDialog.getWindow().getAttributes();

            // offset the dialog by a quarter of the screen height
            DisplayMetrics metrics  = getResources().getDisplayMetrics();
            int height = metrics.heightPixels;
            // The y offset is a quarter of the screen height, for example 480 pixels on a
            // 1920-pixel-tall display.
            wmlp.y = height/4 ;
            progressDialog.getWindow().setAttributes(wmlp);

            progressDialog.setCancelable(false);
            progressDialog.show();

            // res is written by run on the worker thread and read by the Handler. The Handler is
            // built in the field initializer, which runs on the calling main thread, so
            // handleMessage executes on the UI thread and may touch views.
            new Thread() {
                String res = "";
                private Handler grpmessageHandler2 = new Handler() {
                    @Override
                    public void handleMessage(Message grpmsg2) {
                        String message = "No proper response from Admin. So please confirm Status in Transaction List.";
                        super.handleMessage(grpmsg2);
                        if (grpmsg2.what == 2) {
                            progressDialog.dismiss();

                            // An empty reply means the request failed or returned nothing, so only
                            // the generic sorry dialog appears and the form is not cleared.
                            if (res != null && !res.equals("")) {
                                // The title starts as "Pending". Status "1" maps to "Failed", "0"
                                // maps to "Success", and any other status shows as received. For
                                // example, {"status":"0","message":"Done"} gives "Success !!" with
                                // "Done". A message of one character or less falls back to the
                                // default text.
                                String success = "Pending";
                                try {
                                    JSONObject jsonObject= new JSONObject(res);

                                    try {
                                        success = jsonObject.getString("status");
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                    try{
                                        message = jsonObject.getString("message");
                                        if(message.length()<=1)
                                            message = "No proper response from Admin. So please confirm Status in Transaction List.";
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                    if(success.equalsIgnoreCase("1")){
                                        success="Failed";
                                    }else if(success.equalsIgnoreCase("0")){
                                        success="Success";
                                    }

                                    // Only a reply that parses as JSON clears the number. A parse
                                    // failure skips clearing and shows "Pending !!" with the
                                    // default message.
                                    clearAllinput();
                                    getInfoDialogsucc(success+" !!", message);

                                }catch (Exception e){
                                    e.printStackTrace();

                                    getInfoDialogsucc(success+" !!", message);
                                }
                            } else {
                                String title = getString(R.string.err_msg_sorry);
                                String msg1 = getString(R.string.rechnotdone);
                                AppUtils.getInfoDialog1(ActivityOperatorProceedGoogle.this, title, msg1);
                            }
                        }
                    }
                };

                public void run() {
                    // The Handler acts only on what == 2. If the GET throws before res is
                    // assigned, res stays "" and the Handler takes the error branch.
                    Message grpmsg2 = Message.obtain();
                    grpmsg2.what = 2;
                    try {
                        res = CustomHttpClient.executeHttpGet(fnlurl).toString();
                        System.out.println(res);

                        Bundle b1 = new Bundle();
                        b1.putString("text", res);
                        grpmsg2.setData(b1);
                    } catch (Exception e) {
                        Bundle b1 = new Bundle();
                        b1.putString("text", res);
                        grpmsg2.setData(b1);
                        e.printStackTrace();
                    }
                    // The message is sent whether or not the request threw, so the progress dialog
                    // is dismissed in both cases.
                    grpmessageHandler2.sendMessage(grpmsg2);
                }
            }.start();
        } catch (Exception ioe1) {
            AppUtils.getInfoDialog1(ActivityOperatorProceedGoogle.this, getString(R.string.err_msg_sorry), ioe1.getMessage());
        }
    }

    /**
     * Emptying the number field fires its watcher, which shows the number error label again.
     */
    private void clearAllinput(){
        input_prepaidnumber.setText("");
    }

    /**
     * Shows the recharge result. Both buttons behave the same way: they reset the operator keys
     * and return to the home screen rather than to the operator list.
     */
    private void getInfoDialogsucc(final String title, final String message) {
        // custom dialog
        final Dialog dialog = new Dialog(ActivityOperatorProceedGoogle.this);
        dialog.getWindow();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fancyalertdialog);

        try{
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }catch (Exception e){}

        dialog.setCancelable(false);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;

        // set values for custom dialog components - text and buttons
        TextView title_text =  dialog.findViewById(R.id.title);
        TextView msg_text =  dialog.findViewById(R.id.message);
        title_text.setText(""+title);
        msg_text.setText(""+message);

        Button noBtn =  dialog.findViewById(R.id.negativeBtn);
        // if button is clicked, close the custom dialog and go back home
        noBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // Resetting the keys first means a later visit to this screen finds a negative
                // position and does not reuse this operator.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedGoogle.this).edit();
                editor.putInt("operatorpospref", -1);
                editor.putString("operatorprefname", "");
                editor.putString("operatorprefcode", "");
                editor.putString("operatorpreflogo", "");
                editor.apply();

                finish();
                Intent i = new Intent(ActivityOperatorProceedGoogle.this, ActivityHome.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });

        Button yesBtn =  dialog.findViewById(R.id.positiveBtn);
        // if button is clicked, close the custom dialog and go back home
        yesBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedGoogle.this).edit();
                editor.putInt("operatorpospref", -1);
                editor.putString("operatorprefname", "");
                editor.putString("operatorprefcode", "");
                editor.putString("operatorpreflogo", "");
                editor.apply();

                finish();
                Intent i = new Intent(ActivityOperatorProceedGoogle.this, ActivityHome.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });

        dialog.show();
    }

    @Override
    public void onBackPressed() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedGoogle.this).edit();
        editor.putInt("operatorpospref", -1);
        editor.putString("operatorprefname", "");
        editor.putString("operatorprefcode", "");
        editor.putString("operatorpreflogo", "");
        editor.apply();

        finish();
        Intent i = new Intent(ActivityOperatorProceedGoogle.this, ActivityOperatorGoogle.class);
        startActivity(i);
        overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
    }
}
