/*
 * Wraps the system LocationManager for a single listener. The caller first obtains the permission
 * this class names, then starts updates from the network provider and later stops them with the
 * same listener.
 */
package com.garvanix.aeps.sdk.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;

/** The shop's location from the network provider, while the KYC step shows. */
public class LocationManagerUtils {
    private final LocationManager manager;
    private final LocationListener listener;

    public LocationManagerUtils(Context context, LocationListener listener) {
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.listener = listener;
    }

    public String getLocationPermission() {
        return Manifest.permission.ACCESS_FINE_LOCATION;
    }

    @SuppressLint("MissingPermission")
    public void startLocationUpdates() {
        // Updates are at least 10000 ms apart and need a move of at least 10 metres. The
        // fine-location permission must already be granted, because the lint suppression hides the
        // check.
        manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 10000, 10, listener);
    }

    public void stopLocationUpdates() {
        manager.removeUpdates(listener);
    }
}
