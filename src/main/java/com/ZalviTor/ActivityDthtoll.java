/*
 * Reuses the mobile toll-free list with its own title, requesting TOLLFREE_URL as is, with no
 * dates or wallet.
 */
package com.ZalviTor;

/** DTH operators' toll-free numbers. */
public class ActivityDthtoll extends ActivityMobiletoll {

    @Override
    protected String title() {
        return getString(R.string.dthtollfree);
    }

    @Override
    protected String requestUrl(String from, String to, String wallet) {
        return AppUtils.TOLLFREE_URL;
    }
}
