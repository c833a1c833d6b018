/*
 * Inflates SDK layouts with DataBindingUtil in a bare FragmentActivity, binds each to its view
 * model and checks both directions. View model fields must change the views, and input or clicks
 * in the views must reach the view model or its host. Each test passes a host or loader that
 * appends to calls, so the recorded list and its order show which callbacks ran. settle idles the
 * main looper after changes, because the binding applies pending updates from there rather than at
 * once.
 */
package com.garvanix.aeps.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.bnb.paynearby.selfauth.SelfieAuthViewModel;
import com.garvanix.aeps.sdk.bankifsc.bank.SelectBankViewModel;
import com.garvanix.aeps.sdk.databinding.ActivityShopAddressDetailsBinding;
import com.garvanix.aeps.sdk.databinding.CustomerShopDetailsFragmentBinding;
import com.garvanix.aeps.sdk.databinding.FragmentSelectBankBinding;
import com.garvanix.aeps.sdk.databinding.FragmentSelfieAuthBinding;
import com.garvanix.aeps.sdk.newdesign.registration.shopaddress.ShopAddressDetailsViewModel;
import com.garvanix.aeps.sdk.newdesign.registration.viewmodel.CustomerShopDetailsViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The SDK's five data-binding layouts, bound to their view models. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own activity and an empty
     * calls list.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final List<String> calls = new ArrayList<>();

    {
        // The instance initializer runs after the field initializers above, so the theme is set on
        // the activity before any test inflates a layout.
        activity.setTheme(com.ZalviTor.R.style.AppTheme);
    }

    /**
     * Inflates without a parent and makes the root the activity's content so the views are
     * attached. It sets the activity as lifecycle owner so LiveData-bound fields update the views.
     */
    private <T extends androidx.databinding.ViewDataBinding> T inflate(int layout) {
        T binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layout, null, false);
        activity.setContentView(binding.getRoot());
        binding.setLifecycleOwner(activity);
        return binding;
    }

    /**
     * Runs the tasks queued on the main looper, where pending binding updates wait.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under root that is of this class, in layout order. */
    private static <V extends View> V first(View root, Class<V> type) {
        // Depth-first, checking a view before its children, so the first match is the earliest in
        // layout order; returns null when nothing matches.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Checks the select-bank layout's switch between content and the error block, its retry button
     * and the two-way imps radio binding.
     */
    @Test
    public void selectBankShowsTheRequestStateAndRetriesAndTogglesImps() {
        FragmentSelectBankBinding binding = inflate(R.layout.fragment_select_bank);
        // The loader records each load, so a single retry must record exactly one entry.
        SelectBankViewModel vm = new SelectBankViewModel(() -> calls.add("load"));
        binding.setVm(vm);
        settle();
        // The list's parent is the content block that the error state hides and the normal state
        // shows.
        View content = binding.rvList.getParent() instanceof View ? (View) binding.rvList.getParent() : null;
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, binding.llProgressbarAndError.getVisibility());

        vm.isError.set(true);
        settle();
        assertEquals(View.VISIBLE, binding.llProgressbarAndError.getVisibility());
        assertEquals(View.GONE, content.getVisibility());
        // The retry is the first custom button inside the error block. Clicking it must call the
        // loader, clear isError and hide the button again.
        View retry = first(binding.llProgressbarAndError, com.garvanix.aeps.sdk.sharedcode.widgets.CustomButton.class);
        assertEquals(View.VISIBLE, retry.getVisibility());
        retry.performClick();
        settle();
        assertEquals(Arrays.asList("load"), calls);
        assertFalse(vm.isError.get());
        assertEquals(View.GONE, retry.getVisibility());

        vm.isBankNameApiOngoing.set(false);
        // Checking the imps radio sets vm.imps, and setting vm.imps false checks the all radio, so
        // the binding runs both ways.
        binding.rbImps.setChecked(true);
        settle();
        assertTrue(vm.imps.get());
        vm.imps.set(false);
        settle();
        assertTrue(binding.rbAll.isChecked());
    }

    @Test
    public void selfieShowsThePhotoEnablesSubmitAndReachesTheViewModel() {
        FragmentSelfieAuthBinding binding = inflate(R.layout.fragment_selfie_auth);
        // The host records takePhoto and submitPhoto, and submit stays disabled until a photo is
        // set.
        SelfieAuthViewModel vm = new SelfieAuthViewModel(new SelfieAuthViewModel.Host() {
            public void takePhoto() {
                calls.add("photo");
            }

            public void submitPhoto(Bitmap photo) {
                calls.add("submit");
            }
        });
        binding.setVm(vm);
        settle();
        TextView hint = first(binding.layCapturePhoto, com.garvanix.aeps.sdk.sharedcode.widgets.CustomTextView.class);
        assertEquals("Tap to take your photo", hint.getText().toString());
        View submit = first((View) binding.photoVerificationConsent.getParent(), com.garvanix.aeps.sdk.sharedcode.widgets.CustomButton.class);
        assertFalse(submit.isEnabled());

        ((View) hint.getParent()).performClick();
        // The click on the hint's parent has asked the host for a photo; setting a bitmap directly
        // then changes the hint, enables submit and shows the image view.
        vm.setPhoto(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        settle();
        assertEquals("Tap to take it again", hint.getText().toString());
        assertTrue(submit.isEnabled());
        assertEquals(View.VISIBLE, first(binding.layCapturePhoto, com.garvanix.aeps.sdk.sharedcode.widgets.CustomImageView.class).getVisibility());
        // Submitting reaches the host and sets processing, so the list reads photo then submit.
        submit.performClick();
        assertEquals(Arrays.asList("photo", "submit"), calls);
        assertTrue(vm.isProcessing().get());
    }

    @Test
    public void shopDetailsBindsBothWaysAndItsClicksReachTheViewModel() {
        CustomerShopDetailsFragmentBinding binding = inflate(R.layout.customer_shop_details_fragment);
        // The host records opening the address screen and the final name and category passed on
        // finish.
        CustomerShopDetailsViewModel vm = new CustomerShopDetailsViewModel(activity, new CustomerShopDetailsViewModel.Host() {
            public void openShopAddress() {
                calls.add("location");
            }

            public void shopDetailsDone(String shopName, String category) {
                calls.add("done " + shopName + " / " + category);
            }
        });
        binding.setVm(vm);
        settle();
        // The category spinner uses the view model's adapter instance itself.
        assertSame(vm.getShopAdapter(), binding.selectShopCategory.getAdapter());
        assertEquals(View.GONE, binding.rlSubRoot.getVisibility());
        // The shop name is the EditText inside the first TextInputLayout. Typing in it updates the
        // view model's LiveData with no settle needed, which is the binding's reverse direction.
        EditText shopName = first(first(binding.getRoot(), com.google.android.material.textfield.TextInputLayout.class), EditText.class);
        shopName.setText("Ravi Stores");
        assertEquals("Ravi Stores", vm.getShopName().getValue());

        // The first Next click reveals the category spinner. The sub-root stays hidden until the
        // address and category are set.
        binding.btnNext.performClick();
        assertEquals(View.VISIBLE, binding.selectShopCategory.getVisibility());
        TextView setLocation = first(binding.llEnterLocation, com.garvanix.aeps.sdk.sharedcode.widgets.CustomTextView.class);
        setLocation.performClick();
        vm.setAddress("12 Market Road", "", "380001", "Ahmedabad, Gujarat", "Ahmedabad", "Navrangpura");
        // Selecting position 2 sets the category that the second Next passes to the host along
        // with the shop name.
        binding.selectShopCategory.setSelection(2);
        settle();
        assertEquals(View.VISIBLE, binding.rlSubRoot.getVisibility());
        assertEquals("Mobile Recharge Shop", vm.getShopCategory().getValue());
        binding.btnNext.performClick();
        // The recorded order shows the location screen opened before shopDetailsDone ran.
        assertEquals(Arrays.asList("location", "done Ravi Stores / Mobile Recharge Shop"), calls);
    }

    @Test
    public void shopAddressShowsThePincodeLookupAndChecksBeforeSubmit() {
        ActivityShopAddressDetailsBinding binding = inflate(R.layout.activity_shop_address_details);
        // The host records pincode lookups, the finished address and back presses.
        ShopAddressDetailsViewModel vm = new ShopAddressDetailsViewModel(activity, new ShopAddressDetailsViewModel.Host() {
            public void lookUpPincode(String pincode) {
                calls.add("lookup " + pincode);
            }

            public void addressDone(ShopAddressDetailsViewModel address) {
                calls.add("done");
            }

            public void back() {
                calls.add("back");
            }
        });
        binding.setVm(vm);
        settle();
        // The third EditText in layout order is the pincode, so this index ties the test to the
        // layout's field order.
        EditText pin = editTexts(binding.rlSubRoot).get(2);
        pin.setText("380009");
        // Calling pincodeTyped directly asks the host to look the code up; the field stays
        // disabled until an answer arrives.
        vm.pincodeTyped();
        settle();
        assertEquals(Arrays.asList("lookup 380009"), calls);
        assertFalse(pin.isEnabled());
        // Answering re-enables the pincode, shows the area spinner with both areas and fills the
        // fourth field with city and state joined by a comma.
        vm.pincodeFound("Ahmedabad", "Gujarat", "Ahmedabad", Arrays.asList("Navrangpura", "Ellisbridge"));
        settle();
        assertTrue(pin.isEnabled());
        assertEquals(View.VISIBLE, binding.spnrArea.getVisibility());
        assertEquals(2, binding.spnrArea.getAdapter().getCount());
        assertEquals("Ahmedabad, Gujarat", editTexts(binding.rlSubRoot).get(3).getText().toString());

        // Submitting with the address line empty puts an error on the first TextInputLayout and
        // calls no host method. After the second field is filled, submit calls addressDone and the
        // back button calls back.
        binding.startSurvey.performClick();
        settle();
        assertEquals("Enter the shop's address", String.valueOf(first(binding.rlSubRoot,
                com.google.android.material.textfield.TextInputLayout.class).getError()));
        editTexts(binding.rlSubRoot).get(1).setText("Shop 4, Sun Plaza");
        binding.startSurvey.performClick();
        binding.backButton.performClick();
        assertEquals(Arrays.asList("lookup 380009", "done", "back"), calls);
    }

    /**
     * Collects every EditText under root depth-first in layout order, so the indices used above
     * match the layout's field order.
     */
    private static List<EditText> editTexts(View root) {
        List<EditText> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

    private static void collect(View view, List<EditText> found) {
        if (view instanceof EditText) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
