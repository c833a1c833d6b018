package com.ZalviTor;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermissionUtil;
import com.gun0912.tedpermission.normal.TedPermission;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.List;

/**
 * What the screens written around ActivityHome share: the user's credentials in the portal URLs,
 * a request off the main thread behind the progress dialog, the info dialog, and back to home.
 */
public abstract class PortalActivity extends Activity {

    /** Gets the answer of a request on the main thread; "" when the request failed. */
    public interface Answer {
        void onAnswer(String res);
    }

    private Dialog progressDialog;
    private int contactField;

    protected SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    /** Fills <usnm> and <pass> from the prefs and each given tag with its value, URL-encoded. */
    protected String url(String template, String... tagsAndValues) {
        String url = template.replaceAll("<usnm>", URLEncoder.encode(prefs().getString("username", "")))
                .replaceAll("<pass>", URLEncoder.encode(prefs().getString("pin", "")));
        for (int i = 0; i + 1 < tagsAndValues.length; i += 2) {
            url = url.replaceAll(tagsAndValues[i], URLEncoder.encode(tagsAndValues[i + 1]));
        }
        return url;
    }

    /** Sends a GET off the main thread behind the progress dialog; the answer comes on the main thread. */
    protected void request(final String url, final Answer answer) {
        if (!AppUtils.isOnline(this)) {
            return;
        }
        final Dialog dialog = progress();
        dialog.show();
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread() {
            public void run() {
                String res;
                try {
                    res = CustomHttpClient.executeHttpGet(url);
                } catch (Exception e) {
                    e.printStackTrace();
                    res = "";
                }
                final String result = res == null ? "" : res.trim();
                handler.post(new Runnable() {
                    public void run() {
                        dialog.dismiss();
                        if (!isFinishing()) {
                            answer.onAnswer(result);
                        }
                    }
                });
            }
        }.start();
    }

    /** Sends the request and shows its {"status","message"} answer. */
    protected void send(String url) {
        request(url, new Answer() {
            @Override
            public void onAnswer(String res) {
                showResult(res);
            }
        });
    }

    private Dialog progress() {
        if (progressDialog == null) {
            progressDialog = new Dialog(this, R.style.TransparentProgressDialogWithPngImage);
            View promptsView = LayoutInflater.from(this).inflate(R.layout.remove_border_pdialog, null);
            progressDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(promptsView);
            WindowManager.LayoutParams wmlp = progressDialog.getWindow().getAttributes();
            wmlp.y = getResources().getDisplayMetrics().heightPixels / 4;
            progressDialog.getWindow().setAttributes(wmlp);
            progressDialog.setCancelable(false);
        }
        return progressDialog;
    }

    /** The trimmed text of the EditText with this id. */
    protected String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    protected void title(String title) {
        ((TextView) findViewById(R.id.titleactivity)).setText(title);
        backOn(R.id.linlay_back);
    }

    protected void info(String title, String message) {
        AppUtils.getInfoDialog1(this, title, message);
    }

    /**
     * Shows a {"status","message"} answer: "0" is success. Returns whether it succeeded.
     */
    protected boolean showResult(String res) {
        try {
            JSONObject obj = new JSONObject(res);
            boolean ok = "0".equals(obj.optString("status"));
            info(ok ? "Success" : getString(R.string.err_msg_sorry), obj.optString("message"));
            return ok;
        } catch (Exception e) {
            sorry(res.isEmpty() ? getString(R.string.record_note) : res);
            return false;
        }
    }

    protected void sorry(String message) {
        info(getString(R.string.err_msg_sorry), message);
    }

    /** Forgets the operator a list screen chose, as the given screens do on the way back. */
    protected void clearOperator() {
        prefs().edit().putInt("operatorpospref", -1).putString("operatorprefname", "")
                .putString("operatorprefcode", "").putString("operatorpreflogo", "").apply();
    }

    /** Sets the view with this id to go back home when tapped. */
    protected void backOn(int id) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /** Sets the phone-book icon to pick a contact, as the given pay screens do; its number fills the field. */
    protected void phoneBook(int icon, final int field) {
        findViewById(icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactField = field;
                if (TedPermissionUtil.isGranted(Manifest.permission.READ_CONTACTS)) {
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    startActivityForResult(intent, 5);
                } else {
                    TedPermission.create()
                            .setPermissionListener(new PermissionListener() {
                                public void onPermissionGranted() {
                                }

                                public void onPermissionDenied(List<String> deniedPermissions) {
                                }
                            })
                            .setPermissions(Manifest.permission.READ_CONTACTS)
                            .check();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 5 && resultCode == RESULT_OK) {
            try {
                Cursor c = getContentResolver().query(data.getData(),
                        new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
                if (c != null && c.moveToNext()) {
                    String phno = c.getString(0).replaceAll("[\\D]", "");
                    if (phno.startsWith("0")) {
                        phno = phno.substring(1);
                    }
                    if (phno.startsWith("91") && phno.length() > 10) {
                        phno = phno.substring(2);
                    }
                    if (phno.length() >= 10) {
                        ((EditText) findViewById(contactField)).setText(phno);
                    }
                }
                if (c != null) {
                    c.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, ActivityHome.class));
        overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
    }
}
