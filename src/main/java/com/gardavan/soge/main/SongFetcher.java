/*
 * Holds what one song lookup and download needs: context, handler, keyword, target file name and
 * list position. It also has slots that SearchThread fills in as it works. fetchAndDownload starts
 * that thread and returns at once.
 */
package com.gardavan.soge.main;

import android.content.Context;
import android.os.Handler;

import com.gardavan.soge.download.FileDownloader;
import com.gardavan.soge.list.UrlXmlHandler;
import com.gardavan.soge.model.MusicUrl;

import java.io.IOException;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * 
 * 歌曲查询器;用于检索歌曲并下载歌曲
 * 
 */
public final class SongFetcher {
	Context context;
	Handler handler;
	FileDownloader downloader;
	String keyword;
	String fileName;
	List results;
	MusicUrl song;
	String downloadUrl;
	
	int position; //歌曲在列表中的位置
	/**
	 * Base query string; SearchThread appends the encoded keyword after title=.
	 */
	public static String lookupUrl="http://box.zhangmen.baidu.com/x?op=12&count=1&title=";

	/**
	 * Parses a lookup reply with a namespace-aware SAX parser into UrlXmlHandler's list; errors go
	 * to the caller.
	 */
	public static  List parseUrlList(InputSource is) throws IOException,
	ParserConfigurationException, SAXException {
		SAXParserFactory spf = SAXParserFactory.newInstance();
		spf.setNamespaceAware(true);
		SAXParser saxParser = spf.newSAXParser();
		UrlXmlHandler xmlHandler = new UrlXmlHandler();
		saxParser.parse(is, xmlHandler);
		return  xmlHandler.getUrls();
		
	}
	/**
	 * 构造函数
	 * @param context 上下文
	 * @param keyword 歌曲搜索关键字
	 * @param fileName 文件名
	 * @param handler handler
	 * @param position 歌曲在列表中的位置
	 */
	public SongFetcher(Context context,String keyword,String fileName,Handler handler,int position){
		this.context=context;
		this.keyword=keyword;
		this.fileName=fileName;
		this.handler=handler;
		this.position=position;
	}
	
	/**
	 * 
	 * 在后台线程中搜索并下载
	 * 
	 * @return 当前的下载url
	 */
	public final String fetchAndDownload(){
		new SearchThread(this).start();
		// The thread runs on its own, so this returns whatever downloadUrl holds right now, which
		// the thread may not have set yet.
		return downloadUrl;
	}
}
