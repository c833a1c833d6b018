/*
 * Binds the activity_fingerlock layout's views to typed final fields. inflate inflates the layout,
 * optionally adds it to a parent, and passes the new tree to bind; bind looks up nine views by id
 * in a fixed order, takes coordinhgjator2 from the root itself, and either returns a binding with
 * every field non-null or throws a NullPointerException naming the first id it could not find.
 * getRoot returns the CoordinatorLayout at the top of that tree.
 */
package com.ZalviTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.ZalviTor.R;
import com.scwang.wave.MultiWaveHeader;

/**
 * Implements ViewBinding; the public fields are final and set once, so the binding always refers
 * to the views found by bind.
 */
public final class ActivityFingerlockBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button btnUpdateapp;

    /**
     * Not looked up: bind assigns the root itself, so it is the same object as rootView and
     * getRoot().
     */
    @NonNull
    public final CoordinatorLayout coordinhgjator2;

    @NonNull
    public final TextView customerCareNo;

    @NonNull
    public final CardView customerView1;

    /**
     * linlayBack and logo are both AppCompatImageViews, from R.id.linlay_back and R.id.logo.
     */
    @NonNull
    public final AppCompatImageView linlayBack;

    @NonNull
    public final AppCompatImageView logo;

    /**
     * schjghjroll is a ScrollView from an id spelled the same, R.id.schjghjroll.
     */
    @NonNull
    public final ScrollView schjghjroll;

    @NonNull
    public final TextView titleactklkjlivity;

    @NonNull
    public final LinearLayout toolbklar1;

    @NonNull
    public final MultiWaveHeader waveHeader;

    /**
     * Private; bind calls it only after all nine lookups succeed, with arguments in field order.
     */
    private ActivityFingerlockBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnUpdateapp,
                                      @NonNull CoordinatorLayout coordinhgjator2, @NonNull TextView customerCareNo,
                                      @NonNull CardView customerView1, @NonNull AppCompatImageView linlayBack,
                                      @NonNull AppCompatImageView logo, @NonNull ScrollView schjghjroll,
                                      @NonNull TextView titleactklkjlivity, @NonNull LinearLayout toolbklar1,
                                      @NonNull MultiWaveHeader waveHeader) {
        this.rootView = rootView;
        this.btnUpdateapp = btnUpdateapp;
        this.coordinhgjator2 = coordinhgjator2;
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
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFingerlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFingerlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so it returns the layout's root; a non-null
        // parent only lends LayoutParams until the addView below.
        View root = inflater.inflate(R.layout.activity_fingerlock, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFingerlockBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btn_updateapp;
            Button btnUpdateapp = rootView.findViewById(R.id.btn_updateapp);
            if (btnUpdateapp != null) {
                // The root is cast right after the first lookup, so a root of another type throws
                // ClassCastException once btn_updateapp is found, with id still at
                // R.id.btn_updateapp.
                CoordinatorLayout coordinhgjator2 = (CoordinatorLayout) rootView;
                id = R.id.customer_care_no;
                TextView customerCareNo = rootView.findViewById(R.id.customer_care_no);
                if (customerCareNo != null) {
                    id = R.id.customer_view1;
                    CardView customerView1 = rootView.findViewById(R.id.customer_view1);
                    if (customerView1 != null) {
                        id = R.id.linlay_back;
                        AppCompatImageView linlayBack = rootView.findViewById(R.id.linlay_back);
                        if (linlayBack != null) {
                            id = R.id.logo;
                            AppCompatImageView logo = rootView.findViewById(R.id.logo);
                            if (logo != null) {
                                id = R.id.schjghjroll;
                                ScrollView schjghjroll = rootView.findViewById(R.id.schjghjroll);
                                if (schjghjroll != null) {
                                    id = R.id.titleactklkjlivity;
                                    TextView titleactklkjlivity = rootView.findViewById(R.id.titleactklkjlivity);
                                    if (titleactklkjlivity != null) {
                                        id = R.id.toolbklar1;
                                        LinearLayout toolbklar1 = rootView.findViewById(R.id.toolbklar1);
                                        if (toolbklar1 != null) {
                                            id = R.id.waveHeader;
                                            MultiWaveHeader waveHeader = rootView.findViewById(R.id.waveHeader);
                                            if (waveHeader != null) {
                                                // The root is passed twice, as rootView and as
                                                // coordinhgjator2.
                                                return new ActivityFingerlockBinding((CoordinatorLayout) rootView,
                                                        btnUpdateapp, coordinhgjator2, customerCareNo, customerView1,
                                                        linlayBack, logo, schjghjroll, titleactklkjlivity, toolbklar1,
                                                        waveHeader);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last id tried: if customer_care_no is found but customer_view1 is not, the
        // message ends with the resource name of R.id.customer_view1.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
