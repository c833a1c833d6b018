/*
 * Holds the shop-address form as LiveData fields bound to the layout, plus the area list behind
 * the spinner. A typed pincode starts a lookup through the Host, and no second lookup starts while
 * one is pending. pincodeFound ends the lookup, either showing city, state, district and areas or
 * offering a retry. onSubmit checks that there is an address line and a successful lookup,
 * composes the full address string and hands the whole view model to the Host, which reads each
 * part from it.
 */
package com.garvanix.aeps.sdk.newdesign.registration.shopaddress;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop-address screen: the address line, the pincode with its lookup (city, state, district
 * and the pincode's areas), and the checks before the address is handed back.
 */
public class ShopAddressDetailsViewModel {

    /** Looks the pincode up, takes the address, and leaves; the screen's host. */
    public interface Host {
        void lookUpPincode(String pincode);

        void addressDone(ShopAddressDetailsViewModel address);

        void back();
    }

    /**
     * Composed only by onSubmit; empty until then.
     */
    private final MutableLiveData<String> shopAddress = new MutableLiveData<>("");
    private final MutableLiveData<String> shopAddressLineInput = new MutableLiveData<>("");
    private final MutableLiveData<String> errorShopAddress = new MutableLiveData<>();
    private final MutableLiveData<String> pincode = new MutableLiveData<>("");
    private final MutableLiveData<String> errorPincode = new MutableLiveData<>();
    /**
     * Prevents overlapping lookups: pincodeTyped sets it and pincodeFound clears it first.
     */
    private final MutableLiveData<Boolean> pincodeApiInProgress = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> pincodeEditable = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> showPincodeRetry = new MutableLiveData<>(false);
    /**
     * True only after a successful lookup; onSubmit uses it as the sign that the pincode is valid.
     */
    private final MutableLiveData<Boolean> showStateCity = new MutableLiveData<>(false);
    private final MutableLiveData<String> cityState = new MutableLiveData<>("");
    private final MutableLiveData<String> district = new MutableLiveData<>("");
    private final MutableLiveData<String> area = new MutableLiveData<>("");
    private final MutableLiveData<Boolean> showAreaSpinner = new MutableLiveData<>(false);
    /**
     * A successful lookup sets it false and a failed one true; showAreaSpinner is separate and
     * tracks whether any areas came back.
     */
    private final MutableLiveData<Boolean> hideBothArea = new MutableLiveData<>(true);
    private final ObservableInt areaPosition = new ObservableInt();
    /**
     * Backing list shared with areaAdapter; pincodeFound clears and refills it in place and then
     * notifies the adapter.
     */
    private final List<String> areas = new ArrayList<>();
    private final AreaAdapter areaAdapter;
    private final AdapterView.OnItemSelectedListener shopAreaItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            areaPosition.set(position);
            // The position indexes areas directly, which works because the adapter is built on
            // this same list.
            area.setValue(areas.get(position));
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };
    private final Host host;

    public ShopAddressDetailsViewModel(Context context, Host host) {
        this.areaAdapter = new AreaAdapter(context, areas);
        this.host = host;
    }

    public MutableLiveData<String> getShopAddress() {
        return shopAddress;
    }

    public MutableLiveData<String> getShopAddressLineInput() {
        return shopAddressLineInput;
    }

    public MutableLiveData<String> getErrorShopAddress() {
        return errorShopAddress;
    }

    public MutableLiveData<String> getPincode() {
        return pincode;
    }

    public MutableLiveData<String> getErrorPincode() {
        return errorPincode;
    }

    public MutableLiveData<Boolean> getPincodeApiInProgress() {
        return pincodeApiInProgress;
    }

    public MutableLiveData<Boolean> isPincodeEditable() {
        return pincodeEditable;
    }

    public MutableLiveData<Boolean> getShowPincodeRetry() {
        return showPincodeRetry;
    }

    public MutableLiveData<Boolean> getShowStateCity() {
        return showStateCity;
    }

    public MutableLiveData<String> getCityState() {
        return cityState;
    }

    public MutableLiveData<String> getDistrict() {
        return district;
    }

    public MutableLiveData<String> getArea() {
        return area;
    }

    public MutableLiveData<Boolean> getShowAreaSpinner() {
        return showAreaSpinner;
    }

    public MutableLiveData<Boolean> getHideBothArea() {
        return hideBothArea;
    }

    public ObservableInt getAreaPosition() {
        return areaPosition;
    }

    public AreaAdapter getAreaAdapter() {
        return areaAdapter;
    }

    public AdapterView.OnItemSelectedListener getShopAreaItemSelectedListener() {
        return shopAreaItemSelectedListener;
    }

    /** A 6-digit pincode typed in is looked up. */
    public void pincodeTyped() {
        // Example: " 560001 " trims to six digits and is looked up; "56000" or "5600a1" does
        // nothing.
        String pin = pincode.getValue() == null ? "" : pincode.getValue().trim();
        // A pincode typed while a lookup is pending is dropped, not queued.
        if (pin.matches("\\d{6}") && !Boolean.TRUE.equals(pincodeApiInProgress.getValue())) {
            errorPincode.setValue("");
            showPincodeRetry.setValue(false);
            pincodeApiInProgress.setValue(true);
            if (host != null) {
                host.lookUpPincode(pin);
            }
        }
    }

    /** The lookup's answer: the city, state and district, and the pincode's areas; null when it failed. */
    public void pincodeFound(String city, String state, String dist, List<String> found) {
        pincodeApiInProgress.setValue(false);
        // Null areas mark a failed lookup; an empty list is a success with no areas.
        if (found == null) {
            showPincodeRetry.setValue(true);
            errorPincode.setValue("Pincode not found");
            showStateCity.setValue(false);
            hideBothArea.setValue(true);
            return;
        }
        // Example: city "A" and state "B" give "A, B".
        cityState.setValue(city + ", " + state);
        district.setValue(dist);
        showStateCity.setValue(true);
        areas.clear();
        areas.addAll(found);
        areaAdapter.notifyDataSetChanged();
        hideBothArea.setValue(false);
        showAreaSpinner.setValue(!found.isEmpty());
        // The first area is preselected, so area has a value even if the spinner is never touched;
        // with no areas it is empty.
        areaPosition.set(0);
        area.setValue(found.isEmpty() ? "" : found.get(0));
    }

    public void onPincodeRetry(View view) {
        // A retry goes through pincodeTyped, so the same six-digit and pending-lookup checks
        // apply.
        pincodeTyped();
    }

    /** Hands the address back once the line, the pincode and its lookup are there. */
    public void onSubmit(View view) {
        String line = shopAddressLineInput.getValue() == null ? "" : shopAddressLineInput.getValue().trim();
        // Both errors are set before the check, so each field shows its own message at once; an
        // empty string clears it.
        errorShopAddress.setValue(line.isEmpty() ? "Enter the shop's address" : "");
        boolean pinFound = Boolean.TRUE.equals(showStateCity.getValue());
        errorPincode.setValue(pinFound ? "" : "Enter a valid pincode");
        if (!line.isEmpty() && pinFound) {
            // Example: line "Shop 4", area "A", district "D", cityState "C, S" and pincode
            // "411001" give "Shop 4, A, D, C, S 411001".
            shopAddress.setValue(line + ", " + area.getValue() + ", " + district.getValue() + ", " + cityState.getValue()
                    + " " + pincode.getValue());
            if (host != null) {
                host.addressDone(this);
            }
        }
    }

    public void onBack(View view) {
        if (host != null) {
            host.back();
        }
    }
}
