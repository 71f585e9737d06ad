/*
 * Dialog item listener for MusicList that calls downloadSong for the stored row position when item
 * 0 is chosen; any other index is ignored.
 */
package com.gardavan.soge.main;

import android.content.DialogInterface;

final class SongMenuClickListener implements DialogInterface.OnClickListener {
	private MusicList activity;
	private final int position;
	SongMenuClickListener(MusicList activity,final int position) {
		this.activity = activity;
		this.position=position;
	}
	

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		if(which==0){
			activity.downloadSong(position);
		}
	}
}
