/*
 * Mutable holder of a position with heading, tilt, zoom, time, lane, level, segment and index
 * values, each written and read through its own accessor without validation.
 */
package com.amap.api.navi.model;

public class NaviStatusInfo {
	private int index;
	private int segment;
	private int level;
	private int lane;
	private float tilt;
	private float heading;
	private long time;
	private NaviLatLng position;
	/**
	 * Kept as an int; isEnabled treats any non-zero value as true, so setEnabled(2) reads as true
	 * and setEnabled(0) as false.
	 */
	private int enabled;
	private float zoom;

	public void setIndex(int index) {
		this.index = index;
	}

	public void setSegment(int segment) {
		this.segment = segment;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getSegment() {
		return this.segment;
	}

	public int getLevel() {
		return this.level;
	}

	public int getLane() {
		return this.lane;
	}

	public float getTilt() {
		return this.tilt;
	}

	public float getHeading() {
		return this.heading;
	}

	/**
	 * Boxes the primitive into a Long on each call; the value is 0 until setTime runs.
	 */
	public Long getTime() {
		return Long.valueOf(this.time);
	}

	public boolean isEnabled() {
		return this.enabled != 0;
	}

	public float getZoom() {
		return this.zoom;
	}

	public void setZoom(float zoom) {
		this.zoom = zoom;
	}

	public int getIndex() {
		return this.index;
	}

	public void setHeading(float heading) {
		this.heading = heading;
	}

	public void setEnabled(int enabled) {
		this.enabled = enabled;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public NaviLatLng getPosition() {
		return this.position;
	}

	public void setTilt(float tilt) {
		this.tilt = tilt;
	}

	public void setLane(int lane) {
		this.lane = lane;
	}

	public void setPosition(NaviLatLng position) {
		this.position = position;
	}

	public void applyDouble(double d) {
	}

	public void applyFloat(float f) {
	}
}
