package com.garvanix.aeps.sdk.edmodo.cropper;

/** The crop screen's options. */
public class CropImageView {

    /** When the crop screen draws its guidelines. */
    public enum Guidelines { ON }
}
