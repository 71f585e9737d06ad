/*
 * Runs download and loading messages for MusicList on the handler's thread: what 0 stores the file
 * length, what 1 turns the bytes done into a percentage shown in the row, and what 3 closes the
 * loading dialog and installs a fresh progress adapter. Progress messages carry the row index in
 * arg1.
 */
package com.gardavan.soge.main;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.gardavan.soge.model.Music;

/** 
 * 用于处理网络发送过来的消息
 */
 final class MusicListHandler extends Handler {
	
	private MusicList musicList;
	
	MusicListHandler(MusicList musicList) {
		this.musicList = musicList;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// The what == 1 messages depend on the stored total file length.
			musicList.fileLength = msg.getData().getInt("fileLen");
			break;
		case 1:
			int downLoadLength = msg.getData().getInt("done");
			int index = msg.arg1;
			// Multiplies in long so large files do not overflow int; e.g. 512000 of 1024000 bytes
			// gives 51200000 / 1024000 = 50.
			int percentage = (int) (downLoadLength * 100L / musicList.fileLength);
			String progressStr = "已下载 " + percentage + "%";
			musicList.adapter.setItemProgress(index, progressStr);
			if (downLoadLength == musicList.fileLength) {
				String str = "'" + ((Music) musicList.musicList.get(index)).getName() + "'下载完成";
				Toast.makeText(musicList.getApplicationContext(), str, Toast.LENGTH_LONG).show();
				musicList.adapter.setItemProgress(index, "下载完成");
			}
			break;
		case 3:
			musicList.progressDialog.cancel();
			// Swaps in a new adapter, so later progress updates go through this adapter.
			musicList.adapter = new MusicProgressAdapter(musicList, musicList.context, musicList.musicList);
			musicList.songList.setAdapter(musicList.adapter);
			break;
		default:
			break;
		}
	}
	
}
