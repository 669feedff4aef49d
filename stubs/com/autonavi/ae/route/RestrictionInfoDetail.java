// Stand-in for com.autonavi.ae.route.RestrictionInfoDetail, a struct of the AMap navigation engine (public fields only).
package com.autonavi.ae.route;

public class RestrictionInfoDetail {
}
