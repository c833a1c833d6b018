/*
 * Wraps the activity_splash layout, rooted in a CoordinatorLayout, so its four child views are
 * reachable as typed fields; among them are a MultiWaveHeader and an AVLoadingIndicatorView.
 * Inflating through either overload and binding an existing root both go through bind. bind
 * resolves the four views by ID in a fixed order and fails on the first one absent. Each instance
 * only holds the references it was built with.
 */
package com.ZalviTor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.ZalviTor.R;
import com.scwang.wave.MultiWaveHeader;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AVLoadingIndicatorView aviLoadingIndicatorViewsf;

    @NonNull
    public final ImageView imagesplash;

    @NonNull
    public final TextView textversion;

    @NonNull
    public final MultiWaveHeader waveHeader;

    /**
     * Kept private so instances only come from bind, where none of these views can be null.
     */
    private ActivitySplashBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AVLoadingIndicatorView aviLoadingIndicatorViewsf,
            @NonNull ImageView imagesplash, @NonNull TextView textversion,
            @NonNull MultiWaveHeader waveHeader) {
        this.rootView = rootView;
        this.aviLoadingIndicatorViewsf = aviLoadingIndicatorViewsf;
        this.imagesplash = imagesplash;
        this.textversion = textversion;
        this.waveHeader = waveHeader;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by addView rather than by the inflater, so a true flag
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its resource name.
        int id;
        // Lookups run in field order, so when several IDs are absent only the earliest is
        // reported; for example, a root lacking both imagesplash and waveHeader yields a message
        // naming imagesplash.
        missingId: {
            id = R.id.aviLoadingIndicatorViewsf;
            AVLoadingIndicatorView aviLoadingIndicatorViewsf = rootView.findViewById(id);
            if (aviLoadingIndicatorViewsf == null) {
                break missingId;
            }

            id = R.id.imagesplash;
            ImageView imagesplash = rootView.findViewById(id);
            if (imagesplash == null) {
                break missingId;
            }

            id = R.id.textversion;
            TextView textversion = rootView.findViewById(id);
            if (textversion == null) {
                break missingId;
            }

            id = R.id.waveHeader;
            MultiWaveHeader waveHeader = rootView.findViewById(id);
            if (waveHeader == null) {
                break missingId;
            }

            // A root that is not a CoordinatorLayout passes every lookup and then fails here with
            // ClassCastException.
            return new ActivitySplashBinding((CoordinatorLayout) rootView, aviLoadingIndicatorViewsf,
                    imagesplash, textversion, waveHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
