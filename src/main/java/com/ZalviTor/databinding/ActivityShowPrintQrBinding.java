/*
 * Wraps the activity_show_print_qr layout so its five required child views are reachable as typed
 * fields. Both inflate overloads end in bind, and bind can also be called on a root inflated
 * elsewhere; it looks up every view by ID before building the instance. Fields are set once in the
 * private constructor, and a layout missing any ID makes bind throw rather than return a partial
 * binding.
 */
package com.ZalviTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.ZalviTor.R;

public final class ActivityShowPrintQrBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button button1;

    @NonNull
    public final Button button2;

    @NonNull
    public final AppCompatImageView imageViewqr;

    @NonNull
    public final ScrollView linearLayoutqr;

    @NonNull
    public final TextView tvuser;

    /**
     * Only bind calls this, after confirming that every view argument is non-null.
     */
    private ActivityShowPrintQrBinding(@NonNull RelativeLayout rootView, @NonNull Button button1,
            @NonNull Button button2, @NonNull AppCompatImageView imageViewqr,
            @NonNull ScrollView linearLayoutqr, @NonNull TextView tvuser) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.imageViewqr = imageViewqr;
        this.linearLayoutqr = linearLayoutqr;
        this.tvuser = tvuser;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShowPrintQrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShowPrintQrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here and attaching happens in addView below, so
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_show_print_qr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShowPrintQrBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its resource name.
        int id;
        // id keeps the last ID tried, so after a break it names the missing view: if button1 and
        // button2 resolve but imageViewqr does not, the message ends with the full resource name
        // for imageViewqr.
        missingId: {
            id = R.id.button1;
            Button button1 = rootView.findViewById(id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button2;
            Button button2 = rootView.findViewById(id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.imageViewqr;
            AppCompatImageView imageViewqr = rootView.findViewById(id);
            if (imageViewqr == null) {
                break missingId;
            }

            id = R.id.linearLayoutqr;
            ScrollView linearLayoutqr = rootView.findViewById(id);
            if (linearLayoutqr == null) {
                break missingId;
            }

            id = R.id.tvuser;
            TextView tvuser = rootView.findViewById(id);
            if (tvuser == null) {
                break missingId;
            }

            // The cast runs only after all five lookups succeed, so a root that is not a
            // RelativeLayout throws ClassCastException here.
            return new ActivityShowPrintQrBinding((RelativeLayout) rootView, button1, button2,
                    imageViewqr, linearLayoutqr, tvuser);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
