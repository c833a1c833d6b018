/*
 * Robolectric tests of AEPS cash withdrawal, reached by tapping the AEPS tile on home as a fresh
 * retailer. The KYC flag in the default preferences decides whether the tile opens the withdrawal
 * screen or a KYC dialog. Once open, the screen loads balances, takes Aadhaar, mobile, amount and
 * bank, then starts a capture intent whose result carries the fingerprint. Only a completed
 * capture may change the user's second wallet.
 */
package com.ZalviTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.ZalviTor.apes.ApesHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import portal.PortalApi;
import rdservice.FingerprintDevice;

/** AEPS cash withdrawal from the home screen's AEPS tile, with the fingerprint device stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AepsWithdrawalTest extends TestSupport {

    private static ActivityHome home(PortalApi.User user, String kyc) {
        loggedIn(user.mobile, user.pin, "Retailer");
        // The flag is written after login and before home opens, so the home screen sees the
        // chosen value.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(AppUtils.kycaadharyesno, kyc).commit();
        return home(user.mobile, user.pin, "Retailer");
    }

    private static ApesHome open(PortalApi.User user) {
        ActivityHome home = home(user, "true");
        tap(home, R.id.linlayAEPS);
        ApesHome aeps = next(home, ApesHome.class);
        // The balance text starts with ₹ only once it has loaded.
        waitFor("the balances", () -> text(aeps.getWindow().getDecorView(), R.id.txtdmrbal).startsWith("₹"));
        return aeps;
    }

    private static void chooseBank(ApesHome aeps, int position) {
        tap(aeps, R.id.spinnertext);
        Dialog banks = dialogWith("Choose Bank");
        ListView list = banks.findViewById(R.id.ListViewdthtoll);
        waitFor("the banks", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // The clicked position also serves as the item id.
        list.performItemClick(null, position, position);
    }

    @Test
    public void aWithdrawalWithTheDeviceCreditsTheSecondWallet() throws Exception {
        PortalApi.User user = freshUser("Retailer");
        ApesHome aeps = open(user);
        // A fresh retailer's second wallet starts at 100.00.
        assertEquals("₹ 100.00", text(aeps.getWindow().getDecorView(), R.id.txtdmrbal));
        type(aeps, R.id.AdharCard, "234567890123");
        type(aeps, R.id.MobileNumber, "9876501234");
        type(aeps, R.id.Amount, "700");
        chooseBank(aeps, 0);
        tap(aeps, R.id.Proceed_Button);
        Intent capture = shadowOf(aeps).getNextStartedActivity();
        assertEquals(ApesHome.CAPTURE, capture.getAction());
        // FingerprintDevice builds the answer from the capture request, and it comes back as an OK
        // result.
        shadowOf(aeps).receiveResult(capture, Activity.RESULT_OK, FingerprintDevice.capture(capture));
        dialogWith("Cash withdrawal successful");
        // The 700 withdrawn is credited to the second wallet: 100.00 + 700 = 800.00.
        assertEquals(new BigDecimal("800.00"), user.wallet2);
    }

    @Test
    public void withoutKycTheKycDialogShowsInstead() {
        ActivityHome home = home(freshUser("Retailer"), "false");
        tap(home, R.id.linlayAEPS);
        dialogWith(home.getString(R.string.kycrequired));
        // Without KYC, no activity starts.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aShortAadhaarAndACancelledCaptureAreRefused() {
        PortalApi.User user = freshUser("Retailer");
        ApesHome aeps = open(user);
        type(aeps, R.id.AdharCard, "23456789");
        type(aeps, R.id.MobileNumber, "9876501234");
        type(aeps, R.id.Amount, "700");
        tap(aeps, R.id.Proceed_Button);
        // An 8-digit Aadhaar is refused before any capture starts.
        dialogWith("12 digit Aadhaar");
        assertNull(shadowOf(aeps).getNextStartedActivity());

        type(aeps, R.id.AdharCard, "234567890123");
        chooseBank(aeps, 0);
        tap(aeps, R.id.Proceed_Button);
        // A cancelled capture with no data is refused, and the wallet stays at 100.00.
        shadowOf(aeps).receiveResult(shadowOf(aeps).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        dialogWith("The fingerprint was not captured");
        assertEquals(new BigDecimal("100.00"), user.wallet2);
    }
}
