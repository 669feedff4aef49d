/*
 * Reads a RouteSegment's start index, lanes, name, id, distance, time, direction and coordinates
 * in its constructor, catching and printing any Throwable such as from a null segment.
 */
package com.amap.api.navi.model;

import com.autonavi.ae.route.RouteSegment;

public class RouteSegmentInfo {
	public RouteSegmentInfo(RouteSegment segment) {
		try {
			int startIndex = segment.startIndex;
			int lanes = segment.lanes;
			String name = segment.name;
			int id = segment.id;
			int distance = segment.distance;
			int time = segment.time;
			int direction = segment.direction;
			NaviLatLng startPoint = new NaviLatLng(segment.latitude, segment.longitude);
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
}
