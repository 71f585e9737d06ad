// Stand-in for the ad SDK that the app bundles in part: no ad server, no network, no built-in ads.
package com.minevia.ad.view;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/** An adapter of ad rows, with the header image and the row whose icon ImageLoadHandler sets. */
public abstract class AdHolder extends BaseAdapter {
    Context context;
    ImageView headerImage;
    AdItemView itemView;
}
