// Stand-in for the ad SDK that the app bundles in part: no ad server, no network, no built-in ads.
package com.minevia.ad.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;

import com.app.codec.StringScrambler;
import com.minevia.ad.AdInfo;

import java.util.regex.Pattern;

public final class AdUtils {

    public static int dpToPx(Context context, int dip) {
        return Math.round(dip * context.getResources().getDisplayMetrics().density);
    }

    /** The parts of text between separators, or null when there is no text. */
    public static String[] split(String text, String separator) {
        if (text == null || text.length() == 0) {
            return null;
        }
        return text.split(Pattern.quote(separator));
    }

    public static boolean isInstalled(Context context, String packageName) {
        if (packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /** The ad's action: open its address. */
    public static void performAction(Activity activity, AdInfo adInfo, Handler handler) {
        activity.startActivity(viewIntent(adInfo.url));
    }

    public static Intent viewIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /** The ad's address, or its summary when it has none. */
    public static String buildLink(String summary, String url) {
        return url != null ? url : summary;
    }

    public static boolean canLoad(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Where a file of the ad with this id is kept on the external storage. */
    public static String filePath(String name, int id) {
        return Environment.getExternalStorageDirectory() + "/" + StringScrambler.unscramble("") + id + "/" + name;
    }

    public static Bitmap decodeBitmap(String filePath) {
        return BitmapFactory.decodeFile(filePath);
    }

    /** The app's registered activity that extends base, or base itself when there is none. */
    public static Class resolveClass(Context context, Class base) {
        try {
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            if (activities != null) {
                for (ActivityInfo info : activities) {
                    Class found = Class.forName(info.name);
                    if (base != found && base.isAssignableFrom(found)) {
                        return found;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return base;
    }
}
