// Stand-in for com.autonavi.ae.guide.GuideRestriction, a struct of the AMap navigation engine (public fields only).
package com.autonavi.ae.guide;

public class GuideRestriction {
	public int type;
	public int limit;
	public double latitude;
	public double longitude;
	public double endLatitude;
	public double endLongitude;
	public int code;
}
