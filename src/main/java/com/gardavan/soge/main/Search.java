/*
 * Activity for searching songs by keyword and downloading a chosen result. searchMusic shows a
 * loading dialog and starts SearchRequestThread with the keyword. SearchAdapter reads musicList
 * straight from this activity. Tapping a row opens a one-item menu handled by
 * SearchDownloadConfirmListener. startDownload passes the chosen Music to a SongFetcher, which
 * finds and downloads it in the background, with SearchHandler receiving its messages.
 */
package com.gardavan.soge.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.gardavan.soge.R;
import com.gardavan.soge.list.MusicXmlHandler;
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
 * 搜索
 * 
 */
public class Search extends Activity{


	InputSource is=null;
	InputStream stream=null;
	/**
	 * Built at construction, so SearchHandler runs on the thread that created the activity;
	 * SongFetcher and its downloader are given this handler for their messages.
	 */
	Handler handler=new SearchHandler(this);
	ListView resultListView ;
	List musicList;
	int fileLength;
	private static int num =0;
	ProgressDialog progressDialog;
	Context context=this;
	private Button btn;
	EditText keywords;
	SearchAdapter adapter;
	static String searchUrl="http://box.zhangmen.baidu.com/x?op=7&mode=1&count=1&listid=&rs=1&title=";
	/**
	 * Same parsing as MusicList2.parseMusicList: a namespace-aware SAX parser, MusicXmlHandler
	 * collecting the songs, and parse or I/O errors thrown to the caller.
	 */
	public static  List parseSearchResults(InputSource is) throws IOException,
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
		String musicName=((Music)musicList.get(pos)).getName();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(musicName);
		builder.setIcon(android.R.drawable.ic_menu_more);
		builder.setItems(items,new SearchDownloadConfirmListener(this,pos));
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	
     public final void searchMusic(String keyword){
    	 // A new dialog replaces the field on every call, so code that later closes progressDialog
    	 // reaches the dialog of the latest search.
    	 progressDialog=new ProgressDialog(this.context);
 		progressDialog.setMessage("加载中...");
		progressDialog.show();
		new SearchRequestThread(this,keyword).start();
	}
	public final void startDownload(int pos){
		Music current=(Music)musicList.get(pos);
		String message = "'"+current.getName()+"'开始下载";
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
		// The title is the lookup keyword and the name is the saved file name. pos goes along so
		// download messages can be tied back to a musicList entry.
		SongFetcher fetcher=new SongFetcher(context,current.getTitle(), current.getName(),handler,pos);
		fetcher.fetchAndDownload();
		
	}
	public final void showToast(String message){
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.search);
		keywords=(EditText)findViewById(R.id.keyWords);
		btn=(Button)findViewById(R.id.search);
		Log.i("url", "");
		
		btn.setOnClickListener(new SearchClickListener(this));
		resultListView = (ListView)findViewById(R.id.musiclist);
		resultListView.setCacheColorHint(0);
		// The adapter is kept in a field rather than being set on resultListView here.
		this.adapter=new SearchAdapter(this,context);
		resultListView.setAlwaysDrawnWithCacheEnabled(true);
		resultListView.setOnItemClickListener(new SearchItemClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
		
	}
}
