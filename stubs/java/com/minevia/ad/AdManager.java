// Stand-in for the ad SDK that the app bundles in part: no ad server, no network, no built-in ads.
package com.minevia.ad;

import android.content.Context;

/** Holds the ad session of this process; there is no ad view to show or hide. */
public final class AdManager {
    private static AdManager instance;
    private AdData session = new AdData();

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void setAdData(AdData adData) {
        session = adData;
    }

    public AdData getSession() {
        return session;
    }

    public void onAdClicked() {
    }

    public void setVisibility(int visibility) {
    }
}
