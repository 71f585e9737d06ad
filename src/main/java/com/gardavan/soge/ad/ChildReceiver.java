/*
 * Subclass of BR whose only override passes each onReceive context and intent straight to the
 * superclass unchanged.
 */
package com.gardavan.soge.ad;

import android.content.Context;
import android.content.Intent;

import com.minevia.b.BR;

public class ChildReceiver extends BR{
	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
	}
}
