// Stand-in for the ad SDK that the app bundles in part: no ad server, no network, no built-in ads.
package com.minevia.ad;

import java.util.ArrayList;
import java.util.List;

/** The ads known to this process. */
public final class AdList {
    private static final AdList instance = new AdList();
    private final List<AdInfo> ads = new ArrayList<AdInfo>();

    public static AdList getInstance() {
        return instance;
    }

    public List<AdInfo> getAll() {
        return ads;
    }

    public AdInfo get(int index) {
        return ads.get(index);
    }

    public int size() {
        return ads.size();
    }

    public void remove(AdInfo adInfo) {
        ads.remove(adInfo);
    }
}
