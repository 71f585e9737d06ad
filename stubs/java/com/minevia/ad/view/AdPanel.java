// Stand-in for the ad SDK that the app bundles in part: no ad server, no network, no built-in ads.
package com.minevia.ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * The ad detail panel: what AdController sets on it, and the buttons that ActionClickListener
 * tells apart by their tags (1 action, 2 link, 4 summary, 11 share).
 */
public class AdPanel extends LinearLayout {
    private int adId;
    private boolean forceShow;
    private ImageView icon;
    private TextView title, description, summary, detail, version, size, developer, date;
    private RatingBar rating;
    private LinearLayout images;
    private Button action;
    private Button[] buttons;

    public AdPanel(Context context) {
        super(context);
        setOrientation(VERTICAL);
        icon = new ImageView(context);
        addView(icon);
        title = text();
        description = text();
        rating = new RatingBar(context);
        rating.setIsIndicator(true);
        addView(rating, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        version = text();
        size = text();
        developer = text();
        date = text();
        summary = text();
        detail = text();
        images = new LinearLayout(context);
        addView(images);
        LinearLayout row = new LinearLayout(context);
        addView(row);
        action = button(row, 1, "下载");
        buttons = new Button[] { action, button(row, 2, "链接"), button(row, 4, "简介"), button(row, 11, "分享") };
    }

    private TextView text() {
        TextView view = new TextView(getContext());
        addView(view);
        return view;
    }

    private Button button(LinearLayout row, int tag, String word) {
        Button button = new Button(getContext());
        button.setTag(Integer.valueOf(tag));
        button.setText(word);
        row.addView(button);
        return button;
    }

    public void setAd(int adId, boolean forceShow) {
        this.adId = adId;
        this.forceShow = forceShow;
    }

    public void setImageCount(int count) {
        images.removeAllViews();
        for (int i = 0; i < count; i++) {
            images.addView(new ImageView(getContext()));
        }
    }

    public void setImage(Bitmap bitmap, int index) {
        ((ImageView) images.getChildAt(index)).setImageBitmap(bitmap);
    }

    public void setIcon(Bitmap bitmap) {
        icon.setImageBitmap(bitmap);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setDescription(String text) {
        description.setText(text);
    }

    public void setSummary(String text) {
        summary.setText(text);
    }

    public void setDetail(String text) {
        detail.setText(text);
    }

    public void setVersion(String text) {
        version.setText(text);
    }

    public void setSize(String text) {
        size.setText(text);
    }

    public void setDeveloper(String text) {
        developer.setText(text);
    }

    public void setDate(String text) {
        date.setText(text);
    }

    public void setRating(float value) {
        rating.setRating(value);
    }

    /** The app is there already: the action opens it. */
    public void markInstalled() {
        action.setText("打开");
    }

    public void setActionListener(View.OnClickListener listener) {
        for (Button button : buttons) {
            button.setOnClickListener(listener);
        }
    }
}
