/*
 * Carries a route event's kind, name and coordinates in public fields, filled from a
 * RouteEventItem or left at defaults by the no-argument constructor.
 */
package com.amap.api.navi.model;

import com.autonavi.ae.route.RouteEventItem;

public class RouteEventInfo {
	public double longitude;
	public byte kind;
	public double latitude;
	public String name;

	public RouteEventInfo() {
	}

	public RouteEventInfo(RouteEventItem event) {
		long time = event.time;
		this.kind = event.kind;
		this.longitude = event.longitude;
		this.latitude = event.latitude;
		this.name = event.name;
	}
}
