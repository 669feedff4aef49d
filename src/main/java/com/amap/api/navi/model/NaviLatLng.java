/*
 * Holds a mutable coordinate pair; the empty constructor leaves both values at 0.0.
 */
package com.amap.api.navi.model;

public class NaviLatLng {
	private double latitude;
	private double longitude;

	public NaviLatLng() {
	}

	/**
	 * Values are stored unchecked, so out-of-range numbers are kept as given.
	 */
	public NaviLatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return this.latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return this.longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
}
