// Stand-in for com.autonavi.ae.route.RouteMarker, a struct of the AMap navigation engine (public fields only).
package com.autonavi.ae.route;

public class RouteMarker {
	public double longitude;
	public double latitude;
	public String label;
}
