/*
 * Starts the crop screen and reads its answer. ActivityBuilder collects the options as extras, and
 * start launches CropImageActivity for a result under request code 203. getResultUri then pulls
 * the saved file's Uri from the returned Intent. The option keys written here must match the ones
 * CropImageActivity reads.
 */
package com.garvanix.aeps.sdk.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Picks an image, lets the user turn and crop it, and hands back the cropped file. */
public class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final String CROP_IMAGE_EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS";
    public static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    /** The cropped file's Uri in a crop result, or null. */
    public static Uri getResultUri(Intent data) {
        return data == null ? null : (Uri) data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT);
    }

    public static class ActivityBuilder {
        /**
         * Used only as a holder for extras; if no setter runs, getExtras returns null and the crop
         * screen falls back to an empty Bundle and its defaults.
         */
        private final Intent options = new Intent();

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            // Stored as the enum's name, which the crop screen compares with the string ON.
            options.putExtra("guidelines", guidelines.name());
            return this;
        }

        public ActivityBuilder setActivityTitle(CharSequence title) {
            options.putExtra("title", title);
            return this;
        }

        public ActivityBuilder setAllowFlipping(boolean allow) {
            options.putExtra("flipping", allow);
            return this;
        }

        public ActivityBuilder setOutputCompressQuality(int quality) {
            options.putExtra("quality", quality);
            return this;
        }

        public ActivityBuilder setAllowCounterRotation(boolean allow) {
            options.putExtra("counterRotation", allow);
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class).putExtra(CROP_IMAGE_EXTRA_OPTIONS, options.getExtras());
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }
}
