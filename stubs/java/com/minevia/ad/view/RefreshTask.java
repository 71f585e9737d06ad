// Stand-in for the ad SDK that the app bundles in part: no ad server, no network, no built-in ads.
package com.minevia.ad.view;

import java.util.TimerTask;

/** FloatAdView's timer task: shows its ad's icon again on the view's handler. */
final class RefreshTask extends TimerTask {
    private FloatAdView view;

    RefreshTask(FloatAdView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.adInfo != null) {
            view.handler.post(new Runnable() {
                public void run() {
                    FloatAdView.showIconAnimated(view);
                }
            });
        }
    }
}
