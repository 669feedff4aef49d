/*
 * Read-only view of one route section: name, priority, limit, distance, count, points and a
 * validity flag, which RouteSectionGroup.countValid reads through isValid.
 */
package com.amap.api.navi.model;

import java.util.List;

public class RouteSectionInfo {
	private int priority;
	private List<NaviLatLng> latLngs;
	private int limit;
	private boolean valid;
	private int count;
	private String name;
	private int distance;

	public List<NaviLatLng> getLatLngs() {
		return this.latLngs;
	}

	public int getCount() {
		return this.count;
	}

	public int getLimit() {
		return this.limit;
	}

	public String getName() {
		return this.name;
	}

	public int getDistance() {
		return this.distance;
	}

	public boolean isValid() {
		return this.valid;
	}

	public int getPriority() {
		return this.priority;
	}
}
