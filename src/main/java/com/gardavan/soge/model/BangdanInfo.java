package com.gardavan.soge.model;

/**
 * 榜单: the op and list id of the chart address, and its title.
 */
public final class BangdanInfo {

	private String op;
	private String listId;
	private String title;

	public BangdanInfo(String op, String listId, String title) {
		this.op = op;
		this.listId = listId;
		this.title = title;
	}

	public String getOp() {
		return op;
	}

	public String getListId() {
		return listId;
	}

	public String getTitle() {
		return title;
	}
}
