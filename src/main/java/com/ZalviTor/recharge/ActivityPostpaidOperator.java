/*
 * Lists the postpaid operators for selection, keeping them in the static
 * AppUtils.operatorlistPOSTPAID so that later visits in the same process reuse them. If that list
 * is empty when the screen opens, operatorLoad downloads it in the background, rebuilds it element
 * by element and binds a fresh adapter afterwards. The shared preference keys operatorpospref,
 * operatorprefname, operatorprefcode and operatorpreflogo carry the choice. They are blanked on
 * arrival and on the way back to ActivityHome, and filled from a tapped row before
 * ActivityPostpaidOperatorProceed opens. The adapter renders the rows and can narrow them by a
 * name substring.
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

public class ActivityPostpaidOperator extends Activity {
    /**
     * Points at whichever adapter was bound last; onCreate and onPostExecute each build a new one.
     */
    private AdapterOperatorArray1 maarech;
    private ListView  gridviewmobile;
    private ImageView linlay_backoperator;
    private TextView titleactivityoperator;
    /**
     * Created in onCreate, shown by operatorLoad before the request and dismissed once the
     * response arrives.
     */
    private Dialog progressDialog;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobileoperator);

        linlay_backoperator=(ImageView)findViewById(R.id.linlay_backoperator);
        titleactivityoperator=(TextView)findViewById(R.id.titleactivityoperator);
        gridviewmobile=(ListView)findViewById(R.id.gridviewmobile);

        // commit() here, unlike apply(), returns only after the blank selection is written. It
        // then closes this screen and opens ActivityHome, as onBackPressed does.
        linlay_backoperator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityPostpaidOperator.this).edit();
                editor.putInt("operatorpospref", -1);
                editor.putString("operatorprefname", "");
                editor.putString("operatorprefcode", "");
                editor.putString("operatorpreflogo", "");
                editor.commit();

                // The close request takes effect after this handler returns, so ActivityHome still
                // starts and this screen is not kept behind it.
                finish();
                Intent in=new Intent(ActivityPostpaidOperator.this, ActivityHome.class);
                startActivity(in);
                overridePendingTransition(R.anim.slide_right,R.anim.abc_anim);

            }
        });

        // A transparent, untitled dialog holding a custom layout. Its window feature is requested
        // before setContentView, the only point at which that call is accepted.
        progressDialog = new Dialog(ActivityPostpaidOperator.this,
                R.style.TransparentProgressDialogWithPngImage);
        LayoutInflater inflater = LayoutInflater.from(ActivityPostpaidOperator.this);
        View v = inflater.inflate(R.layout.remove_border_pdialog,null);
        progressDialog.getWindow().setBackgroundDrawableResource(
                R.color.transparent);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(v);
        WindowManager.LayoutParams wmlp = progressDialog.getWindow().getAttributes();
        // With a display 1600 pixels tall, the offset is 400 pixels.
        wmlp.y = getResources().getDisplayMetrics().heightPixels/4;   //y position
        progressDialog.getWindow().setAttributes(wmlp);
        // The dialog ignores back presses, so only the end of the load or the screen's destruction
        // removes it.
        progressDialog.setCancelable(false);


        // A blank selection is stored on entry: -1 for the position and empty strings for name,
        // code and logo, until the user taps a row.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityPostpaidOperator.this).edit();
        editor.putInt("operatorpospref", -1);
        editor.putString("operatorprefname", "");
        editor.putString("operatorprefcode", "");
        editor.putString("operatorpreflogo", "");
        editor.apply();


        // Reuses the cached operators when there are any. An empty cache, whether from a first
        // visit or from an earlier load that produced nothing, starts a download.
        if(AppUtils.operatorlistPOSTPAID.size()>0)
        {
            maarech = new AdapterOperatorArray1(ActivityPostpaidOperator.this,AppUtils.operatorlistPOSTPAID);
            gridviewmobile.setAdapter(maarech);
            maarech.notifyDataSetChanged();
        }
        else
        {
            try
            {
                operatorLoad authrechrgAsy = new operatorLoad();
                // Since Honeycomb, execute() runs AsyncTasks one after another on a single shared
                // thread; the pool executor lets this request run beside others.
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


    }

    /**
     * Replaces the default back behaviour without calling super: it blanks the stored selection
     * and returns to ActivityHome with the slide transition.
     */
    public void onBackPressed()
    {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityPostpaidOperator.this).edit();
        editor.putInt("operatorpospref", -1);
        editor.putString("operatorprefname", "");
        editor.putString("operatorprefcode", "");
        editor.putString("operatorpreflogo", "");
        editor.commit();

        finish();
        Intent in=new Intent(ActivityPostpaidOperator.this, ActivityHome.class);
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
     * Only doInBackground runs off the main thread; the show and dismiss calls and the list update
     * happen on the main thread.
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
            // Stays empty if the request throws, and onPostExecute treats an empty result as
            // nothing to parse.
            String resp = "";
            try
            {
                String last10_url = "https://api.example/appapi1/Getcompany?serivce=Postpaid";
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
            // Emptied first, so the downloaded operators replace the cache. If the response is
            // blank, the adapter below is bound to an empty list.
            AppUtils.operatorlistPOSTPAID.clear();
            if(response!=null && !response.equals(""))
            {
                try
                {
                    // Declared once outside the loop and overwritten per element. Each value is
                    // copied into moe right after it is read, and a failed read stores an empty
                    // string, so no element inherits the previous element's value.
                    String company_name="";
                    String mcode="";
                    String imageurl="";
                    String field1="";
                    String field2="";
                    String field3="";
                    String field4="";


                    // Only a response that is not a JSON array, or an element that is not an
                    // object, reaches the outer catch, which leaves the whole list empty.
                    JSONArray array=new JSONArray(response);
                    for(int i=0;i<array.length();i++)
                    {
                        JSONObject jsonObject =array.getJSONObject(i);

                        ModelOperator moe=new ModelOperator();



                        // Every field has its own try, so a missing key blanks just that field and
                        // the element is still added. For example, an element without field3
                        // becomes an operator whose field3 is "".
                        try {
                            company_name=jsonObject.getString("company_name").trim();
                            moe.setCompany_name(company_name);
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                            moe.setCompany_name("");
                        }

                        try {
                            mcode=jsonObject.getString("mcode").trim();
                            moe.setMcode(mcode);
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                            moe.setMcode("");
                        }



                        try {
                            imageurl=jsonObject.getString("imageurl").trim();
                            // Only a path that was actually read gets the host prefix; a missing
                            // imageurl is stored as an empty string with no host.
                            moe.setImageurl("https://api.example"+imageurl);
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                            moe.setImageurl("");
                        }


                        try {
                            field1=jsonObject.getString("field1").trim();
                            moe.setField1(field1);
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                            moe.setField1("");
                        }

                        try {
                            field2=jsonObject.getString("field2").trim();
                            moe.setField2(field2);
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                            moe.setField2("");
                        }

                        try {
                            field3=jsonObject.getString("field3").trim();
                            moe.setField3(field3);
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                            moe.setField3("");
                        }

                        try {
                            field4=jsonObject.getString("field4").trim();
                            moe.setField4(field4);
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                            moe.setField4("");
                        }

                        AppUtils.operatorlistPOSTPAID.add(moe);
                    }

                }catch (Exception e)
                {
                    e.printStackTrace();
                    AppUtils.operatorlistPOSTPAID.clear();
                }

            }
            // Bound whether parsing succeeded or not, so the list view always gets an adapter once
            // the load finishes.
            maarech = new AdapterOperatorArray1(ActivityPostpaidOperator.this,AppUtils.operatorlistPOSTPAID);
            gridviewmobile.setAdapter(maarech);
            maarech.notifyDataSetChanged();

        }
    }

    /**
     * values1 is what the list shows and values2 is what the filter searches. The constructor
     * points both at the same list object, so changes to AppUtils.operatorlistPOSTPAID appear here
     * until a filter result is put into values1.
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
         * The filter is made on the first request and the same one is handed out after that.
         */
        public Filter getFilter()
        {

            if (fRecords == null)
                fRecords = new RecordFilter();
            return fRecords;
        }
        /**
         * Follows values1, so filtering changes the number of rows.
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
         * Recycles rows: a fresh row is inflated and its three views are stored in a ViewHolder
         * set as the tag, and a reused row reads them back from the tag. Every bound field and the
         * click listener are set again for each position, so nothing from an earlier operator
         * remains.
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
                // The catch covers only exceptions thrown by the call itself; a download that
                // fails later does not show the fallback image.
                Glide.with(ActivityPostpaidOperator.this).load(moe.getImageurl()).into(holder.imageview);
            }catch (Exception e){
                e.printStackTrace();
                holder.imageview.setImageResource(R.drawable.noop);
            }

            // A null company name shows as the text null, because of the string concatenation.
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

                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ActivityPostpaidOperator.this).edit();
                        // Stores the index in the current values1. With a filter that leaves three
                        // matches, tapping the last one saves 2, whatever its place in the full
                        // list.
                        editor.putInt("operatorpospref", position);
                        editor.putString("operatorprefname", company_name);
                        editor.putString("operatorprefcode", mcode);
                        editor.putString("operatorpreflogo", imageurl);
                        // Written synchronously, so the chosen operator is stored before
                        // ActivityPostpaidOperatorProceed opens.
                        editor.commit();
                        finish();
                        Intent intproceed=new Intent(ActivityPostpaidOperator.this,ActivityPostpaidOperatorProceed.class);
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
             * Executed on a background thread. It keeps the operators whose upper-cased name
             * contains the upper-cased constraint, so "ab" finds "CAB"; a null or empty constraint
             * returns all of values2.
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
             * Executed on the main thread. Either way values1 becomes the result list and the view
             * refreshes, so zero matches leaves the list blank.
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
