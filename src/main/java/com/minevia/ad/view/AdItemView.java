package com.minevia.ad.view;

import android.content.Context;
import android.text.TextUtils;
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
        setOrientation(1);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(0);
        addView(linearLayout, new LinearLayout.LayoutParams(-1, -2));
        LinearLayout iconInfoLayout = new LinearLayout(context);
        linearLayout.setOrientation(0);
        LinearLayout.LayoutParams iconInfoLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        iconInfoLayoutParams.weight = 1.0f;
        iconInfoLayoutParams.topMargin = AdUtils.dpToPx(context, 7);
        iconInfoLayoutParams.bottomMargin = AdUtils.dpToPx(context, 7);
        linearLayout.addView(iconInfoLayout, iconInfoLayoutParams);
        LinearLayout.LayoutParams iconViewParams = new LinearLayout.LayoutParams(-2, -2);
        iconViewParams.leftMargin = AdUtils.dpToPx(context, 5);
        iconViewParams.rightMargin = AdUtils.dpToPx(context, 5);
        this.iconView = new ImageView(context);
        iconInfoLayout.addView(this.iconView, iconViewParams);
        LinearLayout clickViewLayout = new LinearLayout(context);
        clickViewLayout.setOrientation(1);
        LinearLayout.LayoutParams clickViewLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        clickViewLayoutParams.leftMargin = AdUtils.dpToPx(context, 2);
        clickViewLayoutParams.gravity = 16;
        iconInfoLayout.addView(clickViewLayout, clickViewLayoutParams);
        this.titleView = new TextView(context);
        this.titleView.setGravity(17);
        this.titleView.setTextSize(12.0f);
        this.titleView.setTextColor(-10066330);
        this.titleView.setSingleLine();
        this.titleView.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams clickViewParams = new LinearLayout.LayoutParams(-2, -2);
        clickViewLayout.addView(this.titleView, clickViewParams);
        LinearLayout.LayoutParams adInfoViewParams = new LinearLayout.LayoutParams(-2, -2);
        this.subtitleView = new TextView(context);
        this.subtitleView.setGravity(17);
        this.subtitleView.setTextSize(12.0f);
        this.subtitleView.setTextColor(-10066330);
        this.subtitleView.setSingleLine();
        this.subtitleView.setEllipsize(TextUtils.TruncateAt.END);
        clickViewLayout.addView(this.subtitleView, adInfoViewParams);
        ImageView bottomDivider = new ImageView(context);
        bottomDivider.setBackgroundColor(-4604739);
        addView(bottomDivider, new LinearLayout.LayoutParams(-1, 1));
        this.dividerView = new ImageView(context);
        this.dividerView.setBackgroundColor(-4604739);
        linearLayout.addView(this.dividerView, new LinearLayout.LayoutParams(1, -1));
    }
}
