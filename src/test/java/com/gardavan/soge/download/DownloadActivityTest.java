/*
 * Robolectric tests for the downloaded-files screen. Before each test the KumoMusic folder is
 * emptied and given two empty files, a.mp3 and b.mp4, and then DownloadActivity is built. Tapping
 * a row opens a dialog: its first item plays the file through a chooser and its second item
 * deletes the file.
 */
package com.gardavan.soge.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.gardavan.soge.R;

import java.io.File;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {

    private final File dir = new File("/sdcard/KumoMusic");
    private DownloadActivity activity;
    private ListView list;

    @Before
    public void downloadedFiles() throws IOException {
        // Emptying the folder first keeps files left by earlier tests out of the expected count of
        // two.
        dir.mkdirs();
        for (File old : dir.listFiles()) {
            old.delete();
        }
        new File(dir, "a.mp3").createNewFile();
        new File(dir, "b.mp4").createNewFile();
        activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        list = (ListView) activity.findViewById(R.id.dfilelist);
    }

    /**
     * Builds a fresh row view, with no recycled view, and reads one TextView from it.
     */
    private String row(int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /**
     * Taps a row, picks the dialog's first item and unwraps the chooser to get the intent that
     * views the file.
     */
    private Intent play(int position) {
        list.performItemClick(null, position, position);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void listsPlaysAndDeletesFiles() {
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("1", row(0, R.id.dm_no));
        assertEquals("a.mp3", row(0, R.id.music_name));

        Intent view = play(0);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(new File(dir, "a.mp3")), view.getData());
        assertEquals("audio/*", view.getType());

        // The second dialog item deletes the file from disk and the list reloads, so b.mp4 moves
        // up to row 0.
        list.performItemClick(null, 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertFalse(new File(dir, "a.mp3").exists());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("b.mp4", row(0, R.id.music_name));
    }

    @Test
    public void typeFollowsTheFileEnding() {
        assertEquals("video/*", play(1).getType());
    }
}
