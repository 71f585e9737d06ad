/*
 * Handles taps on search results: with a network connection it opens the download menu for that
 * position, otherwise it only shows a short toast.
 */
package com.gardavan.soge.main;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.gardavan.soge.util.NetworkUtil;

/** 
 * 搜索结果点击事件侦听器
 */
final class SearchItemClickListener implements AdapterView.OnItemClickListener {

	private Search search;

	SearchItemClickListener(Search search) {
		this.search = search;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (NetworkUtil.isConnected(search.context)) {
			search.showDownloadMenu(position);
		} else {
			Toast.makeText(search, "无法连接网络", Toast.LENGTH_SHORT).show();
		}
	}

}
