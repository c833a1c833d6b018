package com.garvanix.aeps.sdk.models;

/** A place found for the shop: its locality and pincode. */
public class Location {
    private final String locality;
    private final String pincode;

    public Location(String locality, String pincode) {
        this.locality = locality;
        this.pincode = pincode;
    }

    public String getLocality() {
        return locality;
    }

    public String getPincode() {
        return pincode;
    }
}
