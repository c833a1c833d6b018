/*
 * Shows the cable TV operators as a tappable list and stores the one the user picks. On creation
 * it reuses the shared static cache AppUtils.operatorlistCABLE if it has entries. Otherwise an
 * operatorLoad task fetches the list over HTTP, parses the JSON array into ModelOperator entries,
 * refills the cache and binds a fresh AdapterOperatorArray1. The four default preferences
 * operatorpospref, operatorprefname, operatorprefcode and operatorpreflogo are reset to -1 and
 * empty strings on entry and on each way back to ActivityHome. Within this screen they are filled
 * only when a row is tapped, just before ActivityOperatorProceedCable starts. Because the cache is
 * static, one successful load serves later visits without another request.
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

public class ActivityOperatorCable extends Activity
{
    /*Dialog*/
    private Dialog progressDialog;


    /*Declaration*/
    private ImageView linlay_backoperator;
    /**
     * List view for the operators; it gets its adapter either at once from the cache or later,
     * when the load finishes.
     */
    private ListView gridviewmobile;
    /**
     * The adapter currently bound to the list; each finished load replaces it instead of updating
     * it.
     */
    private AdapterOperatorArray1 maarech;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobileoperator);

        linlay_backoperator = findViewById(R.id.linlay_backoperator);


        gridviewmobile = findViewById(R.id.gridviewmobile);

        // Built before any load can start, because onPreExecute shows it and onDestroy dismisses
        // it on every path.
        progressDialog = new Dialog(this, R.style.TransparentProgressDialogWithPngImage);
        LayoutInflater inflater1 = LayoutInflater.from(this);
        View dialogView = inflater1.inflate(R.layout.remove_border_pdialog, null);

        progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);

        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(dialogView);

        WindowManager.LayoutParams wmlp = progressDialog.getWindow().getAttributes();
        // Offsets the dialog vertically by a quarter of the screen height, using integer division;
        // on a 1920-pixel-tall display wmlp.y becomes 480.
        wmlp.y = getResources().getDisplayMetrics().heightPixels / 4;   //y position
        progressDialog.getWindow().setAttributes(wmlp);
        // The back key and outside taps do not close the dialog; only onPostExecute or onDestroy
        // dismiss it.
        progressDialog.setCancelable(false);


        // A non-empty cache from an earlier visit is shown directly. An empty cache triggers a
        // fresh fetch, and that includes a cache emptied by a failed parse.
        if(AppUtils.operatorlistCABLE.size() > 0)
        {
            maarech = new AdapterOperatorArray1(this, AppUtils.operatorlistCABLE);
            gridviewmobile.setAdapter(maarech);
            maarech.notifyDataSetChanged();
        }
        else
        {
            try
            {
                operatorLoad obj = new operatorLoad();

                // From Honeycomb on, the thread pool executor lets this task run in parallel with
                // other AsyncTasks instead of queuing behind them on the serial default executor.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                {
                    obj.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
                else
                {
                    obj.execute();
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }

        // Clears any choice stored by an earlier visit, so it does not linger while this list is
        // shown; -1 stands for no position selected.
        SharedPreferences preferenceOperator = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editOperator = preferenceOperator.edit();

        editOperator.putInt("operatorpospref", -1);
        editOperator.putString("operatorprefname", "");
        editOperator.putString("operatorprefcode", "");
        editOperator.putString("operatorpreflogo", "");
        editOperator.apply();

        /*back_arrow_click_handle*/
        linlay_backoperator.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The same reset as on entry. The screen then closes and starts ActivityHome
                // explicitly instead of returning through the back stack.
                SharedPreferences preferenceOperator = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorCable.this);
                SharedPreferences.Editor editOperator = preferenceOperator.edit();

                editOperator.putInt("operatorpospref", -1);
                editOperator.putString("operatorprefname", "");
                editOperator.putString("operatorprefcode", "");
                editOperator.putString("operatorpreflogo", "");
                editOperator.apply();

                finish();
                Intent shi=new Intent(ActivityOperatorCable.this, ActivityHome.class);
                startActivity(shi);
                // Called right after startActivity so that the slide animation applies to this
                // transition.
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // Replaces the default back handling without calling super, so the reset and the explicit
        // start of ActivityHome run instead.
        SharedPreferences preferenceOperator = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorCable.this);
        SharedPreferences.Editor editOperator = preferenceOperator.edit();

        editOperator.putInt("operatorpospref", -1);
        editOperator.putString("operatorprefname", "");
        editOperator.putString("operatorprefcode", "");
        editOperator.putString("operatorpreflogo", "");
        editOperator.apply();
        finish();
        startActivity(new Intent(ActivityOperatorCable.this, ActivityHome.class));
        overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
    }

    // The progress dialog goes with the screen, also when the screen is destroyed while the list loads.
    @Override
    protected void onDestroy()
    {
        progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * The fetch runs on a worker thread. onPreExecute and onPostExecute run on the main thread,
     * which is why they may touch the dialog and the list view.
     */
    private class operatorLoad extends AsyncTask<Void, Void, String>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        protected String doInBackground(Void... params)
        {
            try
            {
                String last10_url = "https://paygate.example/appapi1/Getcompany?serivce=CableTV";

                System.out.println("last10_url : "+ last10_url);

                // Any exception from the request becomes an empty string, which onPostExecute
                // treats the same as no data.
                String resp = CustomHttpClient.executeHttpGet(last10_url);

                System.out.println("resp : "+ resp);

                return resp;
            }
            catch(Exception e)
            {
                return "";
            }
        }

        @Override
        protected void onPostExecute(String res)
        {
            super.onPostExecute(res);

            System.out.println("response : "+res);

            progressDialog.dismiss();

            // The cache is emptied before parsing so old and new entries never mix. If the
            // response is null or empty, the cache stays empty and the list shows no rows.
            AppUtils.operatorlistCABLE.clear();
            if(res != null && !res.equals(""))
            {
                try
                {
                    // Expects a top-level JSON array of objects. getString throws when a key is
                    // missing, and the catch below then drops every entry already added from this
                    // response.
                    JSONArray validObj = new JSONArray(res);

                    for(int i=0; i<validObj.length(); i++)
                    {
                        JSONObject job = validObj.getJSONObject(i);

                        String company_name = job.getString("company_name").trim();
                        String mcode = job.getString("mcode").trim();
                        String image_url = job.getString("imageurl").trim();

                        String field1 = job.getString("field1").trim();
                        String field2 = job.getString("field2").trim();

                        String field3 = job.getString("field3").trim();
                        String field4 = job.getString("field4").trim();

                        ModelOperator moe = new ModelOperator();

                        moe.setCompany_name(company_name);
                        moe.setMcode(mcode);
                        // The image value is prefixed with the server base address to give Glide a
                        // full address.
                        moe.setImageurl("https://paygate.example"+image_url);

                        moe.setField1(field1);
                        moe.setField2(field2);

                        moe.setField3(field3);
                        moe.setField4(field4);

                        AppUtils.operatorlistCABLE.add(moe);
                    }
                }
                catch(Exception e)
                {
                    e.printStackTrace();

                    AppUtils.operatorlistCABLE.clear();
                }
            }

            // A new adapter is bound whatever the outcome, so an empty cache also replaces any
            // rows shown before.
            maarech = new AdapterOperatorArray1(ActivityOperatorCable.this, AppUtils.operatorlistCABLE);
            gridviewmobile.setAdapter(maarech);
            maarech.notifyDataSetChanged();
        }
    }


    /**
     * values1 is what getCount and getView read, and values2 is the set the filter searches. Both
     * start as the same list object that is passed in, here the shared cache.
     */
    public class AdapterOperatorArray1 extends BaseAdapter
    {
        private List<ModelOperator> values1 = new ArrayList();
        private List<ModelOperator> values2 = new ArrayList<>();

        private LayoutInflater inflater;
        private Filter fRecords;

        public AdapterOperatorArray1(Context context, List<ModelOperator> values1rewr)
        {
            values1 = values1rewr;
            values2 = values1rewr;

            // The inflater comes from the given context and is used for every row this adapter
            // creates.
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }


        /**
         * Created on first request and reused after that.
         */
        public Filter getFilter()
        {
            if(fRecords == null)
            {
                fRecords = new RecordFilter();
            }
            return fRecords;
        }

        @Override
        public int getCount()
        {
            return values1.size();
        }

        @Override
        public Object getItem(int position)
        {
            return position;
        }

        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            final ViewHolder holder;

            // Rows are recycled: a row is inflated only when no old view is passed in, and its
            // child views are kept in a ViewHolder tag so later binds skip findViewById.
            if(convertView == null)
            {
                convertView = inflater.inflate(R.layout.operatorlist_row, parent, false);

                holder = new ViewHolder();
                holder.linlaymain = convertView.findViewById(R.id.linlaymain);
                holder.imageview = convertView.findViewById(R.id.image_grid);
                holder.textViewgrid = convertView.findViewById(R.id.textoptr);

                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolder) convertView.getTag();
            }

            ModelOperator moe = values1.get(position);

            // If Glide throws while starting the load, the noop drawable is shown instead.
            // Failures that Glide reports asynchronously do not pass through this catch.
            try
            {
                Glide.with(ActivityOperatorCable.this).load(moe.getImageurl()).into(holder.imageview);
            }
            catch(Exception e)
            {
                e.printStackTrace();
                holder.imageview.setImageResource(R.drawable.noop);
            }
            // Concatenating with an empty string shows the text "null" instead of throwing when
            // the name is null.
            holder.textViewgrid.setText(""+moe.getCompany_name());

            // A new listener is set on every bind, so a recycled row always acts on its current
            // entry and position.
            holder.linlaymain.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View view)
                {
                    try
                    {
                        String operatorname = moe.getCompany_name();
                        String operatorcode = moe.getMcode();
                        String operatorlogo = moe.getImageurl();

                        SharedPreferences preferenceOperator = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorCable.this);
                        SharedPreferences.Editor editOperator = preferenceOperator.edit();

                        // position is the index in values1, so after filtering it can differ from
                        // the index in the full list. For example, filtering [AB, CD] by "c"
                        // leaves [CD], and the stored position is 0, not 1.
                        editOperator.putInt("operatorpospref", position);
                        editOperator.putString("operatorprefname", operatorname);
                        editOperator.putString("operatorprefcode", operatorcode);
                        editOperator.putString("operatorpreflogo", operatorlogo);
                        // commit writes synchronously, unlike apply elsewhere, so the choice is
                        // stored before this screen finishes and the next one starts.
                        editOperator.commit();

                        ((Activity) ActivityOperatorCable.this).finish();

                        Intent shi=new Intent(ActivityOperatorCable.this, ActivityOperatorProceedCable.class);
                        ((Activity) ActivityOperatorCable.this).startActivity(shi);
                        ((Activity) ActivityOperatorCable.this).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });

            return convertView;
        }

        public class ViewHolder
        {
            public LinearLayout linlaymain;
            public ImageView imageview;
            public TextView textViewgrid;
        }

        private class RecordFilter extends Filter
        {
            protected FilterResults performFiltering(CharSequence constraint)
            {
                FilterResults results=new FilterResults();
                // A null or empty constraint restores the full list. Anything else keeps only the
                // entries whose company name contains it, ignoring case; for example, "bc" matches
                // "XABCY".
                if(constraint != null && ! constraint.equals(""))
                {
                    List<ModelOperator> filter_array_data = new ArrayList<>();

                    for(ModelOperator warnings1 : values2)
                    {
                        // Both sides are upper-cased with the default locale before the substring
                        // test.
                        if (warnings1.getCompany_name().toUpperCase().contains(constraint.toString().toUpperCase()))
                        {
                            filter_array_data.add(warnings1);
                        }
                    }
                    results.values = filter_array_data;
                    results.count = filter_array_data.size();

                }
                else
                {
                    results.values = values2;
                    results.count = values2.size();
                }
                return results;
            }

            /**
             * Swaps the list that getCount and getView read, then redraws. values2 is left alone,
             * so later filters still search the full set.
             */
            protected void publishResults(CharSequence constraint, FilterResults results)
            {
                if(results.count==0)
                {
                    values1=(List<ModelOperator>) results.values;
                    notifyDataSetChanged();
                }
                else
                {
                    values1=(List<ModelOperator>) results.values;
                    notifyDataSetChanged();
                }
            }
        }
    }
}
