/*
 * Static helpers that push one bound value into one view each: visibility, listeners, a bitmap, a
 * spinner's adapter and selection, and a text field's error. The spinner helpers skip the call
 * when nothing would change, so a binding that runs again leaves the spinner as it is.
 */
package com.garvanix.aeps.sdk.utils;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.databinding.ObservableField;

import com.google.android.material.textfield.TextInputLayout;

/** The binding adapters that the SDK's layouts call. */
public class BindingUtils {

    /** Shows the view when visible is true; false or null hides it. */
    public static void setVisibility(View view, Boolean visible) {
        view.setVisibility(visible != null && visible ? View.VISIBLE : View.GONE);
    }

    public static void bindListener(RadioGroup group, RadioGroup.OnCheckedChangeListener listener) {
        group.setOnCheckedChangeListener(listener);
    }

    public static void setBitmapToImageView(ImageView view, ObservableField<Bitmap> bitmap) {
        // Either a null field or a field holding null clears the image.
        view.setImageBitmap(bitmap == null ? null : bitmap.get());
    }

    public static void bindItemSpinnrAdapter(Spinner spinner, AdapterView.OnItemSelectedListener listener) {
        spinner.setOnItemSelectedListener(listener);
    }

    public static void bindSpinnrAdapter(Spinner spinner, SpinnerAdapter adapter) {
        // The check compares references, so only a different adapter object replaces the current
        // one.
        if (spinner.getAdapter() != adapter) {
            spinner.setAdapter(adapter);
        }
    }

    public static void setItem(Spinner spinner, int position) {
        // Skipped when there is no adapter, the position is past the last item, or it is already
        // selected. For example, with 3 items, position 3 is ignored and position 2 is selected.
        if (spinner.getAdapter() != null && position < spinner.getAdapter().getCount() && spinner.getSelectedItemPosition() != position) {
            spinner.setSelection(position);
        }
    }

    /** Shows the error under the field; null or empty clears it. */
    public static void bindError(TextInputLayout layout, String error) {
        layout.setError(error == null || error.isEmpty() ? null : error);
    }
}
