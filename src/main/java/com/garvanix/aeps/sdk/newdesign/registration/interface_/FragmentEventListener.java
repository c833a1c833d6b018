package com.garvanix.aeps.sdk.newdesign.registration.interface_;

/** How an onboarding step tells the registration screen that it is done. */
public interface FragmentEventListener {

    /** The step is complete; the registration screen moves to the next one. */
    void onStepDone();
}
