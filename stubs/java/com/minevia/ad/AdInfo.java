// Stand-in for the ad SDK that the app bundles in part: no ad server, no network, no built-in ads.
package com.minevia.ad;

import java.io.Serializable;

/** One ad, with the fields the bundled view code reads. */
public class AdInfo implements Serializable {
    public int id;
    public int actionType;
    public int openType;
    public int shownCount;
    public int remaining;
    public double rating;
    public String title;
    public String description;
    public String summary;
    public String detail;
    public String version;
    public String size;
    public String developer;
    public String date;
    public String url;
    public String packageName;
    public String iconUrl;
    public String imageUrls;
}
