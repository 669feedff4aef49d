// Stand-in for com.autonavi.ae.route.RouteSegment, a struct of the AMap navigation engine (public fields only).
package com.autonavi.ae.route;

public class RouteSegment {
	public String name;
	public int startIndex;
	public int endIndex;
	public int id;
	public int lanes;
	public int distance;
	public int time;
	public int direction;
	public double latitude;
	public double longitude;
	public RouteLink[] links;
}
