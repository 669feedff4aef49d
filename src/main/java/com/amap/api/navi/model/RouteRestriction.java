/*
 * Keeps the name and type of a RouteRestrictionInfo for reading through getters.
 */
package com.amap.api.navi.model;

import com.autonavi.ae.route.RestrictionInfoDetail;
import com.autonavi.ae.route.RouteRestrictionInfo;

public class RouteRestriction {
	private int type;
	private String name;

	public RouteRestriction(RouteRestrictionInfo restriction) {
		// A null source returns early, leaving name null and type 0 instead of throwing.
		if (restriction == null) {
			return;
		}
		// Failures while reading the source are caught and printed, so the object may be left only
		// partly filled.
		try {
			this.name = restriction.name;
			this.type = restriction.type;
			String extra = restriction.extra;
			int status = restriction.status;
			RestrictionInfoDetail[] details = restriction.details;
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	public String getName() {
		return this.name;
	}

	public int getType() {
		return this.type;
	}
}
