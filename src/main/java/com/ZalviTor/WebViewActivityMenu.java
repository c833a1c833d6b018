/*
 * Sets the layout and the title with PortalActivity's back control, then loads the page under
 * AppUtils.PDF_WEBSITE.
 */
package com.ZalviTor;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The portal's privacy-policy page in a WebView. */
public class WebViewActivityMenu extends PortalActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        title(getString(R.string.privacypolicy));
        WebView webview = findViewById(R.id.webview);
        // A plain WebViewClient keeps followed links inside this WebView.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(AppUtils.PDF_WEBSITE + "/privacy-policy");
    }
}
