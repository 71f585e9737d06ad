/*
 * ListView adapter over a list of Music items passed in by the caller. Each row shows its 1-based
 * number, the song name and the singer. It reads that list directly on every call rather than
 * keeping a copy.
 */
package com.gardavan.soge.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardavan.soge.R;
import com.gardavan.soge.model.Music;

import java.util.List;

/**
 * 
 * 音乐列表适配器 用于组织音乐列表项
 */
final class MusicAdapter extends BaseAdapter {
	private MusicList2 activity;
	private Context context;
	private List musicList;

	public MusicAdapter(MusicList2 activity, Context context,List musicList) {
		this.activity=activity;
		this.context=context;
		this.musicList=musicList;
	}

	@Override
	public final int getCount() {
		return musicList.size();
	}

	@Override
	public final Object getItem(final int position) {
		return musicList.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final View getView(final int position, final View convertView,
			final ViewGroup parent) {
		View view;
		// Reuses a recycled row when the ListView passes one and inflates musiclist_item only when
		// none is available.
		if (convertView == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.musiclist_item, null);
		} else {
			view = convertView;
		}
		// Row numbers start at 1, so position 0 shows "1". A null singer is shown as an empty
		// string rather than the text "null".
		Music music=(Music)musicList.get(position);
		((TextView) view.findViewById(R.id.music_no)).setText(String
				.valueOf(position+1));
		((TextView) view.findViewById(R.id.music_name)).setText(music
				.getName());
		((TextView) view.findViewById(R.id.music_author)).setText(music
				.getSinger()==null?"":music.getSinger());
	
		return view;
	}

}
