/*
 * Holds points and a list of RouteSectionInfo, and counts how many of those sections report
 * themselves valid.
 */
package com.amap.api.navi.model;

import java.util.List;

public class RouteSectionGroup {
	private List<NaviLatLng> latLngs;
	private int count;
	private List<RouteSectionInfo> sections;

	public List<NaviLatLng> getLatLngs() {
		return this.latLngs;
	}

	public int getCount() {
		return this.count;
	}

	public List<RouteSectionInfo> getSections() {
		return this.sections;
	}

	public int countValid() {
		int count = 0;
		// A null list or null element is caught and printed, and the count reached so far is
		// returned; a null list gives 0.
		try {
			for (RouteSectionInfo section : sections) {
				if (section.isValid()) {
					count++;
				}
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return count;
	}
}
