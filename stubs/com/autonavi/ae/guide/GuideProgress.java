// Stand-in for com.autonavi.ae.guide.GuideProgress, a struct of the AMap navigation engine (public fields only).
package com.autonavi.ae.guide;

public class GuideProgress {
	public int offset;
	public int length;
}
