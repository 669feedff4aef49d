/*
 * Copies index, type, text, level and coordinates from a GuideTrafficInfo, catching and printing
 * any failure.
 */
package com.amap.api.navi.model;

import com.autonavi.ae.guide.GuideTrafficInfo;

public class TrafficGuideInfo {
	private int type;
	/**
	 * Created up front so the constructor sets coordinates on it in place; if reading traffic
	 * fails, it stays as built by NaviLatLng().
	 */
	private NaviLatLng position = new NaviLatLng();
	private int level;
	private String text;
	private int index;

	public TrafficGuideInfo(GuideTrafficInfo traffic) {
		try {
			this.index = traffic.index;
			this.type = traffic.type;
			this.text = traffic.text;
			this.position.setLatitude(traffic.latitude);
			this.position.setLongitude(traffic.longitude);
			this.level = traffic.level;
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	public int getLevel() {
		return this.level;
	}

	public String getText() {
		return this.text;
	}

	public int getIndex() {
		return this.index;
	}

	public int getType() {
		return this.type;
	}
}
