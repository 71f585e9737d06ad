/*
 * Builds an AdPanel for one AdInfo and wires it up: it fills the text fields, sets the click
 * listener, marks the panel when the ad's package is installed, and fills the icon and each image
 * from files on external storage or starts a DownloadTask for each missing one. Downloads report
 * back through an AdDownloader bound to imageHandler. ActionClickListener reads activity, adInfo,
 * autoShow, actionPending and imageHandler directly, which is why they are package-visible.
 * attachToActivity hands the panel to the activity, which must be an ADActivity.
 */
package com.minevia.ad.view;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.view.View;

import com.app.codec.StringScrambler;
import com.minevia.ad.ADActivity;
import com.minevia.ad.AdDownloader;
import com.minevia.ad.AdInfo;
import com.minevia.ad.AdRequester;
import com.minevia.ad.net.DownloadTask;
import com.minevia.ad.util.AdUtils;
import com.minevia.ad.util.BitmapLoader;

import java.io.File;

public final class AdController {
    Activity activity;
    AdInfo adInfo;
    /**
     * Number of entries AdUtils.split returns for imageUrls split on ";", or 0 when it returns
     * null; for example "a;b;c" would give 3.
     */
    int adCount = 0;
    public AdPanel adView;
    boolean autoShow;
    private boolean forceShow;
    private AdDownloader loaderCallback;
    boolean actionPending = false;
    /**
     * Field initializers run before the constructor body, so the handler and the listener already
     * exist when the panel and the downloader are given them.
     */
    Handler imageHandler = new ControllerHandler(this);
    private View.OnClickListener clickListener = new ActionClickListener(this);

    public AdController(Activity activity, AdInfo adInfo, boolean forceShow) {
        this.activity = activity;
        this.adInfo = adInfo;
        this.forceShow = forceShow;
        String[] pics = AdUtils.split(adInfo.imageUrls, ";");
        if (pics != null) {
            this.adCount = pics.length;
        }
        this.adView = new AdPanel(this.activity);
        this.adView.setAd(this.adInfo.id, this.forceShow);
        this.adView.setImageCount(this.adCount);
        this.adView.setDescription(this.adInfo.description);
        this.adView.setTitle(this.adInfo.title);
        this.adView.setSummary(this.adInfo.summary);
        this.adView.setDetail(this.adInfo.detail);
        this.adView.setActionListener(this.clickListener);
        this.adView.setVersion(this.adInfo.version);
        this.adView.setSize(this.adInfo.size);
        this.adView.setRating((float) this.adInfo.rating);
        this.adView.setDeveloper(this.adInfo.developer);
        this.adView.setDate(this.adInfo.date);
        // When the package is installed the panel is marked and the action button launches the app
        // instead of running the ad's action.
        this.autoShow = AdUtils.isInstalled(this.activity, this.adInfo.packageName);
        if (this.autoShow) {
            this.adView.markInstalled();
        }
        String filePath = Environment.getExternalStorageDirectory() + "/" + StringScrambler.unscramble("") + this.adInfo.id + "/icon.png.dat";
        File file = new File(filePath);
        if (file.exists()) {
            this.adView.setIcon(BitmapLoader.loadBitmap(filePath));
        }
        this.loaderCallback = new AdDownloader(activity, adInfo, this.imageHandler);
        // Downloads start only when external storage is mounted; otherwise only files already on
        // disk are shown.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            if (!file.exists()) {
                DownloadTask task = new DownloadTask(adInfo.iconUrl, AdUtils.filePath("icon.png.dat", adInfo.id), 0);
                // Tag -1 marks the icon download, while images use their index 0 to adCount-1, so
                // each result can be placed where it belongs.
                task.setTag(-1);
                AdRequester.start(activity, task, this.loaderCallback);
            }
            // pics is non-null inside the loop, since adCount exceeds 0 only when split returned
            // an array.
            for (int i = 0; i < this.adCount; i++) {
                String path = Environment.getExternalStorageDirectory() + "" + adInfo.id + "/" + i + "";
                File imageFile = new File(path);
                if (imageFile.exists()) {
                    this.adView.setImage(BitmapLoader.loadBitmap(path), i);
                } else {
                    DownloadTask task2 = new DownloadTask(pics[i], AdUtils.filePath(i + "", adInfo.id), 0);
                    task2.setTag(i);
                    AdRequester.start(this.activity, task2, this.loaderCallback);
                }
            }
        }
    }

    /**
     * Static so the click listener can set the flag; it always returns true.
     */
    static boolean markActionPending(AdController controller) {
        controller.actionPending = true;
        return true;
    }

    /**
     * Casts the stored activity, so any activity that is not an ADActivity throws a
     * ClassCastException here.
     */
    public final void attachToActivity() {
        ((ADActivity) this.activity).showPanel(this.adView);
    }
}
