package com.gardavan.soge.main;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import org.xml.sax.InputSource;

/**
 * 在后台线程中加载榜单歌曲列表, then what == 3 to MusicList's handler.
 */
final class SongListLoader extends Thread {
	private MusicList activity;
	private String url;

	SongListLoader(MusicList activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	/**
	 * Opens the address; the reply is read as GBK, as SearchThread does.
	 */
	static InputSource open(String url) throws IOException {
		return new InputSource(new InputStreamReader(new URL(url).openStream(), "GBK"));
	}

	@Override
	public final void run() {
		try {
			activity.musicList = MusicList.parseSongs(open(url));
			activity.handler.sendEmptyMessage(3);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
