package com.gardavan.soge.ad;

import android.os.Bundle;

import com.minevia.b.WDActivity;

public class ChildActivity2 extends WDActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
