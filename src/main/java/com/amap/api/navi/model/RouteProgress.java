/*
 * Copies the offset and length of a GuideProgress into fields read back through getters; a null
 * progress throws NullPointerException.
 */
package com.amap.api.navi.model;

import com.autonavi.ae.guide.GuideProgress;

public class RouteProgress {
	private int offset;
	private int length;

	public RouteProgress(int i, GuideProgress progress) {
		this.offset = progress.offset;
		this.length = progress.length;
	}

	public int getOffset() {
		return this.offset;
	}

	public int getLength() {
		return this.length;
	}
}
