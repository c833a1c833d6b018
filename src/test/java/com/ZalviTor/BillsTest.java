/*
 * Bill tests all follow the same helper order. list opens the service from home, and pick checks
 * the operator list against the server's operator data and taps one. fieldsShown checks the extra
 * fields against that operator's labels. pay fills the form, fetches the bill when a fetch button
 * shows, confirms, and checks the new transaction. Each test uses a fresh retailer, so wallet
 * checks don't depend on other tests, and the last test checks that empty input shows errors and
 * records nothing.
 */
package com.ZalviTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ZalviTor.recharge.*;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import portal.PortalApi;

/**
 * Each bill service from the home screen's grid or BBPS dialog: its list shows the server's
 * operators, the chosen operator's fields show with their labels, the bill is fetched where the
 * screen fetches it, and the payment is recorded and lowers the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class BillsTest extends TestSupport {
    /**
     * Parallel arrays: index i holds the row and the input of extra field i+1, so ROWS[0] and
     * INPUTS[0] belong to field1.
     */
    private static final int[] ROWS = {R.id.linlayField1, R.id.linlayField2, R.id.linlayField3, R.id.linlayField4};
    private static final int[] INPUTS = {R.id.input_field1, R.id.input_field2, R.id.input_field3, R.id.input_field4};

    /** Opens the service's list from home (the BBPS dialog when bbps), as this user. */
    static Activity list(PortalApi.User user, boolean bbps, String label, Class<? extends Activity> screen) {
        ActivityHome home = home(user.mobile, user.pin, "Retailer");
        // With bbps, the BBPS tile opens a dialog and the service is chosen from that dialog's
        // grid; otherwise the service is a tile on home's recharge grid.
        if (bbps) {
            tapMenu(home.getWindow().getDecorView(), R.id.grid_recharge, "BBPS");
            tapMenu(dialog().getWindow().getDecorView(), R.id.gridviewmobile, label);
        } else {
            tapMenu(home.getWindow().getDecorView(), R.id.grid_recharge, label);
        }
        return next(home, screen);
    }

    /** Checks the list shows the service's operators, and taps the named one. */
    static <T extends Activity> T pick(Activity list, String service, String operator, Class<T> proceed) throws Exception {
        ListView rows = list.findViewById(R.id.gridviewmobile);
        // Operators load asynchronously, so the list is read once it has rows.
        waitFor("the operators", () -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        // The server's operator data maps each service name to an array, and the list must follow
        // that array's order.
        JSONArray expected = server.data().getJSONObject("operators").getJSONArray(service);
        assertEquals(expected.length(), rows.getAdapter().getCount());
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Each row is built from the adapter rather than found on screen, so rows outside the
            // visible area are checked too.
            View row = rows.getAdapter().getView(i, null, rows);
            assertEquals(expected.getJSONObject(i).getString("company_name"), text(row, R.id.textoptr));
            if (text(row, R.id.textoptr).equals(operator)) {
                // Clicking the named operator's linlaymain starts the proceed screen, which is
                // picked up after the loop.
                row.findViewById(R.id.linlaymain).performClick();
            }
        }
        return next(list, proceed);
    }

    /** The operator's extra fields show with their labels, and only those. */
    static void fieldsShown(Activity proceed, String service, String operator) throws Exception {
        JSONArray ops = server.data().getJSONObject("operators").getJSONArray(service);
        for (int o = 0; o < ops.length(); o++) {
            JSONObject op = ops.getJSONObject(o);
            if (op.getString("company_name").equals(operator)) {
                // Fields 1 to 4 are checked: an empty or absent label means the row is GONE, and a
                // label means VISIBLE with that label as the input's hint. For example, an
                // operator with only field1 shows row 1 and hides rows 2 to 4.
                for (int i = 0; i < 4; i++) {
                    String label = op.optString("field" + (i + 1));
                    assertEquals("field " + (i + 1), label.isEmpty() ? View.GONE : View.VISIBLE, proceed.findViewById(ROWS[i]).getVisibility());
                    if (!label.isEmpty()) {
                        assertEquals(label, ((EditText) proceed.findViewById(INPUTS[i])).getHint().toString());
                    }
                }
            }
        }
    }

    private static void fill(Activity proceed, int id, String value) {
        View view = proceed.findViewById(id);
        // Only existing, shown views are typed into, so one call list serves forms that differ;
        // hidden or missing fields are skipped.
        if (view != null && view.isShown()) {
            ((EditText) view).setText(value);
        }
    }

    /** Fills the form, fetches the bill where the screen can, pays, and checks the payment on the server. */
    static void pay(PortalApi.User user, Activity proceed, String mcode, String account, String amount, String... fields) {
        fill(proceed, R.id.input_prepaidnumber, account);
        fill(proceed, R.id.input_custmobno, "9123456789");
        fill(proceed, R.id.input_custname, "Asha Mehta");
        // Extra values fill field1, field2 and so on in order, at most four since INPUTS has four
        // entries.
        for (int i = 0; i < fields.length; i++) {
            fill(proceed, INPUTS[i], fields[i]);
        }
        View fetch = proceed.findViewById(R.id.btnbillfetch);
        // Only screens showing a fetch button fetch the bill; the bill amount row turns visible
        // once the bill arrives.
        if (fetch != null && fetch.isShown()) {
            tap(proceed, R.id.btnbillfetch);
            waitFor("the bill", () -> proceed.findViewById(R.id.linlaybillamount).getVisibility() == View.VISIBLE);
        }
        // An empty amount leaves whatever the screen put in the amount field.
        if (!amount.isEmpty()) {
            fill(proceed, R.id.input_amount, amount);
        }
        // Taken before paying; the new transaction is the one at index txns afterwards.
        BigDecimal before = user.wallet1;
        int txns = server.txns.size();
        tap(proceed, R.id.btnrecharge);
        // The confirmation dialog, found by the rechof string, must be continued before the
        // payment is sent.
        Dialog confirm = dialogWith(proceed.getString(R.string.rechof));
        confirm.findViewById(R.id.btncontinue).performClick();
        dialogWith("successful");
        PortalApi.Txn txn = server.txns.get(txns);
        assertEquals(mcode, txn.mcode);
        assertEquals(user.mobile, txn.user);
        assertEquals("Success", txn.status);
        // The wallet must fall by the recorded amount, so fetched amounts work too: 1000 before
        // and 399 paid leaves 601.
        assertEquals(before.subtract(txn.amount), user.wallet1);
    }

    @Test
    public void postpaid() throws Exception {
        PortalApi.User user = freshUser("Retailer");
        Activity proceed = pick(list(user, false, "Postpaid", ActivityPostpaidOperator.class), "Postpaid", "Airtel Postpaid",
                ActivityPostpaidOperatorProceed.class);
        // Postpaid has no extra fields and no fieldsShown check; 399 is typed as the amount.
        pay(user, proceed, "PA", "9876543210", "399");
    }

    @Test
    public void googlePlay() throws Exception {
        PortalApi.User user = freshUser("Retailer");
        Activity proceed = pick(list(user, false, "Google Play", ActivityOperatorGoogle.class), "GooglePlay",
                "Google Play Recharge Code", ActivityOperatorProceedGoogle.class);
        fieldsShown(proceed, "GooglePlay", "Google Play Recharge Code");
        pay(user, proceed, "GPC", "9876543210", "100", "asha@example.com");
    }

    @Test
    public void water() throws Exception {
        PortalApi.User user = freshUser("Retailer");
        Activity proceed = pick(list(user, true, "Water", ActivityOperatorWater.class), "Water", "Delhi Jal Board",
                ActivityOperatorProceedWater.class);
        fieldsShown(proceed, "Water", "Delhi Jal Board");
        // No amount is typed; the payment uses what the fetch put on screen.
        pay(user, proceed, "DJB", "2233445566", "", "KNO-1");
    }

    @Test
    public void loanRepayment() throws Exception {
        PortalApi.User user = freshUser("Retailer");
        Activity proceed = pick(list(user, true, "Loan Repayment", ActivityOperatorLoan.class), "LoanRepayment", "Bajaj Finance",
                ActivityOperatorProceedLoan.class);
        fieldsShown(proceed, "LoanRepayment", "Bajaj Finance");
        pay(user, proceed, "BJF", "LN55443322", "2500", "LN55443322");
    }

    @Test
    public void landline() throws Exception {
        PortalApi.User user = freshUser("Retailer");
        Activity proceed = pick(list(user, true, "Landline", ActivityOperatorLandline.class), "Landline", "BSNL Landline",
                ActivityOperatorProceedLandline.class);
        fieldsShown(proceed, "Landline", "BSNL Landline");
        pay(user, proceed, "BLL", "07922334455", "", "AC-07922334455");
    }

    @Test
    public void insurance() throws Exception {
        PortalApi.User user = freshUser("Retailer");
        Activity proceed = pick(list(user, true, "Insurance", ActivityOperatorInsurance.class), "Insurance", "LIC of India",
                ActivityOperatorProceedInsurance.class);
        fieldsShown(proceed, "Insurance", "LIC of India");
        pay(user, proceed, "LIC", "881122334", "", "881122334", "sunita@example.com");
    }

    @Test
    public void cableTv() throws Exception {
        PortalApi.User user = freshUser("Retailer");
        Activity proceed = pick(list(user, true, "Cable TV", ActivityOperatorCable.class), "CableTV", "Hathway Cable",
                ActivityOperatorProceedCable.class);
        fieldsShown(proceed, "CableTV", "Hathway Cable");
        pay(user, proceed, "HWC", "HW778899", "350", "CUST-77");
    }

    @Test
    public void broadband() throws Exception {
        PortalApi.User user = freshUser("Retailer");
        Activity proceed = pick(list(user, true, "Broadband", ActivityOperatorBroadband.class), "Broadband", "ACT Fibernet",
                ActivityOperatorProceedBroadband.class);
        fieldsShown(proceed, "Broadband", "ACT Fibernet");
        pay(user, proceed, "ACT", "ACT556677", "999", "ACT556677");
    }

    @Test
    public void creditCard() throws Exception {
        PortalApi.User user = freshUser("Retailer");
        Activity proceed = pick(list(user, true, "Credit Card", ActivityOperatorCreditCard.class), "CreditCard", "HDFC Credit Card",
                ActivityOperatorProceedCreditCard.class);
        fieldsShown(proceed, "CreditCard", "HDFC Credit Card");
        pay(user, proceed, "HCC", "4111111111111111", "800", "Asha Mehta");
    }

    @Test
    public void municipalTax() throws Exception {
        PortalApi.User user = freshUser("Retailer");
        Activity proceed = pick(list(user, true, "Municipal Tax", ActivityOperatorMTax.class), "MunicipalTax",
                "Ahmedabad Municipal Corporation", ActivityOperatorProceedMTax.class);
        fieldsShown(proceed, "MunicipalTax", "Ahmedabad Municipal Corporation");
        // No account and no amount: this operator is paid with its two extra fields only.
        pay(user, proceed, "AMC", "", "", "PROP12345", "West");
    }

    @Test
    public void housingSociety() throws Exception {
        PortalApi.User user = freshUser("Retailer");
        Activity proceed = pick(list(user, true, "Housing", ActivityOperatorHousing.class), "HousingSociety", "Green Park Society",
                ActivityOperatorProceedHousing.class);
        fieldsShown(proceed, "HousingSociety", "Green Park Society");
        pay(user, proceed, "GPS", "", "1500", "B-402", "B");
    }

    @Test
    public void fastag() throws Exception {
        PortalApi.User user = freshUser("Retailer");
        Activity proceed = pick(list(user, false, "FASTag", ActivityOperatorFastag.class), "Fastag", "ICICI Bank FASTag",
                ActivityOperatorProceedFastag.class);
        fieldsShown(proceed, "Fastag", "ICICI Bank FASTag");
        pay(user, proceed, "IFT", "GJ01AB1234", "500", "GJ01AB1234");
    }

    @Test
    public void dthRechargeShowsTheSubscriberFirst() throws Exception {
        PortalApi.User user = freshUser("Retailer");
        Activity proceed = pick(list(user, false, "DTH", ActivityDTHOperator.class), "DTH", "Tata Sky", ActivityOperatorProceedDTH.class);
        pay(user, proceed, "DT", "1122334455", "");
        // After paying, the subscriber's fetched name is still shown.
        assertEquals("Rohit Verma", text(proceed.getWindow().getDecorView(), R.id.bill_cust_name));
    }

    @Test
    public void electricityBillIsFetchedAndPaid() throws Exception {
        PortalApi.User user = freshUser("Retailer");
        Activity proceed = pick(list(user, false, "Electricity", ActivityElectricityOperator.class), "Electricity", "Torrent Power",
                ActivityOperatorProceedElectricity.class);
        fieldsShown(proceed, "Electricity", "Torrent Power");
        pay(user, proceed, "TPE", "100200300", "");
        assertEquals("Mehul Shah", text(proceed.getWindow().getDecorView(), R.id.bill_cust_name));
    }

    @Test
    public void thePhoneBookFillsTheCustomersMobile() throws Exception {
        // The contacts permission is granted and the test contacts provider registered under the
        // contacts authority, so the picked contact can be read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.buildContentProvider(MobileRechargeTest.Contacts.class).create("com.android.contacts");
        Activity proceed = pick(list(freshUser("Retailer"), false, "Electricity", ActivityElectricityOperator.class), "Electricity",
                "Torrent Power", ActivityOperatorProceedElectricity.class);
        tap(proceed, R.id.imgphbookusr);
        Intent contact = shadowOf(proceed).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, contact.getAction());
        // The stored number has a country code, a space and a dash, and the mobile field must end
        // up with only the ten digits.
        MobileRechargeTest.Contacts.number = "+91 91234-56789";
        // The pick result points at a data row of that provider.
        shadowOf(proceed).receiveResult(contact, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/data/1")));
        assertEquals("9123456789", text(proceed.getWindow().getDecorView(), R.id.input_custmobno));
    }

    @Test
    public void gasBillIsFetchedAndPaid() throws Exception {
        PortalApi.User user = freshUser("Retailer");
        Activity proceed = pick(list(user, true, "Gas", ActivityGASOperator.class), "Gas", "Gujarat Gas", ActivityOperatorProceedGas.class);
        pay(user, proceed, "GJG", "500600700", "");
    }

    @Test
    public void anEmptyAccountOrAmountOrFieldIsRefusedBeforeAnyRequest() throws Exception {
        PortalApi.User user = freshUser("Retailer");
        // Counted once for the whole test: none of the refused submits below may add a
        // transaction.
        int txns = server.txns.size();
        Activity gas = pick(list(user, true, "Gas", ActivityGASOperator.class), "Gas", "Gujarat Gas", ActivityOperatorProceedGas.class);
        // Submitting an empty gas form shows both the account error and the amount error.
        tap(gas, R.id.btnrecharge);
        assertEquals(View.VISIBLE, gas.findViewById(R.id.errorprepaidNumber).getVisibility());
        assertEquals(View.VISIBLE, gas.findViewById(R.id.errorinputAmount).getVisibility());

        Activity electricity = pick(list(user, false, "Electricity", ActivityElectricityOperator.class), "Electricity",
                "Tata Power Delhi", ActivityOperatorProceedElectricity.class);
        fill(electricity, R.id.input_prepaidnumber, "1");
        fill(electricity, R.id.input_custmobno, "9123456789");
        // The fetch is refused because field1 is empty, with that operator's billing-unit message.
        tap(electricity, R.id.btnbillfetch);
        assertEquals(View.VISIBLE, electricity.findViewById(R.id.errorinputfield1).getVisibility());
        assertEquals("Enter Valid Billing Unit", text(electricity.getWindow().getDecorView(), R.id.errorinputfield1));

        // Loan and cable screens each get an account and a mobile but no amount, and must show the
        // amount error on submit.
        for (Object[] screen : new Object[][] {{"Loan Repayment", ActivityOperatorLoan.class, "LoanRepayment", "Bajaj Finance",
                ActivityOperatorProceedLoan.class}, {"Cable TV", ActivityOperatorCable.class, "CableTV", "Hathway Cable",
                ActivityOperatorProceedCable.class}}) {
            // The casts are unchecked because the screen table is Object[][].
            @SuppressWarnings("unchecked")
            Activity proceed = pick(list(user, true, (String) screen[0], (Class<? extends Activity>) screen[1]), (String) screen[2],
                    (String) screen[3], (Class<? extends Activity>) screen[4]);
            fill(proceed, R.id.input_prepaidnumber, "LN1");
            fill(proceed, R.id.input_custmobno, "9123456789");
            tap(proceed, R.id.btnrecharge);
            assertEquals(screen[0] + " amount error", View.VISIBLE, proceed.findViewById(R.id.errorinputAmount).getVisibility());
        }
        assertEquals(txns, server.txns.size());
    }
}
