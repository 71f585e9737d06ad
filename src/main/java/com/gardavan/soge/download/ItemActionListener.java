/*
 * Dialog click handler bound to one list index; item 0 plays and item 1 deletes that entry through
 * DownloadActivity, matching the order of its ENTRIES array.
 */
package com.gardavan.soge.download;

import android.content.DialogInterface;

final class ItemActionListener implements android.content.DialogInterface.OnClickListener
{
	private DownloadActivity activity;
	
	private final int position;
	
	ItemActionListener(DownloadActivity activity, int position)
	{
		this.activity = activity;
		this.position = position;
	}
	
	public final void onClick(DialogInterface dialog, int which)
	{
		if (which == 0)
		{			
			activity.playFile(position);
		}
		if (which == 1)
		{
			activity.deleteFile(position);
		}
	}
}
