/*
 * Captures a selfie with the device camera and uploads it as one registration step. The view model
 * calls takePhoto, which starts the camera activity. The small bitmap the camera returns in its
 * "data" extra comes back through onActivityResult and is handed to the view model, which later
 * calls submitPhoto. submitPhoto posts the photo as a base64 JPEG and, on success, stores the
 * returned selfie_id on the registration fragment before marking the step done.
 */
package com.garvanix.aeps.sdk.newdesign.registration;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bnb.paynearby.selfauth.SelfieAuthViewModel;
import com.dalvebex.aepsapis.apis.Api;
import com.dalvebex.aepsapis.apis.ApiClient;
import com.dalvebex.aepsapis.apis.ApiError;
import com.dalvebex.aepsapis.utils.AppUtils;
import com.garvanix.aeps.sdk.R;
import com.garvanix.aeps.sdk.databinding.FragmentSelfieAuthBinding;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;

/** The selfie step: a photo from the camera, sent to the server. */
public class SelfieFragment extends Fragment implements SelfieAuthViewModel.Host {
    /**
     * Request code matched in onActivityResult to recognise the camera result; it differs from the
     * shop-address step's 302.
     */
    static final int TAKE_PHOTO = 301;
    private SelfieAuthViewModel vm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSelfieAuthBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_selfie_auth, container, false);
        // The view model gets this fragment as its host, so its takePhoto and submitPhoto calls
        // land here; a new one is built with each view.
        vm = new SelfieAuthViewModel(this);
        binding.setVm(vm);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void takePhoto() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, another request code or a missing intent leaves the view model's
        // photo unchanged.
        if (requestCode == TAKE_PHOTO && resultCode == Activity.RESULT_OK && data != null) {
            vm.setPhoto((Bitmap) data.getParcelableExtra("data"));
        }
    }

    @Override
    public void submitPhoto(Bitmap photo) {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Quality 80 of 100; the bytes are then base64-encoded with NO_WRAP so the JSON string
        // holds no line breaks.
        photo.compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        JSONObject body = new JSONObject();
        try {
            body.put("selfie_image", Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient.getInstance().postApiJsonRequestRetrofit(requireContext(), new ApiClient.ApiResponse() {
            @Override
            public void onSuccess(JSONObject response) {
                // A reply without selfie_id stores an empty string through optString, and the step
                // is still marked done.
                RegistrationFragment.of(SelfieFragment.this).put("selfie_id", response.optString("selfie_id"));
                RegistrationFragment.of(SelfieFragment.this).onStepDone();
            }

            @Override
            public void onFailure(ApiError error) {
                // Only the failure path resets the view model's processing flag; on success the
                // registration flow moves on instead.
                vm.isProcessing().set(false);
                AppUtils.showToast(getActivity(), error.getMessage(), true);
            }
        }, Api.service().submitSelfie(ApiClient.json(body)), Api.BASE_API + "/");
    }
}
