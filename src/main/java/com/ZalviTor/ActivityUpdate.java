/*
 * Tells the user the running version and the newer one passed in the launching intent's newversion
 * extra. The update button opens the app's store listing.
 */
package com.ZalviTor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/** Says a new version is out and opens the store page for the app's package. */
public class ActivityUpdate extends PortalActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        ((TextView) findViewById(R.id.txtupdate)).setText(getString(R.string.versionupdate1) + " " + AppUtils.APP_VERSION
                + ". " + getString(R.string.versionupdate2) + " " + getIntent().getStringExtra("newversion") + " "
                + getString(R.string.versionupdate3));
        findViewById(R.id.btn_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listing is found by this app's own package name, so the same code works
                // under any package id.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });
    }
}
