/*
 * A RadioButton subclass with no added behaviour. Its two constructors only forward to the
 * platform class, for code and for XML layouts.
 */
package com.garvanix.aeps.sdk.sharedcode.widgets;

import android.content.Context;
import android.util.AttributeSet;

/** The SDK's RadioButton. */
public class CustomRadioButton extends android.widget.RadioButton {

    public CustomRadioButton(Context context) {
        super(context);
    }

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
