/*
 * Reads the length and index of a GuideStep in its constructor; a null step throws
 * NullPointerException, since nothing is caught.
 */
package com.amap.api.navi.model;

import com.autonavi.ae.guide.GuideStep;

public class GuideItemParser {
	public GuideItemParser(GuideStep step) {
		int length = step.length;
		int index = step.index;
	}
}
