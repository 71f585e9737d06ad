/*
 * Top-level screen that hosts five tabs, each running its own activity, and asks for confirmation
 * before leaving on the back key. Changes on the RadioGroup are passed to MainTabChangeListener.
 * The exit dialog's buttons go to MainExitListener and MainCancelListener.
 */
package com.gardavan.soge.main;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.gardavan.soge.R;
import com.gardavan.soge.SoGeActivity;
import com.gardavan.soge.download.DownloadActivity;

public class Main extends TabActivity {

	private RadioGroup tabRadio;

	TabHost tabHost;

	private void confirmExit() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.app_name)).setMessage("是否确认退出？")
				.setPositiveButton(getString(R.string.ok),
						new MainExitListener(this)).setNegativeButton(
						getString(R.string.cancel), new MainCancelListener(this)).
						create().show();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the first down event of a back press opens the dialog, so holding the key does not
		// stack dialogs; returning true stops the event from reaching the default back handling.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
			confirmExit();
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.maintabs);

		tabRadio = (RadioGroup) findViewById(R.id.main_radio);

		tabHost = getTabHost();

		// 定义	 标签页
		tabHost
				.addTab(tabHost
						.newTabSpec("tabHome")
						.setIndicator("tabHome")
						.setContent(new Intent(this, MusicBangdan.class)));
		tabHost.addTab(tabHost
				.newTabSpec("tabSearch")
				.setIndicator("tabSearch")
				.setContent(new Intent(this, Search.class)));
		tabHost
				.addTab(tabHost
						.newTabSpec("tabDownload")
						.setIndicator("tabDownload")
						.setContent(new Intent(this, DownloadActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("tabAbout").setIndicator("tabAbout")
				.setContent(new Intent(this, SoGeActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("tabMore").setIndicator("tabMore")
				.setContent(new Intent(this, GamesAct.class)));

		tabRadio.setOnCheckedChangeListener(new MainTabChangeListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Also intercepts back here, showing the same confirmation instead of finishing the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
             confirmExit();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
