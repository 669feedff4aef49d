/*
 * Holds a code and text copied from a RouteLink; the no-argument constructor leaves text null and
 * code 0.
 */
package com.amap.api.navi.model;

import com.autonavi.ae.route.RouteLink;

public class RouteLinkDetail {
	private String text;
	private int code;

	public RouteLinkDetail() {
	}

	public String getText() {
		return this.text;
	}

	public int getCode() {
		return this.code;
	}

	public RouteLinkDetail(RouteLink link) {
		this.code = link.code;
		this.text = link.text;
		boolean enabled = link.enabled;
	}
}
