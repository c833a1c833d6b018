/*
 * Shows the water operators the user can pick from, backed by the static list
 * AppUtils.operatorlistWTR, which outlives this screen. onCreate binds that list when it already
 * has entries; otherwise operatorLoad fetches it on a worker thread, fills it and then binds the
 * adapter. The four operator preference keys are reset to a blank selection on entry and when
 * leaving for ActivityHome. A tap on a row writes that operator into the keys and opens
 * ActivityOperatorProceedWater, which can read them. AdapterOperatorArray1 draws the rows and
 * filters them by name over the same list.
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

public class ActivityOperatorWater extends Activity {
    /**
     * Replaced by a new adapter each time the list is bound, so it always refers to the adapter
     * for the latest contents.
     */
    private AdapterOperatorArray1 maarech;
    private ListView  gridviewmobile;
    private ImageView linlay_backoperator;
    /**
     * Built once in onCreate and shown only while operatorLoad runs.
     */
    private Dialog progressDialog;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobileoperator);

        linlay_backoperator=(ImageView)findViewById(R.id.linlay_backoperator);
        gridviewmobile=(ListView)findViewById(R.id.gridviewmobile);


        // A borderless overlay with its own layout. requestWindowFeature must come before
        // setContentView, because window features cannot be requested once content is set.
        progressDialog = new Dialog(ActivityOperatorWater.this,
                R.style.TransparentProgressDialogWithPngImage);
        LayoutInflater inflater = LayoutInflater.from(ActivityOperatorWater.this);
        View v = inflater.inflate(R.layout.remove_border_pdialog,null);
        progressDialog.getWindow().setBackgroundDrawableResource(
                R.color.transparent);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(v);
        WindowManager.LayoutParams wmlp = progressDialog.getWindow().getAttributes();
        // On a screen 2000 pixels high, this moves the dialog 500 pixels from its default place.
        wmlp.y = getResources().getDisplayMetrics().heightPixels/4;   //y position
        progressDialog.getWindow().setAttributes(wmlp);
        // Back cannot dismiss it, so it closes only through onPostExecute or onDestroy.
        progressDialog.setCancelable(false);

        // Because the list is static, a later visit in the same process skips the network call. An
        // empty list sends the screen to a fresh load; it is empty on the first visit, or after a
        // load that failed or returned nothing.
        if(AppUtils.operatorlistWTR.size()>0)
        {
            maarech = new AdapterOperatorArray1(ActivityOperatorWater.this,AppUtils.operatorlistWTR);
            gridviewmobile.setAdapter(maarech);
            maarech.notifyDataSetChanged();
        }
        else
        {
            try
            {
                operatorLoad authrechrgAsy = new operatorLoad();
                // From Honeycomb on, plain execute() queues tasks one at a time on a shared serial
                // executor. The thread pool lets this load start without waiting behind other
                // AsyncTasks.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    authrechrgAsy.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    authrechrgAsy.execute();
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        // After this reset, -1 and empty strings mean no operator is chosen until a row is tapped.
        // apply() writes in the background.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorWater.this).edit();
        editor.putInt("operatorpospref", -1);
        editor.putString("operatorprefname", "");
        editor.putString("operatorprefcode", "");
        editor.putString("operatorpreflogo", "");
        editor.apply();

        // The back arrow and the system back button follow the same path: clear the selection,
        // close this screen, open ActivityHome with a slide.
        linlay_backoperator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorWater.this).edit();
                editor.putInt("operatorpospref", -1);
                editor.putString("operatorprefname", "");
                editor.putString("operatorprefcode", "");
                editor.putString("operatorpreflogo", "");
                editor.apply();

                // finish() takes effect after this callback returns, so startActivity still runs,
                // and this screen does not stay on the back stack.
                finish();
                Intent in=new Intent(ActivityOperatorWater.this, ActivityHome.class);
                startActivity(in);
                overridePendingTransition(R.anim.slide_right,R.anim.abc_anim);

            }
        });
    }
    /**
     * Does not call super, so the default back behaviour is replaced entirely by the
     * reset-and-go-home path.
     */
    public void onBackPressed()
    {

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorWater.this).edit();
        editor.putInt("operatorpospref", -1);
        editor.putString("operatorprefname", "");
        editor.putString("operatorprefcode", "");
        editor.putString("operatorpreflogo", "");
        editor.apply();

        finish();
        Intent in=new Intent(ActivityOperatorWater.this, ActivityHome.class);
        startActivity(in);
        overridePendingTransition(R.anim.slide_right,R.anim.abc_anim);
    }

    // The progress dialog goes with the screen, also when the screen is destroyed while the list loads.
    @Override
    protected void onDestroy() {
        progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * onPreExecute and onPostExecute run on the main thread, and only doInBackground does the
     * network request.
     */
    private class operatorLoad extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog.show();
        }
        @Override
        protected String doInBackground(Void... aurl)
        {
            // Any exception from the request becomes an empty string, which onPostExecute treats
            // the same as no data.
            String resp = "";
            try
            {
                String last10_url = "https://api.example/appapi1/Getcompany?serivce=Water";
                System.out.println("last10_url : "+last10_url);
                resp = CustomHttpClient.executeHttpGet(last10_url);
                System.out.println("resp : "+resp);
            } catch (Exception e) {
                return "";
            }
            return resp;
        }
        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            System.out.println("response : "+response);
            progressDialog.dismiss();
            // Clearing before parsing makes the new result replace the earlier contents rather
            // than extend them. After a blank response the list stays empty.
            AppUtils.operatorlistWTR.clear();
            if(response!=null && !response.equals(""))
            {
                try
                {
                    // getString throws when a key is missing. That ends the whole loop, and the
                    // catch below empties the list, so one element lacking any of the seven keys
                    // leaves no operators at all.
                    JSONArray array=new JSONArray(response);
                    for(int i=0;i<array.length();i++)
                    {
                        JSONObject jsonObject =array.getJSONObject(i);

                        String company_name=jsonObject.getString("company_name").trim();
                        String mcode=jsonObject.getString("mcode").trim();
                        String imageurl=jsonObject.getString("imageurl").trim();
                        String field1=jsonObject.getString("field1").trim();
                        String field2=jsonObject.getString("field2").trim();
                        String field3=jsonObject.getString("field3").trim();
                        String field4=jsonObject.getString("field4").trim();

                        ModelOperator moe=new ModelOperator();
                        moe.setCompany_name(company_name);
                        moe.setMcode(mcode);
                        // The server sends a relative image path, and it is prefixed with the API
                        // host to give the full address that Glide loads.
                        moe.setImageurl("https://api.example"+imageurl);
                        moe.setField1(field1);
                        moe.setField2(field2);
                        moe.setField3(field3);
                        moe.setField4(field4);

                        AppUtils.operatorlistWTR.add(moe);
                    }

                }catch (Exception e)
                {
                    e.printStackTrace();
                    AppUtils.operatorlistWTR.clear();
                }

            }
            // Binding happens whether parsing succeeded or not, so the list view ends up with an
            // adapter even when it has no rows.
            maarech = new AdapterOperatorArray1(ActivityOperatorWater.this,AppUtils.operatorlistWTR);
            gridviewmobile.setAdapter(maarech);
            maarech.notifyDataSetChanged();

        }
    }

    /**
     * values1 holds the rows shown and values2 the full set that filtering searches. Both start as
     * the very list passed in, so clearing AppUtils.operatorlistWTR also empties this adapter
     * until a filter result replaces values1.
     */
    public class AdapterOperatorArray1 extends BaseAdapter {

        private LayoutInflater inflater = null;

        private List<ModelOperator> values1 = new ArrayList<>();
        private List<ModelOperator> values2 = new ArrayList<>();
        private Filter fRecords;
        public AdapterOperatorArray1(Context context, List<ModelOperator> values1rewr)
        {
            this.values1=values1rewr;
            this.values2=values1rewr;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        /**
         * Creates one RecordFilter on first use and returns that same instance afterwards.
         */
        public Filter getFilter()
        {

            if (fRecords == null)
                fRecords = new RecordFilter();
            return fRecords;
        }
        /**
         * Counts values1, so a filter result changes how many rows are shown.
         */
        public int getCount() {
            return values1.size();
        }
        public Object getItem(int position)
        {
            return position;
        }
        public long getItemId(int position)
        {
            return position;
        }
        public class ViewHolder
        {
            public ImageView imageview;
            public TextView textViewgrid;
            public LinearLayout linlaymain;
        }
        /**
         * A new row inflates operatorlist_row and keeps its views in a ViewHolder tag; a recycled
         * row takes them back from the tag. The image, the name and the click listener are all set
         * again for each position, because a recycled row still carries the previous operator's
         * values.
         */
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            final ViewHolder holder;
            if (convertView == null)
            {
                convertView = inflater.inflate(R.layout.operatorlist_row, parent,false);
                holder = new ViewHolder();
                holder.linlaymain = (LinearLayout) convertView.findViewById(R.id.linlaymain);
                holder.imageview = (ImageView) convertView.findViewById(R.id.image_grid);
                holder.textViewgrid = (TextView)convertView.findViewById(R.id.textoptr);
                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolder) convertView.getTag();
            }
            final ModelOperator moe = values1.get(position);


            try {
                // Glide loads asynchronously, so the fallback image is set only when the call
                // itself throws, not when a download fails later.
                Glide.with(ActivityOperatorWater.this).load(moe.getImageurl()).into(holder.imageview);
            }catch (Exception e){
                e.printStackTrace();
                holder.imageview.setImageResource(R.drawable.noop);
            }


            // Joining with an empty string turns a null name into the text null.
            holder.textViewgrid.setText(""+moe.getCompany_name());


            holder.linlaymain.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        String company_name=moe.getCompany_name();
                        String mcode=moe.getMcode();
                        String imageurl=moe.getImageurl();

                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityOperatorWater.this).edit();
                        // This is the index within values1; after filtering it can differ from the
                        // index in the full list. For example, if the filter leaves two operators,
                        // tapping the second stores 1.
                        editor.putInt("operatorpospref", position);
                        editor.putString("operatorprefname", company_name);
                        editor.putString("operatorprefcode", mcode);
                        editor.putString("operatorpreflogo", imageurl);
                        // commit() blocks until the values are written, unlike the apply() calls
                        // elsewhere, so the choice is saved before the next screen starts.
                        editor.commit();
                        finish();
                        Intent intproceed=new Intent(ActivityOperatorWater.this,ActivityOperatorProceedWater.class);
                        startActivity(intproceed);
                        overridePendingTransition(R.anim.slide_right,R.anim.abc_anim);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
            return convertView;
        }
        private class RecordFilter extends Filter {

            /**
             * Runs on a worker thread. A non-empty constraint keeps the operators whose name
             * contains it, compared in upper case, so "ab" matches "CAB". A null or empty
             * constraint returns the whole of values2.
             */
            protected FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();
                if (constraint != null && !constraint.equals("")) {
                    List<ModelOperator> filterList = new ArrayList<ModelOperator>();
                    for (ModelOperator recentRecordsDetail : values2) {

                        if (recentRecordsDetail.getCompany_name().toUpperCase().contains(constraint.toString().toUpperCase())) {
                            filterList.add(recentRecordsDetail);

                        }
                    }
                    results.values = filterList;
                    results.count = filterList.size();
                } else {
                    results.values = values2;
                    results.count = values2.size();
                }
                return results;
            }
            /**
             * Runs on the main thread. Both branches point values1 at the result and refresh, so a
             * search with no matches shows no rows.
             */
            protected void publishResults(CharSequence constraint, FilterResults results) {
                if(results.count==0)
                {
                    values1 = (List<ModelOperator>) results.values;
                    notifyDataSetChanged();
                }
                else
                {
                    values1 = (List<ModelOperator>) results.values;
                    notifyDataSetChanged();
                }
            }
        }
    }
}
