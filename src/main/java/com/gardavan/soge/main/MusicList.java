/*
 * Shows the songs of one chart and offers a one-item download menu for each. onCreate reads the
 * chart index and URL from the intent, shows a progress dialog and starts a SongListLoader for
 * that URL. showDownloadMenu and downloadSong read songs from musicList by list position. Each
 * SongFetcher gets the shared handler, a MusicListHandler bound to this activity, along with the
 * song's position.
 */
package com.gardavan.soge.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.gardavan.soge.R;
import com.gardavan.soge.list.ChartListAdapter;
import com.gardavan.soge.list.MusicXmlHandler;
import com.gardavan.soge.model.BangdanInfo;
import com.gardavan.soge.model.Music;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class MusicList extends Activity {
	private static int requestCounter = 0;

	MusicProgressAdapter adapter;
	ListView songList;
	List musicList = new ArrayList();

	ProgressDialog progressDialog;

	Context context = this;

	InputSource inputSource = null;

	InputStream inputStream = null;
	int fileLength;

	Handler handler = new MusicListHandler(this);

	private ImageView backButton;

	/**
	 * 解析歌曲xml列表
	 * 
	 * @param is
	 *            is输入流
	 * @return List
	 * @throws IOException
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 */
	public static List parseSongs(InputSource is) throws IOException,
			ParserConfigurationException, SAXException {
		// Namespace awareness is turned on before the parser is created, since the factory applies
		// its settings only to parsers it makes afterwards.
		SAXParserFactory spf = SAXParserFactory.newInstance();
		spf.setNamespaceAware(true);
		SAXParser sp = spf.newSAXParser();

		MusicXmlHandler xh = new MusicXmlHandler();
		// Parsing is synchronous; the handler collects songs during the parse, and the list is
		// taken from it afterwards.
		sp.parse(is, xh);

		return xh.getMusics();
	}

	/**
	 * 点击歌曲item之后显示下载菜单
	 * 
	 * @param position
	 */
	public final void showDownloadMenu(int position) {
		String ENTRIES[] = new String[] { "下载" };

		// The menu title is the song's name; the listener receives the same position for
		// downloadSong.
		String title = ((Music) musicList.get(position)).getName();

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setIcon(android.R.drawable.ic_menu_more);
		builder.setItems(ENTRIES, new SongMenuClickListener(this, position));
		builder.create().show();
	}

	/**
	 * 下载歌曲
	 * 
	 * @param position
	 */
	public final void downloadSong(int position) {
		Music si = (Music) musicList.get(position);

		String message = "'" + si.getName() + "'" + "开始下载";

		Toast.makeText(context, message, Toast.LENGTH_LONG).show();

		new SongFetcher(context, si.getTitle(), si.getName(), handler,
				position).fetchAndDownload();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.musiclist);
		backButton = (ImageView) findViewById(R.id.btn_left);
		Intent i = getIntent();
		// A missing extra gives index 0, the first chart; the index must be valid in
		// ChartListAdapter.charts, which MusicBangdan fills.
		int bangdanId = i.getIntExtra("bangdanId", 0);
		String title = ((BangdanInfo)ChartListAdapter.charts.get(bangdanId)).getTitle();
		TextView titleTextView = (TextView)findViewById(R.id.topTile);
		
	    titleTextView.setText(title);
		String bangdanUrl = i.getStringExtra("bangdanUrl");
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("加载中...");
		songList = (ListView) findViewById(R.id.musiclist);
		songList.setCacheColorHint(0);
		songList.setAlwaysDrawnWithCacheEnabled(true);
		songList.setOnItemClickListener(new MusicListItemClickListener(this));

		// The dialog is shown before the loader starts, so it is already visible when loading
		// begins.
		progressDialog.show();
		new SongListLoader(this, bangdanUrl)
				.start();
		backButton.setOnClickListener(new FinishClickListener(this));
		
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		// Requests a garbage collection after the activity is torn down; the VM may ignore the
		// request.
		System.gc();
	}
}
