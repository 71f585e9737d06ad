/*
 * Adapter over Search's own musicList field rather than a copy, so every call sees whatever list
 * the activity holds at that moment. That field must be non-null whenever the ListView asks for
 * rows. Each row shows its 1-based number, the song name and the singer, with a null singer shown
 * blank.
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

final class SearchAdapter extends BaseAdapter {
	private Search search;
	private Context context;

	public SearchAdapter(Search search,Context context) {
		this.search=search;
		this.context=context;
	}

	@Override
	public final int getCount() {
		return search.musicList.size();
	}

	@Override
	public final Object getItem(final int position) {
		return search.musicList.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final View getView(final int position, final View convertView,
			final ViewGroup parent) {
		View view;
		// Recycled rows are reused; a new musiclist_item row is inflated only when none is passed.
		if (convertView == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.musiclist_item, null);
		} else {
			view = convertView;
		}
		Music music=(Music)search.musicList.get(position);
		((TextView) view.findViewById(R.id.music_no)).setText(String
				.valueOf(position+1));
		((TextView) view.findViewById(R.id.music_name)).setText(music
				.getName());
		((TextView) view.findViewById(R.id.music_author)).setText(music
				.getSinger()==null?"":music.getSinger());
	
		return view;
	}

}
