/*
 * Holds the selfie step's state for data binding: the photo, a hint that follows it, and a
 * processing flag. Photo taps and submits go to the Host, but only while no submission is under
 * way. setPhoto is how the host returns the taken picture. processing is set true on submit and
 * nothing here sets it false again, so the host has to reset it through isProcessing() before
 * another submit can pass.
 */
package com.bnb.paynearby.selfauth;

import android.graphics.Bitmap;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/** The selfie step: the photo taken, its hint, and whether it is being sent. */
public class SelfieAuthViewModel {

    /** Takes the photo and sends it; the step's host. */
    public interface Host {
        void takePhoto();

        void submitPhoto(Bitmap photo);
    }

    private final ObservableField<Bitmap> imageBitmap = new ObservableField<>();
    private final ObservableField<String> imageHint = new ObservableField<>("Tap to take your photo");
    private final ObservableBoolean processing = new ObservableBoolean();
    private final Host host;

    public SelfieAuthViewModel(Host host) {
        this.host = host;
    }

    public ObservableField<Bitmap> getImageBitmap() {
        return imageBitmap;
    }

    public ObservableField<String> getImageHint() {
        return imageHint;
    }

    public ObservableBoolean isProcessing() {
        return processing;
    }

    /** The photo the host took. */
    public void setPhoto(Bitmap photo) {
        imageBitmap.set(photo);
        // The hint follows the photo; setting null brings back the first prompt.
        imageHint.set(photo == null ? "Tap to take your photo" : "Tap to take it again");
    }

    public void onPhotoClicked() {
        // Ignored while a submit is in progress, so the photo can't change mid-send.
        if (host != null && !processing.get()) {
            host.takePhoto();
        }
    }

    public void onSubmit() {
        // Needs a photo. The flag is set before the host is called, so a second tap during the
        // send is dropped, even when host is null.
        if (imageBitmap.get() != null && !processing.get()) {
            processing.set(true);
            if (host != null) {
                host.submitPhoto(imageBitmap.get());
            }
        }
    }
}
