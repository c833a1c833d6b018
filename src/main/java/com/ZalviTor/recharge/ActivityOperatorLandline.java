/*
 * Shows the landline operators as a tappable list, loading them once from the server and keeping
 * them in the shared AppUtils.operatorlistLAND list, so later openings skip the request. onCreate
 * prepares a progress dialog that Back cannot close, then binds the cached list or runs
 * operatorLoad. operatorLoad fetches a JSON array in the background and builds ModelOperator
 * objects on the UI thread before binding the adapter. The selection reaches
 * ActivityOperatorProceedLandline through four default SharedPreferences keys. These keys are
 * emptied when the screen opens or is left backwards, and filled when a row is tapped.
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

public class ActivityOperatorLandline extends Activity {

    /**
     * Must be built in onCreate before operatorLoad starts, since the task's onPreExecute and
     * onPostExecute show and dismiss it.
     */
    private Dialog progressDialog;
    /**
     * Replaced with a new adapter whenever the list is bound, from the cache or after a load.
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

        progressDialog = new Dialog(ActivityOperatorLandline.this, R.style.TransparentProgressDialogWithPngImage);
        LayoutInflater inflator = LayoutInflater.from(ActivityOperatorLandline.this);
        View view = inflator.inflate(R.layout.remove_border_pdialog, null);
        progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(view);
        WindowManager.LayoutParams wmlp = progressDialog.getWindow().getAttributes();
        // Moves the dialog by a quarter of the display height; on a 2400 px tall display y becomes
        // 600.
        int i = getResources().getDisplayMetrics().heightPixels / 4;
        wmlp.y = i;
        progressDialog.getWindow().setAttributes(wmlp);
        // Back is ignored while the dialog shows, so only onPostExecute or onDestroy removes it.
        progressDialog.setCancelable(false);

        // Uses the list kept from an earlier successful load in this process; an empty list, also
        // after a failed or empty response, makes the screen request it again.
        if (AppUtils.operatorlistLAND.size() > 0) {
            maarech = new AdapterOperatorArray1(ActivityOperatorLandline.this, AppUtils.operatorlistLAND);
            gridviewmobile.setAdapter(maarech);
            maarech.notifyDataSetChanged();
        } else {
            try {
                operatorLoad operatorLoad = new operatorLoad();
                // On API 11 and later plain execute() is serial across all AsyncTasks, so the
                // thread pool lets this request run without waiting for others.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    operatorLoad.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    operatorLoad.execute();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Resets the pick on every opening: -1 and empty strings stand for no operator chosen, so
        // an old choice is not reused.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorLandline.this).edit();
        editor.putInt("operatorpospref", -1);
        editor.putString("operatorprefname", "");
        editor.putString("operatorprefcode", "");
        editor.putString("operatorpreflogo", "");
        editor.apply();

        // Same steps as onBackPressed: clear the pick, close this screen and return to
        // ActivityHome with the slide animation.
        linlay_backoperator.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorLandline.this).edit();
                editor.putInt("operatorpospref", -1);
                editor.putString("operatorprefname", "");
                editor.putString("operatorprefcode", "");
                editor.putString("operatorpreflogo", "");
                editor.apply();
                // finish() only schedules closing, so the lines after it still start ActivityHome.
                ActivityOperatorLandline.this.finish();
                Intent inh= new Intent(ActivityOperatorLandline.this, ActivityHome.class);
                ActivityOperatorLandline.this.startActivity(inh);
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });
    }

    @Override
    public void onBackPressed() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorLandline.this).edit();
        editor.putInt("operatorpospref", -1);
        editor.putString("operatorprefname", "");
        editor.putString("operatorprefcode", "");
        editor.putString("operatorpreflogo", "");
        editor.apply();
        finish();
        startActivity(new Intent(ActivityOperatorLandline.this, ActivityHome.class));
        overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
    }

    /**
     * Feeds ModelOperator items into operatorlist_row views. values1 holds what is shown and
     * values2 the complete set for filtering; both are the caller's list object itself, so changes
     * to the shared list show here.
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
         * The RecordFilter is made on the first request and reused after that.
         */
        public Filter getFilter() {
            if (fRecords == null)
                fRecords = new RecordFilter();
            return fRecords;
        }

        @Override
        public int getCount() {
            // Size of the shown list, which becomes the match list once a filter has run.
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
            // Inflates only when no recycled view is passed in; recycled views bring their
            // ViewHolder through the tag, which avoids repeating the findViewById calls.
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

            // The row's item comes from values1, so positions follow the filtered list when a
            // filter is active.
            final ModelOperator moe = values1.get(position);

            try {
                // Glide fetches the host-prefixed logo address; the noop image is used only when
                // this call itself throws, not for a failed download.
                Glide
                        .with(ActivityOperatorLandline.this)
                        .load(moe.getImageurl())
                        .into(holder.imageview);
            } catch (Exception e) {
                e.printStackTrace();
                holder.imageview.setImageResource(R.drawable.noop);
            }

            // The empty-string prefix makes a null name display as "null" instead of raising an
            // exception.
            holder.textViewgrid.setText("" + moe.getCompany_name());

            // Set on each bind so a reused row reacts with its current moe and position.
            holder.linlaymain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    try {
                        String company_name = moe.getCompany_name();
                        String mcode = moe.getMcode();
                        String imageurl = moe.getImageurl();
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorLandline.this).edit();
                        editor.putInt("operatorpospref", position);
                        editor.putString("operatorprefname", company_name);
                        editor.putString("operatorprefcode", mcode);
                        editor.putString("operatorpreflogo", imageurl);
                        // commit() stores the four keys synchronously before this screen finishes
                        // and ActivityOperatorProceedLandline opens; the resets use apply(), which
                        // writes in the background.
                        editor.commit();

                        ActivityOperatorLandline.this.finish();
                        Intent inh= new Intent(ActivityOperatorLandline.this, ActivityOperatorProceedLandline.class);
                        ActivityOperatorLandline.this.startActivity(inh);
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
         * Keeps operators whose name contains the search text in any case: "tel" matches "City
         * Telecom" but not "Metro Net".
         */
        private class RecordFilter extends Filter {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();

                // No text, or an empty one, brings back the full list from values2.
                if (constraint != null && !constraint.equals("")) {
                    List<ModelOperator> filteredContacts = new ArrayList<>();
                    for (final ModelOperator moe : values2) {
                        // Always scans values2, the full set, so shortening the search text widens
                        // the result again.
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
                // Called on the UI thread with the match list; either way the list replaces
                // values1 and the view redraws, so no matches shows an empty list.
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
            // Shown on the UI thread right before the background request.
            progressDialog.show();
        }

        @Override
        protected String doInBackground(Void... params) {
            // Exceptions from the request leave an empty string, which onPostExecute handles like
            // an empty reply.
            String res = "";
            try {
                // The Landline value asks the server for landline operators;
                // ActivityOperatorInsurance sends Insurance to the same endpoint.
                String last10_url = "https://rechargeportal.example/appapi1/Getcompany?serivce=Landline";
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
            // Dismissed first, so the dialog closes whether or not the reply parses.
            progressDialog.dismiss();
            // Emptied before refilling so reloads do not duplicate items in the shared list.
            AppUtils.operatorlistLAND.clear();
            if (res != null) {
                if (!res.equals("")) {
                    try {
                        // Needs a JSON array of objects carrying company_name, mcode, imageurl and
                        // field1 to field4; a missing key makes getString throw into the catch
                        // below.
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
                            // The server's image path is joined to the host prefix, so /logo/b.png
                            // becomes a complete address for Glide.
                            me.setImageurl("https://rechargeportal.example"+imageurl);
                            me.setField1(field1);
                            me.setField2(field2);
                            me.setField3(field3);
                            me.setField4(field4);
                            AppUtils.operatorlistLAND.add(me);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Drops items parsed before the failure, so the shared list is never half
                        // filled.
                        AppUtils.operatorlistLAND.clear();
                    }
                }
            }

            // Bound even when empty, so a failed load shows an empty list and the next opening
            // requests it again.
            maarech = new AdapterOperatorArray1(ActivityOperatorLandline.this, AppUtils.operatorlistLAND);
            gridviewmobile.setAdapter(maarech);
            maarech.notifyDataSetChanged();

        }
    }

}
