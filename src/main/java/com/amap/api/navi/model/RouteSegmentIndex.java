/*
 * Pair of start and end indices set independently; nothing ties endIndex to startIndex, so either
 * order can be stored.
 */
package com.amap.api.navi.model;

public class RouteSegmentIndex {
	private int startIndex;
	private int endIndex;

	public int getEndIndex() {
		return this.endIndex;
	}

	public int getStartIndex() {
		return this.startIndex;
	}

	public void applyIndex(int i) {
	}

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	public void setEndIndex(int endIndex) {
		this.endIndex = endIndex;
	}
}
