// Stand-in for com.autonavi.ae.guide.GuideTrafficInfo, a struct of the AMap navigation engine (public fields only).
package com.autonavi.ae.guide;

public class GuideTrafficInfo {
	public int index;
	public int type;
	public String text;
	public double latitude;
	public double longitude;
	public int level;
}
