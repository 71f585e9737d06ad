/*
 * Runs a search from the Search screen: hides the soft keyboard, URL-encodes the typed keyword
 * onto Search.searchUrl and hands the full URL to searchMusic, or shows a prompt toast when the
 * keyword is empty.
 */
package com.gardavan.soge.main;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** 
 * 搜索按钮点击事件侦听器
 */
final class SearchClickListener implements View.OnClickListener {

	private Search search;

	SearchClickListener(Search search) {
		this.search = search;
	}

	@Override
	public void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) search.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, InputMethodManager.HIDE_NOT_ALWAYS);
		}
		String keyword = search.keywords.getText().toString();
		String searchUrl = "";
		try {
			// UTF-8 form encoding turns spaces into plus signs and other unsafe characters into
			// percent escapes per byte, so a keyword "a b" appends "a+b".
			searchUrl = Search.searchUrl + URLEncoder.encode(keyword, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		if (keyword == null || keyword.equals("")) {
			search.showToast("请输入关键字!");
		} else {
			Log.i("searchurl", searchUrl);
			search.searchMusic(searchUrl);
		}
	}

}
