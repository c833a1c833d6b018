package com.garvanix.aeps.sdk.newdesign.registration.shopaddress;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/** The areas of a pincode in the shop-address spinner. */
public class AreaAdapter extends ArrayAdapter<String> {

    public AreaAdapter(Context context, List<String> areas) {
        super(context, android.R.layout.simple_spinner_dropdown_item, areas);
    }
}
