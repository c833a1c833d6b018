/*
 * Wraps the activity_transactionreport layout beneath a CoordinatorLayout root so a ListView, an
 * AppCompatImageView, a TextView and three LinearLayout containers are reachable as typed fields.
 * Both inflate overloads and direct calls end in bind, which resolves the six views by ID in order
 * and throws on the first absent one. The coordinator2 field is the root itself rather than a
 * looked-up child.
 */
package com.ZalviTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.ZalviTor.R;

public final class ActivityTransactionreportBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ListView ListViewdthtoll;

    /**
     * Assigned from the same cast as rootView, so getRoot and this field always return one object,
     * and it never appears in a missing-view message.
     */
    @NonNull
    public final CoordinatorLayout coordinator2;

    @NonNull
    public final AppCompatImageView linlayBack;

    @NonNull
    public final TextView titleactivity;

    @NonNull
    public final LinearLayout toolbafdfr1;

    @NonNull
    public final LinearLayout toolbar1;

    @NonNull
    public final LinearLayout toolbhsfafd7fr1;

    /**
     * The three LinearLayout parameters sit next to each other and share a type, so the call in
     * bind must keep this order.
     */
    private ActivityTransactionreportBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ListView ListViewdthtoll, @NonNull CoordinatorLayout coordinator2,
            @NonNull AppCompatImageView linlayBack, @NonNull TextView titleactivity,
            @NonNull LinearLayout toolbafdfr1, @NonNull LinearLayout toolbar1,
            @NonNull LinearLayout toolbhsfafd7fr1) {
        this.rootView = rootView;
        this.ListViewdthtoll = ListViewdthtoll;
        this.coordinator2 = coordinator2;
        this.linlayBack = linlayBack;
        this.titleactivity = titleactivity;
        this.toolbafdfr1 = toolbafdfr1;
        this.toolbar1 = toolbar1;
        this.toolbhsfafd7fr1 = toolbhsfafd7fr1;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTransactionreportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransactionreportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the layout root itself; addView then attaches
        // it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_transactionreport, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTransactionreportBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its resource name.
        int id;
        // Six IDs are checked in order. If only toolbar1 is missing, the first four lookups pass,
        // id is left at R.id.toolbar1, and the message names it.
        missingId: {
            id = R.id.ListViewdthtoll;
            ListView ListViewdthtoll = rootView.findViewById(id);
            if (ListViewdthtoll == null) {
                break missingId;
            }

            // This cast runs right after the first lookup, so a root of the wrong type throws
            // ClassCastException here unless ListViewdthtoll was already missing.
            CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

            id = R.id.linlay_back;
            AppCompatImageView linlayBack = rootView.findViewById(id);
            if (linlayBack == null) {
                break missingId;
            }

            id = R.id.titleactivity;
            TextView titleactivity = rootView.findViewById(id);
            if (titleactivity == null) {
                break missingId;
            }

            id = R.id.toolbafdfr1;
            LinearLayout toolbafdfr1 = rootView.findViewById(id);
            if (toolbafdfr1 == null) {
                break missingId;
            }

            id = R.id.toolbar1;
            LinearLayout toolbar1 = rootView.findViewById(id);
            if (toolbar1 == null) {
                break missingId;
            }

            id = R.id.toolbhsfafd7fr1;
            LinearLayout toolbhsfafd7fr1 = rootView.findViewById(id);
            if (toolbhsfafd7fr1 == null) {
                break missingId;
            }

            return new ActivityTransactionreportBinding((CoordinatorLayout) rootView,
                    ListViewdthtoll, coordinator2, linlayBack, titleactivity, toolbafdfr1, toolbar1,
                    toolbhsfafd7fr1);
        }
        // A missing view ends in a NullPointerException carrying the resource name rather than a
        // null return, so callers never receive a binding with an unset field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
