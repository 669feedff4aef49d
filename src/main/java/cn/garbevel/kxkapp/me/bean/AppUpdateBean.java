/*
 * Maps the upgrade check reply: the base class carries the reply status and data carries the
 * upgrade details. The details are read only through getters, since no setters exist here.
 */
package cn.garbevel.kxkapp.me.bean;

import cn.talmevo.common.base.NetResultBase;

/**
 * Upgrade check answer: whether a newer build exists, where to fetch it and what to tell the user.
 */
public class AppUpdateBean extends NetResultBase {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean upgrade;
        /**
         * A separate flag from upgrade, so a reply can offer an upgrade without forcing it.
         */
        private boolean forceUpgrade;
        private String url;
        private String title;
        private String detail;

        public boolean isUpgrade() {
            return upgrade;
        }

        public boolean isForceUpgrade() {
            return forceUpgrade;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }
    }
}
