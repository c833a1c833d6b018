/*
 * Drives ActivityHome under Robolectric against the server object from TestSupport and checks
 * per-role menus, balance refresh, the low-balance and update dialogs, banners and last
 * transactions, the KYC-gated QR code, and the screens that tiles, grids and the floating sheet
 * open. Most tests get a logged-in home with home(user, pin, type), act with tap or tapMenu, and
 * then check a dialog's text or the next started activity. Tests that change shared server data (a
 * wallet, the version, the deleted flag) put it back in a finally block so that later tests see
 * the seeded values.
 */
package com.ZalviTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ZalviTor.recharge.ActivityDTHOperator;
import com.ZalviTor.recharge.ActivityGASOperator;
import com.ZalviTor.recharge.ActivityMobileOperatorProceedNew;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.smarteist.autoimageslider.SliderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

/** The home screen's own jobs, as a logged-in user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends TestSupport {

    /**
     * The app's default preferences, where these tests set or check flags such as lowbalancepref,
     * the KYC status, ut_type and rememberme.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void menusFollowTheUserType() {
        // A retailer gets the recharge card but not the payment card, and its report grid has no
        // Downline Ledger entry.
        ActivityHome retailer = home(RETAILER, RETAILER_PIN, "Retailer");
        assertEquals(View.VISIBLE, retailer.findViewById(R.id.card_recharge).getVisibility());
        assertEquals(View.GONE, retailer.findViewById(R.id.card_payment).getVisibility());
        assertNull(find(retailer.findViewById(R.id.grid_report), "Downline Ledger"));

        ActivityHome distributor = home(DISTRIBUTOR, DISTRIBUTOR_PIN, "Distributor");
        assertEquals(View.VISIBLE, distributor.findViewById(R.id.card_payment).getVisibility());
        assertNotNull(find(distributor.findViewById(R.id.grid_payment), "Dealer/Child List"));

        // The admin number and PIN are written here directly, not taken from TestSupport
        // constants.
        ActivityHome admin = home("9000000001", "1234", "Admin");
        assertEquals(View.GONE, admin.findViewById(R.id.card_recharge).getVisibility());
    }

    @Test
    public void balancesComeFromTheServerAndRefresh() {
        ActivityHome home = home(RETAILER, RETAILER_PIN, "Retailer");
        // The server value changes after home has loaded, so only a refresh can bring the new
        // figure to the screen.
        server.users.get(RETAILER).wallet2 = new BigDecimal("321.50");
        tap(home, R.id.imgrefreshbalance);
        // waitFor polls because the refresh completes later, and the balance is shown with the
        // rupee sign and two decimals.
        waitFor("the new balance", () -> text(home.getWindow().getDecorView(), R.id.txtbalancedmr).equals("₹ 321.50"));
    }

    @Test
    public void lowBalanceShowsItsDialogOnceAndOpensTheWallet() {
        // Kept so the finally block can restore the seeded wallet for other tests.
        BigDecimal before = server.users.get(RETAILER).wallet1;
        server.users.get(RETAILER).wallet1 = new BigDecimal("42.00");
        try {
            ActivityHome home = home(RETAILER, RETAILER_PIN, "Retailer");
            Dialog low = dialogWith("Balance ₹ 42.00");
            // The flag is already false once the dialog shows, which keeps the dialog from
            // appearing a second time.
            assertFalse(prefs().getBoolean("lowbalancepref", true));
            low.findViewById(R.id.btninternetok).performClick();
            next(home, LoadWalletActivity.class);
        } finally {
            server.users.get(RETAILER).wallet1 = before;
        }
    }

    @Test
    public void marqueeBannersAndLastTransactionsLoad() throws Exception {
        // A recharge goes in first, built by filling the URL template's placeholders, so the
        // last-transactions list has at least one row.
        CustomHttpClient.executeHttpGet(AppUtils.RECHARGE_URL.replaceAll("<usnm>", RETAILER).replaceAll("<pass>", RETAILER_PIN)
                .replaceAll("<opcd>", "RA").replaceAll("<mob>", "9876500000").replaceAll("<amt>", "11"));
        ActivityHome home = home(RETAILER, RETAILER_PIN, "Retailer");
        waitFor("the notice", () -> text(home.getWindow().getDecorView(), R.id.marqueetext).contains("Recharges and bill payments are live"));
        RecyclerView last = home.findViewById(R.id.recycler_view);
        waitFor("the last transactions", () -> last.getAdapter().getItemCount() > 0);
        // Moves the main looper's clock on two seconds so that delayed work posted to it runs
        // before the slider is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        SliderView slider = home.findViewById(R.id.banner_slider1);
        waitFor("the banners", () -> slider.getChildCount() == 1);
        slider.getChildAt(0).performClick();
        assertEquals("https://rechargeportal.example/offers", shadowOf(home).getNextStartedActivity().getData().toString());
    }

    @Test
    public void qrNeedsKycThenShowsTheQrAndSavesAndSharesItsPdf() throws Exception {
        // commit writes at once, so the status is stored before home starts.
        prefs().edit().putString(AppUtils.kycaadharyesno, "false").commit();
        ActivityHome home = home(RETAILER, RETAILER_PIN, "Retailer");
        tap(home, R.id.imgqrcode);
        Dialog kyc = dialogWith(home.getString(R.string.kycrequired));
        kyc.findViewById(R.id.positiveBtn).performClick();
        next(home, ActivityKYC.class);

        prefs().edit().putString(AppUtils.kycaadharyesno, "true").commit();
        ActivityHome again = home(RETAILER, RETAILER_PIN, "Retailer");
        tap(again, R.id.imgqrcode);
        Dialog qr = dialogWith("Ravi Retailer");
        android.widget.ImageView image = qr.findViewById(R.id.imageViewqr);
        waitFor("the QR image", () -> image.getDrawable() != null);
        // Decoding the bitmap checks that the QR carries the UPI pay link with the retailer's
        // address and name.
        assertEquals("upi://pay?pa=ravi@upi&pn=Ravi Retailer", decode(((BitmapDrawable) image.getDrawable()).getBitmap()));
        // Measuring and laying out the dialog at 480 by 800 px gives its views a real size before
        // button2 is tapped.
        qr.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        qr.getWindow().getDecorView().layout(0, 0, 480, 800);
        java.io.File downloads = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS);
        // as on a phone, Downloads lies in the external storage
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        qr.findViewById(R.id.button2).performClick();
        // The file is expected under Downloads, named after the retailer's number.
        java.io.File pdf = new java.io.File(downloads, "RechargePortal/Uploadimages/UPI_" + RETAILER + ".pdf");
        assertTrue(pdf.length() > 0);
        Intent share = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared stream's authority must be the app's provider, not a raw file path.
        assertEquals("com.ZalviTor.provider", ((android.net.Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
    }

    /** What a phone's scanner reads off the QR image. */
    private static String decode(Bitmap qr) throws Exception {
        // getPixels fills ARGB values row by row, with a stride equal to the width.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // QRCodeReader throws if it finds no code, and that exception fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
    }

    @Test
    public void supportOpensWhatsAppWithTheCustomerCareNumber() {
        ActivityHome home = home(RETAILER, RETAILER_PIN, "Retailer");
        // The care number comes with the company info, so the test waits for that list before
        // tapping support.
        waitFor("the company info", () -> !AppUtils.compinfolist.isEmpty());
        tap(home, R.id.txtsupport);
        assertTrue(shadowOf(home).getNextStartedActivity().getData().toString()
                .startsWith("https://api.whatsapp.com/send?phone=918000000001"));
    }

    @Test
    public void tilesOpenTheirScreens() {
        // tiles and screens pair up by index.
        int[] tiles = {R.id.linlayDMR, R.id.linlayRazorpay, R.id.linlayTXN, R.id.linlayPASSBOOK};
        Class<?>[] screens = {ZDMRActivityValidate.class, LoadWalletActivity.class, ActivityRechargeReport.class,
                ActivityLedgerReport.class};
        for (int i = 0; i < tiles.length; i++) {
            // A fresh home for each tile keeps each tap's started activity separate from the
            // others.
            ActivityHome home = home(RETAILER, RETAILER_PIN, "Retailer");
            tap(home, tiles[i]);
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // For a distributor, the same TXN tile opens the downline report instead.
        ActivityHome distributor = home(DISTRIBUTOR, DISTRIBUTOR_PIN, "Distributor");
        tap(distributor, R.id.linlayTXN);
        next(distributor, ActivityRechargeReportDownline.class);
    }

    @Test
    public void gridsAndTheBbpsDialogOpenTheirScreens() {
        ActivityHome home = home(RETAILER, RETAILER_PIN, "Retailer");
        tapMenu(home.getWindow().getDecorView(), R.id.grid_recharge, "Mobile/Prepaid");
        next(home, ActivityMobileOperatorProceedNew.class);

        home = home(RETAILER, RETAILER_PIN, "Retailer");
        tapMenu(home.getWindow().getDecorView(), R.id.grid_recharge, "DTH");
        next(home, ActivityDTHOperator.class);

        home = home(RETAILER, RETAILER_PIN, "Retailer");
        tapMenu(home.getWindow().getDecorView(), R.id.grid_report, "Bill Payment Report");
        next(home, ActivityBillPaymentReport.class);

        home = home(RETAILER, RETAILER_PIN, "Retailer");
        tapMenu(home.getWindow().getDecorView(), R.id.grid_other, "Complaint List");
        next(home, ActivityComplaintList.class);

        home = home(RETAILER, RETAILER_PIN, "Retailer");
        tapMenu(home.getWindow().getDecorView(), R.id.grid_recharge, "BBPS");
        // BBPS opens a dialog with its own grid, and its Gas entry starts the gas operator screen.
        tapMenu(dialog().getWindow().getDecorView(), R.id.gridviewmobile, "Gas");
        next(home, ActivityGASOperator.class);
    }

    @Test
    public void callMeRequestReachesTheServer() {
        ActivityHome home = home(RETAILER, RETAILER_PIN, "Retailer");
        // Counting first lets the check hold whatever earlier tests left on the server.
        int before = server.callRequests.size();
        tapMenu(home.getWindow().getDecorView(), R.id.grid_other, "Call Me");
        dialog().findViewById(R.id.btnwork).performClick();
        dialogWith("Call request registered");
        assertEquals(before + 1, server.callRequests.size());
    }

    @Test
    public void noticeBoardShowsTheCompanyMessage() {
        ActivityHome home = home(RETAILER, RETAILER_PIN, "Retailer");
        tapMenu(home.getWindow().getDecorView(), R.id.grid_other, "Notice Board");
        dialogWith("Recharges and bill payments are live");
    }

    @Test
    public void deleteAccountGoesBackToLoginWithThePrefsCleared() {
        // Reset before starting as well, so the account can still log in.
        server.users.get("9000000001").deleted = false;
        ActivityHome home = home("9000000001", "1234", "Admin");
        try {
            tapMenu(home.getWindow().getDecorView(), R.id.grid_other, "Delete Account");
            dialogWith("Delete Account?").findViewById(R.id.positiveBtn).performClick();
            waitFor("login", home::isFinishing);
            next(home, ActivityLogin.class);
            // The default "x" tells a value cleared to empty apart from a missing key.
            assertEquals("", prefs().getString("ut_type", "x"));
            assertTrue(server.users.get("9000000001").deleted);
        } finally {
            server.users.get("9000000001").deleted = false;
        }
    }

    @Test
    public void fabSheetChecksTheBalanceAndOpensItsMenu() {
        ActivityHome home = home(RETAILER, RETAILER_PIN, "Retailer");
        tap(home, R.id.fab);
        Dialog sheet = dialog();
        assertEquals("Ravi Retailer", text(sheet.getWindow().getDecorView(), R.id.txtusername));
        sheet.findViewById(R.id.refreshbalance).performClick();
        waitFor("the sheet's balance", () -> sheet.findViewById(R.id.linlaymain_dmr).getVisibility() == View.VISIBLE);
        // The expected text uses the same money formatter as the server, plus the rupee sign.
        assertEquals("₹ " + portal.PortalApi.money(server.users.get(RETAILER).wallet1), text(sheet.getWindow().getDecorView(), R.id.txtmainbal));
        tapMenu(sheet.getWindow().getDecorView(), R.id.gridviewfloat, "Change Pin");
        next(home, ActivityChangePIN.class);
    }

    @Test
    public void shareRestoreAndLogoutFromTheFabSheet() {
        ActivityHome home = home(RETAILER, RETAILER_PIN, "Retailer");
        tap(home, R.id.fab);
        tapMenu(dialog().getWindow().getDecorView(), R.id.gridviewfloat, "Share");
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        tap(home, R.id.fab);
        tapMenu(dialog().getWindow().getDecorView(), R.id.gridviewfloat, "Logout");
        // Logout turns off remember-me before going to login.
        assertFalse(prefs().getBoolean("rememberme", true));
        next(home, ActivityLogin.class);

        ActivityHome again = home(RETAILER, RETAILER_PIN, "Retailer");
        tap(again, R.id.fab);
        tapMenu(dialog().getWindow().getDecorView(), R.id.gridviewfloat, "Restore");
        // Restore empties the stored username and finishes home.
        assertEquals("", prefs().getString("username", "x"));
        assertTrue(again.isFinishing());
    }

    @Test
    public void backTwiceLeaves() {
        ActivityHome home = home(RETAILER, RETAILER_PIN, "Retailer");
        // The first back press only shows the exit toast, and the second one finishes.
        home.onBackPressed();
        assertEquals(home.getString(R.string.exit), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void theDeviceTokenIsSentToTheServer() {
        prefs().edit().putBoolean("fcmpref", true).commit();
        // The token sits in its own preferences file, ah_firebase1, under regId.
        RuntimeEnvironment.getApplication().getSharedPreferences("ah_firebase1", 0).edit().putString("regId", "device-token-1").commit();
        home(RETAILER, RETAILER_PIN, "Retailer");
        // The server keeps the token followed by "|" and more text, so only the prefix is checked.
        waitFor("the token", () -> server.deviceTokens.getOrDefault(RETAILER, "").startsWith("device-token-1|"));
        // fcmpref goes back to false after the send, which keeps the token from being sent again.
        waitFor("fcmpref off", () -> !prefs().getBoolean("fcmpref", true));
    }

    @Test
    public void aNewerStoreVersionShowsTheUpdateDialogThatOpensTheStore() throws Exception {
        // Raises the server's version above 1.11, the value the finally block puts back.
        server.data().put("version", "1.12");
        try {
            loggedIn(RETAILER, RETAILER_PIN, "Retailer");
            prefs().edit().putBoolean("updatepref", true).commit();
            ActivityHome home = start(ActivityHome.class);
            Dialog update = dialogWith(home.getString(R.string.title));
            update.findViewById(R.id.positiveBtn).performClick();
            // The store link must carry the app's package id.
            assertTrue(shadowOf(home).getNextStartedActivity().getData().toString().contains("id=com.ZalviTor"));
        } finally {
            server.data().put("version", "1.11");
        }
    }
}
