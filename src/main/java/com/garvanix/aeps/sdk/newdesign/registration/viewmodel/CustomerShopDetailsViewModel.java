/*
 * Holds the shop-details form bound to its layout: the shop name, a category spinner over a fixed
 * list, and the address parts from the shop-address screen. navToSetLocation asks the Host to open
 * that screen, and the Host later feeds the result back through setAddress, which also marks the
 * address as present. onNext checks the name length, the category and the address, and only when
 * all three pass does it give the name and category to the Host.
 */
package com.garvanix.aeps.sdk.newdesign.registration.viewmodel;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.MutableLiveData;

import com.garvanix.aeps.sdk.newdesign.registration.shopaddress.ShopCategoryAdapter;

import java.util.Arrays;
import java.util.List;

/** The shop-details step: the shop's name and category, and its address once set. */
public class CustomerShopDetailsViewModel {
    /**
     * Index 0 is a prompt, not a category; the spinner listener turns it into an empty string.
     */
    public static final List<String> CATEGORIES = Arrays.asList("Select Category", "Kirana / General Store",
            "Mobile Recharge Shop", "Medical Store", "Stationery", "Other");

    /** Opens the shop-address screen and moves on; the step's host. */
    public interface Host {
        void openShopAddress();

        void shopDetailsDone(String shopName, String category);
    }

    private final MutableLiveData<String> shopName = new MutableLiveData<>("");
    private final MutableLiveData<Boolean> shopNameEnabled = new MutableLiveData<>(true);
    private final MutableLiveData<String> shopError = new MutableLiveData<>();
    private final MutableLiveData<String> addressLine1 = new MutableLiveData<>("");
    private final MutableLiveData<String> addressLine2 = new MutableLiveData<>("");
    private final MutableLiveData<String> pincode = new MutableLiveData<>("");
    private final MutableLiveData<String> cityState = new MutableLiveData<>("");
    private final MutableLiveData<String> district = new MutableLiveData<>("");
    private final MutableLiveData<String> area = new MutableLiveData<>("");
    private final MutableLiveData<String> shopCategory = new MutableLiveData<>("");
    private final MutableLiveData<Integer> shopCategoryPosition = new MutableLiveData<>(0);
    private final MutableLiveData<Boolean> existingShopCategory = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> visibleShopCategory = new MutableLiveData<>(true);
    /**
     * Becomes true only in setAddress, and onNext takes it as proof that an address was chosen.
     */
    private final MutableLiveData<Boolean> shopAddressVisible = new MutableLiveData<>(false);
    private final ShopCategoryAdapter shopAdapter;
    private final AdapterView.OnItemSelectedListener shopcategoryItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            shopCategoryPosition.setValue(position);
            // Example: position 3 selects "Medical Store"; position 0 clears the category.
            shopCategory.setValue(position == 0 ? "" : CATEGORIES.get(position));
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };
    private final Host host;

    public CustomerShopDetailsViewModel(Context context, Host host) {
        this.shopAdapter = new ShopCategoryAdapter(context, CATEGORIES);
        this.host = host;
    }

    public MutableLiveData<String> getShopName() {
        return shopName;
    }

    public MutableLiveData<Boolean> getShopNameEnabled() {
        return shopNameEnabled;
    }

    public MutableLiveData<String> getShopError() {
        return shopError;
    }

    public MutableLiveData<String> getAddressLine1() {
        return addressLine1;
    }

    public MutableLiveData<String> getAddressLine2() {
        return addressLine2;
    }

    public MutableLiveData<String> getPincode() {
        return pincode;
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

    public MutableLiveData<String> getShopCategory() {
        return shopCategory;
    }

    public MutableLiveData<Integer> getShopCategoryPosition() {
        return shopCategoryPosition;
    }

    public MutableLiveData<Boolean> getExistingShopCategory() {
        return existingShopCategory;
    }

    public MutableLiveData<Boolean> isVisibleShopCategory() {
        return visibleShopCategory;
    }

    public MutableLiveData<Boolean> isShopAddressVisible() {
        return shopAddressVisible;
    }

    public ShopCategoryAdapter getShopAdapter() {
        return shopAdapter;
    }

    public AdapterView.OnItemSelectedListener getShopcategoryItemSelectedListener() {
        return shopcategoryItemSelectedListener;
    }

    /** The address the shop-address screen found: line 1 is the shop address, the rest its parts. */
    public void setAddress(String line1, String line2, String pin, String city, String dist, String areaName) {
        // line1 is the combined address from the shop-address screen and line2 the typed line
        // alone, as the shop-details fragment passes them.
        addressLine1.setValue(line1);
        addressLine2.setValue(line2);
        pincode.setValue(pin);
        cityState.setValue(city);
        district.setValue(dist);
        area.setValue(areaName);
        shopAddressVisible.setValue(true);
    }

    public void navToSetLocation(View view) {
        if (host != null) {
            host.openShopAddress();
        }
    }

    /** Moves on once the shop has a name, a category and an address. */
    public void onNext(View view) {
        String name = shopName.getValue() == null ? "" : shopName.getValue().trim();
        String category = shopCategory.getValue() == null ? "" : shopCategory.getValue();
        // Example: a trimmed name of "AB" shows the error; "ABC" clears it.
        shopError.setValue(name.length() < 3 ? "Enter the shop name" : "");
        // Only the name gets an error message; a missing category or address simply keeps the step
        // from moving on.
        if (name.length() >= 3 && !category.isEmpty() && Boolean.TRUE.equals(shopAddressVisible.getValue()) && host != null) {
            host.shopDetailsDone(name, category);
        }
    }
}
