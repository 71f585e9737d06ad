// Stand-in for the ad SDK that the app bundles in part: no ad server, no network, no built-in ads.
package com.minevia.ad;

import android.content.Context;

import com.minevia.ad.net.DownloadTask;

/** Would run an image download from the ad server; there is none, so nothing is fetched. */
public final class AdRequester {
    public static void start(Context context, DownloadTask task, AdDownloader callback) {
    }
}
