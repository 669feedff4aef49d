package cn.garbevel.kxkapp.me.bean;

import cn.talmevo.common.base.NetResultBase;

/** Token refresh answer; only its success flag is defined here. */
public class RefreshTokenBean extends NetResultBase {
}
