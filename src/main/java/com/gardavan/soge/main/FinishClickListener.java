/*
 * Click handler that closes the MusicList activity it was built with, whichever view is tapped.
 */
package com.gardavan.soge.main;

import android.view.View;

/**
 * 关闭页面的监听器
 * 
 */
final class FinishClickListener implements View.OnClickListener
{
	private MusicList activity;
	FinishClickListener(MusicList activity)
	{
		this.activity = activity;
	}
	@Override
	public final void onClick(final View v) {
		activity.finish();
	}

}
