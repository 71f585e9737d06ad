/*
 * Holds the result position chosen before the dialog opened and starts the Search download for it
 * only when the dialog's first item is picked.
 */
package com.gardavan.soge.main;

import android.content.DialogInterface;

/** 
 * 确认下载侦听器
 */
final class SearchDownloadConfirmListener implements DialogInterface.OnClickListener {

	private Search search;
	private final int position;

	SearchDownloadConfirmListener(Search search, int position) {
		this.search = search;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 第一项开始下载
		if (which == 0) {
			search.startDownload(position);
		}
	}

}
