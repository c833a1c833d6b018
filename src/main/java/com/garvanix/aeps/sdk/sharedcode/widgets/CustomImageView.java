/*
 * An ImageView subclass with no added behaviour. Its two constructors only forward to the platform
 * class, for code and for XML layouts.
 */
package com.garvanix.aeps.sdk.sharedcode.widgets;

import android.content.Context;
import android.util.AttributeSet;

/** The SDK's ImageView. */
public class CustomImageView extends android.widget.ImageView {

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
