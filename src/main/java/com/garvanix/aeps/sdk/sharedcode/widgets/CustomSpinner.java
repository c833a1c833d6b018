/*
 * An AppCompatSpinner subclass with no added behaviour. Its two constructors only forward to the
 * superclass, for code and for XML layouts.
 */
package com.garvanix.aeps.sdk.sharedcode.widgets;

import android.content.Context;
import android.util.AttributeSet;

/** The SDK's AppCompatSpinner. */
public class CustomSpinner extends androidx.appcompat.widget.AppCompatSpinner {

    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
