/*
 * Every step is a panel in one layout; show makes exactly one visible and pushes its id onto
 * steps, and onBackPressed pops that stack. validate sets sender, which the registration, OTP,
 * beneficiary-list and transfer requests reuse. On success it also stores the remitter id in the
 * preferences, which the account-check, add and delete requests read back, so a sender must
 * validate before those calls mean anything. bank comes from the bank picker and bene from a tap
 * on the beneficiary list.
 */
package com.ZalviTor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Money transfer, one step a panel: the sender (validated, or registered with an OTP), the
 * beneficiaries (added with a checked account, deleted), the transfer, and its receipt. Back
 * returns to the previous step and, from the first, home.
 */
public class ZDMRActivityValidate extends PortalActivity {
    /**
     * Panel ids with the visible one on top; panel_sender is pushed at the bottom here and after
     * every reset, so back from any later step eventually lands on the sender step.
     */
    private final Deque<Integer> steps = new ArrayDeque<>();
    /**
     * Filled in the same loop as the list's lines, so position i in the list view is benes.get(i).
     */
    private final List<JSONObject> benes = new ArrayList<>();
    /**
     * Set by validate as soon as the answer parses, whether or not the sender is registered, so
     * register and verifyOtp send the number just typed.
     */
    private String sender = "";
    /**
     * Null until the picker returns a bank and reset to null each time the add panel opens;
     * accountProblem rejects a null bank before any request uses it.
     */
    private ModelBank bank;
    /**
     * The beneficiary last tapped in the list; transfer and deleteBene read its bank_id and
     * bene_id.
     */
    private JSONObject bene;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dmr);
        title(getString(R.string.MONEY_TRANSFER_HOME1));
        steps.push(R.id.panel_sender);
        click(R.id.btn_validate, new Runnable() {
            public void run() {
                validate();
            }
        });
        click(R.id.btn_register, new Runnable() {
            public void run() {
                register();
            }
        });
        click(R.id.btn_verifyotp, new Runnable() {
            public void run() {
                verifyOtp();
            }
        });
        click(R.id.btn_addbene, new Runnable() {
            public void run() {
                // The bank choice and all four inputs are cleared so that a previous beneficiary's
                // details never carry over into a new one.
                bank = null;
                ((TextView) findViewById(R.id.txtbank)).setText("Choose Bank");
                for (int id : new int[] {R.id.input_ifsc, R.id.input_account, R.id.input_benename, R.id.input_benemobile}) {
                    ((EditText) findViewById(id)).setText("");
                }
                show(R.id.panel_addbene);
            }
        });
        click(R.id.txtbank, new Runnable() {
            public void run() {
                // The bank-list URL carries the user's credentials through url(); the listener
                // fires only when a bank is chosen.
                BankPicker.pick(ZDMRActivityValidate.this, url(AppUtils.BANK_LIST_URL), new BankPicker.Listener() {
                    @Override
                    public void onBank(ModelBank chosen) {
                        bank = chosen;
                        ((TextView) findViewById(R.id.txtbank)).setText(chosen.getBankName());
                        ((EditText) findViewById(R.id.input_ifsc)).setText(chosen.getIfsc());
                    }
                });
            }
        });
        click(R.id.btn_verifyaccount, new Runnable() {
            public void run() {
                verifyAccount();
            }
        });
        click(R.id.btn_savebene, new Runnable() {
            public void run() {
                addBene();
            }
        });
        click(R.id.btn_send, new Runnable() {
            public void run() {
                transfer();
            }
        });
        click(R.id.btn_done, new Runnable() {
            public void run() {
                // The back stack is rebuilt as sender then beneficiaries, so after the receipt,
                // back leads to the sender step instead of the finished transfer: steps becomes
                // [panel_bene, panel_sender].
                steps.clear();
                steps.push(R.id.panel_sender);
                show(R.id.panel_bene);
                loadBenes();
            }
        });
        ((ListView) findViewById(R.id.listbene)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                new AlertDialog.Builder(ZDMRActivityValidate.this).setItems(new String[] {"Send Money", "Delete"},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Saved before the branch because both Send Money and Delete act
                                // on this beneficiary.
                                bene = benes.get(position);
                                if (which == 0) {
                                    ((TextView) findViewById(R.id.txtbenedetail)).setText(line(bene));
                                    ((RadioButton) findViewById(R.id.radioImps)).setChecked(true);
                                    show(R.id.panel_transfer);
                                } else {
                                    deleteBene();
                                }
                            }
                        }).show();
            }
        });
    }

    private void click(int id, final Runnable action) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action.run();
            }
        });
    }

    /** Shows one step's panel, remembering the way back. */
    private void show(int panel) {
        // A panel is pushed only when it is not already on top, so showing the same panel twice
        // does not need two presses of back.
        if (steps.isEmpty() || steps.peek() != panel) {
            steps.push(panel);
        }
        for (int id : new int[] {R.id.panel_sender, R.id.panel_register, R.id.panel_bene, R.id.panel_addbene,
                R.id.panel_transfer, R.id.panel_receipt}) {
            // Each of the six panels is hidden except the requested one.
            findViewById(id).setVisibility(id == panel ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The current panel is dropped first; if only the sender step was left, the stack is now
        // empty and back goes home.
        steps.pop();
        if (steps.isEmpty()) {
            super.onBackPressed();
        } else {
            // The previous panel is popped as well because show pushes it again: [panel_transfer,
            // panel_bene, panel_sender] becomes [panel_bene, panel_sender] with the beneficiary
            // panel visible.
            int previous = steps.pop();
            show(previous);
        }
    }

    private static String line(JSONObject b) {
        // Two lines for the list and the transfer panel: the name, then the bank, the account
        // after "A/c" and the IFSC, each separated by two spaces; missing keys show as "".
        return b.optString("name") + "\n" + b.optString("bank_name") + "  A/c " + b.optString("account") + "  " + b.optString("ifsc");
    }

    private void validate() {
        final String mobile = text(R.id.input_sendermobile);
        // Exactly ten digits, so spaces, a leading "+" or a country code are rejected before any
        // request.
        if (!mobile.matches("\\d{10}")) {
            sorry("Enter a valid 10 digit sender mobile number");
            return;
        }
        request(url(AppUtils.DMR_VALIDATE_URL, "<valimob>", mobile), new Answer() {
            @Override
            public void onAnswer(String res) {
                try {
                    JSONObject obj = new JSONObject(res);
                    // Stored before the status check so the registration step still knows which
                    // number it is registering.
                    sender = mobile;
                    // Any status other than "0" is taken as an unregistered sender and the
                    // server's message is not shown; the OTP input and button stay hidden until
                    // register succeeds.
                    if (!"0".equals(obj.getString("status"))) {
                        findViewById(R.id.input_otp).setVisibility(View.GONE);
                        findViewById(R.id.btn_verifyotp).setVisibility(View.GONE);
                        show(R.id.panel_register);
                        return;
                    }
                    // A missing data object or key throws into the catch below before anything is
                    // stored, and the raw answer is shown instead.
                    JSONObject d = obj.getJSONObject("data");
                    // The remitter id written here is what verifyAccount, addBene and deleteBene
                    // send; commit writes it before the next step runs.
                    prefs().edit().putString(AppUtils.VALIDATE_MOB_PREF, mobile)
                            .putString(AppUtils.VALIDATE_NAME_PREF, d.getString("name"))
                            .putString(AppUtils.REMITTERID_PREF, d.getString("remitter_id"))
                            .putString(AppUtils.REMITERNAME_PREF, d.getString("name"))
                            .putString(AppUtils.REMITERMOBILE_PREF, mobile).commit();
                    ((TextView) findViewById(R.id.txtsendername)).setText(d.getString("name") + " (" + mobile + ")");
                    // If the limit keys are missing, this throws after the preferences are saved,
                    // and the beneficiary panel is not shown.
                    showLimits(d);
                    show(R.id.panel_bene);
                    loadBenes();
                } catch (Exception e) {
                    // Reached for a failed request, which returns "", for non-JSON text or for a
                    // missing field, and shows record_note or the raw text respectively.
                    sorry(res.isEmpty() ? getString(R.string.record_note) : res);
                }
            }
        });
    }

    private void register() {
        String first = text(R.id.input_firstname), last = text(R.id.input_lastname), pin = text(R.id.input_pincode);
        // The pincode must be exactly six digits; both names just have to be non-empty after
        // trimming.
        if (first.isEmpty() || last.isEmpty() || !pin.matches("\\d{6}")) {
            sorry("Enter the first and last name and a 6 digit pincode");
            return;
        }
        request(url(AppUtils.DMR_REGISTER_URL, "<valimob>", sender, "<stnm>", first, "<lstnm>", last, "<pincd>", pin), new Answer() {
            @Override
            public void onAnswer(String res) {
                // The OTP input and button appear only when the server reports status "0".
                if (showResult(res)) {
                    findViewById(R.id.input_otp).setVisibility(View.VISIBLE);
                    findViewById(R.id.btn_verifyotp).setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void verifyOtp() {
        String otp = text(R.id.input_otp);
        if (otp.isEmpty()) {
            sorry("Enter the OTP");
            return;
        }
        request(url(AppUtils.DMR_OTPREGISTER_URL, "<valimob>", sender, "<otp>", otp), new Answer() {
            @Override
            public void onAnswer(String res) {
                // After the OTP is accepted, the back stack is reset to the sender step and
                // validate runs again with the same number, which moves on to the beneficiaries
                // once the server reports the sender as registered.
                if (showResult(res)) {
                    ((EditText) findViewById(R.id.input_sendermobile)).setText(sender);
                    steps.clear();
                    steps.push(R.id.panel_sender);
                    validate();
                }
            }
        });
    }

    private void loadBenes() {
        request(url(AppUtils.DMR_SUGESTIONLIST_URL, "<valimob>", sender), new Answer() {
            @Override
            public void onAnswer(String res) {
                // Cleared first so a failed or malformed answer leaves an empty list instead of
                // stale beneficiaries that no longer match benes.
                benes.clear();
                List<String> lines = new ArrayList<>();
                try {
                    JSONArray data = new JSONObject(res).getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        benes.add(data.getJSONObject(i));
                        lines.add(line(data.getJSONObject(i)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((ListView) findViewById(R.id.listbene)).setAdapter(new ArrayAdapter<>(ZDMRActivityValidate.this, R.layout.spinner, lines));
            }
        });
    }

    /**
     * Reports only the first problem found, checking bank, then IFSC, then account, and returns
     * null when all three are present.
     */
    private String accountProblem() {
        if (bank == null) {
            return "Choose the bank";
        } else if (text(R.id.input_ifsc).isEmpty()) {
            return "Enter the IFSC";
        } else if (text(R.id.input_account).isEmpty()) {
            return "Enter the account number";
        }
        return null;
    }

    private void verifyAccount() {
        String problem = accountProblem();
        if (problem != null) {
            sorry(problem);
            return;
        }
        // The remitter id is "" if no validate has stored one yet.
        request(url(AppUtils.DMR_ACCVALIDATE_URL1, "<rmtid>", prefs().getString(AppUtils.REMITTERID_PREF, ""),
                "<bkid>", bank.getBankId(), "<beneacc>", text(R.id.input_account), "<beneifsc>", text(R.id.input_ifsc)), new Answer() {
            @Override
            public void onAnswer(String res) {
                try {
                    JSONObject obj = new JSONObject(res);
                    // On status "0", the account holder's name from data fills the beneficiary
                    // name field. If data or its name is missing, the catch falls through to
                    // showResult, which then still reports Success with the message.
                    if ("0".equals(obj.getString("status"))) {
                        ((EditText) findViewById(R.id.input_benename)).setText(obj.getJSONObject("data").getString("name"));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Every other outcome, including a failed request, shows the status and message,
                // or the raw text.
                showResult(res);
            }
        });
    }

    private void addBene() {
        String problem = accountProblem();
        // Each check runs only while no earlier problem was found, so just the first problem is
        // shown.
        if (problem == null && text(R.id.input_benename).isEmpty()) {
            problem = "Enter the beneficiary name";
        }
        if (problem == null && !text(R.id.input_benemobile).matches("\\d{10}")) {
            problem = "Enter a valid 10 digit beneficiary mobile number";
        }
        if (problem != null) {
            sorry(problem);
            return;
        }
        request(url(AppUtils.DMR_ADDBENE_URL, "<rmtid>", prefs().getString(AppUtils.REMITTERID_PREF, ""),
                "<benename>", text(R.id.input_benename), "<benemob>", text(R.id.input_benemobile), "<beneifsc>", text(R.id.input_ifsc),
                "<beneacc>", text(R.id.input_account), "<bkid>", bank.getBankId(), "<veryn>", "1"), new Answer() {
            @Override
            public void onAnswer(String res) {
                if (showResult(res)) {
                    // Back leaves the add panel: [panel_addbene, panel_bene, panel_sender] becomes
                    // [panel_bene, panel_sender], and the list is then reloaded to include the new
                    // beneficiary.
                    onBackPressed();
                    loadBenes();
                }
            }
        });
    }

    private void deleteBene() {
        // bene was set by the list tap that opened this choice.
        request(url(AppUtils.DMR_DELETEBENE_URL, "<rmtid>", prefs().getString(AppUtils.REMITTERID_PREF, ""),
                "<beneid>", bene.optString("bene_id")), new Answer() {
            @Override
            public void onAnswer(String res) {
                showResult(res);
                // The list reloads whatever the outcome, so it always reflects the server's
                // current beneficiaries.
                loadBenes();
            }
        });
    }

    private void transfer() {
        String amount = text(R.id.input_amount), password = text(R.id.input_txnpassword);
        // Only whole positive numbers pass: "0", "12.5" and "-5" are all rejected.
        if (!amount.matches("\\d+") || Integer.parseInt(amount) <= 0) {
            sorry(getString(R.string.invalidamount));
            return;
        }
        if (password.isEmpty()) {
            sorry("Enter the transaction password");
            return;
        }
        // NEFT only when its radio button is checked; otherwise the transfer goes as IMPS.
        String mode = ((RadioButton) findViewById(R.id.radioNeft)).isChecked() ? "NEFT" : "IMPS";
        request(url(AppUtils.DMR_TRANSFER_URL1, "<valimob>", sender, "<bkid>", bene.optString("bank_id"),
                "<beneid>", bene.optString("bene_id"), "<amt>", amount, "<impsneft>", mode, "<txpw>", password), new Answer() {
            @Override
            public void onAnswer(String res) {
                try {
                    JSONObject obj = new JSONObject(res);
                    if ("0".equals(obj.getString("status"))) {
                        // A success status leads straight to fetching the receipt by the returned
                        // UId; a missing UId throws and falls through to showResult.
                        receipt(obj.getString("UId"));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Failures and unparseable answers show the server's status and message, or the
                // raw text, and keep the transfer panel open.
                showResult(res);
            }
        });
    }

    private void receipt(String uid) {
        request(url(AppUtils.DMR_FINALSCREEN_URL, "<uid>", uid), new Answer() {
            @Override
            public void onAnswer(String res) {
                try {
                    JSONObject d = new JSONObject(res).getJSONObject("data");
                    ((TextView) findViewById(R.id.txtreceiptstatus)).setText(d.getString("status"));
                    ((TextView) findViewById(R.id.txtreceipt)).setText("Amount : " + getString(R.string.balanceruppes) + " " + d.getString("amount")
                            + "\nBeneficiary : " + d.getString("beneficiary") + "\n" + d.getString("bank") + "  A/c " + d.getString("account")
                            + "\nMode : " + d.getString("mode") + "\nBank Ref : " + d.getString("bankref") + "\n" + d.getString("date"));
                    ((EditText) findViewById(R.id.input_amount)).setText("");
                    ((EditText) findViewById(R.id.input_txnpassword)).setText("");
                    // Amount and password are cleared before the receipt shows, so a later
                    // transfer starts blank.
                    show(R.id.panel_receipt);
                    ((EditText) findViewById(R.id.input_sendermobile)).setText(sender);
                    // The sender field is refilled and the limits are refreshed in the background,
                    // so the beneficiary step shows the new figures after Done.
                    validateQuietly();
                } catch (Exception e) {
                    sorry(getString(R.string.record_note));
                }
            }
        });
    }

    /** Refreshes the sender's limits shown on the beneficiary step after a transfer. */
    private void validateQuietly() {
        // No status check is made: limits update only when the answer has a data object with both
        // limit keys, and errors are just logged.
        request(url(AppUtils.DMR_VALIDATE_URL, "<valimob>", sender), new Answer() {
            @Override
            public void onAnswer(String res) {
                try {
                    showLimits(new JSONObject(res).getJSONObject("data"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** Keeps and shows the sender's remaining and consumed limit. */
    private void showLimits(JSONObject d) throws JSONException {
        // Both keys are required; a missing one throws JSONException to the caller before the text
        // is updated.
        prefs().edit().putString(AppUtils.REMAININGLIMIT_PREF, d.getString("remaining_limit"))
                .putString(AppUtils.CONSUMEDLIMIT_PREF, d.getString("consumed_limit")).commit();
        ((TextView) findViewById(R.id.txtlimits)).setText("Remaining limit : " + getString(R.string.balanceruppes) + " "
                + d.getString("remaining_limit") + "   Consumed : " + getString(R.string.balanceruppes) + " " + d.getString("consumed_limit"));
    }
}
