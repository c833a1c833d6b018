/*
 * A ProgressBar subclass with no added behaviour. Its two constructors only forward to the
 * platform class, for code and for XML layouts.
 */
package com.garvanix.aeps.sdk.sharedcode.widgets;

import android.content.Context;
import android.util.AttributeSet;

/** The SDK's ProgressBar. */
public class CustomProgressBar extends android.widget.ProgressBar {

    public CustomProgressBar(Context context) {
        super(context);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
