/*
 * Mutable holder for one guide entry with an int type, a title, a content string and a hidden
 * flag, each set and read through plain accessors with no checks.
 */
package com.amap.api.navi.model;

public class GuideInfo {
	private int type;
	private String title;
	private boolean hidden;
	private String content;

	public int getType() {
		return this.type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getContent() {
		return this.content;
	}

	/**
	 * Returns the value last given to setHidden, or false until it is called.
	 */
	public boolean isHidden() {
		return this.hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public String getTitle() {
		return this.title;
	}

	public void applyInt(int i) {
	}

	public void applyDouble(double d) {
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void adjustText(String content) {
	}

	public void adjustDouble(double d) {
	}
}
