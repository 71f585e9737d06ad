/*
 * Activity subclass whose only override passes onCreate straight to ADActivity unchanged.
 */
package com.gardavan.soge.ad;

import android.os.Bundle;

import com.minevia.ad.ADActivity;

public class ChildActivity extends ADActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
