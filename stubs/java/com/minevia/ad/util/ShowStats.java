// Stand-in for the ad SDK that the app bundles in part: no ad server, no network, no built-in ads.
package com.minevia.ad.util;

import android.content.Context;

/** Would send the ad's events to the ad server; there is none, so nothing is sent. */
public final class ShowStats {
    private static final ShowStats instance = new ShowStats();

    public static ShowStats getInstance() {
        return instance;
    }

    public void record(Context context, int adId, int kind) {
    }
}
