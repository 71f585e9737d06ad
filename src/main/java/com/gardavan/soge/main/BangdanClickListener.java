/*
 * Opens the song list for a tapped chart row. When the network is reachable, it builds a query URL
 * from the row's op and list id, then starts MusicList with that URL and the row position;
 * otherwise it only shows a short toast.
 */
package com.gardavan.soge.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.gardavan.soge.util.NetworkUtil;
import com.gardavan.soge.list.ChartListAdapter;
import com.gardavan.soge.model.BangdanInfo;

final class BangdanClickListener implements AdapterView.OnItemClickListener
{
	private MusicBangdan bangdan;
	BangdanClickListener(MusicBangdan bangdan)
	{
		this.bangdan = bangdan;
	}
	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		if (!NetworkUtil.isConnected(bangdan.context))
			Toast.makeText(bangdan, "无法连接网络", Toast.LENGTH_SHORT).show();
		else
		{
			Intent intent = new Intent();
			// The row is read from the shared static ChartListAdapter.charts list by the tapped
			// position, so that list must still match the rows on screen.
			BangdanInfo current = (BangdanInfo) ChartListAdapter.charts.get(position);
			StringBuilder url = new StringBuilder(
					"http://box.zhangmen.baidu.com/x?op=").append(
					current.getOp()).append("&listid=").append(
					current.getListId());
			intent.putExtra("bangdanUrl", url.toString()).putExtra("bangdanId",
					position);
			intent.setClass(bangdan, MusicList.class);
			bangdan.startActivity(intent);
		}


	}
	
}
