/*
 * Handles download and search messages for Search: what 0 stores the file length, what 1 reports a
 * finished download when the bytes done equal that length, and what 3 closes the loading dialog
 * and reattaches the result adapter.
 */
package com.gardavan.soge.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.gardavan.soge.model.Music;

/** 
 * 用于处理网络发送过来的消息
 */
 final class SearchHandler extends Handler {
	
	private Search search;
	
	SearchHandler(Search search) {
		this.search = search;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			search.fileLength = msg.getData().getInt("fileLen");
			break;
		case 1:
			int downLoadLength = msg.getData().getInt("done");
			int index = msg.arg1;
			if (downLoadLength == search.fileLength) {
				String str = "'" + ((Music) search.musicList.get(index)).getName() + "'下载完成";
				Toast.makeText(search.getApplicationContext(), str, Toast.LENGTH_LONG).show();
				SharedPreferences pref = search.context.getSharedPreferences("date_info", Context.MODE_PRIVATE);
				// Counts finished downloads in the private date_info preferences; the count starts
				// from 0 when no value is stored, and commit writes it at once.
				int limit = pref.getInt("limit", 0);
				limit = (limit + 1);
				pref.edit().putInt("limit", limit).commit();
			}
			break;
		case 3:
			search.progressDialog.cancel();
			search.adapter.notifyDataSetChanged();
			search.resultListView.setAdapter(search.adapter);
			break;
		default:
			break;
		}
	}
	
}
