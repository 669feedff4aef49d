// Stand-in for com.autonavi.ae.guide.GuideItem, a struct of the AMap navigation engine (public fields only).
package com.autonavi.ae.guide;

public class GuideItem {
}
