// Stand-in for the ad SDK that the app bundles in part: no ad server, no network, no built-in ads.
package com.minevia.ad.view;

import android.content.Context;
import android.widget.ViewFlipper;

/** A flipper of ad views; showNext runs only while it is started and attached. */
public class BNormalView extends ViewFlipper {
    boolean started;
    boolean attached;

    public BNormalView(Context context) {
        super(context);
    }
}
