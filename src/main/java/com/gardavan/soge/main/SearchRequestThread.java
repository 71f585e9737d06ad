package com.gardavan.soge.main;

/**
 * 在后台线程中搜索: url is the whole search address; then what == 3 to Search's handler.
 */
final class SearchRequestThread extends Thread {
	private Search search;
	private String url;

	SearchRequestThread(Search search, String url) {
		this.search = search;
		this.url = url;
	}

	@Override
	public final void run() {
		try {
			search.musicList = Search.parseSearchResults(SongListLoader.open(url));
			search.handler.sendEmptyMessage(3);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
