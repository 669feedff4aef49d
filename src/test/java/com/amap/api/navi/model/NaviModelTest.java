/*
 * Plain JUnit checks, with no Robolectric, that the navigation model classes copy the fields of
 * the engine structs they are built from. The cases cover skipping null links, a null input, and
 * latitude and longitude narrowed from double to float.
 */
package com.amap.api.navi.model;

import static org.junit.Assert.*;

import com.autonavi.ae.guide.GuideRestriction;
import com.autonavi.ae.guide.GuideTrafficInfo;
import com.autonavi.ae.route.RouteEventItem;
import com.autonavi.ae.route.RouteLink;
import com.autonavi.ae.route.RouteMarker;
import com.autonavi.ae.route.RoutePoint;
import com.autonavi.ae.route.RouteRestrictionInfo;
import com.autonavi.ae.route.RouteSegment;
import org.junit.Test;

public class NaviModelTest {

	@Test
	public void restrictionInfoFromGuideRestriction() {
		GuideRestriction g = new GuideRestriction();
		g.type = 1; g.limit = 45; g.code = -1; g.latitude = 39.9; g.longitude = 116.4;
		RestrictionInfo r = new RestrictionInfo(g);
		assertEquals(1, r.type);
		assertEquals(45, r.limit);
		assertEquals(-1, r.code);
		assertEquals(39.9, r.position.getLatitude(), 0);
		assertEquals(116.4, r.position.getLongitude(), 0);
		// Traced cases: type 1, limit 45, code -1 is restricted; type 0 is not; type 0 with code 7
		// is again; limit 0 then makes it not restricted.
		assertTrue(r.isRestricted());
		assertEquals("限高", RestrictionInfo.getRestrictionLabel(r.type));
		assertEquals("禁行", RestrictionInfo.getRestrictionLabel(4));
		// Only some types have a label: 1 and 4 do, 5 gives null.
		assertNull(RestrictionInfo.getRestrictionLabel(5));
		g.type = 0;
		assertFalse(new RestrictionInfo(g).isRestricted());
		g.code = 7;
		assertTrue(new RestrictionInfo(g).isRestricted());
		g.limit = 0;
		assertFalse(new RestrictionInfo(g).isRestricted());
	}

	@Test
	public void routeStepInfoTurnsLinksIntoLinkDetails() {
		RouteLink link = new RouteLink();
		link.code = 12; link.text = "G6";
		RouteSegment s = new RouteSegment();
		s.name = "Ring 3"; s.startIndex = 2; s.endIndex = 9; s.lanes = 3;
		// The null entry is skipped, so one detail remains; a null array gives an empty list, not
		// null.
		s.links = new RouteLink[] {null, link};
		RouteStepInfo step = new RouteStepInfo(s);
		assertEquals("Ring 3", step.getName());
		assertEquals(2, step.getStartIndex());
		assertEquals(9, step.getEndIndex());
		assertEquals(3, step.getLanes());
		assertEquals(1, step.getDetails().size());
		assertEquals(12, step.getDetails().get(0).getCode());
		assertEquals("G6", step.getDetails().get(0).getText());
		s.links = null;
		assertTrue(new RouteStepInfo(s).getDetails().isEmpty());
	}

	@Test
	public void routePointInfoFromPointAndMarker() {
		RoutePoint p = new RoutePoint();
		p.latitude = 31.2f; p.longitude = 121.5f; p.label = "start"; p.type = 2;
		RoutePointInfo fromPoint = new RoutePointInfo(p);
		assertEquals(31.2f, fromPoint.getLatitude(), 0);
		assertEquals(121.5f, fromPoint.getLongitude(), 0);
		assertEquals("start", fromPoint.getLabel());
		assertEquals(2, fromPoint.getType());
		RouteMarker m = new RouteMarker();
		m.latitude = 22.54321; m.longitude = 114.05432; m.label = "end";
		RoutePointInfo fromMarker = new RoutePointInfo(m);
		// The marker's doubles are narrowed to float, so they are compared as floats; a marker has
		// no type, which reads back as 0.
		assertEquals(22.54321f, fromMarker.getLatitude(), 0);
		assertEquals(114.05432f, fromMarker.getLongitude(), 0);
		assertEquals("end", fromMarker.getLabel());
		assertEquals(0, fromMarker.getType());
	}

	@Test
	public void routeEventInfoFromRouteEventItem() {
		RouteEventItem e = new RouteEventItem();
		e.kind = 3; e.latitude = 30.5; e.longitude = 104.1; e.name = "camera"; e.time = 60;
		RouteEventInfo info = new RouteEventInfo(e);
		assertEquals(3, info.kind);
		assertEquals(30.5, info.latitude, 0);
		assertEquals(104.1, info.longitude, 0);
		assertEquals("camera", info.name);
	}

	@Test
	public void routeRestrictionFromInfoAndNull() {
		RouteRestrictionInfo i = new RouteRestrictionInfo();
		i.name = "odd-even"; i.type = 4;
		RouteRestriction r = new RouteRestriction(i);
		assertEquals("odd-even", r.getName());
		assertEquals(4, r.getType());
		// A null info gives a null name and type 0 instead of throwing.
		RouteRestriction none = new RouteRestriction(null);
		assertNull(none.getName());
		assertEquals(0, none.getType());
	}

	@Test
	public void trafficGuideInfoFromGuideTrafficInfo() {
		GuideTrafficInfo t = new GuideTrafficInfo();
		t.index = 5; t.type = 1; t.text = "jam ahead"; t.level = 3; t.latitude = 39.9; t.longitude = 116.4;
		TrafficGuideInfo info = new TrafficGuideInfo(t);
		assertEquals(5, info.getIndex());
		assertEquals(1, info.getType());
		assertEquals("jam ahead", info.getText());
		assertEquals(3, info.getLevel());
	}
}
