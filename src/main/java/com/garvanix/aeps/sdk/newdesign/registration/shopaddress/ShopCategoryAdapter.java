/*
 * Wraps a list of category names in a spinner adapter that uses the platform's simple drop-down
 * item layout.
 */
package com.garvanix.aeps.sdk.newdesign.registration.shopaddress;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/** The shop categories in the shop-details spinner. */
public class ShopCategoryAdapter extends ArrayAdapter<String> {

    public ShopCategoryAdapter(Context context, List<String> categories) {
        super(context, android.R.layout.simple_spinner_dropdown_item, categories);
    }
}
