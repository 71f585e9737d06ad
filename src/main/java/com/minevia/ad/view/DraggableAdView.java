/*
 * Adds touch handling to FloatAdView. When the view sits in its own window, shown by
 * WindowManager.LayoutParams, dragging moves that window, and a touch that ends within 13dp of its
 * start on both axes counts as a tap and calls handleClick. Drag offsets add up across gestures in
 * offsetX and offsetY. setAdVisible ties the refresh timer to visibility.
 */
package com.minevia.ad.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.minevia.ad.util.AdUtils;

public final class DraggableAdView extends FloatAdView {
    private int offsetX;
    private int offsetY;
    private Context viewContext;

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private boolean dragging;
    private float downRawX;
    private float downRawY;
    private float rawX;
    private float rawY;
    private float startRawX;
    private float startRawY;

    protected DraggableAdView(Context context) {
        super(context, null);
        this.viewContext = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Only VISIBLE starts and GONE stops the timer; INVISIBLE and any other value change neither
     * visibility nor the timer.
     */
    public final void setAdVisible(int visible) {
        switch (visible) {
            case View.VISIBLE:
                setVisibility(visible);
                super.startTimer();
                return;
            case View.GONE:
                setVisibility(visible);
                super.stopTimer();
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        this.rawX = event.getRawX();
        this.rawY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                float deltaX = Math.abs(this.rawX - this.startRawX);
                float deltaY = Math.abs(this.rawY - this.startRawY);
                // For example, if 13dp comes to 26 pixels, a touch down at (100, 200) and up at
                // (110, 205) gives deltas 10 and 5, both under 26, so it counts as a tap.
                if (deltaX < AdUtils.dpToPx(this.viewContext, 13) && deltaY < AdUtils.dpToPx(this.viewContext, 13)) {
                    handleClick();
                }
                // Adds this gesture's movement to the stored offset so the next drag continues
                // from where this one ended.
                this.offsetX = (int) (this.rawX - this.downRawX) + this.offsetX;
                this.offsetY = (int) (this.rawY - this.downRawY) + this.offsetY;
                this.downRawY = 0.0f;
                this.downRawX = 0.0f;
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.dragging) {
                    // New window position is the movement since touch down plus earlier offsets;
                    // an offset of 50 with down at 100 and the finger now at 130 gives x 80.
                    this.layoutParams.x = (int) (this.rawX - this.downRawX) + this.offsetX;
                    this.layoutParams.y = (int) (this.rawY - this.downRawY) + this.offsetY;
                    try {
                        this.windowManager.updateViewLayout(this, this.layoutParams);
                    } catch (Exception e) {
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // Only a view that floats in its own window is moved.
                this.dragging = getLayoutParams() instanceof WindowManager.LayoutParams;
                if (this.dragging) {
                    this.layoutParams = (WindowManager.LayoutParams) getLayoutParams();
                }
                this.downRawX = event.getRawX();
                this.downRawY = event.getRawY();
                // The start point is kept apart from the down point, which is cleared on release.
                this.startRawX = this.downRawX;
                this.startRawY = this.downRawY;
                break;
        }
        // Consumes every event so the view keeps getting the move and up events of each gesture.
        return true;
    }
}
