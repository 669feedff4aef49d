// Stand-in for com.autonavi.ae.route.RouteEventItem, a struct of the AMap navigation engine (public fields only).
package com.autonavi.ae.route;

public class RouteEventItem {
	public long time;
	public byte kind;
	public double longitude;
	public double latitude;
	public String name;
}
