/*
 * Opens a tapped game row's URL in a browser when the network is reachable, or only shows a short
 * toast if not. The row's SearchResult is read from the static GameListAdapter.games list by the
 * tapped position, so that list must match the rows shown.
 */
package com.gardavan.soge.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.gardavan.soge.util.NetworkUtil;
import com.gardavan.soge.list.GameListAdapter;
import com.gardavan.soge.model.SearchResult;

final class GameItemClickListener implements AdapterView.OnItemClickListener
{
	private GamesAct games;
	GameItemClickListener(GamesAct games)
	{
		this.games = games;
	}
	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
			if (!NetworkUtil.isConnected(games.context))
				Toast.makeText(games, "无法连接网络", Toast.LENGTH_SHORT).show();
			else
			{
				Intent intent = new Intent();
				SearchResult current = (SearchResult) GameListAdapter.games.get(position);
				String url = current.getUrl();
			   intent.setAction(Intent.ACTION_VIEW);   
               Uri content_url = Uri.parse(url);   
               intent.setData(content_url);   
               // Pins the intent to the stock browser activity first; if that activity does not
               // exist, startActivity throws ActivityNotFoundException and the catch below
               // retries.
               intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");   
               try {
                   games.startActivity(intent);
               } catch (ActivityNotFoundException e) {
                   // 没有内置浏览器时, 交给任意浏览器打开
                   intent.setComponent(null);
                   games.startActivity(intent);
               }
			}


	}
	
}
