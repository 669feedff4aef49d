// Stand-in for com.autonavi.ae.guide.GuideGroup, a struct of the AMap navigation engine (public fields only).
package com.autonavi.ae.guide;

public class GuideGroup {
	public int extra;
	public int index;
	public String content;
	public int type;
	public GuideItem[] items;
}
