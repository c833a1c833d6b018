/*
 * Template for the static text pages. Subclasses give a layout, title and body text, and onCreate
 * writes the title and text into fixed view ids, so each layout must contain those ids and the
 * back control.
 */
package com.ZalviTor;

import android.os.Bundle;
import android.widget.TextView;

/** A text page under a title, on the terms/privacy/refund layouts. */
public abstract class InfoPageActivity extends PortalActivity {

    protected abstract int layout();

    protected abstract String title();

    protected abstract String text();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        ((TextView) findViewById(R.id.titleactklkjlivity)).setText(title());
        ((TextView) findViewById(R.id.customer_care_no)).setText(text());
        backOn(R.id.linlay_back);
    }
}
