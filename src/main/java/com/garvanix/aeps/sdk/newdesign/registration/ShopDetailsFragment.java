/*
 * Collects the shop's name, category and address for the registration flow. The view model calls
 * openShopAddress, which launches the shop-address screen. Its result returns through
 * onActivityResult, where the combined address string is kept in a field and every part is passed
 * to the view model for display. When the view model accepts the entries it calls shopDetailsDone,
 * which writes the name, category and kept address into the registration fragment and completes
 * the step.
 */
package com.garvanix.aeps.sdk.newdesign.registration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.garvanix.aeps.sdk.R;
import com.garvanix.aeps.sdk.databinding.CustomerShopDetailsFragmentBinding;
import com.garvanix.aeps.sdk.newdesign.registration.shopaddress.ShopAddressActivity;
import com.garvanix.aeps.sdk.newdesign.registration.viewmodel.CustomerShopDetailsViewModel;

/** The shop-details step: name and category, and the address from the shop-address screen. */
public class ShopDetailsFragment extends Fragment implements CustomerShopDetailsViewModel.Host {
    /**
     * Request code for the shop-address screen, matched in onActivityResult.
     */
    static final int SHOP_ADDRESS = 302;
    private CustomerShopDetailsViewModel vm;
    /**
     * Combined address string from the last accepted shop-address result; null until one arrives,
     * and stored as shop_address.
     */
    private String address;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CustomerShopDetailsFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.customer_shop_details_fragment,
                container, false);
        vm = new CustomerShopDetailsViewModel(requireContext(), this);
        binding.setVm(vm);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void openShopAddress() {
        startActivityForResult(new Intent(getActivity(), ShopAddressActivity.class), SHOP_ADDRESS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SHOP_ADDRESS && resultCode == Activity.RESULT_OK && data != null) {
            // These extra keys must match the ones the shop-address screen puts into its result
            // intent.
            address = data.getStringExtra("address");
            vm.setAddress(address, data.getStringExtra("line"), data.getStringExtra("pincode"), data.getStringExtra("cityState"),
                    data.getStringExtra("district"), data.getStringExtra("area"));
        }
    }

    @Override
    public void shopDetailsDone(String shopName, String category) {
        RegistrationFragment registration = RegistrationFragment.of(this);
        registration.put("shop_name", shopName);
        registration.put("shop_category", category);
        // The view model calls this only after setAddress has run, and setAddress is called in the
        // same step that assigns address.
        registration.put("shop_address", address);
        registration.onStepDone();
    }
}
