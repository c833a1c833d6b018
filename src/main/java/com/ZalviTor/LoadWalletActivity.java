/*
 * Lets a signed-in user add money to a wallet through a payment gateway SDK. It reads the stored
 * username and pin and sends them with the entered amount to a backend endpoint on a worker
 * thread. From the JSON reply (order id, amount, token) it offers two ways to pay: the SDK's
 * drop-in checkout for card, net banking and wallet, or a grid of installed UPI apps where each
 * tap starts an intent payment. The activity is registered as the SDK's checkout callback, so
 * onPaymentVerify and onPaymentFailure receive the outcome and show a status dialog whose button
 * always returns to the home screen. A second button fetches a list of charges from the backend
 * and shows them in a list dialog. The progress dialog, the UPI app list and the last entered
 * amount are instance state shared by these steps.
 */
package com.ZalviTor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.cashfree.pg.api.CFPaymentGatewayService;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.core.api.upi.CFUPI;
import com.cashfree.pg.core.api.upi.CFUPIPayment;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.api.utils.CFUPIUtil;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.api.CFPaymentComponent;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements CFCheckoutResponseCallback so that, once onCreate hands this instance to the gateway
 * service, the results of both the drop-in and the UPI payments started here are reported back to
 * this activity.
 */
public class LoadWalletActivity  extends Activity implements CFCheckoutResponseCallback {

    /**
     * Log tag, used only in the exception logs of the two button handlers.
     */
    private String TAG="LoadwalletActivity";
    private ImageView imageViewback;

    private EditText input_amount;
    private Button btnaddmoney;

    private TextView txtRemark;
    private TextView txtTitle;

    /**
     * Spinner dialog shown while either backend request runs. Each request's handler dismisses it
     * before doing anything else, whether the request succeeded or failed.
     */
    private Dialog progressDialog1;

    /**
     * Charge rows parsed from the charges endpoint. getUPICharge clears the list at the start of
     * each call, so repeated taps do not pile up entries. It is only read and written on the main
     * thread.
     */
    private List<ModelCashfreeCharge> listchg = new ArrayList<ModelCashfreeCharge>();

    /**
     * Installed UPI apps reported by the SDK in onCreate. When this list is empty, the UPI option
     * shows an info dialog instead of the app grid.
     */
    private List<ModelCashfreeUPIApps> listcashfreeupiapps = new ArrayList<ModelCashfreeUPIApps>();

    /**
     * Text of the last amount submitted. It is stored before the numeric check, so a rejected
     * entry still replaces it. It is shown in the UPI app dialog and copied into the result model,
     * and stays "0" until the first tap on add money.
     */
    private String oppamount="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loadwallet);

        imageViewback=(ImageView)findViewById(R.id.imageViewback);

        input_amount=(EditText)findViewById(R.id.input_amount);
        btnaddmoney=(Button)findViewById(R.id.btnaddmoney);

        txtRemark=(TextView)findViewById(R.id.txtRemark);
        txtTitle=(TextView)findViewById(R.id.txtTitle);

        Button btncharges=(Button)findViewById(R.id.btncharges);

        // Missing "username" or "pin" keys fall back to empty strings. Both URL builders below
        // read these AppUtils static fields, so this copy must happen before either button can be
        // pressed.
        SharedPreferences prfs =PreferenceManager.getDefaultSharedPreferences(this);

        AppUtils.RECHARGE_REQUEST_MOBILENO=prfs.getString("username", "");
        AppUtils.RECHARGE_REQUEST_PIN=prfs.getString("pin", "");

        // Borderless, transparent, title-less progress dialog built once and reused by both
        // requests.
        progressDialog1 = new Dialog(this, R.style.TransparentProgressDialogWithPngImage);
        View vv = LayoutInflater.from(this).inflate(R.layout.remove_border_pdialog, null);
        progressDialog1.getWindow().setBackgroundDrawableResource(R.color.transparent);
        progressDialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog1.setContentView(vv);
        WindowManager.LayoutParams wmlp = progressDialog1.getWindow().getAttributes();
        // Moves the dialog down by a quarter of the screen height; for example, a 2400 px tall
        // display gives an offset of 600 px.
        wmlp.y=getResources().getDisplayMetrics().heightPixels/4;
        progressDialog1.getWindow().setAttributes(wmlp);
        // Not cancelable, so back cannot hide the spinner while a request is still in flight.
        progressDialog1.setCancelable(false);

        txtTitle.setText("Walletly");
        txtRemark.setText("");
        btncharges.setVisibility(View.VISIBLE);

        // Registers this activity as the checkout callback before any doPayment call can happen.
        // If getInstance throws, registration is skipped and only the stack trace is printed.
        try {
            CFPaymentGatewayService cfp=CFPaymentGatewayService.getInstance();
            cfp.setCheckoutCallback(this);
        } catch (CFException e) {
            e.printStackTrace();
        }

        // The list is cleared and then filled inside the SDK callback, one model per app with its
        // id, display name and Base64 icon. The app id is later passed to CFUPI as the target of
        // an intent payment.
        try{
            listcashfreeupiapps.clear();
            CFUPIUtil.getInstalledUPIApps(LoadWalletActivity.this, list -> {
                for (CFUPIApp app : list) {
                    ModelCashfreeUPIApps mdl=new ModelCashfreeUPIApps();
                    String appid=app.getAppId();
                    String appname=app.getDisplayName();
                    String appicon=app.getBase64Icon();
                    mdl.setAppId(appid);
                    mdl.setAppName(appname);
                    mdl.setAppIcon(appicon);
                    listcashfreeupiapps.add(mdl);
                }
            });
        }catch(Exception e){
            e.printStackTrace();
        }

        btncharges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Placeholders are substituted with replaceAll rather than concatenated.
                // URLEncoder output never contains '$' or '\', which replaceAll would otherwise
                // treat as group references or escapes in the replacement; a pin of "12 3", for
                // example, is sent as "12+3".
                String B1 = "https://walletly.example/appapi1/Cashfree_credentials/charges?username=<usnm>&pwd=<pass>";

                String FNLURL = new String(B1).
                        replaceAll("<usnm>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO))
                        .replaceAll("<pass>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN));
                try {

                    getUPICharge(FNLURL);

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "Exception: : " + e);
                }
            }
        });

        // Validation runs in a fixed order. Empty text is rejected first with "Invalid Amount".
        // Text that is not a number parses to 0 and then hits the same "greater than 9" rejection
        // as "9" or "-5", while "9.5" and "10" pass.
        btnaddmoney.setOnClickListener(v -> {
            try{
                String entrd_amnt = input_amount.getText().toString().trim();

                try{
                    if (entrd_amnt.length() > 0){
                    }else{
                        Toast.makeText(LoadWalletActivity.this, "Invalid Amount", Toast.LENGTH_LONG).show();
                        return;
                    }
                }catch(Exception ex){
                    ex.printStackTrace();
                }

                // Assigned before the numeric check, so even an amount rejected below overwrites
                // the value later shown in the UPI dialog and result.
                oppamount=entrd_amnt;

                double amountValue=0;
                try{
                    amountValue=Double.parseDouble(entrd_amnt);
                }catch(Exception ex1){
                    ex1.printStackTrace();
                }

                // The bound is exclusive: 9 itself is refused and anything above it, such as 9.01,
                // goes on to the order request.
                if(amountValue<=9){
                    try{
                        Toast.makeText(LoadWalletActivity.this, "Amount should be greater than ₹ 9.", Toast.LENGTH_LONG).show();
                        return;
                    }catch(Exception ex2){
                        ex2.printStackTrace();
                    }
                }

                // The order request carries the stored credentials, the amount exactly as typed
                // (not the parsed double) and the fixed wallet name "Wallet1".
                String B1 = "https://walletly.example/appapi1/Cashfree_credentialsV1?username=<usnm>&pwd=<pass>&amount=<amnt>&wallet=<w12>";

                String FNLURL = new String(B1).
                        replaceAll("<usnm>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO))
                        .replaceAll("<pass>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN))
                        .replaceAll("<amnt>", URLEncoder.encode(""+entrd_amnt))
                        .replaceAll("<w12>", URLEncoder.encode(""+"Wallet1"));

                try {

                    getUPIString(FNLURL);

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "Exception: : " + e);
                }
            }catch(Exception ee){
                ee.printStackTrace();
                Log.e(TAG, "Exception: : " + ee);
            }
        });

        imageViewback.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Finishes first and then opens ActivityHome with the slide animation.
                // onBackPressed and the result dialog's button leave the same way.
                LoadWalletActivity.this.finish();
                Intent sh =  new Intent(LoadWalletActivity.this,ActivityHome.class);
                startActivity(sh);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });
    }

    /**
     * Requests an order for the entered amount off the main thread, then on the main thread opens
     * a dialog to choose drop-in checkout or UPI apps. The progress dialog shown here is dismissed
     * by the handler whether or not the request succeeded.
     */
    private void getUPIString(final String fnlurl){

        try{
            progressDialog1.show();
        }catch(Exception e){
            e.printStackTrace();
        }

        try{
            // The Handler is a field of the anonymous Thread, so it is constructed while new
            // Thread() runs on the calling main thread and binds to that thread's Looper. run()
            // then posts back to it, and the dialogs are created on the UI thread.
            new Thread() {
                // Shared between the worker and the handler, which reads this field rather than
                // the bundle. It starts as "", so a failed request leaves an empty string that the
                // JSON parse below rejects into the sorry dialog.
                String res = "";
                public void run() {
                    Message grpmsg2 = Message.obtain();
                    // 2 is the only message code the handler acts on.
                    grpmsg2.what = 2;

                    try {
                        res = CustomHttpClient.executeHttpGet(fnlurl).toString();
                        System.out.println(res);
                        Bundle bndl2 = new Bundle();
                        bndl2.putString("text", res);
                        grpmsg2.setData(bndl2);
                    } catch (Exception e) {
                        Bundle bndl2 = new Bundle();
                        bndl2.putString("text", res);
                        grpmsg2.setData(bndl2);
                        e.printStackTrace();
                    }
                    grpmessageHandler2.sendMessage(grpmsg2);
                }

                private Handler grpmessageHandler2 = new Handler() {
                    @Override
                    public void handleMessage(Message grpmsg2) {
                        super.handleMessage(grpmsg2);
                        if (grpmsg2.what == 2) {

                            try{
                                progressDialog1.dismiss();
                            }catch(Exception ppp){
                                ppp.printStackTrace();
                            }

                            try {
                                if (res != null) {
                                    try {

                                        // The reply must be a JSON object with order_id,
                                        // order_amount, order_token and emailid. A missing key
                                        // throws and lands in the generic sorry dialog below.
                                        JSONObject order=new JSONObject(res);
                                        String finalOrder_id=order.getString("order_id");
                                        String finalOrder_amount=order.getString("order_amount");
                                        String finalOrder_token=order.getString("order_token");
                                        String finalEmailidnumbr=order.getString("emailid");

                                        // A value without "@" is replaced by the stored username.
                                        if (finalEmailidnumbr.contains("@")){
                                        }else{
                                            finalEmailidnumbr = AppUtils.RECHARGE_REQUEST_MOBILENO;
                                        }

                                        // Order dialog is full width with wrapped height and
                                        // cannot be closed by back or an outside touch. The user
                                        // leaves it only through its close arrow or one of the two
                                        // payment options.
                                        try{
                                            Dialog dialog = new Dialog(LoadWalletActivity.this);
                                            Window window = dialog.getWindow();
                                            window.requestFeature(Window.FEATURE_NO_TITLE);
                                            dialog.setContentView(R.layout.cashfree_dialog);
                                            try {
                                                dialog.getWindow().setBackgroundDrawable(
                                                        new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                            }catch(Exception ex){
                                            }
                                            dialog.setCancelable(false);
                                            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                            WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
                                            wlp.windowAnimations = R.style.DialogAnimation_2;

                                            ImageView linlay_backoperatorcashfree = (ImageView) dialog.findViewById(R.id.linlay_backoperatorcashfree);
                                            LinearLayout linlay_razorclick = (LinearLayout) dialog.findViewById(R.id.linlay_razorclick);
                                            LinearLayout linlay_upiclick = (LinearLayout) dialog.findViewById(R.id.linlay_upiclick);
                                            TextView titlecashfree=(TextView)dialog.findViewById(R.id.titlecashfree);

                                            // Shows the amount returned by the server, not the
                                            // text the user typed.
                                            titlecashfree.setText("₹ "+finalOrder_amount);

                                            linlay_backoperatorcashfree.setOnClickListener(new OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                }
                                            });

                                            linlay_upiclick.setOnClickListener(new OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                    // Depends on the app list filled by onCreate's SDK
                                                    // callback. With no apps, an info dialog explains
                                                    // that no UPI app is installed.
                                                    if (listcashfreeupiapps.size() > 0){
                                                        methodShowUPIApps(finalOrder_token, finalOrder_id, listcashfreeupiapps);
                                                    }else{
                                                        AppUtils.getInfoDialog1(LoadWalletActivity.this, "UPI Payment", "Sorry !!!\nThere is no any Applications installed to do UPI payment in your device.");
                                                    }
                                                }
                                            });


                                            linlay_razorclick.setOnClickListener(new OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();

                                                    try {
                                                        // Production session built from the server's order
                                                        // token and id. The UPI grid builds the same session
                                                        // for its own payment.
                                                        CFSession session = new CFSession.CFSessionBuilder().setEnvironment(CFSession.Environment.PRODUCTION)
                                                                .setOrderToken(finalOrder_token).setOrderId(finalOrder_id).build();

                                                        // Limits the drop-in checkout to card, net banking
                                                        // and wallet; UPI is offered separately through the
                                                        // app grid.
                                                        CFPaymentComponent component = new CFPaymentComponent.CFPaymentComponentBuilder()
                                                                .add(CFPaymentComponent.CFPaymentModes.CARD).add(CFPaymentComponent.CFPaymentModes.NB).add(CFPaymentComponent.CFPaymentModes.WALLET).build();

                                                        CFTheme theme = new CFTheme.CFThemeBuilder()
                                                                .setNavigationBarBackgroundColor("#20A7DB")
                                                                .setNavigationBarTextColor("#ffffff")
                                                                .setButtonBackgroundColor("#20A7DB")
                                                                .setButtonTextColor("#ffffff")
                                                                .setPrimaryTextColor("#000000")
                                                                .setSecondaryTextColor("#000000")
                                                                .build();
                                                        CFDropCheckoutPayment cfDropCheckoutPayment =
                                                                new CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder()
                                                                        .setSession(session)
                                                                        .setCFUIPaymentModes(component)
                                                                        .setCFNativeCheckoutUITheme(theme)
                                                                        .build();
                                                        // Starts the drop-in checkout. Its outcome is
                                                        // reported through the callback registered in
                                                        // onCreate, to onPaymentVerify or onPaymentFailure.
                                                        CFPaymentGatewayService gatewayService = CFPaymentGatewayService.getInstance();
                                                        gatewayService.doPayment(LoadWalletActivity.this, cfDropCheckoutPayment);
                                                    } catch (CFException exception) {
                                                        System.out.println("error=="+exception.getMessage());
                                                        exception.printStackTrace();
                                                        AppUtils.getInfoDialog1(LoadWalletActivity.this, getString(R.string.err_msg_sorry), exception.getMessage());
                                                    }

                                                }
                                            });


                                            dialog.show();
                                        }catch(Exception dd){
                                            dd.printStackTrace();
                                        }

                                    } catch (Exception e) {
                                        // Reached on a JSON parse failure or a missing key,
                                        // including the empty reply left by a failed request.
                                        e.printStackTrace();
                                        AppUtils.getInfoDialog1(LoadWalletActivity.this, getString(R.string.err_msg_sorry),
                                                getString(R.string.record_note));
                                    }
                                } else {
                                    AppUtils.getInfoDialog1(LoadWalletActivity.this, getString(R.string.err_msg_sorry),
                                            getString(R.string.record_note));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                };
            }.start();
        }catch(Exception e){
            // Only covers failures while creating or starting the thread. Request failures are
            // handled by the handler above.
            AppUtils.getInfoDialog1(LoadWalletActivity.this, getString(R.string.err_msg_sorry), e.getMessage());
        }
    }

    /**
     * Shows a full-screen, cancelable dialog with the installed UPI apps as a grid. The adapter
     * receives the order token, the order id and this dialog, so a tap can close the dialog and
     * start that app's payment. The list parameter shadows the field of the same name; the only
     * call passes that field itself.
     */
    private void methodShowUPIApps(String finalOrder_token, String finalOrder_id, List<ModelCashfreeUPIApps> listcashfreeupiapps) {

        try{
            Dialog dialog = new Dialog(LoadWalletActivity.this);
            Window window = dialog.getWindow();
            window.requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.cashfreeupiapps);
            try {
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }catch(Exception ex){
            }
            dialog.setCancelable(true);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
            wlp.windowAnimations = R.style.DialogAnimation_2;

            ImageView linlay_backupi = (ImageView) dialog.findViewById(R.id.linlay_backupi);
            TextView txtpgupiamount = (TextView) dialog.findViewById(R.id.txtpgupiamount);
            GridView gridviewupiapps = (GridView) dialog.findViewById(R.id.gridviewupiapps);

            // Uses the typed amount (oppamount), whereas the order dialog shows the amount from
            // the server reply.
            txtpgupiamount.setText("₹ "+oppamount);

            adapterUpiapps adp = new adapterUpiapps(LoadWalletActivity.this, listcashfreeupiapps, finalOrder_token, finalOrder_id, dialog);
            gridviewupiapps.setAdapter(adp);
            adp.notifyDataSetChanged();

            linlay_backupi.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });


            dialog.show();
        }catch(Exception d){
            d.printStackTrace();
        }

    }

    /**
     * Grid adapter that draws one cell per UPI app and, on tap, closes the grid dialog and starts
     * an intent payment for that app against the stored order id and token.
     */
    private class adapterUpiapps extends BaseAdapter {

        private Context context;
        private List<ModelCashfreeUPIApps> apps;
        private Dialog appsdialog;
        private String order_id,order_token;

        public adapterUpiapps(Context c, List<ModelCashfreeUPIApps> listcashfreeupiapps, String finalOrder_token,
                              String finalOrder_id, Dialog dialog) {
            context = c;
            apps = listcashfreeupiapps;
            order_id=finalOrder_id;
            order_token=finalOrder_token;
            appsdialog=dialog;
        }
        /**
         * One cell per app in the list passed to the constructor.
         */
        public int getCount() {
            return apps.size();
        }

        /**
         * Returns the position index rather than the model; getView reads the apps list directly.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewgroup) {
            View grid;
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflates only when no recycled cell is offered; a recycled cell is rebound in full
            // below.
            if (view == null) {
                grid = new View(context);
                grid = inflater.inflate(R.layout.gridcashfree, null);
            } else {
                grid = view;
            }
            LinearLayout linlaymmmm = (LinearLayout) grid.findViewById(R.id.linlaymmmm);
            TextView textView = (TextView) grid.findViewById(R.id.text_grid);
            ImageView imageView = (ImageView) grid.findViewById(R.id.image_grid);

            textView.setText(apps.get(i).getAppName());
            // Decodes the Base64 icon with NO_WRAP. Invalid Base64 throws
            // IllegalArgumentException, which is caught and clears the image with resource 0.
            // Bytes that are not an image make decodeByteArray return null, which also leaves the
            // cell without an icon.
            try {
                byte[] decodedString = Base64.decode(apps.get(i).getAppIcon(), Base64.NO_WRAP);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                imageView.setImageBitmap(decodedByte);
            } catch (Exception e) {
                e.printStackTrace();
                imageView.setImageResource(0);
            }

            // The listener is replaced on every bind, so a recycled cell always pays with the app
            // at its current position i.
            linlaymmmm.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Closes the grid before launching, so the app picker is gone when the payment
                    // app opens.
                    try{
                        appsdialog.dismiss();
                    }catch(Exception ed){
                        ed.printStackTrace();
                    }

                    try {
                        String upifulstr=apps.get(i).getAppId();

                        CFSession session = new CFSession.CFSessionBuilder().setEnvironment(CFSession.Environment.PRODUCTION)
                                .setOrderToken(order_token).setOrderId(order_id).build();

                        // INTENT mode with the app id as the UPI id directs the payment to the
                        // chosen installed app.
                        CFUPI cfupi = new CFUPI.CFUPIBuilder().setMode(CFUPI.Mode.INTENT).setUPIID(upifulstr).build();


                        CFUPIPayment payment = new CFUPIPayment.CFUPIPaymentBuilder()
                                .setSession(session)
                                .setCfUPI(cfupi)
                                .build();

                        CFPaymentGatewayService gatewayService = CFPaymentGatewayService.getInstance();
                        // The outcome comes back through the same callback methods as the drop-in
                        // checkout.
                        gatewayService.doPayment(LoadWalletActivity.this, payment);


                    } catch (CFException exception) {
                        System.out.println("error=="+exception.getMessage());
                        exception.printStackTrace();
                        // Shows the SDK's message in a sorry dialog; the grid dialog is already
                        // closed at this point.
                        AppUtils.getInfoDialog1(LoadWalletActivity.this, getString(R.string.err_msg_sorry), exception.getMessage());
                    }
                }
            });

            return grid;
        }

    }

    /**
     * Builds a result model with status "SUCCESS", mode "UPI", an empty reference id, the typed
     * amount oppamount and the current time, then shows the result dialog. The message tells the
     * user to confirm the final status in the report.
     */
    @Override
    public void onPaymentVerify(String orderId) {

        System.out.println("onPaymentVerify==="+orderId);

        // "hh" is a 12-hour field with no AM/PM marker, so 14:30 is shown as 02:30. It is
        // formatted in the device's default locale and time zone.
        String dttm =new SimpleDateFormat("dd MMM yyyy hh:mm").format(new Date()).toString();

        ModelCashfree mc=new ModelCashfree();

        mc.setOrderAmount(oppamount);
        mc.setOrderId(orderId);
        mc.setPaymentMode("UPI");
        mc.setReferenceId("");
        mc.setTxMsg("If transaction take some time to Success or Fail then please check status in Report to confirm.");
        mc.setTxStatus("SUCCESS");
        mc.setTxTime(dttm);

        // "no" selects the table layout of the result dialog; the empty resp argument is not shown
        // in that layout.
        getInfoDialog(mc, "no", "SUCCESS", dttm, "");
    }

    @Override
    public void onPaymentFailure(CFErrorResponse cfErrorResponse, String orderId) {

        String getMessage = "";
        try{
            // String concatenation turns a null message into the text "null" rather than leaving
            // the field null.
            getMessage = ""+cfErrorResponse.getMessage();
        }catch(Exception d){
            d.printStackTrace();
        }

        String getStatus = "";
        try{
            getStatus = ""+cfErrorResponse.getStatus();
        }catch(Exception d){
            d.printStackTrace();
        }


        System.out.println("onPaymentFailure==cfErrorResponse="+cfErrorResponse.getCode());
        System.out.println("onPaymentFailure==cfErrorResponse="+getMessage);
        System.out.println("onPaymentFailure==cfErrorResponse="+cfErrorResponse.getDescription());
        System.out.println("onPaymentFailure==cfErrorResponse="+getStatus);
        System.out.println("onPaymentFailure==="+orderId);

        String dttm =new SimpleDateFormat("dd MMM yyyy hh:mm").format(new Date()).toString();

        ModelCashfree mc=new ModelCashfree();

        mc.setOrderAmount(oppamount);
        mc.setOrderId(orderId);
        mc.setPaymentMode("UPI");
        mc.setReferenceId("");
        mc.setTxMsg(getMessage);
        // The status drives the dialog's look: text containing "pend" gets pending styling, and
        // anything without "succ" or "pend" gets failure styling. An empty status shows the title
        // "TRANSACTION ".
        mc.setTxStatus(getStatus);
        mc.setTxTime(dttm);

        getInfoDialog(mc, "no", getStatus, dttm, "");
    }

    /**
     * Shows a non-cancelable result dialog. With closekey "no" it shows up to four label/value
     * rows from mc; with any other value it hides the rows and shows resp as plain text. sttt
     * picks the icon, colour and remarks by case-insensitive substring. Both callers here pass
     * "no" and an empty resp.
     */
    private void getInfoDialog(final ModelCashfree mc, final String closekey, final String sttt, final String dttm, final String resp){
        try {
            Dialog dialog = new Dialog(LoadWalletActivity.this);
            Window window = dialog.getWindow();
            window.requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.cashfreealertdialog);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            try {
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(android.graphics.Color.TRANSPARENT));
                WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
                wlp.windowAnimations = R.style.DialogAnimation_2;
            }catch(Exception ex){
            }

            LinearLayout linlaystatus = (LinearLayout) dialog.findViewById(R.id.linlaystatus);
            ImageView imgstatus = (ImageView) dialog.findViewById(R.id.imgstatus);
            TextView txtstatus = (TextView) dialog.findViewById(R.id.txtstatus);
            TextView textdatetime = (TextView) dialog.findViewById(R.id.textdatetime);

            LinearLayout linlayalltblrw = (LinearLayout) dialog.findViewById(R.id.linlayalltblrw);

            TableRow tblrwstr11 = (TableRow) dialog.findViewById(R.id.tblrwstr11);
            TableRow tblrwstr22 = (TableRow) dialog.findViewById(R.id.tblrwstr22);
            TableRow tblrwstr33 = (TableRow) dialog.findViewById(R.id.tblrwstr33);
            TableRow tblrwstr44 = (TableRow) dialog.findViewById(R.id.tblrwstr44);
            TableRow tblrwstr55 = (TableRow) dialog.findViewById(R.id.tblrwstr55);

            TextView keystr11 = (TextView) dialog.findViewById(R.id.keystr11);
            TextView keystr22 = (TextView) dialog.findViewById(R.id.keystr22);
            TextView keystr33 = (TextView) dialog.findViewById(R.id.keystr33);
            TextView keystr44 = (TextView) dialog.findViewById(R.id.keystr44);
            TextView keystr55 = (TextView) dialog.findViewById(R.id.keystr55);

            TextView valuestr11 = (TextView) dialog.findViewById(R.id.valuestr11);
            TextView valuestr22 = (TextView) dialog.findViewById(R.id.valuestr22);
            TextView valuestr33 = (TextView) dialog.findViewById(R.id.valuestr33);
            TextView valuestr44 = (TextView) dialog.findViewById(R.id.valuestr44);
            TextView valuestr55 = (TextView) dialog.findViewById(R.id.valuestr55);

            TextView txtdataicici=(TextView)dialog.findViewById(R.id.txtdataicici);
            TextView txtremarks=(TextView)dialog.findViewById(R.id.txtremarks);

            if (closekey.equalsIgnoreCase("no")) {
                linlayalltblrw.setVisibility(View.VISIBLE);
                txtdataicici.setVisibility(View.GONE);
            } else {
                linlayalltblrw.setVisibility(View.GONE);
                txtdataicici.setVisibility(View.VISIBLE);
            }

            // The fifth row is never filled. Remarks stay hidden unless the pending branch below
            // shows them.
            tblrwstr55.setVisibility(View.GONE);
            txtremarks.setVisibility(View.GONE);

            // "succ" is tested before "pend"; for example, "SUCCESS" lowercases to "success",
            // matches the first branch and gets the success icon and colour.
            if (sttt.toLowerCase().contains("succ")) {
                imgstatus.setImageResource(R.drawable.thumbsuccess);
                linlaystatus.setBackgroundColor(Color.parseColor("#009241"));
            } else if(sttt.toLowerCase().contains("pend")){
                imgstatus.setImageResource(R.drawable.thumbpending);
                linlaystatus.setBackgroundColor(Color.parseColor("#20A7DB"));
                txtremarks.setVisibility(View.VISIBLE);
                txtremarks.setText("Transaction may be take some time to Success or Fail. So please check status in Report to confirm.");
            } else {
                imgstatus.setImageResource(R.drawable.thumbfail);
                linlaystatus.setBackgroundColor(Color.parseColor("#ff0000"));
            }

            // Upper-cases the status for the title, so "Pending" is shown as "TRANSACTION
            // PENDING".
            txtstatus.setText("TRANSACTION " + sttt.toUpperCase());
            textdatetime.setText("" + dttm);

            if (closekey.equalsIgnoreCase("no")) {

                String field1=mc.getOrderId();
                String field2=mc.getReferenceId();
                String field3=mc.getOrderAmount();
                String field4=mc.getPaymentMode();

                // Each row appears only when its field is non-empty. Both callers set an empty
                // reference id, so the second row stays hidden. A null field throws here, the
                // outer catch swallows it, and no dialog appears.
                if (field1.length()>0){
                    tblrwstr11.setVisibility(View.VISIBLE);
                    keystr11.setText("Transaction ID");
                    valuestr11.setText(""+field1);
                }else{
                    tblrwstr11.setVisibility(View.GONE);
                }

                if (field2.length()>0){
                    tblrwstr22.setVisibility(View.VISIBLE);
                    keystr22.setText("Refrence ID");
                    valuestr22.setText(""+field2);
                }else{
                    tblrwstr22.setVisibility(View.GONE);
                }

                if (field3.length()>0){
                    tblrwstr33.setVisibility(View.VISIBLE);
                    keystr33.setText("Amount Payed");
                    valuestr33.setText("₹ "+field3);
                }else{
                    tblrwstr33.setVisibility(View.GONE);
                }

                if (field4.length()>0){
                    tblrwstr44.setVisibility(View.VISIBLE);
                    keystr44.setText("Payed By");
                    valuestr44.setText(""+field4);
                }else{
                    tblrwstr44.setVisibility(View.GONE);
                }

            } else {
                txtdataicici.setText("" + resp);
            }

            // Not cancelable, so the only way out is the button, which always leaves for the home
            // screen.
            dialog.setCancelable(false);

            Button positiveBtn = (Button) dialog.findViewById(R.id.positiveBtn);
            // Every branch clears the input, finishes and opens ActivityHome with the same
            // animation. The status changes only the dialog's appearance, not where the user goes
            // next.
            positiveBtn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    input_amount.setText("");
                    if (sttt.toLowerCase().contains("succ")) {
                        // app close
                        LoadWalletActivity.this.finish();
                        Intent sh =  new Intent(LoadWalletActivity.this,ActivityHome.class);
                        startActivity(sh);
                        overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    } else if(sttt.toLowerCase().contains("pend")){
                        // app close
                        LoadWalletActivity.this.finish();
                        Intent sh =  new Intent(LoadWalletActivity.this,ActivityHome.class);
                        startActivity(sh);
                        overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }else{
                        LoadWalletActivity.this.finish();
                        Intent sh =  new Intent(LoadWalletActivity.this,ActivityHome.class);
                        startActivity(sh);
                        overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }

                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * List adapter that shows each charge row as a single text line in the charges dialog.
     */
    public class ChargesAdapter extends BaseAdapter {
        private Context context;
        private List<ModelCashfreeCharge> detaillist;
        private LayoutInflater inflater;

        public ChargesAdapter(Context homeScreenActivity,
                              List<ModelCashfreeCharge> detaillist) {
            context = homeScreenActivity;
            this.detaillist = detaillist;
            inflater = (LayoutInflater) homeScreenActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return detaillist.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Caches the single TextView so recycled rows skip findViewById.
         */
        public class ViewHolder {
            public TextView spinnerTarget;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final ViewHolder holder;

            // Inflates against the parent without attaching, so the row keeps its layout params,
            // and stores the holder as the view's tag for reuse.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.spinner, parent, false);
                holder = new ViewHolder();
                holder.spinnerTarget = (TextView) convertView.findViewById(R.id.spinnerTarget);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            ModelCashfreeCharge cff=detaillist.get(position);
            // Upper-cases the type and appends the charge; a type "upi" with charge "1.5" shows as
            // "UPI : 1.5". A null type throws here.
            holder.spinnerTarget.setText(cff.getType().toUpperCase()+" : "+cff.getCharge());

            return convertView;
        }
    }

    /**
     * Fetches the charge list on a worker thread and, on the main thread, fills listchg and shows
     * it in a full-screen dialog. The thread, handler and spinner work exactly as in getUPIString.
     */
    private void getUPICharge(final String fnlurl){

        try{
            progressDialog1.show();
        }catch(Exception e){
            e.printStackTrace();
        }

        try{
            // Cleared on the calling main thread before the worker starts; the rows are added by
            // the handler on the main thread, so the worker never touches the list.
            listchg.clear();

            new Thread() {
                String res = "";
                public void run() {
                    Message grpmsg2 = Message.obtain();
                    grpmsg2.what = 2;

                    try {
                        res = CustomHttpClient.executeHttpGet(fnlurl).toString();
                        System.out.println(res);
                        Bundle bndl2 = new Bundle();
                        bndl2.putString("text", res);
                        grpmsg2.setData(bndl2);
                    } catch (Exception e) {
                        Bundle bndl2 = new Bundle();
                        bndl2.putString("text", res);
                        grpmsg2.setData(bndl2);
                        e.printStackTrace();
                    }
                    grpmessageHandler2.sendMessage(grpmsg2);
                }

                private Handler grpmessageHandler2 = new Handler() {
                    @Override
                    public void handleMessage(Message grpmsg2) {
                        super.handleMessage(grpmsg2);
                        if (grpmsg2.what == 2) {

                            try{
                                progressDialog1.dismiss();
                            }catch(Exception ppp){
                                ppp.printStackTrace();
                            }

                            try {
                                if (res != null) {
                                    try {

                                        // The reply must be a JSON array of objects, each with
                                        // type and charge. An element missing a key stops the
                                        // loop: earlier rows are kept and the sorry dialog is
                                        // shown.
                                        JSONArray charges=new JSONArray(res);
                                        for (int i=0; i < charges.length(); i++) {
                                            JSONObject js = charges.getJSONObject(i);
                                            String type = js.getString("type");
                                            String charge = js.getString("charge");
                                            ModelCashfreeCharge modelCharge=new ModelCashfreeCharge();
                                            modelCharge.setType(type);
                                            modelCharge.setCharge(charge);
                                            listchg.add(modelCharge);
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        AppUtils.getInfoDialog1(LoadWalletActivity.this, getString(R.string.err_msg_sorry),
                                                getString(R.string.record_note));
                                    }
                                } else {
                                    AppUtils.getInfoDialog1(LoadWalletActivity.this, getString(R.string.err_msg_sorry),
                                            getString(R.string.record_note));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Checked outside the parse try, so after a partial parse both the
                            // sorry dialog and a list of the rows read so far appear. An empty
                            // array shows nothing at all.
                            if (listchg.size()>0){
                                Dialog dialog = new Dialog(LoadWalletActivity.this);
                                Window window = dialog.getWindow();
                                window.requestFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.cashfreecharges);
                                dialog.setCancelable(true);
                                // Full-screen and cancelable, unlike the order and result dialogs.
                                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                                WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
                                wlp.windowAnimations = R.style.DialogAnimation_2;
                                ImageView linlay_backttt = (ImageView) dialog.findViewById(R.id.linlay_backttt);
                                ListView ListViewdthtoll = (ListView) dialog.findViewById(R.id.ListViewdthtoll);

                                linlay_backttt.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                // The adapter wraps the listchg field itself, not a copy of it.
                                ChargesAdapter adapter=new ChargesAdapter(LoadWalletActivity.this,listchg);
                                ListViewdthtoll.setAdapter(adapter);
                                adapter.notifyDataSetChanged();

                                dialog.show();

                            }
                        }
                    }
                };
            }.start();
        }catch(Exception e){
            AppUtils.getInfoDialog1(LoadWalletActivity.this, getString(R.string.err_msg_sorry), e.getMessage());
        }
    }

    /**
     * Does not call super. It finishes and opens ActivityHome with the slide animation, the same
     * exit as the back arrow and the result dialog's button.
     */
    @Override
    public void onBackPressed() {
        LoadWalletActivity.this.finish();
        Intent sh =  new Intent(LoadWalletActivity.this,ActivityHome.class);
        startActivity(sh);
        overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
    }

}
