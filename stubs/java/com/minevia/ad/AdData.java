// Stand-in for the ad SDK that the app bundles in part: no ad server, no network, no built-in ads.
package com.minevia.ad;

/** The ad session: whether it was reported. */
public class AdData {
    public boolean reported;
}
