/*
 * Builds, in code, a horizontal card with an icon on the left and a column of two single-line
 * texts, a yellow title over a white subtitle, on a blue background with rounded corners. All
 * sizes are given in dp and turned into pixels through AdUtils.dpToPx with the stored context. The
 * setters only fill the icon and the two texts.
 */
package com.minevia.ad.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minevia.ad.util.AdUtils;

public final class AdCardView extends LinearLayout {
    private Context context;
    private ImageView iconView;
    private TextView titleView;
    private TextView subtitleView;

    public AdCardView(Context context) {
        super(context);
        this.context = context;
        // Three equal colour stops give a solid fill, since GradientDrawable takes its colour as a
        // gradient array.
        GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xFF0978BF, 0xFF0978BF, 0xFF0978BF});
        // Radii come as x/y pairs per corner, from top-left clockwise, so both top corners get 2dp
        // and both bottom corners 1dp.
        bg.setCornerRadii(new float[]{dp(2), dp(2), dp(2), dp(2), dp(1), dp(1), dp(1), dp(1)});
        setBackgroundDrawable(bg);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(HORIZONTAL);
        // Centres the icon and text block across the card's width.
        setGravity(Gravity.CENTER_HORIZONTAL);
        this.iconView = new ImageView(context);
        this.iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        // 3dp at the sides and 1dp above and below keep the icon off the card's edges.
        lp.setMargins(dp(3), dp(1), dp(3), dp(1));
        addView(this.iconView, lp);
        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(VERTICAL);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(textLayout, lp1);
        this.titleView = new TextView(context);
        this.titleView.setTextSize(16.0f);
        this.titleView.setTextColor(Color.YELLOW);
        // Single line with an end ellipsis keeps a long title to one row, cut off with dots.
        this.titleView.setEllipsize(TextUtils.TruncateAt.END);
        this.titleView.setSingleLine(true);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp2.setMargins(0, dp(4), 0, 0);
        textLayout.addView(this.titleView, lp2);
        this.subtitleView = new TextView(context);
        this.subtitleView.setTextSize(12.0f);
        this.subtitleView.setSingleLine(true);
        this.subtitleView.setEllipsize(TextUtils.TruncateAt.END);
        this.subtitleView.setTextColor(Color.WHITE);
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 5dp above the subtitle separates it from the title; the title itself sits 4dp below the
        // card's top.
        lp3.setMargins(0, dp(5), 0, 0);
        textLayout.addView(this.subtitleView, lp3);
    }

    /**
     * Depends on context, which the constructor sets before any call here.
     */
    private int dp(int dip) {
        return AdUtils.dpToPx(this.context, dip);
    }

    public final void setIcon(Drawable drawable) {
        // Sets the drawable as the icon view's background rather than its image, so it stretches
        // to the view's bounds and the FIT_CENTER scale type does not apply to it.
        this.iconView.setBackgroundDrawable(drawable);
    }

    public final void setTitle(String str) {
        this.titleView.setText(str);
    }

    public final void setSubtitle(String str) {
        // Trims surrounding whitespace; a null string throws a NullPointerException here, unlike
        // setTitle.
        this.subtitleView.setText(str.trim());
    }
}
