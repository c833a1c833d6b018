/*
 * Drives the wallet-loading screen from the home tile. Each test types an amount, and the order
 * dialog that follows offers the payment routes. PaidGateway sets whether the payment gateway
 * answers paid or unpaid, and that setting is static. The After method therefore resets it to
 * unpaid after every test. Tests compare the server's order count and the user's wallet before and
 * after an action to see what it caused.
 */
package com.ZalviTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ListView;

import com.cashfree.pg.api.PaidGateway;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import portal.PortalApi;

/** Loading the wallet from the home screen's tile, through the payment-gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends TestSupport {

    /**
     * Runs after every test, so a paid answer switched on in one test cannot leak into the tests
     * that follow.
     */
    @After
    public void unpaid() {
        PaidGateway.answerPaid(false);
    }

    private static LoadWalletActivity open(PortalApi.User user) {
        ActivityHome home = home(user.mobile, user.pin, "Retailer");
        tap(home, R.id.linlayRazorpay);
        return next(home, LoadWalletActivity.class);
    }

    /**
     * Types the amount, taps add money and waits for the order dialog, found by the amount shown
     * with two decimals: 250 appears as ₹ 250.00.
     */
    private static Dialog order(LoadWalletActivity wallet, String amount) {
        type(wallet, R.id.input_amount, amount);
        tap(wallet, R.id.btnaddmoney);
        return dialogWith("₹ " + amount + ".00");
    }

    @Test
    public void cardsPaymentIsAnsweredUnpaidAndOkGoesHome() {
        PortalApi.User user = freshUser("Retailer");
        LoadWalletActivity wallet = open(user);
        // Counted before ordering, so the later check shows this test added exactly one order
        // whatever earlier tests left.
        int orders = server.orders.size();
        order(wallet, "250").findViewById(R.id.linlay_razorclick).performClick();
        Dialog result = dialogWith("TRANSACTION FAILED");
        assertEquals(orders + 1, server.orders.size());
        // An unpaid answer must not credit the wallet, which stays at the new user's 5000.00.
        assertEquals("5000.00", portal.PortalApi.money(user.wallet1));
        result.findViewById(R.id.positiveBtn).performClick();
        next(wallet, ActivityHome.class);
    }

    @Test
    public void chargesListTheServersCharges() {
        LoadWalletActivity wallet = open(freshUser("Retailer"));
        tap(wallet, R.id.btncharges);
        // Waits for the charges dialog by its UPI line, then expects three rows from the server's
        // charges.
        Dialog charges = dialogWith("UPI : 0");
        assertEquals(3, ((ListView) charges.findViewById(R.id.ListViewdthtoll)).getAdapter().getCount());
    }

    @Test
    public void upiListsTheInstalledUpiAppsOrSaysThereAreNone() {
        // This half runs before any UPI app is registered with the package manager, so the dialog
        // says none is installed.
        LoadWalletActivity none = open(freshUser("Retailer"));
        order(none, "100").findViewById(R.id.linlay_upiclick).performClick();
        dialogWith("no any Applications installed");

        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "in.upi.bhim";
        app.activityInfo.name = "in.upi.bhim.Pay";
        app.nonLocalizedLabel = "BHIM";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), app);
        LoadWalletActivity wallet = open(freshUser("Retailer"));
        order(wallet, "100").findViewById(R.id.linlay_upiclick).performClick();
        Dialog apps = dialogWith("₹ 100");
        GridView grid = apps.findViewById(R.id.gridviewupiapps);
        assertEquals(1, grid.getAdapter().getCount());
        assertNotNull(find(grid.getAdapter().getView(0, null, grid), "BHIM"));
        // Clicking the item's inner layout starts a payment; the gateway answers unpaid here,
        // which gives the failure dialog.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.linlaymmmm).performClick();
        dialogWith("TRANSACTION FAILED");
    }

    @Test
    public void anAmountOfNineOrLessIsRefused() {
        LoadWalletActivity wallet = open(freshUser("Retailer"));
        int orders = server.orders.size();
        // 5 is at most 9, so only a toast appears and the server's order count does not change.
        type(wallet, R.id.input_amount, "5");
        tap(wallet, R.id.btnaddmoney);
        assertEquals("Amount should be greater than ₹ 9.", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, server.orders.size());
    }

    @Test
    public void aPaidAnswerShowsTheSuccessDialog() {
        // Switched before the screen opens, so the card route's payment comes back verified; the
        // After method switches it back.
        PaidGateway.answerPaid(true);
        LoadWalletActivity wallet = open(freshUser("Retailer"));
        order(wallet, "300").findViewById(R.id.linlay_razorclick).performClick();
        dialogWith("TRANSACTION SUCCESS");
    }
}
