// Stand-in for com.autonavi.ae.route.RouteLink, a struct of the AMap navigation engine (public fields only).
package com.autonavi.ae.route;

public class RouteLink {
	public int code;
	public String text;
	public boolean enabled;
}
