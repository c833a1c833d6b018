/*
 * Supplies the refund-policy layout, title and text string to the shared info page, which shows
 * them under a back control.
 */
package com.ZalviTor;

/** The app's refund policy. */
public class ActivityRefundPolicy extends InfoPageActivity {

    @Override
    protected int layout() {
        return R.layout.activity_refundpolicy;
    }

    @Override
    protected String title() {
        return getString(R.string.refundpolicy);
    }

    @Override
    protected String text() {
        return getString(R.string.refundtext);
    }
}
