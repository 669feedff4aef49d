// Stand-in for com.autonavi.ae.route.RouteRestrictionInfo, a struct of the AMap navigation engine (public fields only).
package com.autonavi.ae.route;

public class RouteRestrictionInfo {
	public String name;
	public int type;
	public String extra;
	public int status;
	public RestrictionInfoDetail[] details;
}
