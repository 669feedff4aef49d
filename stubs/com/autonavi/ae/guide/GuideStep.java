// Stand-in for com.autonavi.ae.guide.GuideStep, a struct of the AMap navigation engine (public fields only).
package com.autonavi.ae.guide;

public class GuideStep {
	public int length;
	public int index;
}
