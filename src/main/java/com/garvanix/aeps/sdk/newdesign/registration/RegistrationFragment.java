/*
 * Drives the registration steps. show swaps the child fragment and title for a step index,
 * onStepDone collects data and advances, and after the last step submit posts the collected JSON
 * to the server. Steps reach this fragment through of() and store their values with put into the
 * shared onboarding object. Only the KYC step is given a listener here; the bank step calls
 * onStepDone itself.
 */
package com.garvanix.aeps.sdk.newdesign.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalvebex.aepsapis.apis.Api;
import com.dalvebex.aepsapis.apis.ApiClient;
import com.dalvebex.aepsapis.apis.ApiError;
import com.dalvebex.aepsapis.utils.AppUtils;
import com.garvanix.aeps.sdk.R;
import com.garvanix.aeps.sdk.newdesign.registration.interface_.FragmentEventListener;
import com.garvanix.aeps.sdk.newdesign.registration.kycdetails.AbstractKYCDetailsViewModel;
import com.garvanix.aeps.sdk.newdesign.registration.kycdetails.BaseKycFragment;
import com.garvanix.aeps.sdk.newdesign.registration.kycdetails.CustomerKYCDetailsFragment;

import org.json.JSONObject;

/**
 * The registration: its steps run in order as child fragments (KYC details, shop details, selfie,
 * bank); what each collects is kept here, and after the last the onboarding goes to the server.
 */
public class RegistrationFragment extends Fragment implements FragmentEventListener {
    /**
     * Its length sets the step count: with four titles, index 3 is the last step, and onStepDone
     * submits there.
     */
    private static final String[] TITLES = {"KYC Details", "Shop Details", "Photo Verification", "Select Bank"};
    private int step;
    final JSONObject onboarding = new JSONObject();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_registration, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each new view starts again at the KYC step; the onboarding object is not cleared by
        // this.
        show(0);
    }

    private void show(int index) {
        step = index;
        Fragment fragment;
        if (index == 0) {
            CustomerKYCDetailsFragment kyc = new CustomerKYCDetailsFragment();
            kyc.setFragmentListener(this);
            fragment = kyc;
        } else if (index == 1) {
            fragment = new ShopDetailsFragment();
        } else if (index == 2) {
            fragment = new SelfieFragment();
        } else {
            fragment = new SelectBankFragment();
        }
        ((TextView) requireView().findViewById(R.id.registration_title)).setText(TITLES[index]);
        // commitNow makes the step fragment present right away, so onStepDone can find it by id
        // without waiting.
        getChildFragmentManager().beginTransaction().replace(R.id.registration_step, fragment).commitNow();
    }

    /** Keeps what a step collected. */
    void put(String key, Object value) {
        // JSONObject.put can throw JSONException, for example for a NaN number; the error is
        // printed and that value is left out of the request.
        try {
            onboarding.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStepDone() {
        // Only step 0 is read from here, through the KYC fragment's view model; the bank step puts
        // its own values before calling in.
        if (step == 0) {
            Fragment kyc = getChildFragmentManager().findFragmentById(R.id.registration_step);
            AbstractKYCDetailsViewModel vm = ((BaseKycFragment) kyc).vm;
            put("pan", vm.pan.get().toUpperCase());
            put("pan_name", vm.getOcrPanName());
            put("aadhaar_name", vm.getAadhaarName());
            put("aadhaar_address", vm.getAadhaarAddress());
        }
        if (step < TITLES.length - 1) {
            show(step + 1);
        } else {
            submit();
        }
    }

    private void submit() {
        ApiClient.getInstance().postApiJsonRequestRetrofit(requireContext(), new ApiClient.ApiResponse() {
            @Override
            public void onSuccess(JSONObject response) {
                AppUtils.showToast(getActivity(), response.optString("message"), true);
                requireActivity().finish();
            }

            // On failure the screen stays open, so finishing the last step again retries the
            // submit.
            @Override
            public void onFailure(ApiError error) {
                AppUtils.showToast(getActivity(), error.getMessage(), true);
            }
        }, Api.service().onboard(ApiClient.json(onboarding)), Api.BASE_API + "/");
    }

    /**
     * The step must be a direct child of a RegistrationFragment; otherwise the cast fails or null
     * comes back.
     */
    static RegistrationFragment of(Fragment step) {
        return (RegistrationFragment) step.getParentFragment();
    }
}
