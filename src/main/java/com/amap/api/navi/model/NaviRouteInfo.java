/*
 * Holds one computed route: its points, sections, steps, links, events, traffic points,
 * restriction, bounds, endpoints and totals such as length, duration and status. The setters have
 * no access modifier, so only classes in this package can fill an instance, while callers
 * elsewhere read it through the public getters. Each setter stores the given object itself rather
 * than a copy, so later changes to a passed list show through the getters. Call setRoutePoints
 * whenever the route points change, because it also resizes the private index array to match them.
 */
package com.amap.api.navi.model;

import com.amap.api.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class NaviRouteInfo {
	private List<RouteSectionGroup> sections;
	private NaviLatLng currentPoint;
	private int status;
	private int duration;
	private List<NaviLatLng> routePoints;
	private LatLngBounds bounds;
	private List<RouteEventInfo> links;
	/**
	 * Starts as an empty list, so getSegmentIndexes is non-null unless setSegmentIndexes is given
	 * null; every other list field stays null until its setter runs.
	 */
	private List<RouteSegmentIndex> segmentIndexes = new ArrayList();
	private List<NaviLatLng> points;
	private String description;
	private List<RouteStepInfo> steps;
	private List<RoutePointInfo> trafficPoints;
	private NaviLatLng startPoint;
	private String label;
	private long timestamp;
	private NaviLatLng endPoint;
	private List<NaviLatLng> guidePoints;
	private RouteRestriction restriction;
	/**
	 * Sized by setRoutePoints to the number of route points with every slot zero; 40 route points
	 * give a 40-slot array.
	 */
	private int[] indices;
	private List<RouteEvent> routeEvents;
	private int routeIndex;
	private int length;

	void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public int getRouteIndex() {
		return this.routeIndex;
	}

	void setLabel(String label) {
		this.label = label;
	}

	void setStartPoint(NaviLatLng startPoint) {
		this.startPoint = startPoint;
	}

	/**
	 * points and routePoints are separate lists, each filled only by its own setter.
	 */
	public List<NaviLatLng> getPoints() {
		return this.points;
	}

	public NaviLatLng getEndPoint() {
		return this.endPoint;
	}

	void setSections(List<RouteSectionGroup> sections) {
		this.sections = sections;
	}

	public String getDescription() {
		return this.description;
	}

	void setSegmentIndexes(List<RouteSegmentIndex> segmentIndexes) {
		this.segmentIndexes = segmentIndexes;
	}

	/**
	 * Each call discards the old index array for a new zero-filled one; a null list throws
	 * NullPointerException at size() after routePoints has already been assigned.
	 */
	void setRoutePoints(List<NaviLatLng> routePoints) {
		this.routePoints = routePoints;
		this.indices = new int[routePoints.size()];
	}

	public String getLabel() {
		return this.label;
	}

	public List<RouteStepInfo> getSteps() {
		return this.steps;
	}

	public long getTimestamp() {
		return this.timestamp;
	}

	public RouteRestriction getRestriction() {
		return this.restriction;
	}

	public NaviLatLng getStartPoint() {
		return this.startPoint;
	}

	public List<RouteSectionGroup> getSections() {
		return this.sections;
	}

	public int getLength() {
		return this.length;
	}

	public int getDuration() {
		return this.duration;
	}

	public List<RoutePointInfo> getTrafficPoints() {
		return this.trafficPoints;
	}

	/**
	 * Returns the stored list itself, so a caller's additions or removals change this route's
	 * data.
	 */
	public List<RouteSegmentIndex> getSegmentIndexes() {
		return this.segmentIndexes;
	}

	public List<NaviLatLng> getRoutePoints() {
		return this.routePoints;
	}

	void setBounds(LatLngBounds bounds) {
		this.bounds = bounds;
	}

	void applyCount(int i) {
	}

	void setRouteIndex(int routeIndex) {
		this.routeIndex = routeIndex;
	}

	void applyFragments(List<RouteFragment> list) {
	}

	void applyIndices(int[] indices) {
	}

	void applyText(String text) {
	}

	void applyPoint(NaviLatLng lat) {
	}

	void setEndPoint(NaviLatLng endPoint) {
		this.endPoint = endPoint;
	}

	void setLength(int length) {
		this.length = length;
	}

	void setPoints(List<NaviLatLng> points) {
		this.points = points;
	}

	void setSteps(List<RouteStepInfo> steps) {
		this.steps = steps;
	}

	void setTrafficPoints(List<RoutePointInfo> trafficPoints) {
		this.trafficPoints = trafficPoints;
	}

	public List<RouteEvent> getRouteEvents() {
		return this.routeEvents;
	}

	void setRouteEvents(List<RouteEvent> routeEvents) {
		this.routeEvents = routeEvents;
	}

	public List<NaviLatLng> getGuidePoints() {
		return this.guidePoints;
	}

	public int getStatus() {
		return this.status;
	}

	void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Null until setBounds is called.
	 */
	public LatLngBounds getBounds() {
		return this.bounds;
	}

	public NaviLatLng getCurrentPoint() {
		return this.currentPoint;
	}

	void setDuration(int duration) {
		this.duration = duration;
	}

	public List<RouteEventInfo> getLinks() {
		return this.links;
	}

	void setStatus(int status) {
		this.status = status;
	}

	void setGuidePoints(List<NaviLatLng> guidePoints) {
		this.guidePoints = guidePoints;
	}

	void setLinks(List<RouteEventInfo> links) {
		this.links = links;
	}

	void setRestriction(RouteRestriction restriction) {
		this.restriction = restriction;
	}

	void setCurrentPoint(NaviLatLng currentPoint) {
		this.currentPoint = currentPoint;
	}
}
