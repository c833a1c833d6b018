/*
 * A Button subclass that adds nothing. Both constructors pass straight to the platform Button, one
 * for code and one for inflation from XML.
 */
package com.garvanix.aeps.sdk.sharedcode.widgets;

import android.content.Context;
import android.util.AttributeSet;

/** The SDK's Button. */
public class CustomButton extends android.widget.Button {

    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
