/*
 * Feeds chart rows to a list view from the static charts list, which other code must fill with
 * BangdanInfo objects. Each row takes its title from the chart at that position and its picture
 * from GameCatalog.avatarIds at the same index.
 */
package com.gardavan.soge.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardavan.soge.R;
import com.gardavan.soge.main.GameCatalog;
import com.gardavan.soge.model.BangdanInfo;

import java.util.List;

/**
 * 
 * 排行榜列表项
 */
public class ChartListAdapter extends BaseAdapter {

	// 上下文用于取组件资源
	private Context context;

	public ChartListAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Static and shared by every instance, so getCount fails until this list has been assigned.
	 */
	public static List charts;

	@Override
	public int getCount() {
		return charts.size();
	}

	@Override
	public Object getItem(int position) {
		return charts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is, and both of its fields are overwritten below.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.bangdanlist_item, null);
		}
		BangdanInfo chart = (BangdanInfo) charts.get(position);

		// 读取inflate 解析之后的XML 对应的ImageView,并设置榜单图片
		((ImageView) convertView.findViewById(R.id.bangdan_image))
				.setBackgroundResource(GameCatalog.avatarIds[position]);
		// 读取inflate 解析之后的XML 对应的TitleView,并设置值与其绑定
		((TextView) convertView.findViewById(R.id.bangdan_title))
				.setText(chart.getTitle());
		return convertView;
	}
}
