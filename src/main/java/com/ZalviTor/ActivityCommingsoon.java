/*
 * Shows a static coming-soon layout with the app name as its title; it has no input and sends no
 * request.
 */
package com.ZalviTor;

import android.os.Bundle;

/** Says the service is coming soon. */
public class ActivityCommingsoon extends PortalActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commingsoon);
        title(getString(R.string.app_name));
    }
}
