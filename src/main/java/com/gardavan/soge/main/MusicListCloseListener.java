/*
 * Click handler for a close button that finishes the MusicList2 activity it was built with.
 */
package com.gardavan.soge.main;

import android.view.View;

/** 
 * 关闭窗口按钮事件侦听器
 */
final class MusicListCloseListener implements View.OnClickListener {

	private MusicList2 musicList;

	MusicListCloseListener(MusicList2 musicList) {
		this.musicList = musicList;
	}

	@Override
	public void onClick(View v) {
		musicList.finish();
	}

}
