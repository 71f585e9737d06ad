/*
 * Shows a list of Music objects as numbered rows with name, singer and a progress text, and lets
 * the handler update that text per row. setItemProgress writes into the Music held in the list
 * passed in and then notifies the list view, which calls getView again to redraw the rows.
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

final class MusicProgressAdapter extends BaseAdapter {

	private MusicList musicList;
	private Context context;
	private List items;

	public MusicProgressAdapter(MusicList musicList, Context context, List items) {
		this.musicList = musicList;
		this.context = context;
		this.items = items;
	}

	public void setItemProgress(int position, String progress) {
		((Music)items.get(position)).setProgress(progress);
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Reuses a recycled row view when one is passed in and inflates musiclist_item only when
		// none is.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.musiclist_item, null);
		}
		Music music = (Music) items.get(position);
		TextView index = (TextView) view.findViewById(R.id.music_no);
		// Row numbers are 1-based, so position 0 shows 1; a null singer or progress shows as empty
		// text.
		index.setText(String.valueOf(position + 1));
		TextView name = (TextView) view.findViewById(R.id.music_name);
		name.setText(music.getName());
		TextView author = (TextView) view.findViewById(R.id.music_author);
		author.setText(music.getSinger() == null ? "" : music.getSinger());
		TextView progress = (TextView) view.findViewById(R.id.progress);
		progress.setText(music.getProgress() == null ? "" : music.getProgress());

		return view;
	}

}
