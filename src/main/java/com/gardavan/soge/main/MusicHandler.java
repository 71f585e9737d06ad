/*
 * Handles messages for MusicList2 on the thread that created it. Message 0 stores a file length on
 * the activity. Message 1 shows a completion toast once the reported done count equals that
 * length, using arg1 as a musiclist index. Message 3 closes the loading dialog and binds musiclist
 * to the list view; other codes are ignored.
 */
package com.gardavan.soge.main;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.gardavan.soge.model.Music;

/**
 * 消息Handler
 * 处理下载进度与列表加载完成的消息
 */
final class MusicHandler extends Handler {

	private MusicList2 activity;

	MusicHandler(MusicList2 activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {

		case 0:
			activity.fileLength = msg.getData().getInt("fileLen");
			break;
		case 1:
			int done=msg.getData().getInt("done");
			int position=msg.arg1;
			if(done==activity.fileLength){
				String toastMessage="'"+((Music)activity.musiclist.get(position)).getName()+"'下载完成";
				Toast toast = Toast.makeText(activity.getApplicationContext(), toastMessage, Toast.LENGTH_LONG);
				toast.show();
			}
			break;
		case 3:
			activity.progressDialog.cancel();
			activity.lv.setAdapter(new MusicAdapter(this.activity, activity.context, activity.musiclist));
			break;
		default:
		}
	}
}
