/*
 * Robolectric tests for the ad screens and the string scrambler. The detail test starts
 * ChildActivity with an AdInfo under the "message" extra and gathers every TextView text in its
 * content tree. It then taps tagged views one by one, reading the toast or the next started intent
 * after each. The web test checks that ChildActivity2 loads its intent's address into its WebView,
 * and the last test round-trips StringScrambler.
 */
package com.gardavan.soge.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.codec.StringScrambler;
import com.minevia.ad.AdInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

    /**
     * Walks the view tree depth first and appends the text of each TextView, buttons included
     * since they extend TextView; other leaf views add nothing.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void detailScreenShowsTheAdAndItsButtonsAct() {
        AdInfo ad = new AdInfo();
        ad.title = "百宝箱";
        ad.description = "好用的工具";
        ad.summary = "一句话简介";
        ad.url = "http://ads.example/app";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChildActivity.class).putExtra("message", ad);
        ChildActivity activity = Robolectric.buildActivity(ChildActivity.class, intent).setup().get();
        View panel = activity.findViewById(android.R.id.content);
        List<String> shown = new ArrayList<String>();
        texts(panel, shown);
        assertTrue(shown.contains("百宝箱"));
        assertTrue(shown.contains("好用的工具"));

        // The test expects tag 4 to show the ad's summary as a toast.
        panel.findViewWithTag(4).performClick();
        assertEquals("一句话简介", ShadowToast.getTextOfLatestToast());

        // Tag 11 shares through a chooser, and the wrapped intent's EXTRA_TEXT must hold the
        // title, the description and the address together.
        panel.findViewWithTag(11).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("百宝箱") && text.contains("好用的工具") && text.contains("http://ads.example/app"));

        // Tag 2 opens the ad's address and leaves the screen open.
        panel.findViewWithTag(2).performClick();
        assertEquals("http://ads.example/app", shadowOf(activity).getNextStartedActivity().getDataString());

        // Unlike tag 2, tag 1 also finishes the activity after opening the address.
        panel.findViewWithTag(1).performClick();
        assertEquals("http://ads.example/app", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webScreenLoadsItsAddress() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChildActivity2.class).putExtra("", "http://ads.example/page");
        ChildActivity2 activity = Robolectric.buildActivity(ChildActivity2.class, intent).setup().get();
        // The WebView is taken as the first child of the content frame, so the screen is expected
        // to place it there directly.
        WebView web = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://ads.example/page", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void scramblerRoundTripsAndRejectsUnmarkedText() {
        assertEquals("歌曲 abc", StringScrambler.unscramble(StringScrambler.scramble("歌曲 abc")));
        // Text that scramble did not produce unscrambles to an empty string, and scrambling null
        // also gives an empty string rather than throwing.
        assertEquals("", StringScrambler.unscramble("abc"));
        assertEquals("", StringScrambler.scramble(null));
    }
}
