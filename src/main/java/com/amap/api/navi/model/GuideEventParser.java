/*
 * Reads the duration, extra, status, length and type fields of a GuideEvent in its constructor;
 * any Throwable raised, such as from a null event, is caught and printed.
 */
package com.amap.api.navi.model;

import com.autonavi.ae.guide.GuideEvent;

public class GuideEventParser {
	public GuideEventParser(GuideEvent event) {
		try {
			int duration = event.duration;
			double extra = event.extra;
			double status = event.status;
			int length = event.length;
			int type = event.type;
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
}
