/*
 * Runs the post-login home screen. It reads the user type and credentials from default shared
 * preferences, picks which menu grids to show, and sends each tile tap to another activity,
 * usually finishing this one first. onCreate starts several background fetches: banners, company
 * notice, admin settings, wallet balances, recent transactions, app version and push-token
 * registration. Each calls CustomHttpClient off the main thread and updates views, prefs or the
 * static AppUtils lists on the main thread. Dialogs cover the floating menu, the BBPS sub-menu,
 * KYC prompts, the notice board, call requests, account deletion and QR display with PDF export.
 */
package com.ZalviTor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ZalviTor.apes.ApesHome;
import com.ZalviTor.recharge.ActivityDTHOperator;
import com.ZalviTor.recharge.ActivityElectricityOperator;
import com.ZalviTor.recharge.ActivityGASOperator;
import com.ZalviTor.recharge.ActivityMobileOperatorProceedNew;
import com.ZalviTor.recharge.ActivityOperatorBroadband;
import com.ZalviTor.recharge.ActivityOperatorCable;
import com.ZalviTor.recharge.ActivityOperatorCreditCard;
import com.ZalviTor.recharge.ActivityOperatorFastag;
import com.ZalviTor.recharge.ActivityOperatorGoogle;
import com.ZalviTor.recharge.ActivityOperatorHousing;
import com.ZalviTor.recharge.ActivityOperatorInsurance;
import com.ZalviTor.recharge.ActivityOperatorLandline;
import com.ZalviTor.recharge.ActivityOperatorLoan;
import com.ZalviTor.recharge.ActivityOperatorMTax;
import com.ZalviTor.recharge.ActivityOperatorWater;
import com.ZalviTor.recharge.ActivityPostpaidOperator;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.dalvebex.aepsapis.models.ApiEnv;
import com.garvanix.aeps.sdk.AepsSdk;
import com.smarteist.autoimageslider.SliderView;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * All setup happens in onCreate, and the class has no onResume or onStart override. Balances,
 * banners and the recent-transaction strip therefore load only when the activity is created or
 * when the user taps one of the refresh controls.
 */
public class ActivityHome extends Activity {

    /**
     * Opens the bottom floating menu built by openFloatDialog. Its icon is chosen in onCreate from
     * the saved language code.
     */
    private FloatingActionButton fab;
    /**
     * Each grid is given an explicit pixel height by setDynamicHeight right after its adapter is
     * set, rather than taking its height from the layout.
     */
    private ScrollableGridView grid_recharge,grid_payment,grid_report,grid_other;
    /**
     * Each label array pairs index by index with the icon array below it. MyAdapter takes its item
     * count from the icon array and the label at the same position, and the click listeners look
     * up the label by the clicked position. Both arrays start empty, so a grid whose card stays
     * hidden has no items.
     */
    private String menuItems_recharge[] = {};
    private int mThumbIdsfinal_recharge[] = {};
    private String menuItems_payment[] = {};
    private int mThumbIdsfinal_payment[] = {};

    /**
     * Report labels and icons: onCreate assigns either the full report set or the shorter set
     * named fos, depending on the user type.
     */
    private String menuItems_report[] = {};
    private int mThumbIdsfinal_report[] = {};

    /**
     * Other-menu labels and icons: the fos set is used only for the FOS user type, and the main
     * set for every other type.
     */
    private String menuItems_other[] = {};
    private int mThumbIdsfinal_other[] = {};
    /**
     * All four cards are hidden at the start of onCreate, and then the branch for the user type
     * shows the ones it fills.
     */
    private CardView card_other,card_payment,card_recharge,card_report;
    /**
     * txtdmrbal and refreshbalance belong to the floating dialog and are re-bound on every
     * openFloatDialog call. txtbalancemain and txtbalancedmr sit on the main layout and are filled
     * by GetSaletargetInfo.
     */
    private TextView txtdmrbal,txtpaymenttitle,marqueetext,txtsupport,txtbalancemain,txtbalancedmr,refreshbalance;
    private SliderView sliderView;
    /**
     * The loading spinner inside the floating dialog. GetBalanceInfo shows it while the balance
     * request runs.
     */
    private AVLoadingIndicatorView aviLoadingIndicatorViewsbb;
    private ImageView imgrefreshbalance,imgqrcode;
    /**
     * linlayhidecheckbal and linlaymain_dmr come from the floating dialog. The other layouts are
     * shortcut rows on the main screen wired up in onCreate.
     */
    private LinearLayout linlayDMR,linlayRazorpay,linlayhidecheckbal,linlaymain_dmr,linlayAEPS,linlayTXN,linlayPASSBOOK;
    private TextView txtmainbal;
    /**
     * dialogfloating is rebuilt on each fab tap and dismissed by onBackPressed. progressDialog1 is
     * built once in onCreate and reused by openQRCode.
     */
    private Dialog dialogfloating,progressDialog1;
    /**
     * Adapter and arrays for the floating menu grid. The arrays are stored in fields so the grid's
     * click listener can turn the clicked position back into a label.
     */
    private MyAdaptersimple madpflt;
    private String menuItemsfloat[] = {};
    private int mThumbIdsfinalfloat[] = {};
    /**
     * Set to true on the first back press and cleared by a delayed runnable 2000 ms later. A
     * second press inside that window exits.
     */
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * Scroll view inside the QR dialog. Its first child is drawn into a bitmap when the QR is
     * saved or shared as a PDF.
     */
    private ScrollView linearLayoutqr;
    /**
     * A single list instance that lastTxnload clears and refills. Each HLVAdapter it creates holds
     * this same reference.
     */
    private List<ModelRechargeTxn> last10list = new ArrayList<ModelRechargeTxn>();
    private RecyclerView mRecyclerView;
    /**
     * Replaced with a new HLVAdapter every time lastTxnload finishes, instead of being notified of
     * changes.
     */
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Default to "NO" and are overwritten by GetUPIInfoRech when the settings response parses.
     */
    private String upi1="NO",upi2="NO";
    /**
     * Defaults to "no" and is reset to "no" by GetUPIInfoRech on any missing key or parse failure.
     */
    private String delete_enabled = "no";

    /**
     * Builds the whole screen in one pass: views, the shared progress dialog, locale, role-based
     * menus, click handlers, background loads and token registration. setContentView must run
     * before the findViewById calls, and the static credential fields must be filled before the
     * tasks that build request URLs are started.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below resolves against this layout, so the call has to stay first.
        setContentView(R.layout.fragment_homes);

        marqueetext = (TextView) findViewById(R.id.marqueetext);
        txtsupport = (TextView) findViewById(R.id.txtsupport);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        sliderView = findViewById(R.id.banner_slider1);

        card_recharge=(CardView) findViewById(R.id.card_recharge);
        card_payment=(CardView) findViewById(R.id.card_payment);
        txtpaymenttitle=(TextView) findViewById(R.id.txtpaymenttitle);
        card_report=(CardView) findViewById(R.id.card_report);
        card_other=(CardView) findViewById(R.id.card_other);

        grid_recharge = (ScrollableGridView) findViewById(R.id.grid_recharge);
        grid_payment = (ScrollableGridView) findViewById(R.id.grid_payment);
        grid_report = (ScrollableGridView) findViewById(R.id.grid_report);
        grid_other = (ScrollableGridView) findViewById(R.id.grid_other);
        imgrefreshbalance = (ImageView) findViewById(R.id.imgrefreshbalance);
        txtbalancemain = (TextView) findViewById(R.id.txtbalancemain);
        txtbalancedmr = (TextView) findViewById(R.id.txtbalancedmr);
        imgqrcode = (ImageView) findViewById(R.id.imgqrcode);

        linlayDMR = (LinearLayout) findViewById(R.id.linlayDMR);
        linlayAEPS = (LinearLayout) findViewById(R.id.linlayAEPS);
        linlayRazorpay = (LinearLayout) findViewById(R.id.linlayRazorpay);
        linlayTXN = (LinearLayout) findViewById(R.id.linlayTXN);
        linlayPASSBOOK = (LinearLayout) findViewById(R.id.linlayPASSBOOK);

        // Builds the transparent, title-less, non-cancelable progress dialog once so openQRCode
        // can show and dismiss it repeatedly.
        progressDialog1 = new Dialog(ActivityHome.this, R.style.TransparentProgressDialogWithPngImage);
        LayoutInflater li = LayoutInflater.from(this);
        View promptsView = li.inflate(R.layout.remove_border_pdialog, null);
        progressDialog1.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // A window feature must be requested before setContentView on a Dialog, so this call has
        // to precede the next line.
        progressDialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog1.setContentView(promptsView);
        WindowManager.LayoutParams wmlp = progressDialog1.getWindow().getAttributes();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels;
        // Moves the dialog down from centre by a quarter of the screen height. On a 2400 px tall
        // screen, y becomes 600.
        wmlp.y = height / 4;   //y position
        progressDialog1.getWindow().setAttributes(wmlp);
        progressDialog1.setCancelable(false);

        // Language code chosen elsewhere in the app. It defaults to "en" when none is stored.
        SharedPreferences shpre = PreferenceManager.getDefaultSharedPreferences(this);
        String languageprefchoos = shpre.getString("languageprefchoos", "en");
        // Sets the JVM default locale and pushes a new configuration into the base context's
        // resources. getString calls after this point resolve in the chosen language, while the
        // views inflated by setContentView above were inflated before it. Any failure is swallowed
        // and the previous locale stays in place.
        try {
            Locale locale = new Locale(languageprefchoos);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources()
                    .updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        } catch (Exception e) {
        }

        // Picks the fab artwork by language: "hi" and "gu" get their own drawables, and any other
        // code gets the default one.
        try {
            if (languageprefchoos.equalsIgnoreCase("hi")) {
                fab.setImageResource(R.drawable.bottomlogohindi);
            } else if (languageprefchoos.equalsIgnoreCase("gu")) {
                fab.setImageResource(R.drawable.bottomlogoguj);
            }else {
                fab.setImageResource(R.drawable.bottomlogo);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Copies the saved username and pin into static AppUtils fields. Most request URLs built
        // later read these fields, so this must happen before those tasks start.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        AppUtils.RECHARGE_REQUEST_MOBILENO = settings.getString("username", "");
        AppUtils.RECHARGE_REQUEST_PIN = settings.getString("pin", "");
        // ut_type selects the menu layout below. An empty value, the default when nothing is
        // stored, falls through to the final else branch.
        String ut_type = settings.getString("ut_type", "");
        String un_name = settings.getString("un_name", "");

        // Seven recharge labels paired with the seven icons below. The BBPS entry opens a sub-menu
        // dialog instead of navigating away.
        String[] menuItems_recharge_main = {getString(R.string.MOBILE_HOME), getString(R.string.DTH_HOME), getString(R.string.POSTPAID_HOME),
                getString(R.string.ELECTRICITY_HOME), getString(R.string.BBPS_HOME),
                getString(R.string.FASTAG_HOME),getString(R.string.googleplaycode)};

        int[] mThumbIdsfinal_recharge_main = {R.drawable.ic_prepaidd,
                R.drawable.menudth,R.drawable.menupostpaid,R.drawable.ic_electt,R.drawable.bbps
                ,R.drawable.fastage,R.drawable.googleplay};

        // Four payment labels paired with four icons. They are shown to every upline type and
        // hidden for other types.
        String[] menuItems_payment_main = {getString(R.string.DEALER_LIST),getString(R.string.ADD_USERS),getString(R.string.PAYMENT_REQUEST),
                getString(R.string.PAYMENT_REQUESTLIST)};

        int[] mThumbIdsfinal_payment_main = {R.drawable.childlist,
                R.drawable.createuser,R.drawable.payreq,R.drawable.payreqlist};

        // Nine labels paired with nine icons. "Delete Account" and "Privacy Policy" are literal
        // text rather than string resources, and grid_other compares against these same literals,
        // so the two places must change together.
        String[] menuItems_other_main = {getString(R.string.Recharge_complaint),getString(R.string.complaintlist),
                getString(R.string.PAYMENT_REQUEST), getString(R.string.PAYMENT_REQUESTLIST),
                getString(R.string.myCommission),getString(R.string.Call_Me),getString(R.string.noticeboard),
                "Delete Account","Privacy Policy"};

        int[] mThumbIdsfinal_other_main = {R.drawable.reportdispute,
                R.drawable.compstatus,R.drawable.payreq,R.drawable.payreqlist,R.drawable.commission,
                R.drawable.callrequest,R.drawable.noticeboard,
                R.drawable.deleteaccount,R.drawable.privacypolicy};

        // Ten report labels paired with ten icons, used by the upline user types.
        String[] menuItems_report_main = {getString(R.string.DAILYREPORT_HOME), getString(R.string.RECHREPORT_HOME),
                getString(R.string.billpayreport),
                getString(R.string.LEDGERREPORT_HOME), getString(R.string.TRANS_HISTORY),
                getString(R.string.downrEPORT_HOME), getString(R.string.DOWNLEDGERREPORT_HOME),
                getString(R.string.transferreport),getString(R.string.TOPUPRECREPORT_HOME),getString(R.string.DBRVTREPORT_HOME)};

        int[] mThumbIdsfinal_report_main = {R.drawable.dailyreport, R.drawable.tracking,
                R.drawable.billpayreport,R.drawable.crdlist,
                R.drawable.reports,
                R.drawable.chargelst, R.drawable.downrechreport, R.drawable.fundtransfer,R.drawable.icon_round_doc,
                R.drawable.payoutlist};

        // Seven report labels paired with seven icons. Despite the fos name, this set is assigned
        // by the final else branch, not by the FOS branch.
        String[] menuItems_report_fos = {getString(R.string.DAILYREPORT_HOME), getString(R.string.RECHREPORT_HOME),
                getString(R.string.LEDGERREPORT_HOME),getString(R.string.transferreport),
                getString(R.string.billpayreport),getString(R.string.TOPUPRECREPORT_HOME),getString(R.string.DBRVTREPORT_HOME)};

        int[] mThumbIdsfinal_report_fos = {R.drawable.dailyreport, R.drawable.tracking,
                R.drawable.crdlist,R.drawable.fundtransfer,R.drawable.billpayreport,
                R.drawable.icon_round_doc,R.drawable.payoutlist};


        // Six labels and icons assigned only when ut_type is FOS.
        String[] menuItems_other_fos = {getString(R.string.DEALER_LIST),getString(R.string.ADD_USERS),
                getString(R.string.DAILYREPORT_HOME),getString(R.string.LEDGERREPORT_HOME),
                getString(R.string.Call_Me),getString(R.string.noticeboard)};

        int[] mThumbIdsfinal_other_fos = {R.drawable.childlist,
                R.drawable.createuser,R.drawable.dailyreport, R.drawable.fundtransfer,
                R.drawable.callrequest,R.drawable.noticeboard};

        // Hiding every card first lets each branch below turn on only the cards it fills.
        card_recharge.setVisibility(View.GONE);
        card_payment.setVisibility(View.GONE);
        card_report.setVisibility(View.GONE);
        card_other.setVisibility(View.GONE);

        // Admin gets the payment, report and other grids. The recharge card stays hidden and
        // menuItems_recharge stays empty.
        if(ut_type.equalsIgnoreCase("Admin")) {
            card_payment.setVisibility(View.VISIBLE);
            card_report.setVisibility(View.VISIBLE);
            card_other.setVisibility(View.VISIBLE);
            txtpaymenttitle.setText(getString(R.string.paydist));

            menuItems_payment = menuItems_payment_main;
            mThumbIdsfinal_payment = mThumbIdsfinal_payment_main;

            menuItems_report = menuItems_report_main;
            mThumbIdsfinal_report = mThumbIdsfinal_report_main;

            menuItems_other = menuItems_other_main;
            mThumbIdsfinal_other = mThumbIdsfinal_other_main;

            // The adapter must be set before setDynamicHeight, which reads it back from the grid
            // and returns without resizing when it is null.
            MyAdapter mAdprec = new MyAdapter(ActivityHome.this, mThumbIdsfinal_payment, menuItems_payment);
            grid_payment.setAdapter(mAdprec);
            setDynamicHeight(grid_payment);
            mAdprec.notifyDataSetChanged();

            MyAdapter mAdpdth = new MyAdapter(ActivityHome.this, mThumbIdsfinal_report, menuItems_report);
            grid_report.setAdapter(mAdpdth);
            setDynamicHeight(grid_report);
            mAdpdth.notifyDataSetChanged();

            MyAdapter mAdppos = new MyAdapter(ActivityHome.this, mThumbIdsfinal_other, menuItems_other);
            grid_other.setAdapter(mAdppos);
            setDynamicHeight(grid_other);
            mAdppos.notifyDataSetChanged();
        }else if(ut_type.equalsIgnoreCase("MasterDealer") || ut_type.equalsIgnoreCase("SuperDistributor")) {
            card_payment.setVisibility(View.VISIBLE);
            card_report.setVisibility(View.VISIBLE);
            card_other.setVisibility(View.VISIBLE);
            txtpaymenttitle.setText(getString(R.string.paydist));

            menuItems_payment = menuItems_payment_main;
            mThumbIdsfinal_payment = mThumbIdsfinal_payment_main;

            menuItems_report = menuItems_report_main;
            mThumbIdsfinal_report = mThumbIdsfinal_report_main;

            menuItems_other = menuItems_other_main;
            mThumbIdsfinal_other = mThumbIdsfinal_other_main;

            MyAdapter mAdprec = new MyAdapter(ActivityHome.this, mThumbIdsfinal_payment, menuItems_payment);
            grid_payment.setAdapter(mAdprec);
            setDynamicHeight(grid_payment);
            mAdprec.notifyDataSetChanged();

            MyAdapter mAdpdth = new MyAdapter(ActivityHome.this, mThumbIdsfinal_report, menuItems_report);
            grid_report.setAdapter(mAdpdth);
            setDynamicHeight(grid_report);
            mAdpdth.notifyDataSetChanged();

            MyAdapter mAdppos = new MyAdapter(ActivityHome.this, mThumbIdsfinal_other, menuItems_other);
            grid_other.setAdapter(mAdppos);
            setDynamicHeight(grid_other);
            mAdppos.notifyDataSetChanged();
        }else if(ut_type.equalsIgnoreCase("Distributor") || ut_type.equalsIgnoreCase("SuperDealer")) {
            card_recharge.setVisibility(View.VISIBLE);
            card_payment.setVisibility(View.VISIBLE);
            card_report.setVisibility(View.VISIBLE);
            card_other.setVisibility(View.VISIBLE);
            menuItems_recharge= menuItems_recharge_main;
            mThumbIdsfinal_recharge=mThumbIdsfinal_recharge_main;

            txtpaymenttitle.setText(getString(R.string.paydist));
            menuItems_payment = menuItems_payment_main;
            mThumbIdsfinal_payment = mThumbIdsfinal_payment_main;

            menuItems_report = menuItems_report_main;
            mThumbIdsfinal_report = mThumbIdsfinal_report_main;

            menuItems_other = menuItems_other_main;
            mThumbIdsfinal_other = mThumbIdsfinal_other_main;

            MyAdapter mAdprec = new MyAdapter(ActivityHome.this, mThumbIdsfinal_recharge, menuItems_recharge);
            grid_recharge.setAdapter(mAdprec);
            setDynamicHeight(grid_recharge);
            mAdprec.notifyDataSetChanged();

            MyAdapter mAdpdth = new MyAdapter(ActivityHome.this, mThumbIdsfinal_payment, menuItems_payment);
            grid_payment.setAdapter(mAdpdth);
            setDynamicHeight(grid_payment);
            mAdpdth.notifyDataSetChanged();

            MyAdapter madpturn = new MyAdapter(ActivityHome.this, mThumbIdsfinal_report, menuItems_report);
            grid_report.setAdapter(madpturn);
            setDynamicHeight(grid_report);
            madpturn.notifyDataSetChanged();

            MyAdapter mAdppos = new MyAdapter(ActivityHome.this, mThumbIdsfinal_other, menuItems_other);
            grid_other.setAdapter(mAdppos);
            setDynamicHeight(grid_other);
            mAdppos.notifyDataSetChanged();
        }else if(ut_type.equalsIgnoreCase("FOS")) {
            card_other.setVisibility(View.VISIBLE);
            menuItems_other = menuItems_other_fos;
            mThumbIdsfinal_other = mThumbIdsfinal_other_fos;

            MyAdapter mAdppos = new MyAdapter(ActivityHome.this, mThumbIdsfinal_other, menuItems_other);
            grid_other.setAdapter(mAdppos);
            setDynamicHeight(grid_other);
            mAdppos.notifyDataSetChanged();

        }else {
            // Any other type, including an empty ut_type, gets recharge, the shorter report set
            // and the main other set, while payment stays hidden.
            card_recharge.setVisibility(View.VISIBLE);
            card_payment.setVisibility(View.GONE);
            card_report.setVisibility(View.VISIBLE);
            card_other.setVisibility(View.VISIBLE);
            txtpaymenttitle.setText(getString(R.string.payment_request));

            menuItems_recharge= menuItems_recharge_main;
            mThumbIdsfinal_recharge=mThumbIdsfinal_recharge_main;

            menuItems_report = menuItems_report_fos;
            mThumbIdsfinal_report = mThumbIdsfinal_report_fos;

            menuItems_other = menuItems_other_main;
            mThumbIdsfinal_other = mThumbIdsfinal_other_main;

            MyAdapter mAdprec = new MyAdapter(ActivityHome.this, mThumbIdsfinal_recharge, menuItems_recharge);
            grid_recharge.setAdapter(mAdprec);
            setDynamicHeight(grid_recharge);
            mAdprec.notifyDataSetChanged();

            MyAdapter mAdpdth = new MyAdapter(ActivityHome.this, mThumbIdsfinal_report, menuItems_report);
            grid_report.setAdapter(mAdpdth);
            setDynamicHeight(grid_report);
            mAdpdth.notifyDataSetChanged();

            MyAdapter mAdppos = new MyAdapter(ActivityHome.this, mThumbIdsfinal_other, menuItems_other);
            grid_other.setAdapter(mAdppos);
            setDynamicHeight(grid_other);
            mAdppos.notifyDataSetChanged();

        }

        // Enable Marquee
        marqueetext.setSelected(true);
        // The setSelected(true) call above is what lets the marquee run. A repeat limit of -1
        // scrolls indefinitely.
        marqueetext.setSingleLine(true);
        marqueetext.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        marqueetext.setMarqueeRepeatLimit(-1);
        marqueetext.setHorizontallyScrolling(true);
        marqueetext.setFocusableInTouchMode(true);

        // The banner setup runs only if the device is online when onCreate runs. The online check
        // is repeated inside the delayed runnable before any fetch.
        try {
            if (AppUtils.isOnlinenodialog(ActivityHome.this)) {
                // Posted on sliderView with a 1500 ms delay, so it runs on the main thread after
                // the slider is attached.
                sliderView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("call slider postdelayed====");
                        // Reuses AppUtils.bannerlist when a previous load filled it. Otherwise
                        // GetBannerList fetches the list and sets up the slider itself.
                        if (AppUtils.bannerlist.size()>0) {
                            try {
                                SliderAdapterExample adapter = new SliderAdapterExample(ActivityHome.this, AppUtils.bannerlist);
                                sliderView.setSliderAdapter(adapter);
                                sliderView.startAutoCycle();
                            }catch(Exception e){e.printStackTrace();}
                        } else {
                            try {
                                if (AppUtils.isOnlinenodialog(ActivityHome.this)) {
                                    GetBannerList bannerlistthread = new GetBannerList();
                                    // From Honeycomb on, plain execute runs AsyncTasks one after
                                    // another. THREAD_POOL_EXECUTOR lets the many tasks started
                                    // from onCreate run in parallel.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                                        bannerlistthread.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                    else
                                        bannerlistthread.execute();
                                }
                            }catch(Exception e){}
                        }
                    }
                }, 1500);
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        // Uses the cached company record when present, so the notice text is not fetched again on
        // every return to this screen.
        if(AppUtils.compinfolist.size()>0){
            ModelCompany modelCompany = AppUtils.compinfolist.get(0);
            // The message is repeated four times with long runs of spaces so the marquee has a
            // long strip of text to scroll.
            marqueetext.setText(modelCompany.getMessage() + "                             " + modelCompany.getMessage() + "                             " + modelCompany.getMessage() + "                             " + modelCompany.getMessage());
        }else {
            try {
                if (AppUtils.isOnlinenodialog(ActivityHome.this)) {
                    GetCompanyInfo companyinfothread = new GetCompanyInfo();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                        companyinfothread.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    else
                        companyinfothread.execute();
                }
            }catch(Exception e){}
        }

        // Starts the admin-settings load without an online check. On network failure its result is
        // the exception message, which falls back to the "NO" defaults.
        try {
            GetUPIInfoRech upiinfothread = new GetUPIInfoRech();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                upiinfothread.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                upiinfothread.execute();
        }catch (Exception e){ e.printStackTrace();}

        // Shows the user's QR only after KYC. A stored flag of "false" or an empty string opens
        // the KYC prompt instead.
        imgqrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // AppUtils.kycaadharyesno holds the preference key. A missing value reads as
                // "false".
                String kycverified = PreferenceManager.getDefaultSharedPreferences(ActivityHome.this).getString(AppUtils.kycaadharyesno, "false");
                if (kycverified.equalsIgnoreCase("false") || kycverified.equalsIgnoreCase("")) {
                    getInfoDialogsucc(getString(R.string.title_nav_kyc), getString(R.string.kycrequired));
                } else {

                    try {
                        // URL-encoding also turns any $ or \ in the credentials into %-escapes, so
                        // replaceAll does not treat them as group references in the replacement
                        // text.
                        String url = new String("https://service.example/appapi1/GetQrCode?username=<usnm>&pwd=<pass>").replaceAll("<usnm>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO)).replaceAll("<pass>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN));
                        openQRCode(url);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Opens a WhatsApp chat with the support number taken from the cached company record,
        // pre-filled with "Hi". With no cached record, the number is empty and the link carries
        // only the 91 prefix.
        txtsupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String msg = "Hi";
                    String callno = "";
                    if(AppUtils.compinfolist.size()>0){
                        ModelCompany modelCompany = AppUtils.compinfolist.get(0);
                        callno = modelCompany.getCustomerCare().trim();
                    }

                    // Keeps the last ten characters. A 12-character value such as 919876543210
                    // becomes 9876543210 before 91 is prefixed again.
                    if(callno.length()>10){
                        callno = callno.substring(callno.length() - 10);
                    }
                    // The chat link is opened with ACTION_VIEW. An exception from startActivity,
                    // for example when no app handles the link, is caught and printed.
                    String url = new String("https://api.whatsapp.com/send?phone=91<mob>&text=<msg>").replaceAll("<msg>", URLEncoder.encode(msg)).replaceAll("<mob>", URLEncoder.encode(callno));
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Opens ZDMRActivityValidate. This screen finishes first, so it is no longer on the back
        // stack.
        linlayDMR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish before startActivity is the pattern used for nearly every navigation on
                // this screen.
                finish();
                Intent intent = new Intent(ActivityHome.this, ZDMRActivityValidate.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });

        // Same KYC gate as the QR icon, leading to ApesHome when the stored flag is anything other
        // than "false" or empty.
        linlayAEPS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String kycverified = PreferenceManager.getDefaultSharedPreferences(ActivityHome.this).getString(AppUtils.kycaadharyesno, "false");
                if (kycverified.equalsIgnoreCase("false") || kycverified.equalsIgnoreCase("")) {
                    getInfoDialogsucc(getString(R.string.title_nav_kyc), getString(R.string.kycrequired));
                } else {
                    finish();
                    Intent intent = new Intent(ActivityHome.this, ApesHome.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }
            }
        });

        // Opens LoadWalletActivity with the usual finish-then-start sequence.
        linlayRazorpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                Intent i = new Intent(ActivityHome.this, LoadWalletActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });

        // Picks the transaction report by role: the five upline types get the downline recharge
        // report, FOS gets the daily report, and every other type gets its own recharge report.
        linlayTXN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ut_type is the local read in onCreate, so a type later written to prefs by
                // GetBalanceInfo does not affect this choice until the activity is recreated.
                if (ut_type.equalsIgnoreCase("Admin") || ut_type.equalsIgnoreCase("MasterDealer")
                    ||ut_type.equalsIgnoreCase("SuperDistributor") || ut_type.equalsIgnoreCase("Distributor")
                        || ut_type.equalsIgnoreCase("SuperDealer")) {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityRechargeReportDownline.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                } else {
                    if(ut_type.equalsIgnoreCase("FOS")) {
                        finish();
                        Intent i = new Intent(ActivityHome.this, ActivityDailyReport.class);
                        startActivity(i);
                        overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }else {
                        finish();
                        Intent i = new Intent(ActivityHome.this, ActivityRechargeReport.class);
                        startActivity(i);
                        overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                }
            }
        });

        // Opens the ledger report.
        linlayPASSBOOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                Intent i = new Intent(ActivityHome.this, ActivityLedgerReport.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });

        // The floating menu dialog is rebuilt on every tap.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFloatDialog();
            }
        });

        // First balance load for the two amounts on the main screen. It is not gated on
        // connectivity, so offline it ends with "-" in both fields.
        GetSaletargetInfo balanceinfo4 = new GetSaletargetInfo();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            balanceinfo4.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            balanceinfo4.execute();

        // Refreshes the main-screen balances when online. If the connectivity check throws, the
        // exception is swallowed and the request is still sent.
        imgrefreshbalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // When offline, AppUtils.isOnline is relied on for any user feedback; this
                    // handler just returns.
                    if (!AppUtils.isOnline(ActivityHome.this)) {
                        return;
                    }
                } catch (Exception e) {
                }

                GetSaletargetInfo balanceinfo4 = new GetSaletargetInfo();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                    balanceinfo4.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                else
                    balanceinfo4.execute();
            }
        });

        // Dispatches on the clicked tile's label rather than its position. Labels and comparisons
        // both come from getString under the same locale, so the match holds in any language.
        grid_recharge.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {

                // arg2 is the clicked position, which indexes menuItems_recharge because MyAdapter
                // shows labels from that same array.
                String Menu = menuItems_recharge[arg2];

                if (Menu.equalsIgnoreCase(getString(R.string.MOBILE_HOME))) {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityMobileOperatorProceedNew.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                } else if (Menu.equalsIgnoreCase(getString(R.string.DTH_HOME))) {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityDTHOperator.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                } else if (Menu.equalsIgnoreCase(getString(R.string.POSTPAID_HOME))) {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityPostpaidOperator.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                } else if (Menu.equalsIgnoreCase(getString(R.string.ELECTRICITY_HOME))) {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityElectricityOperator.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                } else if (Menu.equalsIgnoreCase(getString(R.string.FASTAG_HOME))) {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityOperatorFastag.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                } else if (Menu.equalsIgnoreCase(getString(R.string.googleplaycode))) {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityOperatorGoogle.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                } else if (Menu.equalsIgnoreCase(getString(R.string.BBPS_HOME))) {
                    // BBPS shows a dialog and leaves this activity running. An unmatched label
                    // goes to ActivityCommingsoon.
                    openBBPSDialog();
                } else {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityCommingsoon.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }
            }
        });

        // Payment-grid dispatch, again by label. The KYC flag is read once per click and used by
        // the AEPS branches.
        grid_payment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                String Menu = menuItems_payment[arg2];

                // A missing flag reads as "false", which sends the user to the KYC prompt.
                String kycverified = PreferenceManager.getDefaultSharedPreferences(ActivityHome.this).getString(AppUtils.kycaadharyesno, "false");

                // This check is a separate if statement, and the if/else-if chain below is
                // evaluated after it whatever it did.
                if (Menu.equalsIgnoreCase(getString(R.string.AEPS_HOME2))) {
                    if (kycverified.equalsIgnoreCase("false") || kycverified.equalsIgnoreCase("")) {
                        getInfoDialogsucc(getString(R.string.title_nav_kyc), getString(R.string.kycrequired));
                        return;
                    } else {
                        finish();
                        Intent intent = new Intent(ActivityHome.this, ApesHome.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                }

                // AEPS_HOME starts the SDK flow in methodAepsPaynearby without leaving this
                // screen, but only when the KYC flag is set.
                if (Menu.equalsIgnoreCase(getString(R.string.AEPS_HOME))) {
                    if (kycverified.equalsIgnoreCase("false") || kycverified.equalsIgnoreCase("")) {
                        getInfoDialogsucc(getString(R.string.title_nav_kyc), getString(R.string.kycrequired));
                    } else {
                        methodAepsPaynearby();
                    }
                }else if (Menu.equalsIgnoreCase(getString(R.string.MONEY_TRANSFER_HOME1))) {
                        finish();
                        Intent intent = new Intent(ActivityHome.this, ZDMRActivityValidate.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.ADD_USERS))) {
                    finish();
                    Intent intent = new Intent(ActivityHome.this, ActivityCreateUser.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.PAYMENT_REQUEST))) {
                    finish();
                    Intent intent = new Intent(ActivityHome.this, ActivityPaymentRequest.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.PAYMENT_REQUESTLIST))) {
                    finish();
                    Intent intent = new Intent(ActivityHome.this, ActivityPayRequestList.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.DEALER_LIST))) {
                    finish();
                    Intent intent = new Intent(ActivityHome.this, ActivityChildList.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityCommingsoon.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }
            }
        });


        // Report-grid dispatch: each label opens its report activity after finishing this screen,
        // and an unmatched label opens ActivityCommingsoon.
        grid_report.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                String Menu = menuItems_report[arg2];

                if (Menu.equalsIgnoreCase(getString(R.string.DAILYREPORT_HOME))) {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityDailyReport.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.TRANS_HISTORY))) {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityTransactionReport.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                } else if (Menu.equalsIgnoreCase(getString(R.string.RECHREPORT_HOME))) {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityRechargeReport.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                } else if (Menu.equalsIgnoreCase(getString(R.string.downrEPORT_HOME))) {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityRechargeReportDownline.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                } else if (Menu.equalsIgnoreCase(getString(R.string.LEDGERREPORT_HOME))) {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityLedgerReport.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                } else if (Menu.equalsIgnoreCase(getString(R.string.TOPUPRECREPORT_HOME))) {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityTopupRecReport.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.DBRVTREPORT_HOME))) {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityDbRvtReport.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.DOWNLEDGERREPORT_HOME))) {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityLedgerReportDist.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.transferreport))) {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityTransferReport.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.billpayreport))) {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityBillPaymentReport.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityCommingsoon.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }
            }
        });



        // Other-grid dispatch. Call-me, notice board and delete account open dialogs and keep this
        // screen; the remaining entries finish it and navigate.
        grid_other.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                String Menu = menuItems_other[arg2];

                if (Menu.equalsIgnoreCase(getString(R.string.DAILYREPORT_HOME))) {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityDailyReport.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.LEDGERREPORT_HOME))) {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityLedgerReport.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.Recharge_complaint))) {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityComplaint.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.complaintlist))) {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityComplaintList.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.myCommission))) {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityMyCommission.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.PAYMENT_REQUEST))) {
                    finish();
                    Intent intent = new Intent(ActivityHome.this, ActivityPaymentRequest.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.PAYMENT_REQUESTLIST))) {
                    finish();
                    Intent intent = new Intent(ActivityHome.this, ActivityPayRequestList.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.Call_Me))) {
                    // The call request is only offered when online. Exceptions from the
                    // connectivity check are swallowed and nothing is shown.
                    try {
                        if (AppUtils.isOnline(ActivityHome.this)) {
                            callMeRequest();
                        }
                    }catch(Exception e){}
                }else if (Menu.equalsIgnoreCase(getString(R.string.noticeboard))) {
                    try {

                        // Uses the cached company message when available. Otherwise
                        // GetCompanyNotice loads it, caches it and shows the notice dialog itself.
                        if (AppUtils.compinfolist.size() > 0) {
                            String msg = "";
                            ModelCompany modelCompany = AppUtils.compinfolist.get(0);
                            msg = msg + modelCompany.getMessage();

                            methodNotice(msg);
                        } else {

                            // When offline and nothing is cached, the tap does nothing.
                            if (AppUtils.isOnlinenodialog(ActivityHome.this)) {
                                GetCompanyNotice noticethread = new GetCompanyNotice();
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                                    noticethread.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                else
                                    noticethread.execute();
                            }

                        }
                    }catch(Exception e){}
                }else if (Menu.equalsIgnoreCase(getString(R.string.DEALER_LIST))) {
                    finish();
                    Intent intent = new Intent(ActivityHome.this, ActivityChildList.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.ADD_USERS))) {
                    finish();
                    Intent intent = new Intent(ActivityHome.this, ActivityCreateUser.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase("Delete Account")){
                    try{
                        // Confirmation dialog: requestFeature must precede setContentView, and it
                        // is non-cancelable, so only DELETE or CANCEL closes it.
                        final Dialog dialog_fancy1 = new Dialog(ActivityHome.this);
                        Window window = dialog_fancy1.getWindow();
                        window.requestFeature(Window.FEATURE_NO_TITLE);
                        dialog_fancy1.setContentView(R.layout.fancyalertdialog);
                        dialog_fancy1.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        try{
                            dialog_fancy1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog_fancy1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
                        }catch(Exception e){}

                        // The fancyalertdialog layout supplies the title, message and both
                        // buttons. The text here overrides their defaults.
                        TextView title = (TextView) dialog_fancy1.findViewById(R.id.title);
                        title.setText("Delete Account?");
                        TextView text = (TextView) dialog_fancy1.findViewById(R.id.message);
                        text.setText("Are you sure want to delete this account?");
                        text.setMovementMethod(new ScrollingMovementMethod());
                        dialog_fancy1.setCancelable(false);
                        Button dialogButton = (Button) dialog_fancy1.findViewById(R.id.positiveBtn);
                        dialogButton.setText("DELETE");

                        // DELETE closes the confirmation first, and doRequestDeleteAcc then shows
                        // its own progress dialog.
                        dialogButton.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog_fancy1.dismiss();
                                try {
                                    doRequestDeleteAcc();
                                }catch(Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });

                        Button dialogButtonnot = (Button) dialog_fancy1.findViewById(R.id.negativeBtn);
                        dialogButtonnot.setText("CANCEL");

                        dialogButtonnot.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog_fancy1.dismiss();
                            }
                        });

                        dialog_fancy1.show();
                    }catch(Exception e){e.printStackTrace();}
                }else if (Menu.equalsIgnoreCase("Privacy Policy")){
                    finish();
                    Intent i = new Intent(ActivityHome.this, WebViewActivityMenu.class);
                    startActivity(i);
                }else {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityCommingsoon.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }
            }
        });

        // The list is emptied and the strip set up with an empty adapter, so the strip shows no
        // stale entries before getLast10txn returns.
        last10list.clear();
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // setHasFixedSize tells RecyclerView that content changes do not alter its own size, so it
        // can skip re-measuring itself.
        mRecyclerView.setHasFixedSize(true);
        // use a horizontal linear layout manager
        mLayoutManager = new LinearLayoutManager(ActivityHome.this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // specify an adapter
        mAdapter = new HLVAdapter(ActivityHome.this, last10list);
        // This first adapter is replaced with a new one each time lastTxnload completes.
        mRecyclerView.setAdapter(mAdapter);


        // Recent transactions are requested only when online. Both a failed check and a failure
        // inside the call are caught and printed.
        try {
            if (AppUtils.isOnlinenodialog(ActivityHome.this)) {
                try {
                    getLast10txn();
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        // Starts with the token saved under "ah_firebase1", then asks Firebase for the current
        // token. The success listener is scoped to this activity and runs later, so the code below
        // sees whatever regId1 holds at that moment.
        try {
            SharedPreferences ref = getSharedPreferences("ah_firebase1", MODE_PRIVATE);
            regId1 = ref.getString("regId", null);

            // The callback overwrites regId1, but registration further down has already used the
            // earlier value by the time it fires.
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
                        @Override
                        public void onSuccess(InstanceIdResult instanceIdResult) {
                            String newToken = instanceIdResult.getToken();
                            Log.e("newToken", newToken);
                            regId1 = newToken;
                        }
                    });
        }catch(Exception e){
            e.printStackTrace();
        }
        // Logs the value as it stands after the request is issued, which is normally the stored
        // token or null.
        Log.e("afterToken", "TOken :  " + regId1);

        // Both flags default to true. sendTokenDetails clears fcmpref after a status "0" reply,
        // and Downloaderapp clears updatepref when the versions match.
        boolean isfcm_enable = shpre.getBoolean("fcmpref", true);

        boolean isupdate_enable = shpre.getBoolean("updatepref", true);

        // Version check through Downloaderapp. It is skipped once updatepref has been set to
        // false.
        if(isupdate_enable){
            try {
                Downloaderapp versionthread = new Downloaderapp();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                    versionthread.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                else
                    versionthread.execute();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Token registration. It is skipped once fcmpref has been cleared after a successful
        // registration.
        if(isfcm_enable) {

            try {

                    // Falls back to the static token kept by MyFirebaseMessagingService when
                    // nothing is stored in prefs.
                    if (regId1 == null) {
                        regId1 = MyFirebaseMessagingService.refreshedToken;
                    }

                    String url_fcm = "";
                    String android_id = null;
                    try {

                        // Above API 28 the device's ANDROID_ID is used. At or below it, and on
                        // SecurityException, a fixed literal is sent instead.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                            android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                        } else {
                            android_id = "12345678901254";
                        }
                    } catch (SecurityException e) {
                        e.printStackTrace();
                        android_id = "12345678901234";
                    }

                    try {
                        // Registration is sent only when a token is known.
                        if (regId1 != null) {

                            // The token and device id go into the URL without encoding, while the
                            // username and pin are URL-encoded.
                            url_fcm = new String("https://service.example/appapi1/notifyparams?username=<usnm>&pwd=<pass>&key=<key>&imei=<imei>").replaceAll("<usnm>",
                                    URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO)).replaceAll("<pass>",
                                    URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN)).replaceAll("<key>", regId1).replaceAll("<imei>", android_id);

                            // The finished URL is handed to the task as params[0].
                            sendTokenDetails tokenthread = new sendTokenDetails();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                                tokenthread.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url_fcm);
                            else
                                tokenthread.execute(url_fcm);

                        } }catch(Exception e){e.printStackTrace();}

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Token used for push registration. It is filled from prefs in onCreate and overwritten by the
     * Firebase success callback.
     */
    private String regId1;


    /**
     * Sends the account-deletion request on a worker thread behind a non-cancelable progress
     * dialog. On a "True" status it clears the session prefs and opens the login screen; otherwise
     * it shows the server message. Callers must be on the main thread, because the Handler below
     * is created when the Thread object is constructed and binds to the current looper.
     */
    private void doRequestDeleteAcc() throws Exception{
        // Built the same way as progressDialog1 but local, so each deletion attempt gets a fresh
        // dialog.
        final Dialog progressDialog = new Dialog(ActivityHome.this, R.style.TransparentProgressDialogWithPngImage);
        LayoutInflater li = LayoutInflater.from(ActivityHome.this);
        View promptsView = li.inflate(R.layout.remove_border_pdialog, null);
        progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(promptsView);
        WindowManager.LayoutParams wmlp = progressDialog.getWindow().getAttributes();
        DisplayMetrics displayMetrics = ActivityHome.this.getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels;
        wmlp.y = height / 4;   //y position
        progressDialog.getWindow().setAttributes(wmlp);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The anonymous Thread keeps the response in its own res field. The Handler declared as a
        // field of the same object reads it after the message arrives.
        new Thread() {
            String res = "";

            public void run() {
                Message message = Message.obtain();
                message.what = 2;
                try {
                    // The pin is substituted before the username, and neither is URL-encoded,
                    // unlike the other requests on this screen.
                    String finalParameters = new String("https://service.example/appapi1/DeleteAccount?username=<mob>&pwd=<pin>").replaceAll("<pin>",
                            AppUtils.RECHARGE_REQUEST_PIN).replaceAll("<mob>", AppUtils.RECHARGE_REQUEST_MOBILENO);
                    try {
                        // A network failure leaves res as "", which the handler treats as "show
                        // nothing".
                        res = CustomHttpClient.executeHttpGet(finalParameters);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The message is sent even when the request failed, so the progress dialog is
                // dismissed in every case.
                Bundle bundle = new Bundle();
                bundle.putString("text", "done");
                message.setData(bundle);
                grpmessageHandler2.sendMessage(message);
            }
            // Created during Thread construction on the main thread, so handleMessage runs there
            // and may touch views. The other worker threads in this class use the same pattern.
            private Handler grpmessageHandler2 = new Handler() {
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 2) {
                        progressDialog.dismiss();
                        // An empty response dismisses the progress dialog and shows no message.
                        if (res != null && !res.equals("")) {
                            // Wrapping the body in brackets lets a single JSON object parse as a
                            // one-element array. With several elements, the loop keeps the Status
                            // and Message of the last one.
                            res = "[" + res + "]";
                            try {
                                String jsonStr = res;
                                JSONArray jsonarray = new JSONArray(jsonStr);
                                String Message="";
                                String Status="";
                                for (int i = 0; i < jsonarray.length(); i++) {
                                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                                    Status = jsonobject.getString("Status").trim();
                                    Message = jsonobject.getString("Message").trim();
                                }
                                // Success clears ut_type and un_name and turns off rememberme.
                                // commit writes synchronously, so the login screen starts with the
                                // cleared values; username and pin are left stored.
                                if(Status.equalsIgnoreCase("True")){
                                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityHome.this).edit();
                                    editor.putString("ut_type", "");
                                    editor.putString("un_name", "");
                                    editor.putBoolean("rememberme", false);
                                    editor.commit();

                                    // finish runs before the login screen starts, so back does not
                                    // return here.
                                    finish();
                                    Intent i = new Intent(ActivityHome.this, ActivityLogin.class);
                                    startActivity(i);

                                }else{
                                    // The server's own message is shown on a non-"True" status. A
                                    // parse failure shows the generic record_note text instead.
                                    AppUtils.getInfoDialog1(ActivityHome.this, getString(R.string.err_msg_sorry), Message);
                                }
                            } catch (Exception e) {
                                AppUtils.getInfoDialog1(ActivityHome.this, getString(R.string.err_msg_sorry), getString(R.string.record_note));
                            }
                        }
                    }//end of if
                }//end of handler
            };
        }.start();
    }


    /**
     * Update prompt shown by Downloaderapp when the store has a newer version. Cancel finishes
     * this screen and moves the task to the background, so declining leaves the app.
     */
    private void getInfoDialogapp(final String s) {
        try {
            final Dialog dialog_fancy1 = new Dialog(ActivityHome.this);
            Window window = dialog_fancy1.getWindow();
            window.requestFeature(Window.FEATURE_NO_TITLE);
            dialog_fancy1.setContentView(R.layout.fancyalertdialog);
            dialog_fancy1.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            TextView title = (TextView) dialog_fancy1.findViewById(R.id.title);
            title.setText(getString(R.string.title));
            TextView text = (TextView) dialog_fancy1.findViewById(R.id.message);
            text.setText(s);
            text.setMovementMethod(new ScrollingMovementMethod());
            dialog_fancy1.setCancelable(false);
            Button dialogButton = (Button) dialog_fancy1.findViewById(R.id.positiveBtn);
            dialogButton.setText(getString(R.string.common_google_play_services_update_button));

            // Tries the Play Store app through a market URI first. If that startActivity throws,
            // the same page opens as a web link.
            dialogButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // AppUtils.APP_PACKAGE supplies the id of the store listing opened.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppUtils.APP_PACKAGE)));
                    } catch (Exception anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + AppUtils.APP_PACKAGE)));
                    }
                    dialog_fancy1.dismiss();
                }
            });

            Button dialogButtonnot = (Button) dialog_fancy1.findViewById(R.id.negativeBtn);
            dialogButtonnot.setText(getString(R.string.cancel));

            // Declining closes this screen as well as the dialog.
            dialogButtonnot.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_fancy1.dismiss();

                    finish();
                    moveTaskToBack(true);
                }
            });

            dialog_fancy1.show();


        }catch(Exception e){}
    }

    /**
     * Fetches partner and session data for the AEPS SDK, then starts AepsSdk with it. The
     * credentials are reloaded from prefs first, so a changed pin is picked up. A missing key or
     * SDK error is only printed; no message is shown.
     */
    private void methodAepsPaynearby() {

        try {
            // Refreshes the static credentials rather than trusting what onCreate stored.
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ActivityHome.this);
            AppUtils.RECHARGE_REQUEST_MOBILENO = settings.getString("username", "");
            AppUtils.RECHARGE_REQUEST_PIN = settings.getString("pin", "");

            // Both values are URL-encoded before substitution, as in most other requests here.
            final String finalParameters = new String("https://service.example/appapi1/Aeps_credentials?username=<usnm>&pwd=<pass>").replaceAll("<usnm>",
                    URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO)).
                    replaceAll("<pass>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN));


            // Local non-cancelable progress dialog, dismissed by the handler whether or not the
            // request succeeded.
            final Dialog progressDialog = new Dialog(ActivityHome.this, R.style.TransparentProgressDialogWithPngImage);
            LayoutInflater li = LayoutInflater.from(ActivityHome.this);
            View promptsView = li.inflate(R.layout.remove_border_pdialog, null);
            progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(promptsView);
            WindowManager.LayoutParams wmlp = progressDialog.getWindow().getAttributes();
            DisplayMetrics displayMetrics = ActivityHome.this.getResources().getDisplayMetrics();
            int height = displayMetrics.heightPixels;
            wmlp.y = height / 4;   //y position
            progressDialog.getWindow().setAttributes(wmlp);
            progressDialog.setCancelable(false);
            progressDialog.show();
            new Thread() {
                String res = "";

                public void run() {
                    Message message = Message.obtain();
                    message.what = 2;
                    Bundle bundle = new Bundle();
                    try {
                        // If executeHttpGet throws, or returns null so toString throws, res
                        // becomes "" and the JSON parse in the handler fails.
                        res = CustomHttpClient.executeHttpGet(finalParameters).toString();

                        bundle.putString("text", res);
                        message.setData(bundle);
                    } catch (Exception e) {
                        res = "";
                        bundle.putString("text", res);
                        message.setData(bundle);
                        e.printStackTrace();
                    }
                    grpmessageHandler2.sendMessage(message);
                }

                // Same main-thread Handler pattern as in doRequestDeleteAcc.
                private android.os.Handler grpmessageHandler2 = new android.os.Handler() {
                    public void handleMessage(android.os.Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 2) {
                            progressDialog.dismiss();
                            try {

                                String response = res;
                                try {

                                    // All six keys are read with getString, so any missing key
                                    // throws and the SDK is not started.
                                    JSONObject obj = new JSONObject(response);
                                    String partnerName = obj.getString("partnerName");
                                    String partnerId = obj.getString("partnerId");
                                    String requestCode = obj.getString("requestCode");
                                    String mobileNumber = obj.getString("mobileNumber");
                                    String sessionKey = obj.getString("sessionKey");
                                    // The server key is spelled "sesssionId" with three s's and
                                    // must match exactly.
                                    String sesssionId = obj.getString("sesssionId");

                                    System.out.println("partnerName=" + partnerName);
                                    System.out.println("partnerId=" + partnerId);
                                    System.out.println("requestCode=" + requestCode);
                                    System.out.println("mobileNumber=" + mobileNumber);
                                    System.out.println("sesssionId=" + sesssionId);

                                    try {
                                        // Uses the application context for the SDK instance and
                                        // this activity for the launch. The authority string
                                        // matches the one button2 passes to
                                        // FileProvider.getUriForFile.
                                        AepsSdk.getInstance(getApplicationContext())
                                                .initiateAepsSdk(ActivityHome.this,
                                                        partnerName,
                                                        partnerId,
                                                        R.drawable.applogo,
                                                        requestCode,
                                                        mobileNumber,
                                                        sessionKey,
                                                        sesssionId,
                                                        "com.ZalviTor.provider",
                                                        ApiEnv.PRODUCTION);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }//end of if
                    }//end of handler
                };
            }.start();
        }catch(Exception e){ e.printStackTrace();}
    }


    /**
     * Full-screen, non-cancelable dialog listing 14 bill categories. Choosing one finishes this
     * activity and opens the matching operator screen, and an unmatched label opens
     * ActivityCommingsoon.
     */
    private void openBBPSDialog() {
        final Dialog mDialog=new Dialog(ActivityHome.this);
        mDialog.getWindow();
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.activity_bbpsoperator);
        try{
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }catch(Exception e){}

        // Because it is non-cancelable, back does not close it; only the back image at the top
        // does.
        mDialog.setCancelable(false);
        mDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        mDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;

        // The close control is an ImageView in the dialog layout; its listener only dismisses.
        ImageView imginternetcancel = (ImageView) mDialog.findViewById(R.id.linlay_backoperator);
        GridView simpleGrid =(GridView)mDialog.findViewById(R.id.gridviewmobile);

        imginternetcancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();

            }


        });

        // Fourteen labels paired by index with the fourteen icons below. The click listener
        // indexes this array, so both arrays must keep the same order.
        final String menuItemsBBPs[] = {
                getString(R.string.POSTPAID_HOME),
                getString(R.string.ELECTRICITY_HOME),getString(R.string.FASTAG_HOME),
                getString(R.string.googleplaycode),
                getString(R.string.GAS_HOME),
                getString(R.string.TITLE_WATER_HOME),getString(R.string.loanrepayment),
                getString(R.string.LANDLINE_HOME),getString(R.string.INSURANCE_HOME),
                getString(R.string.cabletv),getString(R.string.TITLE_BROADBAND_HOME),
                getString(R.string.CRCARD_HOME),getString(R.string.MTAX_HOME),
                getString(R.string.HOUSING_HOME)};

        final int mThumbIdsfinalBB[]={
                R.drawable.menupostpaid,R.drawable.ic_electt,
                R.drawable.fastage,R.drawable.googleplay,
                R.drawable.ic_gass,R.drawable.water,R.drawable.loanemi,
                R.drawable.landline,R.drawable.insurancepayment,
                R.drawable.dthtollfree,R.drawable.broadband,
                R.drawable.crapply, R.drawable.newhomeicon,
                R.drawable.housing
        };



        // MyAdaptersimple inflates design_gridnew, unlike the home grids, which use design_grid.
        MyAdaptersimple adapter=new MyAdaptersimple(ActivityHome.this,mThumbIdsfinalBB,menuItemsBBPs);
        simpleGrid.setAdapter(adapter);

        adapter.notifyDataSetChanged();

        // Matches by localized label. Postpaid, electricity, fastag and Google Play lead to the
        // same screens as the home recharge grid.
        simpleGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {

                String Menu = menuItemsBBPs[arg2];

                if (Menu.equalsIgnoreCase(getString(R.string.TITLE_WATER_HOME))) {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityOperatorWater.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.GAS_HOME))) {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityGASOperator.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.loanrepayment))) {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityOperatorLoan.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.LANDLINE_HOME))) {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityOperatorLandline.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.INSURANCE_HOME))) {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityOperatorInsurance.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.cabletv))) {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityOperatorCable.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.TITLE_BROADBAND_HOME))) {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityOperatorBroadband.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.CRCARD_HOME))) {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityOperatorCreditCard.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.MTAX_HOME))) {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityOperatorMTax.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.HOUSING_HOME))) {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityOperatorHousing.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }
                else if (Menu.equalsIgnoreCase(getString(R.string.POSTPAID_HOME))) {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityPostpaidOperator.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                } else if (Menu.equalsIgnoreCase(getString(R.string.ELECTRICITY_HOME))) {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityElectricityOperator.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.FASTAG_HOME))) {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityOperatorFastag.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.googleplaycode))) {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityOperatorGoogle.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                } else {
                    finish();
                    Intent i = new Intent(ActivityHome.this, ActivityCommingsoon.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }
            }
        });

        mDialog.show();
    }



    /**
     * Despite its name, this shows the KYC prompt: s is the title and r the message. The positive
     * button clears the AppUtils.ClientID preference and opens ActivityKYC; the negative button
     * only dismisses. Button texts come from the layout.
     */
    private void getInfoDialogsucc(final String s,final String r) {
        final Dialog dialog_fancy1 = new Dialog(ActivityHome.this);
        Window window = dialog_fancy1.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog_fancy1.setContentView(R.layout.fancyalertdialog);

        try{
            dialog_fancy1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }catch(Exception e){}

        dialog_fancy1.setCancelable(false);
        dialog_fancy1.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog_fancy1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;

        TextView text = (TextView) dialog_fancy1.findViewById(R.id.title);
        // Concatenating with "" shows a null argument as the text "null" rather than throwing.
        text.setText(""+s);

        TextView text_mgs = (TextView) dialog_fancy1.findViewById(R.id.message);
        text_mgs.setText(""+r);

        Button dialogButton = (Button) dialog_fancy1.findViewById(R.id.positiveBtn);
        Button linnobtn = (Button) dialog_fancy1.findViewById(R.id.negativeBtn);

        // The dialog is dismissed and this screen finished before the preference write and
        // navigation.
        dialogButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_fancy1.dismiss();

                finish();
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityHome.this).edit();
                editor.putString(AppUtils.ClientID, "");
                editor.commit();

                Intent intent = new Intent(ActivityHome.this, ActivityKYC.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });
        linnobtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_fancy1.dismiss();
            }
        });
        dialog_fancy1.show();
    }

    /**
     * Read-only notice board: both buttons only dismiss, and any exception while building the
     * dialog is swallowed.
     */
    private void methodNotice(String newss) {

        try {

            final Dialog dialog_fancy1 = new Dialog(ActivityHome.this);
            Window window = dialog_fancy1.getWindow();
            window.requestFeature(Window.FEATURE_NO_TITLE);
            dialog_fancy1.setContentView(R.layout.fancyalertdialog);
            try {
                dialog_fancy1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (Exception e) {
            }

            dialog_fancy1.setCancelable(false);
            dialog_fancy1.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog_fancy1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;

            TextView title = (TextView) dialog_fancy1.findViewById(R.id.title);
            TextView ttext = (TextView) dialog_fancy1.findViewById(R.id.message);

            // The title is fixed English text rather than a string resource.
            title.setText("Notice Board");
            ttext.setText("" + newss);

            Button dialogButton = (Button) dialog_fancy1.findViewById(R.id.negativeBtn);

            dialogButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_fancy1.dismiss();
                }
            });

            Button dialogposi = (Button) dialog_fancy1.findViewById(R.id.positiveBtn);

            dialogposi.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_fancy1.dismiss();
                }
            });

            dialog_fancy1.show();

        } catch (Exception e) {
        }
    }


    /**
     * Builds the recent-transactions URL, which uses "password" as its parameter name rather than
     * "pwd", and runs lastTxnload with it. lastTxnload refills last10list and replaces the
     * adapter.
     */
    private void getLast10txn() {
        try {
            // Both credentials are URL-encoded before substitution.
            String url_bal = new String("https://service.example/appapi1/getlist/getlasttxns?username=<usnm>&password=<pass>").replaceAll("<usnm>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO)).replaceAll("<pass>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN));

            lastTxnload lasttxnthread = new lastTxnload();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                lasttxnthread.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url_bal);
            else
                lasttxnthread.execute(url_bal);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    /**
     * Sets a grid's height from its first item, assuming four columns, plus 20 dp. Example: 10
     * items 120 px tall at density 2.0 give 10/4 = 2, plus 1 = 3 rows, 3 × 120 + 40 = 400 px. Five
     * to eight items take three rows' worth of height only when there are more than eight.
     */
    private void setDynamicHeight(GridView mListView) {
        ListAdapter mListAdapter = mListView.getAdapter();
        // A grid with no adapter, such as one whose card stays hidden, is left unchanged.
        if (mListAdapter == null) {
            // when adapter is null
            return;
        }
        int height = 0;
        int items=mListAdapter.getCount();
        System.out.println("items="+items);
        // Requests position 0, so the adapter must hold at least one item. A fresh row view is
        // inflated just for measuring.
        View listItem = mListAdapter.getView(0, null, mListView);
        // measure(0, 0) means UNSPECIFIED in both directions, so the row reports its natural
        // height.
        listItem.measure(0, 0);
        height = listItem.getMeasuredHeight();
        System.out.println("1Height="+height);

        // four items per row
        if(items>4){
            // items / 4 is integer division, done before the result is widened to float, so the
            // fractional part is already gone.
            float x = (items / 4);
            float y = (items % 4);
            System.out.println("x="+x);
            System.out.println("y="+y);
            int p=(int)x+1;
            System.out.println("rows="+p);
            height=height*p;
        }

        System.out.println("totalHeight="+height);

        ViewGroup.LayoutParams params = mListView.getLayoutParams();
        int dpWidthInPx = 0;
        try{
            // Converts 20 dp to pixels. If reading the density throws, the extra padding stays 0.
            dpWidthInPx = (int) (20 * getResources().getDisplayMetrics().density);
        }catch(Exception e){}
        System.out.println("dpWidthInPx="+dpWidthInPx);
        // The 20 dp is added once, not per row.
        height = height + dpWidthInPx ;
        params.height = height;
        System.out.println("params.height="+params.height);
        mListView.setLayoutParams(params);
    }


    /**
     * Lets the user pick a call-back category and then sends the call request with the current
     * credentials. The reply's "message" field, or the raw reply when that is missing, is shown in
     * an info dialog.
     */
    private void callMeRequest() {
        try {

            // Fixed English categories shown in the spinner through CustomCallAdapter.
            final String[] calltypArray = {"Pending", "Complaint", "Other"};
            final Dialog dialog = new Dialog(ActivityHome.this);
            Window window = dialog.getWindow();
            window.requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.callmerequestdialog);

            try {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (Exception e) {
            }

            dialog.setCancelable(false);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;

            final Spinner spincalltype = (Spinner) dialog.findViewById(R.id.spincalltype);
            Button btncancel = (Button) dialog.findViewById(R.id.btncancel);
            Button btnwork = (Button) dialog.findViewById(R.id.btnwork);

            // R.layout.spinner serves as both the closed view and the drop-down row layout.
            CustomCallAdapter adapter = new CustomCallAdapter(ActivityHome.this, R.layout.spinner, calltypArray);
            spincalltype.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            btncancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // Submitting closes the picker before the progress dialog appears, so only one dialog
            // is on screen.
            btnwork.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Maps the spinner position back to the category array.
                    int selection = spincalltype.getSelectedItemPosition();
                    String calltyp = calltypArray[selection].trim();
                    dialog.dismiss();

                    //sending message
                    try {


                        // Built per request, non-cancelable, and placed a quarter of the screen
                        // height below centre like the other progress dialogs.
                        final Dialog progressDialog_msz = new Dialog(ActivityHome.this, R.style.TransparentProgressDialogWithPngImage);
                        LayoutInflater li = LayoutInflater.from(ActivityHome.this);
                        View promptsView = li.inflate(R.layout.remove_border_pdialog, null);
                        progressDialog_msz.getWindow().setBackgroundDrawableResource(R.color.transparent);
                        progressDialog_msz.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        progressDialog_msz.setContentView(promptsView);
                        WindowManager.LayoutParams wmlp = progressDialog_msz.getWindow().getAttributes();
                        DisplayMetrics displayMetrics = ActivityHome.this.getResources().getDisplayMetrics();
                        int height = displayMetrics.heightPixels;
                        wmlp.y = height / 4;   //y position
                        progressDialog_msz.getWindow().setAttributes(wmlp);
                        progressDialog_msz.setCancelable(false);
                        progressDialog_msz.show();
                        new Thread() {
                            String res = "";

                            public void run() {
                                Message message = Message.obtain();
                                message.what = 2;
                                try {
                                    // Credentials are re-read from prefs on the worker thread
                                    // before the URL is built.
                                    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ActivityHome.this);
                                    AppUtils.RECHARGE_REQUEST_MOBILENO = settings.getString("username", "");
                                    AppUtils.RECHARGE_REQUEST_PIN = settings.getString("pin", "");

                                    // Only the username and pin are placed in this URL.
                                    String reqURL = new String("https://service.example/appapi1/callreq?username=<usnm>&pwd=<pass>").replaceAll("<usnm>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO)).
                                            replaceAll("<pass>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN));
                                    res = CustomHttpClient.executeHttpGet(reqURL).toString();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("text", res);
                                    message.setData(bundle);
                                } catch (Exception e) {
                                    res = "";
                                    Bundle bundle = new Bundle();
                                    bundle.putString("text", res);
                                    message.setData(bundle);
                                    e.printStackTrace();
                                }
                                grpmessageHandler2.sendMessage(message);
                            }

                            private Handler grpmessageHandler2 = new Handler() {
                                public void handleMessage(Message msg) {
                                    super.handleMessage(msg);
                                    if (msg.what == 2) {
                                        progressDialog_msz.dismiss();
                                        // Starts from the raw reply, so a non-JSON body or a
                                        // missing key still shows the server text.
                                        String msg_recieved = "" + res;
                                        try {
                                            String jsonStr = res;
                                            JSONObject jsonObj = new JSONObject(jsonStr);
                                            msg_recieved = jsonObj.getString("message");

                                        } catch (Exception e) {
                                        }
                                        AppUtils.getInfoDialog1(ActivityHome.this, getString(R.string.Call_Me) + "!!!", msg_recieved);

                                    }//end of if
                                }//end of handler
                            };

                        }.start();

                    } catch (Exception e) {
                        AppUtils.getInfoDialog1(ActivityHome.this, getString(R.string.err_msg_sorry), e.getMessage());
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Builds the bottom-anchored, cancelable settings menu with 14 entries and a balance row. The
     * balance fields are re-bound to this dialog's views, so GetBalanceInfo and HideBalanceRow
     * update the dialog opened most recently.
     */
    private void openFloatDialog(){

        // Fourteen labels paired by index with the fourteen icons below.
        final String menuItems[] = {
                getString(R.string.change_password),getString(R.string.change_pin),
                getString(R.string.title_nav_language),getString(R.string.mobiletollfree),
                getString(R.string.dthtollfree),getString(R.string.ttlabout_us),getString(R.string.contact_us),
                getString(R.string.title_nav_kyc),getString(R.string.notification),getString(R.string.fingersettings),
                getString(R.string.sharechoose),getString(R.string.referearn),getString(R.string.restore),getString(R.string.logout)};

        final int mThumbIdsfinal[]={
                R.drawable.ic_key,
                R.drawable.changepin,
                R.drawable.chglanguage,
                R.drawable.mobiletollfree,
                R.drawable.dthtollfree,
                R.drawable.about,
                R.drawable.log,
                R.drawable.ic_verified,
                R.drawable.notification,R.drawable.fingerlock,
                R.drawable.sharecolor,
                R.drawable.referearn,R.drawable.restore,R.drawable.ic_grid_exit
        };


        // A new Dialog on every call. The previous one is only referenced through this field,
        // which onBackPressed uses.
        dialogfloating = new Dialog(ActivityHome.this);

        dialogfloating.getWindow();
        dialogfloating.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogfloating.setContentView(R.layout.bottomsheet);
        try {
            dialogfloating.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
        }
        // Unlike the other dialogs, this one can be closed with back or by tapping outside.
        dialogfloating.setCancelable(true);
        dialogfloating.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogfloating.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        dialogfloating.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;

        GridView gridviewfloating = (GridView) dialogfloating.findViewById(R.id.gridviewfloat);

        // These four view fields are reassigned on each open, and the balance tasks look them up
        // when they finish.
        linlayhidecheckbal = (LinearLayout) dialogfloating.findViewById(R.id.linlayhidecheckbal);
        aviLoadingIndicatorViewsbb = (AVLoadingIndicatorView) dialogfloating.findViewById(R.id.aviLoadingIndicatorViewsbb);
        refreshbalance = (TextView) dialogfloating.findViewById(R.id.refreshbalance);

        TextView txtusertype = (TextView) dialogfloating.findViewById(R.id.txtusertype);
        TextView txtusername = (TextView) dialogfloating.findViewById(R.id.txtusername);

        linlaymain_dmr = (LinearLayout) dialogfloating.findViewById(R.id.linlaymain_dmr);
        txtmainbal = (TextView) dialogfloating.findViewById(R.id.txtmainbal);
        txtdmrbal = (TextView) dialogfloating.findViewById(R.id.txtdmrbal);

        // Initial state: the refresh prompt is visible, while the spinner and the balance figures
        // are hidden.
        linlayhidecheckbal.setVisibility(View.VISIBLE);
        refreshbalance.setVisibility(View.VISIBLE);
        aviLoadingIndicatorViewsbb.setVisibility(View.GONE);
        linlaymain_dmr.setVisibility(View.GONE);

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ActivityHome.this);
        String ut_type = settings.getString("ut_type", "");
        String un_name = settings.getString("un_name", "");

        txtusertype.setText(ut_type);
        txtusername.setText(un_name);

        // Loads both balances on demand. It returns when offline, and if the connectivity check
        // throws, it prints the error and continues.
        refreshbalance.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    if (!AppUtils.isOnline(ActivityHome.this)) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                linlayhidecheckbal.setVisibility(View.VISIBLE);
                refreshbalance.setVisibility(View.VISIBLE);
                aviLoadingIndicatorViewsbb.setVisibility(View.GONE);
                linlaymain_dmr.setVisibility(View.GONE);

                GetBalanceInfo balanceinfo = new GetBalanceInfo();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                    balanceinfo.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                else
                    balanceinfo.execute();
            }

        });

        // Stored in fields so the grid's click listener can map a position back to its label.
        menuItemsfloat = menuItems;
        mThumbIdsfinalfloat=mThumbIdsfinal;

        madpflt=new MyAdaptersimple(ActivityHome.this,mThumbIdsfinalfloat,menuItemsfloat);
        gridviewfloating.setAdapter(madpflt);
        madpflt.notifyDataSetChanged();

        gridviewfloating.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {

                // arg2 indexes the same array the adapter displays.
                String Menu = menuItemsfloat[arg2];

                try {
                    // The menu is closed before any branch runs, since most branches finish this
                    // activity.
                    if(dialogfloating.isShowing()){
                        dialogfloating.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (Menu.equalsIgnoreCase(getString(R.string.change_password))) {
                    finish();
                    Intent intent = new Intent(ActivityHome.this, ActivityChangePassword.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.title_nav_language))) {
                    finish();
                    Intent intent = new Intent(ActivityHome.this, ActivityLanguage.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.change_pin))) {
                    finish();
                    Intent intent = new Intent(ActivityHome.this, ActivityChangePIN.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.referearn))) {
                    finish();
                    Intent intent = new Intent(ActivityHome.this, ActivityReferEarn.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.dthtollfree))) {
                    finish();
                    Intent intent = new Intent(ActivityHome.this, ActivityDthtoll.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.mobiletollfree))) {
                    finish();
                    Intent intent = new Intent(ActivityHome.this, ActivityMobiletoll.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.contact_us))) {
                    finish();
                    Intent intent = new Intent(ActivityHome.this, ActivityCustomerCare.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.ttlabout_us))) {
                    finish();
                    Intent intent = new Intent(ActivityHome.this, ActivityAboutus.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.title_nav_kyc))) {
                    // A stored "true" shows a toast saying KYC is already submitted; any other
                    // value opens the KYC screen.
                    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ActivityHome.this);
                    String kycverified = settings.getString(AppUtils.kycaadharyesno,"false");
                    if(kycverified.equalsIgnoreCase("true")){
                        Toast.makeText(ActivityHome.this, "Already you submitted KYC successfully.", Toast.LENGTH_LONG).show();
                    }else {
                        finish();
                        Intent intent = new Intent(ActivityHome.this, ActivityKYC.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                }else if (Menu.equalsIgnoreCase(getString(R.string.notification))) {
                    finish();
                    Intent intent = new Intent(ActivityHome.this, FCMmessageActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.title_nav_term))) {
                    finish();
                    Intent intent = new Intent(ActivityHome.this, ActivityTermCondition.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.privacypolicy))) {
                    finish();
                    Intent intent = new Intent(ActivityHome.this, ActivityPrivacyPolicy.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.refundpolicy))) {
                    finish();
                    Intent intent = new Intent(ActivityHome.this, ActivityRefundPolicy.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.sharechoose))) {
                    try {
                        if (AppUtils.isOnline(ActivityHome.this)) {
                            shareAppLinkMethod();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if (Menu.equalsIgnoreCase(getString(R.string.restore))) {
                    // Restore clears the stored username and pin, turns the update and push flags
                    // back on and the language and welcome flags off, then exits to the
                    // background. rememberme is left as it was.
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityHome.this).edit();
                    editor.putString("username", "");
                    editor.putString("pin", "");
                    editor.putBoolean("updatepref", true);
                    editor.putBoolean("fcmpref", true);
                    editor.putBoolean("languagepref", false);
                    editor.putBoolean("welcomepref", false);
                    editor.commit();
                    finish();
                    moveTaskToBack(true);
                }else if (Menu.equalsIgnoreCase(getString(R.string.logout))) {

                    // Logout only turns off rememberme. Username and pin stay stored.
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityHome.this).edit();
                    editor.putBoolean("rememberme", false);
                    editor.commit();
                    finish();
                    Intent intent = new Intent(ActivityHome.this, ActivityLogin.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }else if (Menu.equalsIgnoreCase(getString(R.string.fingersettings))) {
                    finish();
                    Intent intent = new Intent(ActivityHome.this, ActivityFingerLock.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }
            }
        });
        dialogfloating.show();
    }

    /**
     * Shares the app's promo text through the system chooser. A failure shows the generic
     * record_note dialog.
     */
    private void shareAppLinkMethod() {
        try {

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareappmsg));
            sendIntent.setType("text/plain");
            startActivity(Intent.createChooser(sendIntent, getString(R.string.sharechoose)));

        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.getInfoDialog1(ActivityHome.this, getString(R.string.err_msg_sorry), getString(R.string.record_note));
        }
    }


    /**
     * Warns about a low main balance, offering a jump to LoadWalletActivity. It first sets
     * lowbalancepref to false, so GetSaletargetInfo, which reads that flag with a default of true,
     * will not show the warning again.
     */
    private void showAlertLowBalance(final double balance) {
        try {
            // Written before the dialog is built, so the flag is cleared even if building the
            // dialog throws.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityHome.this).edit();
            editor.putBoolean("lowbalancepref", false);
            editor.commit();
        }catch(Exception e){e.printStackTrace();}
        final Dialog dialog;
        dialog=new Dialog(ActivityHome.this);
        dialog.getWindow();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.lowbalancedialog);
        try{
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }catch(Exception e){}

        dialog.setCancelable(false);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;

        Button dialogButton = (Button) dialog.findViewById(R.id.btninternetok);
        Button dialogButtonCancel = (Button) dialog.findViewById(R.id.btninternetcancel);
        TextView messagebalance = (TextView) dialog.findViewById(R.id.messagebalance);

        // The amount is shown with two decimals: 57.5 becomes 57.50. String.format uses the
        // default locale, which onCreate set from the saved language.
        messagebalance.setText(getString(R.string.bal) + " " + getString(R.string.balanceruppes)+ " " + String.format("%.2f", balance));

        dialogButtonCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
                Intent j = new Intent(ActivityHome.this, LoadWalletActivity.class);
                startActivity(j);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });
        dialog.show();
    }


    /**
     * Closes the floating menu if open, then exits only on a second back press within 2000 ms. The
     * first press shows the exit toast and arms the flag.
     */
    @Override
    public void onBackPressed() {
        try {
            // dialogfloating is null until the fab has been tapped once. The resulting exception
            // is swallowed here.
            if(dialogfloating.isShowing()){
                dialogfloating.dismiss();
            }
        } catch (Exception e) {
        }
        // The flag is still true only if the previous press came less than 2000 ms ago.
        if (doubleBackToExitPressedOnce) {
            finish();
            moveTaskToBack(true);
            overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
        }
        this.doubleBackToExitPressedOnce = true;
        AppUtils.showToastBlue(ActivityHome.this, getString(R.string.exit));
        // Clears the flag after 2000 ms, so a later press starts the cycle again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Two-argument overload: s is the title and r the message. The positive button is labelled
     * with the update text and opens ActivityAboutus after finishing; the negative button only
     * dismisses.
     */
    private void getInfoDialogapp(final String s,final String r) {
        try {
            final Dialog dialog_fancy1 = new Dialog(ActivityHome.this);
            Window window = dialog_fancy1.getWindow();
            window.requestFeature(Window.FEATURE_NO_TITLE);
            dialog_fancy1.setContentView(R.layout.fancyalertdialog);
            try {
                dialog_fancy1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }catch(Exception e){}

            dialog_fancy1.setCancelable(false);
            dialog_fancy1.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog_fancy1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;

            TextView title = (TextView) dialog_fancy1.findViewById(R.id.title);
            TextView ttext = (TextView) dialog_fancy1.findViewById(R.id.message);

            title.setText(""+s);
            ttext.setText(""+r);

            Button dialogButton = (Button) dialog_fancy1.findViewById(R.id.negativeBtn);

            dialogButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_fancy1.dismiss();
                }
            });

            Button dialogposi = (Button) dialog_fancy1.findViewById(R.id.positiveBtn);
            dialogposi.setText(""+getString(R.string.common_google_play_services_update_button));

            // The positive button finishes this screen before opening ActivityAboutus.
            dialogposi.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_fancy1.dismiss();
                    finish();
                    Intent intent = new Intent(ActivityHome.this, ActivityAboutus.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                }
            });

            dialog_fancy1.show();
        }catch(Exception e){e.printStackTrace();}
    }

    /**
     * Fetches the user's QR address behind the shared progressDialog1 and hands any reply longer
     * than one character to showQRCode. A shorter or empty reply shows the record_note dialog.
     */
    private void openQRCode(final String url) {

        try {
            // progressDialog1 is the single dialog created in onCreate, so it is shown here and
            // dismissed in the handler.
            progressDialog1.show();
        }catch(Exception e){
            e.printStackTrace();
        }
        try {
            new Thread() {
                String res = "";

                public void run() {
                    Message message = Message.obtain();
                    message.what = 2;
                    try {
                        String finalParameters = url;
                        res = CustomHttpClient.executeHttpGet(finalParameters).toString();
                        System.out.println(res);
                        Bundle bundle = new Bundle();
                        bundle.putString("text", res);
                        message.setData(bundle);
                    } catch (Exception e) {
                        res = "";
                        Bundle bundle = new Bundle();
                        bundle.putString("text", res);
                        message.setData(bundle);
                        e.printStackTrace();
                    }
                    grpmessageHandler2.sendMessage(message);
                }

                // Same main-thread Handler pattern as in doRequestDeleteAcc.
                private Handler grpmessageHandler2 = new Handler() {
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 2) {
                            try {
                                progressDialog1.dismiss();
                            }catch(Exception e){e.printStackTrace();}
                            try {
                                Log.e("hygtfhgfh", "onClick: upiqrcode: " + res);
                                // An empty reply and a one-character reply both count as failure.
                                if (res != null && res.length() > 1) {

                                    String response = res;
                                    try {
                                        showQRCode(response);

                                    } catch (Exception e) {e.printStackTrace();
                                        Toast.makeText(ActivityHome.this, "QR Code not available.", Toast.LENGTH_SHORT).show();
                                        Log.e("fghgfh", "Exception: : " + e);
                                    }
                                } else {
                                    AppUtils.getInfoDialog1(ActivityHome.this, getString(R.string.err_msg_sorry), getString(R.string.record_note));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }//end of if
                    }//end of handler
                };

            }.start();
        }catch(Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Full-screen, cancelable dialog showing the stored un_name and the QR image loaded by Glide
     * from urlqr. Its two buttons render the dialog content to a PDF; the second also shares the
     * file.
     */
    private void showQRCode(String urlqr) {
        try {
            final Dialog upiqrdialog = new Dialog(ActivityHome.this);
            upiqrdialog.getWindow();
            upiqrdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            upiqrdialog.setContentView(R.layout.activity_show_print_qr);
            // Cancelable, so back or an outside tap closes it.
            upiqrdialog.setCancelable(true);
            upiqrdialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);

            try {
                upiqrdialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
            } catch (Exception e) {
                e.printStackTrace();
            }

            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ActivityHome.this);
            String un_name = settings.getString("un_name", "");

            // Stored in a field because both button listeners render this view's first child.
            linearLayoutqr = (ScrollView) upiqrdialog.findViewById(R.id.linearLayoutqr);
            TextView tvuser = (TextView) upiqrdialog.findViewById(R.id.tvuser);
            ImageView imageViewqr = (ImageView) upiqrdialog.findViewById(R.id.imageViewqr);
            Button button1 = (Button) upiqrdialog.findViewById(R.id.button1);
            Button button2 = (Button) upiqrdialog.findViewById(R.id.button2);

            tvuser.setText(""+un_name);

            try {
                // Glide loads asynchronously, so this catch covers only errors thrown while
                // setting up the request, not a failed download.
                Glide.with(ActivityHome.this)
                        .load(urlqr)
                        .into(imageViewqr);
            } catch (Exception e) {
                e.printStackTrace();
                imageViewqr.setImageResource(R.drawable.logolong);
            }

            // Saves the QR card as a one-page PDF sized to the screen and shows the resulting path
            // in a toast.
            button1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Renders at twice the view's size for sharper output. If the view has not
                        // been laid out, its width or height is 0, createBitmap throws, and the
                        // outer catch only prints the error.
                        Bitmap bitmap = Bitmap.createBitmap(linearLayoutqr.getChildAt(0).getWidth() * 2,
                                linearLayoutqr.getChildAt(0).getHeight() * 2,
                                Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        // Scaling the canvas by 2 makes the view fill the doubled bitmap when
                        // drawn.
                        canvas.scale(2, 2);
                        canvas.drawColor(getResources().getColor(R.color.white));
                        linearLayoutqr.getChildAt(0).draw(canvas);

                        DisplayMetrics displaymetrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                        // Page size in PostScript points is set to the screen's pixel dimensions.
                        int convertHighet = displaymetrics.heightPixels, convertWidth = displaymetrics.widthPixels;


                        // Each tap builds a new single-page document, closed after writing.
                        PdfDocument document = new PdfDocument();

                        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(convertWidth, convertHighet, 1).create();

                        PdfDocument.Page page = document.startPage(pageInfo);

                        Canvas canvasnew = page.getCanvas();

                        Paint paint = new Paint();
                        // A default Paint is opaque black, so the page is filled black before the
                        // bitmap is drawn over the whole of it.
                        canvasnew.drawPaint(paint);

                        // Stretches the bitmap to the full page. The aspect ratio changes whenever
                        // the view's shape differs from the screen's.
                        bitmap = Bitmap.createScaledBitmap(bitmap, convertWidth, convertHighet, true);

                        paint.setColor(Color.BLUE);
                        canvasnew.drawBitmap(bitmap, 0, 0, null);
                        document.finishPage(page);

                        // Folder name comes from AppUtils.PDF_COMPANY.
                        String pdfdir = "/" + AppUtils.PDF_COMPANY;
                        // Spaces in the username become underscores: "98 76" gives UPI_98_76.pdf.
                        // Each save overwrites the same file.
                        String file_name = "UPI_" + AppUtils.RECHARGE_REQUEST_MOBILENO.replace(" ", "_") + ".pdf";
                        String dir = "";

                        try {
                            // From API 30 the file goes under the public Downloads folder; below
                            // that, under the external storage root.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                                dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();

                            } else {
                                dir = Environment.getExternalStorageDirectory().toString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        File folder = new File(dir + pdfdir);
                        // mkdir creates one level and its result is ignored, so the company folder
                        // must be created before Uploadimages.
                        folder.mkdir();

                        File subfolder = new File(dir + pdfdir + "/" + "Uploadimages");
                        subfolder.mkdir();

                        // Full output path: base dir, company folder, Uploadimages, then the file
                        // name.
                        File filePath = new File(dir + pdfdir + "/" + "Uploadimages" + "/" + file_name);

                        // try-with-resources closes the stream even when writeTo fails. The
                        // failure is reported in a toast.
                        try (FileOutputStream out = new FileOutputStream(filePath)) {
                            document.writeTo(out);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(ActivityHome.this, "Something wrong: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }

                        document.close();
                        try {
                            Toast.makeText(ActivityHome.this, "PDF is created!!!" + "\n" + filePath.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Same PDF export as button1, followed by a share intent for the written file.
            button2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Bitmap bitmap = Bitmap.createBitmap(linearLayoutqr.getChildAt(0).getWidth() * 2,
                                linearLayoutqr.getChildAt(0).getHeight() * 2,
                                Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        canvas.scale(2, 2);
                        canvas.drawColor(getResources().getColor(R.color.white));
                        linearLayoutqr.getChildAt(0).draw(canvas);

                        DisplayMetrics displaymetrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                        int convertHighet = displaymetrics.heightPixels, convertWidth = displaymetrics.widthPixels;


                        PdfDocument document = new PdfDocument();

                        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(convertWidth, convertHighet, 1).create();

                        PdfDocument.Page page = document.startPage(pageInfo);

                        Canvas canvasnew = page.getCanvas();

                        Paint paint = new Paint();
                        canvasnew.drawPaint(paint);

                        bitmap = Bitmap.createScaledBitmap(bitmap, convertWidth, convertHighet, true);

                        paint.setColor(Color.BLUE);
                        canvasnew.drawBitmap(bitmap, 0, 0, null);
                        document.finishPage(page);

                        String pdfdir = "/" + AppUtils.PDF_COMPANY;
                        String file_name = "UPI_" + AppUtils.RECHARGE_REQUEST_MOBILENO.replace(" ", "_") + ".pdf";
                        String dir = "";

                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                                dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();

                            } else {
                                dir = Environment.getExternalStorageDirectory().toString();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        File folder = new File(dir + pdfdir);
                        folder.mkdir();

                        File subfolder = new File(dir + pdfdir + "/" + "Uploadimages");
                        subfolder.mkdir();

                        File filePath = new File(dir + pdfdir + "/" + "Uploadimages" + "/" + file_name);

                        try (FileOutputStream out = new FileOutputStream(filePath)) {
                            document.writeTo(out);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(ActivityHome.this, "Something wrong: " + e.toString(), Toast.LENGTH_LONG).show();
                        }

                        document.close();
                        try {
                            Toast.makeText(ActivityHome.this, "PDF is created!!!" + "\n" + filePath.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            // Re-creates the File from its path to check that the write actually
                            // produced a file.
                            File newFile = new File(filePath.toString());

                            // If no file exists, nothing is shared.
                            if (!newFile.exists())
                                return;

                            // FileProvider.getUriForFile throws unless a provider with this
                            // authority is registered and its paths cover the file.
                            Uri uri = FileProvider.getUriForFile(ActivityHome.this, "com.ZalviTor.provider", newFile);

                            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                            sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, "");
                            sharingIntent.setType("application/pdf");
                            // NEW_TASK starts the receiving app in its own task.
                            sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(sharingIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            upiqrdialog.show();

        }catch(Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Compares the server's version string with the installed versionName and opens
     * ActivityUpdate, passing the new version, when the server's number is higher. Replies outside
     * 3 to 5 characters, or non-numeric ones, are ignored.
     */
    private void updateAppChecking() {
        try {
            System.out.println("==========updateAppChecking============");
            new Thread() {
                String res = "";

                public void run() {
                    Message message = Message.obtain();
                    message.what = 2;
                    try {
                        String url_gplayupdate = new String("https://service.example/appapi1/GetVersionCode");
                        // trim removes surrounding whitespace or newlines before the length check.
                        res = CustomHttpClient.executeHttpGet(url_gplayupdate).toString().trim();
                        System.out.println("version==" + res);
                        Bundle bundle = new Bundle();
                        bundle.putString("text", res);
                        message.setData(bundle);
                    } catch (Exception e) {
                        Bundle bundle = new Bundle();
                        bundle.putString("text", res);
                        message.setData(bundle);
                        e.printStackTrace();
                    }
                    grpmessageHandler2.sendMessage(message);
                }

                private Handler grpmessageHandler2 = new Handler() {
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 2) {

                            try {
                                // The accepted length range covers strings such as 2.5 or 10.25.
                                if (res.length() == 3 || res.length() == 4 || res.length() == 5) {

                                    String app_ver = ActivityHome.this.getPackageManager().getPackageInfo(getPackageName(), 0).versionName; //public app version code
                                    String gplay = res; //play store version code
                                    System.out.println("app_ver=" + app_ver + "=gplay=" + gplay);

                                    // An exact text match, ignoring case, skips the numeric
                                    // comparison.
                                    if (!app_ver.trim().equalsIgnoreCase(gplay.trim())) {
                                        try {
                                            double current_version = Double.parseDouble(app_ver.trim());
                                            double onweb_version = Double.parseDouble(gplay.trim());
                                            System.out.println("app_ver=" + current_version + "=gplay=" + onweb_version);
                                            // Numeric comparison: installed 2.4 against server 2.5
                                            // gives 2.4 < 2.5, so the update screen opens.
                                            if (current_version < onweb_version) {

                                                    finish();
                                                    Intent intent = new Intent(ActivityHome.this, ActivityUpdate.class);
                                                    intent.putExtra("newversion", res);
                                                    startActivity(intent);
                                                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }//end of if
                    }//end of handler
                };

            }.start();

        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.getInfoDialog1(ActivityHome.this, getString(R.string.err_msg_sorry), e.getMessage());
        }
    }

    /**
     * Loads admin settings and sets upi1, upi2 and delete_enabled from the reply. Every failure
     * path leaves the "NO"/"no" defaults.
     */
    private class GetUPIInfoRech extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            try {
                // Both credentials are URL-encoded before substitution.
                String url_upi = new String("https://service.example/appapi1/AdminSettings?username=<usnm>&pwd=<pass>").replaceAll("<usnm>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO)).replaceAll("<pass>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN));
                String resp = CustomHttpClient.executeHttpGet(url_upi);
                System.out.println(resp);
                return resp;
            } catch (Exception e) {
                // Returns the exception text as if it were the reply. onPostExecute then finds no
                // "[" in it and keeps the defaults.
                return "" + e.getMessage();
            }
        }

        @Override
        protected void onPostExecute(String res) {
            super.onPostExecute(res);
            try {
                String response = "" + res;
                // Only a reply containing "[" is parsed.
                if (response.contains("[")) {
                    // Strips every bracket so a one-element array such as [{"UPI1":"YES"}] parses
                    // as one object. A bracket inside a value is stripped too.
                    String jsonStr = response.replace("[", "").replace("]", "").trim();
                    JSONObject jsonobject = new JSONObject(jsonStr);
                    try {
                        upi1 = jsonobject.getString("UPI1");
                    } catch (Exception e) {
                        e.printStackTrace();
                        upi1 = "NO";
                    }
                    try {
                        upi2 = jsonobject.getString("UPI2");
                    } catch (Exception e) {
                        e.printStackTrace();
                        upi2 = "NO";
                    }
                    // the delete flag is read from the UPI2 key
                    try {
                        delete_enabled = jsonobject.getString("UPI2");
                    } catch (Exception e) {
                        e.printStackTrace();
                        delete_enabled = "no";
                    }
                } else {
                    upi1 = "NO";
                    upi2 = "NO";
                    delete_enabled = "no";
                }
            } catch (Exception e) {
                e.printStackTrace();
                upi1 = "NO";
                upi2 = "NO";
                delete_enabled = "no";
            }
        }
    }

    /**
     * Slider adapter over a banner list. Both callers pass AppUtils.bannerlist itself, so clearing
     * or refilling that static list changes what the slider shows.
     */
    public class SliderAdapterExample extends
            SliderViewAdapter<SliderAdapterExample.SliderAdapterVH> {

        private Context context;
        /**
         * The initializer points at the static list, and the constructor then replaces it with the
         * argument.
         */
        private List<ModelBanner> mSliderItems = AppUtils.bannerlist;

        public SliderAdapterExample(Context context,List<ModelBanner> mIds){
            this.context = context;
            this.mSliderItems = mIds;
        }

        @Override
        public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
            // Inflating with a null parent ignores any layout params set on the XML root.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.customsliderimage, null);
            return new SliderAdapterVH(inflate);
        }

        @Override
        public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {
            // Each banner image is loaded as a bitmap and scaled with fitCenter to fit the slide.
            final ModelBanner sliderItem = mSliderItems.get(position);
            Glide.with(context)
                    .asBitmap()
                    .load(sliderItem.getBanner_image())
                    .fitCenter()
                    .into(viewHolder.imageViewBackground);

            // position is read again from the list on click, so the URL comes from the list as it
            // is at tap time.
            viewHolder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        String url = mSliderItems.get(position).getBannerUrl();
                        // Only http and https links are opened. The empty BannerUrl stored when
                        // the key is missing does nothing.
                        if (url.startsWith("https://") || url.startsWith("http://")) {
                            Uri webpage = Uri.parse(url);
                            Intent i = new Intent(Intent.ACTION_VIEW, webpage);
                            startActivity(i);
                        }
                    }catch(Exception e){e.printStackTrace();}
                }
            });
        }

        @Override
        public int getCount() {
            return mSliderItems.size();
        }

        /**
         * Holds the slide's root view and image view so bind does not look them up again.
         */
        class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

            View itemView;
            ImageView imageViewBackground;

            public SliderAdapterVH(View itemView) {
                super(itemView);
                imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
                this.itemView = itemView;
            }
        }
    }

    /**
     * Adapter for the horizontal strip of recent transactions. It reads the shared last10list and
     * gives each card a refresh button that reloads the whole list.
     */
    public class HLVAdapter extends RecyclerView.Adapter<HLVAdapter.ViewHolder> {

        public class ViewHolder extends RecyclerView.ViewHolder{
            public TextView textdatetime,textmobileno,textamount,textstatus,textoperator;
            public ImageView imageoperator;
            public Button refreshlast;


            public ViewHolder(View itemView) {
                super(itemView);

                textdatetime = (TextView) itemView.findViewById(R.id.textdatetime);
                textmobileno = (TextView) itemView.findViewById(R.id.textmobileno);

                textamount = (TextView) itemView.findViewById(R.id.textamount);
                textstatus = (TextView) itemView.findViewById(R.id.textstatus);
                textoperator = (TextView) itemView.findViewById(R.id.textoperator);

                imageoperator = (ImageView) itemView.findViewById(R.id.imageoperator);

                refreshlast = (Button) itemView.findViewById(R.id.refreshlast);
            }
        }

        /**
         * The same list object as last10list, not a copy.
         */
        private List<ModelRechargeTxn> alName;
        private Context context;

        public HLVAdapter(Context context, List<ModelRechargeTxn> values) {
            this.alName = values;
            this.context = context;
        }

		/**
		 * Fills one card: reformats the date, colours the status and looks up the operator icon by
		 * mcode. Fields arrive trimmed from lastTxnload.
		 */
		@Override
		public void onBindViewHolder(final ViewHolder viewHolder, int position) {

            final ModelRechargeTxn thisItem = alName.get(position);

            // Uppercased so the FAIL and SUCCESS substring checks below ignore case.
            final String status = thisItem.getStatus().toUpperCase().trim();
            String mcode = thisItem.getMcode().trim();
            String dt = thisItem.getRecDate().trim();

            // The raw date is shown first, so an unparseable value stays visible as is.
            viewHolder.textdatetime.setText("" + dt);

            // Converts yyyy-MM-dd HH:mm:ss to dd-MMM-yyyy HH:mm:ss. The month abbreviation follows
            // the default locale set in onCreate.
            try {
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss");
                Date date = inputFormat.parse(dt);
                String outputText = outputFormat.format(date);
                viewHolder.textdatetime.setText("" + outputText);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            viewHolder.textmobileno.setText("" + thisItem.getMobile().trim());

            viewHolder.textamount.setText("" + thisItem.getAmount().trim());
            viewHolder.textstatus.setText("" + status);
            viewHolder.textoperator.setText("" + thisItem.getOperator().toUpperCase().trim());

            // FAIL is tested first, so any status containing it is red. Statuses containing
            // SUCCESS are green and all others black.
            if (status.contains("FAIL")) {
                viewHolder.textstatus.setTextColor(Color.parseColor("#ff0000"));
            } else if (status.contains("SUCCESS")) {
                viewHolder.textstatus.setTextColor(Color.parseColor("#00e500"));
            } else {
                viewHolder.textstatus.setTextColor(Color.parseColor("#000000"));
            }

            // Scans the whole provider list without breaking, so if a code appears twice the last
            // index wins. allProviderArrayImages must be in the same order.
            int position_operator = -1;
            for (int i = 0; i < AppUtils.allProviderArray.length; i++) {
                if (mcode.equalsIgnoreCase(AppUtils.allProviderArray[i].trim())) {
                    position_operator = i;
                }
            }

            // An unknown mcode gets the noop drawable.
            if (position_operator != -1) {
                viewHolder.imageoperator.setImageResource(AppUtils.allProviderArrayImages[position_operator]);
            } else {
                viewHolder.imageoperator.setImageResource(R.drawable.noop);
            }

            // Each card's button starts a new fetch, which rebuilds the whole strip.
            viewHolder.refreshlast.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (AppUtils.isOnlinenodialog(ActivityHome.this)) {
                            try {
                                getLast10txn();
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }

		// Inflate the custom layout
		@Override
		public HLVAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

			// Inflating with the parent and false applies the row's layout params without
			// attaching the row yet.
			View contactView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.lasttentxnrow, viewGroup, false);
            HLVAdapter.ViewHolder viewHolder = new HLVAdapter.ViewHolder(contactView);
            return viewHolder;
        }

        @Override
        public int getItemCount() {
            return alName.size();
        }
    }

    /**
     * Grid adapter for the home menus. Its count is the icon array's length, so the label array
     * must be at least as long. getItem and getItemId both return the position.
     */
    private class MyAdapter extends BaseAdapter {
        private Context context;
        private int[] menuImages;
        private String[] Menunm;

        public MyAdapter(Context c, int[] menuImages2, String[] Menunm2) {
            context = c;
            menuImages = menuImages2;
            Menunm = Menunm2;
        }

        @Override
        public int getCount() {
            return menuImages.length;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Reuses a recycled view when one is given and inflates design_grid otherwise.
            if (convertView == null) {
                new View(context);
                convertView = inflater.inflate(R.layout.design_grid, null);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.text_grid);
            ImageView imageView = (ImageView) convertView.findViewById(R.id.image_grid);
            textView.setText(Menunm[position]);
            imageView.setImageResource(menuImages[position]);
            return convertView;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    /**
     * Same as MyAdapter but inflates design_gridnew. It backs the BBPS dialog and the floating
     * menu.
     */
    private class MyAdaptersimple extends BaseAdapter {
        private Context context;
        private int[] menuImages;
        private String[] Menunm;

        public MyAdaptersimple(Context c, int[] menuImages2, String[] Menunm2) {
            context = c;
            menuImages = menuImages2;
            Menunm = Menunm2;
        }

        @Override
        public int getCount() {
            return menuImages.length;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (convertView == null) {
                new View(context);
                convertView = inflater.inflate(R.layout.design_gridnew, null);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.text_grid);
            ImageView imageView = (ImageView) convertView.findViewById(R.id.image_grid);
            textView.setText(Menunm[position]);
            imageView.setImageResource(menuImages[position]);
            return convertView;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    /**
     * Reads the store listing page with jsoup and extracts the published version text. If the
     * installed version is lower it shows the update prompt; if they are equal it turns off future
     * checks.
     */
    public class Downloaderapp extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... urls) {
            try {
                // Uses a 10 000 ms timeout and fixed user-agent and referrer headers. Any failure
                // ends with "" returned below.
                Document doc = Jsoup.connect("http://play.google.com/store/apps/details?id=YOUR_APP_ID" + "&hl=en").timeout(10000).userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6").referrer("http://www.google.com").get();

                // Takes the last div containing "Current Version", climbs to its parent and reads
                // the own text of that parent's last span. A page without such a div throws, which
                // is caught.
                String version = doc.select("div:contains(Current Version)").last().parent().select("span").last().ownText();
                return version;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String newver) {

            try {
                // An empty string, meaning the fetch or extraction failed, skips the comparison.
                if (newver != null && !newver.equals("")) {
                    try {
                        String oldver = AppUtils.APP_VERSION;
                        System.out.println("older==" + oldver);
                        System.out.println("newver==" + newver);
                        // Same 3-to-5-character filter as updateAppChecking.
                        if (newver.length() == 3 || newver.length() == 4 || newver.length() == 5) {
                            try {
                                double app_ver = Double.parseDouble(oldver.trim());
                                double gplay_ver = Double.parseDouble(newver.trim());
                                if (app_ver < gplay_ver) {
                                    getInfoDialogapp(getString(R.string.versionupdate1) + AppUtils.APP_VERSION + getString(R.string.versionupdate2) + newver + getString(R.string.versionupdate3));
                                } else {
                                    // Equal versions set updatepref to false, so onCreate stops
                                    // starting this task.
                                    if (app_ver == gplay_ver) {
                                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityHome.this).edit();
                                        editor.putBoolean("updatepref", false);
                                        editor.commit();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Loads the banner list into the static AppUtils.bannerlist and, if anything was added,
     * attaches a new slider adapter and starts auto-cycling.
     */
    private class GetBannerList extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                // Any exception becomes "", which then fails the JSON parse and leaves the list
                // empty.
                return CustomHttpClient.executeHttpGet("https://service.example/appapi1/getbannerlist");
            } catch (Exception e) {
                return "";
            }
        }

        @Override
        protected void onPostExecute(String res) {
            super.onPostExecute(res);

            // The static list is cleared before parsing, so a failed parse leaves it empty and the
            // next onCreate fetches again.
            AppUtils.bannerlist.clear();
            try {
                System.out.println("res=" + res);

                // Expects an object whose "data" member is an array. getString returns the array's
                // JSON text, which is then parsed again.
                JSONObject jsonobject = new JSONObject(res);
                String datas = jsonobject.getString("data");
                JSONArray dataarray = new JSONArray(datas);
                for (int i = 0; i < dataarray.length(); i++) {
                    JSONObject datainputobject = dataarray.getJSONObject(i);

                    String id = datainputobject.getString("id");
                    String banner_image = datainputobject.getString("banner_image");
                    // BannerUrl is optional per item and defaults to "" when missing.
                    String BannerUrl;
                    try {
                        BannerUrl = datainputobject.getString("BannerUrl");
                    } catch (Exception e) {
                        e.printStackTrace();
                        BannerUrl = "";
                    }

                    ModelBanner modelBanner = new ModelBanner();
                    modelBanner.setId(id);
                    modelBanner.setBanner_image(banner_image);
                    modelBanner.setBannerUrl(BannerUrl);

                    AppUtils.bannerlist.add(modelBanner);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // An empty result leaves the slider as it was.
            if (AppUtils.bannerlist.size() > 0) {
                try {
                    SliderAdapterExample adapter = new SliderAdapterExample(ActivityHome.this, AppUtils.bannerlist);
                    sliderView.setSliderAdapter(adapter);
                    sliderView.startAutoCycle();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }




    /**
     * Spinner adapter for the call-request categories. The closed view is the TextView made by
     * ArrayAdapter from R.layout.spinner; drop-down rows inflate the same layout and fill its
     * spinnerTarget view.
     */
    private class CustomCallAdapter extends ArrayAdapter<String> {

        private Context activityee;
        private String[] data;

        private LayoutInflater inflater;

        private CustomCallAdapter(Context applicationContext, int spinner, String[] name) {

            super(applicationContext, spinner, name);

            activityee = applicationContext;
            data = name;
            inflater = (LayoutInflater) activityee
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }


        /**
         * Drop-down rows are built by getCustomView, which inflates a new row every time.
         */
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // ArrayAdapter requires the given layout to be a TextView here. The cast relies on
            // that.
            TextView txt = (TextView) super.getView(position, convertView, parent);
            txt.setMaxWidth(110);
            txt.setPadding(0, 5, 0, 5);
            txt.setTextColor(Color.parseColor("#000000"));
            txt.setText("" + data[position]);
            return txt;

        }

        /**
         * Inflates without reusing convertView. The three-item list keeps this cheap.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {

            View layout = inflater.inflate(R.layout.spinner, parent,
                    false);

            String newss=data[position];

            TextView txtchoo=(TextView)layout.findViewById(R.id.spinnerTarget);
            txtchoo.setText(newss);

            return layout;
        }
    }

    /**
     * Fetches the company alert record, caches it as the single entry in AppUtils.compinfolist and
     * shows its message in the notice dialog. A parse failure shows the R.string.news text
     * instead.
     */
    private class GetCompanyNotice extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            // Reloads credentials and calls getalertmsg. Any failure returns "", which fails the
            // parse below.
            String res = "";

            try {
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ActivityHome.this);
                AppUtils.RECHARGE_REQUEST_MOBILENO = settings.getString("username", "");
                AppUtils.RECHARGE_REQUEST_PIN = settings.getString("pin", "");
                String url_bal = new String("https://service.example/appapi1/getalertmsg?username=<usnm>&pwd=<pass>").replaceAll("<usnm>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO)).replaceAll("<pass>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN));

                res = CustomHttpClient.executeHttpGet(url_bal);

            } catch (Exception e) {

            }
            return res;
        }

        @Override
        protected void onPostExecute(String res) {
            super.onPostExecute(res);

            // The cache is emptied first, so after a failed parse it stays empty and the next tap
            // fetches again.
            AppUtils.compinfolist.clear();
            try {
                System.out.println("res=" + res);

                // Each field falls back to "" when its key is missing. Only a body that is not a
                // JSON object triggers the outer catch.
                JSONObject jsonobject = new JSONObject(res);
                String Message = "";
                try {
                    Message = jsonobject.getString("Message");

                } catch (Exception e) {
                    Message = "";
                }

                String CustomerCare = "";
                try {
                    CustomerCare = jsonobject.getString("CustomerCare");

                } catch (Exception e) {
                    CustomerCare = "";
                }

                String EmailId = "";
                try {
                    EmailId = jsonobject.getString("EmailId");

                } catch (Exception e) {
                    EmailId = "";
                }

                String OfficeAddress = "";
                try {
                    OfficeAddress = jsonobject.getString("OfficeAddress");

                } catch (Exception e) {
                    OfficeAddress = "";
                }

                String CompanyInfo = "";
                try {
                    CompanyInfo = jsonobject.getString("CompanyInfo");

                } catch (Exception e) {
                    CompanyInfo = "";
                }

                ModelCompany modelCompany = new ModelCompany();
                modelCompany.setMessage(Message);
                modelCompany.setCustomerCare(CustomerCare);
                modelCompany.setEmailId(EmailId);
                modelCompany.setOfficeAddress(OfficeAddress);
                modelCompany.setCompanyInfo(CompanyInfo);

                AppUtils.compinfolist.add(modelCompany);
                // The dialog is shown from onPostExecute, on the main thread.
                methodNotice("" + Message);

            } catch (Exception e) {
                e.printStackTrace();
                String mainnewsss = getString(R.string.news);
                methodNotice("" + mainnewsss);
            }
        }
    }


    /**
     * Same request and parsing as GetCompanyNotice, but the result fills the marquee instead of
     * opening a dialog.
     */
    private class GetCompanyInfo extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            String res = "";

            try {
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ActivityHome.this);
                AppUtils.RECHARGE_REQUEST_MOBILENO = settings.getString("username", "");
                AppUtils.RECHARGE_REQUEST_PIN = settings.getString("pin", "");
                String url_bal = new String("https://service.example/appapi1/getalertmsg?username=<usnm>&pwd=<pass>").replaceAll("<usnm>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO)).replaceAll("<pass>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN));

                res = CustomHttpClient.executeHttpGet(url_bal);

            } catch (Exception e) {

            }
            return res;
        }

        @Override
        protected void onPostExecute(String res) {
            super.onPostExecute(res);

            // Cleared before parsing, as in GetCompanyNotice.
            AppUtils.compinfolist.clear();
            try {
                System.out.println("res=" + res);

                JSONObject jsonobject = new JSONObject(res);
                String Message = "";
                try {
                    Message = jsonobject.getString("Message");

                } catch (Exception e) {
                    Message = "";
                }

                String CustomerCare = "";
                try {
                    CustomerCare = jsonobject.getString("CustomerCare");

                } catch (Exception e) {
                    CustomerCare = "";
                }

                String EmailId = "";
                try {
                    EmailId = jsonobject.getString("EmailId");

                } catch (Exception e) {
                    EmailId = "";
                }

                String OfficeAddress = "";
                try {
                    OfficeAddress = jsonobject.getString("OfficeAddress");

                } catch (Exception e) {
                    OfficeAddress = "";
                }

                String CompanyInfo = "";
                try {
                    CompanyInfo = jsonobject.getString("CompanyInfo");

                } catch (Exception e) {
                    CompanyInfo = "";
                }

                ModelCompany modelCompany = new ModelCompany();
                modelCompany.setMessage(Message);
                modelCompany.setCustomerCare(CustomerCare);
                modelCompany.setEmailId(EmailId);
                modelCompany.setOfficeAddress(OfficeAddress);
                modelCompany.setCompanyInfo(CompanyInfo);

                AppUtils.compinfolist.add(modelCompany);
                // The message is repeated four times with spaces between, as in onCreate, so the
                // marquee has enough text to scroll.
                marqueetext.setText(Message + "                             " + Message + "                             " + Message + "                             " + Message);

            } catch (Exception e) {
                e.printStackTrace();
                String mainnewsss = getString(R.string.news);
                marqueetext.setText(mainnewsss + "                             " + mainnewsss + "                             " + mainnewsss + "                             " + mainnewsss);
            }
        }
    }


    /**
     * Waits 10 s in the background, then hides the balance figures in the floating dialog and
     * brings back the refresh prompt. Any exception, for example views not yet bound, is
     * swallowed.
     */
    private class HideBalanceRow extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            String res = "";
            // An interrupted sleep returns early and the views are reset sooner.
            try{ Thread.sleep(10000);}catch(Exception e){}
            return res;
        }

        @Override
        protected void onPostExecute(String res) {
            super.onPostExecute(res);

            try {

                linlayhidecheckbal.setVisibility(View.VISIBLE);
                refreshbalance.setVisibility(View.VISIBLE);
                aviLoadingIndicatorViewsbb.setVisibility(View.GONE);
                linlaymain_dmr.setVisibility(View.GONE);



            } catch (Exception e) {
            }
        }
    }

    /**
     * Fetches both balances for the floating dialog. While it runs the spinner is shown. On a
     * SUCCESS message it shows the figures, saves the user's type, name and balances to prefs, and
     * starts HideBalanceRow to hide them after 10 s; every other outcome restores the refresh
     * prompt.
     */
    private class GetBalanceInfo extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {

            super.onPreExecute();

            // Shows the spinner and hides the refresh prompt and figures while the request runs.
            linlayhidecheckbal.setVisibility(View.VISIBLE);
            refreshbalance.setVisibility(View.GONE);
            aviLoadingIndicatorViewsbb.setVisibility(View.VISIBLE);
            linlaymain_dmr.setVisibility(View.GONE);
        }

        @Override
        protected String doInBackground(Void... params) {
            String res = "";

            // Credentials are re-read from prefs before building the balance URL.
            try {
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ActivityHome.this);
                AppUtils.RECHARGE_REQUEST_MOBILENO = settings.getString("username", "");
                AppUtils.RECHARGE_REQUEST_PIN = settings.getString("pin", "");
                String url_bal = new String("https://service.example/appapi1/balance?username=<usnm>&pwd=<pass>").replaceAll("<usnm>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO)).replaceAll("<pass>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN));

                res = CustomHttpClient.executeHttpGet(url_bal);

            } catch (Exception e) {

            }
            return res;
        }

        @Override
        protected void onPostExecute(String res) {
            super.onPostExecute(res);

            try {

                if (res != null) {
                    if (!res.equals("")) {

                        // Wrapped in brackets so a single object parses as a one-element array.
                        // With several objects, the last one's values win.
                        res = "[" + res + "]";

                        String msg = "";
                        String jsonStr = res;

                        String balone = "",baltwo="";
                        try {
                            JSONArray jsonarray = new JSONArray(jsonStr);
                            for (int i = 0; i < jsonarray.length(); i++) {
                                JSONObject jsonobject = jsonarray.getJSONObject(i);
                                msg = jsonobject.getString("Message").trim();
                                String Name = jsonobject.getString("Name").trim();
                                String Type = jsonobject.getString("Type").trim();
                                balone = jsonobject.getString("Balance").trim();
                                baltwo = jsonobject.getString("Balance2").trim();

                                // ut_type and un_name are rewritten here. The menus built in
                                // onCreate change only on the next creation.
                                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityHome.this).edit();
                                editor.putString("ut_type", Type);
                                editor.putString("un_name", Name);
                                editor.putString("bal1pref", balone);
                                editor.putString("bal2pref", baltwo);
                                editor.commit();

                            }//end of for
                        }catch (Exception e){}

                        // Comparison ignores case. Any other message, including the "" left by a
                        // parse failure, restores the refresh prompt.
                        if (msg.equalsIgnoreCase("SUCCESS")) {

                            linlayhidecheckbal.setVisibility(View.GONE);
                            refreshbalance.setVisibility(View.GONE);
                            aviLoadingIndicatorViewsbb.setVisibility(View.GONE);
                            linlaymain_dmr.setVisibility(View.VISIBLE);

                            txtmainbal.setText(getString(R.string.balanceruppes) + " " + balone);

                            txtdmrbal.setText(getString(R.string.balanceruppes) + " " + baltwo);

                            // Figures stay visible for the 10 s sleep in HideBalanceRow.
                            HideBalanceRow hidebalancethread = new HideBalanceRow();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                                hidebalancethread.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            else
                                hidebalancethread.execute();
                        }else{

                            linlayhidecheckbal.setVisibility(View.VISIBLE);
                            refreshbalance.setVisibility(View.VISIBLE);
                            aviLoadingIndicatorViewsbb.setVisibility(View.GONE);
                            linlaymain_dmr.setVisibility(View.GONE);
                        }
                    } else {
                        linlayhidecheckbal.setVisibility(View.VISIBLE);
                        refreshbalance.setVisibility(View.VISIBLE);
                        aviLoadingIndicatorViewsbb.setVisibility(View.GONE);
                        linlaymain_dmr.setVisibility(View.GONE);
                    }
                } else {
                    linlayhidecheckbal.setVisibility(View.VISIBLE);
                    refreshbalance.setVisibility(View.VISIBLE);
                    aviLoadingIndicatorViewsbb.setVisibility(View.GONE);
                    linlaymain_dmr.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                linlayhidecheckbal.setVisibility(View.VISIBLE);
                refreshbalance.setVisibility(View.VISIBLE);
                aviLoadingIndicatorViewsbb.setVisibility(View.GONE);
                linlaymain_dmr.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fetches the two wallet figures for the main screen. A "status" of "0" shows them with two
     * decimals and may raise the low-balance alert; anything else shows "-".
     */
    private class GetSaletargetInfo extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            String res = "";

            try {
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ActivityHome.this);
                AppUtils.RECHARGE_REQUEST_MOBILENO = settings.getString("username", "");
                AppUtils.RECHARGE_REQUEST_PIN = settings.getString("pin", "");
                String url_bal = new String("https://service.example/appapi1/getTarget?username=<usnm>&pwd=<pass>").replaceAll("<usnm>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO)).replaceAll("<pass>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN));

                res = CustomHttpClient.executeHttpGet(url_bal);

            } catch (Exception e) {

            }
            return res;
        }

        @Override
        protected void onPostExecute(String res) {
            super.onPostExecute(res);

            try {

                if (res != null) {
                    if (!res.equals("")) {

                        String msg = "";
                        String balong = "",baltwo="";

                        // Parse errors are swallowed, leaving msg as "", which leads to "-".
                        try {
                            String jsonStr = res;
                            JSONObject jsonobject = new JSONObject(jsonStr);
                            msg = jsonobject.getString("status").trim();
                            String jsondata = jsonobject.getString("data");

                            // Wraps "data" in brackets so a single object parses as a one-element
                            // array. Wallet1 and Wallet2 are taken from the last element.
                            jsondata ="["+jsondata+"]";

                            JSONArray jsonarray = new JSONArray(jsondata);
                            for (int i = 0; i < jsonarray.length(); i++) {
                                JSONObject jsonobjectnew = jsonarray.getJSONObject(i);

                                balong = jsonobjectnew.getString("Wallet1").trim();
                                baltwo = jsonobjectnew.getString("Wallet2").trim();
                            }
                        }catch (Exception e){}

                        // "0" marks success for this endpoint, unlike the SUCCESS text used by the
                        // balance endpoint.
                        if (msg.equalsIgnoreCase("0")) {
                            try{
                                double targetc = Double.parseDouble(balong);
                                txtbalancemain.setText(getString(R.string.balanceruppes) + " " + String.format("%.2f", targetc));

                                // Below 100 the alert shows once, until something sets
                                // lowbalancepref back to true. For example, "57.5" shows as 57.50
                                // and triggers it.
                                if (targetc < 100) {
                                    SharedPreferences settingsndj = PreferenceManager.getDefaultSharedPreferences(ActivityHome.this);
                                    boolean balalertpref = settingsndj.getBoolean("lowbalancepref", true);
                                    if (balalertpref) {
                                        showAlertLowBalance(targetc);
                                    }
                                }
                            }catch (Exception e1){e1.printStackTrace();
                                txtbalancemain.setText(getString(R.string.balanceruppes) + " " + balong);
                            }

                            try{
                                double droptarget = Double.parseDouble(baltwo);
                                txtbalancedmr.setText(getString(R.string.balanceruppes) + " " + String.format("%.2f", droptarget));
                            }catch (Exception e2){e2.printStackTrace();
                                txtbalancedmr.setText(getString(R.string.balanceruppes) + " " + baltwo);
                            }

                        }else{
                            // A non-"0" status blanks both figures with "-".
                            txtbalancemain.setText("-");
                            txtbalancedmr.setText("-");
                        }

                    } else {
                        txtbalancemain.setText("-");
                        txtbalancedmr.setText("-");
                    }
                } else {
                    txtbalancemain.setText("-");
                    txtbalancedmr.setText("-");
                }
            } catch (Exception e) {
                txtbalancemain.setText("-");
                txtbalancedmr.setText("-");
            }
        }
    }


    /**
     * Loads recent transactions from the URL in params[0], refills last10list and installs a new
     * layout manager and adapter. A failed request or parse leaves the strip empty or partly
     * filled.
     */
    private class lastTxnload extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                String resp = CustomHttpClient.executeHttpGet(params[0]);
                System.out.println("resp : " + resp);
                return resp;
            } catch (Exception e) {
                return "";
            }
        }

        @Override
        protected void onPostExecute(String res) {
            super.onPostExecute(res);
            System.out.println("response : " + res);
            // Cleared even when the response is empty, so a failed refresh empties the strip.
            last10list.clear();
            if (res != null && !res.equals("")) {
                try {
                    String resp11 = res;
                    // Expects an object with a "data" array whose items carry id, mcode, operator,
                    // mobile, amount, status and recDate.
                    JSONObject objTop = new JSONObject(resp11);

                    String datas = objTop.getString("data");
                    JSONArray dataarray = new JSONArray(datas);
                    // A missing key in any item throws and stops the loop. Items added before it
                    // stay in the list.
                    for (int j = 0; j < dataarray.length(); j++) {
                        JSONObject datainputobject = dataarray.getJSONObject(j);

                        String id = datainputobject.getString("id").trim();
                        String mcode = datainputobject.getString("mcode").trim();
                        String operator = datainputobject.getString("operator").trim();
                        String mobile = datainputobject.getString("mobile").trim();
                        String amount = datainputobject.getString("amount").trim();
                        String status1 = datainputobject.getString("status").trim();
                        String recDate = datainputobject.getString("recDate").trim();

                        ModelRechargeTxn modelRechargeTxn = new ModelRechargeTxn();
                        modelRechargeTxn.setId(id);
                        modelRechargeTxn.setMcode(mcode);
                        modelRechargeTxn.setOperator(operator);
                        modelRechargeTxn.setMobile(mobile);
                        modelRechargeTxn.setAmount(amount);
                        modelRechargeTxn.setStatus(status1);
                        modelRechargeTxn.setRecDate(recDate);
                        modelRechargeTxn.setExtra1("");

                        last10list.add(modelRechargeTxn);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Creates a new layout manager and adapter instead of notifying the existing adapter,
            // which resets the strip's scroll position.
            mRecyclerView.setHasFixedSize(true);
            mLayoutManager = new LinearLayoutManager(ActivityHome.this, LinearLayoutManager.HORIZONTAL, false);
            mRecyclerView.setLayoutManager(mLayoutManager);
            // specify an adapter
            mAdapter = new HLVAdapter(ActivityHome.this, last10list);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * Sends the push-token registration URL. A reply whose "status" is "0" sets fcmpref to false,
     * so onCreate stops registering.
     */
    private class sendTokenDetails extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // The caller passes exactly one URL.
            String string1 = params[0];
            try {
                String result = CustomHttpClient.executeHttpGet(string1);
                return result;

            } catch (Exception e) {
                Log.e("sendtoken_url", "pushmsgfcm id get loginscreen Error :  " + e);
                return "";
            }
        }

        @Override
        protected void onPostExecute(String res) {
            super.onPostExecute(res);
            try {
                System.out.println("response" + " : " + res);
                // A network failure returns "", which fails this parse and leaves fcmpref on, so
                // registration is tried again next time.
                JSONObject jsonobject = new JSONObject(res);
                String msg1 = jsonobject.getString("status").trim();
                if (msg1.equalsIgnoreCase("0")) {

                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityHome.this).edit();
                    editor.putBoolean("fcmpref", false);
                    editor.commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
