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
			// Stores the total file length in selectedIndex. The what == 1 messages depend on it.
			musicList.selectedIndex = msg.getData().getInt("fileLen");
			break;
		case 1:
			int downLoadLength = msg.getData().getInt("done");
			int index = msg.arg1;
			// Integer percentage, rounded down. For example, 512 done of 2048 gives 25.
			int percentage = (int) (downLoadLength * 100L / musicList.selectedIndex);
			String progressStr = "已下载 " + percentage + "%";
			musicList.fetcher.setItemProgress(index, progressStr);
			// Shows "下载完成" only when done equals the stored length exactly.
			if (downLoadLength == musicList.selectedIndex) {
				String str = "'" + ((Music) musicList.musicList.get(index)).getName() + "'下载完成";
				Toast.makeText(musicList.getApplicationContext(), str, Toast.LENGTH_LONG).show();
				musicList.fetcher.setItemProgress(index, "下载完成");
			}
			break;
		case 3:
			if (msg.what == 3) {
				musicList.progressDialog.cancel();
				// Swaps in a new adapter, so later progress updates go through this fetcher.
				musicList.fetcher = new MusicAdapter2(musicList, musicList.context, musicList.musicList);
				musicList.songList.setAdapter(musicList.fetcher);
			}
			break;
		default:
			break;
		}
	}
	
}
