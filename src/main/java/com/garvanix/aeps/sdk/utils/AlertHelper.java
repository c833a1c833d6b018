/*
 * Holds at most one progress dialog and the two cancel settings applied to it. showProgressAlert
 * first drops any dialog it already holds, then builds, configures and shows a new one on the
 * given activity; dismissDialog closes it and forgets it. The title and message shown come from
 * showProgressAlert's arguments, while the cancel flags come from the setters, so those must be
 * set before the call.
 */
package com.garvanix.aeps.sdk.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/** A progress alert with a title and a description, dismissed when the work is done. */
public class AlertHelper {
    private String title;
    private String description;
    private boolean cancelable = true;
    private boolean cancelOnOutsideTouch = true;
    private ProgressDialog dialog;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public boolean getCancelOnOutsideTouch() {
        return cancelOnOutsideTouch;
    }

    public void setCancelOnOutsideTouch(boolean cancelOnOutsideTouch) {
        this.cancelOnOutsideTouch = cancelOnOutsideTouch;
    }

    public void showProgressAlert(Activity activity, String title, String description) {
        // A null or finishing activity can't host a dialog, so nothing is shown and any dialog
        // already held stays as it is.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dismissDialog();
        dialog = new ProgressDialog(activity);
        dialog.setTitle(title);
        dialog.setMessage(description);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOnOutsideTouch);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was already hidden, so a later call starts from no dialog.
        dialog = null;
    }
}
