/*
 * Adapter that shows DownloadActivity's files list as numbered rows. It reads the list live on
 * every call instead of keeping a copy, so the activity's changes appear after
 * notifyDataSetChanged.
 */
package com.gardavan.soge.download;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardavan.soge.R;

import java.io.File;

public final class FileListAdapter extends BaseAdapter
{
	private DownloadActivity activity;
	
	public FileListAdapter(DownloadActivity activity)
	{
		super();
		this.activity = activity;
	}

	public final int getCount()
	{
		return activity.files.size();
	}

	public final Object getItem(int position)
	{
		return activity.files.get(position);
	}

	public final long getItemId(int position)
	{
		// DownloadActivity.onItemClick treats this id as the list index, so it must keep returning
		// the position.
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		File f = (File) activity.files.get(position);
		View v = convertView;
		// Inflates a row only when no recycled view is supplied.
		if( v == null )
		{
			LayoutInflater vi = LayoutInflater.from(activity.context);
			v = vi.inflate(R.layout.dlist_item, null);
		}
		((TextView) v.findViewById(R.id.dm_no)).setText(String.valueOf(position + 1));
		String songtitile = f.getName().trim();
		TextView tv = (TextView) v.findViewById(R.id.music_name);
		tv.setText(songtitile);
		
		return v;
	}
}
