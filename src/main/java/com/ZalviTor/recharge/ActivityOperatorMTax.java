/*
 * Shows the list of municipal-tax operators and stores the one the user taps. If
 * AppUtils.operatorlistTAX already has items they are shown at once. Otherwise a background task
 * fetches a JSON array and fills that shared list, and an adapter is bound to it. The selection
 * moves through four default SharedPreferences keys. They are reset whenever the screen opens or
 * is left for ActivityHome, and are set from the tapped row just before
 * ActivityOperatorProceedMTax starts. A non-cancelable progress dialog covers the fetch.
 */
package com.ZalviTor.recharge;

import android.annotation.SuppressLint;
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

public class ActivityOperatorMTax extends Activity{

    /**
     * Created once in onCreate and shown only during operatorLoad. It cannot be cancelled, so the
     * user waits for the request to finish.
     */
    private Dialog progressDialog;

    private ListView gridviewmobile;

    /**
     * A fresh adapter is assigned after each completed fetch.
     */
    private AdapterOperatorArray1 maarech;
    private ImageView linlay_backoperator;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobileoperator);
        linlay_backoperator = (ImageView) findViewById(R.id.linlay_backoperator);
        gridviewmobile = (ListView) findViewById(R.id.gridviewmobile);

        progressDialog = new Dialog(ActivityOperatorMTax.this, R.style.TransparentProgressDialogWithPngImage);
        LayoutInflater inflater = LayoutInflater.from(ActivityOperatorMTax.this);
        @SuppressLint("InflateParams") View dialoglayout = inflater.inflate(R.layout.remove_border_pdialog, null);
        progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(dialoglayout);
        // wmlp.y = heightPixels/4 pushes the dialog down from its gravity position, for example
        // 480 px on a 1920 px tall display.
        WindowManager.LayoutParams wmlp = progressDialog.getWindow().getAttributes();
        wmlp.y = getResources().getDisplayMetrics().heightPixels/4;
        progressDialog.getWindow().setAttributes(wmlp);
        progressDialog.setCancelable(false);

        // Items left in the shared list by an earlier fetch in this process are reused without a
        // request. An empty list starts a new fetch.
        if(AppUtils.operatorlistTAX.size() > 0) {
            maarech = new AdapterOperatorArray1(ActivityOperatorMTax.this, AppUtils.operatorlistTAX);
            gridviewmobile.setAdapter(maarech);
            maarech.notifyDataSetChanged();
        } else {
            try {
                operatorLoad mRecharge = new operatorLoad();
                // From Honeycomb on, execute() runs tasks one at a time on a shared serial
                // executor. The thread pool keeps this request from waiting on other AsyncTasks.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    mRecharge.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    mRecharge.execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Starts each visit with no selection, using -1 and empty strings, so values from an
        // earlier screen do not carry over.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorMTax.this).edit();
        editor.putInt("operatorpospref", -1);
        editor.putString("operatorprefname", "");
        editor.putString("operatorprefcode", "");
        editor.putString("operatorpreflogo", "");
        editor.apply();

        // Same as onBackPressed: clears the selection, finishes, and opens the home screen with a
        // slide animation.
        linlay_backoperator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorMTax.this).edit();
                editor.putInt("operatorpospref", -1);
                editor.putString("operatorprefname", "");
                editor.putString("operatorprefcode", "");
                editor.putString("operatorpreflogo", "");
                editor.apply();

                finish();
                Intent ii = new Intent(ActivityOperatorMTax.this, ActivityHome.class);
                startActivity(ii);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });
    }

    /**
     * values1 is the list displayed and values2 is the unfiltered list the filter searches. Both
     * begin as the passed reference, here the shared AppUtils list, so refilling that list shows
     * up without any copying.
     */
    public  class AdapterOperatorArray1 extends BaseAdapter {

        private List<ModelOperator> values1 = new ArrayList<>();
        private List<ModelOperator> values2 = new ArrayList<>();

        private Filter fRecords;
        private LayoutInflater inflater;

        public AdapterOperatorArray1(Context context, List<ModelOperator> values1rewr) {
            super();
            this.values1 = values1rewr;
            this.values2 = values1rewr;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Built on the first call and reused afterwards.
         */
        public Filter getFilter() {
            if (fRecords == null) {
                fRecords = new RecordFilter();
            }

            return fRecords;
        }

        @Override
        public int getCount() {
            return values1.size();
        }

        @Override
        public Object getItem(int arg0) {
            return arg0;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder {
            public LinearLayout linlaymain;
            public ImageView imageview;
            public TextView textViewgrid;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // The view holder is stored in the row's tag, so a recycled row skips the findViewById
            // lookups.
            final ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.operatorlist_row, parent, false);

                holder = new ViewHolder();
                holder.linlaymain = (LinearLayout) convertView.findViewById(R.id.linlaymain);
                holder.imageview = (ImageView) convertView.findViewById(R.id.image_grid);
                holder.textViewgrid = (TextView) convertView.findViewById(R.id.textoptr);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final ModelOperator moe = values1.get(position);

            // Any exception thrown while the Glide load is being set up puts the noop drawable in
            // place. Failures during the later asynchronous load do not reach this catch.
            try {
                Glide
                        .with(ActivityOperatorMTax.this)
                        .load(moe.getImageurl())
                        .into(holder.imageview);
            } catch (Exception e) {
                e.printStackTrace();
                holder.imageview.setImageResource(R.drawable.noop);
            }

            holder.textViewgrid.setText("" + moe.getCompany_name());

            // Reattached on every bind so the captured position and model always match the row's
            // current item.
            holder.linlaymain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String operator_name = moe.getCompany_name();
                        String operator_code = moe.getMcode();
                        String operator_logo = moe.getImageurl();
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorMTax.this).edit();
                        editor.putInt("operatorpospref", position);
                        editor.putString("operatorprefname", operator_name);
                        editor.putString("operatorprefcode", operator_code);
                        editor.putString("operatorpreflogo", operator_logo);
                        // commit() stores the selection synchronously before the screen finishes
                        // and ActivityOperatorProceedMTax starts.
                        editor.commit();

                        finish();
                        Intent ii = new Intent(ActivityOperatorMTax.this, ActivityOperatorProceedMTax.class);
                        startActivity(ii);
                        overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            return convertView;
        }

        /**
         * Filters on company name ignoring case, for example "tax" matches "City Tax Office". A
         * null or empty constraint returns values2 unchanged.
         */
        private class RecordFilter extends Filter {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults result = new FilterResults();

                if (constraint != null && !constraint.equals("")) {

                    ArrayList<ModelOperator> filtered_list = new ArrayList<>();
                    for (ModelOperator p : values2) {

                        if (p.getCompany_name().toUpperCase().contains(constraint.toString().toUpperCase())) {
                            filtered_list.add(p);
                        }
                    }

                    result.values = filtered_list;
                    result.count = filtered_list.size();
                } else {
                    result.values = values2;
                    result.count = values2.size();
                }

                return result;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // Both branches replace values1 with the results and refresh. Zero matches shows
                // an empty list, while values2 still holds every item for the next filter.
                if (results.count == 0) {
                    values1 = (List<ModelOperator>)results.values;
                    notifyDataSetChanged();
                } else {
                    values1 = (List<ModelOperator>)results.values;
                    notifyDataSetChanged();
                }
            }
        }
    }

    // The progress dialog goes with the screen, also when the screen is destroyed while the list loads.
    @Override
    protected void onDestroy()
    {
        progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Shows the dialog, fetches the list off the UI thread, then parses and binds it back on the
     * UI thread.
     */
    private class operatorLoad extends AsyncTask<Void, Void, String>
    {
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog.show();
        }
        protected String doInBackground(Void... params)
        {
            // Request failures are swallowed and come back as "", which skips parsing.
            String resp = "";
            try {
                String last10_url = "https://operator-api.example/appapi1/Getcompany?serivce=MunicipalTax";

                System.out.println("last10_url : "+last10_url);

                String respstr = CustomHttpClient.executeHttpGet(last10_url);

                resp = respstr;

                System.out.println("resp : "+resp);

            }catch(Exception e){
            }
            return resp;
        }

        protected void onPostExecute(String res)
        {
            super.onPostExecute(res);

            System.out.println("response : "+res);

            progressDialog.dismiss();

            // The shared list is emptied first, so a failed fetch leaves it empty and the next
            // onCreate requests it again.
            AppUtils.operatorlistTAX.clear();

            if(res != null && !res.equals(""))
            {
                try
                {

                    // Each of the seven keys is read with getString, so one element missing a key
                    // throws to the outer catch and the whole list is dropped. The loan screen's
                    // parser instead substitutes "" per field.
                    JSONArray jsonArray= new JSONArray(res);
                    for (int i = 0; i < jsonArray.length(); i++)
                    {

                        JSONObject jsonObj = jsonArray.getJSONObject(i);

                        String company_name = jsonObj.getString("company_name").trim();
                        String mcode = jsonObj.getString("mcode").trim();
                        String imageurl = jsonObj.getString("imageurl").trim();
                        String field1 = jsonObj.getString("field1").trim();
                        String field2 = jsonObj.getString("field2").trim();
                        String field3 = jsonObj.getString("field3").trim();
                        String field4 = jsonObj.getString("field4").trim();

                        ModelOperator moe = new ModelOperator();
                        moe.setCompany_name(company_name);
                        moe.setMcode(mcode);
                        // The relative image path from the server gets the API host put in front,
                        // for example "/logo/a.png" becomes host plus "/logo/a.png".
                        moe.setImageurl("https://operator-api.example"+imageurl);
                        moe.setField1(field1);
                        moe.setField2(field2);
                        moe.setField3(field3);
                        moe.setField4(field4);

                        AppUtils.operatorlistTAX.add(moe);

                    }

                }catch(Exception e){
                    e.printStackTrace();
                    // Removes items already added before the failing element, so no partial list
                    // is shown.
                    AppUtils.operatorlistTAX.clear();
                }
            }

            // Runs after every fetch, including an empty one, so the list view always gets an
            // adapter over the current shared list.
            maarech = new AdapterOperatorArray1(ActivityOperatorMTax.this, AppUtils.operatorlistTAX);
            gridviewmobile.setAdapter(maarech);
            maarech.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // Same reset-and-return as the back icon: clears the selection, finishes, and starts
        // ActivityHome.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorMTax.this).edit();
        editor.putInt("operatorpospref", -1);
        editor.putString("operatorprefname", "");
        editor.putString("operatorprefcode", "");
        editor.putString("operatorpreflogo", "");
        editor.apply();

        finish();
        startActivity(new Intent(ActivityOperatorMTax.this, ActivityHome.class));
        overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
    }
}
