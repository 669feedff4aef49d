// Stand-in for com.autonavi.ae.guide.GuideEvent, a struct of the AMap navigation engine (public fields only).
package com.autonavi.ae.guide;

public class GuideEvent {
	public int duration;
	public double extra;
	public double status;
	public int length;
	public int type;
}
