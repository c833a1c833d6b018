/*
 * Shows the form for recharging a postpaid number after an operator has been picked, taking the
 * operator's name, code and logo from default SharedPreferences. Pressing recharge checks the
 * number and amount, builds a request URL and opens a confirmation dialog; confirming runs an HTTP
 * GET on a worker thread and passes the reply to a Handler, which parses it as JSON and shows a
 * result dialog. The login name and pin go through static AppUtils fields that onCreate fills
 * before any click can read them. Each way out of the screen (back arrow, back key, either result
 * button) resets the operator keys to -1 and empty strings before starting the next screen, and
 * onCreate does the same when it finds the position already at -1.
 */
package com.ZalviTor.recharge;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import com.ZalviTor.R;
import com.bumptech.glide.Glide;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermissionUtil;
import com.gun0912.tedpermission.normal.TedPermission;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONObject;

public class ActivityPostpaidOperatorProceed extends Activity {

    private ImageView linlay_backoperator;
    private TextView marqueetext;
    private ImageView iconop;
    private TextView input_op;
    private EditText input_prepaidnumber;
    private ImageView imgphbookusr;
    private TextView errorprepaidNumber;
    private EditText input_amount;
    private TextView errorinputAmount;
    private Button btnrecharge;

    /**
     * Saved operator position, with -1 meaning no operator was chosen; only onCreate reads it, to
     * decide whether this screen can be used.
     */
    private int opppos=-1;
    private String oppname="", oppcode="";
    private String opplogo="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postpaidproceed);

        linlay_backoperator = (ImageView)findViewById(R.id.linlay_backoperator);
        marqueetext = (TextView)findViewById(R.id.marqueetext);
        iconop = (ImageView)findViewById(R.id.iconop);
        input_op = (TextView) findViewById(R.id.input_op);
        input_prepaidnumber = (EditText) findViewById(R.id.input_prepaidnumber);
        imgphbookusr = (ImageView)findViewById(R.id.imgphbookusr);
        errorprepaidNumber = (TextView) findViewById(R.id.errorprepaidNumber);
        input_amount = (EditText) findViewById(R.id.input_amount);
        errorinputAmount = (TextView) findViewById(R.id.errorinputAmount);
        btnrecharge = (Button) findViewById(R.id.btnrecharge);

        errorprepaidNumber.setVisibility(View.GONE);
        errorinputAmount.setVisibility(View.GONE);

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ActivityPostpaidOperatorProceed.this);
        // Copies the stored login name and pin into shared static fields; the recharge click later
        // reads them from there rather than from preferences.
        AppUtils.RECHARGE_REQUEST_MOBILENO = settings.getString("username", "");
        AppUtils.RECHARGE_REQUEST_PIN = settings.getString("pin", "");

        oppname=settings.getString("operatorprefname", "");
        oppcode=settings.getString("operatorprefcode", "");
        opplogo=settings.getString("operatorpreflogo", "");

        opppos = settings.getInt("operatorpospref",-1);

        // No chosen operator, so the operator keys are reset and the picker is reopened. finish()
        // does not end onCreate, so the listener setup below still runs on the closing activity.
        if(opppos<0){
            Editor editor = PreferenceManager.getDefaultSharedPreferences(
                    ActivityPostpaidOperatorProceed.this).edit();
            editor.putInt("operatorpospref", -1);
            editor.putString("operatorprefname", "");
            editor.putString("operatorprefcode", "");
            editor.putString("operatorpreflogo", "");
            editor.commit();
            finish();
            Intent intent = new Intent(ActivityPostpaidOperatorProceed.this, ActivityPostpaidOperator.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
        }
        else{

                        // A logo that fails to load with an exception falls back to the noop
                        // drawable instead of leaving the icon empty.
                        try {
                            Glide.with(this)
                                    .load(opplogo)
                                    .into(iconop);
                        } catch (Exception e) {
                            e.printStackTrace();
                            iconop.setImageResource(R.drawable.noop);
                        }

            input_op.setText(oppname);
        }

        // A MARQUEE ellipsis only scrolls while the view is selected and single-line, so these
        // settings work together; a repeat limit of -1 scrolls forever.
        marqueetext.setSelected(true);
        marqueetext.setSingleLine(true);
        marqueetext.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        marqueetext.setMarqueeRepeatLimit(-1);
        marqueetext.setHorizontallyScrolling(true);
        marqueetext.setFocusableInTouchMode(true);

        if(AppUtils.compinfolist.size()>0){
            ModelCompany mcmp = AppUtils.compinfolist.get(0);
            // The first company message is repeated four times with wide gaps so the scrolling
            // text fills the line instead of showing one short item.
            marqueetext.setText(mcmp.getMessage()+"                             "+mcmp.getMessage()+"                             "+mcmp.getMessage()+"                             "+mcmp.getMessage());
        }
        else{
            marqueetext.setText(getString(R.string.news)+"                             "+getString(R.string.news)+"                             "+getString(R.string.news)+"                             "+getString(R.string.news));
        }

        input_prepaidnumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try{
                    // The error shows only for 1 to 9 characters. For example "98765" shows it,
                    // while "" and "9876543210" hide it, so an emptied field carries no warning
                    // until recharge is pressed.
                    if (s.length() < 10 && s.length() != 0) {
                        errorprepaidNumber.setVisibility(View.VISIBLE);
                    } else {
                        errorprepaidNumber.setVisibility(View.GONE);
                    }
                }
                catch(Exception e){}

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });

        input_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try{
                    // Typing only hides the amount error; only the recharge click shows it.
                    if (s.length() > 0) {
                        errorinputAmount.setVisibility(View.GONE);
                    }
                }
                catch(Exception e){}

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });

        imgphbookusr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With permission granted, the picker starts under request code 5, which
                // onActivityResult matches. Otherwise only the permission request runs, and the
                // listener just logs, so the user must tap again after granting.
                if (TedPermissionUtil.isGranted(Manifest.permission.READ_CONTACTS)){
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    startActivityForResult(intent, 5);
                }
                else {
                    TedPermission.create()
                            .setPermissionListener(permissionlistener)
                            .setPermissions(Manifest.permission.READ_CONTACTS)
                            .check();
                }
            }
        });

        btnrecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stops without submitting when offline. An exception from the check itself is
                // swallowed and the submit goes ahead.
                try {
                    if (!AppUtils.isOnline(ActivityPostpaidOperatorProceed.this)) {
                        return;
                    }
                } catch (Exception e) {}

                String prepaidmbno = input_prepaidnumber.getText().toString().trim();
                String amnt = input_amount.getText().toString().trim();
                // Checks the number before the amount, so only one error shows per press. A number
                // needs at least 10 characters after trimming, and the amount is only checked for
                // being non-empty.
                if (prepaidmbno.length() <= 9) {
                    errorprepaidNumber.setVisibility(View.VISIBLE);
                } else if (amnt.length() <= 0) {
                    errorinputAmount.setVisibility(View.VISIBLE);
                } else {
                   // Each placeholder is replaced by its URL-encoded value. The circle code stays
                   // fixed in the template, and the operator code comes from preferences read in
                   // onCreate.
                   String othelsbdrurl = new String("https://rechargeportal.example/appapi1/recharge?username=<usnm>&pwd=<pass>&operatorcode=<opcd>&circlecode=4&number=<mob>&amount=<amt>")
                            .replaceAll("<usnm>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO))
                            .replaceAll("<pass>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN))
                            .replaceAll("<mob>", URLEncoder.encode (prepaidmbno))
                            .replaceAll("<opcd>", URLEncoder.encode (oppcode))
                            .replaceAll("<amt>", URLEncoder.encode (amnt));
                    String cnfmmsgfnl = getString(R.string.rechof) + " " + oppname;
                    // Nothing is sent yet; the request only goes out once the dialog's continue
                    // button is pressed.
                    createConfirmDialog(cnfmmsgfnl, prepaidmbno, amnt, othelsbdrurl);
                }
            }

        });

        linlay_backoperator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the operator selection so the picker starts fresh, then goes back to it
                // with the same slide animation as the back key.
                Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityPostpaidOperatorProceed.this).edit();
                editor.putInt("operatorpospref", -1);
                editor.putString("operatorprefname", "");
                editor.putString("operatorprefcode", "");
                editor.putString("operatorpreflogo", "");
                editor.commit();
                finish();
                Intent intent = new Intent(ActivityPostpaidOperatorProceed.this, ActivityPostpaidOperator.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });
    }

    /**
     * Shows the number, amount and operator logo for confirmation. The dialog cannot be cancelled,
     * so it closes only through its two buttons, and only continue passes the prepared URL on to
     * methodCallRecharge.
     */
    private void createConfirmDialog(final String fnlmsg1,final String mobno,final String amnt,final String fnlurl) {
        final Dialog dialog = new Dialog(ActivityPostpaidOperatorProceed.this);
        dialog.getWindow();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rechargeconfirmdialog);
        try{
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        catch(Exception e){}
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        ImageView opIcon=(ImageView)dialog.findViewById(R.id.iconopconf);

        TextView firstLine =(TextView)dialog.findViewById(R.id.title1);
        TextView secondLine = (TextView)dialog.findViewById(R.id.title2);
        TextView amountLine = (TextView)dialog.findViewById(R.id.title3);

        try {
            Glide.with(this)
                    .load(opplogo)
                    .into(opIcon);
        } catch (Exception e) {
            e.printStackTrace();
            opIcon.setImageResource(R.drawable.noop);
        }
        firstLine.setText(""+fnlmsg1);
        secondLine.setText(""+mobno);
        // The amount is shown after the currency label exactly as typed, with no formatting.
        amountLine.setText(getString(R.string.balanceruppes)+" "+amnt);

        Button btncancel = (Button) dialog.findViewById(R.id.btncancel);
        // if decline button is clicked, close the custom dialog
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button btncontinue = (Button) dialog.findViewById(R.id.btncontinue);
        // if continue button is clicked, close the dialog and start the recharge
        btncontinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is dismissed before the request starts so that the progress dialog
                // opened by methodCallRecharge is the only one on screen.
                methodCallRecharge(fnlurl);

            }
        });
        dialog.show();
    }

    /**
     * Sends the recharge request on a worker thread and reports the result on the UI thread. A
     * progress dialog that cannot be cancelled blocks input until the Handler dismisses it.
     */
    private void methodCallRecharge(final String fnlurl) {
        try {
            final Dialog progressDialog = new Dialog(ActivityPostpaidOperatorProceed.this, R.style.TransparentProgressDialogWithPngImage);
            LayoutInflater inflater = LayoutInflater.from(ActivityPostpaidOperatorProceed.this);
            View v = inflater.inflate(R.layout.remove_border_pdialog, null);
            progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(v);
            WindowManager.LayoutParams wmlp = progressDialog.getWindow().getAttributes();
            // Moves the progress dialog down by a quarter of the screen height; on a
            // 1920-pixel-high display, y becomes 480.
            wmlp.y = getResources().getDisplayMetrics().heightPixels/4;
            progressDialog.getWindow().setAttributes(wmlp);
            progressDialog.setCancelable(false);
            progressDialog.show();

            // The thread's field res holds the reply; the Handler reads that field directly, and
            // the Bundle copy sent in the message is not read.
            Thread grpmemberthread2 = new Thread() {

                String res="";

                @Override
                public void run() {
                    // what = 2 is the only value the Handler acts on, so both the success path and
                    // the failure path send it.
                    android.os.Message rmsg = android.os.Message.obtain();
                    rmsg.what = 2;

                    try {
                        res = CustomHttpClient.executeHttpGet(fnlurl).toString();
                        System.out.println(res);
                        Bundle b = new Bundle();
                        b.putString("text", res);
                        rmsg.setData(b);
                    } catch (Exception e) {
                        Bundle b = new Bundle();
                        b.putString("text", res);
                        rmsg.setData(b);
                        e.printStackTrace();
                    }
                    grpmessageHandler2.sendMessage(rmsg);
                }

                // Created as a field of the thread object, so it is built while the thread is
                // constructed on the UI thread, and it binds to that thread's looper.
                // handleMessage therefore runs on the UI thread and may touch views.
                private Handler grpmessageHandler2 = new Handler() {
                    @Override
                    public void handleMessage(android.os.Message grpmsg2) {
                        super.handleMessage(grpmsg2);

                        String responce2 = "";
                        String stsmsg = "No proper response from Admin. So please confirm Status in Transaction List.";
                        if (grpmsg2.what == 2) {
                            progressDialog.dismiss();
                            responce2 = res;

                            // A non-empty reply is read as JSON. Status starts as Pending and the
                            // message starts as the default notice, so a missing key keeps those
                            // values.
                            if (responce2 != null && !responce2.equals("")) {
                                String status = "Pending";
                                JSONObject obj = null;
                                try {
                                    obj = new JSONObject(responce2);
                                    try {
                                        status = obj.getString("status");
                                    } catch (Exception ee) {
                                        ee.printStackTrace();
                                    }
                                    try {
                                        stsmsg = obj.getString("message");
                                        // A message of one character or fewer is treated as
                                        // missing and swapped for the default notice.
                                        if (stsmsg.length() <= 1) {
                                            stsmsg = "No proper response from Admin. So please confirm Status in Transaction List.";
                                        }
                                    } catch (Exception ee) {
                                        ee.printStackTrace();
                                    }
                                    // Status "1" is shown as Failed and "0" as Success; any other
                                    // value is shown as sent. For example,
                                    // {"status":"0","message":"Done"} gives the title "Success !!"
                                    // and the text "Done".
                                    if (status.equalsIgnoreCase("1")) {
                                        status = "Failed";
                                    } else if (status.equalsIgnoreCase("0")) {
                                        status = "Success";
                                    }

                                    // Inputs are cleared only when the reply parsed as JSON. A
                                    // non-JSON reply falls to the catch, which shows "Pending !!"
                                    // with the default notice and keeps the typed values.
                                    clearAllinput();
                                    getInfoDialogsucc(""+status+" !!",""+stsmsg);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    getInfoDialogsucc(""+status+" !!",""+stsmsg);
                                }
                            }
                            else {
                                AppUtils.getInfoDialog1(ActivityPostpaidOperatorProceed.this, getString(R.string.err_msg_sorry), getString(R.string.rechnotdone));
                            }
                        }
                    }
                };
            };
            grpmemberthread2.start();
        }
        catch (Exception e) {
            AppUtils.getInfoDialog1(ActivityPostpaidOperatorProceed.this, getString(R.string.err_msg_sorry),e.getMessage());
        }
    }

    /**
     * Empties both fields; their watchers then hide the number error, since an empty number counts
     * as no error.
     */
    private void clearAllinput(){
        input_prepaidnumber.setText("");
        input_amount.setText("");
    }

    /**
     * Shows the recharge outcome in a dialog that cannot be cancelled. Both buttons do the same
     * thing: reset the operator keys, close this screen and open the home screen, so the user
     * never comes back to this form after a reply.
     */
    private void getInfoDialogsucc(final String title, final String message) {
        final Dialog dialog = new Dialog(ActivityPostpaidOperatorProceed.this);
        dialog.getWindow();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fancyalertdialog);
        try{
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        catch(Exception e){}

        dialog.setCancelable(false);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;

        // set the custom dialog components - text and buttons
        TextView text = (TextView) dialog.findViewById(R.id.title);
        text.setText(""+title);

        TextView textmsg = (TextView) dialog.findViewById(R.id.message);
        textmsg.setText(""+message);

        Button negativeBtn = (Button) dialog.findViewById(R.id.negativeBtn);
        // if decline button is clicked, close the custom dialog
        negativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityPostpaidOperatorProceed.this).edit();
                editor.putInt("operatorpospref", -1);
                editor.putString("operatorprefname", "");
                editor.putString("operatorprefcode", "");
                editor.putString("operatorpreflogo", "");
                editor.commit();
                finish();
                Intent intent = new Intent(ActivityPostpaidOperatorProceed.this, ActivityHome.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });

        Button positiveBtn = (Button) dialog.findViewById(R.id.positiveBtn);
        // if button is clicked, close the custom dialog
        positiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityPostpaidOperatorProceed.this).edit();
                editor.putInt("operatorpospref", -1);
                editor.putString("operatorprefname", "");
                editor.putString("operatorprefcode", "");
                editor.putString("operatorpreflogo", "");
                editor.commit();
                finish();
                Intent intent = new Intent(ActivityPostpaidOperatorProceed.this, ActivityHome.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });
        dialog.show();
    }

    /**
     * Handles the contact picker started with request code 5. Any other code, or a cancelled pick,
     * leaves the number field unchanged.
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {

        if (reqCode == 5){
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Uri result = data.getData();

                    String[] projection = { ContactsContract.CommonDataKinds.Phone.NUMBER};
                    Cursor cursor = getContentResolver().query(result, projection, null, null, null );

                    // Only the first row's number is used. The cursor is closed afterwards whether
                    // or not a row was found.
                    if (cursor != null && cursor.moveToNext()) {
                        String phoneuri = cursor.getString(0).trim();
                        System.out.println("phone1="+phoneuri);
                        // Keeps digits only, then removes one leading 0, then a leading 91 when
                        // more than 10 digits remain. For example "+91 98765-43210" becomes
                        // "919876543210" and then "9876543210", and "09876543210" becomes
                        // "9876543210".
                        String phoneuri2 = phoneuri.replaceAll("[\\D]","").trim();
                        System.out.println("phone2="+phoneuri2);
                        if(phoneuri2.length() >= 10){
                            if(phoneuri2.startsWith("0")){
                                phoneuri2 = phoneuri2.substring(1, phoneuri2.length()).trim();
                                System.out.println("phone3="+phoneuri2);
                            }
                            if(phoneuri2.startsWith("91") && phoneuri2.length() > 10){
                                phoneuri2 = phoneuri2.substring(2, phoneuri2.length()).trim();
                                System.out.println("phone4="+phoneuri2);
                            }
                            // Checked again after the prefixes are removed, so a result shorter
                            // than 10 digits is dropped and the field keeps its old value.
                            if(phoneuri2.length() >= 10){
                                input_prepaidnumber.setText(""+phoneuri2);
                            }
                        }else{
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
    }

    /**
     * Only logs the outcome; a grant does not open the picker on its own.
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
     * Does the same as the back arrow: resets the operator keys so the picker starts fresh, then
     * returns to it.
     */
    @Override
    public void onBackPressed() {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityPostpaidOperatorProceed.this).edit();
        editor.putInt("operatorpospref", -1);
        editor.putString("operatorprefname", "");
        editor.putString("operatorprefcode", "");
        editor.putString("operatorpreflogo", "");
        editor.commit();
        finish();
        startActivity(new Intent(ActivityPostpaidOperatorProceed.this, ActivityPostpaidOperator.class));
        overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
    }
}
