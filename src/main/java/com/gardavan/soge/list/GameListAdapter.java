/*
 * Builds a fixed list of four featured games and shows them as list rows. initGames copies entries
 * 0 to 3 of four parallel GameCatalog arrays into SearchResult objects in the shared static games
 * list. getView then binds each result's icon, name and description to a gamelist_item row.
 * initGames must run before the adapter is shown, or the list stays empty.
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
import com.gardavan.soge.model.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏列表
 * 
 * 
 */
public class GameListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * games is static and shared by every adapter. Each initGames call fills it anew.
	 */
	public static List games = new ArrayList();

	public GameListAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Clearing the list first means repeated calls replace the four entries instead of adding
	 * duplicates. featuredNames, featuredIds, featuredDescriptions and downloadUrls must each hold
	 * at least four entries.
	 */
	public static void initGames() {
		games.clear();
		SearchResult result = new SearchResult();
		result.setName(GameCatalog.featuredNames[0]);
		// The count field carries the icon resource id from featuredIds, and getView passes it to
		// setBackgroundResource.
		result.setCount(GameCatalog.featuredIds[0]);
		// The singer field carries the game's description, which getView shows in game_desc.
		result.setSinger(GameCatalog.featuredDescriptions[0]);
		result.setUrl(GameCatalog.downloadUrls[0]);
		games.add(result);

		SearchResult result2 = new SearchResult();
		result2.setName(GameCatalog.featuredNames[1]);
		result2.setCount(GameCatalog.featuredIds[1]);
		result2.setSinger(GameCatalog.featuredDescriptions[1]);
		result2.setUrl(GameCatalog.downloadUrls[1]);
		games.add(result2);

		SearchResult result3 = new SearchResult();
		result3.setName(GameCatalog.featuredNames[2]);
		result3.setCount(GameCatalog.featuredIds[2]);
		result3.setSinger(GameCatalog.featuredDescriptions[2]);
		result3.setUrl(GameCatalog.downloadUrls[2]);
		games.add(result3);

		SearchResult result4 = new SearchResult();
		result4.setName(GameCatalog.featuredNames[3]);
		result4.setCount(GameCatalog.featuredIds[3]);
		result4.setSinger(GameCatalog.featuredDescriptions[3]);
		result4.setUrl(GameCatalog.downloadUrls[3]);
		games.add(result4);
	}

	@Override
	public int getCount() {
		return games.size();
	}

	@Override
	public Object getItem(int position) {
		return games.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.gamelist_item, null);
		}

		// Rows are read back by position, so row 2 shows the third entry that initGames added.
		SearchResult result = (SearchResult) games.get(position);
		((ImageView) convertView.findViewById(R.id.game_icon))
				.setBackgroundResource(result.getCount());
		((TextView) convertView.findViewById(R.id.game_name)).setText(result
				.getName());
		((TextView) convertView.findViewById(R.id.game_desc)).setText(result
				.getSinger());
		return convertView;
	}

}
