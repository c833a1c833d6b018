/*
 * Drives the mobile recharge screen for a freshly made retailer, using the server's records to
 * check the results. Most tests open the screen, wait for the operator list, type a number and
 * wait for the lookup to fill the operator field before acting. The tests then check the confirm
 * and response dialogs and the wallet, the plan and offer lists that fill the amount, the contact
 * picker, or the form's refusals. The nested provider answers contact queries with whatever number
 * was last stored in its static field.
 */
package com.ZalviTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.ZalviTor.recharge.ActivityMobileOperatorProceedNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import portal.PortalApi;

/** Mobile recharge from the home screen's grid, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MobileRechargeTest extends TestSupport {

    /**
     * Returns only once the operator spinner holds more than one entry, so no step runs before the
     * operators have loaded.
     */
    private ActivityMobileOperatorProceedNew open(PortalApi.User user) {
        ActivityMobileOperatorProceedNew mobile = fromMenu(user.mobile, user.pin, "Retailer", R.id.grid_recharge, "Mobile/Prepaid",
                ActivityMobileOperatorProceedNew.class);
        waitFor("the operators", () -> ((Spinner) mobile.findViewById(R.id.rechspinoperator)).getAdapter().getCount() > 1);
        return mobile;
    }

    /**
     * Searches the whole window's decor view, so the field is found wherever the layout places it.
     */
    private static String shown(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    @Test
    public void aTypedNumberFindsItsOperatorAndTheRechargeLowersTheWallet() {
        PortalApi.User user = freshUser("Retailer");
        ActivityMobileOperatorProceedNew mobile = open(user);
        // The spinner holds exactly as many entries as AppUtils.operatorlistMOBILE.
        assertEquals(AppUtils.operatorlistMOBILE.size(), ((Spinner) mobile.findViewById(R.id.rechspinoperator)).getAdapter().getCount());
        type(mobile, R.id.input_prepaidnumber, "9876543210");
        // Typing the number alone starts the lookup; the amount is typed only after the field
        // reads Airtel, so the confirm dialog can name the operator.
        waitFor("the operator lookup", () -> shown(mobile, R.id.input_op).equals("Airtel"));
        type(mobile, R.id.input_amount, "49");
        tap(mobile, R.id.btnrecharge);
        Dialog confirm = dialogWith("Recharge of Airtel");
        confirm.findViewById(R.id.btncontinue).performClick();
        Dialog response = dialogWith("successful");
        assertEquals("Success", text(response.getWindow().getDecorView(), R.id.title0));
        // The assertion expects 5000.00 less 49, which is 4951.00; BigDecimal.equals also compares
        // scale, so the expected value needs its two decimals.
        assertEquals(new BigDecimal("4951.00"), user.wallet1);
        response.findViewById(R.id.btncontinue).performClick();
        next(mobile, ActivityHome.class);
    }

    @Test
    public void aFailedRechargeShowsTheServersMessage() {
        PortalApi.User user = freshUser("Retailer");
        ActivityMobileOperatorProceedNew mobile = open(user);
        type(mobile, R.id.input_prepaidnumber, "9876543210");
        waitFor("the operator lookup", () -> shown(mobile, R.id.input_op).equals("Airtel"));
        // The user's wallet assertion expects 5000.00, and 9000 is more than that, so the server
        // answers with an insufficient balance failure.
        type(mobile, R.id.input_amount, "9000");
        tap(mobile, R.id.btnrecharge);
        dialogWith("Recharge of Airtel").findViewById(R.id.btncontinue).performClick();
        Dialog response = dialogWith("Insufficient balance");
        assertEquals("Failed", text(response.getWindow().getDecorView(), R.id.title0));
        // The failed recharge leaves the wallet at 5000.00.
        assertEquals(new BigDecimal("5000.00"), user.wallet1);
    }

    @Test
    public void browsePlansAndROfferFillTheAmount() {
        PortalApi.User user = freshUser("Retailer");
        ActivityMobileOperatorProceedNew mobile = open(user);
        type(mobile, R.id.input_prepaidnumber, "9876543210");
        waitFor("the operator lookup", () -> shown(mobile, R.id.input_op).equals("Airtel"));

        tap(mobile, R.id.mdi_browseplan);
        ListView plans = mobile.findViewById(R.id.ListViewoffpp);
        // Browsing plans for this operator loads two plans, with the SMS tab hidden.
        waitFor("the plans", () -> plans.getAdapter() != null && plans.getAdapter().getCount() == 2);
        assertEquals(View.GONE, mobile.findViewById(R.id.textViewsms).getVisibility());
        // The combo tab narrows the list to one plan.
        tap(mobile, R.id.textViewcombo);
        assertEquals(1, plans.getAdapter().getCount());
        // getView builds the row fresh; clicking its price copies 299 into the amount and hides
        // the plan panel.
        plans.getAdapter().getView(0, null, plans).findViewById(R.id.textrs).performClick();
        assertEquals("299", shown(mobile, R.id.input_amount));
        assertEquals(View.GONE, mobile.findViewById(R.id.linlaymobilebottompp).getVisibility());

        tap(mobile, R.id.mdi_roffer);
        ListView offers = mobile.findViewById(R.id.ListViewoff);
        waitFor("the offers", () -> offers.getAdapter() != null && offers.getAdapter().getCount() == 2);
        // The second offer's price, 99, replaces the amount the plan filled.
        offers.getAdapter().getView(1, null, offers).findViewById(R.id.textrs).performClick();
        assertEquals("99", shown(mobile, R.id.input_amount));
    }

    /** The phone's contacts, holding the one number the user picks. */
    public static class Contacts extends android.content.ContentProvider {
        /**
         * Static so that this test and StartApp's pick step can set it before a pick result is
         * delivered; query reads it only when the screen asks.
         */
        static String number;

        public boolean onCreate() {
            return true;
        }

        /**
         * Ignores the uri, projection, selection and order, so every query returns one row with
         * one Phone.NUMBER column holding the stored number.
         */
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER});
            cursor.addRow(new Object[] {number});
            return cursor;
        }

        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes are not supported: nothing is stored, and no uri or count is returned.
         */
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aPickedContactFillsTheNumberAndA91NumberIsKept() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.buildContentProvider(Contacts.class).create("com.android.contacts");
        ActivityMobileOperatorProceedNew mobile = open(freshUser("Retailer"));
        // Each pair is the contact's stored number and the text expected in the field: "+91
        // 98765-43210" becomes 9876543210, while "9198765432" is already ten digits and is kept
        // whole.
        for (String[] contact : new String[][] {{"+91 98765-43210", "9876543210"}, {"9198765432", "9198765432"}}) {
            tap(mobile, R.id.imgphbook);
            // The phonebook icon's ACTION_PICK intent is only recorded, so the test delivers its
            // result by hand.
            Intent pick = shadowOf(mobile).getNextStartedActivity();
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            Uri uri = Uri.parse("content://com.android.contacts/data/" + contact[1]);
            // Set before receiveResult, because the screen queries the provider while it handles
            // the result.
            Contacts.number = contact[0];
            shadowOf(mobile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
            assertEquals(contact[1], shown(mobile, R.id.input_prepaidnumber));
        }
    }

    @Test
    public void noOperatorAShortNumberAndNoAmountAreRefusedBeforeAnyRequest() {
        PortalApi.User user = freshUser("Retailer");
        ActivityMobileOperatorProceedNew mobile = open(user);
        // Records the transaction count so that the last assertion can show that none of the three
        // refusals reached the server.
        int before = server.txns.size();
        tap(mobile, R.id.btnrecharge);
        assertEquals(mobile.getString(R.string.selectoperator), ShadowToast.getTextOfLatestToast());
        ((Spinner) mobile.findViewById(R.id.rechspinoperator)).setSelection(1);
        // Selecting index 1 passes the operator check, so this five-digit number reaches the
        // number check and shows its error.
        type(mobile, R.id.input_prepaidnumber, "98765");
        tap(mobile, R.id.btnrecharge);
        assertEquals(View.VISIBLE, mobile.findViewById(R.id.errorprepaidNumber).getVisibility());
        type(mobile, R.id.input_prepaidnumber, "9000011111");
        // With a valid ten-digit number but an empty amount, only the amount error remains.
        type(mobile, R.id.input_amount, "");
        tap(mobile, R.id.btnrecharge);
        assertEquals(View.VISIBLE, mobile.findViewById(R.id.errorinputAmount).getVisibility());
        assertEquals(before, server.txns.size());
    }
}
