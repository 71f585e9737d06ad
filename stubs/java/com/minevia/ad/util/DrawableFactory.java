// Stand-in for the ad SDK that the app bundles in part: no ad server, no network, no built-in ads.
package com.minevia.ad.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableFactory {

    public static Drawable fromBitmap(Context context, Bitmap bitmap) {
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /** The system's default app icon, for an ad whose icon is not there yet. */
    public static Drawable defaultIcon(Context context, int kind) {
        return context.getResources().getDrawable(android.R.drawable.sym_def_app_icon);
    }
}
