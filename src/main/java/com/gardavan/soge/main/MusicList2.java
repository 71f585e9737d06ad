/*
 * Activity that shows the songs of one chart. onCreate reads the chart position and query URL from
 * the intent, shows a loading dialog and starts MusicListThread with the URL. MusicHandler's
 * message 3 later closes that dialog and binds musiclist. Tapping a row opens a one-item menu
 * handled by MusicListDownloadConfirmListener. startDownload hands a song to a SongFetcher, which
 * looks it up and downloads it in the background, reporting through the same handler.
 */
package com.gardavan.soge.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * 榜单歌曲列表
 * 
 */
public class MusicList2 extends Activity{


	InputSource is=null;
	InputStream stream=null;
	/**
	 * Created during construction, so messages run on the thread building the activity; the
	 * handler reads and writes fileLength, musiclist, progressDialog and lv.
	 */
	Handler handler=new MusicHandler(this);
	ListView lv ;
	List musiclist;
	int fileLength;
	private static int num =0;
	ProgressDialog progressDialog;
	Context context=this;
	private ImageView btn;
	/**
	 * Parses a song-list XML document with a namespace-aware SAX parser and returns what
	 * MusicXmlHandler collected; parser and I/O failures propagate to the caller.
	 */
	public static  List parseMusicList(InputSource is) throws IOException,
			ParserConfigurationException, SAXException {
		SAXParserFactory spf = SAXParserFactory.newInstance();
		spf.setNamespaceAware(true);
		SAXParser saxParser = spf.newSAXParser();
		MusicXmlHandler xmlHandler = new MusicXmlHandler();
		saxParser.parse(is, xmlHandler);
		return  xmlHandler.getMusics();
		
	}
	
	/**
	 * 点击条目之后显示下载
	 * 
	 * @param pos
	 *            条目编号
	 */
	public final void showDownloadMenu(final int pos){
		String[] items=new String[1];
		items[0]="下载";
		String musicName=((Music)musiclist.get(pos)).getName();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(musicName);
		builder.setIcon(android.R.drawable.ic_menu_more);
		builder.setItems(items,new MusicListDownloadConfirmListener(this,pos));
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	
	public final void startDownload(int pos){
		Music current=(Music)musiclist.get(pos);
		String message = "'"+current.getName()+"'开始下载";
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
		// The song title is the lookup keyword and the name becomes the file name. pos is passed
		// along, and MusicHandler reads msg.arg1 as a musiclist index when naming a finished song.
		SongFetcher fetcher=new SongFetcher(context,current.getTitle(), current.getName(),handler,pos);
		fetcher.fetchAndDownload();
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.musiclist);
		this.btn = (ImageView)findViewById(R.id.btn_left);
		Intent intent = this.getIntent();
		int id=intent.getIntExtra("bangdanId", 0);
		// Looks the chart up again in the static ChartListAdapter.charts by the passed position to
		// get the title bar text; the position defaults to 0 when the extra is missing.
		BangdanInfo current = (BangdanInfo)ChartListAdapter.charts.get(id);
		String title=current.getTitle();
		TextView topTitle=(TextView)findViewById(R.id.topTile);
		topTitle.setText(title);
		
		String bangdanUrl = intent.getStringExtra("bangdanUrl");
		Log.i("url", bangdanUrl);
		progressDialog=new ProgressDialog(this.context);
		progressDialog.setMessage("加载中...");
		
		lv = (ListView)findViewById(R.id.musiclist);
		lv.setCacheColorHint(0);
		lv.setAlwaysDrawnWithCacheEnabled(true);
		lv.setOnItemClickListener(new MusicItemClickListener(this));
		progressDialog.show();
		new MusicListThread(this,bangdanUrl).start();
		btn.setOnClickListener(new MusicListCloseListener(this));
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
		
	}
}
