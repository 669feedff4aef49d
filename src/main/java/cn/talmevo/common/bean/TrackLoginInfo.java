package cn.talmevo.common.bean;

/** The payload type of a page's login-event channel. */
public class TrackLoginInfo {
}
