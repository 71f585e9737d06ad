/*
 * Forwards a tapped song row to MusicList2.showDownloadMenu with its position when the network is
 * reachable; otherwise it only shows a short toast, and no menu appears.
 */
package com.gardavan.soge.main;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.gardavan.soge.util.NetworkUtil;

final class MusicItemClickListener implements AdapterView.OnItemClickListener {

	private MusicList2 activity;
	
	MusicItemClickListener(MusicList2 activity) {
		
		this.activity = activity;
	
	}

	
	@Override
	public final void onItemClick(final AdapterView<?> parent,final View view,final int position,final long id){
		if(NetworkUtil.isConnected(activity.context)){
			activity.showDownloadMenu(position);
		}else{
			Toast.makeText(activity, "无法连接网络", Toast.LENGTH_SHORT).show();
		}
	}
}
