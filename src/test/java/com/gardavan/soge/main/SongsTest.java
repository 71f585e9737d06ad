/*
 * End-to-end Robolectric tests of the song screens against a local MusicServer. The class starts
 * the server once and routes the JVM's HTTP traffic to it through the proxy settings, so the app's
 * fixed addresses reach it. Background loaders post to the activity handlers, and waitUntil idles
 * the main looper until their results land. Helpers open a chart through MusicBangdan's intent,
 * run a search, or download a row and compare the saved file with the server's bytes. The last
 * tests parse XML directly and make FileDownloader fail.
 */
package com.gardavan.soge.main;

import static com.gardavan.soge.main.ScreensTest.rowText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

import com.gardavan.soge.R;
import com.gardavan.soge.download.FileDownloader;
import com.gardavan.soge.model.Music;
import com.gardavan.soge.model.MusicUrl;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import musicserver.MusicServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.xml.sax.InputSource;

@RunWith(RobolectricTestRunner.class)
public class SongsTest {

    private static MusicServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 lets the system pick a free port; the proxy properties then send every plain HTTP
        // request, whatever its host, to that port.
        server = new MusicServer(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // Downloads are written under /sdcard/KumoMusic, so the parent folder must exist in the
        // test file system.
        new File("/sdcard").mkdirs();
    }

    @AfterClass
    public static void stopServer() {
        // Clearing the proxy afterwards keeps later test classes from trying to reach a stopped
        // server.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    /**
     * Runs up to 1000 rounds of idling the main looper and sleeping 20 ms, so it waits at least
     * about 20 seconds before failing. Idling first runs the messages that background threads
     * posted, and only then is the condition checked.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /**
     * Taps a chart row on a fresh MusicBangdan and returns the intent it would start, which
     * carries bangdanId and bangdanUrl.
     */
    private static Intent chartIntent(int row) {
        MusicBangdan bangdan = Robolectric.buildActivity(MusicBangdan.class).setup().get();
        ((ListView) bangdan.findViewById(R.id.bangdanlist)).performItemClick(null, row, row);
        return shadowOf(bangdan).getNextStartedActivity();
    }

    private static MusicList openChart(int row) throws InterruptedException {
        MusicList list = Robolectric.buildActivity(MusicList.class, chartIntent(row)).setup().get();
        // The adapter is only set once the loader thread's message 3 is handled, so a non-null
        // adapter means the list has arrived.
        waitUntil(() -> list.songList.getAdapter() != null);
        return list;
    }

    /** Taps the row, picks 下载 and waits for the toast; gives the file's bytes and the song's. */
    private static void download(ListView list, int row, String name) throws Exception {
        File file = new File("/sdcard/KumoMusic", name + ".mp3");
        // Deleting first keeps a file from an earlier run from passing the byte check.
        file.delete();
        list.performItemClick(null, row, row);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The completion toast names the song in quotes and is the signal that the file has been
        // written.
        waitUntil(() -> ("'" + name + "'下载完成").equals(ShadowToast.getTextOfLatestToast()));
        // The expected bytes come from the server's own bytesOf for the song with this title; an
        // unknown title fails the test.
        for (MusicServer.Song song : server.songs) {
            if (song.title.equals(name)) {
                assertArrayEquals(MusicServer.bytesOf(song), Files.readAllBytes(file.toPath()));
                return;
            }
        }
        fail("no such song " + name);
    }

    @Test
    public void chartShowsItsSongs() throws Exception {
        MusicList list = openChart(0);
        assertEquals("中文金曲榜", ((TextView) list.findViewById(R.id.topTile)).getText().toString());
        // The server sends each name as title$$singer, and the rows show the two parts in separate
        // name and singer columns, numbered from 1.
        assertEquals(3, list.songList.getAdapter().getCount());
        assertEquals("1", rowText(list.songList, 0, R.id.music_no));
        assertEquals("夏日晚风", rowText(list.songList, 0, R.id.music_name));
        assertEquals("林小雨", rowText(list.songList, 0, R.id.music_author));
        assertEquals("远方的信", rowText(list.songList, 2, R.id.music_name));

        list.findViewById(R.id.btn_left).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void downloadFromChart() throws Exception {
        MusicList list = openChart(0);
        download(list.songList, 0, "夏日晚风");
        waitUntil(() -> "下载完成".equals(rowText(list.songList, 0, R.id.progress)));
        // The look-up thread ends once its download is done.
        waitUntil(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof SearchThread));
    }

    @Test
    public void progressIsThePercentDone() throws Exception {
        MusicList list = openChart(0);
        // Worked case: message 0 sets the file length to 2048, then message 1 with arg1 set to 1
        // reports 512 bytes done. Row 1 therefore shows 512 of 2048, which is 25%. The test
        // expects arg1 to pick the row, so row 0 stays blank.
        Message length = list.handler.obtainMessage(0);
        length.getData().putInt("fileLen", 2048);
        length.sendToTarget();
        Message done = list.handler.obtainMessage(1, 1, 0);
        done.getData().putInt("done", 512);
        done.sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已下载 25%", rowText(list.songList, 1, R.id.progress));
        assertEquals("", rowText(list.songList, 0, R.id.progress));
    }

    @Test
    public void secondChartScreenListsAndDownloads() throws Exception {
        // MusicList2 takes the same extras as MusicList, so the chart intent only needs to be
        // pointed at the other class.
        Intent intent = chartIntent(6).setClass(RuntimeEnvironment.getApplication(), MusicList2.class);
        MusicList2 list = Robolectric.buildActivity(MusicList2.class, intent).setup().get();
        waitUntil(() -> list.lv.getAdapter() != null);
        assertEquals("摇滚歌曲榜", ((TextView) list.findViewById(R.id.topTile)).getText().toString());
        assertEquals(1, list.lv.getAdapter().getCount());
        assertEquals("The Quarry", rowText(list.lv, 0, R.id.music_author));
        // The title holds an ampersand, which must come through both the XML reply and the
        // song-address query for the lookup to match.
        download(list.lv, 0, "Stone & Fire");
    }

    private static Search search(String words) {
        Search search = Robolectric.buildActivity(Search.class).setup().get();
        search.keywords.setText(words);
        search.findViewById(R.id.search).performClick();
        return search;
    }

    @Test
    public void searchListsMatchingSongs() throws Exception {
        Search search = search("陈默");
        waitUntil(() -> search.resultListView.getAdapter() != null);
        // The server matches the words against title or singer, so both songs by this singer come
        // back, in the order of its song list.
        assertEquals(2, search.resultListView.getAdapter().getCount());
        assertEquals("城市灯火", rowText(search.resultListView, 0, R.id.music_name));
        assertEquals("你我之间", rowText(search.resultListView, 1, R.id.music_name));
        assertEquals("陈默", rowText(search.resultListView, 1, R.id.music_author));
    }

    @Test
    public void emptyWordsSendNoRequest() throws Exception {
        int before = server.requests.size();
        search("");
        assertEquals("请输入关键字!", ShadowToast.getTextOfLatestToast());
        // The pause gives any request thread that was wrongly started time to reach the server
        // before the request count is compared.
        Thread.sleep(200);
        assertEquals(before, server.requests.size());
    }

    @Test
    public void downloadFromSearchCountsIt() throws Exception {
        Search search = search("Midnight");
        waitUntil(() -> search.resultListView.getAdapter() != null);
        download(search.resultListView, 0, "Midnight Run");
        // Each test's app starts with empty preferences, so one finished search download leaves
        // limit at 1.
        assertEquals(1, search.getSharedPreferences("date_info", 0).getInt("limit", 0));
    }

    @Test
    public void namesAndAddressesParseByTheServersRules() throws Exception {
        List songs = MusicList.parseSongs(new InputSource(new StringReader(
                "<result><data><name>独唱</name></data><data><name>歌$$手$$专辑</name></data></result>")));
        // A name without $$ becomes the name with a null singer. With two $$ the middle part is
        // the singer and the title keeps the whole string.
        assertEquals("独唱", ((Music) songs.get(0)).getName());
        assertNull(((Music) songs.get(0)).getSinger());
        assertEquals("手", ((Music) songs.get(1)).getSinger());
        assertEquals("歌$$手$$专辑", ((Music) songs.get(1)).getTitle());

        List urls = SongFetcher.parseUrlList(new InputSource(new StringReader(
                "<result><url><encode>http://h/a/b/xyz</encode><decode>1.mp3</decode></url>"
                        + "<url><encode>http://h/other/q</encode><decode>2.mp3</decode></url></result>")));
        assertEquals(1, urls.size());
        assertEquals("http://h/a/b/1.mp3", ((MusicUrl) urls.get(0)).getUrl());
    }

    @Test
    public void failedDownloadsLeaveNoFile() throws Exception {
        FileDownloader downloader = new FileDownloader(RuntimeEnvironment.getApplication(), new Handler(), 0);
        try {
            // A name that climbs out of KumoMusic must be refused with an IOException before any
            // file is written.
            downloader.download("http://box.zhangmen.baidu.com/song/0.mp3", "../escaped");
            fail("a name leading out of KumoMusic was taken");
        } catch (IOException e) {
            assertTrue(e.getMessage().startsWith("Invalid file name"));
        }
        assertFalse(new File("/sdcard/escaped.mp3").exists());

        // A song whose bytes stop coming halfway: the read times out, and no file is left as if whole.
        HttpServer stalling = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The reply promises 50000 bytes but sends only 20000 and leaves the exchange open, so the
        // client's read blocks until it times out.
        stalling.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 50000);
            exchange.getResponseBody().write(new byte[20000]);
            exchange.getResponseBody().flush();
        });
        stalling.start();
        try {
            downloader.download("http://127.0.0.1:" + stalling.getAddress().getPort() + "/song/0.mp3", "半首歌");
            fail("a download that stopped halfway was taken as done");
        } catch (IOException e) {
            // After the failure, no partial file may remain under the song's name.
            assertFalse(new File("/sdcard/KumoMusic/半首歌.mp3").exists());
        } finally {
            stalling.stop(0);
        }
    }
}
