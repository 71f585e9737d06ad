// Stand-in for the ad SDK that the app bundles in part: no ad server, no network, no built-in ads.
package com.minevia.ad;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** The ad web screen: shows the address it is sent (extra "", as FloatAdView sends it). */
public class WDActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra("");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
