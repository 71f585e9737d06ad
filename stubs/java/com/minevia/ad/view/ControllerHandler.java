// Stand-in for the ad SDK that the app bundles in part: no ad server, no network, no built-in ads.
package com.minevia.ad.view;

import android.os.Handler;

/** Would take the controller's finished image downloads; with no ad server none arrive. */
final class ControllerHandler extends Handler {
    private AdController controller;

    ControllerHandler(AdController controller) {
        this.controller = controller;
    }
}
