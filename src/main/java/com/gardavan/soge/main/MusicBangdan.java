/*
 * Shows a fixed list of charts and passes clicks to BangdanClickListener. The list lives in
 * ChartListAdapter's static charts field, which MusicList later reads by index. This activity must
 * therefore have been created before MusicList looks an entry up.
 */
package com.gardavan.soge.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.gardavan.soge.R;
import com.gardavan.soge.list.ChartListAdapter;
import com.gardavan.soge.model.BangdanInfo;

import java.util.ArrayList;

public class MusicBangdan extends Activity {
	private ListView bangdanList;

	/**
	 * 百度榜单页面URL
	 */
	private String chartUrl = "http://box.zhangmen.baidu.com/x?op=22&listid=401";

	Context context = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bangdanlist);
		bangdanList = (ListView) findViewById(R.id.bangdanlist);
		bangdanList.setCacheColorHint(0);
		bangdanList.setAlwaysDrawnWithCacheEnabled(true);
		ChartListAdapter bdAdapter = new ChartListAdapter(this);
		// A fresh list replaces any earlier one on each creation, so entries are not duplicated
		// when the activity is recreated.
		ChartListAdapter.charts = new ArrayList();
		// Each entry takes three strings, and the add order fixes each chart's index. MusicList
		// takes its title from the entry at the index it receives; for example, index 1 is the
		// second entry added here.
		ChartListAdapter.charts.add(new BangdanInfo("22", "401", "中文金曲榜"));
		ChartListAdapter.charts.add(new BangdanInfo("22", "402", "新歌Top100"));
		ChartListAdapter.charts.add(new BangdanInfo("22", "403", "歌曲Top500"));
		ChartListAdapter.charts.add(new BangdanInfo("22", "404", "DJ舞曲"));
		ChartListAdapter.charts.add(new BangdanInfo("22", "113", "日韩流行风"));
		ChartListAdapter.charts.add(new BangdanInfo("22", "112", "欧美金曲"));
		ChartListAdapter.charts.add(new BangdanInfo("22", "110", "摇滚歌曲榜"));
		ChartListAdapter.charts.add(new BangdanInfo("22", "103", "热门对唱"));
		ChartListAdapter.charts.add(new BangdanInfo("22", "100", "影视金曲"));
		ChartListAdapter.charts.add(new BangdanInfo("22", "106", "校园民谣"));
		ChartListAdapter.charts.add(new BangdanInfo("22", "102", "经典老歌"));
		ChartListAdapter.charts.add(new BangdanInfo("22", "107", "流金岁月"));
		ChartListAdapter.charts.add(new BangdanInfo("22", "8", "中国民乐"));
		ChartListAdapter.charts.add(new BangdanInfo("22", "5", "轻音乐"));
		ChartListAdapter.charts.add(new BangdanInfo("22", "7", "少儿歌曲"));
		ChartListAdapter.charts.add(new BangdanInfo("22", "6", "相声曲艺"));
		ChartListAdapter.charts.add(new BangdanInfo("22", "17", "试听DJ"));

		bangdanList.setAdapter(bdAdapter);
		bangdanList.setOnItemClickListener(new BangdanClickListener(this));
	}

}
