package com.garvanix.aeps.sdk.newdesign.registration.interface_;

/** The confirm button of a dialog. */
public interface ConfirmClickListener {
    void onConfirmClick();
}
