// Stand-in for com.autonavi.ae.route.RoutePoint, a struct of the AMap navigation engine (public fields only).
package com.autonavi.ae.route;

public class RoutePoint {
	public float longitude;
	public float latitude;
	public String label;
	public int type;
}
