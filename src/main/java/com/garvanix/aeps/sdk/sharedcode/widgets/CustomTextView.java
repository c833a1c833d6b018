/*
 * A TextView subclass with no added behaviour. Its two constructors only forward to the platform
 * class, for code and for XML layouts.
 */
package com.garvanix.aeps.sdk.sharedcode.widgets;

import android.content.Context;
import android.util.AttributeSet;

/** The SDK's TextView. */
public class CustomTextView extends android.widget.TextView {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
