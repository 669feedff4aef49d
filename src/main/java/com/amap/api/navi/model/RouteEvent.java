/*
 * Empty model type with no fields or behavior.
 */
package com.amap.api.navi.model;

public class RouteEvent {
}
