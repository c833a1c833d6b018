/*
 * Shows the operators of one service as a tappable list and passes the chosen one on to the next
 * screen. On create it clears the stored operator. If operators() already has entries, it reuses
 * them. If not, it fetches GETOPERATOR2_URL plus service(), parses the JSON array into that same
 * list, and only then attaches the adapter. Rows read operators() on every call, so the fetch and
 * the adapter share that one list. A tap writes the operator to prefs(), finishes this screen and
 * starts next().
 */
package com.ZalviTor.recharge;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ZalviTor.AppUtils;
import com.ZalviTor.ModelOperator;
import com.ZalviTor.PortalActivity;
import com.ZalviTor.R;
import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * An operator list as the given list screens show it: loaded once from Getcompany into its
 * AppUtils list, and a tapped operator kept in the operator prefs for the next step.
 */
public abstract class OperatorListActivity extends PortalActivity {
    /**
     * Set once in onCreate; the adapter is attached to it either at once or only after the fetch
     * answers.
     */
    private ListView gridviewmobile;

    /** The Getcompany service name. */
    protected abstract String service();

    /**
     * The fetch, the adapter's count and every row all go through this call, so it must return the
     * same list each time; a non-empty list skips the network request entirely.
     */
    protected abstract List<ModelOperator> operators();

    /** The screen a tapped operator opens. */
    protected abstract Class<?> next();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobileoperator);
        gridviewmobile = findViewById(R.id.gridviewmobile);
        backOn(R.id.linlay_backoperator);
        // Runs before any row can be tapped, and onBackPressed repeats it, so an operator is only
        // written after this point by the tap handler.
        clearOperator();
        if (operators().size() > 0) {
            gridviewmobile.setAdapter(new OperatorAdapter(this));
        } else {
            request(AppUtils.GETOPERATOR2_URL + service(), new Answer() {
                @Override
                public void onAnswer(String res) {
                    // Emptied first so a second answer replaces the list instead of appending
                    // duplicates.
                    operators().clear();
                    try {
                        // Every element needs all seven string keys, because getString throws on a
                        // missing one. The catch then empties the list, so a half-parsed answer is
                        // never shown; e.g. if element 3 lacks "field4", elements 0 to 2 are added
                        // and then cleared.
                        JSONArray list = new JSONArray(res);
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject job = list.getJSONObject(i);
                            ModelOperator moe = new ModelOperator();
                            moe.setCompany_name(job.getString("company_name").trim());
                            moe.setMcode(job.getString("mcode").trim());
                            // The stored URL is the image base plus the trimmed file name from the
                            // answer.
                            moe.setImageurl(AppUtils.GETOPERATORIMAGE_URL + job.getString("imageurl").trim());
                            moe.setField1(job.getString("field1").trim());
                            moe.setField2(job.getString("field2").trim());
                            moe.setField3(job.getString("field3").trim());
                            moe.setField4(job.getString("field4").trim());
                            operators().add(moe);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        operators().clear();
                    }
                    // Reached after both success and failure; after a failure the adapter sees an
                    // empty list and shows no rows.
                    gridviewmobile.setAdapter(new OperatorAdapter(OperatorListActivity.this));
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        clearOperator();
        super.onBackPressed();
    }

    private class OperatorAdapter extends BaseAdapter {
        private final LayoutInflater inflater;

        OperatorAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        /**
         * Read live, so the count follows whatever the list holds at layout time.
         */
        public int getCount() {
            return operators().size();
        }

        /**
         * Returns the position, not the operator; getView looks the operator up in operators()
         * itself.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates only when no recycled row is passed in. The click listener below is
            // replaced on every call, so a recycled row never keeps an earlier position.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.operatorlist_row, parent, false);
            }
            final ModelOperator moe = operators().get(position);
            ImageView image = convertView.findViewById(R.id.image_grid);
            // Only an exception thrown while starting the load reaches this catch; the placeholder
            // is not used for a load that fails later.
            try {
                Glide.with(OperatorListActivity.this).load(moe.getImageurl()).into(image);
            } catch (Exception e) {
                image.setImageResource(R.drawable.noop);
            }
            ((TextView) convertView.findViewById(R.id.textoptr)).setText(moe.getCompany_name());
            convertView.findViewById(R.id.linlaymain).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // commit writes synchronously, so all four values are stored before the next
                    // screen starts and can read them.
                    SharedPreferences.Editor edit = prefs().edit();
                    edit.putInt("operatorpospref", position);
                    edit.putString("operatorprefname", moe.getCompany_name());
                    edit.putString("operatorprefcode", moe.getMcode());
                    edit.putString("operatorpreflogo", moe.getImageurl());
                    edit.commit();
                    // Finishing before starting next() takes this list off the back stack, so back
                    // from the next screen skips it.
                    finish();
                    startActivity(new Intent(OperatorListActivity.this, next()));
                    overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }
            });
            return convertView;
        }
    }
}
