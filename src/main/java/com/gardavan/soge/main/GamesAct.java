/*
 * Fills a ListView through GameListAdapter and hands item clicks to GameItemClickListener.
 */
package com.gardavan.soge.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.gardavan.soge.R;
import com.gardavan.soge.list.GameListAdapter;

public class GamesAct extends Activity {
	private ListView gameList;
	private GameListAdapter gameAdapter;
	
	Context context = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.games);
		gameList = (ListView)findViewById(R.id.gamelist);
		gameList.setCacheColorHint(0);
		gameList.setAlwaysDrawnWithCacheEnabled(true);
		gameAdapter = new GameListAdapter(this);
		// The adapter's data is filled by a static call, after the adapter is built and before it
		// is attached to the list.
		GameListAdapter.initGames();
		gameList.setAdapter(gameAdapter);		
		gameList.setOnItemClickListener(new GameItemClickListener(this));
	}

	
}
