/*
 * Drives the money-transfer screen under Robolectric. Each test opens it from the home screen as a
 * new retailer, types into fields by id and taps buttons, then waits for a panel or dialog that
 * appears once the server answers. The screen steps through panels (sender, register,
 * beneficiaries, transfer, receipt) inside one activity, so the tests check which panel is visible
 * rather than which activity runs. Assertions also read the server's shared maps (OTPs, senders,
 * user wallets), which shows what a screen action changed on the server.
 */
package com.ZalviTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import portal.PortalApi;

/** Money transfer from the home screen's DMR tile, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest extends TestSupport {

    /**
     * Logs in with the retailer type, waits for the home balances, taps the DMR tile and builds
     * the activity it started; next fails the test if some other activity was started.
     */
    private static ZDMRActivityValidate open(PortalApi.User user) {
        ActivityHome home = home(user.mobile, user.pin, "Retailer");
        tap(home, R.id.linlayDMR);
        return next(home, ZDMRActivityValidate.class);
    }

    /**
     * Polls until the given panel is visible, up to the support class's timeout; the resource
     * entry name only makes a failure message readable. It does not check that the other panels
     * are hidden.
     */
    private static void shows(ZDMRActivityValidate dmr, int panel) {
        waitFor("panel " + dmr.getResources().getResourceEntryName(panel), () -> dmr.findViewById(panel).getVisibility() == View.VISIBLE);
    }

    /**
     * A mobile the server does not know leads to the register panel. The OTP step is tried first
     * with a code that cannot match and then with the real one.
     */
    @Test
    public void anUnknownSenderRegistersWithTheOtpAndAWrongOtpIsRefused() {
        ZDMRActivityValidate dmr = open(freshUser("Retailer"));
        type(dmr, R.id.input_sendermobile, "9555000111");
        tap(dmr, R.id.btn_validate);
        shows(dmr, R.id.panel_register);
        type(dmr, R.id.input_firstname, "Kavita");
        type(dmr, R.id.input_lastname, "Rao");
        type(dmr, R.id.input_pincode, "380015");
        tap(dmr, R.id.btn_register);
        dialogWith("OTP sent to 9555000111");
        // Reads the OTP that the server stored for this mobile when registration was requested, so
        // the test does not depend on how codes are made.
        String otp = server.otps.get("9555000111");
        // Picks a wrong code by construction: if the stored OTP is 000000 it types 111111,
        // otherwise 000000, so the refusal cannot pass by accident.
        type(dmr, R.id.input_otp, otp.equals("000000") ? "111111" : "000000");
        tap(dmr, R.id.btn_verifyotp);
        dialogWith("Invalid OTP");
        type(dmr, R.id.input_otp, otp);
        tap(dmr, R.id.btn_verifyotp);
        shows(dmr, R.id.panel_bene);
        // After verification the beneficiary panel shows the registered name and the remaining
        // limit that the test expects for a new sender.
        assertTrue(text(dmr.getWindow().getDecorView(), R.id.txtsendername).startsWith("Kavita Rao"));
        assertTrue(text(dmr.getWindow().getDecorView(), R.id.txtlimits).contains("Remaining limit : ₹ 25000.00"));
    }

    /**
     * A sender the server already knows skips registration. Its consumed amount is read first, so
     * the final check is relative and holds even if earlier tests used the same sender.
     */
    @Test
    public void aKnownSenderAddsABeneficiaryAndSendsMoney() throws Exception {
        PortalApi.User user = freshUser("Retailer");
        // The final assertion rereads this same object, so it relies on the server updating the
        // object held in its senders map.
        JSONObject sender = server.senders.get("9898989898");
        BigDecimal consumed = new BigDecimal(sender.getString("consumed"));
        ZDMRActivityValidate dmr = open(user);
        type(dmr, R.id.input_sendermobile, "9898989898");
        tap(dmr, R.id.btn_validate);
        shows(dmr, R.id.panel_bene);

        tap(dmr, R.id.btn_addbene);
        tap(dmr, R.id.txtbank);
        Dialog banks = dialogWith("Choose Bank");
        // The bank list loads asynchronously. Waiting for all four banks before typing the search
        // means the single row left afterwards comes from filtering, not from a half-loaded list.
        waitFor("the banks", () -> ((ListView) banks.findViewById(R.id.ListViewdthtoll)).getAdapter().getCount() == 4);
        type(banks, R.id.input_search, "hdfc");
        ListView list = banks.findViewById(R.id.ListViewdthtoll);
        assertEquals(1, list.getAdapter().getCount());
        // Picking the only filtered row fills the IFSC field on the main screen, which the next
        // line reads.
        list.performItemClick(null, 0, 0);
        assertEquals("HDFC0000001", text(dmr.getWindow().getDecorView(), R.id.input_ifsc));
        type(dmr, R.id.input_account, "50100123456789");
        tap(dmr, R.id.btn_verifyaccount);
        // Account verification asks the server for the holder's name and fills the name field when
        // it answers; this polls that field.
        waitFor("the holder's name", () -> text(dmr.getWindow().getDecorView(), R.id.input_benename).equals("Meena Sharma"));
        type(dmr, R.id.input_benemobile, "9811122233");
        tap(dmr, R.id.btn_savebene);
        dialogWith("Beneficiary added");
        ListView benes = dmr.findViewById(R.id.listbene);
        // Saving reloads the beneficiary list. The wait for two rows assumes the sender had one
        // before, so the second row is the one just added.
        waitFor("two beneficiaries", () -> benes.getAdapter() != null && benes.getAdapter().getCount() == 2);

        // Clicking that second row opens a choice dialog; its first item leads to the transfer
        // panel.
        benes.performItemClick(null, 1, 1);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        shows(dmr, R.id.panel_transfer);
        // 30000 is above the sender's remaining limit, so the send is refused with a dialog. The
        // password typed here stays in its field for the retry.
        type(dmr, R.id.input_amount, "30000");
        type(dmr, R.id.input_txnpassword, user.pin);
        tap(dmr, R.id.btn_send);
        dialogWith("over the sender's remaining limit");
        type(dmr, R.id.input_amount, "1200");
        tap(dmr, R.id.radioNeft);
        tap(dmr, R.id.btn_send);
        shows(dmr, R.id.panel_receipt);
        assertEquals("Success", text(dmr.getWindow().getDecorView(), R.id.txtreceiptstatus));
        assertTrue(text(dmr.getWindow().getDecorView(), R.id.txtreceipt).contains("Meena Sharma"));
        assertTrue(text(dmr.getWindow().getDecorView(), R.id.txtreceipt).contains("Mode : NEFT\nBank Ref : NEFT"));
        // The new user's first wallet starts at 5000.00, so 3800.00 shows a debit of exactly the
        // 1200 sent. The sender's consumed amount must rise by the same 1200.
        assertEquals(new BigDecimal("3800.00"), user.wallet1);
        assertEquals(consumed.add(new BigDecimal("1200")), new BigDecimal(sender.getString("consumed")));
        // Back from the receipt returns to the transfer panel instead of leaving the activity.
        dmr.onBackPressed();
        shows(dmr, R.id.panel_transfer);
    }

    /**
     * Overload for fields inside a dialog, which the activity version in the support class cannot
     * reach.
     */
    private static void type(Dialog dialog, int id, String text) {
        ((android.widget.EditText) dialog.findViewById(id)).setText(text);
    }

    /**
     * Checks three inputs the screen refuses with a dialog: a short mobile, no bank chosen and a
     * zero amount. Back then walks the panels in reverse, and from the sender panel it starts the
     * home screen.
     */
    @Test
    public void badInputIsRefusedBeforeAnyRequestAndBackLeavesFromTheFirstStep() {
        ZDMRActivityValidate dmr = open(freshUser("Retailer"));
        type(dmr, R.id.input_sendermobile, "98989");
        tap(dmr, R.id.btn_validate);
        dialogWith("valid 10 digit sender mobile");
        type(dmr, R.id.input_sendermobile, "9898989898");
        tap(dmr, R.id.btn_validate);
        shows(dmr, R.id.panel_bene);
        tap(dmr, R.id.btn_addbene);
        // Verifying an account with no bank chosen is refused; the back press after it returns
        // from the add form to the beneficiary list.
        tap(dmr, R.id.btn_verifyaccount);
        dialogWith("Choose the bank");
        dmr.onBackPressed();
        ListView benes = dmr.findViewById(R.id.listbene);
        waitFor("the beneficiaries", () -> benes.getAdapter() != null && benes.getAdapter().getCount() > 0);
        // Any existing beneficiary will do here; its first action leads to the transfer panel
        // where 0 is tried.
        benes.performItemClick(null, 0, 0);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        type(dmr, R.id.input_amount, "0");
        tap(dmr, R.id.btn_send);
        dialogWith(dmr.getString(R.string.invalidamount));
        dmr.onBackPressed();
        shows(dmr, R.id.panel_bene);
        dmr.onBackPressed();
        shows(dmr, R.id.panel_sender);
        dmr.onBackPressed();
        // Back from the first panel must start the home activity, which next asserts.
        next(dmr, ActivityHome.class);
    }
}
