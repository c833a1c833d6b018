/*
 * Takes a landline account number, a customer mobile number and up to two operator-defined extra
 * fields, fetches the outstanding bill from a remote API, and then submits a bill payment. The
 * operator picked on the previous screen arrives through default SharedPreferences as a position,
 * name, code and logo. The position indexes AppUtils.operatorlistLAND to decide which extra inputs
 * appear. getBillAmount fills fetchamount and the recharge button pays that amount through
 * createConfirmDialog and methodCallRecharge. Both network calls run on a worker thread and report
 * back to the UI thread through a Handler. The back arrow, the back key and the result dialog all
 * wipe the stored operator before they navigate away.
 */
package com.ZalviTor.recharge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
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

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityOperatorProceedLandline extends Activity {

	private ImageView linlay_backoperator;
	private TextView marqueetext;

	private ImageView iconop, imgphbookusr;
	private TextView input_op;
	private EditText input_prepaidnumber, input_custmobno;
	private TextView errorprepaidNumber, errorcustmobno;

	private Button btnbillfetch1, btnrecharge1;

	private EditText input_field1, input_field2, input_field3, input_field4;
	private TextView errorinputfield1, errorinputfield2, errorinputfield3,
			errorinputfield4;
	private LinearLayout linlayField1, linlayField2, linlayField3, linlayField4;
	private EditText input_amount;
	private TextView errorinputAmount;

	private LinearLayout linlaybillamount;
	private TextView bill_cust_name;
	private TextView bill_number, b_amt, billdate, billperiod, b_due;
	/**
	 * fetchamount is the amount the recharge button will pay: the due amount from the latest bill
	 * fetch, or the typed amount for operators that take a manual amount; an empty string means
	 * nothing is payable yet. fld1 to fld4 hold the operator's extra-field labels. A label longer
	 * than one character both shows that input and makes it required in the button handlers.
	 */
	private String fetchamount = "", fld1 = "", fld2 = "", fld3 = "", fld4 = "";

	/**
	 * A position of -1 means no operator is selected, and onCreate sends the user back to the
	 * operator list when it reads that value.
	 */
	private int opppos = -1;
	private String oppname = "", oppcode = "", opplogo = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_landlineproceed);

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

		// Starts with nothing payable, so the recharge button rejects a payment until a bill fetch
		// or a typed amount supplies one.
		fetchamount = "";

		// The bill panel, the error labels and the optional rows begin hidden; the operator lookup
		// below reveals the rows whose labels the operator model defines.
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

		// Credentials are copied into static AppUtils fields because both request URLs read them
		// from there. A missing key yields an empty string, or -1 for the position.
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(ActivityOperatorProceedLandline.this);
		AppUtils.RECHARGE_REQUEST_MOBILENO = prefs.getString("username", "");
		AppUtils.RECHARGE_REQUEST_PIN = prefs.getString("pin", "");
		oppname = prefs.getString("operatorprefname", "");
		oppcode = prefs.getString("operatorprefcode", "");
		opplogo = prefs.getString("operatorpreflogo", "");
		opppos = prefs.getInt("operatorpospref", -1);

		// With no stored operator, the selection keys are reset and this screen is replaced by the
		// operator list. The rest of onCreate still runs, but only on views of a finishing
		// activity.
		if (opppos < 0) {
			SharedPreferences.Editor editor = PreferenceManager
					.getDefaultSharedPreferences(
							ActivityOperatorProceedLandline.this).edit();
			editor.putInt("operatorpospref", -1);
			editor.putString("operatorprefname", "");
			editor.putString("operatorprefcode", "");
			editor.putString("operatorpreflogo", "");
			editor.apply();

			ActivityOperatorProceedLandline.this.finish();
			Intent arpr = new Intent(ActivityOperatorProceedLandline.this,
					ActivityOperatorLandline.class);
			startActivity(arpr);
			overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
		} else {
			try {
				// If opppos is past the end of the list, get throws and the catch below blanks all
				// four labels, so no extra input is shown or required. The same happens if any
				// getter returns null and trim fails.
				if (AppUtils.operatorlistLAND.size() > 0) {

					ModelOperator mdlop = AppUtils.operatorlistLAND
							.get(opppos);

					fld1 = mdlop.getField1().trim();
					fld2 = mdlop.getField2().trim();
					fld3 = mdlop.getField3().trim();
					fld4 = mdlop.getField4().trim();
					// A label such as "BU" (length 2) shows its row, while a one-character or
					// empty label counts as absent. The error text is shown at once and names the
					// label, for example "Enter Valid BU".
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

			// If Glide throws while the load is being set up, the placeholder operator icon is
			// shown instead.
			try {
				Glide.with(ActivityOperatorProceedLandline.this).load(opplogo)
						.into(iconop);
			} catch (Exception e) {
				e.printStackTrace();
				iconop.setImageResource(R.drawable.noop);
			}
			input_op.setText(oppname);
		}

		// A marquee scrolls only while the TextView is selected and single-line; a repeat limit of
		// -1 makes it scroll forever.
		marqueetext.setSelected(true);
		marqueetext.setSingleLine(true);
		marqueetext.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		marqueetext.setMarqueeRepeatLimit(-1);
		marqueetext.setHorizontallyScrolling(true);
		marqueetext.setFocusableInTouchMode(true);
		// The company message is repeated four times with wide gaps so the ticker has a long strip
		// to scroll. Without company info, the bundled news string is used instead.
		if (AppUtils.compinfolist.size() > 0) {
			ModelCompany mdlc = AppUtils.compinfolist.get(0);
			marqueetext.setText(mdlc.getMessage()
					+ "                             " + mdlc.getMessage()
					+ "                             " + mdlc.getMessage()
					+ "                             " + mdlc.getMessage());
		} else {
			marqueetext.setText(getString(R.string.news)
					+ "                             "
					+ getString(R.string.news)
					+ "                             "
					+ getString(R.string.news)
					+ "                             "
					+ getString(R.string.news));
		}

		// Any edit to the account number discards the fetched amount and hides the bill panel, so
		// a bill fetched for one account cannot be paid against another.
		input_prepaidnumber.addTextChangedListener(new TextWatcher() {

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				try {
					fetchamount = "";
					linlaybillamount.setVisibility(View.GONE);
					if (s.length() > 0)
						errorprepaidNumber.setVisibility(View.GONE);
					else
						errorprepaidNumber.setVisibility(View.VISIBLE);
				} catch (Exception e) {
				}
			}

			public void afterTextChanged(Editable s) {
			}
		});

		// The error stays visible until at least 10 characters are typed. The button handlers use
		// the same limit, since they reject a length of 9 or less.
		input_custmobno.addTextChangedListener(new TextWatcher() {

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				try {
					if (s.length() >= 10)
						errorcustmobno.setVisibility(View.GONE);
					else
						errorcustmobno.setVisibility(View.VISIBLE);
				} catch (Exception e) {
				}
			}

			public void afterTextChanged(Editable s) {
			}
		});

		// Request code 5 ties the contact picker to onActivityResult. If READ_CONTACTS is not
		// granted, only the permission prompt runs. Its listener just logs the outcome, so the
		// user has to tap the icon again after granting.
		imgphbookusr.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				if (TedPermissionUtil
						.isGranted("android.permission.READ_CONTACTS")) {
					Intent intent = new Intent(Intent.ACTION_PICK,
							ContactsContract.Contacts.CONTENT_URI);
					intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
					startActivityForResult(intent, 5);
				} else {
					TedPermission
							.create()
							.setPermissionListener(permissionlistener)
							.setPermissions(
									"android.permission.READ_CONTACTS")
							.check();
				}

			}
		});

		// This watcher only hides the amount error; the recharge handler is what shows it.
		input_amount.addTextChangedListener(new TextWatcher() {

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start,
					int before, int count) {
				try {
					if (s.length() > 0)
						errorinputAmount.setVisibility(View.GONE);
				} catch (Exception e) {
				}
			}

			public void afterTextChanged(Editable s) {
			}
		});

		// Bill fetch. When isOnline reports offline, the tap is ignored. If isOnline itself
		// throws, the exception is swallowed and the fetch goes ahead.
		btnbillfetch1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					if (!AppUtils.isOnline(ActivityOperatorProceedLandline.this))
						return;
				} catch (Exception e) {
				}

				String prepno = input_prepaidnumber.getText().toString().trim();
				String cmob = input_custmobno.getText().toString().trim();
				if (prepno.length() <= 0) {
					errorprepaidNumber.setVisibility(View.VISIBLE);
					return;
				}
				if (cmob.length() <= 9) {
					errorcustmobno.setVisibility(View.VISIBLE);
					return;
				}
				String fldv1 = "", fldv2 = "";

				// Extra field 1 needs at least 2 characters and field 2 needs at least 1, but only
				// when the operator defines them. Fields 3 and 4 are neither checked nor sent.
				if (fld1.length() > 1) {
					fldv1 = input_field1.getText().toString().trim();
					if (fldv1.length() <= 1) {
						errorinputfield1.setVisibility(View.VISIBLE);
						return;
					}
				}
				if (fld2.length() > 1) {
					fldv2 = input_field2.getText().toString().trim();
					if (fldv2.length() <= 0) {
						errorinputfield2.setVisibility(View.VISIBLE);
						return;
					}
				}

				// The previous bill is cleared before the request, so if the request fails nothing
				// is left to pay.
				fetchamount = "";
				linlaybillamount.setVisibility(View.GONE);
				// Each placeholder is replaced with a URL-encoded value. Encoded text holds only
				// letters, digits, '%', '+', '.', '-', '*' and '_', and none of these is special
				// in a replaceAll replacement, so every substitution is literal. ddlcity is always
				// sent empty.
				String url = new String("https://paygate.example/appapi1/getBillAmount?username=<usnm>&pwd=<pass>&mcode=<opcd>&serviceno=<accno>&customer_mobile=<cmob>&option1=<opt1>&option2=<opt2>&ddlcity=<dcty>")
						.replaceAll("<usnm>",
								URLEncoder
										.encode(AppUtils.RECHARGE_REQUEST_MOBILENO))
						.replaceAll("<pass>",
								URLEncoder
										.encode(AppUtils.RECHARGE_REQUEST_PIN))
						.replaceAll("<opcd>", URLEncoder.encode(oppcode))
						.replaceAll("<accno>", URLEncoder.encode(prepno))
						.replaceAll("<cmob>", URLEncoder.encode(cmob))
						.replaceAll("<opt1>", URLEncoder.encode(fldv1))
						.replaceAll("<opt2>", URLEncoder.encode(fldv2))
						.replaceAll("<dcty>", "");
				getBillAmount(url);

			}
		});

		// Recharge. This handler runs the same online, account and mobile checks as the bill
		// fetch, then picks the amount and builds the payment URL.
		btnrecharge1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					if (!AppUtils.isOnline(ActivityOperatorProceedLandline.this))
						return;
				} catch (Exception e) {
				}

				String prepno = input_prepaidnumber.getText().toString().trim();
				String custname = "";
				// The customer name is taken from the bill panel's text. Without a fetch it is
				// empty, and the check below then sends "NA".
				try {
					custname = bill_cust_name.getText().toString().trim();
				} catch (Exception e) {
				}
				if (prepno.length() <= 0) {
					errorprepaidNumber.setVisibility(View.VISIBLE);
					return;
				}

				String cmob = input_custmobno.getText().toString().trim();
				if (cmob.length() <= 9) {
					errorcustmobno.setVisibility(View.VISIBLE);
					return;
				}

				// Operators whose name contains this word take the amount typed by the user, which
				// overwrites any fetched amount. For every other operator the input_amount value
				// is ignored.
				if (oppname.contains("Vadodara")) {
					String amnt = input_amount.getText().toString().trim();
					if (amnt.length() <= 0) {
						errorinputAmount.setVisibility(View.VISIBLE);
						return;
					}
					fetchamount = "" + amnt;
				}

				if (custname.length() <= 0)
					custname = "NA";

				String fldv1 = "", fldv2 = "";

				System.out.println("fetchamount1==" + fetchamount);
				// An empty amount means no successful fetch since the account number last changed
				// and no manual amount, so the payment is refused.
				if (fetchamount.trim().length() <= 0) {
					AppUtils.getInfoDialog1(
							ActivityOperatorProceedLandline.this,
							getString(R.string.err_msg_sorry),
							getString(R.string.invalidamount));
					linlaybillamount.setVisibility(View.GONE);
				} else {

					// Only the whole-rupee part of the amount is sent
					if (fetchamount.contains(".")) {
						// Cutting at the last dot turns "1249.75" into "1249". A value like
						// "1.249.50" becomes "1.249", which then fails parseInt below.
						fetchamount = fetchamount.substring(0,
								fetchamount.lastIndexOf(".")).trim();
					}

					// If parsing fails, the amount stays 0. Non-numeric text, zero, negative
					// values and anything above Integer.MAX_VALUE are all refused by the check
					// that follows.
					int checkfetch_intamout = 0;
					try {
						checkfetch_intamout = Integer.parseInt(fetchamount
								.trim());
					} catch (Exception e) {
					}
					if (checkfetch_intamout <= 0) {
						AppUtils.getInfoDialog1(
								ActivityOperatorProceedLandline.this,
								getString(R.string.err_msg_sorry),
								getString(R.string.invalidamount));
						linlaybillamount.setVisibility(View.GONE);
						return;
					} else {
						// The extra fields are checked again because they may have been edited
						// after the bill fetch.
						if (fld1.length() > 1) {
							fldv1 = input_field1.getText().toString().trim();
							if (fldv1.length() <= 1) {
								errorinputfield1.setVisibility(View.VISIBLE);
								return;
							}
						}
						if (fld2.length() > 1) {
							fldv2 = input_field2.getText().toString().trim();
							if (fldv2.length() <= 0) {
								errorinputfield2.setVisibility(View.VISIBLE);
								return;
							}
						}

						// Same placeholder scheme as the fetch URL, with the whole-rupee amount
						// and the customer name added.
						String url = new String("https://paygate.example/appapi1/doBillrecharge?username=<usnm>&pwd=<pass>&mcode=<opcd>&serviceno=<accno>&customer_mobile=<cmob>&option1=<opt1>&Amount=<amt>&custname=<cnm>&option2=<opt2>&ddlcity=<dcty>")
								.replaceAll("<usnm>",
										URLEncoder
												.encode(AppUtils.RECHARGE_REQUEST_MOBILENO))
								.replaceAll("<pass>",
										URLEncoder
												.encode(AppUtils.RECHARGE_REQUEST_PIN))
								.replaceAll("<opcd>",
										URLEncoder.encode(oppcode))
								.replaceAll("<accno>",
										URLEncoder.encode(prepno))
								.replaceAll("<cmob>", URLEncoder.encode(cmob))
								.replaceAll("<amt>",
										URLEncoder.encode(fetchamount.trim()))
								.replaceAll("<cnm>",
										URLEncoder.encode(custname))
								.replaceAll("<opt1>", URLEncoder.encode(fldv1))
								.replaceAll("<opt2>", URLEncoder.encode(fldv2))
								.replaceAll("<dcty>", "");

						// Nothing is sent yet; the request goes out only if the user presses
						// Continue in the confirmation dialog.
						String msgconfirm = getString(R.string.rechof) + " "
								+ oppname;

						createConfirmDialog(msgconfirm, prepno, fetchamount,
								url);
					}
				}
			}
		});

		// Back arrow. Same as the back key: it forgets the operator and returns to the operator
		// list.
		linlay_backoperator.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				SharedPreferences.Editor editor = PreferenceManager
						.getDefaultSharedPreferences(
								ActivityOperatorProceedLandline.this).edit();
				editor.putInt("operatorpospref", -1);
				editor.putString("operatorprefname", "");
				editor.putString("operatorprefcode", "");
				editor.putString("operatorpreflogo", "");
				editor.apply();

				ActivityOperatorProceedLandline.this.finish();
				Intent ai = new Intent(ActivityOperatorProceedLandline.this,
						ActivityOperatorLandline.class);
				startActivity(ai);
				overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
			}
		});

	}

	/**
	 * Both callbacks only log. A grant does not open the contact picker by itself.
	 */
	PermissionListener permissionlistener = new PermissionListener() {

		public void onPermissionGranted() {
			System.out.println("permission granted==============");
		}

		public void onPermissionDenied(List<String> deniedPermissions) {
			System.out.println("permission denied==============" + deniedPermissions.toString());
		}
	};

	/**
	 * Shows the operator logo, the message, the account number and the amount, and holds the final
	 * URL until the user decides. The dialog cannot be cancelled, so the user must press one of
	 * its buttons.
	 */
	private void createConfirmDialog(final String fnlmsg1,
			final String mobno, final String amnt, final String fnlurl) {
		final Dialog dialog = new Dialog(ActivityOperatorProceedLandline.this);
		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.rechargeconfirmdialog);
		try {
			// A transparent window background lets the shape defined in the dialog layout show
			// without the default frame.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		} catch (Exception nm) {
		}

		dialog.setCancelable(false);
		dialog.getWindow()
				.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;

		ImageView iconop = (ImageView) dialog.findViewById(R.id.iconopconf);
		TextView title1 = (TextView) dialog.findViewById(R.id.title1);
		TextView title2 = (TextView) dialog.findViewById(R.id.title2);
		TextView title3 = (TextView) dialog.findViewById(R.id.title3);

		try {
			Glide.with(ActivityOperatorProceedLandline.this).load(opplogo)
					.into(iconop);
		} catch (Exception e) {
			e.printStackTrace();
			iconop.setImageResource(R.drawable.noop);
		}

		title1.setText("" + fnlmsg1);
		title2.setText("" + mobno);
		title3.setText(getString(R.string.balanceruppes) + " " + amnt);

		Button btncancel = (Button) dialog.findViewById(R.id.btncancel);

		btncancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		Button btncontinue = (Button) dialog.findViewById(R.id.btncontinue);

		// Before sending, Continue clears fetchamount and hides the panel. Paying the same bill
		// again therefore needs a new fetch, except for manual-amount operators, whose typed
		// amount is read again.
		btncontinue.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				dialog.dismiss();
				fetchamount = "";
				linlaybillamount.setVisibility(View.GONE);
				methodCallRecharge(fnlurl);
			}
		});

		dialog.show();

	}

	/**
	 * Sends the payment URL on a worker thread behind a progress dialog that cannot be cancelled,
	 * then shows the result through getInfoDialogsucc or an error dialog.
	 */
	private void methodCallRecharge(final String fnlurl) {

		try {
			final Dialog progressDialog = new Dialog(
					ActivityOperatorProceedLandline.this,
					R.style.TransparentProgressDialogWithPngImage);
			View ll = LayoutInflater.from(
					ActivityOperatorProceedLandline.this).inflate(
					R.layout.remove_border_pdialog, null);
			progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
			progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			progressDialog.setContentView(ll);

			WindowManager.LayoutParams wlp = progressDialog.getWindow().getAttributes();
			// This pushes the dialog down from the centre by a quarter of the screen height; for
			// example, 480 px on a display 1920 px tall.
			wlp.y = (getResources().getDisplayMetrics().heightPixels) / 4;
			progressDialog.getWindow().setAttributes(wlp);
			progressDialog.setCancelable(false);
			progressDialog.show();

			// res is written by the worker thread and read by the handler. The Handler field is
			// initialised when this Thread object is built on the UI thread, so it binds to the
			// main looper and handleMessage may touch views. The "text" bundle is attached to the
			// message, but the handler reads res directly.
			new Thread() {
				String res = "";

				@Override
				public void run() {
					Message grpmessage = Message.obtain();
					grpmessage.what = 2;

					try {
						res = CustomHttpClient.executeHttpGet(fnlurl)
								.toString();
						System.out.println(res);
						Bundle b = new Bundle();
						b.putString("text", res);
						grpmessage.setData(b);
					} catch (Exception e) {
						Bundle b = new Bundle();
						b.putString("text", res);
						grpmessage.setData(b);
						e.printStackTrace();
					}

					grpmessageHandler2.sendMessage(grpmessage);
				}

				private Handler grpmessageHandler2 = new Handler() {

					@Override
					public void handleMessage(Message grpmsg2) {
						super.handleMessage(grpmsg2);
						if (grpmsg2.what == 2) {
							progressDialog.dismiss();

							if (res != null && !res.equals("")) {

								// These defaults stand when the reply lacks "status" or "message",
								// so an incomplete reply is reported as pending.
								String status = "Pending";
								String msg = "No proper response from Admin. So please confirm Status in Transaction List.";

								try {
									JSONObject json = new JSONObject(res);

									try {
										status = json.getString("status");
									} catch (Exception e) {
										e.printStackTrace();
									}

									try {
										// A message of one character or less is replaced with the
										// default advice to check the transaction list.
										msg = json.getString("message");
										if (msg.length() <= 1)
											msg = "No proper response from Admin. So please confirm Status in Transaction List.";
									} catch (Exception e) {
										e.printStackTrace();
									}

									// Status "1" becomes Failed and "0" becomes Success. Any other
									// code, for example "Pending", is shown as sent.
									if (status.equalsIgnoreCase("1"))
										status = "Failed";
									else if (status.equalsIgnoreCase("0"))
										status = "Success";

									// Inputs are cleared only when the reply parses as JSON. If
									// parsing fails, the same dialog appears with the defaults and
									// the entered numbers are kept.
									clearAllinput();

									getInfoDialogsucc(status + " !!", msg);

								} catch (Exception e) {
									e.printStackTrace();

									getInfoDialogsucc(status + " !!", msg);
								}
							} else {
								AppUtils.getInfoDialog1(
										ActivityOperatorProceedLandline.this,
										getString(R.string.err_msg_sorry),
										getString(R.string.rechnotdone));
							}
						}
					}
				};
			}.start();

		} catch (Exception e) {
			AppUtils.getInfoDialog1(ActivityOperatorProceedLandline.this,
					getString(R.string.err_msg_sorry), e.getMessage());
		}

	}

	/**
	 * Clearing the account number also fires its watcher, which empties fetchamount and hides the
	 * bill panel.
	 */
	private void clearAllinput() {
		input_prepaidnumber.setText("");
		input_custmobno.setText("");
	}

	/**
	 * Fetches the bill on a worker thread, fills the bill panel and sets fetchamount on success.
	 * On any failure fetchamount is left empty, which keeps the recharge button refusing a
	 * payment.
	 */
	private void getBillAmount(final String fnlurl) {

		try {
			final Dialog progressDialog = new Dialog(
					ActivityOperatorProceedLandline.this,
					R.style.TransparentProgressDialogWithPngImage);
			View ll = LayoutInflater.from(
					ActivityOperatorProceedLandline.this).inflate(
					R.layout.remove_border_pdialog, null);
			progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
			progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			progressDialog.setContentView(ll);

			WindowManager.LayoutParams wlp = progressDialog.getWindow().getAttributes();
			wlp.y = (getResources().getDisplayMetrics().heightPixels) / 4;
			progressDialog.getWindow().setAttributes(wlp);
			progressDialog.setCancelable(false);
			progressDialog.show();

			new Thread() {
				String res = "";

				@Override
				public void run() {
					Message grpmessage = Message.obtain();
					grpmessage.what = 2;

					try {
						res = CustomHttpClient.executeHttpGet(fnlurl)
								.toString();
						System.out.println(res);

						Bundle b = new Bundle();
						b.putString("text", res);
						grpmessage.setData(b);
					} catch (Exception e) {
						// res is reset so the handler treats a failed request as an empty reply
						// and shows the "record not found" dialog.
						res = "";
						Bundle b = new Bundle();
						b.putString("text", res);
						grpmessage.setData(b);
						e.printStackTrace();
					}

					grpmessageHandler2.sendMessage(grpmessage);
				}

				private Handler grpmessageHandler2 = new Handler() {

					@Override
					public void handleMessage(Message grpmsg2) {
						super.handleMessage(grpmsg2);
						if (grpmsg2.what == 2) {
							progressDialog.dismiss();

							if (res != null && !res.equals("")) {
								// status takes the reply's "message" and is shown as the error
								// text if a later step throws. If "message" is missing, status
								// stays empty and the error dialog has an empty body.
								String status = "", message_stvarus = "";
								try {
									JSONObject json = new JSONObject(res);

									status = json.getString("message").trim();
									message_stvarus = json
											.getString("particulars").trim();
									// A particulars value of two characters or fewer, such as
									// "{}", is replaced by a placeholder. The text is then wrapped
									// in brackets so that one object, or several objects separated
									// by commas, parses as a JSON array.
									if (message_stvarus.length() <= 2)
										message_stvarus = "{bill data are blank}";

									message_stvarus = "["
											+ message_stvarus + "]";

									JSONArray jsonArray = new JSONArray(
											message_stvarus);

									// Each element overwrites the panel and fetchamount, so when
									// the array holds several bills the last one is the one paid.
									for (int i = 0; i < jsonArray.length(); i++) {
										JSONObject jsonObject = jsonArray
												.getJSONObject(i);
										String dueamount = "";
										// Each missing key leaves its value as an empty string. A
										// missing "dueamount" therefore leaves fetchamount empty,
										// and the recharge button then refuses the payment.
										try {
											dueamount = jsonObject.getString(
													"dueamount").trim();
										} catch (Exception e) {
										}
										String duedate = "";
										try {
											duedate = jsonObject.getString(
													"duedate").trim();
										} catch (Exception e) {
										}
										String customername = "";
										try {
											customername = jsonObject
													.getString("customername")
													.trim();
										} catch (Exception e) {
										}
										String billnumber = "";
										try {
											billnumber = jsonObject.getString(
													"billnumber").trim();
										} catch (Exception e) {
										}
										String billdate1 = "";
										try {
											billdate1 = jsonObject.getString(
													"billdate").trim();
										} catch (Exception e) {
										}
										String billperiod1 = "";
										try {
											billperiod1 = jsonObject
													.getString("billperiod")
													.trim();
										} catch (Exception e) {
										}

										linlaybillamount
												.setVisibility(View.VISIBLE);
										bill_cust_name.setText(""
												+ customername);

										b_amt.setText("" + dueamount);
										bill_number.setText("Bill Number : "
												+ billnumber);
										billdate.setText("Bill Date : "
												+ billdate1);
										billperiod.setText("Bill Period : "
												+ billperiod1);
										b_due.setText("Bill Due Date : "
												+ duedate);

										// The due amount is stored as received and may include
										// paise; the recharge handler removes the fractional part
										// before sending.
										fetchamount = "" + dueamount;
									}

								} catch (Exception e) {
									e.printStackTrace();
									// Any parse failure discards the amount and shows the reply's
									// message text.
									fetchamount = "";
									AppUtils.getInfoDialog1(
											ActivityOperatorProceedLandline.this,
											getString(R.string.err_msg_sorry),
											status);
								}
							} else {
								fetchamount = "";
								AppUtils.getInfoDialog1(
										ActivityOperatorProceedLandline.this,
										getString(R.string.err_msg_sorry),
										getString(R.string.record_note));
							}
						}
					}
				};
			}.start();

		} catch (Exception e) {
			// This catch handles failures in building the progress dialog or starting the thread,
			// not the request itself.
			fetchamount = "";
			e.printStackTrace();
			AppUtils.getInfoDialog1(ActivityOperatorProceedLandline.this,
					getString(R.string.err_msg_sorry),
					getString(R.string.record_note));
		}

	}

	/**
	 * Shows the payment result. The dialog cannot be cancelled, and both of its buttons reset the
	 * operator selection and go to the home screen, so this screen is always left once the result
	 * is acknowledged.
	 */
	private void getInfoDialogsucc(final String title, final String message) {
		final Dialog dialog = new Dialog(
				ActivityOperatorProceedLandline.this);
		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.fancyalertdialog);
		try {
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		} catch (Exception nm) {
		}

		dialog.setCancelable(false);
		dialog.getWindow()
				.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;

		TextView titletxt = (TextView) dialog.findViewById(R.id.title);
		titletxt.setText("" + title);

		TextView message1 = (TextView) dialog.findViewById(R.id.message);
		message1.setText("" + message);

		Button btncontinue = (Button) dialog.findViewById(R.id.negativeBtn);
		btncontinue.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				SharedPreferences.Editor editor = PreferenceManager
						.getDefaultSharedPreferences(
								ActivityOperatorProceedLandline.this).edit();
				editor.putInt("operatorpospref", -1);
				editor.putString("operatorprefname", "");
				editor.putString("operatorprefcode", "");
				editor.putString("operatorpreflogo", "");
				editor.apply();

				ActivityOperatorProceedLandline.this.finish();
				Intent ai = new Intent(ActivityOperatorProceedLandline.this,
						ActivityHome.class);
				startActivity(ai);
				overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
			}
		});

		Button positiveBtn = (Button) dialog.findViewById(R.id.positiveBtn);
		positiveBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				SharedPreferences.Editor editor = PreferenceManager
						.getDefaultSharedPreferences(
								ActivityOperatorProceedLandline.this).edit();
				editor.putInt("operatorpospref", -1);
				editor.putString("operatorprefname", "");
				editor.putString("operatorprefcode", "");
				editor.putString("operatorpreflogo", "");
				editor.apply();

				ActivityOperatorProceedLandline.this.finish();
				Intent ai = new Intent(ActivityOperatorProceedLandline.this,
						ActivityHome.class);
				startActivity(ai);
				overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
			}
		});

		dialog.show();
	}

	/**
	 * Handles the contact picker started with request code 5. Only the first row's phone number is
	 * used, and a cancelled pick or a null cursor leaves the mobile field unchanged.
	 */
	public void onActivityResult(int reqCode, int resultCode, Intent data) {

		switch (reqCode) {

		case 5:
			if (resultCode == RESULT_OK) {
				try {

					Uri contactData = data.getData();
					Cursor cur = getContentResolver().query(contactData,
							new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER },
							null, null, null);
					if (cur != null && cur.moveToNext()) {
						String phone1 = cur.getString(0).trim();
						System.out.println("phone1=" + phone1);

						// After non-digits are stripped, "+91 98765 43210" becomes "919876543210".
						// Those 12 digits start with 91, so the prefix is dropped and "9876543210"
						// remains. "09876543210" loses its leading 0 the same way. A number with
						// fewer than 10 digits is ignored.
						phone1 = phone1.replaceAll("[\\D]", "").trim();
						System.out.println("phone2=" + phone1);
						// Strip a leading trunk "0" and country code "91"
						if (phone1.length() >= 10) {
							if (phone1.startsWith("0")) {
								phone1 = phone1
										.substring(1, phone1.length()).trim();
								System.out.println("phone3=" + phone1);
							}
							// A ten-digit number that starts with 91 is kept whole, because the
							// prefix is removed only when more than 10 digits remain.
							if (phone1.startsWith("91") && phone1.length() > 10) {
								phone1 = phone1
										.substring(2, phone1.length()).trim();
								System.out.println("phone4=" + phone1);
							}
							if (phone1.length() >= 10) {
								input_custmobno.setText("" + phone1);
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
			break;

		}

	}

	/**
	 * The back key does not call super. Instead it clears the operator selection and opens the
	 * operator list, so returning to this screen needs a fresh selection.
	 */
	public void onBackPressed() {
		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(
						ActivityOperatorProceedLandline.this).edit();
		editor.putInt("operatorpospref", -1);
		editor.putString("operatorprefname", "");
		editor.putString("operatorprefcode", "");
		editor.putString("operatorpreflogo", "");
		editor.apply();

		ActivityOperatorProceedLandline.this.finish();
		Intent i = new Intent(ActivityOperatorProceedLandline.this,
				ActivityOperatorLandline.class);
		startActivity(i);
		overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
	}

}
