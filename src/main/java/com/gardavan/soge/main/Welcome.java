/*
 * Splash screen without a title bar: onCreate shows the welcome layout and posts SplashRunnable on
 * the main looper, to run after SPLASH_DELAY milliseconds.
 */
package com.gardavan.soge.main;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.gardavan.soge.R;

/**
 * 启动画面: shows the splash, then SplashRunnable opens Main.
 */
public class Welcome extends Activity {

	static final long SPLASH_DELAY = 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.welcome);
		new Handler().postDelayed(new SplashRunnable(this), SPLASH_DELAY);
	}
}
