/*
 * Receives the outcome of one permission request, with one method for granted and one for refused.
 */
package com.garvanix.aeps.sdk.pl.tajchert.nammu;

public interface PermissionCallback {
    void permissionGranted();

    void permissionRefused();
}
