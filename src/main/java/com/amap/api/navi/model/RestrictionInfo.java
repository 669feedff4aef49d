/*
 * Copies a GuideRestriction's type, limit, code and start coordinates into public fields, and maps
 * type codes to Chinese labels.
 */
package com.amap.api.navi.model;

import com.autonavi.ae.guide.GuideRestriction;

public class RestrictionInfo {
	public int type;
	/**
	 * Default of -1 means no code; isRestricted relies on it.
	 */
	public int code = -1;
	public NaviLatLng position;
	public int limit;

	public RestrictionInfo(GuideRestriction restriction) {
		this.type = restriction.type;
		this.limit = restriction.limit;
		this.position = new NaviLatLng(restriction.latitude, restriction.longitude);
		NaviLatLng naviLatLng = new NaviLatLng(restriction.endLatitude, restriction.endLongitude);
		this.code = restriction.code;
	}

	public boolean isRestricted() {
		// True only when limit is positive and either code differs from -1 or type is non-zero;
		// code -1, type 0, limit 5 gives false.
		return (this.code != -1 || this.type != 0) && this.limit > 0;
	}

	public static String getRestrictionLabel(int type) {
		if(type == 1)
			return "限高";
		if(type == 2)
			return "限宽";
		if (type == 3)
			return "限重";
		if (type == 4)
			return "禁行";
		// Any type outside 1 to 4 yields null.
		return null;
	}
}
