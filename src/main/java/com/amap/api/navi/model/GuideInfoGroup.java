/*
 * Wraps a GuideGroup by converting each of its GuideItem entries, in order, into a GuideItemInfo
 * kept in a private array.
 */
package com.amap.api.navi.model;

import com.autonavi.ae.guide.GuideGroup;
import com.autonavi.ae.guide.GuideItem;

public class GuideInfoGroup {
	private GuideItemInfo[] items;

	public GuideInfoGroup(GuideGroup group) {
		int extra = group.extra;
		int index = group.index;
		String content = group.content;
		int type = group.type;
		GuideItem[] infos = group.items;
		// A null items array yields an empty array instead of failing; three items give count 3
		// and three converted entries.
		int count = infos == null ? 0 : infos.length;
		this.items = new GuideItemInfo[count];
		for (int i = 0; i < count; i++) {
			this.items[i] = new GuideItemInfo(group.items[i]);
		}
	}
}
