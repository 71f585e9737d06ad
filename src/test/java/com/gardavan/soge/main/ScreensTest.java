/*
 * Robolectric tests for the app's main screens: the splash delay, the tab bar, the exit prompt,
 * the chart list, the about text and the games list. Each test builds its activity fresh and
 * checks it by the intents it starts, the toasts it shows and the rows its list adapters draw.
 * goOffline removes the active network so that each screen's no-network path can be checked.
 */
package com.gardavan.soge.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.gardavan.soge.R;
import com.gardavan.soge.SoGeActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Builds a fresh row view for the position, with no recycled view, and reads one TextView from
     * it; SongsTest imports it too.
     */
    static String rowText(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /**
     * A null active network makes NetworkUtil.isConnected return false, which is how the screens
     * see that there is no connection.
     */
    private static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void splashOpensMainAfterItsDelay() {
        Welcome welcome = Robolectric.buildActivity(Welcome.class).setup().get();
        assertNull(shadowOf(welcome).getNextStartedActivity());
        // Idling the main looper for exactly SPLASH_DELAY runs the SplashRunnable that Welcome
        // posted, which opens Main and finishes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Welcome.SPLASH_DELAY));
        assertEquals(Main.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void radioButtonsSwitchTabs() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // Main opens on the charts tab; radio buttons 2 and 5 switch to the search and games
        // screens.
        assertTrue(main.getCurrentActivity() instanceof MusicBangdan);
        main.findViewById(R.id.radio_button2).performClick();
        assertTrue(main.getCurrentActivity() instanceof Search);
        main.findViewById(R.id.radio_button5).performClick();
        assertTrue(main.getCurrentActivity() instanceof GamesAct);
    }

    @Test
    public void backAsksBeforeExit() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button only dismisses the dialog; idling runs the posted dismissal before
        // the dialog state is read.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A second Back brings up a new dialog, and its positive button finishes Main.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void chartsListAndOpenTheirSongs() {
        MusicBangdan bangdan = Robolectric.buildActivity(MusicBangdan.class).setup().get();
        ListView charts = (ListView) bangdan.findViewById(R.id.bangdanlist);
        // Seventeen charts are listed; the first and last are checked by title.
        assertEquals(17, charts.getAdapter().getCount());
        assertEquals("中文金曲榜", rowText(charts, 0, R.id.bangdan_title));
        assertEquals("试听DJ", rowText(charts, 16, R.id.bangdan_title));

        charts.performItemClick(null, 4, 4);
        Intent intent = shadowOf(bangdan).getNextStartedActivity();
        assertEquals(MusicList.class.getName(), intent.getComponent().getClassName());
        // Row 4 passes its index as bangdanId and a chart address built from op 22 and that
        // chart's list id.
        assertEquals(4, intent.getIntExtra("bangdanId", -1));
        assertEquals("http://box.zhangmen.baidu.com/x?op=22&listid=113", intent.getStringExtra("bangdanUrl"));

        goOffline();
        // With no network the tap only shows a toast and starts nothing.
        charts.performItemClick(null, 0, 0);
        assertEquals("无法连接网络", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(bangdan).getNextStartedActivity());
    }

    @Test
    public void aboutShowsItsText() {
        SoGeActivity about = Robolectric.buildActivity(SoGeActivity.class).setup().get();
        String text = ((TextView) about.findViewById(R.id.tId)).getText().toString();
        assertTrue(text.contains("手机音乐下载"));
        assertTrue(text.contains("KumoMusic"));
    }

    @Test
    public void gamesListAndOpenTheBrowser() {
        GamesAct games = Robolectric.buildActivity(GamesAct.class).setup().get();
        ListView list = (ListView) games.findViewById(R.id.gamelist);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("口袋英雄", rowText(list, 1, R.id.game_name));

        list.performItemClick(null, 1, 1);
        Intent intent = shadowOf(games).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://download.example/package/game2.apk", intent.getDataString());

        // Without the built-in browser, any browser opens the address.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browse";
        shadowOf(games.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(intent.getDataString())), browser);
        // With checkActivities on, Robolectric fails any start whose intent no registered activity
        // resolves. The only way through is the browser added above, so the started intent carries
        // no fixed component.
        shadowOf(games.getApplication()).checkActivities(true);
        list.performItemClick(null, 1, 1);
        assertNull(shadowOf(games).getNextStartedActivity().getComponent());

        // Opened again, the screen still lists each game once.
        games = Robolectric.buildActivity(GamesAct.class).setup().get();
        assertEquals(4, ((ListView) games.findViewById(R.id.gamelist)).getAdapter().getCount());

        // Offline, a game tap shows a toast instead of starting the browser.
        goOffline();
        ((ListView) games.findViewById(R.id.gamelist)).performItemClick(null, 0, 0);
        assertEquals("无法连接网络", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(games).getNextStartedActivity());
    }
}
