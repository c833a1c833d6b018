/*
 * Shows the list of loan-repayment operators and stores the one the user taps. On create it reuses
 * the process-wide AppUtils.operatorlistLOAN when that list already has items. Otherwise a
 * background task fetches a JSON array, turns each element into a ModelOperator, fills the shared
 * list and binds a new adapter to it. Four default SharedPreferences keys hold the selection. They
 * are reset to -1 and empty strings when the screen opens or is left for the home screen, and are
 * set from the tapped row just before ActivityOperatorProceedLoan starts. A modal progress dialog
 * covers the fetch.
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

public class ActivityOperatorLoan extends Activity{

    /**
     * Built once in onCreate and shown only while operatorLoad runs. Because it is not cancelable,
     * the back key cannot close it during the load.
     */
    private Dialog progressDialog;

    private ListView gridviewmobile;

    /**
     * Replaced by a new adapter each time a fetch completes, so it always wraps the current
     * contents of the shared list.
     */
    private AdapterOperatorArray1 maarech;
    private ImageView linlay_backoperator;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobileoperator);
        linlay_backoperator = (ImageView) findViewById(R.id.linlay_backoperator);
        gridviewmobile = (ListView) findViewById(R.id.gridviewmobile);

        progressDialog = new Dialog(ActivityOperatorLoan.this, R.style.TransparentProgressDialogWithPngImage);
        LayoutInflater inflater = LayoutInflater.from(ActivityOperatorLoan.this);
        @SuppressLint("InflateParams") View dialoglayout = inflater.inflate(R.layout.remove_border_pdialog, null);
        progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(dialoglayout);
        // Moves the dialog down from its gravity position by a quarter of the screen height. For
        // example, a 2400 px tall display gives wmlp.y = 600.
        WindowManager.LayoutParams wmlp = progressDialog.getWindow().getAttributes();
        wmlp.y = getResources().getDisplayMetrics().heightPixels/4;
        progressDialog.getWindow().setAttributes(wmlp);
        progressDialog.setCancelable(false);

        // A non-empty shared list counts as a cache from an earlier fetch in the same process, so
        // no request is made. An empty list, from a first visit or from a failed earlier parse,
        // starts a fetch.
        if(AppUtils.operatorlistLOAN.size() > 0) {
            maarech = new AdapterOperatorArray1(ActivityOperatorLoan.this, AppUtils.operatorlistLOAN);
            gridviewmobile.setAdapter(maarech);
            maarech.notifyDataSetChanged();
        } else {
            try {
                operatorLoad mRecharge = new operatorLoad();
                // From Honeycomb on, plain execute() queues tasks one after another on a single
                // shared executor. THREAD_POOL_EXECUTOR lets this fetch run without waiting behind
                // other AsyncTasks.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    mRecharge.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    mRecharge.execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Clears any earlier selection so it cannot carry over if the user leaves without tapping
        // a row. A position of -1 stands for no selected row.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorLoan.this).edit();
        editor.putInt("operatorpospref", -1);
        editor.putString("operatorprefname", "");
        editor.putString("operatorprefcode", "");
        editor.putString("operatorpreflogo", "");
        editor.apply();

        // The back icon does the same as the system back key in onBackPressed: it clears the
        // selection, finishes this screen and opens ActivityHome with a slide animation.
        linlay_backoperator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorLoan.this).edit();
                editor.putInt("operatorpospref", -1);
                editor.putString("operatorprefname", "");
                editor.putString("operatorprefcode", "");
                editor.putString("operatorpreflogo", "");
                editor.apply();

                finish();
                Intent ii = new Intent(ActivityOperatorLoan.this, ActivityHome.class);
                startActivity(ii);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });
    }

    /**
     * values1 is the list on screen and values2 is the full list the filter searches. Both start
     * as the same reference, the shared AppUtils list, so refilling that list changes what the
     * adapter shows without any copying.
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
         * Created on the first request and reused on every later call.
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
            // A recycled row already carries its holder in its tag, so findViewById runs only when
            // a row is first inflated.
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

            // Glide loads the logo asynchronously. The catch covers only exceptions thrown while
            // the load is being started, and shows the noop drawable in their place.
            try {
                Glide
                        .with(ActivityOperatorLoan.this)
                        .load(moe.getImageurl())
                        .into(holder.imageview);
            } catch (Exception e) {
                e.printStackTrace();
                holder.imageview.setImageResource(R.drawable.noop);
            }

            // Concatenating with "" makes a null company name appear as the text "null" instead of
            // throwing.
            holder.textViewgrid.setText("" + moe.getCompany_name());

            // The listener is set again on every bind, so a recycled row reports the position and
            // model of the item it currently shows.
            holder.linlaymain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String operator_name = moe.getCompany_name();
                        String operator_code = moe.getMcode();
                        String operator_logo = moe.getImageurl();
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorLoan.this).edit();
                        editor.putInt("operatorpospref", position);
                        editor.putString("operatorprefname", operator_name);
                        editor.putString("operatorprefcode", operator_code);
                        editor.putString("operatorpreflogo", operator_logo);
                        // commit() writes synchronously, so all four values are stored before this
                        // screen finishes and the proceed screen starts. The reset paths use
                        // apply(), which writes in the background.
                        editor.commit();

                        finish();
                        Intent ii = new Intent(ActivityOperatorLoan.this, ActivityOperatorProceedLoan.class);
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
         * Matches case-insensitively on company name by upper-casing both sides. For example, the
         * constraint "loan" becomes "LOAN" and matches "City Loans" through "CITY LOANS". Filter
         * runs performFiltering on a worker thread and publishResults on the UI thread.
         */
        private class RecordFilter extends Filter {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults result = new FilterResults();

                // A null or empty constraint returns values2 itself, which restores the full list.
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

                // Both branches swap the displayed list and redraw. With zero matches values1
                // becomes an empty list and no rows show. values2 is left alone, so clearing the
                // constraint brings every item back.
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
     * onPreExecute shows the dialog on the UI thread, doInBackground runs the HTTP GET off it, and
     * onPostExecute parses the response and binds it on the UI thread.
     */
    private class operatorLoad extends AsyncTask<Void, Void, String>
    {
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog.show();
        }
        protected String doInBackground(Void... params)
        {
            // Any exception during the request is swallowed and "" is returned. onPostExecute
            // handles that the same way as an empty response.
            String resp = "";
            try {
                String last10_url = "https://operator-api.example/appapi1/Getcompany?serivce=LoanRepayment";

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

            // The shared list is cleared before parsing, so a failed or empty response leaves it
            // empty and the next onCreate fetches again.
            AppUtils.operatorlistLOAN.clear();

            if(res != null && !res.equals(""))
            {
                try
                {

                    // The response is parsed as a JSON array of objects. Each key below is read in
                    // its own try, so a missing or non-string field becomes "" and the rest of
                    // that item is kept. Only a body that is not a JSON array, or an element that
                    // is not an object, reaches the outer catch.
                    JSONArray jsonArray= new JSONArray(res);
                    for (int i = 0; i < jsonArray.length(); i++)
                    {

                        JSONObject jsonObj = jsonArray.getJSONObject(i);

                        String company_name = "";
                        try{
                            company_name = jsonObj.getString("company_name").trim();
                        }catch(Exception e){
                            e.printStackTrace();
                            company_name = "";
                        }

                        String mcode = "";
                        try{
                            mcode = jsonObj.getString("mcode").trim();
                        }catch(Exception e){
                            e.printStackTrace();
                            mcode = "";
                        }

                        String imageurl = "";
                        try{
                            // The server sends the image path without a host, so the API host is
                            // put in front, for example "/logo/a.png" becomes host plus
                            // "/logo/a.png". If the key is missing the URL stays "" rather than
                            // the bare host.
                            imageurl = "https://operator-api.example" + jsonObj.getString("imageurl").trim();
                        }catch(Exception e){
                            e.printStackTrace();
                            imageurl = "";
                        }

                        String field1 = "";
                        try{
                            field1 = jsonObj.getString("field1").trim();
                        }catch(Exception e){
                            e.printStackTrace();
                            field1 = "";
                        }

                        String field2 = "";
                        try{
                            field2 = jsonObj.getString("field2").trim();
                        }catch(Exception e){
                            e.printStackTrace();
                            field2 = "";
                        }

                        String field3 = "";
                        try{
                            field3 = jsonObj.getString("field3").trim();
                        }catch(Exception e){
                            e.printStackTrace();
                            field3 = "";
                        }

                        String field4 = "";
                        try{
                            field4 = jsonObj.getString("field4").trim();
                        }catch(Exception e){
                            e.printStackTrace();
                            field4 = "";
                        }

                        ModelOperator moe = new ModelOperator();
                        moe.setCompany_name(company_name);
                        moe.setMcode(mcode);
                        moe.setImageurl(imageurl);
                        moe.setField1(field1);
                        moe.setField2(field2);
                        moe.setField3(field3);
                        moe.setField4(field4);

                        AppUtils.operatorlistLOAN.add(moe);

                    }

                }catch(Exception e){
                    e.printStackTrace();
                    // Removes the items added before the element that failed, so a partly parsed
                    // list is never shown.
                    AppUtils.operatorlistLOAN.clear();
                }
            }

            // Runs after every fetch, including an empty or failed one, so the ListView always
            // gets an adapter over the current shared list.
            maarech = new AdapterOperatorArray1(ActivityOperatorLoan.this, AppUtils.operatorlistLOAN);
            gridviewmobile.setAdapter(maarech);
            maarech.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // Does the same as the back icon: clears the stored selection, finishes, and returns to
        // ActivityHome instead of the previous screen.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorLoan.this).edit();
        editor.putInt("operatorpospref", -1);
        editor.putString("operatorprefname", "");
        editor.putString("operatorprefcode", "");
        editor.putString("operatorpreflogo", "");
        editor.apply();

        finish();
        startActivity(new Intent(ActivityOperatorLoan.this, ActivityHome.class));
        overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
    }
}
