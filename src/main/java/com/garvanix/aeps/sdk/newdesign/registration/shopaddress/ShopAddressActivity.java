/*
 * Lets the user enter a shop address line and pincode, looks the pincode up on the server and
 * returns the assembled address to the caller. The view model drives it through the Host
 * callbacks. Each observed pincode change calls pincodeTyped, which may call lookUpPincode, and
 * the server reply is parsed and fed back through pincodeFound. When the view model accepts the
 * address it calls addressDone, which packs every part into the result intent.
 */
package com.garvanix.aeps.sdk.newdesign.registration.shopaddress;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.dalvebex.aepsapis.apis.Api;
import com.dalvebex.aepsapis.apis.ApiClient;
import com.dalvebex.aepsapis.apis.ApiError;
import com.garvanix.aeps.sdk.BaseActivity;
import com.garvanix.aeps.sdk.R;
import com.garvanix.aeps.sdk.databinding.ActivityShopAddressDetailsBinding;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The shop-address screen: the pincode is looked up on the server; the address goes back to shop details. */
public class ShopAddressActivity extends BaseActivity implements ShopAddressDetailsViewModel.Host {
    private ShopAddressDetailsViewModel vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and then set as the content view, so the binding's root is the
        // whole screen.
        ActivityShopAddressDetailsBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_shop_address_details,
                null, false);
        setContentView(binding.getRoot());
        vm = new ShopAddressDetailsViewModel(this, this);
        binding.setVm(vm);
        binding.setLifecycleOwner(this);
        // Fires on every pincode change, including the current empty value when observation
        // starts; pincodeTyped ignores anything that is not six digits.
        vm.getPincode().observe(this, pin -> vm.pincodeTyped());
    }

    @Override
    public void lookUpPincode(String pincode) {
        ApiClient.getInstance().postApiJsonRequestRetrofit(this, new ApiClient.ApiResponse() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONObject data = response.optJSONObject("data");
                List<String> areas = new ArrayList<>();
                JSONArray list = data.optJSONArray("areas");
                // A missing areas array leaves the list empty, which still counts as a found
                // pincode but shows no area spinner.
                for (int i = 0; list != null && i < list.length(); i++) {
                    areas.add(list.optString(i));
                }
                vm.pincodeFound(data.optString("city"), data.optString("state"), data.optString("district"), areas);
            }

            @Override
            public void onFailure(ApiError error) {
                // Null areas are how the view model tells a failed lookup from an empty area list.
                vm.pincodeFound(null, null, null, null);
            }
        }, Api.service().getPincode(pincode), Api.BASE_API + "/");
    }

    @Override
    public void addressDone(ShopAddressDetailsViewModel address) {
        // These keys must match the ones read in the shop-details step's onActivityResult.
        setResult(RESULT_OK, new Intent().putExtra("address", address.getShopAddress().getValue())
                .putExtra("line", address.getShopAddressLineInput().getValue()).putExtra("pincode", address.getPincode().getValue())
                .putExtra("cityState", address.getCityState().getValue()).putExtra("district", address.getDistrict().getValue())
                .putExtra("area", address.getArea().getValue()));
        finish();
    }

    @Override
    public void back() {
        // Finishing without setResult returns RESULT_CANCELED, which the shop-details step
        // ignores.
        finish();
    }
}
