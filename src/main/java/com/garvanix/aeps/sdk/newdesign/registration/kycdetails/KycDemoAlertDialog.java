package com.garvanix.aeps.sdk.newdesign.registration.kycdetails;

import android.app.AlertDialog;
import android.content.Context;

import com.garvanix.aeps.sdk.newdesign.registration.interface_.ConfirmClickListener;

/** Shows how to capture a document; its Capture button goes on to the capture. */
public class KycDemoAlertDialog {
    private final Context sdkContext;
    private final ConfirmClickListener listener;

    public KycDemoAlertDialog(Context sdkContext, ConfirmClickListener listener) {
        this.sdkContext = sdkContext;
        this.listener = listener;
    }

    /** Shows the dialog on the screen's context (the SDK's own context is an application's). */
    public void showAlert(Context context) {
        new AlertDialog.Builder(context == null ? sdkContext : context)
                .setTitle("Capture document")
                .setMessage("Place the card flat in good light, fill the frame with it and keep its text readable.")
                .setPositiveButton("Capture", (dialog, which) -> listener.onConfirmClick())
                .setNegativeButton("Cancel", null)
                .show();
    }
}
