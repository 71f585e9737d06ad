/*
 * Turns a SAX stream of data elements into a list of Music objects. startDocument creates the list
 * and startElement opens a new Music for each data element. characters fills that Music from its
 * name child, and endElement adds it to the list.
 */
package com.gardavan.soge.list;

import com.gardavan.soge.model.Music;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 音乐搜索后解析返回的音乐数据
 * 
 */
public class MusicXmlHandler extends DefaultHandler {
	private List musics = null;
	private Music music = null;// 定义一个music 来装载音乐
	private String tag = null;
	private StringBuffer text = new StringBuffer();

	public List getMusics() {
		return musics;
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		if (tag != null) {
			// The buffer keeps growing until the next startElement, so a name split across several
			// characters calls is rebuilt in full before each split.
			String data = text.append(ch, start, length).toString();
			if ("name".equals(tag)) {
				music.setTitle(data);
				// "A$$B" gives the name A and the singer B, while "A" alone sets only the name. A
				// name element must sit inside a data element so that music is not null.
				String arr[] = data.split("\\$\\$");// 歌名,歌手
				if (arr != null && arr.length == 1) {
					music.setName(arr[0]);
				}
				if (arr != null && arr.length >= 2) {
					music.setName(arr[0]);
					music.setSinger(arr[1]);
				}
			}
		}

	}

	@Override
	public void endElement(String uri, String localName, String name) {
		if ("data".equals(localName)) {
			musics.add(music);// 将音乐放进list
			music = null;
		}
		// Clearing the tag makes the handler ignore whitespace between elements.
		tag = null;
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		musics = new ArrayList();
	}

	@Override
	public void startElement(String uri, String localName, String name,
			Attributes attributes) {
		text.delete(0, text.length());
		if ("data".equals(localName)) {
			music = new Music();
		}
		this.tag = localName;
	}

}
