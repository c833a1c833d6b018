/*
 * Robolectric tests that drive the account, dealer, request and information screens through their
 * views, then check the screen's reply together with the server object's records or the default
 * preferences. Most tests reach their screen through fromMenu or fromFab with a user's mobile, PIN
 * and type. Tests that move money or change a password or PIN work on a freshUser, so the shared
 * DISTRIBUTOR and RETAILER accounts keep their values. Tests that change preferences read at
 * launch (language, finger lock) set them back before they end.
 */
package com.ZalviTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.fingerprint.FingerprintManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.math.BigDecimal;

import portal.PortalApi;

/** The account, dealer, request and information screens, opened as the home screen opens them. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends TestSupport {

    /**
     * The application's default preferences; the assertions below read the PIN, language and KYC
     * flag that the screens wrote there.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void childListTransfersToAChildAndOpensItsDownline() {
        // A new retailer below the distributor, so the transfer is checked against a balance no
        // other test touches.
        PortalApi.User child = freshUser("Retailer");
        // Both wallets are read before the transfer; afterwards the distributor's must be 50 lower
        // and the child's 50 higher, so 1000 and 0 would become 950 and 50.
        BigDecimal mine = server.users.get(DISTRIBUTOR).wallet1, theirs = child.wallet1;
        ActivityChildList list = fromMenu(DISTRIBUTOR, DISTRIBUTOR_PIN, "Distributor", R.id.grid_payment, "Dealer/Child List",
                ActivityChildList.class);
        // The list fills asynchronously, so rows are looked up only after it stops being empty.
        waitFor("the children", () -> !rows(list).isEmpty());
        // Walks the rows until the new child's mobile; the loop has no bound, so the child must be
        // in the distributor's list.
        int position = 0;
        while (!rows(list).get(position).number.equals(child.mobile)) {
            position++;
        }
        ((ListView) list.findViewById(R.id.ListViewdthtoll)).performItemClick(null, position, 0);
        Dialog transfer = dialog();
        // Amount only, with no remark: the transfer is refused and the dialog stays open.
        type(transfer, R.id.input_amount, "50");
        transfer.findViewById(R.id.btntransfer).performClick();
        assertTrue(transfer.isShowing());
        type(transfer, R.id.input_remark, "float");
        // With the remark added, the same dialog transfers the amount, and the result dialog names
        // the child.
        transfer.findViewById(R.id.btntransfer).performClick();
        dialogWith("transferred to " + child.name);
        assertEquals(mine.subtract(new BigDecimal("50")), server.users.get(DISTRIBUTOR).wallet1);
        assertEquals(theirs.add(new BigDecimal("50")), child.wallet1);

        ((ListView) list.findViewById(R.id.ListViewdthtoll)).performItemClick(null, 0, 0);
        // Row 0, whichever child it holds, reopens the action dialog; its downline button starts
        // another child list for that row's number, passed as the distid extra.
        dialog().findViewById(R.id.btndownline).performClick();
        ActivityChildList downline = next(list, ActivityChildList.class);
        assertEquals(rows(list).get(0).number, downline.getIntent().getStringExtra("distid"));
    }

    /**
     * Types into a field inside a dialog; the overload for activities is inherited from
     * TestSupport.
     */
    private static void type(Dialog dialog, int id, String text) {
        ((android.widget.EditText) dialog.findViewById(id)).setText(text);
    }

    @Test
    public void createUserAddsAUserOfALowerTypeBelowThisOne() {
        ActivityCreateUser create = fromMenu(DISTRIBUTOR, DISTRIBUTOR_PIN, "Distributor", R.id.grid_payment, "Add User",
                ActivityCreateUser.class);
        Spinner types = create.findViewById(R.id.spinusertype);
        // Logged in as a distributor, the type spinner offers exactly one type, Retailer.
        assertEquals(1, types.getAdapter().getCount());
        assertEquals("Retailer", types.getAdapter().getItem(0));
        // Cities load from the server, so the form is filled only once the city spinner has an
        // adapter.
        waitFor("the cities", () -> ((Spinner) create.findViewById(R.id.spincity)).getAdapter() != null);
        type(create, R.id.input_name, "Nita Shop");
        type(create, R.id.input_mobile, "9111222333");
        type(create, R.id.input_email, "nita@example.com");
        type(create, R.id.input_dob, "1990-05-01");
        type(create, R.id.input_aadhaar, "123412341234");
        // The lower-case PAN still passes, and the user is created.
        type(create, R.id.input_pan, "abcde1234f");
        tap(create, R.id.btn_create);
        dialogWith("Retailer Nita Shop created");
        // The new user is stored under its mobile, with the distributor as parent.
        assertEquals(DISTRIBUTOR, server.users.get("9111222333").parent);

        // The same form, now with a three-character PAN, is refused.
        type(create, R.id.input_pan, "ABC");
        tap(create, R.id.btn_create);
        dialogWith("Enter a valid PAN");
    }

    @Test
    public void paymentRequestIsSentAndAnEmptyAmountIsRefused() {
        ActivityPaymentRequest request = fromMenu(RETAILER, RETAILER_PIN, "Retailer", R.id.grid_other, "Payment Request",
                ActivityPaymentRequest.class);
        // Taken before both submits; exactly one new request must appear, which also proves that
        // the empty submit sent nothing.
        int before = server.payRequests.size();
        tap(request, R.id.btn_submit);
        dialogWith(request.getString(R.string.invalidamount));
        type(request, R.id.input_amount, "750");
        type(request, R.id.input_txnid, "UTR123");
        tap(request, R.id.btn_submit);
        dialogWith("is sent to your parent");
        assertEquals(before + 1, server.payRequests.size());
    }

    @Test
    public void complaintIsFiledOnTheRechargeIdThatTheReportShows() throws Exception {
        // A recharge is made straight through the URL template first, with its opcd, mob and amt
        // placeholders filled, so the report has a row to show.
        call(AppUtils.RECHARGE_URL.replaceAll("<opcd>", "RA").replaceAll("<mob>", "9876512121").replaceAll("<amt>", "10"),
                RETAILER, RETAILER_PIN);
        ActivityRechargeReport report = fromMenu(RETAILER, RETAILER_PIN, "Retailer", R.id.grid_report, "Recharge Report",
                ActivityRechargeReport.class);
        waitFor("the rows", () -> !rows(report).isEmpty());
        // The row's detail text is split on whitespace and its second word taken as the id; a
        // detail of "Id 42 ..." gives 42, which must equal the last transaction the server stored.
        String id = rows(report).get(0).detail.split("\\s+")[1];
        assertEquals(server.txns.get(server.txns.size() - 1).id, id);
        ActivityComplaint complaint = fromMenu(RETAILER, RETAILER_PIN, "Retailer", R.id.grid_other, "Complaint",
                ActivityComplaint.class);
        type(complaint, R.id.input_rechargeid, id);
        type(complaint, R.id.input_remark, "Not received");
        tap(complaint, R.id.btn_submit);
        dialogWith("Complaint on recharge " + id + " registered");
    }

    @Test
    public void changePasswordNeedsMatchingNewPasswordsAndTheOldOne() {
        PortalApi.User user = freshUser("Retailer");
        ActivityChangePassword change = fromFab(user.mobile, user.pin, "Retailer", "Change Password", ActivityChangePassword.class);
        // The old password is the fresh user's real one, so only the mismatched confirmation makes
        // the first submit fail.
        type(change, R.id.input_oldpassword, "pass@1");
        type(change, R.id.input_newpassword, "newpass1");
        type(change, R.id.input_confirmpassword, "newpass2");
        tap(change, R.id.btn_submit);
        dialogWith("don't match");
        type(change, R.id.input_confirmpassword, "newpass1");
        tap(change, R.id.btn_submit);
        dialogWith("Your password is changed");
        assertEquals("newpass1", user.password);
    }

    @Test
    public void changePinRefusesAWrongOldPinAndKeepsTheNewOne() {
        PortalApi.User user = freshUser("Retailer");
        ActivityChangePIN change = fromFab(user.mobile, user.pin, "Retailer", "Change Pin", ActivityChangePIN.class);
        type(change, R.id.input_oldpin, "0000");
        type(change, R.id.input_newpin, "5678");
        tap(change, R.id.btn_submit);
        // A wrong old PIN leaves the stored PIN at the fresh user's 4321.
        dialogWith("The old PIN is wrong");
        assertEquals("4321", prefs().getString("pin", ""));
        type(change, R.id.input_oldpin, "4321");
        tap(change, R.id.btn_submit);
        dialogWith("Your PIN is changed");
        // Both the local preference and the server's user record must carry the new PIN.
        assertEquals("5678", prefs().getString("pin", ""));
        assertEquals("5678", user.pin);
    }

    @Test
    public void languageChoiceShowsOnTheHomeScreen() {
        ActivityLanguage language = fromFab(RETAILER, RETAILER_PIN, "Retailer", "Language", ActivityLanguage.class);
        ((RadioButton) language.findViewById(R.id.radioHindi)).setChecked(true);
        tap(language, R.id.btn_submit);
        // The choice is saved as a language code in the default preferences.
        assertEquals("hi", prefs().getString("languageprefchoos", ""));
        ActivityHome home = next(language, ActivityHome.class);
        // After the choice, the home grid shows its Hindi label.
        assertNotNull(find(home.findViewById(R.id.grid_recharge), "मोबाइल/प्रीपेड"));
        // English is written back and home started again, so later tests get English labels.
        prefs().edit().putString("languageprefchoos", "en").commit();
        start(ActivityHome.class);
    }

    @Test
    public void referAndEarnShowsTheCodeAndTheUsersWhoJoined() {
        ActivityReferEarn refer = fromFab(DISTRIBUTOR, DISTRIBUTOR_PIN, "Distributor", "Refer and Earn", ActivityReferEarn.class);
        waitFor("the joined users", () -> !rows(refer).isEmpty());
        // The referral code shown is REF followed by the DISTRIBUTOR id.
        assertTrue(text(refer.getWindow().getDecorView(), R.id.txtrefercode).contains("REF" + DISTRIBUTOR));
        tap(refer, R.id.btnshare);
        // Sharing goes through a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(refer).getNextStartedActivity().getAction());
    }

    @Test
    public void kycNeedsTheIssuedOtp() {
        PortalApi.User user = freshUser("Retailer");
        // KYC is marked not done before the screen opens, so the OTP path runs and the flag's
        // change to true can be checked.
        prefs().edit().putString(AppUtils.kycaadharyesno, "false").commit();
        ActivityKYC kyc = fromFab(user.mobile, user.pin, "Retailer", "KYC", ActivityKYC.class);
        type(kyc, R.id.input_aadhaar, "123412341234");
        type(kyc, R.id.input_pan, "ABCDE1234F");
        // The OTP field stays hidden until an OTP is requested.
        assertEquals(View.GONE, kyc.findViewById(R.id.input_otp).getVisibility());
        tap(kyc, R.id.btn_getotp);
        dialogWith("OTP sent");
        assertEquals(View.VISIBLE, kyc.findViewById(R.id.input_otp).getVisibility());
        // The client id saved in preferences is the key under which the server keeps the issued
        // OTP.
        String client = prefs().getString(AppUtils.ClientID, "");
        type(kyc, R.id.input_mobile, user.mobile);
        // The wrong OTP is built to differ from the issued one: 222222 if the server issued
        // 111111, otherwise 111111.
        type(kyc, R.id.input_otp, server.otps.get(client).equals("111111") ? "222222" : "111111");
        tap(kyc, R.id.btn_verify);
        dialogWith("Invalid OTP");
        // A failed verification leaves the flag false.
        assertEquals("false", prefs().getString(AppUtils.kycaadharyesno, ""));
        type(kyc, R.id.input_otp, server.otps.get(client));
        tap(kyc, R.id.btn_verify);
        dialogWith("Your KYC is verified");
        assertEquals("true", prefs().getString(AppUtils.kycaadharyesno, ""));
    }

    @Test
    public void fingerLockMakesTheLauncherAskForTheFingerprint() {
        ActivityFingerLock lock = fromFab(RETAILER, RETAILER_PIN, "Retailer", "Fingerprint Lock", ActivityFingerLock.class);
        // On this screen, the button with this id turns the finger-lock preference on.
        tap(lock, R.id.btn_updateapp);
        assertTrue(prefs().getBoolean(AppUtils.FINGERLOCK_PREFERENCE, false));
        // Remember-me is set as well, and the login screen is expected to stay open and wait for a
        // fingerprint.
        prefs().edit().putBoolean(AppUtils.REMEMBER_PREFERENCE, true).commit();
        FingerprintManager fingerprints = (FingerprintManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.FINGERPRINT_SERVICE);
        ShadowFingerprintManager sensor = Shadow.extract(fingerprints);
        // The shadow reports a sensor with an enrolled finger, so authentication can start.
        sensor.setIsHardwareDetected(true);
        sensor.setHasEnrolledFingerprints(true);
        ActivityLogin login = start(ActivityLogin.class);
        assertTrue(!login.isFinishing());
        // A successful scan must lead from login to home.
        sensor.authenticationSucceeds();
        next(login, ActivityHome.class);
        // Both preferences are reset, so later launches don't ask for a fingerprint.
        prefs().edit().putBoolean(AppUtils.FINGERLOCK_PREFERENCE, false).putBoolean(AppUtils.REMEMBER_PREFERENCE, false).commit();
    }

    @Test
    public void customerCareDialsTheNumberAndAboutUsShowsTheCompany() {
        ActivityCustomerCare care = fromFab(RETAILER, RETAILER_PIN, "Retailer", "Contact Us", ActivityCustomerCare.class);
        // The number loads from the server, so it is tapped only after it appears.
        waitFor("the number", () -> !text(care.getWindow().getDecorView(), R.id.txtcarenumber).isEmpty());
        tap(care, R.id.txtcarenumber);
        // Tapping the number starts a tel: intent, and tapping the email starts a mailto: intent,
        // each checked by its data URI.
        assertEquals("tel:+918000000001", shadowOf(care).getNextStartedActivity().getData().toString());
        tap(care, R.id.txtcareemail);
        assertEquals("mailto:support@rechargeportal.example", shadowOf(care).getNextStartedActivity().getData().toString());

        ActivityAboutus about = fromFab(RETAILER, RETAILER_PIN, "Retailer", "About Us", ActivityAboutus.class);
        // About Us loads its text and is checked by one phrase from it.
        waitFor("the company info", () -> text(about.getWindow().getDecorView(), R.id.customer_care_no).contains("offers recharges"));
    }

    @Test
    public void policyPagesShowTheirTexts() {
        // Each of the three policy screens puts its text in the customer_care_no view, and each is
        // checked by one word.
        assertTrue(text(start(ActivityTermCondition.class).getWindow().getDecorView(), R.id.customer_care_no).contains("terms"));
        assertTrue(text(start(ActivityPrivacyPolicy.class).getWindow().getDecorView(), R.id.customer_care_no).contains("details"));
        assertTrue(text(start(ActivityRefundPolicy.class).getWindow().getDecorView(), R.id.customer_care_no).contains("refunded"));
        WebViewActivityMenu web = fromMenu(RETAILER, RETAILER_PIN, "Retailer", R.id.grid_other, "Privacy Policy", WebViewActivityMenu.class);
        // The menu's policy entry loads the privacy-policy page under PDF_WEBSITE in its WebView.
        assertEquals(AppUtils.PDF_WEBSITE + "/privacy-policy", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void comingSoonAndUpdateScreens() {
        ActivityCommingsoon soon = start(ActivityCommingsoon.class);
        // The back area leads to home.
        tap(soon, R.id.linlay_back);
        next(soon, ActivityHome.class);
        // The update screen is built with a newversion extra, and its text must show that version.
        ActivityUpdate update = Robolectric.buildActivity(ActivityUpdate.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityUpdate.class).putExtra("newversion", "1.12")).setup().get();
        assertTrue(text(update.getWindow().getDecorView(), R.id.txtupdate).contains("1.12"));
        tap(update, R.id.btn_update);
        // The update button opens the app's store page, checked by the full URI.
        assertEquals("https://play.google.com/store/apps/details?id=com.ZalviTor",
                shadowOf(update).getNextStartedActivity().getData().toString());
    }

    @Test
    public void pushTokenAndMessagesReachTheAppsServiceAndTheNotificationList() {
        // Asking for the instance id is expected to start a service; that intent is replayed into
        // the messaging service, which must set refreshedToken and save it as regId in the
        // ah_firebase1 preferences.
        FirebaseInstanceId.getInstance().getInstanceId();
        Intent tokenIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(MyFirebaseMessagingService.class, tokenIntent).create().startCommand(0, 1);
        assertNotNull(MyFirebaseMessagingService.refreshedToken);
        assertEquals(MyFirebaseMessagingService.refreshedToken,
                RuntimeEnvironment.getApplication().getSharedPreferences("ah_firebase1", 0).getString("regId", null));

        // A messaging event with title and message extras is the service's second start, and the
        // notification list must then show the message text.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", "Offer").putExtra("message", "Cashback today");
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 2);
        FCMmessageActivity messages = fromFab(RETAILER, RETAILER_PIN, "Retailer", "Notification", FCMmessageActivity.class);
        assertNotNull(find(messages.findViewById(R.id.ListViewdthtoll), "Cashback today"));
    }
}
