/*
 * Loads a chart's song list off the UI thread: the XML read from url is parsed into MusicList2's
 * musiclist, then message 3 is sent to its handler. Any failure is only printed.
 */
package com.gardavan.soge.main;

/**
 * 在后台线程中加载榜单歌曲列表, then what == 3 to MusicList2's handler.
 */
final class MusicListThread extends Thread {
	private MusicList2 activity;
	private String url;

	MusicListThread(MusicList2 activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public final void run() {
		try {
			activity.musiclist = MusicList2.parseMusicList(SongListLoader.open(url));
			activity.handler.sendEmptyMessage(3);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
