// Stand-in for the ad SDK that the app bundles in part: no ad server, no network, no built-in ads.
package com.minevia.ad;

import android.app.Activity;
import android.os.Handler;

/** Where a finished image download would be handed, to the controller's handler. */
public class AdDownloader {
    Activity activity;
    AdInfo adInfo;
    Handler handler;

    public AdDownloader(Activity activity, AdInfo adInfo, Handler handler) {
        this.activity = activity;
        this.adInfo = adInfo;
        this.handler = handler;
    }
}
