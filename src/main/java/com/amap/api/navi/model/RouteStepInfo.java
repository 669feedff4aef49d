/*
 * Describes one route step: a name, a lane count, start and end indices, and a list of
 * RouteLinkDetail built from the segment's links. The segment constructor copies the scalar fields
 * first, then wraps each link in order.
 */
package com.amap.api.navi.model;

import com.autonavi.ae.route.RouteLink;
import com.autonavi.ae.route.RouteSegment;

import java.util.ArrayList;
import java.util.List;

public class RouteStepInfo {
	private int lanes;
	/**
	 * Initialised empty, so getDetails never returns null for objects from either constructor; it
	 * returns the stored list itself.
	 */
	private List<RouteLinkDetail> details = new ArrayList();
	private int startIndex;
	private int endIndex;
	private String name;

	public RouteStepInfo() {
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getStartIndex() {
		return this.startIndex;
	}

	public String getName() {
		return this.name;
	}

	public List<RouteLinkDetail> getDetails() {
		return this.details;
	}

	public int getEndIndex() {
		return this.endIndex;
	}

	public int getLanes() {
		return this.lanes;
	}

	/**
	 * A null segment throws NullPointerException, since nothing here is caught.
	 */
	public RouteStepInfo(RouteSegment segment) {
		this.name = segment.name;
		this.startIndex = segment.startIndex;
		int id = segment.id;
		this.endIndex = segment.endIndex;
		this.lanes = segment.lanes;
		NaviLatLng startPoint = new NaviLatLng(segment.latitude, segment.longitude);
		RouteLink[] links = segment.links;
		// A null links array leaves details empty, and null entries are skipped; three links with
		// one null give two details.
		if (links != null) {
			for (RouteLink link : links) {
				if (link != null) {
					this.details.add(new RouteLinkDetail(link));
				}
			}
		}
	}

	public void setLanes(int lanes) {
		this.lanes = lanes;
	}
}
