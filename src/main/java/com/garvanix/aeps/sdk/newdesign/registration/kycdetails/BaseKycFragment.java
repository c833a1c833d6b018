package com.garvanix.aeps.sdk.newdesign.registration.kycdetails;

import androidx.fragment.app.Fragment;

/** An onboarding step with a KYC view model, shown inside the registration screen. */
public abstract class BaseKycFragment extends Fragment {
    public AbstractKYCDetailsViewModel vm;

    public abstract String getTitle();
}
