/*
 * Holds the two path parts of a download location and joins them in getUrl.
 */
package com.gardavan.soge.model;

public final class MusicUrl {
	
	private String type; // 文件类型
	private String encode; // 文件路径的一部分
	private String decode; // 另一部分，二者连接组成url
	
	private String fileName;
	private String fileSize;
	
	/**
	 * 获得下载地址
	 */
	public String getUrl() {
		// Keeps encode up to its last slash and appends decode; e.g. encode "a/b/x" and decode
		// "s.mp3" give "a/b/s.mp3". encode must contain a slash, since lastIndexOf returns -1
		// otherwise and substring(0, -1) throws.
		int lastSlashIdx = encode.lastIndexOf("/");
		return encode.substring(0, lastSlashIdx) + "/" + decode;
	}
	/**
	 * 设置编码之后的部分文件路径
	 */
	public void setEncode(String encode) {
		this.encode = encode;
	}
	/**
	 * 设置编码前的部分文件路径
	 */
	public void setDecode(String decode) {
		this.decode = decode;
	}
	/**
	 * 设置文件类型
	 */
	public void setType(String type) {
		this.type = type;
	}
	
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	
	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}
	
	@Override
	public String toString() {
		return "MusicUrl [url=" + getUrl() + ", decode=" + decode + ", encode=" + encode + ", type=" + type + "]";
	}
	
}
