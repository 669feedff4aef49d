/*
 * Wraps a guide item for the navigation model but keeps no fields.
 */
package com.amap.api.navi.model;

import com.autonavi.ae.guide.GuideItem;

public class GuideItemInfo {
	/**
	 * GuideInfoGroup hands over every element of its items array, null ones included; nothing is read.
	 */
	public GuideItemInfo(GuideItem item) {
	}
}
