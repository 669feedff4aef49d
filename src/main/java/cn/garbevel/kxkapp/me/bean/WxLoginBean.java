/*
 * Maps a login reply: ret comes from the base class, with a msg text and the user's data. Both
 * toString methods leave the token and x_token_id out and print only ret, msg and the ids, so
 * logging a bean does not write the credentials.
 */
package cn.garbevel.kxkapp.me.bean;

import cn.talmevo.common.base.NetResultBase;

/**
 * Login answer (WeChat code or password): the user's token, x-token-id and ids in data.
 */
public class WxLoginBean extends NetResultBase {

    private UserInfo data;
    private String msg;

    public UserInfo getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "WxLoginBean{ret=" + getRet() + ", msg='" + msg + "', data=" + data + "}";
    }

    public static class UserInfo {

        private String token;
        private String x_token_id;
        /**
         * The user's id; r_mid is a second id returned beside it.
         */
        private long mid;
        private long r_mid;

        public String getToken() {
            return token;
        }

        public String getX_token_id() {
            return x_token_id;
        }

        public long getMid() {
            return mid;
        }

        public long getR_mid() {
            return r_mid;
        }

        @Override
        public String toString() {
            return "UserInfo{mid=" + mid + ", r_mid=" + r_mid + "}";
        }
    }
}
