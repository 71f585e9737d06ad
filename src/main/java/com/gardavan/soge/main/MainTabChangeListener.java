/*
 * Keeps Main's tab host in step with a radio-button bar: each checked button id switches the
 * shared tabHost to the tab with the matching tag.
 */
package com.gardavan.soge.main;

import android.widget.RadioGroup;

import com.gardavan.soge.R;

final class MainTabChangeListener implements RadioGroup.OnCheckedChangeListener {

	private Main main;

	MainTabChangeListener(Main main) {
		this.main = main;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.radio_button0:
			main.tabHost.setCurrentTabByTag("tabHome");
			break;

		case R.id.radio_button2:
			main.tabHost.setCurrentTabByTag("tabSearch");
			break;

		case R.id.radio_button3:
			main.tabHost.setCurrentTabByTag("tabDownload");
			break;

		case R.id.radio_button4:
			main.tabHost.setCurrentTabByTag("tabAbout");
			break;

		case R.id.radio_button5:
			main.tabHost.setCurrentTabByTag("tabMore");
			break;

		// Any other checked id, including ones without a case here, leaves the current tab as it
		// is.
		default:
			break;
		}
	}
	
}
