/*
 * Shows a short or long toast, and does nothing when the context or the message is null.
 */
package com.dalvebex.aepsapis.utils;

import android.content.Context;
import android.widget.Toast;

public class AppUtils {

    /** A toast; long when asked. */
    public static void showToast(Context context, String message, boolean isLong) {
        if (context != null && message != null) {
            Toast.makeText(context, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }
}
