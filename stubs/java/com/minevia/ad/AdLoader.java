// Stand-in for the ad SDK that the app bundles in part: no ad server, no network, no built-in ads.
package com.minevia.ad;

import android.content.Context;

/** Would fetch ads, icons and banners from the ad server; there is none, so nothing arrives. */
public class AdLoader {
    private Context context;
    private AdListener listener;

    public AdLoader(Context context) {
        this.context = context;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void load(String slot, String keywords, boolean banner) {
    }

    public void downloadIcon(AdInfo adInfo) {
    }

    public void downloadBanner(AdInfo adInfo) {
    }

    public void report(AdData session, AdInfo adInfo, int event) {
    }
}
