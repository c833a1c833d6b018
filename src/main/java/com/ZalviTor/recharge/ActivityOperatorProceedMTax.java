/*
 * Runs the bill-payment step after an operator has been picked. The chosen operator's name, code,
 * logo and list position are read from default SharedPreferences, and the position picks a
 * ModelOperator from AppUtils.operatorlistTAX, whose field labels decide which extra input rows
 * appear. The fetch button builds a bill query URL, and getBillAmount runs it on a background
 * thread, then fills the bill panel and the amount box from the JSON reply. The pay button checks
 * the inputs and amount, createConfirmDialog asks for a yes, methodCallRecharge sends the payment
 * request, and getInfoDialogsucc shows the result. The back icon, the back key and both
 * result-dialog buttons reset the stored operator keys to -1 and empty strings before leaving.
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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One screen holds the whole flow; the field labels, operator code and logo are loaded once in
 * onCreate and then read by every click handler.
 */
public class ActivityOperatorProceedMTax extends Activity {
	private ImageView linlay_backoperator;
	private TextView marqueetext;
	// set UI reference
	private ImageView iconop;
	private TextView input_op;
	private EditText input_custmobno;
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
	private TextView bill_cust_name, b_amt,bill_number,billdate,billperiod,b_due;
	
	/**
	 * Labels of the operator's extra fields, trimmed from its ModelOperator; a label longer than
	 * one character shows its row, and for fld1 and fld2 it also makes that input required and
	 * puts its value into both request URLs.
	 */
	private String fld1 = "",fld2 = "",fld3 = "",fld4 = "";
	/**
	 * Index into AppUtils.operatorlistTAX taken from the "operatorpospref" preference; the default
	 * of -1 means no operator was stored, and onCreate then leaves for the operator list.
	 */
	private int opppos = -1;

	private String oppname = "";
	/**
	 * Operator code sent as the mcode parameter of both the bill query and the payment request.
	 */
	private String oppcode = "";
	/**
	 * Logo reference handed to Glide for the header icon and again for the confirm dialog's icon.
	 */
	private String opplogo = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mtaxproceed);
		linlay_backoperator = (ImageView) findViewById(R.id.linlay_backoperator);
		marqueetext = (TextView) findViewById(R.id.marqueetext);
		iconop = (ImageView) findViewById(R.id.iconop);
		input_op = (TextView) findViewById(R.id.input_op);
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

		// Bill panel, error texts and extra rows start hidden; the operator's labels below turn on
		// only the rows it needs.
		linlaybillamount.setVisibility(View.GONE);
        
		errorcustmobno.setVisibility(View.GONE);
		errorinputAmount.setVisibility(View.GONE);
		linlayField1.setVisibility(View.GONE);
		errorinputfield1.setVisibility(View.GONE);
		linlayField2.setVisibility(View.GONE);
		errorinputfield2.setVisibility(View.GONE);
		errorinputfield3.setVisibility(View.GONE);
		linlayField4.setVisibility(View.GONE);
		errorinputfield4.setVisibility(View.GONE);
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedMTax.this);
		// The stored login name and pin are copied into AppUtils statics because both URL builders
		// read them from there when a button is tapped.
		AppUtils.RECHARGE_REQUEST_MOBILENO = prefs.getString("username","");
		AppUtils.RECHARGE_REQUEST_PIN = prefs.getString("pin","");
		
		oppname = prefs.getString("operatorprefname","");// Getting String
		oppcode = prefs.getString("operatorprefcode","");// Getting String
		opplogo = prefs.getString("operatorpreflogo","");// Getting String
		opppos = prefs.getInt("operatorpospref", -1);
		// With no stored position, the keys are written back to their empty values, this screen is
		// finished and the operator list opens with a slide; the code after this if-else still
		// runs on the finishing activity.
		if (opppos < 0) {
			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedMTax.this).edit();
			editor.putInt("operatorpospref", -1);
			editor.putString("operatorprefname","");// Put your String
			editor.putString("operatorprefcode","");// Put your String
			editor.putString("operatorpreflogo","");// Put your String
			editor.apply();
			finish();
			final Intent fourhomes = new Intent(
					ActivityOperatorProceedMTax.this, ActivityOperatorMTax.class);
			startActivity(fourhomes);
			overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
		 } else {
             try {
				// An empty operator list leaves all four labels blank, so no extra row shows; an
				// out-of-range position or a null field makes get or trim throw, and the catch
				// blanks them the same way, before any row has been made visible.
				if (AppUtils.operatorlistTAX.size() > 0) {
                    ModelOperator chk1 = AppUtils.operatorlistTAX.get(opppos);
                    fld1 = chk1.getField1().trim();
                    fld2 = chk1.getField2().trim();
                    fld3 = chk1.getField3().trim();
                    fld4 = chk1.getField4().trim();
                    
                     // Example: a label "Account Number" shows row 1, sets that hint, and shows
                     // "Enter Valid Account Number" up front; a one-character label such as "-"
                     // keeps the row hidden and the input optional.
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
                } else {
                    fld1 = "";fld2 = "";fld3 = "";fld4 = "";
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                fld1 = "";fld2 = "";fld3 = "";fld4 = "";
            }
            // If Glide throws while setting up the load, the header falls back to the noop
            // drawable.
            try{
                Glide.with(ActivityOperatorProceedMTax.this)
						.load(opplogo)
						.into(iconop);
            } catch (Exception ex) {
                ex.printStackTrace();
                iconop.setImageResource(R.drawable.noop);
            }
            input_op.setText(oppname);
		}
         
		// A marquee only scrolls while the view is selected and single-line; a repeat limit of -1
		// keeps it scrolling without end.
		marqueetext.setSelected(true);
		marqueetext.setSingleLine(true);
		marqueetext.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		marqueetext.setMarqueeRepeatLimit(-1);
		marqueetext.setHorizontallyScrolling(true);
		marqueetext.setFocusableInTouchMode(true);
		// The first company entry's message is repeated four times, separated by long runs of
		// spaces; with no company info the news string is used the same way.
		if (AppUtils.compinfolist.size() > 0) {
			ModelCompany cc = AppUtils.compinfolist.get(0);
			marqueetext.setText(cc.getMessage() + "                             " + cc.getMessage() + "                             " + cc.getMessage() + "                             " + cc.getMessage());
		} else {
			marqueetext.setText(getString(R.string.news) + "                             " + getString(R.string.news) + "                             " + getString(R.string.news) + "                             " + getString(R.string.news));
		}
		
		// The mobile error shows while fewer than 10 characters are typed and hides at 10 or more,
		// the same limit the buttons enforce with length <= 9.
		input_custmobno.addTextChangedListener(new TextWatcher() {
  			public void onTextChanged(CharSequence s, int start, int before,int count) {
  				try{
  					if (s.length() >= 10) {
  						errorcustmobno.setVisibility(View.GONE);
  					} else {
  						errorcustmobno.setVisibility(View.VISIBLE);
  					}
  				
  				} catch (Exception a) { }
  			}
  			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
  			public void afterTextChanged(Editable s) {}
  		});
		
		imgphbookusr.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The picker is limited to phone-number items and uses request code 5, which
				// onActivityResult matches; without the permission TedPermission asks for it, and
				// since the listener only logs, the user must tap the icon again after granting.
				if (TedPermissionUtil.isGranted(Manifest.permission.READ_CONTACTS)) {
					Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
					contactPickerIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
					startActivityForResult(contactPickerIntent, 5);
				} else {
					TedPermission.create()
						.setPermissionListener(permissionlistener)
						.setPermissions(Manifest.permission.READ_CONTACTS)
						.check();
				}
			}
		});
		
		// This watcher only hides the amount error once something is typed; it never shows it
		// again, which the pay button does.
		input_amount.addTextChangedListener(new TextWatcher() {
  			public void onTextChanged(CharSequence s, int start, int before,int count) {
  				try{
  					if (s.length() > 0) {
  						errorinputAmount.setVisibility(View.GONE);
  					}
  				
  				} catch (Exception a) { }
  			}
  			public void beforeTextChanged(CharSequence s, int start, int count,int after) {}
  			public void afterTextChanged(Editable s) {}
  		});
		
		// Fetch tap: offline returns at once, and a throwing online check is ignored so the tap
		// goes on; then the mobile number and the required extra fields are checked before the
		// request is built.
		btnbillfetch1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try{
					if (!AppUtils.isOnline(ActivityOperatorProceedMTax.this)) {
						return;
					}
				} catch (Exception e){}
				String cmob = input_custmobno.getText().toString().trim();
				// The trimmed number needs at least 10 characters; "98765" shows the error and
				// stops here.
				if (cmob.length() <= 9) {
					errorcustmobno.setVisibility(View.VISIBLE);
					return;
				}
				String fnlfld1 = "";
				// A required field 1 needs two or more characters, so "A" is refused; field 2
				// below only has to be non-empty.
				if (fld1.length() > 1) {
					fnlfld1 = input_field1.getText().toString().trim();
					if (fnlfld1.length() <= 1) {
						errorinputfield1.setVisibility(View.VISIBLE);
 						return;
					}
				}
				String fnlfld2 = "";
				if (fld2.length() > 1) {
					fnlfld2 = input_field2.getText().toString().trim();
					if (fnlfld2.length() <= 0) {
						errorinputfield2.setVisibility(View.VISIBLE);
 						return;
					}
				}
				// The old bill panel is hidden before the new query, so a failed fetch does not
				// leave a previous bill on screen.
				linlaybillamount.setVisibility(View.GONE);
				// Each placeholder is replaced by a URL-encoded value: login, pin, operator code,
				// field 1 as serviceno, mobile, and field 2 as option1; option2 and ddlcity go out
				// empty. replaceAll treats $ and backslash in the replacement as special, but
				// URLEncoder turns both into percent escapes, so none reach it.
				String fnlurl = new String("https://rechargeportal.example/appapi1/getBillAmount?username=<usnm>&pwd=<pass>&mcode=<opcd>&serviceno=<accno>&customer_mobile=<cmob>&option1=<opt1>&option2=<opt2>&ddlcity=<dcty>")
						.replaceAll("<usnm>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO))
						.replaceAll("<pass>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN))
						.replaceAll("<opcd>", URLEncoder.encode(oppcode))
						.replaceAll("<accno>", URLEncoder.encode(fnlfld1))
						.replaceAll("<cmob>", URLEncoder.encode(cmob))
						.replaceAll("<opt1>", URLEncoder.encode(fnlfld2))
						.replaceAll("<opt2>", URLEncoder.encode(""))
						
						.replaceAll("<dcty>", "");

 				getBillAmount(fnlurl);
			}
		});
		
		
		btnrecharge1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try{
					if (!AppUtils.isOnline(ActivityOperatorProceedMTax.this)) {
						return;
					}
				} catch (Exception e){}
				// The name comes from the bill panel's text, which keeps the last fetched name
				// even after the panel is hidden; an empty name is sent as "NA".
				String custnm;
				try{
					custnm = bill_cust_name.getText().toString().trim();
				} catch (Exception e){	custnm = "";}
				String cmob = input_custmobno.getText().toString().trim();
				if (cmob.length() <= 9) {
					errorcustmobno.setVisibility(View.VISIBLE);
					return;
				}
				// The amount box may hold the due amount copied in by getBillAmount, or a value
				// the user typed.
				String amt = input_amount.getText().toString().trim();
				if (amt.length() <= 0) {
					errorinputAmount.setVisibility(View.VISIBLE);
					return;
				}
				String fetchamount = amt + "";
				if (custnm.length() <= 0) {
					custnm = "NA";
				}
				System.out.println("fetchamount1=="+fetchamount);
				if (fetchamount.trim().length() <= 0) {
					AppUtils.getInfoDialog1(ActivityOperatorProceedMTax.this, getString(R.string.err_msg_sorry), getString(R.string.invalidamount));
					linlaybillamount.setVisibility(View.GONE);
				} else {
					// Only the whole-number part is sent. Example: "250.75" is cut at the last dot
					// to "250" and parses to 250; "0.5" gives "0" and ".5" gives "", and both end
					// at 0 and are refused; "abc" fails to parse, stays 0 and is refused.
					if (fetchamount.contains(".")) {
						fetchamount = fetchamount.substring(0, fetchamount.lastIndexOf(".")).trim();
					}
					int fetchamount2 = 0;
					try {
						fetchamount2 = Integer.parseInt(fetchamount.trim());
					} catch (Exception e) {}
					if (fetchamount2 <= 0) {
						AppUtils.getInfoDialog1(ActivityOperatorProceedMTax.this, getString(R.string.err_msg_sorry), getString(R.string.invalidamount));
						linlaybillamount.setVisibility(View.GONE);
					} else {
						// The field checks are repeated here because pay can be tapped without
						// ever fetching a bill.
						String fnlfld1 = "";
						if (fld1.length() > 1) {
							fnlfld1 = input_field1.getText().toString().trim();
							if (fnlfld1.length() <= 1) {
								errorinputfield1.setVisibility(View.VISIBLE);
		 						return;
							}
						}
						String fnlfld2 = "";
						if (fld2.length() > 1) {
							fnlfld2 = input_field2.getText().toString().trim();
							if (fnlfld2.length() <= 0) {
								errorinputfield2.setVisibility(View.VISIBLE);
		 						return;
							}
						}
						// The payment URL fills the same fields as the bill query and adds the
						// whole-number Amount and the customer name.
						String fnlurl = new String("https://rechargeportal.example/appapi1/doBillrecharge?username=<usnm>&pwd=<pass>&mcode=<opcd>&serviceno=<accno>&customer_mobile=<cmob>&option1=<opt1>&Amount=<amt>&custname=<cnm>&option2=<opt2>&ddlcity=<dcty>")
								.replaceAll("<usnm>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO))
								.replaceAll("<pass>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN))
								.replaceAll("<opcd>", URLEncoder.encode(oppcode))
								.replaceAll("<accno>", URLEncoder.encode(fnlfld1))
								.replaceAll("<cmob>", URLEncoder.encode(cmob))
								.replaceAll("<amt>", URLEncoder.encode(fetchamount.trim()))
								.replaceAll("<cnm>", URLEncoder.encode(custnm))
								.replaceAll("<opt1>", URLEncoder.encode(fnlfld2))
								.replaceAll("<opt2>", URLEncoder.encode(""))
								
								.replaceAll("<dcty>", "");
						// The confirm dialog gets the operator title, the field-1 value and the
						// amount, plus the finished URL, which is only sent if the user taps
						// continue.
						String fnlmsg1 = getString(R.string.rechof) + " " + oppname;
						createConfirmDialog(fnlmsg1, fnlfld1, fetchamount, fnlurl);
					}
				}
			}
		});
		linlay_backoperator.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedMTax.this).edit();
				editor.putInt("operatorpospref", -1);
				editor.putString("operatorprefname","");// Put your String
				editor.putString("operatorprefcode","");// Put your String
				editor.putString("operatorpreflogo","");// Put your String
				editor.apply();
				finish();
				final Intent fourhomes = new Intent(
						ActivityOperatorProceedMTax.this, ActivityOperatorMTax.class);
				startActivity(fourhomes);
				overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
			}
		});
	}
	
	/**
	 * Shows a non-cancelable confirm dialog, so only its two buttons close it; continue hides the
	 * bill panel and passes the prepared URL to methodCallRecharge. mobno is shown as given, and
	 * the pay button passes the field-1 value into it.
	 */
	private void createConfirmDialog(final String fnlmsg1, final String mobno, final String amnt, final String fnlurl) {
		final Dialog dialog = new Dialog(ActivityOperatorProceedMTax.this);
		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.rechargeconfirmdialog);
		try {
			// A transparent window background lets the layout's own drawing show instead of the
			// default dialog frame.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		} catch (Exception e) {}
		dialog.setCancelable(false);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Setting windowAnimations before show makes the DialogAnimation_2 style apply when this
		// dialog opens and closes.
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;

		final ImageView iconop = (ImageView) dialog.findViewById(R.id.iconopconf);
		final TextView title1 = (TextView) dialog.findViewById(R.id.title1);
		final TextView title2 = (TextView) dialog.findViewById(R.id.title2);
		final TextView title3 = (TextView) dialog.findViewById(R.id.title3);
		try{
			Glide.with(ActivityOperatorProceedMTax.this)
				.load(opplogo)
				.into(iconop);
		} catch (Exception ex) {
			ex.printStackTrace();
			iconop.setImageResource(R.drawable.noop);
		}
		title1.setText(""+fnlmsg1);
		title2.setText(""+mobno);
		title3.setText(getString(R.string.balanceruppes) + " " + amnt);

		Button no = (Button) dialog.findViewById(R.id.btncancel);
		Button yes = (Button) dialog.findViewById(R.id.btncontinue);
		no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				linlaybillamount.setVisibility(View.GONE);
				methodCallRecharge(fnlurl);
			}
		});
		dialog.show();
	}
	
	/**
	 * Sends the payment request off the UI thread behind a non-cancelable progress dialog, then
	 * shows the outcome. The Handler is a field of the anonymous Thread, so it is created here on
	 * the calling UI thread and bound to that thread's Looper; handleMessage therefore runs where
	 * the dialogs and views can be touched.
	 */
	private void methodCallRecharge(final String fnlurl){
		try{
        	final Dialog progressDialog = new Dialog(ActivityOperatorProceedMTax.this,R.style.TransparentProgressDialogWithPngImage);
	        final View pdialogView = LayoutInflater.from(ActivityOperatorProceedMTax.this).inflate(R.layout.remove_border_pdialog, null);
			progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
			progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			progressDialog.setContentView(pdialogView);
			WindowManager.LayoutParams wmlp = progressDialog.getWindow().getAttributes();
			DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
			int height = displaymetrics.heightPixels;
			// The progress dialog is pushed down by a quarter of the screen height; on a
			// 1920-pixel-high screen, y is 480.
			wmlp.y = height/4;   //y position
			progressDialog.getWindow().setAttributes(wmlp);
			progressDialog.setCancelable(false);
			progressDialog.show();
		  	Thread socketThread = new Thread() {
			    // The handler reads this field directly once the message arrives; the "text" entry
			    // placed in the bundle is not read back here.
			    String res = "";
			    @Override
				public void run() {
			        Message grpmsg2 = Message.obtain();
			        grpmsg2.what = 2;
			        try {
			        	// If the request throws, res keeps its initial empty string, and the
			        	// handler turns that into the not-done dialog.
			        	res = CustomHttpClient.executeHttpGet(fnlurl).toString();
			  		    System.out.println(res);

			  		    Bundle bundle2 = new Bundle();
			  		    bundle2.putString("text", res);
			  			grpmsg2.setData(bundle2);
			       	} catch (Exception e) {
			  			Bundle bundle2 = new Bundle();
			  		    bundle2.putString("text", res);
			  			grpmsg2.setData(bundle2);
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
					       // These defaults remain when the reply lacks a status or message, so a
					       // reply with neither is reported as "Pending !!" with the
					       // confirm-in-transactions text.
					       String message = "No proper response from Admin. So please confirm Status in Transaction List.";
					       String status = "Pending";
							try {
								JSONObject obj2 = new JSONObject(res);
								try {
									status = obj2.getString("status");
								} catch (Exception e) {
									e.printStackTrace();
								}
								try {
									String msg = obj2.getString("message");
									// messages of one character or less keep the default text
									if (msg.length() > 1) {
										message = msg;
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
								// Status "1" is shown as Failed and "0" as Success, and any other
								// value is shown as received. Example:
								// {"status":"0","message":"Done"} gives the title "Success !!" and
								// the text "Done".
								if (status.equalsIgnoreCase("1")) {
									status = "Failed";
								} else if (status.equalsIgnoreCase("0")) {
									status = "Success";
						        }
								// Only the mobile number is cleared before the result dialog,
								// whose buttons then leave this screen.
								clearAllinput();
								getInfoDialogsucc(status+" !!", message);
							} catch (Exception e) {
								e.printStackTrace();
								// A reply that is not a JSON object still gets a result dialog
								// with the defaults, and the inputs are not cleared.
								getInfoDialogsucc(status+" !!", message);
							}
						} else {
							// An empty reply means no result at all, so the user gets the sorry
							// dialog and stays on this screen.
							AppUtils.getInfoDialog1(ActivityOperatorProceedMTax.this, getString(R.string.err_msg_sorry), getString(R.string.rechnotdone));
						}
					}
				}
			  };
		  };
		  socketThread.start();
        } catch (Exception ex) {
			AppUtils.getInfoDialog1(ActivityOperatorProceedMTax.this, getString(R.string.err_msg_sorry), ex.getMessage());
        }
	}
	
	/**
	 * Clears only the customer mobile box; the extra fields, the amount and the bill panel text
	 * are left as they are.
	 */
	private void clearAllinput(){
		input_custmobno.setText("");
	}
	
	/**
	 * Runs the bill query on a background thread behind a progress dialog, then fills the bill
	 * panel and the amount box on the UI thread through a Handler built the same way as in
	 * methodCallRecharge.
	 */
	private void getBillAmount(final String fnlurl){
        try{
        	final Dialog progressDialog = new Dialog(ActivityOperatorProceedMTax.this,R.style.TransparentProgressDialogWithPngImage);
	        final View pdialogView = LayoutInflater.from(ActivityOperatorProceedMTax.this).inflate(R.layout.remove_border_pdialog, null);
			progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
			progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			progressDialog.setContentView(pdialogView);
			WindowManager.LayoutParams wmlp = progressDialog.getWindow().getAttributes();
			DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
			int height = displaymetrics.heightPixels;
			wmlp.y = height/4;   //y position
			progressDialog.getWindow().setAttributes(wmlp);
			progressDialog.setCancelable(false);
			progressDialog.show();
		  	Thread socketThread = new Thread() {
			    String res = "";
			    @Override
				public void run() {
			        Message grpmsg2 = Message.obtain();
			        grpmsg2.what = 2;
			        try {
			        	res = CustomHttpClient.executeHttpGet(fnlurl).toString();
			  		    System.out.println(res);

			  		    Bundle bundle2 = new Bundle();
			  		    bundle2.putString("text", res);
			  			grpmsg2.setData(bundle2);
			       	} catch (Exception e) {
			       	    // Resetting res on failure makes the handler show the no-record dialog
			       	    // instead of parsing a partial reply.
			       	    res = "";
			  			Bundle bundle2 = new Bundle();
			  		    bundle2.putString("text", res);
			  			grpmsg2.setData(bundle2);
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
					    		String status1 = "";
								try {
									JSONObject obj1 = new JSONObject(res);
									// The server message is kept in status1 first so the catch
									// below can show it when the bill data cannot be read; a
									// missing "message" throws before that, leaving status1 empty.
									String message = obj1.getString("message").trim();
									status1 = message;
									String particulars = obj1.getString("particulars").trim();
									// A particulars value of two characters or fewer, such as
									// "{}", is replaced by text that is not valid JSON, so the
									// JSONArray parse throws and the catch shows the server
									// message.
									if (particulars.length() <= 2) {
										particulars = "{bill data are blank}";
									}
									// Wrapping in brackets parses a single bill object as a
									// one-element array. Example: {"dueamount":"500"} becomes
									// [{"dueamount":"500"}], which has one element.
									particulars = "[" + particulars + "]";
									JSONArray jobjArray2 = new JSONArray(particulars);
									// Each element overwrites the same panel views, so with
									// several bills the last one stays on screen; a missing key
									// leaves its value as an empty string.
									for (int i = 0; i < jobjArray2.length(); i++) {
										JSONObject jobj2 = jobjArray2.getJSONObject(i);
										String dueamount = "";
										try {
											dueamount = jobj2.getString("dueamount").trim();
										} catch (Exception e) { }
										String duedate = "";
										try {
											duedate = jobj2.getString("duedate").trim();
										} catch (Exception e) { }
										String custname = "";
										try {
											custname = jobj2.getString("customername").trim();
										} catch (Exception e) { }
										String billnumber = "";
										try {
											billnumber = jobj2.getString("billnumber").trim();
										} catch (Exception e) { }
										String billdate1 = "";
										try {
											billdate1 = jobj2.getString("billdate").trim();
										} catch (Exception e) { }
										String billperiod1 = "";
										try {
											billperiod1 = jobj2.getString("billperiod").trim();
										} catch (Exception e) { }
										
										linlaybillamount.setVisibility(View.VISIBLE);
										bill_cust_name.setText(""+custname);
										b_amt.setText(""+dueamount);
										bill_number.setText(""+"Bill Number : "+billnumber);
										billdate.setText(""+"Bill Date : "+billdate1);
										billperiod.setText(""+"Bill Period : "+billperiod1);
										b_due.setText(""+"Bill Due Date : "+duedate);
										
 										// The due amount is copied into the amount box so pay can
 										// use it; "500.00" here is later sent as "500".
 										input_amount.setText(""+dueamount);
									}
								 } catch (Exception e) {
								 	e.printStackTrace();
								 	AppUtils.getInfoDialog1(ActivityOperatorProceedMTax.this, getString(R.string.err_msg_sorry), status1);
								 }
							} else {
								AppUtils.getInfoDialog1(ActivityOperatorProceedMTax.this, getString(R.string.err_msg_sorry), getString(R.string.record_note));
							}
					    }
					}
			  };
		  };
		  socketThread.start();
        } catch (Exception ex) {
		   ex.printStackTrace();
           AppUtils.getInfoDialog1(ActivityOperatorProceedMTax.this, getString(R.string.err_msg_sorry), getString(R.string.record_note));
        }
	}
	
	/**
	 * Shows the payment result in a non-cancelable dialog; both buttons reset the stored operator
	 * keys, finish this screen and open the home screen, so after a result the user always leaves
	 * this flow.
	 */
	private void getInfoDialogsucc(final String title, final String message) {
		final Dialog dialog = new Dialog(this);
		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.fancyalertdialog);
		try {
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		} catch (Exception e) {}
		dialog.setCancelable(false);

		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;

		final TextView msgtitle = (TextView) dialog.findViewById(R.id.title);
		msgtitle.setText("" + title);
		final TextView msg = (TextView) dialog.findViewById(R.id.message);
		msg.setText("" + message);

		Button no = (Button) dialog.findViewById(R.id.negativeBtn);
		Button yes = (Button) dialog.findViewById(R.id.positiveBtn);
		no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedMTax.this).edit();
				editor.putInt("operatorpospref", -1);
				editor.putString("operatorprefname","");// Put your String
				editor.putString("operatorprefcode","");// Put your String
				editor.putString("operatorpreflogo","");// Put your String
				editor.apply();
				finish();
				final Intent fourhomes = new Intent(
						ActivityOperatorProceedMTax.this, ActivityHome.class);
				startActivity(fourhomes);
				overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
			}
		});
		yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedMTax.this).edit();
				editor.putInt("operatorpospref", -1);
				editor.putString("operatorprefname","");// Put your String
				editor.putString("operatorprefcode","");// Put your String
				editor.putString("operatorpreflogo","");// Put your String
				editor.apply();
				finish();
				final Intent fourhomes = new Intent(
						ActivityOperatorProceedMTax.this, ActivityHome.class);
				startActivity(fourhomes);
				overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
			}
		});
		dialog.show();
	}

	/**
	 * Only logs the outcome; as a field initializer it exists before onCreate wires the contacts
	 * icon that refers to it.
	 */
	PermissionListener permissionlistener = new PermissionListener() {
		@Override public void onPermissionGranted() {
			 System.out.println("permission granted==============");
		}
		@Override public void onPermissionDenied(List<String> deniedPermissions) {
			System.out.println("permission denied=============="+deniedPermissions.toString());
		}
	};
	
	/**
	 * Handles the contact picked under request code 5: the first row's phone number has every
	 * non-digit removed, then a leading 0 and a leading 91 are stripped when present. Example: "0
	 * 91 98765 43210" becomes "0919876543210", then "919876543210", then "9876543210", which fills
	 * the mobile box; a number with fewer than 10 digits is ignored.
	 */
	@Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        switch (reqCode) {
        case 5:
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Uri contactData = data.getData();
 					// Only the NUMBER column is asked for, so column 0 of the first row is the
 					// picked number.
 					Cursor c = getContentResolver().query(contactData, new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER }, null, null, null);
                    if (c != null && c.moveToNext()) {
                    		// find the phone number
                    		String phone1 = c.getString(0).trim();
                    		System.out.println("phone1="+phone1);
                    		phone1 = phone1.replaceAll("[\\D]","").trim();
                    		System.out.println("phone2="+phone1);
                    		if (phone1.length() >= 10) {
		                        if (phone1.startsWith("0")) {
		                        	phone1 = phone1.substring(1, phone1.length()).trim();
		                        	System.out.println("phone3="+phone1);
		                        	// The 91 prefix is removed only when more than 10 digits
		                        	// remain, so a 10-digit number starting with 91 keeps its
		                        	// digits.
		                        	if (phone1.startsWith("91") && phone1.length() > 10) {
		                        		phone1 = phone1.substring(2, phone1.length()).trim();
		                        		System.out.println("phone4="+phone1);
		                        	}
		                        } else if (phone1.startsWith("91") && phone1.length() > 10) {
		                        	phone1 = phone1.substring(2, phone1.length()).trim();
		                        	System.out.println("phone4="+phone1);
		                        }
		                        // After the prefix is removed, the number must still have 10 or
		                        // more digits. A 10-digit number starting with 91 keeps its
		                        // digits and is filled in.
		                        if (phone1.length() >= 10) {
		                        	input_custmobno.setText("" + phone1);
		                        }
		           		    } else {
		           		    	System.out.println("else phone1 length small");
		           		    }
                        }
                    // The cursor is closed whether or not it had a row.
                    if (c != null) {
                        c.close();
                    }
                    } catch (Exception e) {
                    	e.printStackTrace();
                    }
                 }
                break;
              }
	}
	
	@Override
    public void onBackPressed() {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedMTax.this).edit();
		editor.putInt("operatorpospref", -1);
		editor.putString("operatorprefname","");// Put your String
		editor.putString("operatorprefcode","");// Put your String
		editor.putString("operatorpreflogo","");// Put your String
		editor.apply();
		finish();
		final Intent fourhomes = new Intent(
				ActivityOperatorProceedMTax.this, ActivityOperatorMTax.class);
		startActivity(fourhomes);
		overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
    }
}
