/*
 * Collects the details for a cable bill payment for an operator chosen earlier, checks them,
 * confirms them in a dialog and sends them to a recharge endpoint as a GET request. onCreate reads
 * the operator name, code, logo and list position from default shared preferences and uses the
 * position to fetch a ModelOperator from AppUtils.operatorlistCABLE, whose field labels decide
 * which optional input rows appear. The recharge button builds the request URL and passes it to
 * createConfirmDialog, whose continue button calls methodCallRecharge; that runs the HTTP call on
 * a background thread and reports the result through getInfoDialogsucc. Leaving by the back arrow,
 * the device back key or either result-dialog button resets the four operator preference keys
 * before finishing.
 */
package com.ZalviTor.recharge;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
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
import android.view.ViewGroup.LayoutParams;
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

public class ActivityOperatorProceedCable extends Activity 
{
	private TextView errorinputAmount,marqueetext,errorprepaidNumber,input_op,errorcustmobno;
	private Button btnrecharge1;
	private EditText input_prepaidnumber,input_amount,input_custmobno,input_custname;
	private ImageView iconop,imgphbookusr;
	private EditText input_field1,input_field2,input_field3,input_field4;
	private TextView errorinputfield1,errorinputfield2,errorinputfield3,errorinputfield4;
	private LinearLayout linlayField1,linlayField2,linlayField3,linlayField4;
	private ImageView linlay_backoperator;
	/**
	 * Trimmed labels of the operator's optional fields. A label longer than one character shows
	 * its input row, and the button then requires input for fields 1 and 2. All four are reset to
	 * empty when the operator list is empty or the lookup throws.
	 */
	private String fld1="",fld2="",fld3="",fld4="";
	/**
	 * Index into AppUtils.operatorlistCABLE read from "operatorpospref"; -1 means no operator is
	 * stored.
	 */
	private int opppos=-1;
	/**
	 * Operator name shown on screen, code sent as mcode, and logo URL loaded by Glide here and in
	 * the confirm dialog.
	 */
	private String oppname="",oppcode="",opplogo="";
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cableproceed);
		
		linlay_backoperator=(ImageView) findViewById(R.id.linlay_backoperator);
		marqueetext=(TextView) findViewById(R.id.marqueetext);
		iconop=(ImageView) findViewById(R.id.iconop);
		input_op=(TextView) findViewById(R.id.input_op);

		input_prepaidnumber=(EditText)findViewById(R.id.input_prepaidnumber);
		errorprepaidNumber=(TextView) findViewById(R.id.errorprepaidNumber);
		
		input_custmobno=(EditText)findViewById(R.id.input_custmobno);
		input_custname=(EditText)findViewById(R.id.input_custname);
		imgphbookusr=(ImageView) findViewById(R.id.imgphbookusr);
		errorcustmobno=(TextView) findViewById(R.id.errorcustmobno);
		btnrecharge1=(Button)findViewById(R.id.btnrecharge);
		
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
		
		input_amount=(EditText)findViewById(R.id.input_amount);
		errorinputAmount=(TextView) findViewById(R.id.errorinputAmount);
		
		errorprepaidNumber.setVisibility(View.GONE);
		errorcustmobno.setVisibility(View.GONE);
		errorinputAmount.setVisibility(View.GONE);

        linlayField1.setVisibility(View.GONE);
        errorinputfield1.setVisibility(View.GONE);

        linlayField2.setVisibility(View.GONE);
        errorinputfield2.setVisibility(View.GONE);

        // Row 3's container is not hidden here, so its starting visibility comes from the layout;
        // only its error label is hidden.
        errorinputfield3.setVisibility(View.GONE);

        linlayField4.setVisibility(View.GONE);
        errorinputfield4.setVisibility(View.GONE);

		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedCable.this);
		// These statics are later URL-encoded into the username and pwd parameters of the request.
		AppUtils.RECHARGE_REQUEST_MOBILENO=settings.getString("username", "");
		AppUtils.RECHARGE_REQUEST_PIN=settings.getString("pin","");
		
		oppname=settings.getString("operatorprefname", "");
		oppcode=settings.getString("operatorprefcode","");
		opplogo=settings.getString("operatorpreflogo","");
		opppos=settings.getInt("operatorpospref", -1);
		
		// A negative position means no operator was stored. The keys are reset and the user is
		// sent back to ActivityOperatorCable. finish() does not end onCreate, so the marquee and
		// listener setup below still runs.
		if(opppos<0)
		{
			SharedPreferences.Editor editor3 = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedCable.this).edit();
            editor3.putInt("operatorpospref", -1);
            editor3.putString("operatorprefname", "");
            editor3.putString("operatorprefcode", "");
            editor3.putString("operatorpreflogo", "");
            editor3.apply();
            
            finish();
            startActivity(new Intent(ActivityOperatorProceedCable.this,ActivityOperatorCable.class));
    		overridePendingTransition(R.anim.slide_right,R.anim.abc_anim);
		}
		else
		{
			// for visibility
			try 
            {
                // get(opppos) throws when the stored position is past the end of the list. The
                // catch below then empties the labels, so no optional rows are shown or required.
                if(AppUtils.operatorlistCABLE.size()>0)
                {
                    ModelOperator gtsi=AppUtils.operatorlistCABLE.get(opppos);
                    
                    fld1=gtsi.getField1().trim();
                    fld2=gtsi.getField2().trim();
                    fld3=gtsi.getField3().trim();
                    fld4=gtsi.getField4().trim();
                    
                    // A label of one character or less counts as unused. For example, "Account Id"
                    // (10 characters) shows row 1, while "" or "X" keeps it hidden.
                    if(fld1.length()>1)
                    {
                    	linlayField1.setVisibility(View.VISIBLE);
                        errorinputfield1.setVisibility(View.VISIBLE);
                        // The error label is shown from the start together with the row, and
                        // nothing in this class hides it again.
                        errorinputfield1.setText("Enter Valid "+fld1);
                        input_field1.setHint(fld1);
                    }
                    if(fld2.length()>1)
                    {
                    	linlayField2.setVisibility(View.VISIBLE);
                        errorinputfield2.setVisibility(View.VISIBLE);
                        errorinputfield2.setText("Enter Valid "+fld2);
                        input_field2.setHint(fld2);
                    }
                    if(fld3.length()>1)
                    {
                    	linlayField3.setVisibility(View.VISIBLE);
                        errorinputfield3.setVisibility(View.VISIBLE);
                        errorinputfield3.setText("Enter Valid "+fld3);
                        input_field3.setHint(fld3);
                    }
                    if(fld4.length()>1)
                    {
                    	linlayField4.setVisibility(View.VISIBLE);
                        errorinputfield4.setVisibility(View.VISIBLE);
                        errorinputfield4.setText("Enter Valid "+fld4);
                        input_field4.setHint(fld4);
                    }
                }
                else
                {
                    fld1="";
                    fld2="";
                    fld3="";
                    fld4="";
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
                fld1="";
                fld2="";
                fld3="";
                fld4="";
            }
			
			// for icon
			try 
			{
				// Any exception thrown while starting the Glide load puts the local noop drawable
				// in place of the logo.
				Glide.with(ActivityOperatorProceedCable.this).load(opplogo).into(iconop);
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
				iconop.setImageResource(R.drawable.noop);
			}
			// for name
			input_op.setText(oppname);
		}
		// for comp news
		marqueetext.setSelected(true);
		marqueetext.setSingleLine(true);
		marqueetext.setEllipsize( TextUtils.TruncateAt.MARQUEE);
		marqueetext.setMarqueeRepeatLimit(-1);
		marqueetext.setHorizontallyScrolling(true);
		marqueetext.setFocusableInTouchMode(true);
		
		// The first company message is used when present, otherwise the news string resource.
		// Either text is repeated four times with wide gaps.
		if(AppUtils.compinfolist.size()>0)
		{
			ModelCompany tsi1=AppUtils.compinfolist.get(0);
			marqueetext.setText(tsi1.getMessage()+"                             "+tsi1.getMessage()+"                             "+tsi1.getMessage()+"                             "+tsi1.getMessage());
		}
		else
		{
			marqueetext.setText(getString(R.string.news)+"                             "+getString(R.string.news)+"                             "+getString(R.string.news)+"                             "+getString(R.string.news));
		}
		
		// for prepaid mobile number
		input_prepaidnumber.addTextChangedListener(new TextWatcher() 
		{
			public void onTextChanged(CharSequence s, int start, int before, int count) 
			{
				try
                {
                    // The account-number error hides as soon as any character is typed and shows
                    // again when the field is emptied.
                    if(s.length()>0)
                    {
                    	errorprepaidNumber.setVisibility(View.GONE);
                    }
                    else
                    {
                    	errorprepaidNumber.setVisibility(View.VISIBLE);
                    }
                }
                catch(Exception e){}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) 
			{
				
			}
			@Override
			public void afterTextChanged(Editable s) 
			{
				
			}
		});
		
		input_custmobno.addTextChangedListener(new TextWatcher() 
		{
			public void onTextChanged(CharSequence s, int start, int before, int count) 
			{
				try
                {
                    // Fewer than 10 characters shows the error. This matches the button's
                    // rejection of lengths of 9 or less.
                    if(s.length()>=10)
                    {
                    	errorcustmobno.setVisibility(View.GONE);
                    }
                    else
                    {
                    	errorcustmobno.setVisibility(View.VISIBLE);
                    }
                }
                catch(Exception e){}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) 
			{
				
			}
			@Override
			public void afterTextChanged(Editable s) 
			{
				
			}
		});

		// for phonebook
		imgphbookusr.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// Request code 5 is matched in onActivityResult. The picker is limited to phone
				// entries, so the returned URI can be queried for a number.
				if(TedPermissionUtil.isGranted(Manifest.permission.READ_CONTACTS))
				{
					Intent PickContact = new Intent(Intent.ACTION_PICK,ContactsContract.Contacts.CONTENT_URI);
					PickContact.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
					startActivityForResult(PickContact, 5);
				}
				else
				{
					// The listener only logs the result, so after granting the user must tap the
					// icon again to open the picker.
					TedPermission.create().setPermissionListener(permissionlistener).setPermissions(Manifest.permission.READ_CONTACTS).check();
				}
			}
		});
		input_amount.addTextChangedListener(new TextWatcher() 
		{
			public void onTextChanged(CharSequence s, int start, int before, int count) 
			{
				try
                {
                    // This watcher only hides the amount error. Showing it is left to the button
                    // handler.
                    if(s.length()>0)
                    {
                    	errorinputAmount.setVisibility(View.GONE);
                    }
                }
                catch(Exception e){}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) 
			{
				
			}
			@Override
			public void afterTextChanged(Editable s) 
			{
				
			}
		});
		
		// for button action
		btnrecharge1.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				try
				{
					// When offline the click does nothing further. An exception from the check
					// itself is swallowed, and submission goes on.
					if(!AppUtils.isOnline(ActivityOperatorProceedCable.this))
					{
						return;
					}
				}
				catch(Exception e){}

				// custname keeps "NA" if reading the field throws, and an empty name is also
				// replaced by "NA" below.
				String mobilenumber="",custname="NA",amount_recharge="";
				mobilenumber=input_prepaidnumber.getText().toString().trim();
				try
				{
					custname=input_custname.getText().toString().trim();
				}
				catch(Exception e){}
				    
				// The checks run in order (account number, customer mobile, amount); the first one
				// that fails shows its error and stops the submit.
				if(mobilenumber.length()<=0)
				{
					errorprepaidNumber.setVisibility(View.VISIBLE);
					return;
				}
				
				String custmobno=input_custmobno.getText().toString().trim();
				if(custmobno.length()<=9)
				{
					errorcustmobno.setVisibility(View.VISIBLE);
					return;
				}

				amount_recharge=input_amount.getText().toString().trim();
				if(amount_recharge.length()<=0)
				{
					errorinputAmount.setVisibility(View.VISIBLE);
					return;
				}
				if(custname.length()<=0)
				{
					custname="NA";
				}
				
				System.out.println("fetchamount1=="+amount_recharge);
				if(amount_recharge.trim().length()<=0)
				{
					AppUtils.getInfoDialog1(ActivityOperatorProceedCable.this,getString(R.string.err_msg_sorry),getString(R.string.invalidamount));
				}
				else
				{
					// Everything from the last dot on is dropped, and the truncated text is what
					// goes into the URL. "150.75" becomes "150". "1.2.3" becomes "1.2", which
					// fails to parse and is rejected. ".5" becomes "", which is also rejected.
					if(amount_recharge.contains("."))
					{
						amount_recharge=amount_recharge.substring(0, amount_recharge.lastIndexOf(".")).trim();
					}
					int amountValue=0;
					try
					{
						amountValue=Integer.parseInt(amount_recharge.trim());
					}
					catch(Exception e){}
					
					// Zero, a negative number, non-numeric text, or a value outside the int range
					// (parse failure leaves 0) all show the invalid-amount dialog.
					if(amountValue<=0)
					{
						AppUtils.getInfoDialog1(ActivityOperatorProceedCable.this,getString(R.string.err_msg_sorry),getString(R.string.invalidamount));
					}
					else
					{
						String in1="";
                        // Field 1 needs at least two characters and field 2 at least one. Fields 3
                        // and 4 are not read, so option1 and option2 are the only extra values
                        // sent.
                        if(fld1.length()>1)
                        {
                            in1=input_field1.getText().toString().trim();
                            if(in1.length()<=1)
                            {
                            	errorinputfield1.setVisibility(View.VISIBLE);
                                return;
                            }
                        }
                        
                        String in2="";
                        if(fld2.length()>1)
                        {
                            in2=input_field2.getText().toString().trim();
                            if(in2.length()<=0)
                            {
                            	errorinputfield2.setVisibility(View.VISIBLE);
                                return;
                            }
                        }
						// Each angle-bracket placeholder is replaced by a URL-encoded value. The
						// encoding also keeps '$' and '\' out of the replacement text, where
						// replaceAll would treat them specially.
						String fnlurl=new String("https://recharge-api.example/appapi1/doBillrecharge?username=<usnm>&pwd=<pass>&mcode=<opcd>&serviceno=<accno>&customer_mobile=<cmob>&option1=<opt1>&Amount=<amt>&custname=<cnm>&option2=<opt2>&ddlcity=<dcty>");
						
						fnlurl=fnlurl.replaceAll("<usnm>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_MOBILENO));
                        fnlurl=fnlurl.replaceAll("<pass>", URLEncoder.encode(AppUtils.RECHARGE_REQUEST_PIN));
                        fnlurl=fnlurl.replaceAll("<opcd>", URLEncoder.encode(oppcode));
                        fnlurl=fnlurl.replaceAll("<accno>", URLEncoder.encode(mobilenumber));
                        fnlurl=fnlurl.replaceAll("<cmob>", URLEncoder.encode(custmobno));
                        fnlurl=fnlurl.replaceAll("<amt>", URLEncoder.encode(amount_recharge.trim()));
                        fnlurl=fnlurl.replaceAll("<cnm>", URLEncoder.encode(custname));
                        fnlurl=fnlurl.replaceAll("<opt1>", URLEncoder.encode(in1));
                        fnlurl=fnlurl.replaceAll("<opt2>", URLEncoder.encode(in2));
                        // The city placeholder is always replaced with an empty value.
                        fnlurl=fnlurl.replaceAll("<dcty>", "");
                            
                        // The confirm dialog title is the "rechof" string followed by the operator
                        // name.
                        String fnlmsg1 = getString(R.string.rechof)+" "+oppname;
						createConfirmDialog(fnlmsg1,mobilenumber,amount_recharge,fnlurl);
					}
				}
			}
		});

		// for leftside back button
		linlay_backoperator.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				SharedPreferences.Editor editor3 = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedCable.this).edit();
                editor3.putInt("operatorpospref", -1);
                editor3.putString("operatorprefname", "");
                editor3.putString("operatorprefcode", "");
                editor3.putString("operatorpreflogo", "");
                editor3.apply();

				finish();

				Intent in=new Intent(ActivityOperatorProceedCable.this,ActivityOperatorCable.class);
				startActivity(in);
				overridePendingTransition(R.anim.slide_right,R.anim.abc_anim);
			}
		});
	}
	
	// function for confirm dialog
	private void createConfirmDialog(final String fnlmsg1,final String mobno,final String amnt,final String fnlurl)
	{
		// A non-cancelable dialog shows the logo, title, account number and amount. Cancel only
		// dismisses it and keeps every input, while continue dismisses it and sends the URL built
		// by the button handler.
		final Dialog dialog = new Dialog(ActivityOperatorProceedCable.this);
		dialog.getWindow();     
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.rechargeconfirmdialog);
		try
		{
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		catch(Exception e){}
		dialog.setCancelable(false);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;

		ImageView iconopconf=(ImageView) dialog.findViewById(R.id.iconopconf);

		TextView title1=(TextView) dialog.findViewById(R.id.title1);
		TextView title2=(TextView) dialog.findViewById(R.id.title2);
		TextView title3=(TextView) dialog.findViewById(R.id.title3);
		
		try
		{
			Glide.with(ActivityOperatorProceedCable.this).load(opplogo).into(iconopconf);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			iconopconf.setImageResource(R.drawable.noop);
		}
		
		// Concatenating with "" turns a null argument into the text "null" rather than throwing.
		title1.setText(""+fnlmsg1);
		title2.setText(""+mobno);
		title3.setText(getString(R.string.balanceruppes)+" "+amnt);

		Button btncancel=(Button) dialog.findViewById(R.id.btncancel);
		Button btncontinue=(Button) dialog.findViewById(R.id.btncontinue);

		btncancel.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				dialog.dismiss();
			}
		});

		btncontinue.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				dialog.dismiss();
				methodCallRecharge(fnlurl);
			}
		});

		dialog.show();
	}
	private void methodCallRecharge(final String fnlurl)
	{
		try 
		{
			// The progress dialog cannot be cancelled. It stays until the handler dismisses it,
			// whatever the outcome of the request.
			final Dialog progressDialog = new Dialog(ActivityOperatorProceedCable.this, R.style.TransparentProgressDialogWithPngImage);
			View view = LayoutInflater.from(ActivityOperatorProceedCable.this).inflate(R.layout.remove_border_pdialog, null);

			progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
			progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			progressDialog.setContentView(view);

			WindowManager.LayoutParams wmlp = progressDialog.getWindow().getAttributes();
			// Moves the window down from its default position by a quarter of the screen height,
			// for example 600 px on a 2400 px tall display.
			wmlp.y = getResources().getDisplayMetrics().heightPixels/4;
			progressDialog.getWindow().setAttributes(wmlp);

			progressDialog.setCancelable(false);
			progressDialog.show();

			Thread thread2 = new Thread() 
			{
				// Written by the worker thread and read directly by the handler. It stays "" when
				// the request throws, which leads to the not-done dialog.
				String res="";
				public void run() 
				{
					Message grpmsg2 = Message.obtain();
					grpmsg2.what = 2;
					try 
					{
						// The blocking network call runs off the main thread. Only the handler
						// touches views.
						res = CustomHttpClient.executeHttpGet(fnlurl).toString();
						System.out.println(res);
						Bundle grpdata2 = new Bundle();
						grpdata2.putString("text", res);
						grpmsg2.setData(grpdata2);
					} 
					catch (Exception e) 
					{
						Bundle grpdata2 = new Bundle();
						grpdata2.putString("text", res);
						grpmsg2.setData(grpdata2);
						e.printStackTrace();
					}
					// Message code 2 is the only value the handler acts on.
					grpmessageHandler2.sendMessage(grpmsg2);
				}

				// This field is set up while the thread object is built on the calling main
				// thread. The no-argument Handler therefore binds to the main looper, and
				// handleMessage runs on the UI thread.
				private Handler grpmessageHandler2 = new Handler()
				{
					@Override
					public void handleMessage(Message grpmsg2) 
					{
						super.handleMessage(grpmsg2);
						if (grpmsg2.what == 2)
						{
							progressDialog.dismiss();
							// A null or empty response shows the not-done dialog without clearing
							// inputs or changing preferences.
							if(res!=null && !res.equals(""))
							{
								// These defaults are shown when the JSON lacks a status or
								// message, or when the response is not JSON at all.
								String status = "Pending";
								String message	=	"No proper response from Admin. So please confirm Status in Transaction List.";

								try 
								{
									JSONObject json=new JSONObject(res);
									try{status = json.getString("status");}
									catch(Exception e){e.printStackTrace();}
									
									try
									{
										// a message of one character or less keeps the default text
										String servermessage = json.getString("message");
										if(servermessage.length() > 1)
										{
											message = servermessage;
										}
									}
									catch(Exception e)
									{
										e.printStackTrace();
									}
									
									// Status "1" is shown as Failed and "0" as Success. Any other
									// value is shown as received, for example "Success !!" or "2
									// !!".
									if(status.equalsIgnoreCase("1"))
									{
										status	=	"Failed";
									}
									else if(status.equalsIgnoreCase("0"))
									{
										status	=	"Success";
									}
									// Inputs are cleared only when the response parses as JSON.
									// The catch path shows the "Pending !!" dialog and keeps them.
									clearAllinput();
									getInfoDialogsucc(status+" !!",message);
								}
								catch(Exception e)
								{
									e.printStackTrace();
									getInfoDialogsucc(status+" !!",message);
								}
							}
							else
							{
								AppUtils.getInfoDialog1(ActivityOperatorProceedCable.this,getString(R.string.err_msg_sorry),getString(R.string.rechnotdone));
							}
						}
					}
				};
			};
			thread2.start();
		}
		catch (Exception e) 
		{
			// This catch covers only dialog setup and thread start. Network errors are handled
			// inside the thread.
			AppUtils.getInfoDialog1(ActivityOperatorProceedCable.this,getString(R.string.err_msg_sorry),e.getMessage());
		}
	}
	//function for clear all input field
	private void clearAllinput()
	{
		// Only the account number and customer mobile are cleared; amount, name and option fields
		// keep their text. Setting "" fires both watchers, so both error labels show again.
		input_prepaidnumber.setText("");
		input_custmobno.setText("");
	}
	// function for success dialog
	private void getInfoDialogsucc(final String title, final String message)
	{
        // The dialog cannot be cancelled, so it closes only through its two buttons. Both reset
        // the operator preference keys and open ActivityHome.
        final Dialog dialog = new Dialog(ActivityOperatorProceedCable.this);
        dialog.getWindow();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fancyalertdialog);
        try
        {
        	dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        catch(Exception e){}
		dialog.setCancelable(false);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;

		TextView tv = (TextView) dialog.findViewById(R.id.title);
		tv.setText(""+title);

		TextView msg = (TextView) dialog.findViewById(R.id.message);
		msg.setText(""+message);

		Button dialogButton = (Button) dialog.findViewById(R.id.negativeBtn);
		dialogButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
				SharedPreferences.Editor editor3 = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedCable.this).edit();
                editor3.putInt("operatorpospref", -1);
                editor3.putString("operatorprefname", "");
                editor3.putString("operatorprefcode", "");
                editor3.putString("operatorpreflogo", "");
                editor3.apply();

				finish();

				Intent in = new Intent(ActivityOperatorProceedCable.this, ActivityHome.class);
				startActivity(in);
				overridePendingTransition(R.anim.slide_right,R.anim.abc_anim);
			}
		});

		Button dialogButton1 = (Button) dialog.findViewById(R.id.positiveBtn);
		dialogButton1.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
				SharedPreferences.Editor editor3 = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedCable.this).edit();
                editor3.putInt("operatorpospref", -1);
                editor3.putString("operatorprefname", "");
                editor3.putString("operatorprefcode", "");
                editor3.putString("operatorpreflogo", "");
                editor3.apply();

                finish();

				Intent in = new Intent(ActivityOperatorProceedCable.this, ActivityHome.class);
				startActivity(in);
				overridePendingTransition(R.anim.slide_right,R.anim.abc_anim);
			}
		});
		dialog.show();
	}

	// for phone book to get the number
	@Override
	public void onActivityResult(int reqCode, int ResultCode, Intent data) 
	{
		// Handles only the contact picker's code 5 with RESULT_OK. A null intent or URI throws
		// inside the try, and the catch only logs it.
		if (reqCode == 5) 
		{
			if (ResultCode == Activity.RESULT_OK) 
			{
				try
				{
					Uri contact = data.getData();
					ContentResolver cr = getContentResolver();
					Cursor cursor = cr.query(contact, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},null, null, null);

					if(cursor!=null && cursor.moveToNext())
					{
						String phone1 = cursor.getString(0).trim();

						System.out.println("phone1="+phone1);

						// All non-digits are removed. For example, "+91 12345 67890" becomes
						// "911234567890".
						String phone2=phone1.replaceAll("[\\D]", "").trim();

						System.out.println("phone2="+phone2);


						if(phone2.length()>=10)
						{
							// One leading 0 is removed: "01234567890" becomes "1234567890".
							if(phone2.startsWith("0"))
							{
								phone2=phone2.substring(1, phone2.length()).trim();
								System.out.println("phone3="+phone2);
							}
							// A leading 91 is removed only when more than 10 digits remain:
							// "911234567890" becomes "1234567890", while a 10-digit "9112345678"
							// is kept.
							if(phone2.startsWith("91") && phone2.length() > 10)
							{
								phone2=phone2.substring(2, phone2.length()).trim();
								System.out.println("phone4="+phone2);
							}

							// Stripping can drop the length below 10. "0123456789" becomes
							// "123456789", and the field is then left unchanged.
							if(phone2.length()>=10)
							{
								input_custmobno.setText(""+phone2);
							}
						}
						else
						{
							System.out.println("else phone1 length small");
						}
					}
					// The cursor is closed whether or not a row was read.
					if(cursor!=null)
					{
						cursor.close();
					}
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}
	}
	// logs the result of the permission request
	PermissionListener permissionlistener = new PermissionListener() 
	{
		public void onPermissionGranted() 
		{
			System.out.println("permission granted==============");
		}
		public void onPermissionDenied(List<String> deniedPermissions) 
		{
			System.out.println("permission denied=============="+deniedPermissions.toString());
		}
	};
	// for mobileback button
	@Override
	public void onBackPressed() 
	{
		// super.onBackPressed() is not called. This handler resets the operator keys and moves to
		// ActivityOperatorCable itself, the same as the on-screen back arrow.
		SharedPreferences.Editor editor3 = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorProceedCable.this).edit();
        editor3.putInt("operatorpospref", -1);
        editor3.putString("operatorprefname", "");
        editor3.putString("operatorprefcode", "");
        editor3.putString("operatorpreflogo", "");
        editor3.apply();

        finish();

		Intent in=new Intent(ActivityOperatorProceedCable.this,ActivityOperatorCable.class);
		startActivity(in);
		overridePendingTransition(R.anim.slide_right,R.anim.abc_anim);
	}
}
