/*
 * Lays out one list row in code. A horizontal top row holds, on the left, a weighted block with an
 * icon beside a stacked pair of grey, centred, single-line texts, and on the right a 1-pixel
 * vertical divider; below it a 1-pixel horizontal divider spans the row. iconView, titleView and
 * subtitleView are package-visible so other package classes can fill them, and ImageLoadHandler
 * sets the icon after a download. The owner is stored but not read in this class.
 */
package com.minevia.ad.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minevia.ad.util.AdUtils;

public final class AdItemView extends LinearLayout {
    private AdHolder owner;
    ImageView iconView;
    TextView titleView;
    TextView subtitleView;
    private ImageView dividerView;

    public AdItemView(AdHolder owner, Context context) {
        super(context);
        this.owner = owner;
        setOrientation(VERTICAL);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(HORIZONTAL);
        // The inner row fills the parent's width so the divider can sit at its right edge.
        addView(linearLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout iconInfoLayout = new LinearLayout(context);
        iconInfoLayout.setOrientation(HORIZONTAL);
        LinearLayout.LayoutParams iconInfoLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Weight 1 gives the icon-and-text block all width left over after the 1-pixel divider,
        // which pushes the divider to the right edge.
        iconInfoLayoutParams.weight = 1.0f;
        // 7dp above and below set the row's height around the icon and text.
        iconInfoLayoutParams.topMargin = AdUtils.dpToPx(context, 7);
        iconInfoLayoutParams.bottomMargin = AdUtils.dpToPx(context, 7);
        linearLayout.addView(iconInfoLayout, iconInfoLayoutParams);
        LinearLayout.LayoutParams iconViewParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 5dp on each side of the icon; the text column adds a further 2dp on its left.
        iconViewParams.leftMargin = AdUtils.dpToPx(context, 5);
        iconViewParams.rightMargin = AdUtils.dpToPx(context, 5);
        this.iconView = new ImageView(context);
        iconInfoLayout.addView(this.iconView, iconViewParams);
        LinearLayout clickViewLayout = new LinearLayout(context);
        clickViewLayout.setOrientation(VERTICAL);
        LinearLayout.LayoutParams clickViewLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        clickViewLayoutParams.leftMargin = AdUtils.dpToPx(context, 2);
        // Centres the text column vertically against the icon.
        clickViewLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        iconInfoLayout.addView(clickViewLayout, clickViewLayoutParams);
        this.titleView = new TextView(context);
        this.titleView.setGravity(Gravity.CENTER);
        this.titleView.setTextSize(12.0f);
        this.titleView.setTextColor(0xFF666666);
        // Both texts are cut to one line with an end ellipsis so long values keep the row's height
        // fixed.
        this.titleView.setSingleLine();
        this.titleView.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams clickViewParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        clickViewLayout.addView(this.titleView, clickViewParams);
        LinearLayout.LayoutParams adInfoViewParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.subtitleView = new TextView(context);
        this.subtitleView.setGravity(Gravity.CENTER);
        this.subtitleView.setTextSize(12.0f);
        this.subtitleView.setTextColor(0xFF666666);
        this.subtitleView.setSingleLine();
        this.subtitleView.setEllipsize(TextUtils.TruncateAt.END);
        clickViewLayout.addView(this.subtitleView, adInfoViewParams);
        ImageView bottomDivider = new ImageView(context);
        bottomDivider.setBackgroundColor(0xFFB9BCBD);
        // Added to the outer vertical layout after the row, so it draws as a 1-pixel line under
        // the row at full width.
        addView(bottomDivider, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1));
        this.dividerView = new ImageView(context);
        this.dividerView.setBackgroundColor(0xFFB9BCBD);
        // Width 1 and full height make a vertical line as tall as the row, placed after the
        // weighted block.
        linearLayout.addView(this.dividerView, new LinearLayout.LayoutParams(1, LayoutParams.MATCH_PARENT));
    }
}
