/*
 * Finishes the KYC step of a customer registration. handleResult takes the image from the crop
 * screen, decodes it and passes it to the base class's read for OCR. onNext moves to the next step
 * through the listener once the base class's checks pass. The host must forward its activity
 * results to handleResult and set the listener before next is pressed.
 */
package com.garvanix.aeps.sdk.newdesign.registration.kycdetails;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garvanix.aeps.sdk.BaseActivity;
import com.garvanix.aeps.sdk.edmodo.cropper.CropImage;
import com.garvanix.aeps.sdk.newdesign.registration.RegistrationEvents;
import com.garvanix.aeps.sdk.newdesign.registration.interface_.FragmentEventListener;

import java.io.InputStream;

/** The KYC-details step of a registration: takes the crop screen's result and moves on when complete. */
public class CustomerKYCDetailsViewModel extends AbstractKYCDetailsViewModel {
    private final Fragment fragment;
    private FragmentEventListener listener;

    public CustomerKYCDetailsViewModel(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setListener(FragmentEventListener listener) {
        this.listener = listener;
    }

    /** The cropped document from the crop screen goes to its OCR call. */
    public void handleResult(int requestCode, int resultCode, Intent data, BaseActivity activity) {
        // Ignores results for other requests and any result that arrives before a capture button
        // was pressed.
        if (requestCode != CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE || capturing == null) {
            return;
        }
        Uri uri = CropImage.getResultUri(data);
        Bitmap image = null;
        if (resultCode == Activity.RESULT_OK && uri != null && activity != null) {
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                image = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                // Any failure while opening or decoding the stream ends at the same toast as a
                // cancelled crop.
                image = null;
            }
        }
        if (image == null) {
            events.setValue(new RegistrationEvents.ShowToast("No document was captured"));
            return;
        }
        read(activity, image);
    }

    @Override
    public void onNext(View view) {
        String missing = missing();
        if (missing != null) {
            events.setValue(new RegistrationEvents.ShowToast(missing));
        } else if (listener != null) {
            listener.onStepDone();
        }
    }
}
