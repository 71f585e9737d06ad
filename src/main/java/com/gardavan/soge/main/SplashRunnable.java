/*
 * Leaves the Welcome screen: starts Main, then finishes Welcome so Back does not return to it.
 */
package com.gardavan.soge.main;

import android.content.Intent;

final class SplashRunnable implements Runnable
{
	private Welcome activity;
	SplashRunnable(Welcome activity)
	{
		this.activity = activity;
	}
	@Override
	public final void run() {
		Intent intent = new Intent(activity, Main.class);
		activity.startActivity(intent);
		activity.finish();
	}

}
