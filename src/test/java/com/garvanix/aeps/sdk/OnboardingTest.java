/*
 * Drives the SDK's onboarding end to end under Robolectric. start() reaches the OnboardingActivity
 * through ActivityHome's AEPS method by reflection, and the helpers then act out each screen.
 * Robolectric only records launches, so every screen the onboarding opens (the crop screen, the
 * shop address screen, the camera) is built by hand from the recorded intent, or answered
 * directly, and its result is handed back with receiveResult. The intent queue on each activity's
 * shadow and the server's onboardings list, inherited from TestSupport, are the state the steps
 * share. kyc, shop and selfie must run in that order, because each one ends by waiting for the
 * next step's title.
 */
package com.garvanix.aeps.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ZalviTor.ActivityHome;
import com.ZalviTor.AppUtils;
import com.ZalviTor.TestSupport;
import com.garvanix.aeps.sdk.edmodo.cropper.CropImageActivity;
import com.garvanix.aeps.sdk.newdesign.registration.OnboardingActivity;
import com.garvanix.aeps.sdk.newdesign.registration.shopaddress.ShopAddressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

/** The SDK's onboarding, started as ActivityHome starts it, step by step against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest extends TestSupport {
    private static final int PAN = 0x2E7D32, AADHAAR_FRONT = 0xF9A825, AADHAAR_BACK = 0x6A1B9A;

    /** Home's AEPS path: the server's credentials, then initiateAepsSdk, which opens the onboarding. */
    private static OnboardingActivity start() throws Exception {
        ActivityHome home = home(RETAILER, RETAILER_PIN, "Retailer");
        // getDeclaredMethod plus setAccessible lets the test call the method even if it is not
        // public.
        Method aeps = ActivityHome.class.getDeclaredMethod("methodAepsPaynearby");
        aeps.setAccessible(true);
        aeps.invoke(home);
        // peekNextStartedActivity leaves the intent in the queue, so it is still there for next()
        // once the launch has been recorded.
        waitFor("the onboarding", () -> shadowOf(home).peekNextStartedActivity() != null);
        OnboardingActivity onboarding = next(home, OnboardingActivity.class);
        // The gallery path asks for this permission (see
        // aRefusedStoragePermissionOnlyShowsItsToast). Granting it here lets the capture tests go
        // straight on; that test revokes it again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        return onboarding;
    }

    private static String title(Activity onboarding) {
        return text(onboarding.getWindow().getDecorView(), com.ZalviTor.R.id.registration_title);
    }

    /**
     * Throws ClassCastException if the view found under that label is not a Button.
     */
    private static Button button(View root, String label) {
        return (Button) find(root, label);
    }

    /** A card photo of one colour, as the phone's gallery would hand it over. */
    private static Uri picture(int color) throws Exception {
        Bitmap card = Bitmap.createBitmap(400, 250, Bitmap.Config.ARGB_8888);
        // Splits the packed colour into its bytes. For example, PAN 0x2E7D32 gives rgb(46, 125,
        // 50).
        card.eraseColor(Color.rgb(color >> 16 & 0xff, color >> 8 & 0xff, color & 0xff));
        File file = File.createTempFile("card", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so Android ignores the quality argument of 100.
            card.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Captures a document: the guide dialog, the crop screen with the picked picture, the crop. */
    private static void capture(OnboardingActivity onboarding, String label, int color) throws Exception {
        button(onboarding.getWindow().getDecorView(), label).performClick();
        // The click is expected to have shown this guide as the latest dialog; the cast fails if
        // that dialog is not an AlertDialog.
        AlertDialog guide = (AlertDialog) ShadowDialog.getLatestDialog();
        guide.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted on the main thread by the dialog's button, so the crop intent is
        // recorded before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent from the queue, so a later call sees the
        // launch after it.
        Intent cropIntent = shadowOf(onboarding).getNextStartedActivity();
        // setup() runs create, start and resume. During these the crop screen launches its gallery
        // pick, which is read and checked just below.
        CropImageActivity crop = org.robolectric.Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        Intent pick = shadowOf(crop).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Answers the pick with the file URI of a one-colour card, as a gallery would.
        shadowOf(crop).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture(color)));
        button(crop.getWindow().getDecorView(), "Crop").performClick();
        assertTrue(crop.isFinishing());
        // Passes whatever result the crop screen set back to the onboarding, as the answer to the
        // crop intent.
        shadowOf(onboarding).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    }

    private static TextView status(OnboardingActivity onboarding, String text) {
        // Polls until the text is in the onboarding's view tree, then looks it up once more to
        // return it.
        waitFor(text, () -> find(onboarding.getWindow().getDecorView(), text) != null);
        return find(onboarding.getWindow().getDecorView(), text);
    }

    private static void kyc(OnboardingActivity onboarding) throws Exception {
        assertEquals("KYC Details", title(onboarding));
        EditText pan = onboarding.findViewById(com.ZalviTor.R.id.pan_edit);
        // Thirteen characters go in and the field keeps "ABCDE1234F": the input is upper-cased and
        // cut to ten.
        pan.setText("abcde1234fxyz");
        assertEquals("ABCDE1234F", pan.getText().toString());
        capture(onboarding, "Capture PAN card", PAN);
        // Each capture waits for its status before the next one starts, so the results of one
        // document are in before the next picture is picked.
        status(onboarding, "PAN card of RAVI KUMAR SHARMA");
        capture(onboarding, "Capture Aadhaar front", AADHAAR_FRONT);
        status(onboarding, "matches the PAN card");
        capture(onboarding, "Capture Aadhaar back", AADHAAR_BACK);
        status(onboarding, "Address : 12 Market Road");
        button(onboarding.getWindow().getDecorView(), "Next").performClick();
        waitFor("shop details", () -> title(onboarding).equals("Shop Details"));
    }

    private static Fragment step(OnboardingActivity onboarding) {
        // get(0) throws if no fragment is attached. The current step is the child that sits in
        // registration_step.
        Fragment registration = onboarding.getSupportFragmentManager().getFragments().get(0);
        return registration.getChildFragmentManager().findFragmentById(com.ZalviTor.R.id.registration_step);
    }

    private static void shop(OnboardingActivity onboarding) {
        // The step's view is fetched once and kept while the address screen is open. The step does
        // not change until Next is clicked.
        View root = step(onboarding).requireView();
        find(root, "Set shop location").performClick();
        Intent addressIntent = shadowOf(onboarding).getNextStartedActivity();
        ShopAddressActivity address = Robolectric.buildActivity(ShopAddressActivity.class, addressIntent).setup().get();
        editText(address.getWindow().getDecorView(), "Pincode").setText("380009");
        // Typing the pincode fills in "City, State" on its own; the test waits for "Ahmedabad,
        // Gujarat" to appear before going on.
        waitFor("the pincode's city", () -> editText(address.getWindow().getDecorView(), "City, State").getText().toString()
                .equals("Ahmedabad, Gujarat"));
        editText(address.getWindow().getDecorView(), "Shop number, building, street").setText("Shop 4, Sun Plaza");
        // start_survey confirms the address. The screen must finish so that its result can be
        // passed back to the onboarding.
        address.findViewById(com.ZalviTor.R.id.start_survey).performClick();
        assertTrue(address.isFinishing());
        shadowOf(onboarding).receiveResult(addressIntent, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        editText(root, "Shop name").setText("Ravi Stores");
        ((android.widget.Spinner) root.findViewById(com.ZalviTor.R.id.select_shop_category)).setSelection(2);
        // Idling runs the spinner's selection callback for index 2 before Next is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        root.findViewById(com.ZalviTor.R.id.btn_next).performClick();
        waitFor("the selfie step", () -> title(onboarding).equals("Photo Verification"));
    }

    private static void selfie(OnboardingActivity onboarding) {
        View root = step(onboarding).requireView();
        ((View) find(root, "Tap to take your photo").getParent()).performClick();
        Intent camera = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 160, 140));
        // With ACTION_IMAGE_CAPTURE and no output URI, a camera returns a small bitmap in the
        // "data" extra; this supplies one.
        shadowOf(onboarding).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        button(root, "Submit").performClick();
        waitFor("the bank step", () -> title(onboarding).equals("Select Bank"));
    }

    @Test
    public void documentsGoThroughPermissionCropAndOcr() throws Exception {
        OnboardingActivity onboarding = start();
        capture(onboarding, "Capture PAN card", PAN);
        status(onboarding, "PAN card of RAVI KUMAR SHARMA");
        capture(onboarding, "Capture Aadhaar front", 0x00838F);
        waitFor("the name check", () -> "The name on the Aadhaar card does not match the PAN card".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRefusedStoragePermissionOnlyShowsItsToast() throws Exception {
        OnboardingActivity onboarding = start();
        // Revokes the permission that start() granted, so the click must ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        button(onboarding.getWindow().getDecorView(), "Capture PAN card").performClick();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(onboarding).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // Stands in for the user refusing in the system dialog by calling the callback with
        // PERMISSION_DENIED.
        onboarding.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
        assertEquals(onboarding.getString(com.ZalviTor.R.string.err_accessing_gallery), ShadowToast.getTextOfLatestToast());
        // Drains every recorded launch. The nested conditional yields "the crop screen" only for
        // an intent aimed at CropImageActivity, which fails the assertion. Other intents,
        // including implicit ones with no component, yield null and pass.
        for (Intent started; (started = shadowOf(onboarding).getNextStartedActivity()) != null; ) {
            assertEquals(null, started.getComponent() == null ? null : started.getComponent().getClassName()
                    .equals(CropImageActivity.class.getName()) ? "the crop screen" : null);
        }
    }

    @Test
    public void kycShopAddressSelfieAndBankChoiceFinishTheOnboardingOnTheServer() throws Exception {
        OnboardingActivity onboarding = start();
        kyc(onboarding);
        shop(onboarding);
        selfie(onboarding);
        View root = step(onboarding).requireView();
        RecyclerView banks = root.findViewById(com.ZalviTor.R.id.rv_list);
        // The bank list starts with four entries. The IMPS choice narrows it to three, and the
        // search "hdfc" narrows it to one.
        waitFor("the banks", () -> banks.getAdapter().getItemCount() == 4);
        ((android.widget.RadioButton) root.findViewById(com.ZalviTor.R.id.rb_imps)).setChecked(true);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(3, banks.getAdapter().getItemCount());
        ((EditText) root.findViewById(com.ZalviTor.R.id.et_search)).setText("hdfc");
        assertEquals(1, banks.getAdapter().getItemCount());
        // The count is taken first so the checks below test for exactly one new onboarding record,
        // at index before.
        int before = server.onboardings.size();
        // Without measure and layout the RecyclerView creates no child views, and getChildAt(0)
        // would return null.
        banks.measure(0, 0);
        banks.layout(0, 0, 600, 400);
        banks.getChildAt(0).performClick();
        waitFor("the onboarding", onboarding::isFinishing);
        assertEquals(before + 1, server.onboardings.size());
        // The record holds the bank that was clicked and the shop name typed in shop().
        assertEquals("2", server.onboardings.get(before).getString("bank_id"));
        assertEquals("Ravi Stores", server.onboardings.get(before).getString("shop_name"));
    }
}
