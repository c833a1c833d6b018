/*
 * A Material TextInputEditText subclass with no behaviour of its own. The one-argument constructor
 * serves code and the two-argument one serves XML inflation.
 */
package com.garvanix.aeps.sdk.sharedcode.widgets;

import android.content.Context;
import android.util.AttributeSet;

/** The SDK's EditText. */
public class CustomEditText extends com.google.android.material.textfield.TextInputEditText {

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
