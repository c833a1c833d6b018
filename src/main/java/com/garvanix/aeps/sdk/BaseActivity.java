/*
 * Base activity for the SDK's screens. It forwards each activity result to every added fragment,
 * depth first through child fragment managers, and passes permission results on to Nammu.
 */
package com.garvanix.aeps.sdk;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garvanix.aeps.sdk.pl.tajchert.nammu.Nammu;

/** The SDK's screens: activity results reach every fragment, permission results reach Nammu. */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        deliver(getSupportFragmentManager(), requestCode, resultCode, data);
    }

    /**
     * Each added fragment gets the result before its own children; a fragment that isn't added is
     * skipped together with its whole subtree.
     */
    private static void deliver(FragmentManager manager, int requestCode, int resultCode, Intent data) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.isAdded()) {
                fragment.onActivityResult(requestCode, resultCode, data);
                deliver(fragment.getChildFragmentManager(), requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs after the framework's own handling, so Nammu sees every permission answer this
        // activity receives.
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
