/*
 * Wraps the activity_termcondition layout so eight required child views are reachable as typed
 * fields under a RelativeLayout root; among them are a CardView, a ScrollView and a
 * MultiWaveHeader. Callers inflate through either overload or pass an existing root to bind, and
 * the binding is only constructed inside bind. bind checks the views one by one and throws on the
 * first absent ID, so a returned binding always has every field set.
 */
package com.ZalviTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ZalviTor.R;
import com.scwang.wave.MultiWaveHeader;

public final class ActivityTermconditionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView customerCareNo;

    @NonNull
    public final CardView customerView1;

    @NonNull
    public final AppCompatImageView linlayBack;

    @NonNull
    public final AppCompatImageView logo;

    @NonNull
    public final ScrollView schjghjroll;

    @NonNull
    public final TextView titleactklkjlivity;

    @NonNull
    public final LinearLayout toolbklar1;

    @NonNull
    public final MultiWaveHeader waveHeader;

    /**
     * Argument order must match the call in bind: customerCareNo and titleactklkjlivity are both
     * TextView, and linlayBack and logo are both AppCompatImageView, so a swap would still
     * compile.
     */
    private ActivityTermconditionBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView customerCareNo, @NonNull CardView customerView1,
            @NonNull AppCompatImageView linlayBack, @NonNull AppCompatImageView logo,
            @NonNull ScrollView schjghjroll, @NonNull TextView titleactklkjlivity,
            @NonNull LinearLayout toolbklar1, @NonNull MultiWaveHeader waveHeader) {
        this.rootView = rootView;
        this.customerCareNo = customerCareNo;
        this.customerView1 = customerView1;
        this.linlayBack = linlayBack;
        this.logo = logo;
        this.schjghjroll = schjghjroll;
        this.titleactklkjlivity = titleactklkjlivity;
        this.toolbklar1 = toolbklar1;
        this.waveHeader = waveHeader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTermconditionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, which leaves the caller to add the root to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTermconditionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; addView does it when asked, which needs a non-null
        // parent, and the root goes to bind either way.
        View root = inflater.inflate(R.layout.activity_termcondition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTermconditionBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its resource name.
        int id;
        // Snake-case XML IDs such as customer_care_no feed camel-case fields such as
        // customerCareNo, and the exception shows the XML form because getResourceName returns a
        // package:type/entry name. If customer_view1 is absent, id is R.id.customer_view1 when the
        // block is left, and the message ends in id/customer_view1.
        missingId: {
            id = R.id.customer_care_no;
            TextView customerCareNo = rootView.findViewById(id);
            if (customerCareNo == null) {
                break missingId;
            }

            id = R.id.customer_view1;
            CardView customerView1 = rootView.findViewById(id);
            if (customerView1 == null) {
                break missingId;
            }

            id = R.id.linlay_back;
            AppCompatImageView linlayBack = rootView.findViewById(id);
            if (linlayBack == null) {
                break missingId;
            }

            id = R.id.logo;
            AppCompatImageView logo = rootView.findViewById(id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.schjghjroll;
            ScrollView schjghjroll = rootView.findViewById(id);
            if (schjghjroll == null) {
                break missingId;
            }

            id = R.id.titleactklkjlivity;
            TextView titleactklkjlivity = rootView.findViewById(id);
            if (titleactklkjlivity == null) {
                break missingId;
            }

            id = R.id.toolbklar1;
            LinearLayout toolbklar1 = rootView.findViewById(id);
            if (toolbklar1 == null) {
                break missingId;
            }

            id = R.id.waveHeader;
            MultiWaveHeader waveHeader = rootView.findViewById(id);
            if (waveHeader == null) {
                break missingId;
            }

            // rootView is cast only here, after all eight lookups have passed, so a wrong root
            // type surfaces as ClassCastException rather than as a missing view.
            return new ActivityTermconditionBinding((RelativeLayout) rootView, customerCareNo,
                    customerView1, linlayBack, logo, schjghjroll, titleactklkjlivity, toolbklar1,
                    waveHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
