/*
 * Activity subclass whose only override passes onCreate straight to WDActivity unchanged.
 */
package com.gardavan.soge.ad;

import android.os.Bundle;

import com.minevia.ad.WDActivity;

public class ChildActivity2 extends WDActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
