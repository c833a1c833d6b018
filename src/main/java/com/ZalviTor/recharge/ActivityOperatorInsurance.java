/*
 * Shows the insurance operators as a tappable list, loading them once from the server and keeping
 * them in the shared AppUtils.operatorlistINS list, so later openings of the screen skip the
 * network. onCreate builds a progress dialog that Back cannot close, then either binds the cached
 * list or starts operatorLoad. operatorLoad's onPostExecute parses the JSON array into
 * ModelOperator objects and binds the adapter. The chosen operator is handed on through four
 * default SharedPreferences keys. These keys are reset to -1 or empty when the screen opens or is
 * left backwards, and filled from a row when it is tapped, just before
 * ActivityOperatorProceedInsurance starts.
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

public class ActivityOperatorInsurance extends Activity {

    /**
     * Created in onCreate before operatorLoad can start; onPreExecute, onPostExecute and onDestroy
     * all use it, so it must exist by then.
     */
    private Dialog progressDialog;
    /**
     * Rebuilt each time the list is bound, both from the cache in onCreate and after a load
     * finishes.
     */
    private AdapterOperatorArray1 maarech;
    private ListView gridviewmobile;
    private ImageView linlay_backoperator;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mobileoperator);

        linlay_backoperator = (ImageView) findViewById(R.id.linlay_backoperator);

        gridviewmobile = (ListView) findViewById(R.id.gridviewmobile);

        progressDialog = new Dialog(ActivityOperatorInsurance.this, R.style.TransparentProgressDialogWithPngImage);
        LayoutInflater inflator = LayoutInflater.from(ActivityOperatorInsurance.this);
        View view = inflator.inflate(R.layout.remove_border_pdialog, null);
        progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(view);
        WindowManager.LayoutParams wmlp = progressDialog.getWindow().getAttributes();
        // Offsets the dialog window by a quarter of the display height from its gravity position;
        // a 1920 px tall display gives y = 480.
        int i = getResources().getDisplayMetrics().heightPixels / 4;
        wmlp.y = i;
        progressDialog.getWindow().setAttributes(wmlp);
        // Back cannot close the dialog, so it stays until onPostExecute or onDestroy dismisses it.
        progressDialog.setCancelable(false);

        // A non-empty shared list means an earlier load in this process filled it, so it is shown
        // without a request. An empty list, including one left empty by a failed or empty
        // response, starts a new load.
        if (AppUtils.operatorlistINS.size() > 0) {
            maarech = new AdapterOperatorArray1(ActivityOperatorInsurance.this, AppUtils.operatorlistINS);
            gridviewmobile.setAdapter(maarech);
            maarech.notifyDataSetChanged();
        } else {
            try {
                operatorLoad operatorLoad = new operatorLoad();
                // From API 11 on, execute() runs tasks one after another on a serial executor, so
                // the thread pool is used to keep this request from waiting behind other
                // AsyncTasks.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    operatorLoad.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    operatorLoad.execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Clears any earlier pick so no old operator is carried into this selection; position -1
        // with empty name, code and logo means nothing is chosen.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorInsurance.this).edit();
        editor.putInt("operatorpospref", -1);
        editor.putString("operatorprefname", "");
        editor.putString("operatorprefcode", "");
        editor.putString("operatorpreflogo", "");
        editor.apply();

        // The back arrow does the same as the system Back key in onBackPressed: it resets the
        // pick, closes this screen and opens ActivityHome with the slide animation.
        linlay_backoperator.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorInsurance.this).edit();
                editor.putInt("operatorpospref", -1);
                editor.putString("operatorprefname", "");
                editor.putString("operatorprefcode", "");
                editor.putString("operatorpreflogo", "");
                editor.apply();
                // finish() only marks the screen to be closed, so the startActivity below still
                // runs from it.
                ActivityOperatorInsurance.this.finish();
                Intent inh= new Intent(ActivityOperatorInsurance.this, ActivityHome.class);
                ActivityOperatorInsurance.this.startActivity(inh);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });
    }

    @Override
    public void onBackPressed() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorInsurance.this).edit();
        editor.putInt("operatorpospref", -1);
        editor.putString("operatorprefname", "");
        editor.putString("operatorprefcode", "");
        editor.putString("operatorpreflogo", "");
        editor.apply();
        finish();
        startActivity(new Intent(ActivityOperatorInsurance.this, ActivityHome.class));
        overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
    }

    /**
     * Binds ModelOperator items to operatorlist_row views. values1 is what the list shows and
     * values2 is the full set the filter searches. Both start as the very list passed in, so
     * refilling the shared list changes what the adapter shows.
     */
    public class AdapterOperatorArray1 extends BaseAdapter {
        private LayoutInflater inflater;
        private List<ModelOperator> values1 = new ArrayList<>();
        private List<ModelOperator> values2 = new ArrayList<>();
        private Filter fRecords;

        public AdapterOperatorArray1(Context context, List<ModelOperator> values1rewr) {
            values1 = values1rewr;
            values2 = values1rewr;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Creates the RecordFilter on the first call and returns that same instance afterwards.
         */
        public Filter getFilter() {
            if (fRecords == null)
                fRecords = new RecordFilter();
            return fRecords;
        }

        @Override
        public int getCount() {
            // Counts the shown list, which after filtering is the new list of matches.
            return values1.size();

        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            final ViewHolder holder;
            // Inflates a row only when the ListView offers no recycled view; a recycled view
            // carries its ViewHolder in the tag, so the three findViewById lookups run once per
            // row view.
            if (view == null) {
                view = inflater.inflate(R.layout.operatorlist_row, parent, false);
                holder = new ViewHolder();
                holder.linlaymain = (LinearLayout) view.findViewById(R.id.linlaymain);
                holder.imageview = (ImageView) view.findViewById(R.id.image_grid);
                holder.textViewgrid = (TextView) view.findViewById(R.id.textoptr);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // position indexes values1, so after filtering it refers to the filtered list, not to
            // the shared operator list.
            final ModelOperator moe = values1.get(position);

            try {
                // Loads the full logo URL built in onPostExecute; the noop drawable is set only if
                // this call throws, not when a download fails later.
                Glide
                        .with(ActivityOperatorInsurance.this)
                        .load(moe.getImageurl())
                        .into(holder.imageview);
            } catch (Exception e) {
                e.printStackTrace();
                holder.imageview.setImageResource(R.drawable.noop);
            }

            // Concatenating with an empty string turns a null name into the text "null" instead of
            // throwing.
            holder.textViewgrid.setText("" + moe.getCompany_name());

            // The listener is set again on every bind because a recycled row must act on its new
            // moe and position, not on the ones it showed before.
            holder.linlaymain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    try {
                        String company_name = moe.getCompany_name();
                        String mcode = moe.getMcode();
                        String imageurl = moe.getImageurl();
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorInsurance.this).edit();
                        editor.putInt("operatorpospref", position);
                        editor.putString("operatorprefname", company_name);
                        editor.putString("operatorprefcode", mcode);
                        editor.putString("operatorpreflogo", imageurl);
                        // commit() writes synchronously, so the four keys are stored before this
                        // screen closes and ActivityOperatorProceedInsurance starts; the resets
                        // elsewhere use apply(), which writes in the background.
                        editor.commit();

                        ActivityOperatorInsurance.this.finish();
                        Intent inh= new Intent(ActivityOperatorInsurance.this, ActivityOperatorProceedInsurance.class);
                        ActivityOperatorInsurance.this.startActivity(inh);
                        overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            return view;
        }

        public class ViewHolder {
            public LinearLayout linlaymain;
            public ImageView imageview;
            public TextView textViewgrid;
        }

        /**
         * Keeps operators whose company name contains the typed text, ignoring case: "life" keeps
         * a company named "ABC Life Cover" and drops "XYZ General".
         */
        private class RecordFilter extends Filter {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();

                // A null or empty constraint returns the full list in values2, so clearing the
                // search shows every operator again.
                if (constraint != null && !constraint.equals("")) {
                    List<ModelOperator> filteredContacts = new ArrayList<>();
                    for (final ModelOperator moe : values2) {
                        // Searches values2, never values1, so each new search text starts from the
                        // full set rather than the previous matches.
                        if (moe.getCompany_name().toUpperCase().contains(constraint.toString().toUpperCase())) {
                            filteredContacts.add(moe);
                        }
                    }

                    results.values = filteredContacts;
                    results.count = filteredContacts.size();
                } else {
                    results.values = values2;
                    results.count = values2.size();
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread after performFiltering; whatever the count, the result
                // list replaces values1 and the ListView is redrawn, so zero matches shows an
                // empty list.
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

    // The progress dialog goes with the screen, also when the screen is destroyed while the list loads.
    @Override
    protected void onDestroy() {
        progressDialog.dismiss();
        super.onDestroy();
    }

    private class operatorLoad extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread just before doInBackground starts.
            progressDialog.show();
        }

        @Override
        protected String doInBackground(Void... params) {
            // Any failure of the request becomes an empty string, which onPostExecute handles the
            // same way as an empty response.
            String res = "";
            try {
                // The Insurance value in the query selects which operators the server returns;
                // ActivityOperatorLandline sends Landline to the same endpoint.
                String last10_url = "https://rechargeportal.example/appapi1/Getcompany?serivce=Insurance";
                System.out.println("last10_url : " + last10_url);
                res = CustomHttpClient.executeHttpGet(last10_url);
                System.out.println("resp : " + res);
            } catch (Exception e) {
                res = "";
            }
            return res;
        }

        @Override
        protected void onPostExecute(String res) {
            super.onPostExecute(res);
            System.out.println("response : " + res);
            // The dialog closes before parsing, so it goes away whatever the response holds.
            progressDialog.dismiss();
            // Clearing first keeps repeated loads from appending duplicates to the shared list.
            AppUtils.operatorlistINS.clear();
            if (res != null) {
                if (!res.equals("")) {
                    try {
                        // Expects a top-level JSON array of objects, each with company_name,
                        // mcode, imageurl and field1 to field4. getString throws if any key is
                        // missing, which lands in the catch below.
                        JSONArray jArr = new JSONArray(res);
                        for (int k = 0; k < jArr.length(); k++) {
                            JSONObject jobj = jArr.getJSONObject(k);
                            String company_name = jobj.getString("company_name").trim();
                            String mcode = jobj.getString("mcode").trim();
                            String imageurl = jobj.getString("imageurl").trim();
                            String field1 = jobj.getString("field1").trim();
                            String field2 = jobj.getString("field2").trim();
                            String field3 = jobj.getString("field3").trim();
                            String field4 = jobj.getString("field4").trim();
                            final ModelOperator me = new ModelOperator();
                            me.setCompany_name(company_name);
                            me.setMcode(mcode);
                            // The server's imageurl is joined to the host prefix, so a path such
                            // as /logo/a.png becomes the full address Glide loads.
                            me.setImageurl("https://rechargeportal.example"+imageurl);
                            me.setField1(field1);
                            me.setField2(field2);
                            me.setField3(field3);
                            me.setField4(field4);
                            AppUtils.operatorlistINS.add(me);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A bad item anywhere discards the items already added, so the list ends
                        // up either complete or empty, never partly filled.
                        AppUtils.operatorlistINS.clear();
                    }
                }
            }

            // The adapter is bound even when the list is empty, so a failed load shows an empty
            // list and the next opening of the screen tries again.
            maarech = new AdapterOperatorArray1(ActivityOperatorInsurance.this, AppUtils.operatorlistINS);
            gridviewmobile.setAdapter(maarech);
            maarech.notifyDataSetChanged();

        }
    }

}
