/*
 * Turns the operator position and details saved in preferences into a form with one row per used
 * operator field, the number and mobile inputs, and an amount. Fetch validates everything but the
 * amount and fills the bill block, which also prefills the amount. Pay validates everything,
 * confirms and sends, and respond shows the outcome. The labels read in onCreate decide which rows
 * checked() requires, and dth() swaps the URLs, hides the mobile input and picks the report
 * screen. Back always clears the operator and reopens the subclass's list screen.
 */
package com.ZalviTor.recharge;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ZalviTor.ActivityBillPaymentReport;
import com.ZalviTor.ActivityRechargeReport;
import com.ZalviTor.AppUtils;
import com.ZalviTor.ModelOperator;
import com.ZalviTor.PortalActivity;
import com.ZalviTor.R;
import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * The proceed step of the services whose list screens the first commit left without one, on the
 * water screen's layout: a bill is fetched (BILLFETCH_URL) and paid (ELERECHARGE_URL), or, for DTH,
 * the subscriber is looked up (DTHINFO_URL) and recharged (RECHARGE_URL); each ends in the confirm
 * dialog and the response dialog as the given proceed screens do.
 */
public abstract class BillProceedActivity extends PortalActivity {
    /**
     * Parallel by index: entry i of ROWS, INPUTS and ERRORS belongs to operator field i + 1, so
     * the three arrays must keep the same order.
     */
    private static final int[] ROWS = {R.id.linlayField1, R.id.linlayField2, R.id.linlayField3, R.id.linlayField4};
    private static final int[] INPUTS = {R.id.input_field1, R.id.input_field2, R.id.input_field3, R.id.input_field4};
    private static final int[] ERRORS = {R.id.errorinputfield1, R.id.errorinputfield2, R.id.errorinputfield3, R.id.errorinputfield4};

    private String oppname, oppcode, opplogo;
    /**
     * Replaced in onCreate by the operator's trimmed labels; a label longer than one character
     * marks its field as shown and required.
     */
    private String[] labels = {"", "", "", ""};

    protected abstract List<ModelOperator> operators();

    protected abstract Class<?> listScreen();

    /** DTH recharges a subscriber id; the others pay a bill. */
    protected boolean dth() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wateragproceed);
        // Holds -1 when no position was saved, which the bounds check below treats like an
        // out-of-range one.
        int pos = prefs().getInt("operatorpospref", -1);
        oppname = prefs().getString("operatorprefname", "");
        oppcode = prefs().getString("operatorprefcode", "");
        opplogo = prefs().getString("operatorpreflogo", "");
        // Without a valid operator the screen goes back through onBackPressed, and the return
        // skips wiring views that would need the operator.
        if (pos < 0 || pos >= operators().size()) {
            onBackPressed();
            return;
        }
        ModelOperator op = operators().get(pos);
        labels = new String[] {op.getField1().trim(), op.getField2().trim(), op.getField3().trim(), op.getField4().trim()};
        for (int i = 0; i < 4; i++) {
            // A label must exceed one character: "" and "A" hide the row, while "Account No" shows
            // it; hidden rows still get their hint and error text.
            findViewById(ROWS[i]).setVisibility(labels[i].length() > 1 ? View.VISIBLE : View.GONE);
            ((EditText) findViewById(INPUTS[i])).setHint(labels[i]);
            ((TextView) findViewById(ERRORS[i])).setText("Enter Valid " + labels[i]);
        }
        ((TextView) findViewById(R.id.input_op)).setText(oppname);
        ((TextView) findViewById(R.id.marqueetext)).setText(AppUtils.compinfolist.isEmpty()
                ? getString(R.string.news) : AppUtils.compinfolist.get(0).getMessage());
        ((EditText) findViewById(R.id.input_prepaidnumber)).setHint(dth() ? "Subscriber ID" : "Account / Consumer Number");
        // DTH hides the customer mobile and its phone-book picker; checked() also skips the mobile
        // for DTH, so the hidden input never blocks.
        if (dth()) {
            findViewById(R.id.input_custmobno).setVisibility(View.GONE);
            findViewById(R.id.imgphbookusr).setVisibility(View.GONE);
            findViewById(R.id.txtphbookusr).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.btnbillfetch)).setText("Customer Info");
        }
        // An exception from starting the logo load falls back to the noop image.
        try {
            Glide.with(this).load(opplogo).into((ImageView) findViewById(R.id.iconop));
        } catch (Exception e) {
            ((ImageView) findViewById(R.id.iconop)).setImageResource(R.drawable.noop);
        }
        backOn(R.id.linlay_backoperator);
        phoneBook(R.id.imgphbookusr, R.id.input_custmobno);
        findViewById(R.id.btnbillfetch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetch();
            }
        });
        findViewById(R.id.btnrecharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
    }

    /** Shows the error of each empty required input; true when all are filled. */
    private boolean checked(boolean withAmount) {
        // Every check runs even after one fails, so all wrong inputs show their errors at once and
        // inputs that are now right have theirs hidden.
        boolean ok = true;
        if (wrong(R.id.errorprepaidNumber, text(R.id.input_prepaidnumber).isEmpty())) {
            ok = false;
        }
        // DTH needs only the subscriber id; bills also need a 10 digit mobile and text in each
        // field whose label is used.
        if (!dth()) {
            if (wrong(R.id.errorcustmobno, !text(R.id.input_custmobno).matches("\\d{10}"))) {
                ok = false;
            }
            for (int i = 0; i < 4; i++) {
                if (wrong(ERRORS[i], labels[i].length() > 1 && text(INPUTS[i]).isEmpty())) {
                    ok = false;
                }
            }
        }
        if (withAmount) {
            String amount = text(R.id.input_amount);
            // "250" and "250.50" pass, ".5" and "250." fail the pattern, and "0.00" matches but
            // fails the positive check; the pattern also keeps parseDouble from throwing.
            if (wrong(R.id.errorinputAmount, !amount.matches("\\d+(\\.\\d+)?") || Double.parseDouble(amount) <= 0)) {
                ok = false;
            }
        }
        return ok;
    }

    /** Shows the error view when the input is wrong, else hides it. */
    private boolean wrong(int error, boolean wrong) {
        if (wrong) {
            findViewById(error).setVisibility(View.VISIBLE);
        } else {
            findViewById(error).setVisibility(View.GONE);
        }
        return wrong;
    }

    private void fetch() {
        // The amount is not checked yet, since a fetched bill fills it in.
        if (!checked(false)) {
            return;
        }
        // DTH sends the subscriber id in the <mob> slot; a bill fetch sends only the first two
        // extra fields and an empty <dcty>.
        String url = dth()
                ? url(AppUtils.DTHINFO_URL, "<mob>", text(R.id.input_prepaidnumber), "<opcd>", oppcode)
                : url(AppUtils.BILLFETCH_URL, "<opcd>", oppcode, "<accno>", text(R.id.input_prepaidnumber),
                "<cmob>", text(R.id.input_custmobno), "<opt1>", text(R.id.input_field1), "<opt2>", text(R.id.input_field2), "<dcty>", "");
        request(url, new Answer() {
            @Override
            public void onAnswer(String res) {
                // The fallback note is shown if parsing fails before the message is read; after
                // that, any failure shows the server's message.
                String message = getString(R.string.record_note);
                try {
                    JSONObject obj = new JSONObject(res);
                    message = obj.getString("message");
                    if (dth()) {
                        JSONObject d = obj.getJSONObject("data");
                        // DTH uses getString, so any missing key goes to the error path; the
                        // monthly amount becomes the bill amount.
                        showBill(d.getString("name"), d.getString("monthly"), "Plan : " + d.getString("plan"),
                                "Balance : " + getString(R.string.balanceruppes) + " " + d.getString("balance"), "", "");
                    } else {
                        // The particulars text is wrapped in brackets and read as an array's first
                        // object, so one object or a comma-separated run of objects both work,
                        // while text already in brackets becomes nested and fails; optString gives
                        // empty text for missing keys.
                        JSONObject p = new JSONArray("[" + obj.getString("particulars") + "]").getJSONObject(0);
                        showBill(p.optString("customername"), p.optString("dueamount"), "Bill Number : " + p.optString("billnumber"),
                                "Bill Date : " + p.optString("billdate"), "Bill Period : " + p.optString("billperiod"),
                                "Bill Due Date : " + p.optString("duedate"));
                    }
                } catch (Exception e) {
                    findViewById(R.id.linlaybillamount).setVisibility(View.GONE);
                    sorry(message);
                }
            }
        });
    }

    private void showBill(String name, String amount, String number, String date, String period, String due) {
        // Also copies the amount into the amount input so the bill can be paid as fetched; DTH
        // passes empty strings for its last two rows.
        findViewById(R.id.linlaybillamount).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.bill_cust_name)).setText(name);
        ((TextView) findViewById(R.id.b_amt)).setText(amount);
        ((TextView) findViewById(R.id.bill_number)).setText(number);
        ((TextView) findViewById(R.id.billdate)).setText(date);
        ((TextView) findViewById(R.id.billperiod)).setText(period);
        ((TextView) findViewById(R.id.b_due)).setText(due);
        ((EditText) findViewById(R.id.input_amount)).setText(amount);
    }

    private void pay() {
        if (!checked(true)) {
            return;
        }
        String number = text(R.id.input_prepaidnumber), amount = text(R.id.input_amount);
        // The name comes from the last fetch's bill block; with no fetch it is empty and sent as
        // NA.
        String name = ((TextView) findViewById(R.id.bill_cust_name)).getText().toString().trim();
        // Built before the dialog opens, so Continue sends the values as they were when Pay was
        // tapped.
        final String url = dth()
                ? url(AppUtils.RECHARGE_URL, "<opcd>", oppcode, "<mob>", number, "<amt>", amount)
                : url(AppUtils.ELERECHARGE_URL, "<opcd>", oppcode, "<accno>", number, "<cmob>", text(R.id.input_custmobno),
                "<opt1>", text(R.id.input_field1), "<amt>", amount, "<cnm>", name.isEmpty() ? "NA" : name,
                "<opt2>", text(R.id.input_field2), "<dcty>", "");
        final Dialog dialog = dialog(R.layout.rechargeconfirmdialog);
        ((TextView) dialog.findViewById(R.id.title1)).setText(getString(R.string.rechof) + " " + oppname);
        ((TextView) dialog.findViewById(R.id.title2)).setText(number);
        ((TextView) dialog.findViewById(R.id.title3)).setText(getString(R.string.balanceruppes) + " " + amount);
        dialog.findViewById(R.id.btncancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btncontinue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                request(url, new Answer() {
                    @Override
                    public void onAnswer(String res) {
                        respond(res);
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Shared by the confirm and response dialogs: neither can be cancelled, so only their buttons
     * close them, and both layouts need an iconopconf image.
     */
    private Dialog dialog(int layout) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_2;
        try {
            Glide.with(this).load(opplogo).into((ImageView) dialog.findViewById(R.id.iconopconf));
        } catch (Exception e) {
            ((ImageView) dialog.findViewById(R.id.iconopconf)).setImageResource(R.drawable.noop);
        }
        return dialog;
    }

    private void respond(String res) {
        // An empty reply shows the not-done message and no dialog.
        if (res.isEmpty()) {
            sorry(getString(R.string.rechnotdone));
            return;
        }
        // These defaults stand when the reply is not JSON or lacks the keys; status 1 becomes
        // Failed, 0 becomes Success, any other value shows as sent, and a missing one stays
        // Pending.
        String status = "Pending", message = "No proper response from Admin. So please confirm Status in Transaction List.";
        JSONObject data = new JSONObject();
        try {
            JSONObject obj = new JSONObject(res);
            status = obj.optString("status", status);
            if ("1".equals(status)) {
                status = "Failed";
            } else if ("0".equals(status)) {
                status = "Success";
            }
            // The server message replaces the default only when it is longer than one character.
            message = obj.optString("message").length() > 1 ? obj.getString("message") : message;
            // data stays an empty object without a data block, so the optString calls below give
            // empty text or the operator name.
            data = obj.optJSONObject("data") == null ? data : obj.getJSONObject("data");
        } catch (Exception e) {
            // Parse errors are only logged; the dialog shows whatever was set before the failure.
            e.printStackTrace();
        }
        final Dialog dialog = dialog(R.layout.rechargeresponsedialog);
        ((TextView) dialog.findViewById(R.id.title0)).setText(status);
        ((TextView) dialog.findViewById(R.id.title11)).setText(data.optString("company_name", oppname));
        ((TextView) dialog.findViewById(R.id.title1)).setText(message);
        ((TextView) dialog.findViewById(R.id.title2)).setText(data.optString("mobile_no"));
        ((TextView) dialog.findViewById(R.id.title3)).setText(getString(R.string.balanceruppes) + " " + data.optString("amount"));
        ((TextView) dialog.findViewById(R.id.title4)).setText("Operator Id : " + data.optString("operator_id"));
        dialog.findViewById(R.id.btncancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
                // Closing opens the report for the service type: recharges for DTH, bill payments
                // otherwise.
                startActivity(new Intent(BillProceedActivity.this, dth() ? ActivityRechargeReport.class : ActivityBillPaymentReport.class));
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }
        });
        dialog.findViewById(R.id.btncontinue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Calling super skips this class's onBackPressed, so the operator is not cleared
                // and the list screen is not reopened.
                BillProceedActivity.super.onBackPressed();
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Leaves by clearing the saved operator, finishing, and explicitly starting the list
        // screen.
        clearOperator();
        finish();
        startActivity(new Intent(this, listScreen()));
        overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
    }
}
