/*
 * Carries the reply to the configuration request: the base-class status, a ConfigBean payload, and
 * detail and msg strings. ConfigManager reads the payload only when isSuccess() is true and
 * getData() is non-null, then copies out the new-user flag, the recommend flag and the sign-host
 * list.
 */
package cn.garbevel.kxkapp.config.bean;

import cn.talmevo.common.base.NetResultBase;

import java.io.Serializable;
import java.util.List;

public class ConfigAllBean extends NetResultBase {
    private ConfigBean data;
    private String detail;
    private String msg;

    public ConfigBean getData() {
        return data;
    }

    public String getDetail() {
        return detail;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(ConfigBean configBean) {
        this.data = configBean;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    /**
     * The boolean flags read false and sign_hosts reads null until their setters run.
     * ConfigManager passes sign_hosts to applySignHosts, which skips the list when Util.isEmpty
     * reports it empty.
     */
    public static class ConfigBean implements Serializable {
        boolean is_new_user;
        boolean jian_enabled;
        boolean live_enabled;
        boolean show_recommend_info;
        List<String> sign_hosts;

        public List<String> getSign_hosts() {
            return this.sign_hosts;
        }

        public boolean isIs_new_user() {
            return this.is_new_user;
        }

        public boolean isJian_enabled() {
            return this.jian_enabled;
        }

        public boolean isLive_enabled() {
            return this.live_enabled;
        }

        public boolean isShow_recommend_info() {
            return this.show_recommend_info;
        }

        public void setIs_new_user(boolean isNewUser) {
            this.is_new_user = isNewUser;
        }

        public void setJian_enabled(boolean jianEnabled) {
            this.jian_enabled = jianEnabled;
        }

        public void setLive_enabled(boolean liveEnabled) {
            this.live_enabled = liveEnabled;
        }

        public void setShow_recommend_info(boolean showRecommendInfo) {
            this.show_recommend_info = showRecommendInfo;
        }

        /**
         * Stores the caller's list reference without copying, so later changes to that list show
         * through getSign_hosts().
         */
        public void setSign_hosts(List<String> signHosts) {
            this.sign_hosts = signHosts;
        }
    }
}
