/*
 * Handles taps on chart songs: with a network connection it opens the download menu for the tapped
 * position, otherwise it shows a short toast and does nothing else.
 */
package com.gardavan.soge.main;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.gardavan.soge.util.NetworkUtil;

/** 
 * 榜单歌曲点击事件侦听器
 */
final class MusicListItemClickListener implements AdapterView.OnItemClickListener {

	private MusicList musicList;

	MusicListItemClickListener(MusicList musicList) {
		this.musicList = musicList;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (NetworkUtil.isConnected(musicList.context)) {
			musicList.showDownloadMenu(position);
		} else {
			Toast.makeText(musicList, "无法连接网络", Toast.LENGTH_SHORT).show();
		}
	}

}
