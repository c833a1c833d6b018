/*
 * Hosts the onboarding screen and places a RegistrationFragment in its container.
 */
package com.garvanix.aeps.sdk.newdesign.registration;

import android.os.Bundle;

import com.garvanix.aeps.sdk.BaseActivity;
import com.garvanix.aeps.sdk.R;

/** The SDK's first screen: the agent's onboarding, one step after another. */
public class OnboardingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        // Only on first creation; after recreation the fragment manager restores the fragment
        // itself, so adding it again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.onboarding_container, new RegistrationFragment()).commitNow();
        }
    }
}
