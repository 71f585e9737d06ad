/*
 * Parses a SAX stream of url elements into MusicUrl objects and keeps only the first one.
 * startElement opens a MusicUrl and characters fills it from its encode, decode, type, lrcid and
 * flag children. endElement adds it to the list and sets done, so later url elements are skipped
 * and the list holds at most one entry.
 */
package com.gardavan.soge.list;

import android.util.Log;

import com.gardavan.soge.model.MusicUrl;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 音乐搜索后解析返回的音乐的下载地址
 * 
 */
public class UrlXmlHandler extends DefaultHandler {
	private List urls = null;
	private MusicUrl url = null;
	private String tag = null;
	private StringBuffer text = new StringBuffer();
	
	// 只解析第一个url节点
	private boolean done = false;

	public List getUrls() {
		return urls;
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		if (tag != null && !done) {
			// The text is built up across chunks and reset by the next startElement, so each field
			// receives its complete value.
			String data = text.append(ch, start, length).toString();
			Log.i("tag", tag);
			if ("encode".equals(tag)) {
				url.setEncode(data);
			}
			if ("decode".equals(tag)) {
				url.setDecode(data);
			}
			if ("type".equals(tag)) {
				url.setType(data);
			}
			// The lrcid value is stored as the file name, and the next branch stores the flag
			// value as the file size.
			if ("lrcid".equals(tag)) {
				url.setFileName(data);
			}
			if ("flag".equals(tag)) {
				url.setFileSize(data);
			}
			
		}

	}

	@Override
	public void endElement(String uri, String localName, String name) {
		if ("url".equals(localName) && !done) {
			urls.add(url);// 将下载地址放进list
			url = null;
			// Once done is set, it blocks the startElement, characters and endElement handling of
			// every later url element.
			done = true;
		}
		tag = null;
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		urls = new ArrayList();// 存放各种编码的下载链接
	}

	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) {
		text.delete(0, text.length());
		if ("url".equals(localName) && !done) {
			url = new MusicUrl();
		}
		this.tag = localName;
	}

}
