/*
 * Robolectric test for the floating ad view: the view is added to the activity's window and then
 * fed raw touch events. A drag moves its window layout position by the distance the finger travels
 * and starts nothing. A short press with little movement opens ChildActivity with the view's
 * AdInfo.
 */
package com.minevia.ad.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.gardavan.soge.ad.ChildActivity;
import com.minevia.ad.AdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DraggableAdViewTest {

    private static void touch(DraggableAdView view, int action, float x, float y) {
        // Events are dispatched straight to the view, with down and event times of 0 and no meta
        // state.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void floatingAdFollowsADragAndOpensOnATap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DraggableAdView view = new DraggableAdView(activity);
        view.adInfo = new AdInfo();
        view.adInfo.title = "百宝箱";
        view.setClickable(true);
        activity.getWindowManager().addView(view, new WindowManager.LayoutParams());

        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        touch(view, MotionEvent.ACTION_MOVE, 60, 90);
        touch(view, MotionEvent.ACTION_UP, 60, 90);
        touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        touch(view, MotionEvent.ACTION_MOVE, 130, 120);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
        // Worked case: the first drag moves the finger by 50, 80 and the second by 30, 20, so from
        // the default start position of 0, 0 the window ends at 80, 100.
        assertEquals(80, params.x);
        assertEquals(100, params.y);
        touch(view, MotionEvent.ACTION_UP, 130, 120);
        assertNull("a drag is no tap", shadowOf(activity).getNextStartedActivity());

        // A movement of only 2 and 1 pixels between down and up still counts as a tap.
        touch(view, MotionEvent.ACTION_DOWN, 50, 50);
        touch(view, MotionEvent.ACTION_UP, 52, 51);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChildActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("百宝箱", ((AdInfo) intent.getSerializableExtra("message")).title);
    }
}
