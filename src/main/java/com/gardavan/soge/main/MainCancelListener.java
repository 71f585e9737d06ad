/*
 * Dialog button handler that just cancels the dialog it was clicked in, leaving the activity open.
 */
package com.gardavan.soge.main;

import android.content.DialogInterface;

final class MainCancelListener implements DialogInterface.OnClickListener {

	private Main main;

	MainCancelListener(Main main) {
		this.main = main;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
	
}
