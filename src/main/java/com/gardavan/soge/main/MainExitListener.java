/*
 * Dialog button handler that cancels its dialog and then finishes the Main activity, so this
 * button closes the main screen.
 */
package com.gardavan.soge.main;

import android.content.DialogInterface;

final class MainExitListener implements DialogInterface.OnClickListener {

	private Main main;

	MainExitListener(Main main) {
		this.main = main;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		main.finish();
	}
	
}
