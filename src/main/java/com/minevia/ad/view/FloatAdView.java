/*
 * Shows one ad at a time in a FrameLayout that stacks an AdCardView, with icon, title and
 * description, and a banner ImageView, only one of them visible at once. An AdLoader fetches ads
 * and reports back to this view as its AdListener. Icons and banners are read from files on
 * external storage named by ad id; a missing file is requested through the loader while a default
 * icon or the card is shown instead. Each show made while the window has focus raises the ad's
 * shownCount and lowers remaining, and handleClick removes the ad from AdList, reports the click
 * and opens it by openType.
 */
package com.minevia.ad.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.app.codec.StringScrambler;
import com.minevia.ad.ADActivity;
import com.minevia.ad.AdData;
import com.minevia.ad.AdInfo;
import com.minevia.ad.AdList;
import com.minevia.ad.AdListener;
import com.minevia.ad.AdLoader;
import com.minevia.ad.AdManager;
import com.minevia.ad.WDActivity;
import com.minevia.ad.util.AdUtils;
import com.minevia.ad.util.BitmapLoader;
import com.minevia.ad.util.DrawableFactory;
import com.minevia.ad.util.ShowStats;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;

class FloatAdView extends FrameLayout implements AdListener {
    AdCardView adCard;
    ImageView bannerView;
    Context context;
    private Timer timer;
    private RefreshTask timerTask;
    /**
     * Ten entrance animations of 500ms each; one is picked at random for each card or banner show.
     */
    ArrayList animations;
    /**
     * Kept up to date by onWindowFocusChanged; while false, shows are skipped and not counted.
     */
    boolean windowFocused = true;
    int idleCount = 0;
    int maxIdle = 10;
    AdLoader loader;
    boolean firstShow = true;
    AdInfo adInfo = null;
    Handler handler = new Handler();

    protected FloatAdView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        this.adCard = new AdCardView(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Uses the portrait width in both orientations: in landscape heightPixels is that side, so
        // a 1080x1920 screen gives 1080 either way.
        int w = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? metrics.widthPixels : metrics.heightPixels;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, LayoutParams.WRAP_CONTENT);
        addView(this.adCard, lp);
        // Card, banner and the whole view start GONE, so nothing appears until an ad is shown and
        // the view is made visible.
        this.adCard.setVisibility(View.GONE);
        this.bannerView = new ImageView(context);
        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(this.bannerView, lp2);
        this.bannerView.setVisibility(View.GONE);
        this.loader = new AdLoader(context);
        this.loader.setListener(this);
        setVisibility(View.GONE);
        this.animations = new ArrayList();
        AnimationSet animationSet = new AnimationSet(true);
        // List order: 0 slides in from above, 1 fades in, 2 grows from 10% at the centre, 3 from
        // the left, 4 from the right, 5 from below, then 6 to 9 from the top-left, bottom-left,
        // bottom-right and top-right corners.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(500);
        animationSet.addAnimation(translateAnimation);
        this.animations.add(animationSet);
        AnimationSet animationSet2 = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(500);
        animationSet2.addAnimation(alphaAnimation);
        this.animations.add(animationSet2);
        AnimationSet animationSet3 = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.1f, 1.0f, 0.1f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Fill-after leaves the grown view at full size once the scale ends.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setDuration(500);
        animationSet3.addAnimation(scaleAnimation);
        this.animations.add(animationSet3);
        AnimationSet animationSet4 = new AnimationSet(true);
        TranslateAnimation translateAnimation2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation2.setDuration(500);
        animationSet4.addAnimation(translateAnimation2);
        this.animations.add(animationSet4);
        AnimationSet animationSet5 = new AnimationSet(true);
        TranslateAnimation translateAnimation3 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation3.setDuration(500);
        animationSet5.addAnimation(translateAnimation3);
        this.animations.add(animationSet5);
        AnimationSet animationSet6 = new AnimationSet(true);
        TranslateAnimation translateAnimation4 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation4.setDuration(500);
        animationSet6.addAnimation(translateAnimation4);
        this.animations.add(animationSet6);
        AnimationSet animationSet7 = new AnimationSet(true);
        TranslateAnimation translateAnimation5 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation5.setDuration(500);
        animationSet7.addAnimation(translateAnimation5);
        this.animations.add(animationSet7);
        AnimationSet animationSet8 = new AnimationSet(true);
        TranslateAnimation translateAnimation6 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation6.setDuration(500);
        animationSet8.addAnimation(translateAnimation6);
        this.animations.add(animationSet8);
        AnimationSet animationSet9 = new AnimationSet(true);
        TranslateAnimation translateAnimation7 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation7.setDuration(500);
        animationSet9.addAnimation(translateAnimation7);
        this.animations.add(animationSet9);
        AnimationSet animationSet10 = new AnimationSet(true);
        TranslateAnimation translateAnimation8 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation8.setDuration(500);
        animationSet10.addAnimation(translateAnimation8);
        this.animations.add(animationSet10);
    }

    public void loadBanner() {
        // Asks the loader for an ad only when AdUtils.canLoad allows it; otherwise the call does
        // nothing.
        if (AdUtils.canLoad(this.context)) {
            this.loader.load(null, null, true);
        }
    }

    public void showBanner(Bitmap bitmap) {
        // Does nothing while the banner is already visible, so repeated calls do not restart its
        // animation; otherwise the card is hidden and the banner grows from 10% over 700ms.
        if (this.bannerView.getVisibility() != View.VISIBLE) {
            this.adCard.setVisibility(View.GONE);
            this.bannerView.setImageBitmap(bitmap);
            this.bannerView.setVisibility(View.VISIBLE);
            AnimationSet set = new AnimationSet(true);
            ScaleAnimation anim = new ScaleAnimation(0.1f, 1.0f, 0.1f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setFillAfter(true);
            anim.setDuration(700);
            set.addAnimation(anim);
            this.bannerView.startAnimation(set);
        }
    }

    public void setCardIcon(Drawable drawable) {
        // Replaces the icon only while the card is visible, so an icon arriving late does not
        // affect banner mode.
        if (this.adCard.getVisibility() == View.VISIBLE) {
            this.adCard.setIcon(drawable);
        }
    }

    private void showIcon(boolean animate) {
        Drawable icon;
        AdInfo ai = this.adInfo;
        String iconPath = Environment.getExternalStorageDirectory() + "" + StringScrambler.unscramble("") + ai.id + "/icon.png.dat";
        // A missing icon file starts a download and shows a default drawable for now; the download
        // may start even when nothing is shown below.
        if (!new File(iconPath).exists()) {
            this.loader.downloadIcon(ai);
            icon = DrawableFactory.defaultIcon(this.context, 1);
        } else {
            icon = BitmapLoader.loadDrawable(this.context, iconPath);
        }
        // Counting and display happen only while the window has focus; an unfocused call changes
        // no counts.
        if (this.windowFocused) {
            ai.shownCount++;
            ai.remaining--;
            this.adCard.setIcon(icon);
            this.adCard.setTitle(ai.title);
            this.adCard.setSubtitle(ai.description);
            this.bannerView.setVisibility(View.GONE);
            this.adCard.setVisibility(View.VISIBLE);
            if (animate) {
                // Math.random() lies in [0, 1), so with ten animations 0.37 gives 3.7, cut to
                // index 3, the slide in from the left.
                int seed = (int) (Math.random() * this.animations.size());
                this.adCard.startAnimation((Animation) this.animations.get(seed));
            }
        }
    }

    @Override
    public void setAdData(AdData adData) {
        AdManager.getInstance(this.context).setAdData(adData);
    }

    public boolean matchesId(int id) {
        // False when no ad has been assigned yet.
        return this.adInfo != null && this.adInfo.id == id;
    }

    protected final void handleClick() {
        if (isClickable()) {
            // Turning clickability off first makes a second tap return at once; the shown code
            // never turns it back on, and with no ad assigned nothing else happens.
            setClickable(false);
            Intent intent = new Intent();
            if (this.adInfo != null) {
                Iterator iterator = AdList.getInstance().getAll().iterator();
                while (iterator.hasNext()) {
                    AdInfo listed = (AdInfo) iterator.next();
                    // Removes only the first listed ad with the same id; the break stops the
                    // iterator from advancing after the list has changed, which would throw a
                    // ConcurrentModificationException.
                    if (listed.id == this.adInfo.id) {
                        AdList.getInstance().remove(listed);
                        break;
                    }
                }
                this.loader.report(AdManager.getInstance(this.context).getSession(), this.adInfo, 1);
                // A show is recorded on click only if the session has not yet been reported.
                if (!AdManager.getInstance(this.context).getSession().reported) {
                    ShowStats.getInstance().record(this.context, this.adInfo.id, 1);
                }
                AdManager.getInstance(this.context).onAdClicked();
                // openType 0 opens ADActivity with the AdInfo as serializable extra "message"; 1
                // hides the manager's view and opens WDActivity with the url; any other value
                // opens nothing.
                switch (this.adInfo.openType) {
                    case 0:
                        intent.setClass(this.context, AdUtils.resolveClass(this.context, ADActivity.class));
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("message", this.adInfo);
                        intent.putExtras(bundle);
                        // NEW_TASK is needed to start an activity from a context that may not be
                        // an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        this.context.startActivity(intent);
                        return;
                    case 1:
                        AdManager.getInstance(this.context).setVisibility(View.GONE);
                        intent.putExtra("", this.adInfo.url);
                        intent.setClass(this.context, AdUtils.resolveClass(this.context, WDActivity.class));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        this.context.startActivity(intent);
                        return;
                    default:
                        return;
                }
            }
        }
    }

    public void stopTimer() {
        // Nulls the timer after cancelling, because a cancelled Timer cannot schedule again and
        // startTimer must make a fresh one.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
            this.timerTask = null;
        }
    }

    public void startTimer() {
        // Does nothing while a timer exists, so calls do not stack; the task runs at once and then
        // every 1000ms on the timer's own thread.
        if (this.timer == null) {
            this.timer = new Timer();
            this.timerTask = new RefreshTask(this);
            this.timer.schedule(this.timerTask, 0, 1000);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        this.windowFocused = hasFocus;
    }

    /**
     * Always returns false.
     */
    static boolean clearFirstShow(FloatAdView view) {
        view.firstShow = false;
        return false;
    }

    /**
     * Always returns 0.
     */
    static int resetIdleCount(FloatAdView view) {
        view.idleCount = 0;
        return 0;
    }

    static void showStoredBanner(FloatAdView view) {
        String filePath = Environment.getExternalStorageDirectory() + "" + StringScrambler.unscramble("") + view.adInfo.id + "/banner.png.dat";
        // Without a stored banner file this requests the banner and shows the card without
        // animation instead; showIcon does the counting in that case.
        if (!new File(filePath).exists()) {
            view.loader.downloadBanner(view.adInfo);
            view.showIcon(false);
        } else if (view.windowFocused) {
            view.adInfo.shownCount++;
            view.adInfo.remaining--;
            Bitmap bitmap = BitmapLoader.loadBitmap(filePath);
            view.bannerView.setImageBitmap(bitmap);
            view.adCard.setVisibility(View.GONE);
            view.bannerView.setVisibility(View.VISIBLE);
            int seed = (int) (Math.random() * view.animations.size());
            view.bannerView.startAnimation((Animation) view.animations.get(seed));
        }
    }

    static void showIconAnimated(FloatAdView view) {
        // Shows the card with a random entrance animation.
        view.showIcon(true);
    }

    // Stores the show counts of all listed ads in the preferences.
    static void saveShowCounts(FloatAdView view) {
        // Each ad with a nonzero shownCount adds its id, a 0 and its count, with separator
        // literals between fields and between entries; ads never shown are skipped.
        SharedPreferences preferences = view.context.getSharedPreferences(StringScrambler.unscramble(""), Context.MODE_PRIVATE);
        StringBuffer buffer = null;
        for (int index = 0; index < AdList.getInstance().size(); index++) {
            int shown = AdList.getInstance().get(index).shownCount;
            if (shown != 0) {
                if (buffer == null) {
                    buffer = new StringBuffer();
                } else {
                    buffer.append("");
                }
                buffer.append(AdList.getInstance().get(index).id);
                buffer.append("");
                buffer.append(0);
                buffer.append("");
                buffer.append(shown);
            }
        }
        SharedPreferences.Editor editor = preferences.edit();
        // When no ad has been shown the value is written as null; commit writes synchronously.
        editor.putString(StringScrambler.unscramble(""), buffer == null ? null : buffer.toString());
        editor.commit();
    }
}
