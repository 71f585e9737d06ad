/*
 * Remembers the list position picked before the dialog opened and, when the dialog's first item is
 * chosen, asks MusicList2 to start downloading that position.
 */
package com.gardavan.soge.main;

import android.content.DialogInterface;

/** 
 * 确认下载侦听器
 */
final class MusicListDownloadConfirmListener implements DialogInterface.OnClickListener {

	private MusicList2 musicList;
	private final int position;

	MusicListDownloadConfirmListener(MusicList2 musicList, int position) {
		this.musicList = musicList;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 第一项开始下载
		if (which == 0) {
			musicList.startDownload(position);
		}
	}

}
