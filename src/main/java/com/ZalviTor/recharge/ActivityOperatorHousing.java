/*
 * Lists the companies offered for the housing society service and passes the tapped one to
 * ActivityOperatorProceedHousing through the default shared preferences. Companies are held in the
 * static AppUtils.operatorlistHOUSING, and onCreate starts operatorLoad only when that list is
 * empty. The task fetches a JSON array off the UI thread, parses it on the UI thread into that
 * same list, and binds an AdapterOperatorArray1. The adapter's filter can narrow the rows by
 * company name, and a tap stores the row's position, name, code and logo URL. Both back routes
 * clear those keys and return to ActivityHome.
 */
package com.ZalviTor.recharge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ZalviTor.ActivityHome;
import com.ZalviTor.AppUtils;
import com.ZalviTor.CustomHttpClient;
import com.ZalviTor.ModelOperator;
import com.ZalviTor.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityOperatorHousing extends Activity
{
	/**
	 * Shown while operatorLoad runs and dismissed when it ends or when the screen is destroyed.
	 * Because it is not cancelable, the back key cannot close it early.
	 */
	private Dialog progressDialog;

	private ImageView linlay_backoperator;
	private ListView gridviewmobile;
	private AdapterOperatorArray1 maarech;

	/**
	 * The view lookups and dialog setup must follow setContentView, and the dialog must exist
	 * before operatorLoad can show it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mobileoperator);

		linlay_backoperator=findViewById(R.id.linlay_backoperator);
		gridviewmobile=findViewById(R.id.gridviewmobile);

		//========================== Progress Dialog ======================================
		progressDialog = new Dialog(ActivityOperatorHousing.this, R.style.TransparentProgressDialogWithPngImage);
		LayoutInflater layoutInflater = LayoutInflater.from(ActivityOperatorHousing.this);
		View view = layoutInflater.inflate(R.layout.remove_border_pdialog, null);
		progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
		progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressDialog.setContentView(view);
		WindowManager.LayoutParams lp = progressDialog.getWindow().getAttributes();
		// Moves the dialog down by a quarter of the display height from its default position, for
		// example 400 px on a display 1600 px tall.
		lp.y = getResources().getDisplayMetrics().heightPixels / 4;
		progressDialog.getWindow().setAttributes(lp);
		progressDialog.setCancelable(false);

		// A non-empty static list comes from an earlier visit, so no request is made. An empty
		// list, including one emptied by a failed parse, triggers a new fetch.
		if (AppUtils.operatorlistHOUSING.size() > 0) {
			maarech = new AdapterOperatorArray1(ActivityOperatorHousing.this, AppUtils.operatorlistHOUSING);
			gridviewmobile.setAdapter(maarech);
			maarech.notifyDataSetChanged();
		} else {
			try {
				operatorLoad load = new operatorLoad();
				// On Honeycomb and later, AsyncTasks are serial by default. The thread pool lets
				// this fetch start without waiting for other tasks.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					load.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				} else {
					load.execute();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Clears the four selection keys on every open, so no choice from an earlier visit stays
		// stored until a row is tapped.
		SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorHousing.this).edit();
		editor1.putInt("operatorpospref", -1);
		editor1.putString("operatorprefname", "");
		editor1.putString("operatorprefcode","");
		editor1.putString("operatorpreflogo", "");
		editor1.apply();

		// The back icon resets the same keys as onBackPressed, then finishes this screen and opens
		// ActivityHome.
		linlay_backoperator.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorHousing.this).edit();
				editor1.putInt("operatorpospref", -1);
				editor1.putString("operatorprefname", "");
				editor1.putString("operatorprefcode","");
				editor1.putString("operatorpreflogo", "");
				editor1.apply();
				finish();
				Intent ds = new Intent(ActivityOperatorHousing.this, ActivityHome.class);
				startActivity(ds);
				overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
			}
		});
	}

	/**
	 * super is not called, so this handler alone decides where back leads: always to a new
	 * ActivityHome.
	 */
	@Override
	public void onBackPressed()
	{
		SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorHousing.this).edit();
		editor1.putInt("operatorpospref", -1);
		editor1.putString("operatorprefname", "");
		editor1.putString("operatorprefcode","");
		editor1.putString("operatorpreflogo", "");
		editor1.apply();
		finish();
		Intent ds = new Intent(ActivityOperatorHousing.this, ActivityHome.class);
		startActivity(ds);
		overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
	}

	// The progress dialog goes with the screen, also when the screen is destroyed while the list loads.
	@Override
	protected void onDestroy()
	{
		progressDialog.dismiss();
		super.onDestroy();
	}

	//======================================AsynTask operatorLoad=============================
	private class operatorLoad extends AsyncTask<Void, Void, String>
	{
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			progressDialog.show();
		}

		/**
		 * Any exception from the GET is turned into an empty string, which onPostExecute handles
		 * as no data.
		 */
		@Override
		protected String doInBackground(Void... params)
		{
			String link;
			try
			{
				link = "https://recharge-portal.example/appapi1/Getcompany?serivce=HousingSociety";
				System.out.println("last10_url : " + link);
				String response = CustomHttpClient.executeHttpGet(link);
				System.out.println("resp : " + response);
				return response;
			}
			catch (Exception e)
			{
				return "";
			}
		}

		@Override
		protected void onPostExecute(String response)
		{
			super.onPostExecute(response);
			System.out.println("response : " + response);

			progressDialog.dismiss();

			// Emptied before parsing, so a reload replaces rather than extends the cached
			// companies that the adapter will share.
			AppUtils.operatorlistHOUSING.clear();

			if (response != null && !response.equals(""))
			{
				try
				{
					// The body must be a JSON array. Anything else throws, and the catch leaves
					// the list empty.
					JSONArray firstcat = new JSONArray(response);
					for (int i = 0; i < firstcat.length(); i++)
					{
						JSONObject jsonObject = firstcat.getJSONObject(i);
						String company_name, mcode, imageurl, field1, field2, field3, field4;

						// All seven keys are read with getString inside one try. If a single
						// object lacks any key, the outer catch empties the whole list, not just
						// that entry.
						company_name = jsonObject.getString("company_name").trim();
						mcode = jsonObject.getString("mcode").trim();
						imageurl = jsonObject.getString("imageurl").trim();
						field1 = jsonObject.getString("field1").trim();
						field2 = jsonObject.getString("field2").trim();
						field3 = jsonObject.getString("field3").trim();
						field4 = jsonObject.getString("field4").trim();

						ModelOperator operatornew = new ModelOperator();
						operatornew.setCompany_name("" + company_name);
						operatornew.setMcode("" + mcode);
						// The host prefix is added after trimming, so the stored URL is the host
						// followed by the relative path the server sent.
						operatornew.setImageurl("https://recharge-portal.example" + imageurl);
						operatornew.setField1("" + field1);
						operatornew.setField2("" + field2);
						operatornew.setField3("" + field3);
						operatornew.setField4("" + field4);

						AppUtils.operatorlistHOUSING.add(operatornew);
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
					// Discards the entries added before the failure, so a partly parsed response
					// never shows.
					AppUtils.operatorlistHOUSING.clear();
				}
			}

			// Runs after both success and failure. With an empty list, the ListView shows no rows.
			maarech = new AdapterOperatorArray1(ActivityOperatorHousing.this, AppUtils.operatorlistHOUSING);
			gridviewmobile.setAdapter(maarech);
			maarech.notifyDataSetChanged();
		}
	}

	/**
	 * values1 holds the rows on screen and values2 the full set searched by the filter. Both are
	 * first set to the very list passed in, which here is the static AppUtils list.
	 */
	public class AdapterOperatorArray1 extends BaseAdapter
	{
		public class ViewHolder
		{
			public LinearLayout linlaymain;
			public ImageView imageview;
			public TextView textViewgrid;
		}
		private List<ModelOperator> values1 = new ArrayList<ModelOperator>();
		private List<ModelOperator> values2 = new ArrayList<ModelOperator>();
		private LayoutInflater inflater;
		private Filter fRecords;

		public AdapterOperatorArray1(Context context, List<ModelOperator> values1rewr)
		{
			values1 = values1rewr;
			values2 = values1rewr;
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public Filter getFilter()
		{
			if (fRecords == null)
			{
				fRecords = new RecordFilter();
			}

			return fRecords;
		}

		public int getCount()
		{
			return values1.size();
		}
		/**
		 * Returns the position itself as an Integer, not the ModelOperator. Rows are read from
		 * values1 in getView.
		 */
		public Object getItem(int position)
		{
			return position;
		}
		public long getItemId(int position)
		{
			return position;
		}
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			ViewHolder holder;
			// Inflates and caches a ViewHolder only for a new row. A recycled row gets its holder
			// back from the tag.
			if (convertView == null)
			{
				convertView = inflater.inflate(R.layout.operatorlist_row, parent, false);
				holder = new ViewHolder();

				holder.linlaymain=convertView.findViewById(R.id.linlaymain);
				holder.imageview=convertView.findViewById(R.id.image_grid);
				holder.textViewgrid=convertView.findViewById(R.id.textoptr);

				convertView.setTag(holder);
			}
			else
			{
				holder=(ViewHolder) convertView.getTag();
			}

			final ModelOperator moe=values1.get(position);
			// Only an exception thrown while starting the Glide load is caught here, and it leaves
			// the noop drawable in the row.
			try
			{
				Glide.with(ActivityOperatorHousing.this).load(moe.getImageurl()).into(holder.imageview);
			}
			catch(Exception e)
			{
				e.printStackTrace();
				holder.imageview.setImageResource(R.drawable.noop);
			}

			holder.textViewgrid.setText(moe.getCompany_name()+"");
			holder.linlaymain.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v)
				{
					try
					{
						String company_name=moe.getCompany_name();
						String mcode=moe.getMcode();
						String imageurl=moe.getImageurl();

						SharedPreferences.Editor editor1 = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorHousing.this).edit();
						// position is the index in values1, so once a filter is applied it counts
						// within the filtered rows.
						editor1.putInt("operatorpospref", position);
						editor1.putString("operatorprefname", company_name);
						editor1.putString("operatorprefcode",mcode);
						editor1.putString("operatorpreflogo", imageurl);
						// commit stores the four values synchronously before finish() and the
						// start of the next screen.
						editor1.commit();

						finish();
						Intent mobcircle = new Intent(ActivityOperatorHousing.this, ActivityOperatorProceedHousing.class);
						startActivity(mobcircle);
						overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
			});
			return convertView;
		}

		private class RecordFilter extends Filter
		{
			@Override
			protected FilterResults performFiltering(CharSequence constraint)
			{
				FilterResults results = new FilterResults();
				// Case-insensitive substring match on company_name. For example, "so" becomes "SO"
				// and matches a name such as "Green Society" through "GREEN SOCIETY".
				if (constraint != null && !constraint.equals(""))
				{
					List<ModelOperator> filteredItems = new ArrayList<ModelOperator>();
					for (ModelOperator KodeRSCI : values2)
					{
						if (KodeRSCI.getCompany_name().toUpperCase().contains(constraint.toString().toUpperCase()))
							filteredItems.add(KodeRSCI);
					}

					results.values = filteredItems;
					results.count = filteredItems.size();
				} else {
					// A null or empty constraint shows the full list again.
					results.values = values2;
					results.count = values2.size();
				}
				return results;
			}

			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				// Both branches set the shown list to the result and refresh. Zero matches leave
				// the list empty on screen.
				if (results.count == 0) {
					values1 = (List<ModelOperator>) results.values;
					notifyDataSetChanged();
				} else {
					values1 = (List<ModelOperator>) results.values;
					notifyDataSetChanged();
				}
			}
		}
	}
}
