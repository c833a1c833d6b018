/*
 * Supplies the privacy-policy layout, title and text string to the shared info page, which shows
 * them under a back control.
 */
package com.ZalviTor;

/** The app's privacy policy. */
public class ActivityPrivacyPolicy extends InfoPageActivity {

    @Override
    protected int layout() {
        return R.layout.activity_privacypolicy;
    }

    @Override
    protected String title() {
        return getString(R.string.privacypolicy);
    }

    @Override
    protected String text() {
        return getString(R.string.privacytext);
    }
}
