package com.gardavan.soge.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Search hit holding a name, singer and URL. count is stored as given and is not taken from items.
 */
public final class SearchResult {
	
	private String name;
	private String singer;
	private String url;
	/**
	 * Starts empty, not null.
	 */
	private List items = new ArrayList();
	private int count;
	
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param count the count to set
	 */
	public void setCount(int count) {
		this.count = count;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return the count
	 */
	public int getCount() {
		return count;
	}
	/**
	 * @param url the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}
	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}
	public void setSinger(String singer) {
		this.singer = singer;
	}
	public String getSinger() {
		return singer;
	}
}
