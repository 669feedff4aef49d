/*
 * Builds a point with float coordinates, a label and a type from either a RoutePoint or a
 * RouteMarker; both constructors catch and print any Throwable, leaving unset fields at their
 * defaults.
 */
package com.amap.api.navi.model;

import com.autonavi.ae.route.RouteMarker;
import com.autonavi.ae.route.RoutePoint;

public class RoutePointInfo {
	private int type;
	private float longitude;
	private float latitude;
	private String label;

	public RoutePointInfo(RoutePoint point) {
		try {
			this.longitude = point.longitude;
			this.latitude = point.latitude;
			this.label = point.label;
			this.type = point.type;
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	public float getLatitude() {
		return this.latitude;
	}

	public float getLongitude() {
		return this.longitude;
	}

	public String getLabel() {
		return this.label;
	}

	public int getType() {
		return this.type;
	}

	/**
	 * Type is not copied from a marker, so points built here keep type 0.
	 */
	public RoutePointInfo(RouteMarker marker) {
		try {
			this.longitude = (float) marker.longitude;
			this.latitude = (float) marker.latitude;
			this.label = marker.label;
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
}
