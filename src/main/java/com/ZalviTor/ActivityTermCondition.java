/*
 * Supplies the terms layout, title and text string to the shared info page, which shows them under
 * a back control.
 */
package com.ZalviTor;

/** The app's terms and conditions. */
public class ActivityTermCondition extends InfoPageActivity {

    @Override
    protected int layout() {
        return R.layout.activity_termcondition;
    }

    @Override
    protected String title() {
        return getString(R.string.title_nav_term);
    }

    @Override
    protected String text() {
        return getString(R.string.termstext);
    }
}
