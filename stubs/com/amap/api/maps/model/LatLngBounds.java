// Stand-in for com.amap.api.maps.model.LatLngBounds of the AMap map SDK (used only as a type).
package com.amap.api.maps.model;

public class LatLngBounds {
}
